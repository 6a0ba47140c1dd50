package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.CompiledSource;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

import org.junit.Test;

import static oracle.javatools.parser.java.v2.CompiledSource.errors;
import static org.junit.Assert.assertEquals;

/**
 * Compiles source against the running JVM's classes: the types of operators, literals, casts,
 * conditionals and arrays (CompilerLayer3a), type references (CompilerLayer3), their errors,
 * checked exceptions, and the flow analysis errors of a compile.
 */
public class ExpressionCompileTest
{
  /**
   * Holds the text of the most recent compile; find reads offsets against it, so compile must run
   * before find or typeOf.
   */
  private String text;

  private SourceFile compile(String source)
  {
    text = source;
    return CompiledSource.compile(source);
  }

  /** The first expression with this text, depth first. */
  private SourceExpression find(SourceElement element, String exprText)
  {
    // Walks in pre-order and checks each child before its descendants, so the first match in
    // source order wins; for "{ 1 }" that is the inner initializer of g. Elements with a negative
    // start offset have no text to compare and are skipped.
    for (Object o : element.getChildren())
    {
      SourceElement child = (SourceElement)o;
      if (child instanceof SourceExpression && child.getStartOffset() >= 0 &&
          exprText.equals(text.substring(child.getStartOffset(), child.getEndOffset())))
        return (SourceExpression)child;
      SourceExpression found = find(child, exprText);
      if (found != null)
        return found;
    }
    return null;
  }

  private String typeOf(SourceFile file, String exprText)
  {
    // The text must occur as an expression; otherwise find returns null and this call fails
    // instead of returning null.
    JavaType type = find(file, exprText).getResolvedType();
    return type != null ? type.getQualifiedName() : null;
  }

  @Test
  public void expressionsResolveToTheirTypes()
  {
    SourceFile file = compile(
      "class A {\n" +
      "  class B { B() {} }\n" +
      "  void m(int i, long l, String s, int[] a, Object o, Integer n, A outer) {\n" +
      "    Object[] r = { i + l, s + i, i < l, -i, ~i, !true, i > 0 ? i : 'c', true ? 'a' : 0,\n" +
      "      (byte) i, a[0], new int[2][], A.class, int.class, o instanceof String, i = 2, i += 1.5,\n" +
      "      \"lit\", (i), i << l, 'a' + 'b', n + 1, i > 0 ? n : null, (int) o, outer.new B(),\n" +
      "      i == n, 1.5f * 2, 7 / 2L };\n" +
      "    byte b = 10; char c = 'x' + 1; Number num = i > 0 ? 1 : 2.0; int[][] g = { { 1 }, a };\n" +
      "    CharSequence cs = i > 0 ? s : new StringBuilder();\n" +
      "  }\n" +
      "}\n");
    // None of these expressions may report an error; otherwise typeOf would test types the
    // compiler had already rejected.
    assertEquals("[]", errors(file).toString());
    // Worked cases: "true ? 'a' : 0" is char because the constant 0 fits in char, while "i > 0 ? i
    // : 'c'" is int because i is not a constant. "i += 1.5" and "i << l" keep the left operand's
    // type int. "i > 0 ? s : new StringBuilder()" takes its target type CharSequence, and "{ { 1
    // }, a }" takes the declared int[][].
    String[][] expected = {
      { "i + l", "long" }, { "s + i", "java.lang.String" }, { "i < l", "boolean" }, { "-i", "int" },
      { "~i", "int" }, { "!true", "boolean" }, { "i > 0 ? i : 'c'", "int" }, { "true ? 'a' : 0", "char" },
      { "(byte) i", "byte" }, { "a[0]", "int" }, { "new int[2][]", "int[][]" }, { "A.class", "java.lang.Class<A>" },
      { "int.class", "java.lang.Class<java.lang.Integer>" }, { "o instanceof String", "boolean" },
      { "i = 2", "int" }, { "i += 1.5", "int" }, { "\"lit\"", "java.lang.String" }, { "(i)", "int" },
      { "i << l", "int" }, { "'a' + 'b'", "int" }, { "n + 1", "int" }, { "i > 0 ? n : null", "java.lang.Integer" },
      { "(int) o", "int" }, { "outer.new B()", "A.B" }, { "i == n", "boolean" }, { "1.5f * 2", "float" },
      { "7 / 2L", "long" }, { "i > 0 ? 1 : 2.0", "double" }, { "{ { 1 }, a }", "int[][]" }, { "{ 1 }", "int[]" },
      { "i > 0 ? s : new StringBuilder()", "java.lang.CharSequence" } };
    for (String[] pair : expected)
      assertEquals(pair[0], pair[1], typeOf(file, pair[0]));
  }

