package oracle.javatools.parser.java.v2.scanner;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.JavaConstants;

/**
 * <p>LexerLiteral implements a single literal token.</p>
 * 
 */
public class LexerLiteral
  implements JavaConstants
{

  @CodeSharingSafe("StaticField")
  private static final boolean isHexDigit[] = initHexDigit();
  @CodeSharingSafe("StaticField")
  private static final boolean isOctDigit[] = initOctDigit();
  @CodeSharingSafe("StaticField")
  private static final boolean isDecDigit[] = initDecDigit();
  @CodeSharingSafe("StaticField")
  private static final byte hexValue[] = initHexValue();

  private static boolean[] initHexDigit()
  {
    final boolean r[] = new boolean[256];
    for (byte ch = '0'; ch <= '9'; ch++)
      r[ch] = true;
    for (byte ch = 'a'; ch <= 'f'; ch++)
      r[ch] = true;
    for (byte ch = 'A'; ch <= 'F'; ch++)
      r[ch] = true;
    return r;
  }
  
  private static boolean[] initOctDigit()
  {
    final boolean r[] = new boolean[256];
    for (byte ch = '0'; ch <= '7'; ch++)
      r[ch] = true;
    return r;
  }
  
  private static boolean[] initDecDigit()
  {
    final boolean r[] = new boolean[256];
    for (byte ch = '0'; ch <= '9'; ch++)
      r[ch] = true;
    return r;
  }
  
  private static byte[] initHexValue() 
  {
    final byte r[] = new byte[256];
    for (byte ch = '0'; ch <= '9'; ch++)
      r[ch] = (byte) (ch - '0');
    for (byte ch = 'a'; ch <= 'f'; ch++)
      r[ch] =  (byte) (ch - 'a' + 10);
    for (byte ch = 'A'; ch <= 'F'; ch++)
      r[ch] =  (byte) (ch - 'A' + 10);
    
    return r;
  }

  /**
   * Get a literal from the lexer.
   * @param lexer the lexer which will provide the literal
   * @return a literal, null if no literal was scanned.
   */
  public static LexerLiteral scanConstant(FastLexer lexer)
  {
    final int token = lexer.getToken();
    // literal tokens occupy the range 8..15
    final boolean literal = 8<=token && token<16;
    if (!literal)
      return null;
    final ReadTextBuffer textBuffer = lexer.getTextBuffer();
    final int startOffset = lexer.getStartOffset();
    final int endOffset = lexer.getEndOffset();
    return new LexerLiteral(textBuffer,token,startOffset,endOffset);
  }

  /**
   * Get a literal from the lexer token.
   * @param lexerToken the token which will provide the literal
   * @param textBuffer the text the token was scanned from
   * @return a literal, null if no literal was scanned.
   */
  public static LexerLiteral scanConstant(LexerToken lexerToken, ReadTextBuffer textBuffer)
  {
    final int token = lexerToken.getToken();
    // literal tokens occupy the range 8..15
    final boolean literal = 8<=token && token<16;
    if (!literal)
      return null;
    final int startOffset = lexerToken.getStartOffset();
    final int endOffset = lexerToken.getEndOffset();
    return new LexerLiteral(textBuffer,token,startOffset,endOffset);
  }
  
  /**
   * Creates a constant from another one 
   * @param source the literal to copy
   * @return a copy of the literal
   */
  public static LexerLiteral copyConstant(LexerLiteral source)
  {
    return new LexerLiteral(source);
  }

  /**
   * Create a constant from the constant value. A String creates a string
   * constant.
   * @param object value of a constant.
   * @return A literal of the correct kind, or null if the object is an unsupported type
   * for a literal.
   */
  public static LexerLiteral createConstant(Object object)
  {
    if (object==null)
      return new LexerLiteral((short) 15);
    if (object instanceof Boolean)
    {
      LexerLiteral literal = new LexerLiteral((short) 12);
      literal.literalBoolean = ((Boolean) object).booleanValue();
      return literal;
    }
    if (object instanceof Character)
    {
      LexerLiteral literal = new LexerLiteral((short) 13);
      literal.literalChar = ((Character) object).charValue();
      return literal;
    }
    if (object instanceof Integer)
    {
      LexerLiteral literal = new LexerLiteral((short) 8);
      literal.literalInteger = ((Integer) object).intValue();
      return literal;
    }
    if (object instanceof Long)
    {
      LexerLiteral literal = new LexerLiteral((short) 9);
      literal.literalInteger = ((Long) object).longValue();
      return literal;
    }
    if (object instanceof Float)
    {
      LexerLiteral literal = new LexerLiteral((short) 10);
      literal.literalFloat = ((Float) object).floatValue();
      return literal;
    }
    if (object instanceof Double)
    {
      LexerLiteral literal = new LexerLiteral((short) 11);
      literal.literalFloat = ((Double) object).doubleValue();
      return literal;
    }
    if (object instanceof String)
    {
      LexerLiteral literal = new LexerLiteral((short) 14);
      literal.literalString = (String) object;
      return literal;
    }
    return null;
  }

  /**
   * Token kind of the literal.
   */
  public final short literalToken;
  /**
   * Error code of the literal. 0 if no errors.
   */
  public short literalError = 0;
  /**
   * <code>true</code> if the literal is long or double. 
   */
  public boolean flag_dw = false;

  /**
   * Boolean value of the literal. Only defined for boolean literals.
   */
  public boolean literalBoolean = false;
  /**
   * Character value of the literal. Only defined for character literals.
   */
  public char literalChar = 0;
  /**
   * String value of the literal. Only defined for string literals.
   */
  public String literalString = null;
  /**
   * Integer value of the literal. Only defined for int and long literals.
   */
  public long literalInteger = 0;
  /**
   * Floating point value of the literal. 
   * Only defined for float and double literals.
   */
  public double literalFloat = 0;

  private LexerLiteral(short token)
  {
    this.literalToken = token;
  }

  private LexerLiteral(LexerLiteral other)
  {
    this.literalToken = other.literalToken;
    this.literalError = other.literalError;
    this.flag_dw = other.flag_dw;
    this.literalBoolean = other.literalBoolean;
    this.literalChar = other.literalChar;
    this.literalString = other.literalString;
    this.literalInteger = other.literalInteger;
    this.literalFloat = other.literalFloat;
    this.literalErrorStart = other.literalErrorStart;
    this.literalErrorEnd = other.literalErrorEnd;
  }

  /**
   * Scan a literal. 
   * @param textBuffer the text containing the literal
   * @param token the token kind of the literal
   * @param startOffset start of the literal in the text
   * @param endOffset end of the literal in the text
   */
  private LexerLiteral(ReadTextBuffer textBuffer, int token, int startOffset, int endOffset)
  {
    this.literalToken = (short)token;
    
    switch (token)
    {
      case 8:
        scanIntegerLiteral(textBuffer,startOffset,endOffset);
        break;
      case 9:
        this.flag_dw = true;
        scanIntegerLiteral(textBuffer,startOffset,endOffset);
        break;
      case 11:
        this.flag_dw = true;
      case 10:
        scanFloatLiteral(textBuffer,startOffset,endOffset);
        break;
      case 12:
        scanBooleanLiteral(textBuffer,startOffset);
        break;
      case 13:
        scanCharLiteral(textBuffer,startOffset,endOffset);
        break;
      case 14:
        scanStringLiteral(textBuffer,startOffset,endOffset);
        break;
    }
  }

  /**
   * Check if an underscore is a valid part of a literal.
   * @param buffer the text buffer which is scanned for literals.
   * @param start start of the literal
   * @param end end of the literal
   * @param underscorePosition position of the underscore in the text buffer
   * @param hexadecimal <code>true</code> if the literal value is hexadecimal,
   *            required because in this case the 'e' is valid part of the literal
   */
  private boolean checkUnderscore(ReadTextBuffer buffer, int start, int end, 
    int underscorePosition, boolean hexadecimal)
  {
    boolean isError = underscorePosition==start || underscorePosition==end-1;
    if (!isError)
    {
      final char prevCh = buffer.getChar(underscorePosition-1);
      if (prevCh != '_')
      {
        if (hexadecimal)
          isError = prevCh>=256 || !isHexDigit[prevCh];
        else
          isError = prevCh>=256 || !isDecDigit[prevCh];
      }
    }
    if (!isError)
    {
      final char postCh = buffer.getChar(underscorePosition+1);
      if (postCh != '_')
      {
        if (hexadecimal)
          isError = postCh>=256 || !isHexDigit[postCh];
        else
          isError = postCh>=256 || !isDecDigit[postCh];
      }
    }
    if (isError)
    {
      literalError = 4;
      this.literalErrorStart = start;
      this.literalErrorEnd = end;
      return true;
    }
    return false;
  }


  /**
   * Return the const value of the literal.
   */
  public Object getConstantValue()
  {
    switch (literalToken)
    {
      case 12:
        return literalBoolean;
      case 8:
        return (int) literalInteger;
      case 9:
        return literalInteger;
      case 13:
        return literalChar;
      case 10:
        return (float) literalFloat;
      case 11:
        return literalFloat;
      case 14:
        return literalString;
      default:
        return null;
    }
  }
  
  /**
   * 	Scan a boolean literal.
   */
  private void scanBooleanLiteral(ReadTextBuffer buffer, int start)
  {
    literalBoolean = buffer.getChar(start)=='t';
  }

  /**
   * Scan a string literal.
   * @param	start start of literal in the text buffer
   * @param   end end of literal in the text buffer
   */
  private void scanStringLiteral(ReadTextBuffer buffer, int start, int end)
  {
    if (end < start+2 || buffer.getChar(start) != '"' || buffer.getChar(end-1) != '"')
    {
      literalError = 8;
      literalErrorStart = start;
      this.literalErrorEnd = end;
    }
    if (end > start+2)
    {
      final char[] chars = buffer.getChars(start+1,end-start-2);
      this.literalString = source2string(chars,0,chars.length,start+1);
    } else
    {
      this.literalString = "";
    }
  }

  /**
   * 	Scan a char literal.
   * @param start start of literal in the text buffer
   * @param end end of literal in the text buffer
   */
  private void scanCharLiteral(ReadTextBuffer buffer, int start, int end)
  {
    if (end <= start + 2)
    {
      literalError = (short) (end == start + 2 ? 9 : 10);
      this.literalErrorStart = start;
      this.literalErrorEnd = end;
    }
    else if (end > start + 2)
    {
      if (buffer.getChar(start) != '\''
        || buffer.getChar(end-1) != '\'')
      {
        literalError = 10;
        this.literalErrorStart = start;
        this.literalErrorEnd = end;
      }
      final char[] chars = buffer.getChars(start+1,end-start-2);
      final String string = source2string(chars,0,chars.length,start+1);
      literalChar = string.charAt(0);
      if (string.length() > 1)
      {
        this.literalError = 10;
        this.literalErrorStart = start;
        this.literalErrorEnd = end;
      }
    }
  }

  /**
   * Scan an integer literal.
   * @param	start start of literal in the text buffer
   * @param   end   end of literal in the text buffer
   */
  private void scanIntegerLiteral(ReadTextBuffer buffer, final int start, final int end)
  {
    /* initialized below */
    long ov;
    long value = 0;
    boolean gotValue = false;
    char ch;
    int pos;
    
    try
    {
      pos = start;
      ch = buffer.getChar(pos++);
      if (ch == '0')
      {
        if (end == pos)
          // OK value = 0
          return;
        ch = buffer.getChar(pos++);
        if (ch == 'x' || ch == 'X')
        {
          while (pos < end)
          {
            ch = buffer.getChar(pos++);
            if (ch == '_')
            {
              if (checkUnderscore(buffer, start, end, pos-1, true))
                break;
            } else if (ch < 256 && isHexDigit[ch])
            {
              if ((value & 0xf000000000000000L) != 0) /* overflow */
              {
                literalError = 5;
                this.literalErrorStart = start;
                this.literalErrorEnd = end;
                break;
              }
              value *= 16;
              value += hexValue[ch];
              gotValue = true;
            } else
              break;
          }
        } else if (ch == 'b' || ch == 'B')
        {
          while (pos < end)
          {
            ch = buffer.getChar(pos++);
            if (ch == '_')
            {
              if (checkUnderscore(buffer, start, end, pos-1, false))
                break;
            } else if (ch == '0' || ch == '1')
            {
              if ((value & 0x8000000000000000L) != 0) /* overflow */
              {
                literalError = 5;
                this.literalErrorStart = start;
                this.literalErrorEnd = end;
                break;
              }
              value *= 2;
              value += hexValue[ch];
              gotValue = true;
            } else
              break;
          }
        } else if (ch == 'l' || ch == 'L')
        {
          // a literal 0 
          gotValue = true;
        } else
        {
          pos--;
          /* make boundary condition constant */
          while (pos < end)
          {
            ch = buffer.getChar(pos++);
            if (ch == '_')
            {
              if (checkUnderscore(buffer, start, end, pos-1, false))
                break;
            } else if (ch < 256 && isOctDigit[ch])
            {
              if ((value & 0xe000000000000000L) != 0) /* overflow */
              {
                literalError = 5;
                this.literalErrorStart = start;
                this.literalErrorEnd = end;
                break;
              }
              value *= 8;
              value += hexValue[ch];
              gotValue = true;
            } else if (isDecDigit[ch])
            {
              literalError = 4;
              this.literalErrorStart = start;
              this.literalErrorEnd = end;
              break;
            } else
              break;
          }
        }
        if (!flag_dw && value > 4294967295L)
        {
          literalError = 5;
          this.literalErrorStart = start;
          this.literalErrorEnd = end;
        }
      } else
      {
        value = hexValue[ch];
        // a string other than 0 is potentially too big for an long.
        gotValue = true;
        if (value == 0)
          ; // the literal 0
        else
        {
          while (pos < end)
          {
            ch = buffer.getChar(pos++);
            if (ch == '_')
            {
              if (checkUnderscore(buffer, start, end, pos-1, false))
                break;
            } else if (ch < 256 && isDecDigit[ch])
            {
              ov = value;
              value *= 10;
              value += hexValue[ch];
              gotValue = true;
              if (ov < 0 || ov > Long.MAX_VALUE / 10 || (value < ov && value != Long.MIN_VALUE)) /* overflow */
              {
                literalError = 5;
                this.literalErrorStart = start;
                this.literalErrorEnd = end;
                break;
              }
            } else
              break;

          }
          if (!flag_dw && value > 2147483648L)
          {
            literalError = 5;
            this.literalErrorStart = start;
            this.literalErrorEnd = end;
          }
        }
      }
      if (!gotValue)
      {
        this.literalError = 4;
        this.literalErrorStart = start;
        this.literalErrorEnd = end;
      }
    } catch (IndexOutOfBoundsException ex)
    {
    }

    this.literalInteger = value;
  }

  /**
   * Check if the text denotes a floating point literal
   * with the value of 0, or if it is in fact a valid value.
   * Really, this method returns false if the value is not zero
   * or if the value is invalid (not a floating point number
   * at all). 
   */
  private boolean isZeroFloating(ReadTextBuffer buffer, int start, int end)
  {
    boolean afterExponent = false;
    for (int i = start; i<end; i++)
    {
      final char ch = buffer.getChar(i);
      switch (ch) 
      {
        case '+':
        case '-':
        case '1':
        case '2':
        case '3':
        case '4':
        case '5':
        case '6':
        case '7':
        case '8':
        case '9':
          if (!afterExponent)
            return false;
          break;
        case 'e':
        case 'E':
        case 'p':
        case 'P':
          afterExponent = true;
          break;
        case 'x':
        case 'X':
        case '0':
        case 'F':
        case 'f':
        case 'd':
        case 'D':
        case '.':
        case '_':
          break;
        default:
          return false;
      }
    }
    return true;
  }

  /**
   * Scan a floating literal.
   * @param	start start of literal in the text buffer
   * @param   end   end of literal in the text buffer
   */
  private strictfp void scanFloatLiteral(ReadTextBuffer buffer, int start, int end) 
  {
    boolean strippedLast = true;
    this.flag_dw = true;
    char ch = buffer.getChar(end-1);
    switch(ch)
    {
      case 'f':
      case 'F':
        this.flag_dw = false;
        strippedLast = false;
        break;
      case 'd':
      case 'D':
        strippedLast = false;
        break;
    }

    final int effectiveLength = end - start - (strippedLast ? 0 : 1);
    boolean hexadecimal = false;
    final StringBuilder buf = new StringBuilder();
    for (int i = start; i<start+effectiveLength; i++)
    {
      ch = buffer.getChar(i);
      if (ch=='_')
      {
        if (checkUnderscore(buffer, start, end, i, hexadecimal))
        {
          this.literalFloat = 0;
          return;
        }
      } else
      {
        // hex digits are allowed after 0x until the binary exponent starts
        if (ch=='x' || ch=='X')
          hexadecimal = true;
        else if (ch=='p' || ch=='P')
          hexadecimal = false;
        buf.append(ch);
      }
    }
    try
    {
      final double value = flag_dw ? Double.parseDouble(buf.toString()) : Float.parseFloat(buf.toString());
      if (value == 0) // Detect underflows
      {
        if (!isZeroFloating(buffer, start, end))
        {
          this.literalError = 6;
          this.literalErrorStart = start;
          this.literalErrorEnd = end;
        }
      } 
      else if (value == Double.POSITIVE_INFINITY) 
      {
        this.literalError = 5;
        this.literalErrorStart = start;
        this.literalErrorEnd = end;
      }
      this.literalFloat = value;
    } catch (NumberFormatException ex)
    {
      this.literalError = 4;
      this.literalErrorStart = start;
      this.literalErrorEnd = end;
    }
  }


  /**
   * <p>Convert the source characters of a literal, including escape
   * sequences, into the string they denote.</p>
   */
  private String source2string(char[] source, int offset, int length, int offset2)
  {
    final StringBuilder buffer = new StringBuilder();
    int i = 0;
    while (i < length)
    {
      if (source[offset + i] == '\\' )
      {
        final int start = offset + i;
        if ((i + 1) < length )
        {
          i++;
          switch (source[offset + i])
          {
            case '"':
              {
                buffer.append( '"' );
                i++;
                continue;
              }
            case '\\':
              {
                buffer.append( '\\');
                i++;
                continue;
              }
            case '\'':
              {
                buffer.append( '\'' );
                i++;
                continue;
              }
            case 'n':
              {
                buffer.append( '\n' );
                i++;
                continue;
              }
            case 'r':
              {
                buffer.append( '\r' );
                i++;
                continue;
              }
            case 'f':
              {
                buffer.append( '\f' );
                i++;
                continue;
              }
            case 't':
              {
                buffer.append( ( char )0x9 ); // \t
                i++;
                continue;
              }
            case 'b':
              {
                buffer.append( ( char )0x8 ); // \b
                i++;
                continue;
              }
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
              {
                final StringBuilder octalValue = new StringBuilder();
                octalValue.append( source[offset + i] );
                for (int count = 1, max = octalValue.charAt( 0 ) < '4' ? 3 : 2; count < max && (i + 1) < length; count++, i++)
                {
                  if (isOctalDigit( source[offset + i + 1] ))
                    octalValue.append( source[offset + i + 1] );
                  else
                    break;
                }
                i++;
                buffer.append((char) Integer.valueOf(octalValue.toString(), 8).intValue());
                continue;
              }
            case 'u':
              {
                int l = 0;
                for (l = i + 1; l < length && source[offset + l] == 'u'; l++)
                  ;

                if (l + 4 <= length)
                {
                  int d = 0;
                  char code = 0;
                  for (int k = 0; k < 4; k++)
                  {
                    d = digit2int(source[offset + l + k], 16);
                    if (d < 0)
                    {
                      literalError = 11;
                      this.literalErrorStart = start + offset2;
                      this.literalErrorEnd = offset + l + k + 1 + offset2;
                      break;
                    }
                    code <<= 4;
                    code += (char) d;
                  }
                  if (d>=0)
                  {
                    buffer.append(code);
                    i = l + 4;
                    continue;
                  }
                }
                // can't decode unicode, so break down
              }
          }
          literalError = 11;
          this.literalErrorStart = start + offset2;
          this.literalErrorEnd = offset + i + 1 + offset2;
        } else 
        {
          literalError = 11;
          this.literalErrorStart = start + offset2;
          this.literalErrorEnd = start + 1 + offset2;
        }
      }
      final char b = source[offset + i++];
      buffer.append(b);
    }
    return buffer.toString();
  }

  private static boolean isOctalDigit(char ch)
  {
    int intValue = digit2int(ch, 10);
    return intValue >= 0 && intValue < 8;
  }

  public static int digit2int(char ch, int base)
  {
    if ('0' <= ch && ch <= '9' && ch < '0' + base)
    {
      return ch - '0';
    }
    if ('A' <= ch && ch < 'A' + base - 10)
    {
      return ch - 'A' + 10;
    }
    if ('a' <= ch && ch < 'a' + base - 10)
    {
      return ch - 'a' + 10;
    }
    return -1;
  }
  
  public int getErrorStart()
  {
    return this.literalErrorStart;
  }
  
  public int getErrorEnd()
  {
    return this.literalErrorEnd;
  }
  
  private int literalErrorStart = -1;

  private int literalErrorEnd = -1;


}
