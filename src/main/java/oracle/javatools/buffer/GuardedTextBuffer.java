package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.undo.UndoableEdit;

/**
 * A text buffer wrapping another one, with guarded regions whose text
 * cannot be changed while the guard is active: removing any of their
 * characters, or inserting between two of them, throws an
 * IllegalStateException. Inserting just before or just after a region is
 * allowed. The regions move with the changes of the text, whether made
 * through this buffer or straight on the wrapped one.
 */
public class GuardedTextBuffer
  implements TextBuffer
{
  /**
   * @param buffer the buffer to wrap
   * @param guardActive whether the guard is active from the start
   */
  public GuardedTextBuffer(TextBuffer buffer, boolean guardActive)
  {
    this.buffer = buffer;
    this.guardActive = guardActive;
    buffer.addTextBufferListener(new TextBufferListener()
    {
      public void insertUpdate(TextBuffer b, int offset, int length, char[] text)
      {
        inserted(offset, length);
        for (TextBufferListener listener : listeners)
        {
          listener.insertUpdate(GuardedTextBuffer.this, offset, length, text);
        }
      }

      public void removeUpdate(TextBuffer b, int offset, int length, char[] text)
      {
        removed(offset, length);
        for (TextBufferListener listener : listeners)
        {
          listener.removeUpdate(GuardedTextBuffer.this, offset, length, text);
        }
      }

      public void attributeUpdate(TextBuffer b, int length)
      {
        for (TextBufferListener listener : listeners)
        {
          listener.attributeUpdate(GuardedTextBuffer.this, length);
        }
      }
    });
  }

  public boolean isGuardActive()
  {
    return guardActive;
  }

  public void setGuardActive(boolean guardActive)
  {
    this.guardActive = guardActive;
  }

  /**
   * Guard a region of the text.
   * @param start the offset of its first character
   * @param length the number of its characters
   */
  public synchronized void guard(int start, int length)
  {
    regions.add(new Region(start, start + length - 1));
  }

  /**
   * @return the guarded regions, a copy
   */
  public synchronized List<OffsetRegion> getRegions()
  {
    return new ArrayList<OffsetRegion>(regions);
  }

  /**
   * @param start the offset of the first character of a range
   * @param count the number of characters of the range
   * @return true if the whole range lies in one guarded region
   */
  public synchronized boolean isOffsetRangeGuarded(int start, int count)
  {
    for (Region region : regions)
    {
      if (region.start <= start && start + count - 1 <= region.end)
      {
        return true;
      }
    }
    return false;
  }

  public void insert(int offset, char[] data)
  {
    buffer.writeLock();
    try
    {
      if (guardActive)
      {
        synchronized (this)
        {
          for (Region region : regions)
          {
            if (region.start < offset && offset <= region.end)
            {
              throw new IllegalStateException("Insertion at " + offset + " into guarded text " + region);
            }
          }
        }
      }
      buffer.insert(offset, data);
    }
    finally
    {
      buffer.writeUnlock();
    }
  }

  public void remove(int offset, int count)
  {
    buffer.writeLock();
    try
    {
      if (guardActive && count > 0)
      {
        synchronized (this)
        {
          for (Region region : regions)
          {
            if (offset <= region.end && region.start <= offset + count - 1)
            {
              throw new IllegalStateException("Removal at " + offset + " of guarded text " + region);
            }
          }
        }
      }
      buffer.remove(offset, count);
    }
    finally
    {
      buffer.writeUnlock();
    }
  }

  private synchronized void inserted(int offset, int length)
  {
    for (Region region : regions)
    {
      if (offset <= region.start)
      {
        region.start += length;
        region.end += length;
      }
      else if (offset <= region.end)
      {
        region.end += length;
      }
    }
  }

  private synchronized void removed(int offset, int length)
  {
    for (int i = regions.size() - 1; i >= 0; i--)
    {
      Region region = regions.get(i);
      region.start = shift(region.start, offset, length);
      region.end = shift(region.end + 1, offset, length) - 1;
      if (region.end < region.start)
      {
        regions.remove(i);
      }
    }
  }

  /**
   * @return where an offset goes when a range is removed
   */
  private static int shift(int position, int offset, int length)
  {
    if (position < offset)
    {
      return position;
    }
    return Math.max(offset, position - length);
  }

  public char getChar(int offset)
  {
    return buffer.getChar(offset);
  }

  public char[] getChars(int offset, int count)
  {
    return buffer.getChars(offset, count);
  }

  public String getString(int offset, int count)
  {
    return buffer.getString(offset, count);
  }

  public int getLength()
  {
    return buffer.getLength();
  }

  public void readLock()
  {
    buffer.readLock();
  }

  public void readUnlock()
  {
    buffer.readUnlock();
  }

  public void writeLock()
  {
    buffer.writeLock();
  }

  public void writeUnlock()
  {
    buffer.writeUnlock();
  }

  public void beginEdit()
  {
    buffer.beginEdit();
  }

  public UndoableEdit endEdit()
  {
    return buffer.endEdit();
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
    return buffer.getLineMap();
  }

  public int getChangeId()
  {
    return buffer.getChangeId();
  }

  private static final class Region
    implements OffsetRegion
  {
    Region(int start, int end)
    {
      this.start = start;
      this.end = end;
    }

    public int getStartOffset()
    {
      return start;
    }

    public int getEndOffset()
    {
      return end;
    }

    public String toString()
    {
      return "[" + start + ", " + end + "]";
    }

    int start;
    int end;
  }

  private final TextBuffer buffer;

  private volatile boolean guardActive;

  private final List<Region> regions = new ArrayList<Region>();

  private final CopyOnWriteArrayList<TextBufferListener> listeners =
    new CopyOnWriteArrayList<TextBufferListener>();
}
