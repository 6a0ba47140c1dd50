/*
 * Editable text built on two storage hooks: insert and remove run under the write lock, call
 * insertImpl or removeImpl, record the change, then notify listeners. Recording bumps the change
 * id and drops the cached line starts, which the line map rebuilds on demand. Inside a beginEdit
 * group, recording also adds an edit whose undo and redo replay the change.
 */
package oracle.javatools.buffer;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * What the editable buffers share: the locks, the listeners, the grouping
 * of changes into undoable edits, the change id and the line map. A
 * subclass only stores the characters.
 */
abstract class AbstractTextBuffer
  implements TextBuffer
{
  /**
   * Store characters at an offset from 0 to the length.
   */
  protected abstract void insertImpl(int offset, char[] data);

  /**
   * Drop characters of the text.
   */
  protected abstract void removeImpl(int offset, int count);

  public String getString(int offset, int count)
  {
    return new String(getChars(offset, count));
  }

  public void insert(int offset, char[] data)
  {
    writeLock();
    try
    {
      if (offset < 0 || offset > getLength())
      {
        throw new IndexOutOfBoundsException("Offset " + offset + ", length " + getLength());
      }
      // An empty insert records nothing and notifies nobody.
      if (data.length == 0)
      {
        return;
      }
      // The copy keeps the undo text apart from later writes to the caller's array.
      char[] text = data.clone();
      insertImpl(offset, text);
      changed(true, offset, text);
      for (TextBufferListener listener : listeners)
      {
        listener.insertUpdate(this, offset, text.length, text);
      }
    }
    finally
    {
      writeUnlock();
    }
  }

  public void remove(int offset, int count)
  {
    writeLock();
    try
    {
      if (count == 0)
      {
        return;
      }
      // Throws for a range outside the text before anything changes, and keeps the removed
      // characters for undo and listeners.
      char[] text = getChars(offset, count);
      removeImpl(offset, count);
      changed(false, offset, text);
      for (TextBufferListener listener : listeners)
      {
        listener.removeUpdate(this, offset, count, text);
      }
    }
    finally
    {
      writeUnlock();
    }
  }

  /**
   * Account for a change made under the write lock.
   */
  private void changed(boolean insert, int offset, char[] text)
  {
    changeId++;
    lineStarts = null;
    // beginEdit and endEdit change the group under this monitor, not the write lock; replayed
    // changes are not recorded again.
    synchronized (this)
    {
      if (group != null && !replaying)
      {
        group.addEdit(new BufferEdit(insert, offset, text));
      }
    }
  }

  public void readLock()
  {
    lock.readLock().lock();
  }

  public void readUnlock()
  {
    lock.readLock().unlock();
  }

  public void writeLock()
  {
    lock.writeLock().lock();
  }

  public void writeUnlock()
  {
    lock.writeLock().unlock();
  }

  public synchronized void beginEdit()
  {
    // Only the outermost begin opens a group.
    if (groupDepth++ == 0)
    {
      group = new CompoundEdit();
    }
  }

  public synchronized UndoableEdit endEdit()
  {
    // An unmatched end returns null; begin, begin, end gives null, and the next end returns the
    // group.
    if (groupDepth == 0 || --groupDepth > 0)
    {
      return null;
    }
    CompoundEdit edit = group;
    group = null;
    edit.end();
    return edit;
  }

  public void addTextBufferListener(TextBufferListener listener)
  {
    listeners.add(listener);
  }

  public void removeTextBufferListener(TextBufferListener listener)
  {
    listeners.remove(listener);
  }

  public LineMap getLineMap()
  {
    return lineMap;
  }

  public int getChangeId()
  {
    return changeId;
  }

  /**
   * @return the offsets where the lines start, the first one 0
   */
  private int[] getLineStarts()
  {
    int[] starts = lineStarts;
    if (starts == null)
    {
      readLock();
      try
      {
        int length = getLength();
        starts = new int[16];
        int count = 1;
        for (int i = 0; i < length; i++)
        {
          char c = getChar(i);
          // A \r followed by \n ends the line only at the \n, so "a\r\nb\rc" gives starts 0, 3, 5.
          if (c == '\n' || (c == '\r' && (i + 1 == length || getChar(i + 1) != '\n')))
          {
            if (count == starts.length)
            {
              starts = Arrays.copyOf(starts, count * 2);
            }
            starts[count++] = i + 1;
          }
        }
        // Trimmed so the binary search sees only real starts.
        starts = Arrays.copyOf(starts, count);
        lineStarts = starts;
      }
      finally
      {
        readUnlock();
      }
    }
    return starts;
  }

  private final LineMap lineMap = new LineMap()
  {
    public int getLineFromOffset(int offset)
    {
      int[] starts = getLineStarts();
      int index = Arrays.binarySearch(starts, offset);
      return index >= 0 ? index : -index - 2;
    }
  };

  /**
   * One change, undone by the reverse change.
   */
  private final class BufferEdit
    extends AbstractUndoableEdit
  {
    BufferEdit(boolean insert, int offset, char[] text)
    {
      this.insert = insert;
      this.offset = offset;
      this.text = text;
    }

    public void undo()
    {
      super.undo();
      // Undoing an insert removes its text at the same offset, and the reverse.
      replay(!insert);
    }

    public void redo()
    {
      super.redo();
      replay(insert);
    }

    private void replay(boolean doInsert)
    {
      // Locking first keeps other writers out while recording is off; the nested insert or remove
      // re-enters the reentrant lock.
      writeLock();
      try
      {
        replaying = true;
        if (doInsert)
        {
          insert(offset, text);
        }
        else
        {
          remove(offset, text.length);
        }
      }
      finally
      {
        replaying = false;
        writeUnlock();
      }
    }

    private final boolean insert;
    private final int offset;
    private final char[] text;
  }

  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  /**
   * Copy-on-write lets a listener add or remove listeners during notification.
   */
  private final CopyOnWriteArrayList<TextBufferListener> listeners =
    new CopyOnWriteArrayList<TextBufferListener>();

  private volatile int changeId;

  private volatile int[] lineStarts;

  private CompoundEdit group;
  private int groupDepth;
  private boolean replaying;
}
