package oracle.javatools.buffer;

/**
 * Maps offsets of a text to line numbers. A line ends after "\n", "\r" or
 * "\r\n".
 */
public interface LineMap
{
  /**
   * @param offset an offset, from 0 to the length of the text
   * @return the number of the line holding the offset, 0 for the first
   */
  public int getLineFromOffset(int offset);
}
