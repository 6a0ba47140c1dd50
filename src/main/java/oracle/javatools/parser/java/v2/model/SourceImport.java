package oracle.javatools.parser.java.v2.model;

/**
 * An import declaration.
 */
public interface SourceImport extends SourceElement
{
  public String getName();

  public boolean isStatic();

  /** The class qualifying a static import, or null. */
  public JavaClass getQualifyingType();
}
