/*
 * Compiles small Java sources against one shared JvmProvider and checks what their expressions
 * resolve to and which compile errors they report. compile parses the text, requires no parse
 * errors, attaches the provider and compiles. It keeps the source in text so that error can turn a
 * snippet into its offset. resolved walks the symbol tree depth first to find the expression with
 * a given text, errors and error render each error as one comparable string, and owner names a
 * resolved member by its owning class. The last test calls CompilerUtilities.leastUpperBound
 * directly on classes from the provider.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JvmProvider;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;

import org.junit.Test;

/**
 * Name, type and method resolution of compiled files (CompilerLayer2 with
 * the lookup contexts), against the running JVM's classes.
 */
public class ResolveTest
{
  /**
   * Static, so one instance serves every test; the leastUpperBound test relies on this when it
   * compares the provider's classes by identity with assertSame.
   */
  private static final JvmProvider provider = new JvmProvider();

  /**
   * Source of the latest compile call; error reads offsets from it, so it only gives right offsets
   * for the file compiled last.
   */
  private String text;

  /**
   * Parses at the parser's JDK version with a full, not light, parse. The assertEquals stops a
   * test at once on any syntax error, so later assertions only ever see compile errors. The
   * provider is attached before compile() runs.
   */
  private SourceFile compile(String source)
  {
    text = source;
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, source.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    SourceFile file = driver.parse(JavaParser.getJdkVersion(), false);
    assertEquals(0, file.getParseErrors().size());
    file.setProvider(provider);
    file.compile();
    return file;
  }

  /** The resolved object of the first expression with this text. */
  private static JavaElement resolved(Sym sym, String exprText)
  {
    // The text must match exactly, spacing included, so callers copy it from the source. When
    // several expressions share a text, the first in child order, depth first, wins. An Expr whose
    // text does not match is still searched below when it is also a TreeSym.
    if (sym instanceof Expr && exprText.equals(sym.getText()))
      return ((Expr) sym).getResolvedObject();
    if (sym instanceof TreeSym)
    {
      for (Object child : ((TreeSym) sym).getChildren())
      {
        JavaElement found = resolved((Sym) child, exprText);
        if (found != null)
          return found;
      }
    }
    // Null when no expression in the subtree has the text; a later assertSame then fails, and
    // owner or a cast throws.
    return null;
  }

  /** "code offset message" of each compile error. */
  private static List<String> errors(SourceFile file)
  {
    List<String> errors = new ArrayList<String>();
    // Kept in the order getCompileErrors returns them, so tests that compare the whole list by
    // toString also pin that order.
    for (SourceError error : file.getCompileErrors())
      errors.add(error.getErrorCode() + " " + error.getStartOffset() + " " + error.getErrorMessage());
    return errors;
  }

  /** "code offset message" of an error at the first occurrence of at. */
  private String error(int code, String at, String message)
  {
    // indexOf takes the first occurrence, so at must be specific enough; "x = 2" skips the earlier
    // "x = 1". An absent snippet gives offset -1, and the string then matches no error.
    return code + " " + text.indexOf(at) + " " + message;
  }

  private static String owner(JavaElement member)
  {
    // The element must be a JavaMember or the cast throws. A constructor's name reads "<init>", as
    // in "p.A.Inner.<init>".
    return ((JavaMember) member).getOwningClass().getQualifiedName() + "." + ((JavaMember) member).getName();
  }

