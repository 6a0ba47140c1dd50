package oracle.javatools.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A HashStructure maps names to values, where a value may itself be a
 * Structure.  Putting or removing a value marks the HashStructure dirty
 * and fires an event.
 */
public abstract class HashStructure
       extends Structure
{
  /**
   * The HashStructure class that is instantiated.
   */
  public static final class Impl extends HashStructure
  {
    Impl()
    {
    }
  }

  HashStructure()
  {
  }

  public static HashStructure newInstance()
  {
    return new Impl();
  }

  public boolean containsKey(String name)
  {
    return _map.containsKey(name);
  }

  public Object getObject(String name)
  {
    return _map.get(name);
  }

  /**
   * Returns the ListStructure stored under <code>name</code>, or null if
   * there is none.
   */
  public ListStructure getListStructure(String name)
  {
    Object value = _map.get(name);
    return (value instanceof ListStructure) ? (ListStructure) value : null;
  }

  /**
   * Returns the ListStructure stored under <code>name</code>, storing a new
   * empty one first if there is none.
   */
  public ListStructure getOrCreateListStructure(String name)
  {
    synchronized (_map)
    {
      ListStructure list = getListStructure(name);
      if (list == null)
      {
        list = ListStructure.newInstance();
        putListStructure(name, list);
      }
      return list;
    }
  }

  /**
   * Stores <code>list</code> itself (not a copy) under <code>name</code>.
   */
  public void putListStructure(String name, ListStructure list)
  {
    putImpl(name, list);
  }

  /**
   * Removes the value stored under <code>name</code>.
   *
   * @return the removed value, or null if there was none
   */
  public Object remove(String name)
  {
    Object oldValue = _map.remove(name);
    if (oldValue != null)
    {
      if (oldValue instanceof Structure)
        ((Structure) oldValue).setParent(null);
      markDirty(true);
      fireValueRemoved(name, this, oldValue);
    }
    return oldValue;
  }

  /**
   * Returns a snapshot of the names of the values.
   */
  public Collection<String> persistentKeySet()
  {
    synchronized (_map)
    {
      return new ArrayList<String>(_map.keySet());
    }
  }

  /**
   * Copies the contents of this HashStructure into <code>dest</code>, or
   * into a new HashStructure if <code>dest</code> is null.  Structure
   * values are copied deeply.
   *
   * @return the HashStructure copied into
   */
  public HashStructure copyTo(HashStructure dest)
  {
    final HashStructure finalDest = (dest != null) ? dest : newInstance();
    final Map<String, Object> snapshot;
    synchronized (_map)
    {
      snapshot = new LinkedHashMap<String, Object>(_map);
    }
    finalDest.applyBatchChanges(new Runnable()
    {
      public void run()
      {
        for (String name : finalDest.persistentKeySet())
        {
          if (!snapshot.containsKey(name))
            finalDest.remove(name);
        }
        for (Map.Entry<String, Object> entry : snapshot.entrySet())
        {
          Object value = entry.getValue();
          if (value instanceof HashStructure)
            value = ((HashStructure) value).copyTo(null);
          else if (value instanceof ListStructure)
            value = ((ListStructure) value).copyTo(null);
          if (finalDest.areDifferent(finalDest.getObject(entry.getKey()), value))
            finalDest.putImpl(entry.getKey(), value);
        }
      }
    });
    return finalDest;
  }

  void removeChild(Structure child)
  {
    List<String> names = new ArrayList<String>(1);
    synchronized (_map)
    {
      for (Map.Entry<String, Object> entry : _map.entrySet())
      {
        if (entry.getValue() == child)
          names.add(entry.getKey());
      }
    }
    for (String name : names)
      remove(name);
  }

  public boolean equals(Object obj)
  {
    if ((obj == null) || (obj.getClass() != this.getClass()))
      return false;
    return _map.equals(((HashStructure) obj)._map);
  }

  public int hashCode()
  {
    return _map.hashCode();
  }

  private void putImpl(String name, Object value)
  {
    if (value instanceof Structure)
      checkAndSetParent((Structure) value, name);
    value = intern(value);
    Object oldValue = _map.put(name, value);
    if (oldValue instanceof Structure && oldValue != value)
      ((Structure) oldValue).setParent(null);
    markDirty(true);
    if (oldValue == null)
      fireValueAdded(name, this, value);
    else
      fireValueModified(name, this, oldValue, value);
  }

  private final Map<String, Object> _map =
    Collections.synchronizedMap(new LinkedHashMap<String, Object>());
}
