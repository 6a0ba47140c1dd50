/*
 * Checks how JavadocLexer splits a doc comment into tokens when it starts at the comment's
 * opening, with a TokenArray gathering them as the parser does. lex prints each stored token as
 * its number and covered text, so the test shows both the kinds and the exact boundaries, leading
 * spaces and line ends included.
 */
package oracle.javatools.parser.java.v2.scanner;

import static org.junit.Assert.assertEquals;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBufferFactory;

import org.junit.Test;

public class JavadocLexerTest
{
  /** Lexes the doc comment starting at an offset, as the parser does. */
  private static String lex(String text, int start)
  {
    ReadTextBuffer buffer = TextBufferFactory.createReadTextBuffer(text);
    JavadocLexer lexer = new JavadocLexer();
    lexer.setTextBuffer(buffer);
    // The lexer starts at the doc comment rather than at 0, and the TokenArray collects tokens
    // from there up to the end token.
    lexer.setPosition(start);
    TokenArray tokens = new TokenArray(lexer);
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < tokens.tokenCount; i++)
    {
      out.append(tokens.tokenValues[i]).append('[')
         .append(text, tokens.tokenStarts[i], tokens.tokenEnds[i]).append("] ");
    }
    return out.toString().trim();
  }

  @Test
  public void splitsDocComment()
  {
    String text = "int a; /** Sums {@link java.util.List#get(int, T...) items}.\n"
      + "   *\r\n"
      + "   * @param  name the {@code x}\n"
      + "   * @custom see a@b\n"
      + "   @see \"x\" */ int b;";
    assertEquals("194[/** ] 192[Sums] 49[ {] 206[@link] 192[ java] 43[.] 192[util] 43[.] 192[List] 47[#] "
                 + "192[get] 55[(] 192[int] 39[,] 192[ T] 43[.] 43[.] 43[.] 72[)] 192[ items] 70[}] 43[.] 193[\n] "
                 + "194[   *] 193[\r\n] "
                 + "194[   * ] 207[@param] 192[  name] 192[ the] 49[ {] 219[@code] 192[ x] 70[}] 193[\n] "
                 + "194[   * ] 201[@custom] 192[ see] 192[ a@b] 193[\n] "
                 + "194[   ] 209[@see] 192[ \"x\"] 0[ */]",
                 lex(text, 7));
    assertEquals("194[/**] 0[*/]", lex("/***/", 0));
    // An unterminated comment ends with an empty end token at the end of the text.
    assertEquals("194[/** ] 192[open] 0[]", lex("/** open", 0));
  }
}
