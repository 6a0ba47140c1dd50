package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * A value whose type is known when it is made.
 */
public class InstantValue extends Value
{
  private final JavaType type;

  public InstantValue(JavaType type)
  {
    this.type = type;
  }

  public JavaType getResolvedType()
  {
    return type;
  }
}
