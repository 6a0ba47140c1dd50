/*
 * Splits a JVM generic signature string into tokens and parses one type from it by recursive
 * descent, handing each recognized piece to abstract factory methods that subclasses implement to
 * build values of type T. skipToken is the only scanner: it advances pos and sets curToken,
 * curTokenStart and curTokenEnd, which every other method reads. parseTypeSignature0 rewinds pos
 * when a type's lead letter was scanned as part of an identifier. The constructor loads the first
 * token, so a subclass can call parseTypeSignature0 at once; type arguments and array components
 * reenter that method on the same shared position.
 */
package oracle.javatools.parser.java.v2.common;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;

/**
 * Support for parsing signature strings in the format specified in the JVM
 * Spec, "Chapter 4, The Class File Format", "Signatures".
 * <p>
 * Subclasses build the resulting type values through the abstract factory
 * methods.
 */
public abstract class SignatureParser<T> implements JavaConstants
{

  protected SignatureParser(String text)
  {
    this.text = text;
    textLength = text.length();
    // Loads the first token so the token accessors and parseTypeSignature0 start from the first
    // character of the text.
    skipToken();
  }

  protected SignatureParser(ReadTextBuffer buffer)
  {
    // Reads the whole buffer, from offset 0 to its length, into one string and parses that.
    this(buffer.getString(0, buffer.getLength()));
  }

  protected int getCurToken()
  {
    return curToken;
  }

  protected int getCurTokenStart()
  {
    return curTokenStart;
  }

  protected int getCurTokenEnd()
  {
    return curTokenEnd;
  }

  protected String getCurTokenText()
  {
    // At the end of the text the token span is empty, with start equal to end equal to length, so
    // "" is returned without calling substring.
    if (curTokenStart < textLength)
    {
      return text.substring(curTokenStart, curTokenEnd);
    }
    else return "";
  }

  protected abstract T getUnboundedWildcard();

  /**
   * Returns a new bounded wildcard.
   * 
   * @param isUpper
   *          true for an upper bound, false for a lower bound
   * @param bound
   *          bound type result
   */
  protected abstract T getBoundedWildcard(boolean isUpper, T bound);

  protected abstract void addTypeArgument(T target, T arg);

  protected abstract T getClassType(char classChar, String nameText);

  /**
   * Adds an inner class value to a class value
   * 
   * @param target
   *          outer class value
   * @param nameText
   *          the inner class name
   */
  protected abstract void pushInnerClassType(T target, String nameText);

  protected abstract T getTypeVariable(String nameText);

  protected abstract T getArrayType(T componentType);

  protected abstract T getPrimitiveType(PrimitiveType primitiveType);

  /**
   * Consumes the current token only if it has the expected code; otherwise the parse fails through
   * error(), which panics with the whole signature text.
   */
  protected final void nextToken(short tk)
  {
    if (curToken == tk) skipToken();
    else error();
  }

  protected final void nextToken(short tk1, short tk2)
  {
    if (curToken == tk1 || curToken == tk2) skipToken();
    else error();
  }

  /**
   * Unlike nextToken, a mismatch is not an error: the token stays current, and false tells the
   * caller to take another branch.
   */
  protected final boolean optionalToken(short tk)
  {
    if (curToken != tk) return false;
    else
    {
      skipToken();
      return true;
    }
  }

  protected final boolean optionalToken(short tk1, short tk2)
  {
    if (curToken == tk1 || curToken == tk2)
    {
      skipToken();
      return true;
    }
    return false;
  }

  protected final void error(String errorMessage)
  {
    errorMessage += ": " + text;
    panic(errorMessage);
  }

  protected final void error()
  {
    error(errorMessage);
  }

  // side effects: curToken, curTokenStart, curTokenEnd & pos
  protected final void skipToken()
  {
    // Past the end, curToken becomes 0 with an empty span at pos; parseTypeArguments_opt0 treats
    // code 0 as end of input.
    if (pos >= textLength)
    {
      curToken = 0;
      curTokenStart = pos;
      curTokenEnd = pos;
    }
    else
    {
      curTokenStart = pos;
      char ch = text.charAt(pos++);
      // Each punctuation character of the signature grammar is a one-character token with its own
      // code, and these codes are what nextToken and optionalToken compare against.
      switch (ch)
      {
        case '(' :
          curToken = 55;
          break;
        case ')' :
          curToken = 72;
          break;
        case '<' :
          curToken = 58;
          break;
        case '>' :
          curToken = 46;
          break;
        case '[' :
          curToken = 50;
          break;
        case '.' :
          curToken = 43;
          break;
        case ':' :
          curToken = 38;
          break;
        case ';' :
          curToken = 75;
          break;
        case '/' :
          curToken = 41;
          break;
        case '*' :
          curToken = 63;
          break;
        case '-' :
          curToken = 59;
          break;
        case '+' :
          curToken = 67;
          break;
        case '^' :
          curToken = 37;
          break;

        default :
          // A run of identifier characters forms a single token with code 4, so a type tag and the
          // name after it merge: "Ljava" or "TE" becomes one token, which parseTypeSignature0
          // splits again by rescanning.
          if (JavaLexer.isJavaIdentifierPart(ch) || ch >= 0x100 && Character.isJavaIdentifierPart(ch))
          {
            // identifier token
            curToken = 4;
            while (pos < textLength)
            {
              ch = text.charAt(pos);
              if (JavaLexer.isJavaIdentifierPart(ch) || ch >= 0x100 && Character.isJavaIdentifierPart(ch))
              {
                pos++;
              }
              else
              {
                break;
              }
            }
          }
          else
          {
            // Any other character gets code 0, the same code as end of input, but one character
            // has still been consumed.
            curToken = 0;
          }
      }
      curTokenEnd = pos;
    }
  }

