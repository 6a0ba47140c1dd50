/*
 * Keeps the text in data[0, length); spare slots past length are capacity, and inserting or
 * removing shifts everything after the change.
 */
package oracle.javatools.buffer;

import java.util.Arrays;

/**
 * A buffer holding its text in one array; inserting and removing move the
 * characters after the change. Suits text that is built once and read.
 */
class ArrayTextBuffer
  extends AbstractTextBuffer
{
  public char getChar(int offset)
  {
    // Slots past length may hold stale characters, so the check is against length, not the array
    // size.
    if (offset >= length)
    {
      throw new IndexOutOfBoundsException("Offset " + offset + ", length " + length);
    }
    return data[offset];
  }

  public char[] getChars(int offset, int count)
  {
    if (offset < 0 || count < 0 || offset + count > length)
    {
      throw new IndexOutOfBoundsException("Offset " + offset + ", count " + count + ", length " + length);
    }
    return Arrays.copyOfRange(data, offset, offset + count);
  }

  public int getLength()
  {
    return length;
  }

  protected void insertImpl(int offset, char[] text)
  {
    if (length + text.length > data.length)
    {
      // Grows to double or to the needed size, whichever is larger: 16 slots, 10 used, 30 inserted
      // gives 40.
      data = Arrays.copyOf(data, Math.max(data.length * 2, length + text.length));
    }
    System.arraycopy(data, offset, data, offset + text.length, length - offset);
    System.arraycopy(text, 0, data, offset, text.length);
    length += text.length;
  }

  protected void removeImpl(int offset, int count)
  {
    // Bounds were checked by remove before this.
    System.arraycopy(data, offset + count, data, offset, length - offset - count);
    length -= count;
  }

  private char[] data = new char[16];
  private int length;
}
