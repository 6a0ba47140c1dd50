package oracle.javatools.buffer;

/**
 * A region of a text, from its start offset to its end offset, both
 * included.
 */
public interface OffsetRegion
{
  public int getStartOffset();

  /**
   * @return the offset of the last character of the region
   */
  public int getEndOffset();
}
