/*
 * Turns characters from the text buffer into integer token codes, one token per call to lex, for
 * the Java version chosen at construction. lex reads from the superclass's current position and
 * skips whitespace. It classifies most characters below 256 through a static lookup table that
 * packs flags and token codes into one int, and sends the rest through a switch of multi-character
 * operators, literals, comments and SQLJ blocks. After each call, the token code and its start and
 * end offsets stay in fields that getToken, getStartOffset and getEndOffset return. Identifiers
 * are checked against one of three static keyword tables, picked by JDK version.
 */
package oracle.javatools.parser.java.v2.scanner;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.AbstractLexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.JavaTokens;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.util.KeywordTable;

/**
 * Java lexical scanner.
 *
 */
public class JavaLexer
  extends FastLexer
  implements JavaTokens,
             LexerToken
{
  /**
   * Uses the highest JdkVersion, so the newest keyword table and the "->", "::", binary and
   * underscore forms are all on.
   */
  public JavaLexer()
  {
    this(JdkVersion.getMaxVersion());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public JavaLexer(byte j2se)
  {
    // Maps the byte code to a JdkVersion through JdkVersion.getJdkVersion, then runs the
    // JdkVersion constructor.
    this(JdkVersion.getJdkVersion(j2se));
  }

  public JavaLexer(JdkVersion jdkVersion)
  {
    this.jdkVersion = jdkVersion;
    // Comments are returned as tokens by default rather than dropped.
    setSkipComments(false);
    recognizeSQLJ = true;
    // The buffer starts as null, so setTextBuffer must supply one before lex is called; lex reads
    // textBuffer with no null check.
    setTextBuffer(null);
    setPosition(0);
    // JDK 1.1 to 1.3 use the smallest keyword table and 1.4 the middle one; every later version
    // falls to the default, the full table.
    switch (jdkVersion)
    {
      case JDK_1_1:
      case JDK_1_2:
      case JDK_1_3:
        keywordTable = keyword13Table;
        break;
      case JDK_1_4:
        keywordTable = keyword14Table;
        break;
      default:
        keywordTable = keyword15Table;
        break;
    }
  }


  /**
   * Set the current position, which is where the next token scan will start
   * @param offset The offset to start scanning at
   */
  public void setPosition(int offset)
  {
    super.setPosition(offset);
    // Setting -1 makes getToken and the offset getters report no token until the next lex call.
    lastToken   = -1;
    startOffset = -1;
    endOffset   = -1;
  }

  /**
   * Enable or disable SQLJ recognition
   */
  @Deprecated
  public void setRecognizeSQLJ(boolean recognizeSQLJ)
  {
    this.recognizeSQLJ = recognizeSQLJ;
  }


  /**
   * Determine if the given token is a comment token
   * @param tk The token to look at for a comment token
   * @return true if the token is one of the comment types,
   * or false if not
   */
  protected boolean isComment(int tk)
  {
    switch(tk)
    {
      case 24:
      case 25:
      case 26:
        return true;
      default:
        return false;
    }
  }


  /**
   * @return the last token scanned
   */
  public int getToken()
  {
    return lastToken;
  }

  /**
   * @return Start offset of last scanned token
   */
  public int getStartOffset()
  {
    return startOffset;
  }

  /**
   * @return End offset of last scanned token
   */
  public int getEndOffset()
  {
    return endOffset;
  }

  /**
   * Lex the next token
   * @return The next token type.  This should be one of the TK_* token
   * types defined in the JavaTokens interface.  When no tokens remain,
   * TK_EOF is returned.  Additional lexical
   * information about the token can be obtained by calling other
   * inquiry methods defined by this interface.
   */
  public int lex()
  {
    return lex(null);
  }



  /**
   * Lex the next token
   * @return The next token type.  This should be one of the TK_* token
   * types defined in the JavaTokens interface.  When no tokens remain,
   * TK_EOF is returned.  Additional lexical
   * information about the token can be obtained by calling other
   * inquiry methods defined by this interface.
   */
  public int lex(LexerToken lexedToken)
  {
    // Stays 0 if the buffer runs out during whitespace or skipped comments, so that case reports
    // end of input.
    lastToken = TK_EOF;
    try
    {
      loop:
      while (true)
      {
        // Reset on every pass, so the offsets of a token never include the whitespace or skipped
        // comments before it.
        startOffset = currentPos;
        char c = textBuffer.getChar(currentPos++);
        // Characters below 256 are first tried against the lookup table; a char whose entry has
        // none of these flags falls through to the switch below.
        if (c < 256)
        {
          int lookupValue = lookupTable[c];
          if ((lookupValue & FL_WHITESPACE) != 0)
          {
            continue;
          }
          else if ((lookupValue & FL_ID_START) != 0)
          {
            handleIdentifier( c );
            break;
          }
          else if ((lookupValue & FL_SIMPLE_OP) != 0)
          {
            // Single-character operators carry their token code in the low 12 bits of the table
            // entry.
            lastToken = (short)(lookupValue & MASK_TK);
            break;
          }
          else if ((lookupValue & FL_COMP_EQ_OP) != 0)
          {
            lastToken = (short)(lookupValue & MASK_TK);
            // A following '=' selects the second code packed above bit 12; for '!' the entry holds
            // 53 and 65, so "!" gives 53 and "!=" gives 65 with one extra char consumed.
            if (textBuffer.getChar(currentPos) == '=')
            {
              lastToken = (short)((lookupValue >> 12) & MASK_TK);
              ++currentPos;
            }
            break;
          }
          else if ((lookupValue & FL_DIGIT) != 0)
          {
            // Only digits 1 to 9 carry FL_DIGIT, so a leading '0' goes to the switch, where hex,
            // binary and suffix forms are handled.
            lastToken = 8;
            handleDecimal( c );
            break;
          }
        }
        // Characters that need lookahead, and characters of 256 or more, are decided here.
        switch (c)
        {
          case '"':
            lastToken = 14;
            // The token keeps code 14 even if the literal is unterminated; the scan stops at a
            // line break or at the end of the buffer.
            skipStringLiteral();
            break loop;
          case '\'':
            lastToken = 13;
            skipCharacterLiteral();
            break loop;
          // Longest match wins: "+" gives 67, "++" gives 48 and "+=" gives 68.
          case '+':
            lastToken = 67;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              case '+':
                lastToken = 48;
                ++currentPos;
                break;
              case '=':
                lastToken = 68;
                ++currentPos;
                break;
            }
            break loop;
          case '-':
            lastToken = 59;
            c = textBuffer.getChar(currentPos);
            switch (c)
            {
              case '-':
                lastToken = 40;
                ++currentPos;
                break;
              case '=':
                lastToken = 60;
                ++currentPos;
                break;
              case '>':
                // Before JDK 8, "->" lexes as "-" alone and the '>' starts the next token.
                if (jdkVersion.isJdk8OrAbove())
                {
                  lastToken = 82;
                  ++currentPos;
                }
                break;
            }
            break loop;
          case '/':
            lastToken = 41;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              // Token 25 covers the whole block comment; the extra increment steps past the '*'.
              case '*':
                lastToken = 25;
                ++currentPos;
                skipMultiLineComment();
                if (textBuffer.getChar(startOffset + 2) == '*')
                {
                  lastToken = 26;
                }
                // A skipped comment restarts the outer loop, which resets startOffset, so the
                // caller gets the next real token.
                if (skipComments)
                {
                  lastToken = TK_EOF;
                  continue;
                }
                break;
              case '/':
                lastToken = 24;
                ++currentPos;
                skipLineComment();
                if (skipComments)
                {
                  lastToken = TK_EOF;
                  continue;
                }
                break;
              case '=':
                lastToken = 42;
                ++currentPos;
                break;
            }
            break loop;
          case '.':
            lastToken = 43;
            c = textBuffer.getChar(currentPos);
            // ".5" is a floating literal: the digit is consumed and skipFloatLiteral sets the
            // token to 11 and reads the rest.
            if (isDecimalDigit(c))
            {
              ++currentPos;
              skipFloatLiteral(false);
            }
            else if ((c == '.') && (textBuffer.getChar(currentPos + 1) == '.'))
            {
              lastToken = 80;
              currentPos += 2;
            }
            break loop;
          case '#':
            // "#sql" is an SQLJ clause only when it is followed by whitespace, '{' or '[', or by
            // nothing at all.
            if (recognizeSQLJ &&
                (textBuffer.getLength() - currentPos >= 3) &&
                (textBuffer.getChar(currentPos) == 's') &&
                (textBuffer.getChar(currentPos + 1) == 'q') &&
                (textBuffer.getChar(currentPos + 2) == 'l'))
            {
              // Consumes the whole "#sql" and its following character, then skips to the end of
              // the clause.
              if (textBuffer.getLength() - currentPos > 3)
              {
                c = textBuffer.getChar(currentPos + 3);
                if (Character.isWhitespace(c) ||
                    (c == '{') ||
                    (c == '['))
                {
                  lastToken = 6;
                  currentPos += 4;
                  skipSQLJStatement();
                  break loop;
                }
              }
              else // #sql is at the end of the buffer
              {
                // With exactly three characters after '#', "#sql" ends the buffer; the skip that
                // follows runs past the end and lands in the exception handler.
                lastToken = 6;
                currentPos += 3;
                skipSQLJStatement();
                break loop;
              }
            }
            // Leaves the switch but not the loop, so '#' reaches the identifier test below and,
            // failing it, gives -1.
            break;
          case ':':
            // Before JDK 8, "::" lexes as two separate ':' tokens of code 38.
            if (jdkVersion.isJdk8OrAbove() && textBuffer.getChar(currentPos) == ':')
            {
              lastToken = 81;
              ++currentPos;
            }
            else
            {
              lastToken = 38;
            }
            break loop;
          case '|':
            lastToken = 36;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              case '|':
                lastToken = 54;
                ++currentPos;
                break;
              case '=':
                lastToken = 66;
                ++currentPos;
                break;
            }
            break loop;
          case '&':
            lastToken = 34;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              case '&':
                lastToken = 52;
                ++currentPos;
                break;
              case '=':
                lastToken = 32;
                ++currentPos;
                break;
            }
            break loop;
          // Each further char extends the match: ">" 46, ">=" 45, ">>" 73, ">>=" 74, ">>>" 76,
          // ">>>=" 77.
          case '>':
            lastToken = 46;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              case '=':
                lastToken = 45;
                ++currentPos;
                break;
              case '>':
                lastToken = 73;
                ++currentPos;
                c = textBuffer.getChar(currentPos);
                switch(c)
                {
                  case '=':
                    lastToken = 74;
                    ++currentPos;
                    break;
                  case '>':
                    lastToken = 76;
                    ++currentPos;
                    c = textBuffer.getChar(currentPos);
                    if (c == '=')
                    {
                      lastToken = 77;
                      ++currentPos;
                    }
                    break;
                }
                break;
            }
            break loop;
          // "<" 58, "<=" 51, "<<" 56, "<<=" 57.
          case '<':
            lastToken = 58;
            c = textBuffer.getChar(currentPos);
            switch(c)
            {
              case '=':
                lastToken = 51;
                ++currentPos;
                break;
              case '<':
                lastToken = 56;
                ++currentPos;
                c = textBuffer.getChar(currentPos);
                if (c == '=')
                {
                  lastToken = 57;
                  ++currentPos;
                }
                break;
            }
            break loop;
          // A lone "0" stays token 8; the inner switches extend it into hex, binary, longer digit
          // runs, floats or suffixed forms.
          case '0':
            lastToken = 8;
            c = textBuffer.getChar(currentPos);
            switch (c)
            {
              case 'x':
              case 'X':
                ++currentPos;
                skipHexDigits();
                break loop;

              // Before JDK 7 an underscore ends the literal at "0"; from JDK 7 it joins the digit
              // run below.
              case '_':
                if (!jdkVersion.isJdk7OrAbove())
                {
                  break loop;
                }
                // fall through
              case '0':
              case '1':
              case '2':
              case '3':
              case '4':
              case '5':
              case '6':
              case '7':
              case '8':
              case '9':
                // Digits after a leading zero, 8 and 9 included, are consumed as one run; the
                // suffix switch then runs.
                ++currentPos;
                skipDecimalDigits();
                break;

              // Before JDK 7, "0b" is just "0" and the 'b' starts an identifier on the next call.
              case 'b':
              case 'B':
                if (jdkVersion.isJdk7OrAbove())
                {
                  ++currentPos;
                  skipBinaryDigits();
                }
                break loop;
            }
            // Same suffix handling as handleDecimal: "0L" gives 9, "0f" 10, "0d" 11, and "0." or
            // "0e" go on as floating literals.
            c = textBuffer.getChar(currentPos);
            switch (c)
            {
              case '.':
                ++currentPos;
                skipFloatLiteral(false);
                break;

              case 'e':
              case 'E':
                skipFloatLiteral(false);
                break;

              case 'l':
              case 'L':
                ++currentPos;
                lastToken = 9;
                break;

              case 'd':
              case 'D':
                ++currentPos;
                lastToken = 11;
                break;

              case 'f':
              case 'F':
                ++currentPos;
                lastToken = 10;
                break;
            }
            break loop;
        }
        // Reached for characters of 256 or more that no case matched, and for an unmatched '#'; a
        // non-identifier character gives -1 and a one-char token.
        if (!Character.isJavaIdentifierStart(c))
        {
          lastToken = -1;
        }
        else
        {
          handleIdentifier( c );
        }
        break;
      }
    }
    catch (IndexOutOfBoundsException e)
    {
      // An IndexOutOfBoundsException from a buffer read ends the scan here, with the position
      // clamped to the buffer length.
      currentPos = textBuffer.getLength();
      if (lastToken == TK_EOF)
      {
        startOffset = currentPos;
      }
      else if (lastToken == 4)
      {
        // handleIdentifier threw before its keyword lookup, so the hash is rebuilt over the whole
        // word; a keyword at the very end of the buffer is still found.
        int hash = 0;
        for (int i = startOffset; i < currentPos; ++i)
        {
          char c = textBuffer.getChar(i);
          hash = KeywordTable.computePartialHash( c, hash );
        }
        int keyword = keywordTable.lookupKeyword(textBuffer,
                                                 startOffset, currentPos,
                                                 hash);
        if (keyword != -1)
        {
          lastToken = (short)keyword;
        }
      }
      // An unterminated comment never reached the skip check in the loop, so it is turned into end
      // of input here.
      if (skipComments && isComment(lastToken))
      {
        lastToken   = TK_EOF;
        startOffset = currentPos;
      }
      else if ((lastToken == 25) &&
               (startOffset + 2 < currentPos) &&
               (textBuffer.getChar(startOffset + 2) == '*'))
      {
        lastToken = 26;
      }
    }

    // endOffset is one past the token's last char, so a token covers the half-open range
    // [startOffset, endOffset).
    endOffset = currentPos;

    // Copies the result into the caller's token when one is given; the code is returned either
    // way.
    return fillLexerToken( lexedToken );
  }


  /**
   * Backing up is not supported by this lexer.
   * @throws RuntimeException always
   */
  public void backup()
  {
    // Always throws; callers must rescan with setPosition instead.
    throw new RuntimeException("Operation not supported");
  }


  /**
   * Reads the rest of an identifier whose first char c was already consumed, building the keyword
   * hash one char at a time; table-backed checks run while chars stay below 256.
   */
  private void handleIdentifier(char c)
  {
    lastToken = 4;
    int hash = KeywordTable.computePartialHash( c, 0 );
    while (true)
    {
      c = textBuffer.getChar(currentPos);
      if ((c < 256) && ((lookupTable[c] & FL_ID_PART) != 0))
      {
        hash = KeywordTable.computePartialHash( c, hash );
        ++currentPos;
      }
      else
      {
        break;
      }
    }
    // A char of 256 or more ended the fast loop, so the rest of the word is read with
    // Character.isJavaIdentifierPart.
    if (c >= 256)
    {
      while (Character.isJavaIdentifierPart(c = textBuffer.getChar(currentPos)))
      {
        hash = KeywordTable.computePartialHash( c, hash );
        ++currentPos;
      }
    }
    // Only words in this JDK version's table become keywords; with keyword13Table the words for
    // tokens 144 and 145 stay identifiers, code 4.
    int keyword = keywordTable.lookupKeyword(textBuffer, startOffset, currentPos, hash);
    if (keyword != -1)
    {
      lastToken = (short)keyword;
    }
  }


  /**
   * Runs after a nonzero first digit is consumed: "12" gives 8, "12L" 9, "12f" 10, "12d" 11, and
   * "12.5" or "12e3" go on through skipFloatLiteral.
   */
  private void handleDecimal(char c)
  {
    lastToken = 8;
    skipDecimalDigits();
    c = textBuffer.getChar(currentPos);
    switch (c)
    {
      case '.':
        ++currentPos;
        skipFloatLiteral(false);
        break;

      case 'e':
      case 'E':
        skipFloatLiteral(false);
        break;

      case 'l':
      case 'L':
        ++currentPos;
        lastToken = 9;
        break;

      case 'd':
      case 'D':
        ++currentPos;
        lastToken = 11;
        break;

      case 'f':
      case 'F':
        ++currentPos;
        lastToken = 10;
        break;
    }
  }

  /**
   * A backslash skips the following char, so \" does not end the literal.
   */
  private void skipStringLiteral()
  {
    while (true)
    {
      char c = textBuffer.getChar(currentPos++);
      switch(c)
      {
        case '"' :
          return;
        case '\\':
          currentPos++;
          break;
        case '\r':
        case '\n':
          --currentPos; // Don't skip the terminating character
          return;
      }
    }
  }


  /**
   * Same rules as skipStringLiteral, with a single quote as the closing char.
   */
  private void skipCharacterLiteral()
  {
    while (true)
    {
      char c = textBuffer.getChar(currentPos++);
      switch(c)
      {
        case '\'' :
          return ;
        case '\\':
          currentPos++;
          break;
        case '\r':
        case '\n':
          --currentPos; // Don't skip the terminating character
          return;
      }
    }
  }


  /**
   * Stops on CR or LF without consuming it, so the line break is left for the next scan.
   */
  private void skipLineComment()
  {
    while (true)
    {
      char c = textBuffer.getChar(currentPos);
      switch(c)
      {
        case '\r':
        case '\n':
          return;
      }
      ++currentPos;
    }
  }


  private void skipMultiLineComment()
  {
    ++currentPos;
    while (true)
    {
      char c = textBuffer.getChar(currentPos);
      switch(c)
      {
        case '*':
          c = textBuffer.getChar(currentPos + 1);
          if (c == '/')
          {
            ++currentPos;
            ++currentPos;
            return;
          }
          break;

        case '/':
          c = textBuffer.getChar(currentPos - 1);
          if (c == '*')
          {
            ++currentPos;
            return;
          }
          break;
      }
      // Step two characters at a time; the checks above find a closing
      // "*/" whichever of its two characters is visited.
      currentPos += 2;
    }
  }


  /**
   * Consumes an SQLJ clause up to the first ';' outside braces; for "{x; y};" the first ';' is at
   * depth 1 and is ignored, and the one after '}' ends the clause.
   */
  private void skipSQLJStatement()
  {
    int inBlock = 0;
    while (true)
    {
      char c = textBuffer.getChar(currentPos++);
      switch (c)
      {
        case '"':
        case '\'':
          // Everything up to the next matching quote is skipped, so braces and semicolons inside
          // quotes are not counted.
          char match = c;
          while ((c = textBuffer.getChar(currentPos++)) != match);
          break;

        case '-':
          c = textBuffer.getChar(currentPos);
          if (c == '-')
          {
            skipLineComment();
          }
          break;

        case '/':
          c = textBuffer.getChar(currentPos);
          if (c == '/')
          {
            skipLineComment();
          }
          else if (c == '*')
          {
            skipMultiLineComment();
          }
          break;

        case '{':
          ++inBlock;
          break;

        case '}':
          --inBlock;
          break;

        // A count at or below zero also covers stray '}' chars driving inBlock negative.
        case ';':
          if (inBlock <= 0)
          {
            return;
          }
          break;
      }
    }
  }


  /**
   * Sets 11, then reads the digits, an optional exponent and an optional suffix; for "1.5e-3f" it
   * reads "5", "e-3" and turns the token into 10 at the 'f'.
   */
  private void skipFloatLiteral(boolean hexadecimal)
  {
    lastToken = 11;
    char c = textBuffer.getChar(currentPos);
    // In hex mode 'd', 'e' and 'f' are hex digits and are eaten here, so only 'p' can start a hex
    // exponent.
    while ((isDecimalDigit(c) || (hexadecimal && isHexDigit(c))) ||
           ((c == '_') && jdkVersion.isJdk7OrAbove()))
    {
      ++currentPos;
      c = textBuffer.getChar(currentPos);
    }
    boolean acceptExponent = false;
    // 'e' starts an exponent only for decimal and 'p' only for hex; otherwise the char is left for
    // the suffix test.
    switch (c)
    {
      case 'e':
      case 'E':
        if (!hexadecimal)
        {
          acceptExponent = true;
        }
        break;

      case 'p':
      case 'P':
        if (hexadecimal)
        {
          acceptExponent = true;
        }
        break;
    }
    if (acceptExponent)
    {
      ++currentPos;
      c = textBuffer.getChar(currentPos);
      if ((c == '+') || (c == '-'))
      {
        ++currentPos;
        c = textBuffer.getChar(currentPos);
      }
      while (isDecimalDigit(c) || ((c == '_') && jdkVersion.isJdk7OrAbove()))
      {
        ++currentPos;
        c = textBuffer.getChar(currentPos);
      }
    }
    // 'f' sets 10 and falls through, so both suffixes are consumed; a 'd' suffix keeps the 11.
    switch (c)
    {
      case 'F':
      case 'f':
        lastToken = 10;
      case 'D':
      case 'd':
        ++currentPos;
        break;
    }
  }


  /**
   * Underscores count as digits only from JDK 7.
   */
  private void skipDecimalDigits()
  {
    while (true)
    {
      char c = textBuffer.getChar(currentPos);
      if (isDecimalDigit(c) ||
          ((c == '_') && jdkVersion.isJdk7OrAbove()))
      {
        ++currentPos;
      }
      else
      {
        break;
      }
    }
  }


  /**
   * Called with currentPos past "0x"; "0x1F" stays 8, "0x1FL" gives 9, and a '.' or 'p' makes it a
   * hex floating literal.
   */
  private void skipHexDigits()
  {
    char c;
    while (true)
    {
      c = textBuffer.getChar(currentPos);
      if (isHexDigit(c) ||
          ((c == '_') && jdkVersion.isJdk7OrAbove()))
      {
        ++currentPos;
      }
      else
      {
        break;
      }
    }
    switch (c)
    {
      // The '.' is consumed and falls into the 'p' case, so "0x1.8p3" and "0x1p3" both reach
      // skipFloatLiteral(true).
      case '.':
        ++currentPos;
      case 'p':
      case 'P':
        skipFloatLiteral(true);
        break;

      case 'l':
      case 'L':
        lastToken = 9;
        ++currentPos;
        break;
    }
  }


  /**
   * Accepts 0, 1 and '_' after "0b"; a trailing 'L' gives 9 and any other char ends the literal.
   */
  private void skipBinaryDigits()
  {
    loop:
    while (true)
    {
      char c = textBuffer.getChar(currentPos);
      switch (c)
      {
        case '0':
        case '1':
        case '_':
          ++currentPos;
          continue;

        case 'l':
        case 'L':
          lastToken = 9;
          ++currentPos;
          // fall through

        default:
          break loop;
      }
    }
  }

  private int fillLexerToken(LexerToken lexedToken)
  {
    if (lexedToken == null)
    {
      return lastToken;
    }
    // A non-null token must be an AbstractLexer.DefaultLexerToken, or this cast throws
    // ClassCastException.
    AbstractLexer.DefaultLexerToken outToken = (AbstractLexer.DefaultLexerToken)lexedToken;
    outToken.setToken(lastToken);
    outToken.setStartOffset(startOffset);
    outToken.setEndOffset(endOffset);
    return lastToken;
  }


  public static boolean isDecimalDigit(char digit)
  {
    return ((('0' <= digit) && (digit <= '9')));
  }


  public static boolean isOctalDigit(char digit)
  {
    return ((('0' <= digit) && (digit <= '7')));
  }


  public static boolean isHexDigit(char digit)
  {
    if (('0' <= digit) && (digit <= '9')) return true;
    if (('a' <= digit) && (digit <= 'f')) return true;
    if (('A' <= digit) && (digit <= 'F')) return true;
    return false;
  }


  /**
   * Builds a case-sensitive table of the keyword codes from 96 up to but not including
   * KW_j2se_max, plus the duplicate words with their own codes.
   */
  private static KeywordTable initKeywordTable(short KW_j2se_max)
  {
    // Keyword tokens occupy the range 96..145
    if (KW_words.length != 50)
    {
      System.out.println("Warning: Keyword count mismatch");
    }
    if (DW_words.length != DW_values.length)
    {
      System.out.println("Warning: Duplicate word count mismatch");
    }
    int dupwordCount  = DW_words.length;
    // Sized for exactly the entries added: for a bound of 144 that is 48 keywords, 96 to 143, plus
    // the duplicate words.
    KeywordTable table =
      new KeywordTable(KW_j2se_max - 96 + dupwordCount);
    table.setCaseSensitivity( true );

    for (short kw = 96; kw < 146; ++kw)
    {
      // The bound drops the highest codes: 146 keeps all 50 words, 145 drops code 145 and 144
      // drops codes 144 and 145.
      if (kw < KW_j2se_max) table.addKeyword(KW_words[kw - 96], kw);
    }
    for (int i = 0; i < dupwordCount; ++i)
    {
      table.addKeyword(DW_words[i], DW_values[i]);
    }

    return table;
  }


  /**
   * Fills a 256-entry table of class flags from the Character methods, then overwrites the entries
   * of the operator characters.
   */
  private static int[] initLookupTable()
  {
    int[] table = new int[ 256 ];
    int count = table.length;
    for(char ch = 0; ch < count; ++ch)
    {
      int value = 0;
      if (Character.isWhitespace( ch ))
      {
        value |= FL_WHITESPACE;
      }
      if (Character.isJavaIdentifierStart( ch ))
      {
        value |= FL_ID_START;
      }
      if (Character.isJavaIdentifierPart( ch ))
      {
        value |= FL_ID_PART;
      }
      // '0' is left out so lex's switch handles zero-led literals.
      if (Character.isDigit( ch ) && (ch != '0'))
      {
        value |= FL_DIGIT;
      }
      if (value != 0)
      {
        table[ ch ] = value;
      }
    }
    // These calls assign whole entries, so an operator char carries only the operator flag and its
    // code.
    setSimpleOp( table, '@', 79 );
    setSimpleOp( table, '{', 49 );
    setSimpleOp( table, '}', 70 );
    setSimpleOp( table, '[', 50 );
    setSimpleOp( table, ']', 71 );
    setSimpleOp( table, '(', 55 );
    setSimpleOp( table, ')', 72 );
    setSimpleOp( table, ',', 39 );
    setSimpleOp( table, ';', 75 );
    setSimpleOp( table, '~', 35 );
    setSimpleOp( table, '?', 69 );
    // Each of these gives the code alone and the code followed by '='; '*' gives 63 or 64 for
    // "*=".
    setCompoundEqualsOp( table, '!', 53, 65 );
    setCompoundEqualsOp( table, '*', 63, 64 );
    setCompoundEqualsOp( table, '=', 33, 44 );
    setCompoundEqualsOp( table, '%', 61, 62 );
    setCompoundEqualsOp( table, '^', 37, 78 );

    return table;
  }



  private static void setSimpleOp(int[] table, int c, int tk)
  {
    table[c] = FL_SIMPLE_OP | (tk & MASK_TK);
  }


  private static void setCompoundEqualsOp(int[] table, int c, int tk,
                                          int tk_equals)
  {
    // The second code sits in bits 12 to 23, below the flags; lex reads it back with a shift of 12
    // and a mask of MASK_TK.
    table[c] = FL_COMP_EQ_OP | (tk & MASK_TK) | ((tk_equals & MASK_TK) << 12);
  }



  /**
   * Gives the same answer as Character.isJavaIdentifierStart, since the table bits come from it;
   * for chars below 256 it is a table read.
   */
  public static boolean isJavaIdentifierStart(char c)
  {
    if (c < 256)
    {
      return ((lookupTable[c] & FL_ID_START) != 0);
    }
    return Character.isJavaIdentifierStart(c);
  }


  public static boolean isJavaIdentifierPart(char c)
  {
    if (c < 256)
    {
      return ((lookupTable[c] & FL_ID_PART) != 0);
    }
    return Character.isJavaIdentifierPart(c);
  }

  /**
   * Chosen once in the constructor from jdkVersion and used by every identifier lookup.
   */
  private final KeywordTable keywordTable;

  private JdkVersion jdkVersion;
  private boolean    recognizeSQLJ;

  /**
   * Holds the code from the most recent lex call; -1 after setPosition or for an unrecognized
   * character.
   */
  private short lastToken;
  private int startOffset;
  private int endOffset;

  private static final int TK_EOF = 0;

  /**
   * Flags use bits 24 to 29 and do not overlap the two 12-bit token codes stored below them.
   */
  private static final int FL_WHITESPACE = 0x01000000;
  private static final int FL_ID_START   = 0x02000000;
  private static final int FL_ID_PART    = 0x04000000;
  private static final int FL_SIMPLE_OP  = 0x08000000;
  private static final int FL_DIGIT      = 0x10000000;
  private static final int FL_COMP_EQ_OP = 0x20000000;
  /**
   * Token codes stored in the table must fit in 12 bits, 0 to 4095.
   */
  private static final int MASK_TK       = 0x00000FFF;

  /**
   * Shared by all instances and built at class initialization.
   */
  @CodeSharingSafe(value="StaticField")
  private static final int[] lookupTable = initLookupTable();

  /**
   * The three tables differ only in their upper bound, so newer tables add the top keyword codes.
   */
  @CodeSharingSafe(value="StaticField")
  public static final KeywordTable keyword13Table = initKeywordTable((short) 144);
  @CodeSharingSafe(value="StaticField")
  public static final KeywordTable keyword14Table = initKeywordTable((short) 145);
  @CodeSharingSafe(value="StaticField")
  public static final KeywordTable keyword15Table = initKeywordTable((short) 146);
}