  @Test
  public void correctFileResolvesToDeclarations()
  {
    // One error-free file covering imports, static imports, an inner class, overloads, varargs, a
    // generic method, lambdas and an enum switch. Only some expressions are checked afterwards;
    // the rest only have to compile without errors.
    SourceFile file = compile(
      "package p;\n" +
      "import java.util.*;\n" +
      "import static java.lang.Math.max;\n" +
      "import static java.lang.Integer.MAX_VALUE;\n" +
      "public class A {\n" +
      "  enum Color { RED, GREEN }\n" +
      "  private final List<String> names = new ArrayList<>();\n" +
      "  int count;\n" +
      "  class Inner { int get() { return count + A.this.count; } }\n" +
      "  interface Named { default String name() { return getClass().getName(); } }\n" +
      "  void over(Object o) { }\n" +
      "  void over(long l) { }\n" +
      "  void over(Integer i) { }\n" +
      "  int sum(int... xs) { return xs.length; }\n" +
      "  <U> U first(List<U> list) { return list.get(0); }\n" +
      "  void run(Color c, java.util.concurrent.ExecutorService ex) {\n" +
      "    names.add(\"a\");\n" +
      "    String s = first(names);\n" +
      "    int n = s.length() + max(1, 2) + sum(1, 2, 3) + MAX_VALUE;\n" +
      "    over(1); over(s);\n" +
      "    Inner in = new Inner();\n" +
      "    Runnable r = () -> System.out.println(in.get());\n" +
      "    java.util.stream.Stream<Integer> lengths = names.stream().map(x -> x.length());\n" +
      "    Comparator<String> byLength = Comparator.comparing(x -> x.length());\n" +
      "    java.util.concurrent.Future<Integer> size = ex.submit(() -> names.size());\n" +
      "    String longest = names.stream().max(Comparator.comparingInt(x -> x.length())).get();\n" +
      "    switch (c) { case RED: break; default: r.run(); }\n" +
      "  }\n" +
      "}\n");
    assertEquals("[]", errors(file).toString());
    SourceClass a = file.getSourceClasses().get(0);
    // The first expression "count" is the one in Inner.get, which resolves to the outer class's
    // field, as the qualified A.this.count does.
    assertSame(a.getSourceFieldVariable("count"), resolved((Sym) file, "count"));
    assertSame(a.getSourceFieldVariable("count"), resolved((Sym) file, "A.this.count"));
    // Library members come from the provider, so they are compared by qualified owner and name,
    // not by identity.
    assertEquals("java.lang.String.length", owner(resolved((Sym) file, "s.length()")));
    assertEquals("java.lang.Math.max", owner(resolved((Sym) file, "max(1, 2)")));
    assertEquals("java.lang.Integer.MAX_VALUE", owner(resolved((Sym) file, "MAX_VALUE")));
    // sum(1, 2, 3) binds to the varargs method declared in the source.
    assertSame(a.getSourceMethods("sum").iterator().next(), resolved((Sym) file, "sum(1, 2, 3)"));
    // strict invocation (widening) comes before boxing
    assertEquals("long", ((JavaMethod) resolved((Sym) file, "over(1)")).getParameterTypes()[0].getQualifiedName());
    // A String fits neither long nor Integer, so only over(Object) applies.
    assertEquals("java.lang.Object", ((JavaMethod) resolved((Sym) file, "over(s)")).getParameterTypes()[0].getQualifiedName());
    // The type argument U is inferred from List<String>, so the resolved method reports String as
    // its return type.
    assertEquals("java.lang.String", ((JavaMethod) resolved((Sym) file, "first(names)")).getReturnType().getQualifiedName());
    assertEquals("p.A.Inner.<init>", owner(resolved((Sym) file, "new Inner()")));
    assertEquals("p.A.Inner.get", owner(resolved((Sym) file, "in.get()")));
    // The call resolves through System's field out to PrintStream.
    assertEquals("java.io.PrintStream.println", owner(resolved((Sym) file, "System.out.println(in.get())")));
    assertSame(a.getSourceClass("Color").getSourceEnumConstants().get(0), resolved((Sym) file, "RED"));
  }

  @Test
  public void errorsCarryCodeMessageSeverityAndPosition()
  {
    // Each statement of the static method st carries one error; the assertions pin the code,
    // offset and message of each.
    SourceFile file = compile(
      "package p;\n" +
      "public class B {\n" +
      "  int inst;\n" +
      "  static void st(String s) {\n" +
      "    Foo f = null;\n" +
      "    s.nosuch();\n" +
      "    s.substring(\"x\");\n" +
      "    inst = 1;\n" +
      "    int x = 1;\n" +
      "    int x = 2;\n" +
      "  }\n" +
      "}\n");
    List<String> errors = errors(file);
    assertTrue(errors.toString(), errors.contains(error(75, "Foo", "Type Foo not found.")));
    assertTrue(errors.toString(), errors.contains(error(60, "nosuch", "Method nosuch() not found in java.lang.String.")));
    assertTrue(errors.toString(), errors.contains(error(60, "substring", "Method substring(java.lang.String) not found in java.lang.String.")));
    // inst is an instance field assigned inside the static method st.
    assertTrue(errors.toString(), errors.contains(error(68, "inst =", "Access to inst not allowed from static context.")));
    assertTrue(errors.toString(), errors.contains(error(52, "x = 2", "Duplicate definition of x.")));
    // Exactly five, so no statement reports a second, follow-up error.
    assertEquals(errors.toString(), 5, errors.size());
    for (SourceError error : file.getCompileErrors())
      assertEquals(4, error.getErrorSeverity());
  }