  @Test
  public void incompatibleAssignmentAndOperandTypes()
  {
    SourceFile file = compile(
      "class A {\n" +
      "  void m(int x, Object o, int[] a) {\n" +
      "    int y = \"s\";\n" +
      "    boolean b = 1 - \"a\";\n" +
      "    b = !x;\n" +
      "    byte c = 300;\n" +
      "    Integer n = (Integer) \"s\";\n" +
      "    y = x[0];\n" +
      "    y = a[\"0\"];\n" +
      "    String s = \"a\" + m(1, o, a);\n" +
      "    x = b ? 1 : \"s\";\n" +
      "    x++; a++; (x)++; a.length = 2;\n" +
      "    b = x && b; b = o < 1;\n" +
      "    Integer k = 1; k += \"s\"; o += \"s\";\n" +
      "  }\n" +
      "}\n");
    assertEquals("[43@3, 57@4, 115@5, 43@6, 48@7, 69@8, 115@9, 57@10, 43@11, 57@12, 65@12, 115@13, 57@13, 43@14]",
                 errors(file).toString());
    SourceError first = (SourceError)file.getCompileErrors().get(0);
    assertEquals("Cannot assign value of type java.lang.String to variable of type int.", first.getErrorMessage());
    assertEquals(4, first.getErrorSeverity());
    assertEquals(text.indexOf("\"s\""), first.getStartOffset());
  }

  @Test
  public void typeReferencesAndArrays()
  {
    SourceFile file = compile(
      "import java.util.*;\n" +
      "class A {\n" +
      "  void m(Object o, List<String> l) {\n" +
      "    Foo f = null;\n" +
      "    String<Integer> s = null;\n" +
      "    Map<String> m = null;\n" +
      "    List<int> li = null;\n" +
      "    boolean b = o instanceof List<String>;\n" +
      "    for (String e : o) {}\n" +
      "    int x = {1};\n" +
      "    int[] a = {1, \"2\"};\n" +
      "    Object r = (Runnable & String) o;\n" +
      "    Object[] g = new List<String>[1];\n" +
      "    for (String e : l) { b = e.isEmpty(); }\n" +
      "    Map.Entry<String, List<Integer>> entry = null;\n" +
      "    Object v = entry.getValue();\n" +
      "  }\n" +
      "}\n");
    assertEquals("[75@4, 66@5, 73@6, 74@7, 94@8, 98@9, 116@10, 43@11, 47@12, 94@13]", errors(file).toString());
    // The Entry's V is replaced by List<Integer>, so getValue() gets the instantiated type, not V.
    assertEquals("java.util.List<java.lang.Integer>", typeOf(file, "entry.getValue()"));
  }

  @Test
  public void checkedExceptions()
  {
    SourceFile file = compile(
      "import java.io.*;\n" +
      "class A {\n" +
      "  static void io() throws IOException {}\n" +
      "  A() throws IOException { io(); }\n" +
      "  int f = read();\n" +
      "  static int read() throws IOException { return 1; }\n" +
      "  static { io(); }\n" +
      "  void a() { io(); }\n" +
      "  void b() { try { io(); } catch (FileNotFoundException e) {} }\n" +
      "  void c() throws Exception { try { io(); } finally {} new A(); }\n" +
      "  void d() { try { try { io(); } finally {} } catch (IOException e) { } }\n" +
      "  void e() { try { io(); } catch (IOException e) { throw new RuntimeException(e); } }\n" +
      "  void f() { try { a(); } catch (IOException e) {} }\n" +
      "  void g() { throw new Object(); }\n" +
      "  void i() { try { new FileReader(\"x\"); } catch (IOException e) {} }\n" +
      "  void j(java.util.Optional<String> o) { o.orElseThrow(() -> new IllegalStateException()); }\n" +
      "  <X extends Exception> void k(X x) throws X { throw x; }\n" +
      "  <X extends Exception> void l(X x) { k(x); }\n" +
      "  void m() { Object o = new Object() { { io(); } }; }\n" +
      "  void n() throws IOException { Object o = new Object() { int x = read(); }; }\n" +
      "  void o(StringReader r) { try (r) {} catch (IOException e) {} }\n" +
      "}\n");
    assertEquals("[49@7, 49@8, 49@9, 117@13, 67@14, 49@18, 49@19, 117@21]", errors(file).toString());
  }

  @Test
  public void flowAnalysis()
  {
    SourceFile file = compile(
      "class A {\n" +
      "  void a() {}\n" +
      "  void b() { return; a(); }\n" +
      "  int c(boolean x) { if (x) return 1; }\n" +
      "  int d() { int x; return x; }\n" +
      "  void e() { final int x = 1; x = 2; }\n" +
      "  int f(boolean x) { while (true) { if (x) break; } return 1; }\n" +
      "}\n");
    assertEquals("[92@3, 87@4, 90@5, 89@6]", errors(file).toString());
  }
}
