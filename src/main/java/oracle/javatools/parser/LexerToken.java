package oracle.javatools.parser;

/**
 * One token scanned by a lexer: its token code and the offsets of its
 * text, the end being exclusive.
 */
public interface LexerToken
{
  /**
   * @return the token code
   */
  public int getToken();

  /**
   * @return the offset of the first character of the token
   */
  public int getStartOffset();

  /**
   * @return the offset after the last character of the token
   */
  public int getEndOffset();
}
