package oracle.javatools.parser.java.v2.model;

/**
 * A package declaration.
 */
public interface SourcePackage extends SourceElement
{
  public String getName();
}
