package oracle.javatools.parser.css;

/**
 * Character classes of the CSS 2.1 lexical grammar, as used by {@link CSSTokenizer}.
 * Every test is false for U+FFFF, the character the tokenizer passes at end of file.
 */
final class TokenizerUtil
{
  private TokenizerUtil()
  {
  }

  /** White space: space, tab, carriage return, line feed and form feed. */
  static boolean isCSSSpace(char c)
  {
    return (c == ' ') || (c == '\t') || (c == '\r') || (c == '\n') || (c == '\f');
  }

  /** A hexadecimal digit. */
  static boolean isCSSHexadecimalCharacter(char c)
  {
    return ((c >= '0') && (c <= '9')) || ((c >= 'a') && (c <= 'f')) || ((c >= 'A') && (c <= 'F'));
  }

  /** A character that may start an identifier (nmstart): letter, underscore or non-ASCII. */
  static boolean isCSSIdentifierNMStartCharacter(char c)
  {
    return ((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) || (c == '_') || isNonAscii(c);
  }

  /** A character of a name (nmchar): nmstart, digit or hyphen. */
  static boolean isCSSNameCharacter(char c)
  {
    return isCSSIdentifierNMStartCharacter(c) || ((c >= '0') && (c <= '9')) || (c == '-');
  }

  /** A character of an unquoted url: [!#$%&*-~] or non-ASCII. */
  static boolean isCSSURICharacter(char c)
  {
    return (c == '!') || ((c >= '#') && (c <= '&')) || ((c >= '*') && (c <= '~')) || isNonAscii(c);
  }

  /** A character that may stand as itself inside a quoted string: anything but a line break. */
  static boolean isCSSStringCharacter(char c)
  {
    return (c != '\n') && (c != '\r') && (c != '\f') && (c != '\uFFFF');
  }

  private static boolean isNonAscii(char c)
  {
    return (c >= 128) && (c != '\uFFFF');
  }
}
