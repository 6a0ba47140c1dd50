/*
 * Parses one Java source text and walks it with a SourceVisitor subclass. The subclass logs class,
 * method, local-variable, lambda and doc-comment events into a StringBuilder and collects every
 * symbol kind it enters. Recorder overrides enter and leave to keep a stack of open elements, so
 * each leave must match the latest unmatched enter. The tests compare the log and the leftover
 * stack after a full walk, after cancelSubtree in one method, and after exit inside a lambda.
 */
package oracle.javatools.parser.java.v2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.TreeSet;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;

import org.junit.Test;

/**
 * SourceVisitor over a parsed file: an enter and an exit event per element,
 * by kind, with subtree cancel and exit.
 */
public class SourceVisitorTest
{
  /**
   * The text holds at least one element of each kind the first test lists, including a line
   * comment and a blank line.
   */
  private static final String TEXT =
    "package p;\n" +
    "import java.util.*;\n\n" +
    "/** Doc {@link List}. */\n" +
    "class A<T> extends Object implements Runnable {\n" +
    "  // note\n" +
    "  int f = 1, g[] = {2};\n" +
    "  public void run() {\n" +
    "    Runnable r = () -> { int inLambda = f; };\n" +
    "    for (int i = 0; i < 2; i++) { if (i > f) break; }\n" +
    "    try { r.run(); } catch (RuntimeException e) { return; }\n" +
    "  }\n" +
    "  int m(int a) { int b = a; return (int) (b + 1L); }\n" +
    "  enum E { X }\n" +
    "}\n";

  private static SourceFile parse()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, TEXT.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    SourceFile file = driver.parse(JdkVersion.JDK_9);
    // An empty parse error list guards the expected logs against a partly parsed tree.
    assertEquals("[]", file.getParseErrors().toString());
    return file;
  }

  /** Records kinds and names; checks that the events nest. */
  private static class Recorder extends SourceVisitor<StringBuilder>
  {
    final TreeSet<Integer> kinds = new TreeSet<Integer>();
    final Deque<SourceElement> open = new ArrayDeque<SourceElement>();

    Recorder()
    {
      // data belongs to the visitor itself, and each callback below appends to it.
      data = new StringBuilder();
    }

    @Override
    protected boolean enter(SourceElement element)
    {
      kinds.add(element.getSymbolKind());
      open.push(element);
      // Returning super.enter's result leaves the base visitor's own decision in place after
      // recording.
      return super.enter(element);
    }

    @Override
    protected boolean leave(SourceElement element)
    {
      // Identity rather than equals is used here: the element being left must be the very one
      // entered last, which proves the events nest.
      assertTrue(open.pop() == element);
      return super.leave(element);
    }

    public void whenEnterClass(SourceClass c) { data.append("class ").append(c.getName()).append(' '); }
    public void whenExitClass(SourceClass c) { data.append("/class ").append(c.getName()).append(' '); }
    public void whenEnterMethodDeclaration(SourceMethod m) { data.append(m.getName()).append("() "); }
    public void whenEnterLocalVariable(SourceLocalVariable v) { data.append(v.getName()).append(' '); }
    public void whenEnterLambdaExpression(SourceLambdaExpression l) { data.append("( "); }
    public void whenExitLambdaExpression(SourceLambdaExpression l) { data.append(") "); }
    public void whenEnterDocComment(SourceDocComment d) { data.append("doc "); }
  }

  @Test
  public void visitsEachKindOfElement()
  {
    Recorder recorder = new Recorder();
    recorder.visit(parse());
    assertTrue(recorder.open.isEmpty());
    // Only local variables are logged, so the fields f and g, the parameter a and the catch
    // parameter e never appear. doc follows class A because the doc comment is entered inside the
    // class.
    assertEquals("class A doc run() r ( inLambda ) i m() b class E /class E /class A ",
                 recorder.data.toString());
    // declarations, statements, expressions, doc, comment (89) and blank line (90)
    assertTrue(recorder.kinds.toString(), recorder.kinds.containsAll(Arrays.asList(
      2, 3, 4, 7, 9, 10, 11, 12, 13, 14, 15, 17, 18, 19, 20, 21, 22, 26, 27, 28, 45, 46, 47, 52,
      54, 55, 56, 60, 66, 67, 68, 69, 73, 75, 76, 79, 83, 84, 85, 86, 87, 88, 89, 90)));
  }

  @Test
  public void cancelSubtreeAndExit()
  {
    SourceFile file = parse();
    // a cancelled method hides its locals, not its siblings
    Recorder skipRun = new Recorder()
    {
      public void whenEnterMethodDeclaration(SourceMethod m)
      {
        super.whenEnterMethodDeclaration(m);
        if (m.getName().equals("run"))
          cancelSubtree();
      }
    };
    skipRun.visit(file);
    assertEquals("class A doc run() m() b class E /class E /class A ", skipRun.data.toString());

    // exit stops at once, inside the open elements
    Recorder exit = new Recorder()
    {
      public void whenEnterLambdaExpression(SourceLambdaExpression l)
      {
        // exit ends the walk here with no pending leave called. Eight entered elements therefore
        // stay on the stack, and nothing after r is logged.
        exit();
      }
    };
    exit.visit(file);
    assertEquals("class A doc run() r ", exit.data.toString());
    assertEquals(8, exit.open.size());
  }
}
