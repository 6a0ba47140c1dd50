/*
 * Implements a synchronized List that accepts only a fixed set of value types and the structure
 * classes, marking itself dirty and firing added, removed and modified events named by the decimal
 * index. Every insert goes through checkObjectForAdd, which throws for other types and reparents
 * structures; removals detach structures by clearing their parent. Bulk operations such as addAll,
 * clear, removeAll, retainAll and mirror run their single-element calls inside one
 * applyBatchChanges Runnable. ChainForOverriding is a copy-on-write view: reads go to a found list
 * until the first write, which stores a copy under fullName in firstHash, and all later calls use
 * that copy.
 */
package oracle.javatools.data;

import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A ListStructure is a list of Object where the 
 * List operations are synchronized on the list, 
 * and where the following are supported: 
 * <ul><li>Boolean</li>
 * <li>Double</li>
 * <li>Float</li>
 * <li>Integer</li>
 * <li>Long</li>
 * <li>String</li>
 * <li>URL</li>
 * <li>HashStructure</li>
 * <li>ListStructure</li>
 * </ul>
 * Unlike the HashStructure, however, setting a 
 * value to a Structure does not cause it to
 * be cloned. 
 * <p>A newly added Structure (that is, a HashStructure
 * or a ListStructure) cannot have a loop with it - ie,
 * it is impossible to add a child or descendent as
 * a member of the Structure.  This check is only done
 * for the direct children of the added list, and is
 * not a test for other general cycles within lists,
 * nor is a Structure prevented from being added to
 * more than one list.</p>
 * <p>The append methods are not specified here because
 * they are not needed - a naming convention of ascending
 * integers is used, and new values are simply added.</p>
 *
 */
