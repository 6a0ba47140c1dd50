/*
 * Checks the tokens JavaLexer produces at each JDK level, how it skips or keeps comments, and how
 * TokenArray and ArrayedLexer store a lexed text and replay it for the parser. lex prints each
 * token as its number with the covered text in brackets, so one string comparison checks both
 * token kinds and boundaries. TokenArray lexes a whole buffer up front. ArrayedLexer then reads
 * that array by token index, and can still lex afresh from a position inside a stored token.
 */
package oracle.javatools.parser.java.v2.scanner;

import static org.junit.Assert.assertEquals;

import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.JdkVersion;

import org.junit.Test;

public class JavaLexerTest
{
  /** Lexes text at a level into "token[text] ..." up to the end token. */
  private static String lex(JdkVersion version, String text, boolean skipComments)
  {
    JavaLexer lexer = new JavaLexer(version);
    lexer.setSkipComments(skipComments);
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
    StringBuilder out = new StringBuilder();
    int token;
    // 0 is the end token; the loop stops there and leaves its start offset at the end of the text,
    // as the assert below checks.
    while ((token = lexer.lex()) != 0)
    {
      out.append(token).append('[')
         .append(text, lexer.getStartOffset(), lexer.getEndOffset()).append("] ");
    }
    assertEquals(text.length(), lexer.getStartOffset());
    return out.toString().trim();
  }

  private static String lex(JdkVersion version, String text)
  {
    return lex(version, text, false);
  }

  @Test
  public void lexesJavaTextPerJdkLevel()
  {
    String text = "assert enum 0b101 1_000 a->b X::y";
    // At 1.3, assert and enum lex like the plain names a and b. 0b101 splits into 0 and the name
    // b101, and 1_000 into 1 and _000. -> and :: come out one character at a time.
    assertEquals("4[assert] 4[enum] 8[0] 4[b101] 8[1] 4[_000] 4[a] 59[-] 46[>] 4[b] 4[X] 38[:] 38[:] 4[y]",
                 lex(JdkVersion.JDK_1_3, text));
    // From 1.4, assert has a keyword token of its own, while enum is still a name.
    assertEquals("144[assert] 4[enum] 8[0] 4[b101] 8[1] 4[_000] 4[a] 59[-] 46[>] 4[b] 4[X] 38[:] 38[:] 4[y]",
                 lex(JdkVersion.JDK_1_4, text));
    // From 1.7, enum is a keyword, and binary and underscored literals each become one number
    // token.
    assertEquals("144[assert] 145[enum] 8[0b101] 8[1_000] 4[a] 59[-] 46[>] 4[b] 4[X] 38[:] 38[:] 4[y]",
                 lex(JdkVersion.JDK_1_7, text));
    // From 1.8, -> and :: are single tokens.
    assertEquals("144[assert] 145[enum] 8[0b101] 8[1_000] 4[a] 82[->] 4[b] 4[X] 81[::] 4[y]",
                 lex(JdkVersion.JDK_1_8, text));

    // With comments kept, the doc comment and the block comment get different tokens, and the
    // accented name lexes like any other name. The backquote, not a Java character, gives -1. The
    // final line comment runs to the end of the text without a newline.
    assertEquals("125[package] 4[p] 75[;] 26[/** doc */] 128[public] 103[class] 4[C] 49[{] "
                 + "122[long] 4[x] 33[=] 9[0x1FL] 67[+] 11[2.5e3] 63[*] 10[1f] 75[;] "
                 + "97[boolean] 4[b] 33[=] 12[true] 52[&&] 15[null] 65[!=] 14[\"s\"] 54[||] 13['c'] 44[==] 13['\\''] 75[;] "
                 + "4[x] 77[>>>=] 4[y] 73[>>] 8[2] 75[;] 79[@] 4[A] 80[...] 4[\u00e9t\u00e9] 25[/* x */] -1[`] 70[}] 24[// end]",
                 lex(JdkVersion.JDK_1_8,
                     "package p; /** doc */ public class C { long x = 0x1FL + 2.5e3 * 1f; "
                     + "boolean b = true && null != \"s\" || 'c' == '\\''; x >>>= y >> 2; @A ... \u00e9t\u00e9 /* x */ ` } // end"));
  }

