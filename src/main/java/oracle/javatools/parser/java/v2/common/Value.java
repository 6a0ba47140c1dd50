package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;

/**
 * A compiled temporary value: an anonymous value of a known type, such as
 * the "this" value of a type. It has no name, owner, file or modifiers.
 */
public abstract class Value implements CompiledTmpVariable
{
  protected Value()
  {
  }

  /**
   * Returns a value of the given type.
   */
  public static CompiledTmpVariable createValue(JavaType type)
  {
    return new InstantValue(type);
  }

  public abstract JavaType getResolvedType();

  public UnresolvedType getUnresolvedType()
  {
    JavaType type = getResolvedType();
    return type != null ? type.getUnresolvedType() : QuickUnresolvedType.EMPTY_UNRESOLVED_TYPE;
  }

  public int getElementKind()                { return 23; }
  public JavaFile getFile()                  { return null; }
  public JavaElement getOwner()              { return null; }
  public boolean isSourceElement()           { return false; }
  public SourceElement getSourceElement()    { return null; }
  public int getModifiers()                  { return 0; }
  public boolean isFinal()                   { return false; }
  public boolean isSynthetic()               { return false; }
  public boolean isHidden()                  { return false; }
  public boolean isDeprecated()              { return false; }
  public String printCompiledInfo()          { return ""; }
}
