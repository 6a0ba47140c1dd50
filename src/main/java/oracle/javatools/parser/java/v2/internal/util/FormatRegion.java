package oracle.javatools.parser.java.v2.internal.util;

import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.util.OffsetPair;

/**
 * A region of text to be rewritten: the original tokens fromIndices are replaced by the new
 * tokens toIndices. Both ranges are token indexes with an inclusive end; fromIndices refers to
 * the original token array, toIndices to the new one. Bound to a format operation as its
 * "reformat data" (binding type 3).
 */
public final class FormatRegion implements NodeBinding
{
  public OffsetPair fromIndices;
  public OffsetPair toIndices;

  /**
   * Either range may be null; alignSelf fills it in.
   */
  public FormatRegion(OffsetPair fromIndices, OffsetPair toIndices)
  {
    this.fromIndices = fromIndices;
    this.toIndices = toIndices;
  }

  @Override
  public int getBindingType()
  {
    return 3;
  }

  /**
   * Computes the missing range from the known one through the token map. When the ends of the
   * known range have no counterpart (removed or new tokens), both ranges are widened to the
   * nearest tokens that have one, or else to the first or last token of both arrays.
   *
   * @param map the token map between the original and the new tokens
   * @param isRemove true to map fromIndices forward, false to map toIndices backward
   * @throws IllegalStateException if either token array is empty
   */
  public void alignSelf(TokenMap map, boolean isRemove)
  {
    int[] forward = isRemove ? map.forwardMap : map.backwardMap;
    int[] backward = isRemove ? map.backwardMap : map.forwardMap;
    OffsetPair known = isRemove ? fromIndices : toIndices;
    if (forward.length == 0 || backward.length == 0)
      throw new IllegalStateException("Region cannot be mapped");

    int start = known.getStartOffset();
    while (start >= 0 && (start >= forward.length || forward[start] < 0))
      start--;
    int end = known.getEndOffset();
    while (end < forward.length && (end < 0 || forward[end] < 0))
      end++;

    int mappedStart;
    int mappedEnd;
    if (start < 0)
    {
      // nothing before the range survives: it reaches back to the first token on both sides
      start = 0;
      mappedStart = 0;
    }
    else
    {
      mappedStart = forward[start];
    }
    if (end >= forward.length)
    {
      // nothing after the range survives: it reaches to the last token on both sides
      end = forward.length - 1;
      mappedEnd = backward.length - 1;
    }
    else
    {
      mappedEnd = forward[end];
    }

    OffsetPair widened = OffsetPair.createFromStartAndEnd(start, end);
    OffsetPair mapped = OffsetPair.createFromStartAndEnd(mappedStart, mappedEnd);
    if (isRemove)
    {
      fromIndices = widened;
      toIndices = mapped;
    }
    else
    {
      toIndices = widened;
      fromIndices = mapped;
    }
  }
}
