package oracle.ide.net;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed, sorted pool of strings, searched by binary search.
 */
public final class AlikeStrings
{
  /**
   * @param sorted the strings, in ascending order
   */
  public AlikeStrings(List<String> sorted)
  {
    this(sorted.toArray(new String[sorted.size()]));
  }

  /**
   * @param sorted the strings, in ascending order
   */
  public AlikeStrings(String[] sorted)
  {
    _strings = sorted.clone();
  }

  /**
   * Returns the index of <code>s</code>, or <code>-(insertion point) - 1</code>
   * if it is not in the pool.
   */
  public int binarySearch(String s)
  {
    return Arrays.binarySearch(_strings, s);
  }

  public int size()
  {
    return _strings.length;
  }

  public String getStringFromIndex(int index)
  {
    return _strings[index];
  }

  private final String[] _strings;
}
