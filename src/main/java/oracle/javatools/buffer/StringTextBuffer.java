package oracle.javatools.buffer;

/**
 * A read-only buffer over a string. The text never changes, so the lock
 * does nothing.
 */
class StringTextBuffer
  implements ReadTextBuffer
{
  StringTextBuffer(String text)
  {
    this.text = text;
  }

  public char getChar(int offset)
  {
    return text.charAt(offset);
  }

  public char[] getChars(int offset, int count)
  {
    return getString(offset, count).toCharArray();
  }

  public String getString(int offset, int count)
  {
    return text.substring(offset, offset + count);
  }

  public int getLength()
  {
    return text.length();
  }

  public void readLock()
  {
  }

  public void readUnlock()
  {
  }

  private final String text;
}
