/*
 * Keeps the text as data[0, gapStart) followed by data[gapEnd, data.length), with the unused slots
 * as a gap between. Every change first moves the gap to its offset, so inserting fills the gap and
 * removing widens it.
 */
package oracle.javatools.buffer;

import java.util.Arrays;

/**
 * A buffer keeping a gap in its array at the place of the last change, so
 * that changes near each other move few characters. Suits text that is
 * edited.
 */
class GapTextBuffer
  extends AbstractTextBuffer
{
  public char getChar(int offset)
  {
    if (offset < gapStart)
    {
      return data[offset];
    }
    // Offsets at or past the gap skip its width: gap [3, 10) maps offset 5 to index 12.
    int index = offset + gapEnd - gapStart;
    if (index >= data.length)
    {
      throw new IndexOutOfBoundsException("Offset " + offset + ", length " + getLength());
    }
    return data[index];
  }

  public char[] getChars(int offset, int count)
  {
    if (offset < 0 || count < 0 || offset + count > getLength())
    {
      throw new IndexOutOfBoundsException("Offset " + offset + ", count " + count + ", length " + getLength());
    }
    char[] chars = new char[count];
    // How many requested characters lie before the gap, clamped to 0..count; offset 1, count 5,
    // gapStart 3 gives 2.
    int before = Math.max(0, Math.min(count, gapStart - offset));
    System.arraycopy(data, offset, chars, 0, before);
    System.arraycopy(data, offset + before + gapEnd - gapStart, chars, before, count - before);
    return chars;
  }

  public int getLength()
  {
    return data.length - (gapEnd - gapStart);
  }

  protected void insertImpl(int offset, char[] text)
  {
    moveGap(offset);
    if (gapEnd - gapStart < text.length)
    {
      int length = getLength();
      int after = data.length - gapEnd;
      // The extra 16 leaves room for later inserts.
      char[] grown = new char[Math.max(data.length * 2, length + text.length + 16)];
      System.arraycopy(data, 0, grown, 0, gapStart);
      System.arraycopy(data, gapEnd, grown, grown.length - after, after);
      data = grown;
      gapEnd = grown.length - after;
    }
    System.arraycopy(text, 0, data, gapStart, text.length);
    gapStart += text.length;
  }

  protected void removeImpl(int offset, int count)
  {
    moveGap(offset);
    // The removed characters now follow the gap, so widening it drops them.
    gapEnd += count;
  }

  /**
   * Move the gap to start at an offset of the text.
   */
  private void moveGap(int offset)
  {
    if (offset < gapStart)
    {
      int count = gapStart - offset;
      // Characters between the offset and the gap move to its far end; gap [5, 9) and offset 2
      // give gap [2, 6).
      System.arraycopy(data, offset, data, gapEnd - count, count);
      gapStart -= count;
      gapEnd -= count;
    }
    else if (offset > gapStart)
    {
      int count = offset - gapStart;
      System.arraycopy(data, gapEnd, data, gapStart, count);
      gapStart += count;
      gapEnd += count;
    }
  }

  private char[] data = new char[16];
  private int gapStart = 0;
  private int gapEnd = 16;
}
