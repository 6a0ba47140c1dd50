package oracle.javatools.parser.java.v2.model;

/**
 * A package; the root package has the empty name.
 */
public interface JavaPackage extends JavaElement
{
  public String getQualifiedName();

  /** True if the package is known to the provider. */
  public boolean exists();
}
