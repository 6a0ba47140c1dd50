package oracle.javatools.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map from classes to values, where a class without a value of its own
 * gets the value of its nearest superclass, or else of an interface it
 * implements.
 *
 * @param <K> the classes that are keys
 * @param <V> the values
 */
public class TypeMap<K, V>
{
  public void put(Class<? extends K> type, V value)
  {
    _map.put(type, value);
  }

  /**
   * Returns the value of <code>type</code> or of its nearest supertype
   * that has one, or null if none has.
   */
  public V get(Class<?> type)
  {
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      V value = _map.get(c);
      if (value != null)
      {
        return value;
      }
    }
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      for (Class<?> i : c.getInterfaces())
      {
        V value = get(i);
        if (value != null)
        {
          return value;
        }
      }
    }
    return null;
  }

  /**
   * Returns true if <code>type</code> or one of its supertypes has a
   * value.
   */
  public boolean containsKey(Class<?> type)
  {
    return get(type) != null;
  }

  private final Map<Class<?>, V> _map = new HashMap<Class<?>, V>();
}
