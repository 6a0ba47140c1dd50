/*
 * Turns a character stream, read one character at a time through the abstract nextChar(), into CSS
 * tokens identified by integer type codes. A caller primes the reader with reset() or
 * setPosition() and then calls next() repeatedly. next() clears the per-token state, lets
 * nextToken() dispatch on the lookahead character, and turns the reading position into start and
 * end offsets with endGap(). The string, number, unit, identifier and escape scanners all share
 * the fields current, position, type, errorMessage and blankCharacters. Subclasses choose, through
 * returnCompleteToken() and returnErrorToken(), whether offsets include delimiters and whether
 * errors are thrown.
 */
package oracle.javatools.parser.css;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Base class for a tokenizer of CSS2 and CSS3.
 *
 */
abstract class CSSTokenizer
{
  public void reset()
  {
    setPosition(0, 1, 0);
  }

  /**
   * Moves the cursor to an arbitrary offset and primes current with the character there. Line and
   * column are stored as given, not recomputed, so the caller must pass values that match
   * newPosition. start is zeroed and end set to newPosition until the next token is scanned. An
   * IOException from the reader is rethrown as ParseException.
   */
  public void setPosition(final int newPosition, final int newLine, final int newColumn)
  {
    try
    {
      start = 0;
      end = newPosition;
      position = newPosition;
      column = newColumn;
      line = newLine;
      // The same value next() presets before each scan, so getType() reports it until a token has
      // been read.
      type = 13;
      // Reads the character at newPosition. From here on position is one past current, which is
      // the relation that start = position - 1 in next() depends on.
      setCurrentChar(nextChar());
    }
    catch (IOException e)
    {
      throw new ParseException(e);
    }
  }

  /**
   * This class sets line and column only in setPosition(); scanning tokens here does not change
   * them.
   */
  public int getLine()
  {
    return line;
  }

  public int getColumn()
  {
    return column;
  }

  /**
   * Offsets of the last token as computed by next(). Whether they include quotes, '#', '@',
   * comment markers or unit letters depends on returnCompleteToken().
   */
  public int getStart()
  {
    return start;
  }

  public int getEnd()
  {
    return end;
  }

  /**
   * Type code of the last token; -1 after an error that was returned rather than thrown.
   */
  public int getType()
  {
    return type;
  }

  /**
   * errorMessage is not cleared by later successful scans, so it only describes the last token
   * when getType() is -1.
   */
  public String getErrorMessage()
  {
    return errorMessage;
  }

  /**
   * Skips the rest of an at-rule without tokenizing it. It stops at ';' or end of input, or, when
   * a '{' comes first, at the '}' that closes it, counting nested braces. It inspects current
   * after each nextChar() call without assigning the return value, so it relies on nextChar()
   * updating current. end is set to position, one past the ';' or '}' left in current; that
   * character is not consumed.
   */
  public void scanAtRule() throws ParseException
  {
    try
    {
      done : 
        do
      {
        switch (current)
        {
          case -1:
          case ';':
            // The ';' stays in current, so a following next() returns it as its own token.
            end = position;
            break done;
          case '{':
          {
            // Counts open braces, starting at 1 for the '{' already in current. Example: "{a{b}c}"
            // moves the count 1, 2, 1, 0 and stops on the final '}'.
            int brackets = 1;
            while (true)
            {
              nextChar();
              switch (current)
              {
                // An unterminated block ends the scan at end of input without any error.
                case -1:
                  end = position;
                  break done;
                case '{':
                  brackets++;
                  break;
                case '}':
                  brackets--;
                  if (brackets <= 0)
                  {
                    end = position;
                    break done;
                  }
              }
            }
          }
          default:
            // Every other character is skipped, including a '}' seen before any '{'.
            nextChar();
        }


      } while (true);
    } // end of try block
    catch (IOException e)
    {
      throw new ParseException(e);
    }
  }

  /**
   * Advances until current equals either given character or input ends, without consuming the stop
   * character. The return value is current, so -1 tells the caller neither character was found.
   * Passing the same character twice searches for that one alone.
   */
  public int scanTillOneOf(char firstChar, char secondChar) throws ParseException
  {
    try
    {
      done : 
        do
      {
        switch (current)
        {
          case -1:
            break done;
          default:
          {
            // Tested before advancing, so a stop character already in current ends the scan at
            // once with nothing skipped.
            if ((firstChar == current) || (secondChar == current))
            {
              break done;
            }
            nextChar();
          }
        }


      } while (true);
    } // end of try block
    catch (IOException e)
    {
      throw new ParseException(e);
    }
    // Scan complete.  Set the ending position to match the current position.
    end = position;
    return current;
  }

  /**
   * Consumes exactly one character, wrapping the reader's IOException as ParseException like the
   * other public scanners.
   */
  public void moveForwardOneChar() throws ParseException
  {
    try
    {
      nextChar();
    }
    catch (IOException ioe)
    {
      throw new ParseException(ioe);
    }
  }

  /**
   * Marks the character now in current as the token start, using the one-past relation between
   * position and current.
   */
  public void setStartStringToCurrent()
  {
    start = position - 1;
  }

  /**
    * Scans and returns token type.
    *
    * @return The type of token that was banged up against.
    */
  public int next() throws ParseException
  {
    // Reset per token: only the url( branch of nextToken() adds to blankCharacters, and endGap()
    // subtracts whatever is left, so a stale count would shorten the next token.
    blankCharacters = 0;
    // start defaults to the index of current, the token's first character; scanners that hide a
    // leading delimiter overwrite it when returnCompleteToken() is false.
    start = position - 1;
    // type is preset because Ident() and escape() assign it only on success or on error; callers
    // compare type against -1 and 20 after calling them.
    type = 13;
    nextToken();
    // position is one past the lookahead, so endGap() removes at least that character plus any
    // hidden suffix. Example: "12px;" with returnCompleteToken() false gives start 0, current ';'
    // at index 4, position 5, type 46, gap 1 + 2 = 3 and end 2, so the token covers only "12".
    end = position - endGap();
    // A -1 type is thrown, with the line and column, only when the subclass declines error tokens;
    // otherwise it is returned and errorMessage explains it.
    if ((!returnErrorToken()) && (type == -1))
    {
      throw new ParseException(errorMessage, line, column);
    }
    return type;
  }