  private final T parseTypeArgument0()
  {
    T arg;
    // variance 0 means no prefix, 1 a '+' and 2 a '-'; '*' returns at once because an unbounded
    // wildcard has no type after it.
    byte variance = 0;
    switch (curToken)
    {
      case 59 : // '-'
        variance = 2;
        skipToken();
        break;
      case 67 : // '+'
        variance = 1;
        skipToken();
        break;
      case 63 : // '*'
        skipToken();
        return getUnboundedWildcard();
    }

    arg = parseTypeSignature0();

    if (variance == 0) return arg;
    // a '+' bound is an upper bound, a '-' bound a lower one
    return getBoundedWildcard(variance == 1, arg);
  }

  private final void parseTypeArguments_opt0(T target)
  {
    // Example "<TK;*>": after '<' the loop parses type variable K, then an unbounded wildcard,
    // stops at '>' and consumes it. Stopping on code 0 makes a truncated list such as "<TK;" leave
    // the loop, and nextToken then fails.
    if (optionalToken((short) 58))
    {
      while (curToken != 46 && curToken != 0)
      {
        T arg = parseTypeArgument0();
        addTypeArgument(target, arg);
      }
      nextToken((short) 46);
    }
  }

  /**
   * Parses the signature at the current token as a single type. Be warned: The
   * syntax is imprecise - will sometimes fail to fail.
   * 
   * <pre>
   * TypeSignature -> ClassTypeSignature | 'T' Identifier ';' | '[' TypeSignature | PrimitiveChar
   * ClassTypeSignature -> 'L' (Identifier '/' )* Identifier TypeArguments? ('.' SimpleClassTypeSignature)* ';'
   * SimpleClassTypeSignature -> Identifier TypeArguments?
   * TypeArguments -> '<' TypeArgument* '>'
   * TypeArgument -> [+-]? TypeSignature | '*'
   * </pre>
   */
  public final T parseTypeSignature0()
  {
    int start = curTokenStart;

    if (start == -1) panic("No token");

    char ch = text.charAt(start);
    // The message is replaced per branch and restored in finally, so a nested call for an array
    // component or a type argument leaves the caller's value as it was.
    String savedError = errorMessage;

    try
    {
      // Rewinds to just after the lead character and rescans, because skipToken may have merged
      // that character with the name after it. Example "Ljava/util/List;": the current token is
      // "Ljava"; after the rewind the scan yields "java", '/', "util", '/', "List", ';'.
      pos = start + 1;
      skipToken();
      switch (ch)
      {
        case 'T' :
          // {T Identifier;}
          errorMessage = "Invalid type variable reference.";
          start += 1; // skip the 'T' char
          if (curToken != 4) error();

          // The name is the rescanned identifier, so "TE;" gives tvname "E", and the ';' after it
          // is then required.
          int slen = curTokenEnd - curTokenStart;
          String tvname = text.substring(start, start + slen);

          skipToken();
          nextToken((short) 75);
          return getTypeVariable(tvname);

        case 'L' : {
          // { 'L' (Identifier '/')* SimpleClassTypeSignature
          // ('.' SimpleClassTypeSignature)* ';' }
          errorMessage = "Invalid class reference.";

          start = curTokenStart;
          do
          {
            if (curToken != 4) error();
            // slen holds the end index of the last identifier so far, so classtext keeps the '/'
            // separators, giving "java/util/List".
            slen = curTokenEnd;
            skipToken();
          }
          while (optionalToken((short) 41));

          String classtext = text.substring(start, slen);
          T target = getClassType(ch, classtext);

          parseTypeArguments_opt0(target);

          // Each '.' segment names an inner class pushed onto the same target, and type arguments
          // after it are added to that same target, as in "LOuter<TT;>.Inner;".
          while (optionalToken((short) 43))
          {
            if (curToken != 4) error();
            start = curTokenStart;
            slen = curTokenEnd;
            skipToken();
            classtext = text.substring(start, slen);
            pushInnerClassType(target, classtext);

            parseTypeArguments_opt0(target);
          }

          nextToken((short) 75);
          return target;
        }
        case '[' : {
          // The rescan already made the component the current token, so the recursion parses it
          // and the result is wrapped one level; "[[I" nests twice.
          T target = parseTypeSignature0();
          target = getArrayType(target);
          return target;
        }

        default : {
          errorMessage = "Invalid class type signature.";
          // A primitive is one uppercase letter looked up in PRIMITIVE_alpha at its offset from
          // 'A'; letters outside A to Z, or letters with no entry, fail.
          if (ch < 'A' || ('Z' < ch)) error();
          PrimitiveType val = PrimitiveType.PRIMITIVE_alpha[ch - 65];
          if (val == null) error();
          return (T) getPrimitiveType(val);
        }
      }
    }
    finally
    {
      errorMessage = savedError;
    }
  }

  private static void panic(String msg)
  {
    CommonUtilities.panic(msg);
  }

  protected int curToken;

  private int curTokenStart;

  private int curTokenEnd;

  protected String errorMessage = "Unknown error.";

  private String text;

  private int textLength;

  private int pos;

}