  @Test
  public void skipsCommentsAndFillsTokens()
  {
    // With skipping on, line, block and doc comments all vanish, including the unterminated one at
    // the end.
    assertEquals("4[a] 4[b]", lex(JdkVersion.JDK_9, "a // one\n /* two */ /** three */ b /* open", true));
    // an unterminated comment or string ends at the end of the text
    assertEquals("4[a] 25[/* open]", lex(JdkVersion.JDK_9, "a /* open", false));
    assertEquals("14[\"open]", lex(JdkVersion.JDK_9, "\"open", false));

    JavaLexer lexer = new JavaLexer();
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer("x = 1;"));
    // Starting at offset 2 skips "x ", so the first token read is =, from offset 2 to 3;
    // lex(token) fills the given LexerToken as well as returning the token number.
    lexer.setPosition(2);
    LexerToken token = lexer.createLexerToken();
    assertEquals(33, lexer.lex(token));
    assertEquals(33, token.getToken());
    assertEquals(2, token.getStartOffset());
    assertEquals(3, token.getEndOffset());
  }

  @Test
  public void replaysTokensForTheParser()
  {
    JavaLexer javaLexer = new JavaLexer(JdkVersion.JDK_1_8);
    javaLexer.setTextBuffer(TextBufferFactory.createReadTextBuffer("a<b<c>> /* x */ d;"));
    TokenArray tokens = new TokenArray(javaLexer);
    // a, <, b, <, c, >>, the comment, d, ; and the end token make 10; >> stays one token, at index
    // 5, covering offsets 5 to 7.
    assertEquals(10, tokens.tokenCount);
    assertEquals(0, tokens.tokenValues[9]);
    assertEquals(5, tokens.findTokenIndexAtOffset(6));   // inside ">>"
    // Offset 7 is in no token; -7 matches -(6 + 1), where 6 is the index of the next token, the
    // comment at offsets 8 to 15.
    assertEquals(-7, tokens.findTokenIndexAtOffset(7));  // the blank before the comment

    ArrayedLexer lexer = new ArrayedLexer(tokens, new JavaLexer(JdkVersion.JDK_1_8));
    lexer.setTextBuffer(javaLexer.getTextBuffer());
    lexer.setSkipComments(true);
    // Before the first lex no token is current, so the index is -1.
    assertEquals(-1, lexer.getTokenIndex());
    // The comment is skipped, and lexing past the end keeps returning the end token 0, leaving the
    // index at 9.
    int[] expected = { 4, 58, 4, 58, 4, 73, 4, 75, 0, 0 };
    for (int i = 0; i < expected.length; i++)
    {
      assertEquals(expected[i], lexer.lex());
    }
    assertEquals(9, lexer.getTokenIndex());

    // the first lex() after setTokenIndex re-reads that token, even a comment
    lexer.setTokenIndex(6);
    // Comment skipping does not apply to the token chosen by setTokenIndex, so the comment at
    // index 6 comes back; the next lex moves on to d at index 7.
    assertEquals(25, lexer.lex());
    assertEquals(4, lexer.lex());
    assertEquals(7, lexer.getTokenIndex());

    // a position inside ">>" is lexed again, then the array goes on
    lexer.setPosition(5);
    // Offset 5 is the start of ">>", so the whole token is read again.
    assertEquals(73, lexer.lex());
    // Offset 6 lies inside ">>". Lexing from there gives a single ">" starting at 6, while the
    // token index stays 5. The following lex returns to the array at d, skipping the comment.
    lexer.setPosition(lexer.getStartOffset() + 1);
    assertEquals(46, lexer.lex());
    assertEquals(6, lexer.getStartOffset());
    assertEquals(5, lexer.getTokenIndex());
    assertEquals(4, lexer.lex());
    assertEquals(7, lexer.getTokenIndex());
  }
}