  /**
   * Computes how many characters to subtract from position to get the token's end. The base is 1
   * for the unconsumed lookahead, or 0 at end of input where none was read. When
   * returnCompleteToken() is false, the trailing text the token should not show is also removed: a
   * comment's closing star and slash (18), a string's closing quote (19), a function's '(' (52),
   * unit letters of the matched dimension types, and the url( count in blankCharacters.
   */
  protected int endGap()
  {
    int result = ((current == -1) ? 0 : 1);
    if (returnCompleteToken())
    {
      return result;
    }
    switch (type)
    {
      case 18:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 44:
      case 45:
      case 46:
      case 64:
      case 70:
      case 71:
      case 74:
      case 75:
      case 76:
        // Two-letter suffixes: ex, em, cm, mm, in, ms, hz, pc, pt, px, fr, vw, vh, st, ch and db,
        // plus the two closing characters of a comment.
        result += 2;
        break;
      case 42:
      case 43:
      case 19:
      case 52:
        // One character: '%' (42), the single-letter s unit (43), a string's closing quote (19) or
        // a function's '(' (52).
        result++;
        break;
      case 47:
      case 48:
      case 50:
      case 65:
      case 77:
        // Three letters: deg, rad, khz, dpi and rem. Example: "90deg)" ends with current ')' at
        // index 5, position 6, gap 1 + 3 = 4 and end 2, covering "90".
        result += 3;
        break;
      case 49:
      case 66:
      case 67:
      case 72:
      case 73:
      case 80:
        // Four letters: grad, dpcm, dppx, vmin, turn and vmax.
        result += 4;
        break;
    }
    // Added even for types outside the switch; only the url( branch sets it, for the ')' and any
    // blanks before it.
    result += blankCharacters;
    return result;
  }

  protected final void setCurrentChar(int current)
  {
    // Storing a character through this overload clears the escaped flag.
    setCurrentChar(current, false);
  }

  protected final void setCurrentChar(final int current, final boolean escaped)
  {
    // Ident() reads the flag to let an escaped character start an identifier, so it is stored
    // together with current.
    this.current = current;
    _currentCharIsEscaped = escaped;    
  }

  protected final boolean isCurrentCharEscaped()
  {
    return _currentCharIsEscaped;
  }

  protected final void setCurrentCharEscaped(final boolean currentCharIsEscaped)
  {
    // Changes only the flag, leaving current as it is.
    _currentCharIsEscaped = currentCharIsEscaped;    
  }
  
  /**
   * Return the current character that we are looking at
   * @return -1 for EOF, otherwise a character.
   */
  protected int getCurrentChar()
  {
    return current;
  }

