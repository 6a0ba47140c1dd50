/*
 * Drives edits on parsed and built source files through transactions and compares the text buffer
 * afterwards. Changes made inside a transaction alter the tree at once, but the buffer is written
 * only on commit, and then only in the regions that changed, so untouched spacing survives. As
 * these tests use it, editInTransaction commits when its lambda returns true. beginTransaction
 * returns a SourceTransaction that the test must commit, roll back or abort itself. After a
 * commit, even a failed one, getTransaction returns null.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

import org.junit.Test;

/**
 * Building and editing source through SourceFactory and transactions: a commit writes the
 * changed regions of the tree into the text buffer; rollback and abort restore tree and text.
 */
public class TransactionTest
{
  /**
   * The extra spaces in "int   g" let the tests see that a commit leaves unchanged lines as they
   * were.
   */
  private static final String TEXT =
    "package p;\n" +
    "\n" +
    "class A {\n" +
    "  int f;\n" +
    "  int   g = 2;\n" +
    "  void m(int a) {\n" +
    "    a = 1 + 2;\n" +
    "  }\n" +
    "}\n";

  private static FileSym parse(TextBuffer buffer, String text)
  {
    // The buffer must be empty, so that offsets in the parsed tree are indexes into text.
    buffer.insert(0, text.toCharArray());
    ParserDriver parser = new ParserDriver();
    parser.setTextBuffer(buffer);
    return (FileSym) parser.parse(JdkVersion.JDK_9);
  }

  private static String text(TextBuffer buffer)
  {
    // Reads the buffer rather than file.getText(), so only what a commit has written is seen.
    return buffer.getString(0, buffer.getLength());
  }

  /** An empty file from the factory, filled with built elements, gets their text. */
  @Test
  public void buildFile()
  {
    final SourceFile file = SourceFactory.createFile(JdkVersion.JDK_9);
    final SourceFactory f = file.getFactory();
    // A file made by the factory starts with no text at all.
    assertEquals("", file.getText());
    UndoableEdit edit = file.editInTransaction(t -> {
      f.createPackageDeclaration("a.b").addSelf(file);
      f.createImportDeclaration("java.util.List").addSelf(file);
      // Modifier arguments follow java.lang.reflect.Modifier: 0 gives none, hence "class Hello",
      // and 2 on the field below is PRIVATE, hence "private List items".
      SourceClass c = f.createClass(0, "Hello");
      c.addSelf(file);
      f.createFieldDeclaration(2, f.createType("List"), "items").addSelf(c);
      SourceFormalParameter n = f.createFormalParameter(f.createLocalVariable(f.createType("int"), "n"));
      // The body starts empty; statements are placed in the order they are added, so the
      // assignment comes before the return.
      SourceBlock body = f.createBlock(new SourceElement[0]);
      f.createMethod(f.createType("int"), "twice", f.createFormalParameterList(new SourceFormalParameter[] { n }),
                     null, body).addSelf(c);
      // A statement can be parsed from text as well as built element by element.
      f.createStatementFromText("n = n * 2;").addSelf(body);
      f.createReturnStatement(f.createSimpleNameExpression("n")).addSelf(body);
      return true;
    });
    // The commit yields a Swing UndoableEdit.
    assertNotNull(edit);
    String expected =
      "package a.b;\n" +
      "\n" +
      "import java.util.List;\n" +
      "\n" +
      "class Hello\n" +
      "{\n" +
      "  private List items;\n" +
      "\n" +
      "  int twice(int n)\n" +
      "  {\n" +
      "    n = n * 2;\n" +
      "    return n;\n" +
      "  }\n" +
      "}\n";
    // Built elements are laid out in the factory's own style. Braces go on their own lines, and a
    // blank line separates the package, the imports and the class, and also the field from the
    // method.
    assertEquals(expected, text(((FileSym) file).getTextBuffer()));
    SourceMethod twice = file.getSourceClasses().get(0).getSourceMethods().get(0);
    // After the commit, the method's start offset points at its place in the written text.
    assertEquals(expected.indexOf("int twice"), twice.getStartOffset());
  }

