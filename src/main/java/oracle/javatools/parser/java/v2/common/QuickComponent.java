/*
 * Wraps one annotation element method so it can stand where a typed element is expected; name,
 * type and unresolved type are all read from the method, and everything else answers as a
 * non-source element with no modifiers.
 */
package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A reference to one element of an annotation type, as named in an
 * annotation's argument list. Its type is the element method's return type.
 */
public class QuickComponent implements JavaHasType
{
  private final JavaMethod method;

  /**
   * Null until setOwner is called; getFile then returns null instead of failing.
   */
  private JavaElement owner;

  private QuickComponent(JavaMethod method)
  {
    this.method = method;
  }

  public static QuickComponent createComponent(JavaMethod method)
  {
    return new QuickComponent(method);
  }

  /**
   * @param owner the annotation naming this element
   */
  public void setOwner(JavaElement owner)
  {
    this.owner = owner;
  }

  public JavaMethod getMethod()              { return method; }
  public String getName()                    { return method.getName(); }
  /**
   * The element's type is its method's return type, so an element declared as String value() gives
   * String.
   */
  public JavaType getResolvedType()          { return method.getReturnType(); }
  public UnresolvedType getUnresolvedType()  { return method.getUnresolvedType(); }

  public int getElementKind()                { return 4; }
  public JavaElement getOwner()              { return owner; }
  public JavaFile getFile()                  { return owner != null ? owner.getFile() : null; }
  public boolean isSourceElement()           { return false; }
  public SourceElement getSourceElement()    { return null; }
  public int getModifiers()                  { return 0; }
  public boolean isFinal()                   { return false; }
  public boolean isSynthetic()               { return false; }
  public boolean isHidden()                  { return false; }
  public boolean isDeprecated()              { return false; }
  public String printCompiledInfo()          { return ""; }
}
