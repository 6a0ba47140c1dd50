package oracle.javatools.parser.java.v2.model;

/**
 * A type as written, before it is resolved.
 */
public interface UnresolvedType
{
  /** The component type of an array type, or null. */
  public UnresolvedType getComponentType();

  /** The name as written, without type arguments. */
  public String getSimplifiedName();
}
