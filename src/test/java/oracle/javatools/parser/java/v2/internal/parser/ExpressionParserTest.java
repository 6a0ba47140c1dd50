/*
 * Checks the expression trees the parser builds from text: which node heads an expression, what
 * its operands are, and the text and offsets each node keeps. parse makes a file at a JDK level
 * only to reach its factory and reads one expression from it. parseFile runs ParserDriver over a
 * whole class, so error recovery and offsets inside declarations can be checked too. code reduces
 * a node to its kind and operator code, so a single string comparison checks both.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;

import org.junit.Test;

/**
 * Expressions parsed from text (ParserLayer3 through SourceFactory.createExpressionFromText).
 */
public class ExpressionParserTest
{
  private static SourceExpression parse(JdkVersion jdk, String text)
  {
    // Each call makes its own file, and the expression is read through that file's factory at the
    // given JDK level.
    return SourceFactory.createFile(jdk).getFactory().createExpressionFromText(text);
  }

  private static SourceExpression parse(String text)
  {
    // JDK 1.8 is the default so that lambdas and method references parse; lambdasParseFromJdk8Only
    // passes 1.7 through the other overload.
    return parse(JdkVersion.JDK_1_8, text);
  }

  private static SourceFile parseFile(JdkVersion jdk, String text)
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    // The buffer starts empty, so inserting at 0 makes its content exactly text, and offsets in
    // the tree are indexes into text.
    buffer.insert(0, text.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    return driver.parse(jdk);
  }

  /** kind and operator code of an expression, e.g. "66/1" for an addition */
  private static String code(SourceExpression e)
  {
    return e.getSymbolKind() + "/" + e.getExpressionCode();
  }

  @Test
  public void operatorsNestByPrecedenceAndChainsShareOneNode()
  {
    // Left associativity makes the right-hand side's outer node hold a + b * c as its first
    // operand and d as its second; since * binds tighter than +, b * c is the sum's second
    // operand.
    SourceExpression e = parse("x = a + b * c - d");
    assertEquals("64/6", code(e));
    SourceExpression rhs = e.getSecondOperand();
    assertEquals("66/31", code(rhs));
    SourceExpression sum = rhs.getFirstOperand();
    assertEquals("66/1", code(sum));
    assertEquals("66/35", code(sum.getSecondOperand()));

    // Repeated uses of one operator share a single node with one operand per term, here a, b and
    // c, rather than nested pairs.
    SourceExpression chain = parse("a + b + c");
    assertEquals(3, chain.getOperandCount());

    // The conditional groups to the right, so r ? s : t is the outer conditional's third operand,
    // at index 2.
    SourceExpression q = parse("p ? q : r ? s : t");
    assertEquals("72/15", code(q));
    assertEquals("72/15", code(q.getOperandAt(2)));

    // Precedence puts == at the top, then >=, then <<, then the unary minus, whose operand is the
    // postfix i++.
    SourceExpression u = parse("-i++ << 2 >= n == !b");
    assertEquals("66/20", code(u));
    SourceExpression ge = u.getFirstOperand();
    assertEquals("66/21", code(ge));
    assertEquals("66/28", code(ge.getFirstOperand()));
    assertEquals("76/37", code(ge.getFirstOperand().getFirstOperand()));
    assertEquals("76/46", code(ge.getFirstOperand().getFirstOperand().getFirstOperand()));
  }

  @Test
  public void parsedFileKeepsOffsetsAndGoesOnAfterABrokenExpression()
  {
    // The initializer of a is cut off after +, so the parser must report it and still read field
    // b.
    String text = "class T {\n  int a = x + ;\n  int b = (y + z) * w;\n}\n";
    SourceFile file = parseFile(JdkVersion.JDK_1_8, text);
    List<SourceError> errors = file.getParseErrors();
    assertEquals(1, errors.size());
    assertEquals(13, errors.get(0).getErrorCode());
    // The error starts at the ';' that ends the broken initializer, which is the first ';' in
    // text.
    assertEquals(text.indexOf(';'), errors.get(0).getStartOffset());

    List<SourceFieldDeclaration> fields = file.getSourceClasses().get(0).getSourceFieldDeclarations();
    // Both fields survive, so the broken declaration does not swallow the next one.
    assertEquals(2, fields.size());
    SourceExpression b = fields.get(1).getVariables().get(0).getInitializer();
    assertEquals("66/35", code(b));
    // The parentheses form a node of their own, with the inner sum as its operand.
    SourceExpression paren = b.getFirstOperand();
    assertEquals("(y + z)", paren.getText());
    assertEquals(text.indexOf("(y"), paren.getStartOffset());
    // The end offset is exclusive: it is the index just past ')', where " * w" begins.
    assertEquals(text.indexOf(" * w"), paren.getEndOffset());
    SourceExpression sum = paren.getFirstOperand();
    // The inner sum starts after '(', so its offsets leave out the parentheses.
    assertEquals(text.indexOf("y + z"), sum.getStartOffset());
    assertEquals("z", sum.getSecondOperand().getText());
  }

