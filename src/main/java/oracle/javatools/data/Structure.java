package oracle.javatools.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The common base of the persisted data structures (HashStructure and
 * ListStructure).  A Structure knows its parent, keeps a dirty flag that
 * is propagated to the parent, and reports changes of its values to
 * listeners registered on it or on any of its ancestors.
 */
public abstract class Structure
{
  /**
   * Listens to the changes of a Structure and of its descendants.
   */
  public interface Listener
  {
    /**
     * Called after one change, or after a batch of changes made through
     * {@link Structure#applyBatchChanges(Runnable)}.
     *
     * @param events the changes, in the order they were made
     */
    void structureChanged(List<Event> events);
  }

  /**
   * A change of one value of a Structure.
   */
  public static final class Event
  {
    public enum Kind
    {
      ADDED, PLACEHOLDER_ADDED, REMOVED, MODIFIED
    }

    Event(Kind kind, String name, Structure source, Object oldValue,
          Object newValue)
    {
      _kind = kind;
      _name = name;
      _source = source;
      _oldValue = oldValue;
      _newValue = newValue;
    }

    public Kind getKind()
    {
      return _kind;
    }

    /** The key or list index of the changed value in its source. */
    public String getName()
    {
      return _name;
    }

    /** The Structure whose value changed. */
    public Structure getSource()
    {
      return _source;
    }

    public Object getOldValue()
    {
      return _oldValue;
    }

    public Object getNewValue()
    {
      return _newValue;
    }

    public String toString()
    {
      return _kind + " " + _name + ": " + _oldValue + " -> " + _newValue;
    }

    private final Kind _kind;
    private final String _name;
    private final Structure _source;
    private final Object _oldValue;
    private final Object _newValue;
  }

  protected Structure()
  {
  }

  public void addListener(Listener listener)
  {
    _listeners.add(listener);
  }

  public void removeListener(Listener listener)
  {
    _listeners.remove(listener);
  }

  public boolean isDirty()
  {
    return _dirty;
  }

  /**
   * Sets the dirty flag.  Marking a Structure dirty marks its parent
   * dirty too.
   */
  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
    Structure parent = _parent;
    if (dirty && parent != null)
      parent.markDirty(true);
  }

  /**
   * Runs <code>body</code>; the events of the changes it makes are
   * delivered together, once it has finished.  A batch started while
   * another is running joins it.
   */
  public void applyBatchChanges(Runnable body)
  {
    boolean nested;
    synchronized (_batchLock)
    {
      nested = _batch != null;
      if (!nested)
        _batch = new ArrayList<Event>();
    }
    if (nested)
    {
      body.run();
      return;
    }
    List<Event> events;
    try
    {
      body.run();
    }
    finally
    {
      synchronized (_batchLock)
      {
        events = _batch;
        _batch = null;
      }
    }
    if (!events.isEmpty())
      deliver(events);
  }

  void setParent(Structure parent)
  {
    _parent = parent;
  }

  /**
   * Removes <code>child</code> from this Structure.
   */
  abstract void removeChild(Structure child);

  void fireValueAdded(String name, Structure source, Object value)
  {
    fire(new Event(Event.Kind.ADDED, name, source, null, value));
  }

  void firePlaceholderValueAdded(String name, Structure source, Object value)
  {
    fire(new Event(Event.Kind.PLACEHOLDER_ADDED, name, source, null, value));
  }

  void fireValueRemoved(String name, Structure source, Object value)
  {
    fire(new Event(Event.Kind.REMOVED, name, source, value, null));
  }

  void fireValueModified(String name, Structure source, Object oldValue,
                         Object newValue)
  {
    fire(new Event(Event.Kind.MODIFIED, name, source, oldValue, newValue));
  }

  /**
   * Returns the value to store for <code>value</code>: Strings are
   * interned, everything else is returned unchanged.
   */
  Object intern(Object value)
  {
    if (value instanceof String)
      return ((String) value).intern();
    return value;
  }

  /**
   * Checks that <code>child</code> may be added to this Structure and
   * makes this Structure its parent.
   *
   * @param child the Structure being added
   * @param name the name under which it is added, or null for a list
   */
  void checkAndSetParent(Structure child, String name)
  {
    checkForCycleWith(child);
    child.setParent(this);
  }

  /**
   * Throws an IllegalArgumentException if adding <code>child</code> to
   * this Structure would make a cycle, i.e. if <code>child</code> is this
   * Structure or one of its ancestors.
   */
  void checkForCycleWith(Structure child)
  {
    for (Structure s = this; s != null; s = s._parent)
    {
      if (s == child)
        throw new IllegalArgumentException(
          "A Structure cannot contain itself or one of its ancestors");
    }
  }

  /**
   * Returns true if the two values are not equal.  Structures are
   * compared by their contents.
   */
  boolean areDifferent(Object value1, Object value2)
  {
    if (value1 == value2)
      return false;
    if (value1 == null || value2 == null)
      return true;
    return !value1.equals(value2);
  }

  private void fire(Event event)
  {
    deliver(Collections.singletonList(event));
  }

  private void deliver(List<Event> events)
  {
    synchronized (_batchLock)
    {
      if (_batch != null)
      {
        _batch.addAll(events);
        return;
      }
    }
    if (!_listeners.isEmpty())
    {
      List<Event> unmodifiable = Collections.unmodifiableList(events);
      for (Listener listener : _listeners)
        listener.structureChanged(unmodifiable);
    }
    Structure parent = _parent;
    if (parent != null)
      parent.deliver(events);
  }

  private volatile Structure _parent;
  private volatile boolean _dirty;
  private final List<Listener> _listeners =
    new CopyOnWriteArrayList<Listener>();
  private final Object _batchLock = new Object();
  private List<Event> _batch;
}
