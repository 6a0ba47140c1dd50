package oracle.javatools.parser.java.v2;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Token codes produced by the javadoc lexer. Besides these, a doc comment
 * lexes the separators "," "." "#" "{" "(" "}" ")" with their Java token
 * codes, and ends with TK_EOF at the closing star-slash.
 */
public interface JavadocTokens
{
  /* A word of text, with the blanks before it. */
  short DOC_WORD = 192;

  /* A line end, with the blanks before it. */
  short DOC_NEWLINE = 193;

  /* The leader of a line: the opening slash-stars or the blanks and stars
     starting a line, with the blanks after them. */
  short DOC_LEADER = 194;

  /* An "@name" tag that is not one of the known tags. */
  short TAG_UNKNOWN = 201;

  /*
   * --- Known tags, indexed in TAG_words by code minus TAG_base.
   */
  short TAG_base = 202;

  short TAG_AUTHOR = 202;
  short TAG_DEPRECATED = 203;
  short TAG_DOCROOT = 204;        // inline
  short TAG_EXCEPTION = 205;
  short TAG_LINK = 206;           // inline
  short TAG_PARAM = 207;
  short TAG_RETURN = 208;
  short TAG_SEE = 209;
  short TAG_SERIAL = 210;
  short TAG_SERIALFIELD = 211;
  short TAG_SERIALDATA = 212;
  short TAG_THROWS = 213;
  short TAG_SINCE = 214;
  short TAG_INHERITDOC = 215;     // inline
  short TAG_LINKPLAIN = 216;      // inline
  short TAG_VERSION = 217;
  short TAG_VALUE = 218;          // inline
  short TAG_CODE = 219;           // inline
  short TAG_LITERAL = 220;        // inline
  short TAG_HIDDEN = 221;

  short TAG_max = 222;

  /**
   * Names of the known tags, with their leading "@", indexed by code minus
   * TAG_base.
   */
  @CodeSharingSafe("StaticField")
  String[] TAG_words =
    {
      "@author", "@deprecated", "@docRoot", "@exception", "@link", "@param",
      "@return", "@see", "@serial", "@serialField", "@serialData", "@throws",
      "@since", "@inheritDoc", "@linkplain", "@version", "@value", "@code",
      "@literal", "@hidden"
    };
}
