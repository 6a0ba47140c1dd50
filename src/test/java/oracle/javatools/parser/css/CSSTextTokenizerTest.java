/*
 * Tests CSSTextTokenizer on a style sheet with at-rules, a comment, selectors, numbers with units,
 * strings, url and rgb functions and unicode ranges. With the String constructor and true, each
 * token's start–end covers the whole token. With the Reader constructor and false, it covers only
 * the contents, for example "a.css" for url("a.css") and "1.5" for 1.5em. tokens flattens the
 * stream into "type:text" pairs so a whole sheet compares as one string. The last test shows that
 * bad input gives a -1 token in the first mode and a localized ParseException in the second.
 */
package oracle.javatools.parser.css;

import java.io.StringReader;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CSSTextTokenizerTest
{
  private static final String SHEET =
    "@import url(\"a.css\");\n" +
    "/* note */\n" +
    "h1.big > a#x:hover, p[lang|=en]::after {\n" +
    "  color: #f0a;\n" +
    "  margin: -1.5em 10px 50% .5in;\n" +
    "  font: 12pt \"Times\" !important;\n" +
    "  background: url( img/b.png ) rgb(0,0,255);\n" +
    "  unicode-range: U+26, U+0025-00FF, u+4??;\n" +
    "}\n" +
    "@media print { p { width: 2cm } }\n";

  /** Types and texts [getStart(), getEnd()) of the tokens other than white space, to the end. */
  private static String tokens(CSSTokenizer tokenizer, String text)
  {
    StringBuilder result = new StringBuilder();
    // next returns 0 at the end of input. Text is cut from the full string by getStart and getEnd,
    // so these are offsets into the whole text.
    for (int type; (type = tokenizer.next()) != 0; )
    {
      if (type != 17)
      {
        result.append(type).append(':').append(text, tokenizer.getStart(), tokenizer.getEnd()).append(' ');
      }
    }
    return result.toString().trim();
  }

  @Test
  public void tokenizesAStyleSheetIntoCompleteTokensOrTheirContents() throws Exception
  {
    assertEquals("28:@import 51:url(\"a.css\") 8:; 18:/* note */ 20:h1 7:. 20:big 9:> 20:a 27:#x 16:: " +
                 "20:hover 6:, 20:p 11:[ 20:lang 25:|= 20:en 12:] 63::: 20:after 1:{ " +
                 "20:color 16:: 27:#f0a 8:; 20:margin 16:: 5:- 36:1.5em 46:10px 42:50% 39:.5in 8:; " +
                 "20:font 16:: 45:12pt 19:\"Times\" 23:!important 8:; " +
                 "20:background 16:: 51:url( img/b.png ) 52:rgb( 24:0 6:, 24:0 6:, 24:255 15:) 8:; " +
                 "20:unicode-range 16:: 53:U+26 6:, 53:U+0025-00FF 6:, 53:u+4?? 8:; 2:} " +
                 "32:@media 20:print 1:{ 20:p 1:{ 20:width 16:: 37:2cm 2:} 2:}",
                 tokens(new CSSTextTokenizer(SHEET, true), SHEET));
    assertEquals("28:import 51:a.css 8:; 18: note  20:h1 7:. 20:big 9:> 20:a 27:x 16:: " +
                 "20:hover 6:, 20:p 11:[ 20:lang 25:|= 20:en 12:] 63::: 20:after 1:{ " +
                 "20:color 16:: 27:f0a 8:; 20:margin 16:: 5:- 36:1.5 46:10 42:50 39:.5 8:; " +
                 "20:font 16:: 45:12 19:Times 23:!important 8:; " +
                 "20:background 16:: 51:img/b.png 52:rgb 24:0 6:, 24:0 6:, 24:255 15:) 8:; " +
                 "20:unicode-range 16:: 53:U+26 6:, 53:U+0025-00FF 6:, 53:u+4?? 8:; 2:} " +
                 "32:media 20:print 1:{ 20:p 1:{ 20:width 16:: 37:2 2:} 2:}",
                 tokens(new CSSTextTokenizer(new StringReader(SHEET), false), SHEET));
  }

  @Test
  public void unicodeRangesAndUnitsEndWhereTheirNameEnds()
  {
    // A token is typed by its whole run of letters, not by a prefix. "12st" gets type 74, while
    // "12step", "12de", "12ra" and "12raxm" get 34. "U+0000FF" stops at ";" and "u+b" at "{".
    String text = "U+0000FF;u+b{12de;12ra)12step;12st;12raxm 12depi";
    assertEquals("53:U+0000FF 8:; 53:u+b 1:{ 34:12de 8:; 34:12ra 15:) 34:12step 8:; 74:12st 8:; " +
                 "34:12raxm 34:12depi",
                 tokens(new CSSTextTokenizer(text, true), text));
  }

  @Test
  public void badTokenIsAnErrorTokenOrAParseExceptionInTheDefaultLocale()
  {
    String text = "p {\n  c: 1.x }";
    CSSTextTokenizer editor = new CSSTextTokenizer(text, true);
    // Offset 9 is the "1" in "1.x". "1." comes back as type -1 because no digit follows the dot.
    // Tokenizing then resumes at "x", offset 11, as type 20.
    editor.setPosition(9, 2, 5);
    assertEquals(-1, editor.next());
    assertEquals("1.", text.substring(editor.getStart(), editor.getEnd()));
    assertEquals(2, editor.getLine());
    assertEquals(8, editor.getColumn());
    assertEquals(20, editor.next());
    assertEquals(11, editor.getStart());

    // The ParseException message follows the default locale, which is restored in finally.
    Locale locale = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.ENGLISH);
      assertParseException(text, "Unexpected character, expected digit");
      Locale.setDefault(Locale.FRENCH);
      assertParseException(text, "Caract\u00e8re inattendu ; chiffre attendu");
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }

  private static void assertParseException(String text, String message)
  {
    CSSTextTokenizer parser = new CSSTextTokenizer(text, false);
    try
    {
      // Draining the tokens must throw before the end is reached. Otherwise fail() runs.
      while (parser.next() != 0)
      {
      }
      fail();
    }
    catch (ParseException e)
    {
      assertEquals(message, e.getMessage());
      assertEquals(2, e.getLine());
      assertEquals(8, e.getColumn());
    }
  }
}
