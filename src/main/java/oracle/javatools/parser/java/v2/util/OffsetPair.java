package oracle.javatools.parser.java.v2.util;

/**
 * A start and an end offset (or index), both inclusive or as the user of
 * the pair defines them.
 */
public class OffsetPair
{
  private int startOffset;

  private int endOffset;

  private OffsetPair(int startOffset, int endOffset)
  {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  public static OffsetPair createFromStartAndEnd(int startOffset, int endOffset)
  {
    return new OffsetPair(startOffset, endOffset);
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  public void setStartAndEnd(int startOffset, int endOffset)
  {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
