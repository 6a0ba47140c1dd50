/*
 * Checks that literal tokens lexed under JDK 8 rules scan to typed constant values, and that
 * malformed literals report an error code with a span. The literals helper drives the lexer token
 * by token and keeps only the tokens for which scanConstant returns a literal, so identifiers and
 * operators drop out. Both tests read their results through that helper.
 */
package oracle.javatools.parser.java.v2.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JdkVersion;

import org.junit.Test;

public class LexerLiteralTest
{
  /** Lexes text and scans every literal token of it. */
  private static List<LexerLiteral> literals(String text)
  {
    JavaLexer lexer = new JavaLexer(JdkVersion.JDK_1_8);
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
    List<LexerLiteral> literals = new ArrayList<LexerLiteral>();
    // A return of 0 from lex() ends the loop; each other token is offered to scanConstant.
    while (lexer.lex() != 0)
    {
      LexerLiteral literal = LexerLiteral.scanConstant(lexer);
      if (literal != null)
      {
        literals.add(literal);
      }
    }
    return literals;
  }

  @Test
  public void givesTypedValues()
  {
    List<Object> values = new ArrayList<Object>();
    for (LexerLiteral literal : literals("x = 42 + 0x7fffffff 0b1010 017 1_000L 0xFFFFFFFFFFFFFFFFL 1.5f 2.5e3 "
                                         + "0x1p4d 0e25 true false 'a' '\\n' '\\u0041' '\\101' \"a\\tb\\\"\" \"\" null"))
    {
      assertEquals(0, literal.literalError);
      values.add(literal.getConstantValue());
    }
    // Non-decimal literals take their radix values: 0x7fffffff is 2147483647 and 017 is 15.
    // 0xFFFFFFFFFFFFFFFFL fills all 64 bits, so it reads as -1L, and 0x1p4d is 1 times 2 to the
    // 4th, 16.0.
    assertEquals(Arrays.<Object>asList(42, 2147483647, 10, 15, 1000L, -1L, 1.5f, 2500.0, 16.0, 0.0, true, false,
                                       'a', '\n', 'A', 'A', "a\tb\"", "", null), values);
    assertEquals(7L, LexerLiteral.copyConstant(LexerLiteral.createConstant(7L)).getConstantValue());
    assertNull(LexerLiteral.createConstant(new Object()));
  }

  @Test
  public void reportsBadLiterals()
  {
    // text, error code, error start, error end
    Object[][] cases =
      {
        { "2147483649", 5, 0, 10 },
        { "99999999999999999999L", 5, 0, 21 },
        { "21000000000000000000L", 5, 0, 21 },
        { "0x1_0000_0000", 5, 0, 13 },
        { "1e999", 5, 0, 5 },
        { "1e-999", 6, 0, 6 },
        { "09", 4, 0, 2 },
        { "1__", 4, 0, 3 },
        { "0b_1", 4, 0, 4 },
        { "\"a\\qb\"", 11, 2, 4 },
        { "''", 9, 0, 2 },
        { "'ab'", 10, 0, 4 },
        { "\"open", 8, 0, 5 },
        { "\"\n", 8, 0, 1 },
        { "'\n", 10, 0, 1 },
      };
    for (Object[] c : cases)
    {
      // Each case text holds a single literal, so the first scanned literal is the one under test.
      LexerLiteral literal = literals((String) c[0]).get(0);
      String text = (String) c[0];
      // The case text serves as the assertion message, naming the literal that failed.
      assertEquals(text, c[1], (int) literal.literalError);
      assertEquals(text, c[2], literal.getErrorStart());
      assertEquals(text, c[3], literal.getErrorEnd());
    }
  }
}