  /**
   * Rename, add a parameter, insert a statement, remove a field, replace an expression;
   * the commit writes only the changed regions, formatted, and the nodes get their new offsets.
   */
  @Test
  public void editAndCommit()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    // The doubled spaces around = show which parts of the statement the commit rewrites and which
    // it keeps.
    FileSym file = parse(buffer, TEXT.replace("a = 1", "a  =  1"));
    SourceFactory f = file.getFactory();
    SourceClass c = file.getSourceClasses().get(0);
    SourceMethod m = c.getSourceMethods().get(0);
    SourceTransaction t = file.beginTransaction();
    // Each change below alters the tree only; the check before t.commit() shows the buffer is
    // still as parsed.
    m.setName("twice");
    m.getSourceParameters().add(f.createFormalParameter(f.createLocalVariable(f.createType("String"), "s")));
    SourceBlock body = (SourceBlock) ((MethodSym) m).getBlock();
    SourceExpressionStatement first = (SourceExpressionStatement) body.getCodeElements().get(0);
    // The inserted text has no spaces; the commit formats it as "a = s.length();".
    f.createStatementFromText("a=s.length();").addSelfBefore(first);
    // Index 0 is field f, so its whole line disappears while g keeps its spacing.
    c.getSourceFieldDeclarations().get(0).removeSelf();
    // Operand 1 of the assignment is the sum 1 + 2. Replacing it rewrites the space after =, so
    // the two spaces there become one, while the two spaces before = stay.
    SourceExpression sum = first.getExpression().getOperands().get(1);
    sum.replaceSelf(f.createExpressionFromText("a*2"));
    assertEquals(TEXT.replace("a = 1", "a  =  1"), text(buffer));
    t.commit();
    String expected =
      "package p;\n" +
      "\n" +
      "class A {\n" +
      "  int   g = 2;\n" +
      "  void twice(int a, String s) {\n" +
      "    a = s.length();\n" +
      "    a  = a * 2;\n" +
      "  }\n" +
      "}\n";
    assertEquals(expected, text(buffer));
    // The statement node reports its new text once the commit has written it.
    assertEquals("a  = a * 2;", ((SourceElement) first).getText());
    assertNull(file.getTransaction());
  }

  /** A removed field or statement takes the comment that ends its line along; other comments stay. */
  @Test
  public void removedElementTakesItsSameLineComment()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    // The field and the statement for b each end their line with a comment; "// about c" stands on
    // its own line above c.
    String text = "class A {\n  int a;\n  int b; // about b\n  // about c\n  int c;\n" +
      "  void m() {\n    a = 1;\n    b = 2; /* about b */\n    c = 3;\n  }\n}\n";
    FileSym file = parse(buffer, text);
    SourceClass c = file.getSourceClasses().get(0);
    SourceBlock body = (SourceBlock) ((MethodSym) c.getSourceMethods().get(0)).getBlock();
    // Index 1 is b both among the fields and among the code elements; the lambda returns true
    // whenever remove found an element.
    file.editInTransaction(t -> {
      c.getSourceFieldDeclarations().get(1).removeSelf();
      return body.getCodeElements().remove(1) != null;
    });
    // Both lines vanish along with their trailing comments, while the comment above c stays.
    assertEquals(text.replace("  int b; // about b\n", "").replace("    b = 2; /* about b */\n", ""), text(buffer));
  }

  /** A for-each loop whose variable is replaced stays a for-each; a literal made from a value is escaped. */
  @Test
  public void forEachVariableAndLiteralValue()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    String text = "class A {\n  void m(java.util.List<String> l, Object o) {\n    for (String s : l) { }\n    o = null;\n  }\n}\n";
    FileSym file = parse(buffer, text);
    SourceFactory f = file.getFactory();
    SourceBlock body = (SourceBlock) ((MethodSym) file.getSourceClasses().get(0).getSourceMethods().get(0)).getBlock();
    SourceForStatement loop = (SourceForStatement) body.getCodeElements().get(0);
    SourceExpressionStatement assignment = (SourceExpressionStatement) body.getCodeElements().get(1);
    file.editInTransaction(t -> {
      // Only the type and name inside the parentheses change; the loop keeps its ": l" form.
      loop.getForVariableDeclaration().replaceSelf(f.createLocalVariableDeclaration(f.createType("Object"), "p"));
      // The value holds double quotes and a newline, and the literal written uses a backslash
      // escape for each, as the expected text below spells out.
      assignment.getExpression().getOperands().get(1).replaceSelf(f.createLiteralExpression("say \"hi\"\n"));
      return true;
    });
    assertEquals(text.replace("String s", "Object p").replace("null", "\"say \\\"hi\\\"\\n\""), text(buffer));
  }

  /** Rollback to a savepoint, then abort: tree, offsets and text are as they were. */
  @Test
  public void rollbackAndAbort()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    FileSym file = parse(buffer, TEXT);
    SourceClass c = file.getSourceClasses().get(0);
    SourceMethod m = c.getSourceMethods().get(0);
    SourceTransaction t = file.beginTransaction();
    // The rename comes before the savepoint, so rolling back to it keeps the rename and undoes
    // only the field removal.
    m.setName("n");
    SourceSavepoint renamed = t.savepoint();
    c.getSourceFieldDeclarations().get(0).removeSelf();
    // file.getText() follows the tree, uncommitted changes included.
    assertEquals(TEXT.replace("m(", "n(").replace("  int f;\n", ""), file.getText());
    t.rollback(renamed);
    assertEquals(TEXT.replace("m(", "n("), file.getText());
    // The removed field is back, so the class again has f and g.
    assertEquals(2, c.getSourceFieldDeclarations().size());
    // Abort undoes the whole transaction, the rename too, and restores names, offsets and field
    // texts as parsed.
    t.abort();
    assertEquals(TEXT, text(buffer));
    assertEquals("m", m.getName());
    assertEquals(TEXT.indexOf("void m"), m.getStartOffset());
    assertEquals("int f;", c.getSourceFieldDeclarations().get(0).getText());
  }

  /** Classes and methods take a doc comment and annotations, placed before the rest. */
  @Test
  public void docCommentAndAnnotationsOfMembers()
  {
    final SourceFile file = SourceFactory.createFile(JdkVersion.JDK_9);
    final SourceFactory f = file.getFactory();
    file.editInTransaction(t -> {
      SourceClass c = f.createClass(0, "Hello");
      c.addSelf(file);
      // A null parameter list gives "run()", and the empty block is written on one line as {}.
      SourceMethod m = f.createMethod(f.createType("void"), "run", null, null, f.createBlock(new SourceElement[0]));
      m.addSelf(c);
      // The annotation is added after the method yet is written before "class Hello"; likewise the
      // doc comment, added last, comes before the method's annotation.
      f.createAnnotation(f.createType("Deprecated")).addSelf(c);
      f.createAnnotation(f.createType("Override")).addSelf(m);
      f.createDocCommentFromText("/** Runs. */").addSelf(m);
      return true;
    });
    assertEquals("@Deprecated\nclass Hello\n{\n  /** Runs. */\n  @Override\n  void run() {}\n}\n",
                 text(((FileSym) file).getTextBuffer()));
  }

  /** A commit that fails on a guarded region leaves text and tree as they were. */
  @Test
  public void failedCommit()
  {
    GuardedTextBuffer buffer = new GuardedTextBuffer(TextBufferFactory.createArrayTextBuffer(), true);
    FileSym file = parse(buffer, TEXT);
    // The 10 guarded characters are "void m(int", which hold the method name, so writing the
    // rename must change guarded text.
    buffer.guard(TEXT.indexOf("void"), 10);
    SourceMethod m = file.getSourceClasses().get(0).getSourceMethods().get(0);
    SourceTransaction t = file.beginTransaction();
    m.setName("twice");
    try
    {
      // The commit is expected to throw a RuntimeException when the guarded buffer rejects the
      // write.
      t.commit();
      fail("guarded text changed");
    }
    catch (RuntimeException e)
    {
      // expected
    }
    // The failed commit leaves the buffer as parsed, takes the rename back out of the tree and
    // ends the transaction.
    assertEquals(TEXT, text(buffer));
    assertEquals("m", m.getName());
    assertNull(file.getTransaction());
  }
}
