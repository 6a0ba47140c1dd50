package oracle.javatools.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * A set of types told apart by qualified name, in the order they were added;
 * a type whose name is already in the set is not added again. Membership can
 * also be asked by qualified name.
 */
public class JavaHasNameSet<T extends JavaType> extends AbstractSet<T>
{
  private final Map<String, T> map = new LinkedHashMap<String, T>();

  public JavaHasNameSet()
  {
  }

  public boolean add(T type)
  {
    String name = type.getQualifiedName();
    if (map.containsKey(name))
    {
      return false;
    }
    map.put(name, type);
    return true;
  }

  /**
   * @param o a type, or a qualified name
   */
  public boolean contains(Object o)
  {
    if (o instanceof JavaType)
    {
      return map.containsKey(((JavaType)o).getQualifiedName());
    }
    return o instanceof String && map.containsKey(o);
  }

  public Iterator<T> iterator()
  {
    return map.values().iterator();
  }

  public int size()
  {
    return map.size();
  }
}
