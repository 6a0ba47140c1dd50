package oracle.javatools.parser.java.v2.internal.util;

/**
 * Maps token indexes between an original token array and the token array of the text that
 * replaces it. An entry of -1 means the token has no counterpart on the other side (it was
 * removed, or it is new).
 */
public final class TokenMap
{
  /** Original token index to new token index; its length is the original token count. */
  public int[] forwardMap;
  /** New token index to original token index; its length is the new token count. */
  public int[] backwardMap;

  public TokenMap(int[] forwardMap, int[] backwardMap)
  {
    this.forwardMap = forwardMap;
    this.backwardMap = backwardMap;
  }

  /**
   * @param index an original token index
   * @return the new token index, or -1 if the token was removed or the index is out of range
   */
  public int mapForward(int index)
  {
    if (index < 0 || index >= forwardMap.length)
      return -1;
    return forwardMap[index];
  }
}