  /**
    * Scans for the next token and fills in type and error message.
    */
  protected void nextToken() throws ParseException
  {
    try
    {
      // Dispatches on the lookahead left by the previous scan. Each case consumes its whole token
      // and leaves the following character in current. Cases that return have set type; the
      // backslash case and characters with no case of their own fall out of the switch to the
      // identifier scan below.
      switch (current)
      {
        /* Skip whitespace. */
        case ' ':  // fall through
        case '\t': // fall through
        case '\f': // fall through
        case '\r': // fall through
        case '\n':
          // A run of the listed blank characters becomes one token of type 17; the loop continues
          // while TokenizerUtil.isCSSSpace accepts the character.
          do
          {
            nextChar();
          }
          while (TokenizerUtil.isCSSSpace((char)current));
          type = 17;
          return;
        case -1:
          // End of input gives type 0 without advancing, so further next() calls keep returning 0
          // until the position is reset.
          type = 0;
          return;
      case '!':
      {
        /* !important */
        do
        {
          // Blanks are allowed between '!' and the keyword; the end-of-input test keeps (char)-1
          // away from isCSSSpace.
          nextChar();
        }
        while ((current!=-1) && (TokenizerUtil.isCSSSpace((char)current)));
        // The && chain reads one character per matched letter and stops at the first mismatch,
        // leaving current on the offending character. Matching is case-insensitive, so "!
        // IMPORTANT" also gives type 23.
        if (   isEqualIgnoreCase(current, 'i') && isEqualIgnoreCase(nextChar() ,'m')
            && isEqualIgnoreCase(nextChar(),'p') && isEqualIgnoreCase(nextChar(),'o')
            && isEqualIgnoreCase(nextChar(),'r') && isEqualIgnoreCase(nextChar(),'t')
            && isEqualIgnoreCase(nextChar(),'a') && isEqualIgnoreCase(nextChar(),'n')
            && isEqualIgnoreCase(nextChar(),'t')
           )
        {
          nextChar();
          type = 23;
          return;
        }
        // Running out of input and meeting a wrong letter get different messages.
        if (current == -1)
        {
          type = -1;
          errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
          return;
        }

        type = -1;
        errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR",
                              "!important");
        return;
      }
        case '"':
          // string2() handles double quotes and string1() single quotes; each returns 19, or -1
          // with errorMessage set, and the result becomes the token type.
          type = string2();
          return;
        case '\'':
          type = string1();
          return;
        case '(':
          nextChar();
          type = 14;
          return;
        case ')':
          nextChar();
          type = 15;
          return;
        /* , and :: and :*/
        case ',':
          nextChar();
          type = 6;
          return;
        case ':':
        {
          // The test consumes the first ':'; a second colon makes a two-character token (63),
          // otherwise the single colon gives 16 with current already past it.
          if (nextChar() == ':')
          {
            nextChar();
            type = 63;
            return;
          }
          else
          {
            type = 16;
            return;
          }
        }
        case ';':
          nextChar();
          type = 8;
          return;
        case '[':
          nextChar();
          type = 11;
          return;
        case '\\':
        {
          // Skips the backslash. escape(false) validates the escape without its final advance, and
          // the identifier scan after the switch continues from whatever character it left in
          // current.
          nextChar();
          escape(false);
          if (type == -1)
          {
            return;
          }
          // Fall through to processing the next token.
          break;
        }
        /* ] and ^ and ^= and $ and $= */
        case ']':
        {
          nextChar();
          type = 12;
          return;
        }
        case '^':
        {
          nextChar();
          if (current == '=')
          {
            nextChar();
            type = 58;
            return;
          }
          type = 61;
          return;
        }
        case '$':
        {
          nextChar();
          if (current == '=')
          {
            nextChar();
            type = 59;
            return;
          }
          type = 62;
          return;
        }
        case '{':
          nextChar();
          type = 1;
          return;
        case '|':
        {
          nextChar();
          if ('=' == current)
          {
            nextChar();
            type = 25;
            return;
          }
          else
          {
            type = 56;
            return;
          }
        }
        case '}':
          nextChar();
          type = 2;
          return;
        /* ~ and ~=  */
        case '~':
        {
          nextChar();
          if ('=' == current)
          {
            nextChar();
            type = 26;
            return;
          }
          else
          {
            type = 60;
            return;
          }
        }
        case '=':
          nextChar();
          type = 3;
          return;
        case '*':
        {
          nextChar();
          if (current == '=')
          {
            nextChar();
            type = 57;
            return;
          }
          // A '*' not followed by '=' gets type 13, the same value next() presets.
          type = 13;
          return;
        }
        case '+':
          nextChar();
          type = 4;
          return;
        case '>':
          nextChar();
          type = 9;
          return;
        case '<':  //  <!--
        {
          // Only the full "<!--" sequence (type 21) is accepted; any other character after '<' is
          // an error.
          nextChar();
          if (current != '!')
          {
            type = -1;
            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", "!");
            return;
          }
          nextChar();
          if (current == '-')
          {
            nextChar();
            if (current == '-')
            {
              nextChar();
              type = 21;
              return;
            }
          }
          // Reached when "<!" is followed by anything but "--", including a single '-'.
          type = -1;
          errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", "-");
          return;
        }
        case '-':
        {
          // Ident() consumes this '-' and, when a name-start or escaped character follows, the
          // whole identifier, setting type 20.
          Ident();
          if (type==-1)
          {
            return;
          }
          // "-name(" becomes a function token (52) with the '(' consumed, the same rule the
          // default identifier path applies.
          if (type==20)
          {
            if (current=='(')
            {
              nextChar();
              type=52;
            }
            return;
          }
          // Ident() found no identifier after the first '-', which it has already consumed: a lone
          // minus gives 5, and only a following "->" completes "-->" as type 22.
          if (current!='-')
          {
            type=5;
            return;
          }
          nextChar();
          if (current!='>')
          {
            type=-1;
            errorMessage=format("MSG_EXPECTING_INSTEAD_OF_CHAR",">");
            return;
          }
          nextChar();
          type=22;
          return;
        }
        case '.':
        {
          // The dot is consumed by this test. A digit after it starts a number such as ".5";
          // dotNumber() treats it as a non-integer, so a bare value gets 54 rather than 24.
          switch (nextChar())
          {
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
            {
              type = dotNumber();
              return;
            }
            default:
            {
              // A dot not followed by a digit is a type 7 token by itself.
              type = 7;
              return;
            }
          }
        }
        /* / and comments */
        case '/':
        {
          nextChar();
          // A slash not followed by '*' is a type 10 token; current is then the character after
          // the slash.
          if (current != '*')
          {
            type = 10;
            return;
          }
          nextChar();
          if (!returnCompleteToken())
          {
            start = position - 1;
          }
          done : 
            do
          {
            // Only a star can end the comment; end of input is routed into the same branch so both
            // leave the loop through the test below.
            switch (current)
            {
              case -1:
              case '*':
                do
                {
                  nextChar();
                }
                while ((current != -1) && (current == '*'));
                if ((current == -1) || (current == '/'))
                {
                  break done;
                }
                // A star run followed by anything but '/' is ordinary comment text, and scanning
                // resumes on that character.
                break; // while
              default:
                nextChar();
            }

          } while (true);
          // An unterminated comment is an error, not a comment token.
          if (current == -1)
          {
            type = -1;
            errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
            return;
          }
          // Consumes the closing '/'.
          nextChar();
          type = 18;
          return;
        }
        /* numbers */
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
        {
          // number() consumes the digits, an optional fraction and any unit, and returns the token
          // type.
          type = number();
          return;
        }
        /* @ etc.*/
        case '@':
        {
          // The character after '@' decides which known at-keyword, if any, is tried letter by
          // letter.
          nextChar();
          switch (current)
            {
            case '-':
              // Incomplete tokens start after the '@'; every branch below repeats this adjustment.
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              // The dash form needs a name-start character after '-', otherwise it is an error; on
              // success the generic name loop below reads the rest.
              if (!TokenizerUtil.isCSSIdentifierNMStartCharacter((char)nextChar()))
              {
                type = -1;
                errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR",
                                      getBundle().getString("IDENTIFIER"));
                return;
              }
              break;
            case 'c': case 'C':
              if(!returnCompleteToken())
                {
                  start=  position - 1;
                }
              // The second letter separates the two keywords that start with 'c'; keeping it in
              // count lets both branches test it after a single read.
              int count = nextChar();
              if (isEqualIgnoreCase(count,'h'))
              {
                // As with every keyword match here, success returns as soon as the last letter
                // matches and one more character is read; the following character is not examined.
                // A mismatch breaks to the generic at-keyword scan with current on the mismatched
                // character.
                if (   isEqualIgnoreCase(nextChar(), 'a')&& isEqualIgnoreCase(nextChar(),'r')
                    && isEqualIgnoreCase(nextChar(), 's')&& isEqualIgnoreCase(nextChar(),'e')
                    && isEqualIgnoreCase(nextChar(), 't')
                   )
                {
                  nextChar();
                  type= 30;
                  return;
                }
              }
              else if (   isEqualIgnoreCase(count,'o') && isEqualIgnoreCase(nextChar(),'u')
                       && isEqualIgnoreCase(nextChar(),'n')&& isEqualIgnoreCase(nextChar(),'t')
                       && isEqualIgnoreCase(nextChar(),'e')&& isEqualIgnoreCase(nextChar(),'r')
                       && isEqualIgnoreCase(nextChar(),'-')&& isEqualIgnoreCase(nextChar(),'s')
                       && isEqualIgnoreCase(nextChar(),'t')&& isEqualIgnoreCase(nextChar(),'y')
                       && isEqualIgnoreCase(nextChar(),'l')&& isEqualIgnoreCase(nextChar(),'e')
                      )
              {
                nextChar();
                type = 69;
                return;
              }
              break;
            case 'f': case 'F':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (   isEqualIgnoreCase(nextChar(),'o')&& isEqualIgnoreCase(nextChar(),'n')
                  && isEqualIgnoreCase(nextChar(),'t')&& isEqualIgnoreCase(nextChar(),'-')
                  && isEqualIgnoreCase(nextChar(),'f')&& isEqualIgnoreCase(nextChar(),'a')
                  && isEqualIgnoreCase(nextChar(),'c')&& isEqualIgnoreCase(nextChar(),'e')
                 )
              {
                nextChar();
                type = 31;
                return;
              }
              break;
            case 'i': case 'I':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (   isEqualIgnoreCase(nextChar(), 'm') && isEqualIgnoreCase(nextChar(), 'p')
                  && isEqualIgnoreCase(nextChar(), 'o') && isEqualIgnoreCase(nextChar(), 'r')
                  && isEqualIgnoreCase(nextChar(), 't')
                 )
              {
                nextChar();
                type = 28;
                return;
              }
              break;
            case 'm': case 'M':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (   isEqualIgnoreCase(nextChar(), 'e') && isEqualIgnoreCase(nextChar(), 'd')
                  && isEqualIgnoreCase(nextChar(), 'i') && isEqualIgnoreCase(nextChar(), 'a')
                 )
              {
                nextChar();
                type = 32;
                return;
              }
              break;
            case 'n': case 'N':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (   isEqualIgnoreCase(nextChar(), 'a')&& isEqualIgnoreCase(nextChar(), 'm')
                  && isEqualIgnoreCase(nextChar(), 'e')&& isEqualIgnoreCase(nextChar(), 's')
                  && isEqualIgnoreCase(nextChar(), 'p')&& isEqualIgnoreCase(nextChar(), 'a')
                  && isEqualIgnoreCase(nextChar(), 'c')&& isEqualIgnoreCase(nextChar(), 'e')
                 )
              {
                nextChar();
                type = 55;
                return;
              }
              break;
            case 'p': case 'P':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (   isEqualIgnoreCase(nextChar(), 'a')&& isEqualIgnoreCase(nextChar(), 'g')
                  && isEqualIgnoreCase(nextChar(), 'e')
                 )
              {
                nextChar();
                type = 33;
                return;
              }
              break;
            case 'r': case 'R':
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              if (isEqualIgnoreCase(nextChar(),'e') && isEqualIgnoreCase(nextChar(),'g')
                  && isEqualIgnoreCase(nextChar(),'i') && isEqualIgnoreCase(nextChar(),'o')
                  && isEqualIgnoreCase(nextChar(),'n')
                 )
              {
                nextChar();
                type = 68;
                return;
              }
              break;
            default:
              // Any other first letter must pass the name-start test; digits and blanks directly
              // after '@' are reported as a missing identifier.
              if (!TokenizerUtil.isCSSIdentifierNMStartCharacter((char)current))
              {
                type = -1;
                errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR",
                                      getBundle().getString("IDENTIFIER"));
                return;
              }
              if (!returnCompleteToken())
              {
                start = position - 1;
              }
              break;
          } // end switch
          // Reached after a partial keyword match, the dash form or any other name-start
          // character. A blank here ends the at-keyword at once with type 29.
          if (TokenizerUtil.isCSSSpace((char)current))
          {
            type = 29;
            return;
          }
          // Generic at-keyword: reads name characters, expanding escapes, until a non-name
          // character or end of input, and gives type 29 whatever the text. Example: "@foo "
          // returns 29 with current on the space.
          do
          {
            nextChar();
            // escape() advances past the escape itself, so the loop condition then checks the
            // character after it.
            if (current == '\\')
            {
              nextChar();
              escape();
              if (type == -1)
              {
                return;
              }
            }
          }
          while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current))
                 && !TokenizerUtil.isCSSSpace((char)current));
          type = 29;
          return;
        }
        /* #name */
        case '#':
        {
          nextChar();
          // The first character only has to pass isCSSNameCharacter, not the name-start test that
          // identifiers require.
          if (TokenizerUtil.isCSSNameCharacter((char)current))
          {
            // Incomplete tokens omit the '#'.
            if (!returnCompleteToken())
            {
              start = position - 1;
            }
            do
            {
              nextChar();
              if (current == '\\')
              {
                nextChar();
                escape();
                if (type == -1)
                {
                  return;
                }
              }
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            type = 27;
            return;
          }
          else
          {
            type = -1;
            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR",
                                  getBundle().getString("NAME"));
            return;
          }
        }
        case 'u': case 'U':
        {
          // Consumes the 'u'; the next character decides between a unicode range, url(...) and an
          // ordinary identifier.
          nextChar();
          switch (current)
          {
            case '+':
            {
              // range records whether any '?' appeared among the first characters; i counts
              // accepted characters, capped at six.
              boolean range=false;
              int i=0;
              for (nextChar();(i<6) && ((current=='?') || TokenizerUtil.isCSSHexadecimalCharacter((char)current));i++)
              {
                range=range || (current=='?');
                nextChar();
              }
              // "u+" followed by neither a hex digit nor '?' is an error.
              if (i==0)
              {
                type=-1;
                errorMessage=format("MSG_EXPECTING_INSTEAD_OF_CHAR",getBundle().getString("HEX"));
                return;
              }
              // A wildcard form such as "U+4??" ends the token here; no "-end" part is read after
              // it.
              if (range)
              {
                type = 53;
                return;
              }
              // An explicit end such as "U+0-7F" needs at least one hex digit after '-', then
              // reads up to five more; each unrolled step returns 53 as soon as a non-hex
              // character appears.
              if  (current=='-')
              {
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=-1;
                  errorMessage=format("MSG_EXPECTING_INSTEAD_OF_CHAR",getBundle().getString("HEX"));
                  return;
                }
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=53;
                  return;
                }
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=53;
                  return;
                }
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=53;
                  return;
                }
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=53;
                  return;
                }
                nextChar();
                if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
                {
                  type=53;
                  return;
                }
                nextChar();
                type=53;
                return;
              }
              // Start value only, such as "U+26".
              type=53;
              return;
            }
            case 'r': case 'R':
            {
              // "ur" and "url" are special only when followed by '('; otherwise the breaks below
              // lead to the identifier loop with the letters already consumed.
              nextChar();
              switch (current)
              {
                case 'l': case 'L':
                {
                  nextChar();
                  switch (current)
                  {
                    case '(':
                    {
                      // Blanks after "url(" are skipped and are not part of the token.
                      do
                      {
                        nextChar();
                      }
                      while ((current != -1) && (TokenizerUtil.isCSSSpace((char)current)));
                      switch (current)
                      {
                        case '\'':
                        {
                          // string1() sets start just inside the quote when tokens are incomplete.
                          type = string1();
                          if (type == -1)
                          {
                            return;
                          }
                          // Counts the closing quote and the ')' so endGap() can trim them; each
                          // blank before ')' adds one. Example: "url('a' )" ends with
                          // blankCharacters 3, trimming the quote, space and parenthesis and
                          // leaving just a.
                          blankCharacters += 2;
                          while ((current != -1) && (TokenizerUtil.isCSSSpace((char)current)))
                          {
                            blankCharacters++;
                            nextChar();
                          }
                          // The closing ')' is required; end of input and any other character get
                          // different messages.
                          if (current == -1)
                          {
                            type = -1;
                            errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
                            return;
                          }
                          if (current != ')')
                          {
                            type = -1;
                            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", ")");
                            return;
                          }
                          nextChar();
                          type = 51;
                          return;
                        }
                        case '"':
                        {
                          // Same handling as the single-quoted form, with string2() reading the
                          // double-quoted string.
                          type = string2();
                          if (type == -1)
                          {
                            return;
                          }
                          blankCharacters += 2;
                          while ((current != -1) && (TokenizerUtil.isCSSSpace((char)current)))
                          {
                            blankCharacters++;
                            nextChar();
                          }
                          if (current == -1)
                          {
                            type = -1;
                            errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
                            return;
                          }
                          if (current != ')')
                          {
                            type = -1;
                            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", ")");
                            return;
                          }
                          nextChar();
                          type = 51;
                          return;
                        }
                        // An empty "url()" is rejected.
                        case ')':
                        {
                          type = -1;
                          errorMessage = format("MSG_UNEXPECTED_CHAR", ")");
                          return;
                        }
                        default:
                        {
                          // Unquoted URL: the first character must pass isCSSURICharacter, and the
                          // run of such characters forms the token, starting at that character
                          // when tokens are incomplete.
                          if (!TokenizerUtil.isCSSURICharacter((char)current))
                          {
                            type = -1;
                            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR",
                                                  getBundle().getString("URI_CHAR"));
                            return;
                          }
                          if (!returnCompleteToken())
                          {
                            start = position - 1;
                          }
                          do
                          {
                            nextChar();
                          }
                          while ((current != -1) && (TokenizerUtil.isCSSURICharacter((char)current)));
                          // Counts the closing ')' in advance; blanks before it add to the count,
                          // so endGap() trims exactly the text after the URL. Example:
                          // "url(a.png)" ends with blankCharacters 1 and the token covers a.png.
                          blankCharacters++;
                          while ((current != -1) && (TokenizerUtil.isCSSSpace((char)current)))
                          {
                            blankCharacters++;
                            nextChar();
                          }
                          if (current == -1)
                          {
                            type = -1;
                            errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
                            return;
                          }
                          if (current != ')')
                          {
                            type = -1;
                            errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", ")");
                            return;
                          }
                          nextChar();
                          type = 51;
                          return;
                        }
                      }
                    }
                  }
                  // "url" not followed by '(' leaves for the identifier loop with current already
                  // past the 'l'.
                  break;
                }
              }
              break;
            }
          }
          // Plain identifier or function name starting with 'u'.
          while (((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current))) || (current == '\\'))
          {
            // Escapes are expanded inside the name; escape() moves past the escape, so the loop
            // goes on from the character after it.
            if (current == '\\')
            {
              nextChar();
              escape();
              if (type == -1)
              {
                return;
              }
            }
            else
            {
              nextChar();
            }
          }
          // A following '(' turns the name into a function token (52), as for other identifiers.
          if (current == '(')
          {
            nextChar();
            type = 52;
            return;
          }
          type = 20;
          return;
        }
        default:
      }
      // end of switch statement on "current"
      // At this point we know that we are done with the basic constructs and
      // take care of some tricky identifiers and then attack those from the
      // first letter.
      
      Ident();
      // Ident() either leaves type unchanged when no identifier starts here, sets -1 for a bad
      // escape, or sets 20 for a complete identifier.
      if (type==-1)
      {
        return;
      }
      // A name followed by '(' becomes a function token (52) with the parenthesis consumed;
      // endGap() trims that one character for incomplete tokens.
      if (type==20)
      {
        if (current=='(')
        {
          nextChar();
          type=52;
        }
        return;
      }
      // No token starts with this character. It is consumed so the next call makes progress, and
      // the error message quotes it.
      final char ch=(char)current;
      nextChar();
      type = -1;
      end = position - endGap();
      String temp=Character.toString(ch);
      errorMessage = format("MSG_EXPECTING_INSTEAD_OF_THE_CHAR",
                            temp,
                            getBundle().getString("IDENTIFIER"));
      return;
    }
    catch (IOException e)
    {
      throw new ParseException(e);
    }
  }
  
  /**
   * Scans a single-quoted string with current on the opening quote, returning 19 with current
   * after the closing quote, or -1 with errorMessage set. Without complete tokens start becomes
   * position, the index just after the opening quote, and endGap() trims the closing one. A double
   * quote is ordinary content, a backslash before a newline or form feed continues the string, and
   * other escapes go through escape().
   */
  protected int string1() throws IOException
  {
    if (!returnCompleteToken())
    {
      start = position;
    }
    // moveNext is false only right after escape(), which has already advanced to the character
    // after the escape; that character must be examined without another read.
    boolean moveNext = true;
    do
    {
      if (moveNext)
      {
        nextChar();  
      }
      switch (current)
      {
        case -1:
          // Unterminated string: the caller receives -1 and stores it as the token type.
          errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
          return -1;
        case '\'':
          moveNext = true;
          nextChar();
          return 19;
        case '"': 
          moveNext = true;
          break;
        case '\\':
          // Reads the character after the backslash.
          switch (nextChar())
          {
            case '\n':
            case '\f':
              moveNext = true;
              break;
            default:
              // escape() signals failure through type, not a return value, so type is checked
              // here.
              escape();
              moveNext = false;
              if (type == -1)
              {
                return -1;
              }
              break;
          }
          break;
        default:
          // Every other character must pass isCSSStringCharacter; anything it rejects ends the
          // scan with an error.
          if (!TokenizerUtil.isCSSStringCharacter((char)current))
          {
            errorMessage = getBundle().getString("MSG_AN_UNEXPECTED_CHAR");
            return -1;
          }
          moveNext = true;
          break;
      }

    }
    while (true);
  }

  /**
   * Mirror of string1() for double-quoted strings: the roles of the two quote characters are
   * swapped, and everything else, including the moveNext handling and the start offset, is the
   * same.
   */
  protected int string2() throws IOException
  {
    if (!returnCompleteToken())
    {
      start = position;
    }
    boolean moveNext = true;
    do
    {
      if (moveNext)
      {
        nextChar();  
      }
      switch (current)
      {
        case -1:
          errorMessage = getBundle().getString("MSG_UNEXPECTED_EOF");
          return -1;
        case '"':
          moveNext = true;
          nextChar();
          return 19;
        case '\'': 
          moveNext = true;
          break;
        case '\\':
          switch (nextChar())
          {
            case '\n':
            case '\f':
              moveNext = true;
              break;
            default:
              escape();
              moveNext = false;
              if (type == -1)
              {
                return -1;
              }
              break;
          }
          break;
        default:
          if (!TokenizerUtil.isCSSStringCharacter((char)current))
          {
            errorMessage = getBundle().getString("MSG_AN_UNEXPECTED_CHAR");
            return -1;
          }
          moveNext = true;
          break;
      }

    }
    while (true);
  }

  /**
   * Scans the rest of a number whose first digit is in current. Digits are skipped; a '.' must be
   * followed by a digit and the fraction goes to dotNumber(); any other character starts the unit
   * check in numberUnit(true). Example: "10." followed by a blank fails with the DIGIT message,
   * while "10.5" continues as a non-integer.
   */
  protected int number() throws IOException
  {
    do
    {
      switch (nextChar())
      {
        case '.':
        {
          switch (nextChar())
          {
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
            {
              return dotNumber();
            }
            default:
            {
              errorMessage = format("MSG_EXPECTING_INSTEAD_OF_CHAR", getBundle().getString("DIGIT"));
              return -1;
            }
          }
        }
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
          break;
        default:
          // Still flagged as an integer, so a number without unit gets 24.
          return numberUnit(true);
      }
    }
    while (true);
  }

  /**
   * Skips the fraction digits after a '.', the first of which is in current, then classifies the
   * unit as a non-integer value.
   */
  protected int dotNumber() throws IOException
  {
    do
    {
      switch (nextChar())
      {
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
          break;
        default:
          return numberUnit(false);
      }
    }
    while (true);
  }
  
  /**
   * Classifies what follows a number, with current on the first character after its digits. '%'
   * gives 42. A known unit gives its own type only when the next character is not a name
   * character; otherwise, or for an unknown name, the remaining name characters are consumed and
   * 34 returned, so "12px" yields 46 but "12pxx" yields 34. With no name at all the result is 24
   * for an integer and 54 otherwise.
   */
  protected int numberUnit(final boolean integer) throws IOException
  {
    switch (current)
    {
      case '%':
      {
        // The '%' is consumed and the result returned without looking at what follows.
        nextChar();
        return 42;
      }
      case 'c': case 'C':
      {
        switch (nextChar())
        {
          case 'm':case 'M':
          {
            nextChar();
            // End of input also ends a unit, so "2cm" at the very end of the text is still type
            // 37.
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 37;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'h': case 'H':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 75;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            // The letter after 'c' is already in current; the loop consumes it and the rest of the
            // name.
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      }
      case 'd': case 'D':
      {
        switch (nextChar())
        {
          case 'b':case 'B':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 76;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'e':case 'E':
          {
            switch (nextChar())
            {
              case 'g': case 'G':
              {
                nextChar();
                if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  return 47;
                }
                do
                {
                  nextChar();
                }
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                return 34;
              }
              default:
              {
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  nextChar();
                }
                return 34;
              }
            }  // end switch on "    current   "
          }
          // "dp" begins three units, so it leaves this switch to read the next letter.
          case 'p':
          case 'P':
          {
            break;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        } // end of switch
        // Letter after "dp": 'c' then 'm' gives dpcm (66), 'i' gives dpi (65), and "px" gives dppx
        // (67).
        switch (nextChar())
        {
          case 'c': case 'C':
          {
            switch (nextChar())
            {
              case 'm': case 'M':
              {
                nextChar();
                if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  return 66;
                }
                do
                {
                  nextChar();
                }
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                return 34;
              }
              default:
              {
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  nextChar();
                }
                return 34;
              }
            }
          }
          case 'i': case 'I':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 65;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'p': case 'P':
          {
            switch (nextChar())
            {
              case 'x': case 'X':
              {
                nextChar();
                if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  return 67;
                }
                do
                {
                  nextChar();
                }
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                return 34;
              }
              default:
              {
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  nextChar();
                }
                return 34;
              }
            }
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        } // end switch
      } // end case
      case 'e': case 'E':
      {
        switch (nextChar())
        {
          case 'm':case 'M':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 36;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'x':case 'X':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 35;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'f': case 'F':
      {
        switch (nextChar())
        {
          case 'r': case 'R':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 64;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'g': case 'G':
      {
        switch (nextChar())
        {
          case 'r': case 'R':
          {
            switch (nextChar())
            {
              case 'a': case 'A':
              {
                switch (nextChar())
                {
                  case 'd': case 'D':
                  {
                    nextChar();
                    if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                    {
                      return 49;
                    }
                    do
                    {
                      nextChar();
                    }
                    while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                    return 34;
                  }
                }  // end switch on current in "...Ade..."

              }
            }  // end switch on current in "..rA..."

          }
        } // end switch on current in "..gr..."

        // A partial match of "grad", such as "gr", lands here with current on the first unmatched
        // character, which the loop consumes if it is a name character.
        while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
        {
          nextChar();
        }
        return 34;
      } // end case
      case 'h': case 'H':
      {
        nextChar();
        switch (current)
        {
          case 'z': case 'Z':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 41;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
          }
          // Also reached from "hz" followed by more name characters: that run is consumed above,
          // this loop finds nothing left, and 34 is returned.
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'i': case 'I':
      {
        switch (nextChar())
        {
          case 'n': case 'N':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 39;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'k': case 'K':
      {
        switch (nextChar())
        {
          case 'h': case 'H':
          {
            switch (nextChar())
            {
              case 'z': case 'Z':
              {
                nextChar();
                if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  return 50;
                }
                do
                {
                  nextChar();
                }
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                return 34;
              }
            }  // end switch on "   current   "
  
          }
        }  // end switch on "   current   "

        // A partial match of "khz" lands here and is treated as an unknown unit.
        while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
        {
          nextChar();
        }
        return 34;
      } // end case
      case 'm': case 'M':
      {
        switch (nextChar())
        {
          case 'm':case 'M':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 38;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 's': case 'S':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 40;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'p': case 'P':
      {
        switch (nextChar())
        {
          case 'c':case 'C':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 44;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 't':case 'T':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 45;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'x': case 'X':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 46;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 'r': case 'R':
      {
        switch (nextChar())
        {
          case 'a': case 'A':
          {
            switch (nextChar())
            {
              case 'd':case 'D':
              {
                nextChar();
                if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                {
                  return 48;
                }
                do
                {
                  nextChar();
                }
                while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                return 34;
              }
            }
            // "ra" without a following 'd' is an unknown unit.
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
          case 'e': case 'E':
          {
            // "re" continues to the next switch, where only 'm' gives rem (77).
            break;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        } // end switch on "   current   "

        switch (nextChar())
        {
          case 'm':case 'M':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 77;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              nextChar();
            }
            return 34;
          }
        }
      } // end case
      case 's': case 'S':
      {
        switch (nextChar())
        {
          case 't':case 'T':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 74;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            // current holds the character after 's': if it is not a name character the unit is the
            // single letter (43); otherwise the name is consumed and 34 returned.
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 43;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
        }
      } // end case
      case 't': case 'T':
      {
        // Only the full "turn" gives 73; every partial prefix breaks to the shared loop below and
        // yields 34.
        turnSwitch: switch (nextChar())
        {
          case 'u': case 'U':
          {
            switch (nextChar())
            {
              case 'r': case 'R':
              {
                switch (nextChar())
                {
                  case 'n': case 'N':
                  {
                    nextChar();
                    if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                    {
                      return 73;
                    }
                    do
                    {
                      nextChar();
                    }
                    while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                    return 34;
                  }
                }  // end switch on "   current   "

              }
            }  // end switch on "   current   "

          }
          default:
          {
            break turnSwitch;
          }
        }
        while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
        {
          nextChar();
        }
        return 34;
      } // end case
      case 'v': case 'V':
      {
        // The label lets the nested checks leave to the shared loop below; vh, vw, vmax and vmin
        // are the forms with their own types.
        viewportSwitch: switch (nextChar())
        {
          case 'h': case 'H':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 71;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          case 'm': case 'M':
          {
            switch (nextChar())
            {
              case 'a': case 'A':
              {
                switch (nextChar())
                {
                  case 'x': case 'X':
                  {
                    nextChar();
                    if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                    {
                      return 80;
                    }
                    do
                    {
                      nextChar();
                    }
                    while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                    return 34;
                  }
                }  // end switch on "   current   "

                break viewportSwitch;
              }
              case 'i': case 'I':
              {
                switch (nextChar())
                {
                  case 'n': case 'N':
                  {
                    nextChar();
                    if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
                    {
                      return 72;
                    }
                    do
                    {
                      nextChar();
                    }
                    while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
                    return 34;
                  }
                }  // end switch on "   current   "

                break;
              }
            }  // end switch on "   current   "

            break;
          }
          case 'w': case 'W':
          {
            nextChar();
            if ((current == -1) || (!TokenizerUtil.isCSSNameCharacter((char)current)))
            {
              return 70;
            }
            do
            {
              nextChar();
            }
            while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
            return 34;
          }
          default:
          {
            break;
          }
        } // end switch on "   current   "

        while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)))
        {
          nextChar();
        }
        return 34;
      } // end case
      default:
      {
        // Any other name after the number gives 34, provided its first character passes the
        // name-start test.
        if ((current != -1) && (TokenizerUtil.isCSSIdentifierNMStartCharacter((char)current)))
        {
          do
          {
            nextChar();
          }
          while ((current != -1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
          return 34;
        }
        // No unit: the caller's flag picks 24 for "12" and 54 for "1.5".
        return (integer) ? 24 : 54;
      }
    }  // end switch on "   current   "

  }

  protected final void escape() throws IOException
  {
    // Variant used by the string and name scans: expands the escape and steps past its last
    // character.
    escape(true);
  }
  
  /**
   * Validates one escape, with current on the character after the backslash, and reports its
   * extent to replaceEscapeSequance(). Up to six hex digits form a numeric escape, and one
   * following blank belongs to it; any other printable or non-ASCII character is escaped by
   * itself. With moveToNextChar false, an escape ending on its own character leaves that character
   * in current. Failure sets type to -1 and errorMessage; nothing is thrown.
   */
  protected void escape(final boolean moveToNextChar) throws IOException
  {
    // position is one past current, which is one past the backslash, so this is the backslash's
    // index.
    final int escPosition = position - 2;
    if (TokenizerUtil.isCSSHexadecimalCharacter((char)current))
    {
      nextChar();
      // Each of the unrolled steps tests the next character: a blank ends the escape and is
      // included (escEnd = position), while any other non-hex character ends it before itself
      // (position - 1) and stays in current. Example: "\41 B" with the backslash at 10 reports 10
      // to 14, covering the blank, then moves on to 'B'.
      if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
      {
        if (TokenizerUtil.isCSSSpace((char)current))
        {
          replaceEscapeSequance(escPosition, position);
          if (moveToNextChar)
          {
            nextChar();
          }
        }
        else
        {
          replaceEscapeSequance(escPosition, position - 1);
        }
        return;
      }
      nextChar();
      if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
      {
        if (TokenizerUtil.isCSSSpace((char)current))
        {
          replaceEscapeSequance(escPosition, position);
          if (moveToNextChar)
          {
            nextChar();
          }
        }
        else
        {
          replaceEscapeSequance(escPosition, position - 1);
        }
        return;
      }
      nextChar();
      if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
      {
        if (TokenizerUtil.isCSSSpace((char)current))
        {
          replaceEscapeSequance(escPosition, position);
          if (moveToNextChar)
          {
            nextChar();
          }
        }
        else
        {
          replaceEscapeSequance(escPosition, position - 1);
        }
        return;
      }
      nextChar();
      if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
      {
        if (TokenizerUtil.isCSSSpace((char)current))
        {
          replaceEscapeSequance(escPosition, position);
          if (moveToNextChar)
          {
            nextChar();
          }
        }
        else
        {
          replaceEscapeSequance(escPosition, position - 1);
        }
        return;
      }
      nextChar();
      if (!TokenizerUtil.isCSSHexadecimalCharacter((char)current))
      {
        if (TokenizerUtil.isCSSSpace((char)current))
        {
          replaceEscapeSequance(escPosition, position);
          if (moveToNextChar)
          {
            nextChar();
          }
        }
        else
        {
          replaceEscapeSequance(escPosition, position - 1);
        }
        return;
      }
      // Six hex digits: the escape ends with the sixth even if more hex digits follow, and a blank
      // after it is not absorbed.
      replaceEscapeSequance(escPosition, position);
      if (moveToNextChar)
      {
        nextChar();
      }
    }
    else if (((current >= 32) && (current <= 126)) || (current >= 128))
    {
      // Any printable ASCII character or any code of 128 and above stands for itself; the range
      // covers the backslash and that one character.
      replaceEscapeSequance(escPosition, position);
      
      if (moveToNextChar)
      {
        nextChar();
      }
    }
    else
    {
      // Control characters and code 127 land here, as does -1 at end of input once it fails the
      // hex test.
      type = -1;
      errorMessage = getBundle().getString("MSG_AN_UNEXPECTED_CHAR");
    }
  }

  /**
   * If the class wants to make a final pass over the escaped string convert the escape sequence 
   * found between escStart (inclusive) and escEnd (exclusive) to their actual meaning. 
   * 
   * @param escStart start position of escape sequence
   * @param escEnd end position of escape sequence
   */
  protected void replaceEscapeSequance(final int escStart, final int escEnd)
  {
  }
  
  /**
   * Checks if the lower-cased character code equals the given lower-case literal.
   *
   * @param value character code, -1 for EOF (never matches)
   * @param c lower-case literal to compare with
   * @return boolean
   */
  protected static boolean isEqualIgnoreCase(final int value, final char c)
  {
    // -1 is tested first because (char)-1 would otherwise be compared as an ordinary character.
    // Only value is lower-cased, so c must already be lower case; non-letters such as '-' compare
    // to themselves.
    return  (value == -1 ) ? false : (Character.toLowerCase((char)value) == c);  
  }
  
  /**
   * @return -1 for eof, otherwise a character.
   */
  protected abstract int nextChar() throws IOException;

  /**
   * Scans an identifier: an optional leading '-', then a name-start or escaped character, then
   * name characters with escapes expanded. On success type becomes 20 and current is the first
   * character after the name. If no identifier starts here, type stays as it was and only the '-'
   * may have been consumed, which the '-' case of nextToken() relies on to find a lone minus and
   * "-->".
   */
  private void Ident() throws IOException
  {
    if (current=='-')
    {
      nextChar();
    }
    if (isCurrentCharEscaped() || (TokenizerUtil.isCSSIdentifierNMStartCharacter((char)current)))
    {
      do
      {
        nextChar();
        // A loop rather than a single test, so consecutive escapes such as "\41\42" are all
        // expanded before the name test resumes.
        while (current=='\\')
        {
          nextChar();
          escape();
          if (type==-1)
          {
            return;
          }
        }
      }
      while ((current!=-1) && (TokenizerUtil.isCSSNameCharacter((char)current)));
      type = 20; 
    }
  }

  /**
   * Convenience overloads that wrap one or two arguments into the array MessageFormat expects.
   */
  private static String format(String key, Object arg)
  {
    return format(key, new Object[]{arg});
  }

  private static String format(String key, Object arg, Object arg2)
  {
    return format(key, new Object[]{arg, arg2});
  }

  /**
   * Looks up the pattern by key and substitutes the arguments; ResourceBundle.getString throws
   * MissingResourceException for a key the bundle lacks.
   */
  private static String format(String key, Object[] params)
  {
    String message = getBundle().getString(key);
    return MessageFormat.format(message, params);
  }

  private static ResourceBundle getBundle()
  {
    // Resolved by the CSSBundle class name with the default locale on each call.
    return ResourceBundle.getBundle(CSSBundle.class.getName());
  }  

  /// Returns true if the calling object should precess past a complete token
  public abstract boolean returnCompleteToken();
  
  /**
   * When false, next() throws ParseException with the current line and column for any token of
   * type -1; when true, the error comes back as a token and getErrorMessage() describes it.
   */
  protected abstract boolean returnErrorToken();

  // current character.  -1 = EOF.
  protected int current;
  
  // Is the current character escaped. For example:\20 or \{ . 
  protected boolean _currentCharIsEscaped;

  // Line number
  protected int line = 1;

  // Column number
  protected int column;

  // Position
  protected int position;

  // Type
  protected int type;

  // Start
  protected int start;

  // End
  protected int end;

  // Number of blank characters within the string.  This is used for things like the real "url", so
  // I can determine the end location of the real string
  protected int blankCharacters;

  // Error message for last error
  protected String errorMessage;

  // Error token type
  protected static final int ERROR  = -1;
}
