package oracle.javatools.parser.java.v2.scanner;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.AbstractLexer;

/**
 * Base of the Java parser's lexers. Subclasses read the text straight
 * through the protected fields: a lexer reads characters with
 * textBuffer.getChar(currentPos) and stops when the buffer throws an
 * IndexOutOfBoundsException past its end.
 */
public abstract class FastLexer
  extends AbstractLexer
{
  public void setTextBuffer(ReadTextBuffer textBuffer)
  {
    this.textBuffer = textBuffer;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return textBuffer;
  }

  public void setPosition(int offset)
  {
    currentPos = offset;
  }

  /**
   * Set whether comments are skipped rather than returned as tokens.
   * @param skipComments true to skip comments
   */
  public void setSkipComments(boolean skipComments)
  {
    this.skipComments = skipComments;
  }

  /**
   * Lex the next token.
   * @return the token, 0 at the end of the text
   */
  public abstract int lex();

  /**
   * @return the last token scanned
   */
  public abstract int getToken();

  /**
   * @return the start offset of the last token scanned
   */
  public abstract int getStartOffset();

  /**
   * @return the end offset (exclusive) of the last token scanned
   */
  public abstract int getEndOffset();

  /**
   * @param token a token of this lexer
   * @return true if the token is a comment
   */
  protected abstract boolean isComment(int token);

  protected ReadTextBuffer textBuffer;

  protected int currentPos;

  protected boolean skipComments;
}
