package oracle.javatools.parser.java.v2.model;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * An element that has a type.
 */
public interface JavaHasType extends JavaElement
{
  @CodeSharingSafe("StaticField")
  static final JavaHasType[] EMPTY_ARRAY = new JavaHasType[0];

  /** The resolved type, or null if it cannot be resolved. */
  public JavaType getResolvedType();

  /** The type as written, before resolution. */
  public UnresolvedType getUnresolvedType();
}
