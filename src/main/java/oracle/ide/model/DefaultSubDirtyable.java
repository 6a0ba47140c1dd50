package oracle.ide.model;

/**
 * A base class for objects that are part of a larger, saved object and
 * record whether they have been changed since they were last saved.
 */
public class DefaultSubDirtyable
{
  public DefaultSubDirtyable()
  {
  }

  /**
   * Returns true if this object was changed since it was last marked
   * clean.
   */
  public boolean isDirty()
  {
    return _dirty;
  }

  /**
   * Marks this object changed (<code>true</code>) or saved
   * (<code>false</code>).
   */
  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
  }

  private volatile boolean _dirty;
}
