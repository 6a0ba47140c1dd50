package oracle.javatools.buffer;

/**
 * Told of each change of a text buffer, after it is made.
 */
public interface TextBufferListener
{
  /**
   * Characters were inserted.
   * @param buffer the buffer
   * @param offset the offset of the inserted characters
   * @param length their number
   * @param text the characters
   */
  public void insertUpdate(TextBuffer buffer, int offset, int length, char[] text);

  /**
   * Characters were removed.
   * @param buffer the buffer
   * @param offset the offset the characters had
   * @param length their number
   * @param text the removed characters
   */
  public void removeUpdate(TextBuffer buffer, int offset, int length, char[] text);

  /**
   * Attributes of the text changed; the characters did not.
   * @param buffer the buffer
   * @param length the length of the text
   */
  public void attributeUpdate(TextBuffer buffer, int length);
}