  @Test
  public void namesFollowScopesImportsAndAccess()
  {
    SourceFile file = compile(
      "package p;\n" +
      "import java.util.*;\n" +
      "import java.awt.*;\n" +
      "import java.util.List;\n" +
      "import java.util.List;\n" +
      "class C {\n" +
      "  private int secret;\n" +
      "  int x;\n" +
      "  class Inner { }\n" +
      "  static void make() { new Inner(); }\n" +
      "  void m(int x) { List<String> l = null; this.x = x; }\n" +
      "}\n" +
      "class D {\n" +
      "  Map<String, Integer> map;\n" +
      "  int m(C c) { return c.secret + c.y + z; }\n" +
      "}\n");
    // the single-type import hides java.awt.List, so java.awt.* is unused
    assertEquals("[" + error(72, "new Inner()", "Requires an enclosing instance of p.C.") + ", " +
      error(63, "secret +", "Access not allowed to secret.") + ", " +
      error(59, "y +", "Type or field y not found in p.C.") + ", " +
      error(62, "z;", "Name z not found.") + ", " +
      error(77, "import java.awt", "Warning: Import unused.") + "]", errors(file).toString());
    SourceClass c = file.getSourceClasses().get(0);
    // the parameter hides the field
    assertSame(c.getSourceMethods("m").iterator().next().getSourceParameters().get(0), resolved((Sym) file, "x"));
    // The explicit this reaches the field past the parameter that hides it.
    assertSame(c.getSourceFieldVariable("x"), resolved((Sym) file, "this.x"));
  }

  @Test
  public void methodSelection()
  {
    // c(1, 1) is ambiguous because each c needs boxing for one argument and widening for the
    // other, so neither is more specific. mx(null) fails because Object does not satisfy T extends
    // Comparable<T>.
    SourceFile file = compile(
      "class E {\n" +
      "  void a(Object o) { }  void a(String s) { }\n" +
      "  void b(int... v) { }  void b(int x, int y) { }\n" +
      "  void c(Integer i, long l) { }  void c(long l, Integer i) { }\n" +
      "  void d(Object... v) { }  void d(String... v) { }\n" +
      "  static <T extends Comparable<T>> T mx(T a) { return a; }\n" +
      "  void m() { a(null); b(1, 2); d(\"x\", \"y\"); c(1, 1); this.<String>toString(); E.<Object>mx(null); }\n" +
      "}\n");
    // explicit type arguments are ignored by a method that is not generic
    assertEquals("[" + error(41, "c(1, 1)", "Ambiguous reference.") + ", " +
      error(73, "mx(null)", "Could not match type arguments on mx(java.lang.Object).") + "]", errors(file).toString());
    // Both a methods apply to null, and String is more specific than Object.
    assertEquals("java.lang.String", ((JavaMethod) resolved((Sym) file, "a(null)")).getParameterTypes()[0].getQualifiedName());
    // The fixed-arity b(int, int) is preferred over the varargs b.
    assertEquals(2, ((JavaMethod) resolved((Sym) file, "b(1, 2)")).getParameterTypes().length);
    // String[] is more specific than Object[], so d(String...) wins.
    assertEquals("java.lang.String[]", ((JavaMethod) resolved((Sym) file, "d(\"x\", \"y\")")).getParameterTypes()[0].getQualifiedName());
  }

  @Test
  public void leastUpperBound()
  {
    JavaType integer = provider.getClass("java.lang.Integer");
    JavaType number = provider.getClass("java.lang.Number");
    // Integer and Long meet at their common superclass Number.
    assertSame(number, CompilerUtilities.leastUpperBound(provider, integer, provider.getClass("java.lang.Long")));
    // When one type is a supertype of the other, that supertype is the result.
    assertSame(number, CompilerUtilities.leastUpperBound(provider, number, integer));
    // A primitive int paired with Integer gives Integer.
    assertSame(integer, CompilerUtilities.leastUpperBound(provider, PrimitiveType.lookupPrimitive("int"), integer));
    // Both exceptions share RuntimeException as their nearest common superclass.
    assertEquals("java.lang.RuntimeException", CompilerUtilities.leastUpperBound(provider,
      provider.getClass("java.lang.ArithmeticException"), provider.getClass("java.lang.NullPointerException")).getQualifiedName());
    // String and Integer share several interfaces
    assertEquals("java.lang.Object", CompilerUtilities.leastUpperBound(provider, provider.getClass("java.lang.String"), integer).getQualifiedName());
  }
}
