package oracle.javatools.parser.java.v2.scanner;

import java.util.Arrays;

/**
 * The tokens of a text, lexed once: token i has the value tokenValues[i]
 * and covers the offsets tokenStarts[i] (included) to tokenEnds[i]
 * (excluded). The last token is the end token 0.
 */
public class TokenArray
{
  /**
   * Lex from the lexer's current position to the end of its text.
   * @param lexer the lexer, set up with its text and position
   */
  public TokenArray(FastLexer lexer)
  {
    int capacity = 64;
    tokenValues = new short[capacity];
    tokenStarts = new int[capacity];
    tokenEnds = new int[capacity];
    while (true)
    {
      int token = lexer.lex();
      if (tokenCount == capacity)
      {
        capacity *= 2;
        tokenValues = Arrays.copyOf(tokenValues, capacity);
        tokenStarts = Arrays.copyOf(tokenStarts, capacity);
        tokenEnds = Arrays.copyOf(tokenEnds, capacity);
      }
      tokenValues[tokenCount] = (short) token;
      tokenStarts[tokenCount] = lexer.getStartOffset();
      tokenEnds[tokenCount] = lexer.getEndOffset();
      tokenCount++;
      if (token == 0)
      {
        break;
      }
    }
  }

  /**
   * Move every token.
   * @param delta the amount to add to every offset
   */
  public void adjust(int delta)
  {
    for (int i = 0; i < tokenCount; i++)
    {
      tokenStarts[i] += delta;
      tokenEnds[i] += delta;
    }
  }

  /**
   * Find the token at an offset.
   * @param offset an offset of the text
   * @return the index of the token covering the offset, or, when the
   * offset lies before or between tokens, -(i + 1) where i is the index of
   * the next token
   */
  public int findTokenIndexAtOffset(int offset)
  {
    int index = Arrays.binarySearch(tokenStarts, 0, tokenCount, offset);
    if (index >= 0)
    {
      return index;
    }
    int next = -index - 1;
    if (next > 0 && offset < tokenEnds[next - 1])
    {
      return next - 1;
    }
    return index;
  }

  /* The number of tokens. */
  public int tokenCount;

  public short[] tokenValues;

  public int[] tokenStarts;

  public int[] tokenEnds;
}