public class ListStructure 
       extends Structure
       implements List
{
  /**
   * Private so that instances come only from newInstance or the ChainForOverriding subclass.
   */
  private ListStructure() 
  {
  }
  
  public static final ListStructure newInstance()
  {
    return new ListStructure();
  }
  
  static final ListStructure newChainForOverriding(ListStructure found, 
                                                   HashStructure firstHash,
                                                   String fullName)
  {
    return new ChainForOverriding(found, firstHash, fullName);
  }
  
  /**
   * The check runs before interning and insertion, so an unsupported type throws
   * IllegalArgumentException and leaves the list and its listeners untouched.
   */
  public void add (int index, Object obj) 
  {
    checkObjectForAdd(obj);
    obj = intern(obj);
    _list.add(index, obj);
    markDirty(true);
    fireValueAdded(Integer.toString(index), this, obj);
  }
  
  public boolean add (Object obj) 
  {
    checkObjectForAdd(obj);
    obj = intern(obj);
    _list.add(obj);
    markDirty(true);
    // After an append, the new element sits at size - 1; for example, a list of 2 grows to 3 and
    // fires the event named "2".
    fireValueAdded(Integer.toString(_list.size() - 1), this, obj);
    return true;
  }

  /**
   * Same as add, except that the list is not marked dirty and a placeholder event is fired instead
   * of a normal one.
   */
  public boolean addPlaceholder (Object obj) 
  {
    checkObjectForAdd(obj);
    obj = intern(obj);
    _list.add(obj);
    firePlaceholderValueAdded(Integer.toString(_list.size() - 1), this, obj);
    return true;
  }

  /**
   * Every element is checked first without reparenting, so a bad element throws before anything is
   * inserted. The elements are then inserted at consecutive positions from index inside one batch,
   * and each add checks again and reparents. A null or empty coll returns false.
   */
  public boolean addAll (final int index, Collection coll) 
  {
    final boolean modified[] = {false}; // java style finals...

    if (coll != null)
    {
      // When coll is this very list, the snapshot also keeps the insertion loop from walking the
      // list it is growing, which its fail-fast iterator would reject.
      if (coll instanceof ListStructure)
      {
        // avoid picky/recursive iterator
        ArrayList newColl = new ArrayList();
        newColl.addAll(coll);
        coll = newColl;
      }
      
      final Iterator checkIter = coll.iterator();
      final Iterator addIter = coll.iterator();
      
      while (checkIter.hasNext())
        checkObjectForAdd(checkIter.next(), false);

      // FIXME: what if coll was doctored during checking of elements?
      // We really need to run the checks in here.
      applyBatchChanges( 
        new Runnable() {
          public void run() 
          {
            int i = index;
            while (addIter.hasNext())
            {
              add(i++, addIter.next());
              modified[0] = true;
            }
          }
        }
      );
    }
          
    return modified[0];
  }

  public boolean addAll (Collection coll) 
  {
    return addAll(size(), coll);
  }

  /**
   * Removes from the last index down, so each removal event names a position that is still valid:
   * a list of 3 fires "2", "1", "0".
   */
  public void clear () 
  {
    if (size() > 0)
      applyBatchChanges( new Runnable() {
        public void run()
        {
          int n = size();
          for (int i = n - 1; i >= 0; --i)
            remove(i);
        }
      });
  }

  public boolean contains (Object obj) 
  {
    return _list.contains(obj);
  }

  public boolean containsAll (Collection coll) 
  {
    return _list.containsAll(coll);
  }

  public Object get (int index) 
  {
    return _list.get(index);
  }

  /**
   * A Structure is found by identity rather than equals, so a distinct structure with equal
   * content does not match. Other values use equals.
   */
  public int indexOf (Object obj) 
  {
    if (obj instanceof Structure)
    {
      int n = size();
      for (int i = 0; i < n; ++i)
      {
        Object item = get(i);
        if (item == obj)
          return i;
      }

      return -1;
    }
  
    return _list.indexOf(obj);
  }

  public boolean isEmpty () 
  {
    return _list.isEmpty();
  }

  /**
   * Returns the synchronized wrapper itself. Iterating a Collections.synchronizedList needs the
   * caller to hold this lock, as mirror and deepCopy do.
   */
  public Object iteratorLock()
  {
    return _list;
  }
  
  public Iterator iterator () 
  {
    checkIteratorLocking();
    
    return new Iterator() {
      public boolean hasNext() 
      {
        checkIteratorLocking();
        return _iter.hasNext();
      }
      
      public Object next() 
      {
        checkIteratorLocking();
        ++_curIndex;
        _cur = _iter.next();
        return _cur;
      }
      
      // The event index is the element's original position minus the number of earlier removals,
      // since each removal shifted later elements left. Removing original elements 1 and 3 fires
      // "1" and then "2".
      public void remove() 
      {
        checkIteratorLocking();
        _iter.remove();
        dirtyAndMaybeDetach(_cur);
        fireValueRemoved(
          Integer.toString(_curIndex - _removeCount++), 
          ListStructure.this, 
          _cur);
      }

      private int _curIndex = -1;
      private int _removeCount = 0;
      private final Iterator _iter = _list.iterator();
      private Object _cur;
    };
  }

  private void checkIteratorLocking()
  {
  
  }
  
  /**
   * Scans from the end and uses identity for a Structure, matching indexOf.
   */
  public int lastIndexOf (Object obj) 
  {
    if (obj instanceof Structure)
    {
      int n = size();
      for (int i = n - 1; i >= 0; --i)
      {
        Object item = get(i);
        if (item == obj)
          return i;
      }

      return -1;
    }
  
    return _list.lastIndexOf(obj);
  }

  public ListIterator listIterator () 
  {
    throw new UnsupportedOperationException();
  }

  public ListIterator listIterator (int i) 
  {
    throw new UnsupportedOperationException();
  }

  /**
   * An out-of-range index throws from the backing list before any dirty marking or event.
   */
  public Object remove (int index) 
  {
    Object obj = _list.remove(index);
    dirtyAndMaybeDetach(obj);
    fireValueRemoved(Integer.toString(index), this, obj);
    return obj;
  }

  /**
   * Goes through indexOf, so a structure is removed by identity, and only its first occurrence is
   * removed.
   */
  public boolean remove (Object obj) 
  {
    int i = indexOf(obj);
    
    if (i >= 0)
    {
      remove(i);
      return true;
    }
    
    return false;
  }

  /**
   * Each element of coll is removed repeatedly until none is left, so duplicates all go, and each
   * removal fires its own event within the batch.
   */
  public boolean removeAll (final Collection coll) 
  {
    final boolean modified[] = {false}; // java style finals...
    if (coll != null)
    {
      final Iterator iter = coll.iterator(); 
      applyBatchChanges( new Runnable () {
        public void run()
        {
          while (iter.hasNext())
          {
            Object obj = iter.next();
            while (remove(obj))
              modified[0] = true;
          }
        }
      });
    }
    return modified[0];
  }

  /**
   * @BC This fires removal events for all elements not
   * in the retain collection.  The resulting differences
   * in indexing cannot be addressed with current events -
   * consequently, any UI consuming this data will be
   * uncertain as to which items remain and what the
   * indeces are.
   */
  public boolean retainAll (final Collection coll) 
  {
    // Uses this list's own iterator, so each removal fires with its shifted index. A null coll
    // leaves the list unchanged and returns false.
    final boolean modified[] = {false}; // java style finals...
    if (coll != null)
    {
      final Iterator iter = iterator();
      applyBatchChanges( new Runnable () {
        public void run()
        {
          while (iter.hasNext())
          {
            Object obj = iter.next();
            if (!coll.contains(obj))
            {
              iter.remove();
              modified[0] = true;
            }
          }
        }
      });
    }

    return modified[0];
  }

  /**
   * The new value is checked and a structure is reparented, but unlike add it is not interned. The
   * displaced value is detached.
   */
  public Object set (int index, Object newValue) 
  {
    checkObjectForAdd(newValue);
    Object oldValue = _list.set(index, newValue);
    dirtyAndMaybeDetach(oldValue);
    fireValueModified(Integer.toString(index), this, oldValue, newValue);
    return oldValue;
  }

  public List subList (int i, int j) 
  {
    throw new UnsupportedOperationException();
  }

  public int size () 
  {
    return _list.size();
  }

  public Object[] toArray () 
  {
    return _list.toArray();
  }

  public Object[] toArray (Object[] array)
  {
    return _list.toArray(array);
  }

  /**
   * Makes this list match the given one element by element and returns true only if it had to
   * change anything; null counts as empty. For example, [a, b] against [a, c] finds a difference
   * at the second element, then clears and refills in one batch.
   */
  public boolean mirror(final List list)
  {
    if (this == list)
      return false;
  
    int size = size();
    // Sizes are compared first, so the element walk runs only when the sizes match, and otherIter
    // cannot run out.
    boolean equal = (list==null && size==0) ||
                    (list!=null && size==list.size());
                    
    if (equal && list != null)
    {
      Iterator iter = iterator();
  
      // ensure consistent iteration
      synchronized (iteratorLock())
      {
        Iterator otherIter = list.iterator();
        while (iter.hasNext())
        {
          if (areDifferent(iter.next(), otherIter.next()))
          {
            equal = false;
            break;
          }
        }
      }
    }
  
    if (!equal)
    {
      applyBatchChanges( new Runnable() {
        public void run()
        {
          clear();
          addAll(list);
        }
      });
    
      return true;
    }
  
    return false;
  }

  /**
   * Sorts the elements in place, assuming each one is a HashStructure. Two hashes are compared
   * over the sorted union of their persistent keys; the first key whose values differ decides. A
   * null value sorts first, and other values are compared with a locale Collator on their string
   * form, a URL by its path. Any exception, such as a ClassCastException from a non-hash element,
   * is printed and not rethrown.
   */
  public void internalPreprsist()
  {
    if (_list.size() > 0)
    {
      // Shared by every compare call and cleared at the start of each one.
      final HashSet keys = new HashSet();
      final Collator collator = Collator.getInstance();
      try
      {
        Comparator c = 
          new Comparator() {
            public int compare(Object o1, Object o2)
            {
              HashStructure hash1 = (HashStructure) o1;
              HashStructure hash2 = (HashStructure) o2;
              
              keys.clear();
              keys.addAll(hash1.persistentKeySet());
              keys.addAll(hash2.persistentKeySet());
              
              String[] keyArray = (String[]) (String[])keys.toArray(new String[keys.size()]);
              Arrays.sort(keyArray);
              
              int n = keyArray.length;
              for (int i = 0;  i < n;  ++i)
              {
                String key = keyArray[i];
                
                Object v1 = hash1.getObject(key);
                Object v2 = hash2.getObject(key);
                              
                // Identical values, including two nulls, are skipped. If only hash1 lacks the key,
                // -1 puts hash1 first.
                if (v1 != v2)
                {
                  if (v1 == null)
                    return -1;
                  if (v2 == null)
                    return 1;
                
                  String s1 = toString(v1);
                  String s2 = toString(v2);
                  
                  int comp = collator.compare(s1, s2);
                  if (comp != 0)
                    return comp;
                }
              }
              
              return 0;
            }
          
            private String toString(Object obj)
            {
              if (obj instanceof URL)
                return ((URL) obj).getPath();
              else
                return obj.toString();
            }
          };
            
        // sort while holding the iterator lock
        synchronized (iteratorLock())
        {
          Collections.sort(_list, c);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gives the position of struct, by identity, as a decimal string. The scan runs from the end, so
   * the last occurrence wins; returns null if struct is absent.
   */
  String getNameOfChild(Structure struct) 
  {
    int n = size();
    
    for (int i = n-1; i >= 0; --i)
      if (struct == get(i))
        return Integer.toString(i);
      
    return null;
  }

  
  /**
   * Removes through the iterator, so the removal is marked dirty, the child is detached and an
   * event is fired. Only the first identical occurrence is removed.
   */
  void removeChild(Structure child) 
  {
    Iterator iter = iterator();
    while (iter.hasNext())
    {
      if (iter.next() == child)
      {
        iter.remove();
        break;
      }
    }
  }

  /**
   * Copies into dest, or into a new list when dest is null, inside dest's batch, and returns the
   * list that was filled.
   */
  public ListStructure copyTo(ListStructure dest) 
  {
    final ListStructure finalDest = (dest != null) ? dest : newInstance();
    finalDest.applyBatchChanges( new Runnable () {
      public void run() 
      {
        deepCopy(ListStructure.this, finalDest);
      }
    });
    
    return finalDest;
  }

  /**
   * Does nothing if the contents are already equal. Otherwise it clears destList, firing removals,
   * then adds fresh copies of nested structures through their copyTo and adds other values as they
   * are.
   */
  static void deepCopy(ListStructure srcList, ListStructure destList)
  {
    if (!srcList.equalsImpl(destList))
    {
      destList.clear();
      
      // ensure consistent iteration
      synchronized (srcList.iteratorLock())
      {
        Iterator srcIter = srcList.iterator();
        while (srcIter.hasNext())
        {
          Object obj = srcIter.next();
          if (obj instanceof HashStructure)
          {
            HashStructure hash = (HashStructure) obj;
            destList.add(hash.copyTo(null));
          }
          else if (obj instanceof ListStructure)
          {
            ListStructure list = (ListStructure) obj;
            destList.add(list.copyTo(null));
          }
          else
          {
            destList.add(obj);
          }
        }
      }
    }
  }

  /**
   * Requires exactly the same class, so a plain ListStructure never equals a ChainForOverriding,
   * whatever the contents.
   */
  public boolean equals(Object obj) 
  {
    if ((obj == null) || (obj.getClass() != this.getClass()))
      return false;
  
    return equalsImpl((ListStructure) obj);
  }

  protected boolean equalsImpl(ListStructure other)
  {
    return _list.equals(other._list);
  }
  
  public int hashCode() 
  {
    return _list.hashCode();
  }

  private void dirtyAndMaybeDetach(Object obj)
  {
    markDirty(true);
    maybeDetach(obj);
  }
  
  private void maybeDetach(Object obj)
  {
    if (obj instanceof Structure)
      ((Structure) obj).setParent(null);
  }
  
  private void checkObjectForAdd(Object obj)
  {
    checkObjectForAdd(obj, true);
  }
  
  /**
   * Null is accepted. Types are matched by exact class, so subclasses, including
   * ChainForOverriding, are rejected. With reparentNow false, a structure is only checked for a
   * cycle and its parent is left unchanged.
   */
  private void checkObjectForAdd(Object obj, boolean reparentNow)
  {
    if (obj != null)
    {
      Class type = obj.getClass();
      
      if ((type == HashStructure.Impl.class) || 
          (type == ListStructure.class))
      {
        if (reparentNow)
          checkAndSetParent((Structure) obj, null);
        else
          checkForCycleWith((Structure) obj);
      }
      else if ((type != String.class) &&
               (type != Boolean.class) && 
               (type != Integer.class) && 
               (type != Long.class) && 
               (type != Float.class) && 
               (type != Double.class) && 
               (type != URL.class))
      {
        throw new IllegalArgumentException(
          "Type not supported by ListStructure: " + type.getName());
      }
    }
  }
  
  /**
   * A copy-on-write view over a list found elsewhere. Until the first write, _firstList is null
   * and reads go to _found. The first write fixes _firstList to the list stored in _firstHash
   * under _fullName, and from then on every call uses it.
   */
  private static final class ChainForOverriding extends ListStructure
  {
    ChainForOverriding(ListStructure found, 
                       HashStructure firstHash, 
                       String fullName)
    {
      _found = found;
      _firstHash = firstHash;
      _fullName = fullName;
    }

    public void add (int index, Object obj) 
    {
      getWriteList().add(index, obj);
    }
    
    public boolean add (Object obj) 
    {
      return getWriteList().add(obj);
    }

    public boolean addAll (int index, Collection coll) 
    {
      return getWriteList().addAll(index, coll
      );
    }

    public boolean addAll (Collection coll) 
    {
      return getWriteList().addAll(coll);
    }

    public void clear () 
    {
      getWriteList().clear();
    }

    public boolean contains (Object obj) 
    {
      return getReadList().contains(obj);
    }

    public boolean containsAll (Collection coll) 
    {
      return getReadList().containsAll(coll);
    }

    /**
     * Before any write, a nested structure is returned as a deep copy whose parent is a DL stub.
     * The first dirty mark on that copy writes it back through set at this index, which creates
     * the write list.
     */
    public Object get (final int index) 
    {
      if (_firstList != null)
        return _firstList.get(index);
      else
      {
        Object obj = _found.get(index);
        
        final Iterator concurrentModDetector = _found.iterator();
        class DL extends Structure
        {
          DL(Object obj)
          {
            _obj = obj;
          }
          
          public void markDirty(boolean dirty)
          {
            if (!_copyHappened && dirty)
            {
              // Advancing the iterator taken at get time lets a fail-fast iterator report
              // structural changes to _found made since then. An empty _found throws directly.
              if (concurrentModDetector.hasNext())
                concurrentModDetector.next();
              else
                throw new ConcurrentModificationException();
              // set goes through getWriteList, so a copy of the list is stored in _firstHash
              // before this slot is replaced by the edited element.
              ChainForOverriding.this.set(index, _obj);
              _copyHappened = true;
            }
          }
          
          void removeChild(Structure child) 
          {
            // do nothing for now - it shouldn't happen.
          }
            
          private final Object _obj;
          private boolean _copyHappened;
        }
        if (obj instanceof HashStructure)
        {
          HashStructure hash = (HashStructure) obj;
          HashStructure hashCopy = hash.copyTo(null);
          DL dl = new DL(hashCopy);
          hashCopy.setParent(dl); 
          return hashCopy;
        }
        else if (obj instanceof ListStructure)
        {
          ListStructure list = (ListStructure) obj;
          ListStructure listCopy = list.copyTo(null);
          DL dl = new DL(listCopy);
          listCopy.setParent(dl); 
          return listCopy;
        }
        else
          return obj;
      }
    }

    public int indexOf (Object obj) 
    {
      return getReadList().indexOf(obj);
    }

    public boolean isEmpty () 
    {
      return getReadList().isEmpty();
    }

    /**
     * Before any write, this iterates a fresh copy whose parent is a DL stub. When markDirty(true)
     * reaches that stub, for example after a remove through the iterator, the copy is stored under
     * _fullName, where getWriteList later finds it.
     */
    public Iterator iterator () 
    {
      if (_firstList != null)
        return _firstList.iterator();
      else
      {
        final ListStructure copy = getListCopy();
        class DL extends Structure
        {
          public void markDirty(boolean dirty)
          {
            if (!_copyHappened && dirty)
            {
              _firstHash.putListStructure(_fullName, copy);
              _copyHappened = true;
            }
          }
          
          void removeChild(Structure child) 
          {
            // do nothing for now - it shouldn't happen.
          }
          
          private boolean _copyHappened;
        }
        DL dl = new DL();
        copy.setParent(dl);
        return copy.iterator();
      }
    }

    public int lastIndexOf (Object obj) 
    {
      return getReadList().lastIndexOf(obj);
    }

    public ListIterator listIterator () 
    {
      if (_firstList != null)
        return _firstList.listIterator();
      else
        throw new UnsupportedOperationException();
    }

    public ListIterator listIterator (int i) 
    {
      if (_firstList != null)
        return _firstList.listIterator(i);
      else
        throw new UnsupportedOperationException();
    }

    public Object remove (int index) 
    {
      return getWriteList().remove(index);
    }

    public boolean remove (Object obj) 
    {
      return getWriteList().remove(obj);
    }

    public boolean removeAll (Collection coll) 
    {
      return getWriteList().removeAll(coll);
    }

    public boolean retainAll (Collection coll) 
    {
      return getWriteList().retainAll(coll);
    }

    public Object set (int index, Object obj) 
    {
      return getWriteList().set(index, obj);
    }

    public List subList (int i, int j) 
    {
      throw new UnsupportedOperationException();
    }

    public int size () 
    {
      return getReadList().size();
    }

    public Object[] toArray ()
    {
      return getListCopy().toArray();
    }

    public Object[] toArray (Object[] array) 
    {
      return getListCopy().toArray(array);
    }

    /**
     * Before any write, the comparison uses _found; a chain passed as other is compared through
     * its own read list.
     */
    protected boolean equalsImpl(ListStructure other)
    {
      if (_firstList == null)
        return _found.equalsImpl((other instanceof ChainForOverriding) ? ((ChainForOverriding) other).getReadList() : other);
      
      return _firstList.equalsImpl(other);
    }
    
    /**
     * The first call takes a list already stored under _fullName in _firstHash, or else stores a
     * deep copy of the current read list there. Every later call returns the same _firstList.
     */
    private ListStructure getWriteList()
    {
      if (_firstList == null)
      {
        ListStructure existingList = _firstHash.getListStructure(_fullName);
        if (existingList != null)
          _firstList = existingList;
        else
        {
          _firstList = getListCopy();
          _firstHash.putListStructure(_fullName, _firstList);
        }
      }
      
      return _firstList;
    }
    
    private ListStructure getReadList()
    {
      return (_firstList != null) ? _firstList : _found;
    }
    
    private ListStructure getListCopy()
    {
      return getReadList().copyTo(null);
    }
    
    private final ListStructure _found;
    private ListStructure _firstList;
    private final HashStructure _firstHash;
    private final String _fullName;
  }
    
  /**
   * Each call on the wrapper is atomic, but iteration needs the lock from iteratorLock.
   */
  private final List<Object> _list = 
    Collections.synchronizedList(new ArrayList<Object>(3));
}
