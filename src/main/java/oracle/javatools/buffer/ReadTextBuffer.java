package oracle.javatools.buffer;

/**
 * Text that can be read. Reading past either end throws an
 * IndexOutOfBoundsException. A reader that reads more than once and needs
 * the text not to change meanwhile holds the read lock.
 */
public interface ReadTextBuffer
{
  /**
   * @param offset the offset of a character
   * @return the character
   * @throws IndexOutOfBoundsException if offset is not in the text
   */
  public char getChar(int offset);

  /**
   * @param offset the offset of the first character
   * @param count the number of characters
   * @return a new array holding the characters
   */
  public char[] getChars(int offset, int count);

  /**
   * @param offset the offset of the first character
   * @param count the number of characters
   * @return the characters as a string
   */
  public String getString(int offset, int count);

  /**
   * @return the number of characters
   */
  public int getLength();

  /**
   * Take the read lock; other threads cannot change the text until it is
   * released. A thread may take it more than once.
   */
  public void readLock();

  /**
   * Release the read lock once.
   */
  public void readUnlock();
}