  @Test
  public void primariesSelectorsAndCreators()
  {
    // Each row is source text, the expected code of the whole expression and the expected code of
    // its first operand.
    String[][] cases = {
      {"(String) o", "75/55", "74/54"},
      {"(a) + b", "66/1", "77/38"},
      {"(A & B) x", "75/55", "80/60"},
      {"(int) -x", "75/55", "74/54"},
      {"String.class", "76/14", "74/54"},
      {"int[].class", "76/14", "74/54"},
      {"Outer.this.x", "65/19", "76/50"},
      {"Outer.super.m()", "69/24", "76/49"},
      {"a.<T>m(1)[2][3]", "63/16", "69/24"},
      {"a.b.c", "65/19", "65/19"},
      {"new int[3][]", "70/39", "67/26"},
      {"new int[] {1, 2,}", "70/39", "67/5"},
      {"outer.new Inner<>(x)", "71/40", "73/53"},
      {"List<String>::size", "78/58", "74/54"},
      {"a[0]::foo", "78/58", "63/16"},
      {"Foo::new", "78/58", "73/53"},
      {"\"s\".length()", "69/24", "68/27"},
      {"o instanceof Foo[]", "66/23", "73/53"},
    };
    for (String[] c : cases)
    {
      SourceExpression e = parse(c[0]);
      assertEquals(c[0], c[1], code(e));
      assertEquals(c[0], c[2], code(e.getFirstOperand()));
      // The node's text must match the input exactly, including spacing and the trailing comma of
      // the array initializer.
      assertEquals(c[0], c[0], e.getText());
    }
    // a prefix of a dotted name may be a package; the whole name is not
    SourceExpression name = parse("a.b.c");
    // a.b, the first operand of a.b.c, is flagged as a possible package name; the whole name a.b.c
    // is not.
    assertTrue(((oracle.javatools.parser.java.v2.internal.symbol.expr.Expr) name.getFirstOperand()).flag_maybePackage());
    assertTrue(!((oracle.javatools.parser.java.v2.internal.symbol.expr.Expr) name).flag_maybePackage());
  }

  @Test
  public void lambdasParseFromJdk8Only()
  {
    // Parameters written without types are marked inferred, and the block body is checked by its
    // symbol kind.
    SourceLambdaExpression l = (SourceLambdaExpression) parse("(a, b) -> { return a; }");
    assertEquals(2, l.getFormalParameters().size());
    assertTrue(l.getFormalParameters().get(1).isInferredFormalParameter());
    assertEquals(2, l.getBody().getSymbolKind());

    SourceLambdaExpression single = (SourceLambdaExpression) parse("x -> x + 1");
    // An expression body is the expression itself, here the addition.
    assertEquals("66/1", code((SourceExpression) single.getBody()));

    SourceExpression cast = parse("(Runnable) () -> {}");
    // In a cast the lambda is the second operand and has kind 79; the JDK 1.7 parse of x -> x
    // below must not produce that kind.
    assertEquals(79, cast.getSecondOperand().getSymbolKind());

    assertNotEquals(79, parse(JdkVersion.JDK_1_7, "x -> x").getSymbolKind());
    String text = "class T { Runnable r = () -> {}; }";
    // In a whole file the same lambda parses with no errors at 1.8 but gives parse errors at 1.7.
    assertTrue(parseFile(JdkVersion.JDK_1_8, text).getParseErrors().isEmpty());
    assertTrue(!parseFile(JdkVersion.JDK_1_7, text).getParseErrors().isEmpty());
  }

  @Test
  public void annotationArgumentsArePairsOrValues()
  {
    SourceAnnotation a = SourceFactory.createFile(JdkVersion.JDK_1_8).getFactory()
      .createAnnotationFromText("@A(x = 1, y = {2, @B}, z = c ? 1 : 2)");
    // The argument list holds one operand per name = value pair, three here.
    List<SourceExpression> args = a.getArgumentList().getOperands();
    assertEquals(3, args.size());
    assertEquals("64/6", code(args.get(0)));
    // The value of y is the second operand of its pair, an array-style value whose element at
    // index 1 is the nested annotation @B.
    SourceExpression y = args.get(1).getSecondOperand();
    assertEquals("67/5", code(y));
    assertEquals("62/4", code(y.getOperandAt(1)));
    // The value of z is a full conditional expression, not just a constant.
    assertEquals("72/15", code(args.get(2).getSecondOperand()));
  }
}
