package oracle.javatools.buffer;

/**
 * Makes text buffers.
 */
public final class TextBufferFactory
{
  private TextBufferFactory()
  {
  }

  /**
   * @return a new empty buffer for text that will be edited
   */
  public static TextBuffer createTextBuffer()
  {
    return createGapTextBuffer();
  }

  /**
   * @return a new empty buffer holding its text in one array, for text that
   * is built once and then read
   */
  public static TextBuffer createArrayTextBuffer()
  {
    return new ArrayTextBuffer();
  }

  /**
   * @return a new empty buffer with a moving gap, for text that is edited
   * here and there
   */
  public static TextBuffer createGapTextBuffer()
  {
    return new GapTextBuffer();
  }

  /**
   * @param text the text
   * @return a read-only buffer over the text
   */
  public static ReadTextBuffer createReadTextBuffer(String text)
  {
    return new StringTextBuffer(text);
  }
}
