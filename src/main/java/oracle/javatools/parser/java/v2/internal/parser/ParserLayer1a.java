/*
 * Holds the lexing foundation that every grammar layer builds on: token classification helpers,
 * lexer setup over a shared token array, and the primitives that consume, match and peek at
 * tokens. initializeLexerState must run after setTextBuffer and before any token call. It builds a
 * main lexer and a comment-skipping lookahead lexer over the same token array, so peeking never
 * disturbs the current position. skipToken keeps curToken and newlineCount current, and error
 * reporting is left to subclasses through abstract hooks.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavadocTokens;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.InternalConstants;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.scanner.ArrayedLexer;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.java.v2.scanner.LexerUtilities;
import oracle.javatools.parser.java.v2.scanner.TokenArray;

/**
 * Fundamental items depended upon everywhere
 * Lowest level layer of parser
 */
abstract class ParserLayer1a extends InternalUtilities
  implements InternalConstants, JavadocTokens
{
  // consistent naming pattern for static helper methods
  static boolean kw(int x) { return 96 <= x && x < 146; }
  /**
   * Token codes in the half-open range 32 to 82 count as operators; kw and literal use the same
   * half-open form.
   */
  static boolean op(int x) { return 32 <= x && x < 83; }
  /**
   * Nonzero exactly when the token maps to a modifier, which shouldUse15 relies on.
   */
  public static int mod(int x) { return LexerUtilities.kw2modifier(x); }
  // primitive type keywords
  public static boolean primitive(int t)
  {
    switch(t)
    {
      case 97:
      case 99:
      case 102:
      case 108:
      case 113:
      case 120:
      case 122:
      case 130:
        return true;
    }
    return false;
  }
  public static boolean literal(int x) { return 8 <= x && x < 16; }

  // nonfinal state
  boolean flag_importsonly = false;
  boolean flag_lightparse = false;
  boolean flag_frozenlexer = false;
  boolean flag_usetokenarray = false;
  boolean flag_setnew = false;
  private boolean flag_firstSkipToken;
  FileSym symFile;
  short curToken;
  /**
   * Newlines between the previous token and curToken, capped at 127 so the count fits in a byte.
   */
  byte newlineCount;
  JdkVersion jdkVersion;
  TokenArray tokenArray;
  ArrayedLexer lexer;
  ArrayedLexer lookahead;
  ReadTextBuffer textBuffer;
  private LineMap lineMap = null;

  void initializeLexerState(int index)
  {
    if (flag_usetokenarray)
    {
      // Reuses the file's existing tokens instead of lexing the buffer again.
      tokenArray = symFile.getTokenArray();
    }
    else
    {
      JavaLexer lex = new JavaLexer(jdkVersion);
      lex.setTextBuffer(textBuffer);
      tokenArray = new TokenArray(lex);

      // If "enum" does not look like the 1.5 keyword, fall back to
      // lexing the text as 1.4.
      if (jdkVersion == JdkVersion.JDK_1_5 && !shouldUse15(tokenArray))
      {
        // The driver's jdkVersion field itself is lowered, so the lexers below and later rules all
        // use 1.4.
        jdkVersion = JdkVersion.JDK_1_4;
        lex = new JavaLexer(jdkVersion);
        lex.setTextBuffer(textBuffer);
        tokenArray = new TokenArray(lex);
      }
    }
    // we need two lexers bound to same token stream (as can't push back tokens)
    lexer = new ArrayedLexer(tokenArray, new JavaLexer(jdkVersion));
    lexer.setTextBuffer(textBuffer);
    lexer.setPosition(index);
    lookahead = new ArrayedLexer(tokenArray, new JavaLexer(jdkVersion));
    lookahead.setTextBuffer(textBuffer);
    lookahead.setSkipComments(true);
    lineMap = null;
    if (textBuffer instanceof TextBuffer)
    {
      // Only a full TextBuffer provides a line map; without one skipToken leaves newlineCount at
      // zero.
      lineMap = ((TextBuffer)textBuffer).getLineMap();
    }
    flag_firstSkipToken = true;
  }

  /**
   * Sets the TextBuffer.  This must occur before the parse begins.
   * @param tb The TextBuffer 
   */
  public void setTextBuffer(ReadTextBuffer tb)
  {
    textBuffer = tb;
  }
    
  /**
   * Consumes the token only when it matches; on a mismatch the current token is left in place and
   * errorExpecting decides what happens.
   */
  final void nextToken(short token)
  {
    if (curToken == token)
    {
      skipToken();
      return;
    }
    // force an error or exception
    errorExpecting(token);
  }
    
  final void nextToken(short t1, short t2)
  {
    if (curToken == t1 || curToken == t2)
    {
      skipToken();
      return;
    }
    errorExpecting(t1, t2);
  }
    
  /**
   * Returns true and consumes the token only when it matches, so callers can test and advance in
   * one step.
   */
  final boolean optionalToken(short token)
  {
    if (curToken != token)
      return false;
    skipToken();
    return true;
  }
    
  final boolean optionalToken(short t1, short t2)
  {
    if (curToken != t1 && curToken != t2)
      return false;
    skipToken();
    return true;
  }

  /**
   * Skip to the next token and count the newlines before it.
   */
  void skipToken()
  {
    if (flag_frozenlexer)
      internalError();

    // The previous token's end offset must be read before lex() advances the lexer.
    int oldEnd = lexer.getEndOffset();
    curToken = (short)lexer.lex();
    int curStart = lexer.getStartOffset();
    newlineCount = 0;
    if (lineMap != null)
    {
      int newLine = lineMap.getLineFromOffset(curStart);
      int lines;
      if (flag_firstSkipToken)
      {
        // Calculate number of lines expected before (although there may actually be none)
        lines = newLine + 1;
      }
      else
      {
        if (oldEnd >= 0)
        {
          int oldLine = lineMap.getLineFromOffset( oldEnd );
          lines = newLine - oldLine;
        }
        else
        {
          lines = 0;
        }
      }
      if (lines < 127)
        newlineCount = (byte)lines;
      else
        newlineCount = 127;
    }
    flag_firstSkipToken = false;
  }
    
  /**
   * Peek at the token following the current one.
   */
  final int lookaheadToken()
  {
    if (flag_frozenlexer)
      internalError();

    // we set the current token in the token stream to the
    // last taken, set tokenstart to the end of that token
    // then we call lex to get the next token
    lookahead.setTokenIndex(lexer.getTokenIndex());
    // The first lex() re-reads the token at the shared index, so the second returns the one after
    // it; comments are skipped because lookahead was set to skip them.
    lookahead.lex();
    return lookahead.lex();
  }

  /**
   * Returns the next count tokens after the current one without moving the main lexer; a count of
   * 0 yields an empty array.
   */
  final int[] lookaheadTokens(int count)
  {
    if (flag_frozenlexer)
      internalError();

    // we set the current token in the token stream to the
    // last taken, set tokenstart to the end of that token
    // then we call lex to get the next token
    lookahead.setTokenIndex(lexer.getTokenIndex());
    lookahead.lex();
    int[] lookaheadTokens = new int[count];
    for (int x = 0; x < count;x++)
    {
      lookaheadTokens[x] = lookahead.lex();
    }
    return lookaheadTokens;
  }

  /**
   * If the token index has not changed, then this is an infinite parsing
   * loop.
   */
  final boolean prevent_infinite(int tokIndex)
  {
    int curIndex = lexer.getTokenIndex();
    if (tokIndex != curIndex)
    {
      return true;
    }
    errorUnexpected();
    return false;
  }

    
  // implemented by subclasses
  abstract void notImplementedYet(String msg);
  abstract void internalError();

  // implemented by subclasses
  abstract void error(int code);

  abstract void errorExpecting(short expected);

  abstract void errorExpecting(short exp1, short exp2);

  final void errorUnexpected()
  {
    // Reports error 29 and then always consumes a token, so loops guarded by prevent_infinite
    // advance even on bad input.
    error(29);
    // Guarantee forward progress in error situations
    skipToken();
  }
    
  // Decides whether the tokens should be lexed as 1.5 or 1.4, based on how
  // "enum" is used.
    private static boolean shouldUse15(TokenArray array)
    {
      int tokenCount = array.tokenCount;
      for (int x = 0;x < tokenCount;x++)
      {
        if (array.tokenValues[x] == 145)
        {
          // Does this look like a 1.5-style "enum" keyword?
          if (x > 0)
          {
            short prev = array.tokenValues[x-1];
            if (mod(prev) != 0)
            {
              return true;
            }
          }

          if (x < tokenCount - 1)
          {
            short next = array.tokenValues[x+1];

            // These following tokens mean that it's definitely 1.5
            if (next == 4 || next == 49)
            {
              return true;
            }

            // Followed by another operator or token 119, assume it's 1.4.
            if (op(next) || next == 119)
              return false;
          }
        }
      }

      // Default to 1.5.
      return true;
    }
}
