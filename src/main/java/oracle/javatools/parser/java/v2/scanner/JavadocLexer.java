package oracle.javatools.parser.java.v2.scanner;

import oracle.javatools.parser.AbstractLexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.JavaTokens;
import oracle.javatools.parser.java.v2.JavadocTokens;

/**
 * Lexer of one documentation comment. Set its position at the opening
 * slash of the comment; it returns TK_EOF at the closing star-slash.
 * <p>
 * The comment is split into line leaders (DOC_LEADER: the opening
 * slash-stars, or the blanks and stars starting a line, each with the
 * blanks after them), line ends (DOC_NEWLINE), tags, the separators
 * , . # { } ( ) with their Java tokens, and words (DOC_WORD). A tag is an
 * "@name" right after a leader, at the start of a line or right after a
 * "{"; its token is the known tag's code, or TAG_UNKNOWN. Blanks before a
 * word, a separator or a line end belong to its token.
 */
public class JavadocLexer
  extends FastLexer
  implements JavadocTokens, JavaTokens
{
  public JavadocLexer()
  {
    setPosition(0);
  }

  public void setPosition(int offset)
  {
    super.setPosition(offset);
    atCommentStart = true;
    atLineStart = true;
    atEnd = false;
    lastToken = -1;
    startOffset = -1;
    endOffset = -1;
  }

  public int lex()
  {
    return lex(null);
  }

  public int lex(LexerToken lexedToken)
  {
    lastToken = TK_EOF;
    startOffset = currentPos;
    try
    {
      if (!atEnd)
      {
        lexToken();
      }
    }
    catch (IndexOutOfBoundsException e)
    {
      // An unterminated comment ends with the text
      currentPos = textBuffer.getLength();
      atEnd = true;
      if (lastToken == TK_EOF)
      {
        startOffset = currentPos;
      }
    }
    endOffset = currentPos;

    if (lexedToken != null)
    {
      AbstractLexer.DefaultLexerToken outToken = (AbstractLexer.DefaultLexerToken) lexedToken;
      outToken.setToken(lastToken);
      outToken.setStartOffset(startOffset);
      outToken.setEndOffset(endOffset);
    }
    return lastToken;
  }

  private void lexToken()
  {
    boolean tagAllowed = afterLeader;
    afterLeader = false;
    if (atCommentStart)
    {
      atCommentStart = false;
      if (textBuffer.getChar(currentPos) == '/' && textBuffer.getChar(currentPos + 1) == '*')
      {
        currentPos += 2;
        atLineStart = true;
      }
    }
    if (atLineStart)
    {
      atLineStart = false;
      skipBlanks();
      if (isStar(currentPos))
      {
        while (isStar(currentPos))
        {
          ++currentPos;
        }
        skipBlanks();
      }
      afterLeader = true;
      if (currentPos > startOffset)
      {
        lastToken = DOC_LEADER;
        return;
      }
      tagAllowed = true;
      afterLeader = false;
    }
    skipBlanks();
    char c = textBuffer.getChar(currentPos);
    switch (c)
    {
      case '*':
        if (textBuffer.getChar(currentPos + 1) == '/')
        {
          currentPos += 2;
          atEnd = true;
          return;
        }
        break;
      case '\n':
        lastToken = DOC_NEWLINE;
        ++currentPos;
        atLineStart = true;
        return;
      case '\r':
        lastToken = DOC_NEWLINE;
        ++currentPos;
        atLineStart = true;
        if (textBuffer.getChar(currentPos) == '\n')
        {
          ++currentPos;
        }
        return;
      case ',':
      case '.':
      case '#':
      case '(':
      case ')':
      case '}':
        lastToken = separatorToken(c);
        ++currentPos;
        return;
      case '{':
        lastToken = TK_LBRACE;
        ++currentPos;
        afterLeader = true;
        return;
      case '@':
        if (tagAllowed && currentPos == startOffset)
        {
          lastToken = TAG_UNKNOWN;
          ++currentPos;
          while (!endsTag(textBuffer.getChar(currentPos)) && !isCommentEnd(currentPos))
          {
            ++currentPos;
          }
          lastToken = tagToken(textBuffer.getString(startOffset, currentPos - startOffset));
          return;
        }
        break;
    }
    lastToken = DOC_WORD;
    while (!endsWord(textBuffer.getChar(currentPos)) && !isCommentEnd(currentPos))
    {
      ++currentPos;
    }
  }

  private void skipBlanks()
  {
    while (isBlank(textBuffer.getChar(currentPos)))
    {
      ++currentPos;
    }
  }

  /**
   * @return true if the character at the offset is a star of a line
   * leader, not the star of the comment's end
   */
  private boolean isStar(int offset)
  {
    return textBuffer.getChar(offset) == '*' && !isCommentEnd(offset);
  }

  private boolean isCommentEnd(int offset)
  {
    return textBuffer.getChar(offset) == '*' &&
      offset + 1 < textBuffer.getLength() &&
      textBuffer.getChar(offset + 1) == '/';
  }

  private static boolean isBlank(char c)
  {
    return c == ' ' || c == '\t' || c == '\f';
  }

  private static boolean endsTag(char c)
  {
    return isBlank(c) || c == '\r' || c == '\n' || c == '{' || c == '}';
  }

  private static boolean endsWord(char c)
  {
    switch (c)
    {
      case ' ':
      case '\t':
      case '\f':
      case '\r':
      case '\n':
      case ',':
      case '.':
      case '#':
      case '(':
      case ')':
      case '{':
      case '}':
        return true;
      default:
        return false;
    }
  }

  private static short separatorToken(char c)
  {
    switch (c)
    {
      case ',':
        return TK_COMMA;
      case '.':
        return TK_DOT;
      case '#':
        return TK_HASH;
      case '(':
        return TK_LPAREN;
      case ')':
        return TK_RPAREN;
      default:
        return TK_RBRACE;
    }
  }

  private static short tagToken(String name)
  {
    for (int i = 0; i < TAG_words.length; i++)
    {
      if (TAG_words[i].equals(name))
      {
        return (short) (TAG_base + i);
      }
    }
    return TAG_UNKNOWN;
  }

  public int getToken()
  {
    return lastToken;
  }

  public int getStartOffset()
  {
    return startOffset;
  }

  public int getEndOffset()
  {
    return endOffset;
  }

  /**
   * A doc comment holds no comments.
   */
  protected boolean isComment(int token)
  {
    return false;
  }

  private boolean atCommentStart;
  private boolean atLineStart;
  private boolean afterLeader;
  private boolean atEnd;

  private int lastToken;
  private int startOffset;
  private int endOffset;
}
