package oracle.javatools.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map utilities.
 */
public final class Maps
{
  private Maps()
  {
  }

  /**
   * An entry of a {@link CacheMap}: the key, and a reference to the value
   * that the garbage collector may clear.
   */
  public static class LinkedEntry<K, V> extends SoftReference<V>
  {
    LinkedEntry(K key, V value, ReferenceQueue<? super V> queue)
    {
      super(value, queue);
      _key = key;
    }

    public K getKey()
    {
      return _key;
    }

    private final K _key;
  }

  /**
   * A map whose values are held softly: the garbage collector may drop a
   * value when memory runs low, and its entry then leaves the map.  The
   * entries are kept in insertion order.  Not synchronized.
   */
  public static class CacheMap<K, V> extends AbstractMap<K, V>
  {
    /** Values are held by soft references. */
    public static final int SOFT = 1;

    /**
     * @param referenceType how values are held: {@link #SOFT}, the only
     * kind there is
     */
    public CacheMap(int referenceType)
    {
    }

    public V get(Object key)
    {
      purge();
      LinkedEntry<K, V> entry = _entries.get(key);
      return (entry != null) ? entry.get() : null;
    }

    public boolean containsKey(Object key)
    {
      return get(key) != null;
    }

    public V put(K key, V value)
    {
      purge();
      LinkedEntry<K, V> old =
        _entries.put(key, new LinkedEntry<K, V>(key, value, _queue));
      return (old != null) ? old.get() : null;
    }

    public V remove(Object key)
    {
      purge();
      LinkedEntry<K, V> old = _entries.remove(key);
      return (old != null) ? old.get() : null;
    }

    public void clear()
    {
      _entries.clear();
      while (_queue.poll() != null)
      {
        // drop the references cleared so far
      }
    }

    public int size()
    {
      purge();
      return _entries.size();
    }

    /**
     * Returns a snapshot of the entries whose values are still held.
     */
    public Set<Map.Entry<K, V>> entrySet()
    {
      purge();
      Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
      for (LinkedEntry<K, V> entry : _entries.values())
      {
        V value = entry.get();
        if (value != null)
          entries.add(new SimpleImmutableEntry<K, V>(entry.getKey(), value));
      }
      return Collections.unmodifiableSet(entries);
    }

    /**
     * Called when the value of <code>entry</code> was dropped by the
     * garbage collector; removes the entry from the map.
     */
    protected void purgeEntry(LinkedEntry<K, V> entry)
    {
      if (_entries.get(entry.getKey()) == entry)
        _entries.remove(entry.getKey());
    }

    @SuppressWarnings("unchecked")
    private void purge()
    {
      LinkedEntry<K, V> entry;
      while ((entry = (LinkedEntry<K, V>) _queue.poll()) != null)
        purgeEntry(entry);
    }

    private final Map<K, LinkedEntry<K, V>> _entries =
      new LinkedHashMap<K, LinkedEntry<K, V>>();
    private final ReferenceQueue<V> _queue = new ReferenceQueue<V>();
  }
}
