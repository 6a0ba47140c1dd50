package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * An unresolved type known only by its dotted name (which may carry type
 * arguments, e.g. java.util.List&lt;java.lang.String&gt;) and a number of
 * array dimensions.
 */
public class QuickUnresolvedType implements UnresolvedType
{
  /**
   * The unresolved type with an empty name and no dimensions.
   */
  public static final QuickUnresolvedType EMPTY_UNRESOLVED_TYPE = new QuickUnresolvedType("", 0);

  private final String name;

  private final int dimensions;

  private QuickUnresolvedType(String name, int dimensions)
  {
    this.name = name;
    this.dimensions = dimensions;
  }

  /**
   * The unresolved form of a resolved type: the qualified name of its base
   * component type and its array dimensions. A null type gives
   * EMPTY_UNRESOLVED_TYPE.
   */
  public static QuickUnresolvedType createUnresolvedType(JavaType type)
  {
    if (type == null)
    {
      return EMPTY_UNRESOLVED_TYPE;
    }
    int dimensions = type.getArrayDimensions();
    JavaType base = dimensions > 0 ? type.getBaseComponentType() : type;
    return new QuickUnresolvedType(base.getQualifiedName(), dimensions);
  }

  /**
   * @param name a dotted name; a VM name's '/' separators are turned into dots
   */
  public static QuickUnresolvedType createUnresolvedType(String name)
  {
    return createUnresolvedType(name, 0);
  }

  public static QuickUnresolvedType createUnresolvedType(String name, int dimensions)
  {
    return new QuickUnresolvedType(name.replace('/', '.'), dimensions);
  }

  /**
   * The component type of an array, or null when this is not an array.
   */
  public UnresolvedType getComponentType()
  {
    if (dimensions == 0)
    {
      return null;
    }
    return new QuickUnresolvedType(name, dimensions - 1);
  }

  /**
   * The name with every qualifier dropped, followed by "[]" per dimension;
   * java.util.Map&lt;java.lang.String, T&gt;[] gives Map&lt;String, T&gt;[].
   */
  public String getSimplifiedName()
  {
    StringBuilder buffer = new StringBuilder(name.length() + 2 * dimensions);
    int length = name.length();
    int start = 0;
    for (int i = 0; i < length; i++)
    {
      char ch = name.charAt(i);
      if (ch == '.' && i + 1 < length && Character.isJavaIdentifierStart(name.charAt(i + 1)))
      {
        // drop the qualifier collected since start
        start = i + 1;
      }
      else if (!Character.isJavaIdentifierPart(ch))
      {
        buffer.append(name, start, i + 1);
        start = i + 1;
      }
    }
    buffer.append(name, start, length);
    for (int i = 0; i < dimensions; i++)
    {
      buffer.append("[]");
    }
    return buffer.toString();
  }
}
