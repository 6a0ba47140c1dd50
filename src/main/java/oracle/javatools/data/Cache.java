/*
 * Keeps a collection of items that the garbage collector may still reclaim, holding each one
 * through a soft or weak reference made by the ReferenceFactory chosen in Factory. Each reference
 * is registered with one shared ReferenceQueue, and size() and iterator() first drain that queue
 * and drop the cleared references from the list. Iteration walks a snapshot of the copy-on-write
 * list, so concurrent changes never make it fail, but next() can still return null for an item
 * collected after the last purge.
 */
package oracle.javatools.data;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
   Cache provides the facilities of a Collection based
   cache.
 @param <T> the type of items in the cache

 */
public class Cache<T> extends AbstractCollection<T>
{
  /**
   * The only way to build a Cache, since the constructor is private.
   */
  public static class Factory
  {
 
    public static <T> Cache<T> newWeakCache()
    {
      return new Cache<T>(ReferenceFactory.WEAK);
    }
    
    public static <T> Cache<T> newSoftCache()
    {
      return new Cache<T>(ReferenceFactory.SOFT);
    }
    
  }
  
  public Iterator<T> iterator()
  {
    expungeStaleItems();
    return new CacheIterator(_items.iterator());
  }

  public int size()
  {
    expungeStaleItems();
    return _items.size();
  }

  /**
   * The item itself is not stored, only a reference to it, so it stays in the cache only as long
   * as the collector allows.
   */
  public boolean add(T o)
  {
    return _items.add(_refFactory.newReference(o, _staleRefs));
  }
  
  @Override
  public void clear()
  {
    _items.clear();
    // Queued references are drained too, since their entries have already left the list.
    while(_staleRefs.poll()!=null) 
    { /* purge out */ }
  }

  private void expungeStaleItems()
  {
    for (Reference<? extends T> ref = _staleRefs.poll(); 
         null != ref; ref=_staleRefs.poll())
    {
      _items.remove(ref);
    }
  }
  
  private Cache(ReferenceFactory refFactory)
  {
    _refFactory = refFactory;
  }
  
  private final List<Reference<T>> _items = 
                           new CopyOnWriteArrayList<Reference<T>>();
  
  private final ReferenceQueue<T> _staleRefs =
                           new ReferenceQueue<T>();
  
  private final ReferenceFactory _refFactory;

  private class CacheIterator implements Iterator<T>
  {
    public CacheIterator(Iterator<Reference<T>> base)
    {
      _base = base;
    }
    
    public boolean hasNext()
    {
      return _base.hasNext();
    }

    public T next()
    {
      _current = _base.next();
      return (null!=_current)?_current.get():null;
    }

    public void remove()
    {
      // Removes from the cache's own list because the snapshot iterator cannot remove; the match
      // is by reference identity.
      _items.remove(_current);
    }
    
    private final Iterator<Reference<T>> _base;
    private Reference<T> _current = null;
  }
  
  private static enum ReferenceFactory
  {
    SOFT {

      @Override
      public <T> Reference<T> newReference(T obj, ReferenceQueue<T> refQ)
      {
        return new SoftReference<T>(obj, refQ);
      }
    },
    WEAK {

      @Override
      public <T> Reference<T> newReference(T obj, ReferenceQueue<T> refQ)
      {
        return new WeakReference<T>(obj, refQ);
      }
    };

    public abstract <T> Reference<T> newReference(T obj, 
                                                  ReferenceQueue<T> refQ);
  }
}
