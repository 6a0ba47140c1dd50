package oracle.javatools.parser.java.v2.model;

/**
 * A class, interface, enum, annotation type, primitive or array type.
 */
public interface JavaClass extends JavaType
{
  /** Drops any cached compiled information. */
  public void clearCompiledInfo();

  public SourceClass getSourceElement();

  /** The declared super type of an anonymous class, or null. */
  public default JavaType getAnonymousClassSuperType()
  {
    return null;
  }
}
