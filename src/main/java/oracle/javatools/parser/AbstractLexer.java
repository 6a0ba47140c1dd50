package oracle.javatools.parser;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Base of the lexers: a lexer scans the text of a buffer, from a position,
 * into tokens.
 */
public abstract class AbstractLexer
{
  /**
   * Set the text to scan.
   * @param textBuffer the text, may be null
   */
  public abstract void setTextBuffer(ReadTextBuffer textBuffer);

  /**
   * @return the text being scanned
   */
  public abstract ReadTextBuffer getTextBuffer();

  /**
   * Set the offset where the next scan starts.
   * @param offset the offset
   */
  public abstract void setPosition(int offset);

  /**
   * Scan the next token.
   * @param lexedToken a token made by {@link #createLexerToken} to fill with
   * the token scanned, or null
   * @return the token code
   */
  public abstract int lex(LexerToken lexedToken);

  /**
   * @return a token that {@link #lex(LexerToken)} can fill
   */
  public LexerToken createLexerToken()
  {
    return new DefaultLexerToken();
  }

  /**
   * The token that lexers fill.
   */
  public static class DefaultLexerToken
    implements LexerToken
  {
    public int getToken()
    {
      return token;
    }

    public void setToken(int token)
    {
      this.token = token;
    }

    public int getStartOffset()
    {
      return startOffset;
    }

    public void setStartOffset(int startOffset)
    {
      this.startOffset = startOffset;
    }

    public int getEndOffset()
    {
      return endOffset;
    }

    public void setEndOffset(int endOffset)
    {
      this.endOffset = endOffset;
    }

    private int token;
    private int startOffset;
    private int endOffset;
  }
}
