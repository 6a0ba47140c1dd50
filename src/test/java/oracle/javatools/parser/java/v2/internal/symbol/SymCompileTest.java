/*
 * Compiles small sources through CompiledSource and checks which errors the symbol classes report.
 * Each error prints as a code, then @, then the line it sits on in the given text, counted from 1.
 * find walks a symbol tree depth first, testing a node before its children, so a test can reach an
 * expression by its source text and read the type or member it resolved to.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import static oracle.javatools.parser.java.v2.CompiledSource.compile;
import static oracle.javatools.parser.java.v2.CompiledSource.errors;
import static org.junit.Assert.assertEquals;

import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceFile;

import org.junit.Test;

/**
 * What the symbol classes hand the compiler of a file: field uses through
 * this, the order of constructors, lambda bodies and declarations.
 */
public class SymCompileTest
{
  /** The first expression with this text, depth first. */
  private static Expr find(Sym sym, String exprText)
  {
    // The node is tested before its children, so an outer expression whose text matches wins over
    // any inner one.
    if (sym instanceof Expr && exprText.equals(sym.getText()))
      return (Expr) sym;
    if (sym instanceof TreeSym)
    {
      for (Object child : ((TreeSym) sym).getChildren())
      {
        Expr found = find((Sym) child, exprText);
        if (found != null)
          return found;
      }
    }
    // Null means no node in this subtree has the text.
    return null;
  }

  @Test
  public void constructorsAssignFinalFieldsThroughThis()
  {
    SourceFile file = compile(
      "class A<T> {\n" +
      "  private final int x;\n" +
      "  private final T t;\n" +
      "  A() { this(1, null); }\n" +
      "  A(A<T> o) { this.x = o.x; this.t = o.t; }\n" +
      "  A(int x, T t) { this.x = x; this.t = t; }\n" +
      "  A(long l) { this.x = 1; }\n" +
      "  A(short s) { this.x = 1; this.x = 2; t = null; }\n" +
      "}\n");
    // The 7 and 8 after @ are the lines of A(long), which never assigns t, and A(short), which
    // assigns x twice. Delegating with this(...), copying another instance's fields, and assigning
    // each final field once, with or without this, are all accepted.
    assertEquals("[90@7, 89@8]", errors(file).toString());
  }

  @Test
  public void lambdaBodiesAndDeclarations()
  {
    SourceFile file = compile(
      "import java.io.*;\n" +
      "import java.util.*;\n" +
      "import java.util.concurrent.*;\n" +
      "class B {\n" +
      "  int i;\n" +
      "  void m(List<String> names, ExecutorService ex) {\n" +
      "    Runnable a = () -> new Object(), b = () -> i++, c = () -> \"x\";\n" +
      "    long n = names.stream().filter(s -> s.length() > 1).count(); names.removeIf(n > 1 ? s -> true : null);\n" +
      "    ex.submit(() -> \"x\");\n" +
      "    Runnable d = () -> new FileReader(\"x\");\n" +
      "    Callable<Object> e = () -> new FileReader(\"x\");\n" +
      "    Runnable f = () -> { try (Reader r = new StringReader(\"\")) { } };\n" +
      "    try (Reader r = new StringReader(\"\")) { } catch (RuntimeException x) { }\n" +
      "    java.util.function.Function<String, Integer> h = Object::hashCode;\n" +
      "  }\n" +
      "  void z() { try (Reader r = new StringReader(\"\")) { } catch (IOException x) { } return; int k = 0; }\n" +
      "}\n");
    // Errors fall on the lambda c, whose string body does not fit Runnable, and on the FileReader
    // in d. They also cover the resource closes in f and in the try that catches only
    // RuntimeException, and the declaration after return in z. The lines with d, f and that try
    // share one code.
    assertEquals("[101@7, 49@10, 49@12, 49@13, 92@16]", errors(file).toString());
    // The lambda parameter s takes its type from the stream of strings, so s.length() resolves to
    // int.
    assertEquals("int", find((Sym) file, "s.length()").getResolvedType().getQualifiedName());
    // A lambda that returns a value makes submit resolve to the overload whose parameter erases to
    // Callable.
    JavaMethod submit = (JavaMethod) find((Sym) file, "ex.submit(() -> \"x\")").getResolvedObject();
    assertEquals("java.util.concurrent.Callable", submit.getParameterTypes()[0].getTypeErasure().getQualifiedName());
  }
}
