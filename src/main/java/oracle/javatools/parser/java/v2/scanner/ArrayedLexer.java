package oracle.javatools.parser.java.v2.scanner;

import java.util.Arrays;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.AbstractLexer;
import oracle.javatools.parser.LexerToken;

/**
 * A lexer replaying the tokens of a token array, so that looking ahead and
 * going back never lex the text again. Only a position inside a token (as
 * when the parser splits ">>" into two ">") is lexed again, by the lexer
 * given.
 */
public class ArrayedLexer
  extends FastLexer
{
  /**
   * @param tokens the tokens to replay
   * @param lexer the lexer that produced them, used to tell comments and to
   * lex from inside a token
   */
  public ArrayedLexer(TokenArray tokens, FastLexer lexer)
  {
    this.tokens = tokens;
    this.lexer = lexer;
    setPosition(0);
  }

  public void setTextBuffer(ReadTextBuffer textBuffer)
  {
    super.setTextBuffer(textBuffer);
    lexer.setTextBuffer(textBuffer);
  }

  /**
   * Position the lexer at a character offset: the next lex() returns the
   * first token starting at or after it or, when the offset lies inside a
   * token, the token lexed from the offset.
   */
  public void setPosition(int offset)
  {
    super.setPosition(offset);
    rereadNext = false;
    splitPosition = -1;
    int index = tokens.findTokenIndexAtOffset(offset);
    if (index < 0)
    {
      nextIndex = -index - 1;
    }
    else if (tokens.tokenStarts[index] == offset)
    {
      nextIndex = index;
    }
    else
    {
      nextIndex = index;
      splitPosition = offset;
    }
    tokenIndex = nextIndex - 1;
    token = -1;
    startOffset = -1;
    endOffset = -1;
  }

  /**
   * @return the index of the current token, -1 before the first
   */
  public int getTokenIndex()
  {
    return tokenIndex;
  }

  /**
   * Position the lexer at a token: the next lex() returns the token at the
   * index, even a comment when comments are skipped.
   * @param index the index of the token
   */
  public void setTokenIndex(int index)
  {
    nextIndex = Math.max(index, 0);
    tokenIndex = index;
    rereadNext = true;
    splitPosition = -1;
  }

  public int lex()
  {
    int last = tokens.tokenCount - 1;
    if (splitPosition >= 0)
    {
      lexer.setPosition(splitPosition);
      splitPosition = -1;
      token = lexer.lex();
      startOffset = lexer.getStartOffset();
      endOffset = lexer.getEndOffset();
      tokenIndex = nextIndex;
      int next = Arrays.binarySearch(tokens.tokenStarts, nextIndex, last + 1, endOffset);
      nextIndex = next >= 0 ? next : -next - 1;
      return token;
    }
    int index = Math.min(nextIndex, last);
    if (skipComments && !rereadNext)
    {
      while (index < last && lexer.isComment(tokens.tokenValues[index]))
      {
        index++;
      }
    }
    rereadNext = false;
    tokenIndex = index;
    token = tokens.tokenValues[index];
    startOffset = tokens.tokenStarts[index];
    endOffset = tokens.tokenEnds[index];
    nextIndex = index + 1;
    return token;
  }

  public int lex(LexerToken lexedToken)
  {
    int result = lex();
    if (lexedToken != null)
    {
      AbstractLexer.DefaultLexerToken outToken = (AbstractLexer.DefaultLexerToken) lexedToken;
      outToken.setToken(token);
      outToken.setStartOffset(startOffset);
      outToken.setEndOffset(endOffset);
    }
    return result;
  }

  public int getToken()
  {
    return token;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  protected boolean isComment(int tk)
  {
    return lexer.isComment(tk);
  }

  private final TokenArray tokens;
  private final FastLexer lexer;

  private int tokenIndex;
  private int nextIndex;
  private boolean rereadNext;
  private int splitPosition;

  private int token;
  private int startOffset;
  private int endOffset;
}
