package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A method seen with another return type, such as clone() on an array type,
 * getClass() returning Class&lt;? extends T&gt;, or a constructor that
 * yields an anonymous class. Everything else is the method's own.
 */
public class CastedMethod extends WrapperMethod
{
  private final JavaType type;

  private CastedMethod(JavaMethod method, JavaType type)
  {
    super(method);
    this.type = type;
  }

  /**
   * @param method the method
   * @param type the return type the method is seen with
   */
  public static JavaMethod newInstance(JavaMethod method, JavaType type)
  {
    return new CastedMethod(method, type);
  }

  public JavaType getResolvedType()          { return type; }
  public JavaType getReturnType()            { return type; }

  public UnresolvedType getUnresolvedType()
  {
    return QuickUnresolvedType.createUnresolvedType(type);
  }
}
