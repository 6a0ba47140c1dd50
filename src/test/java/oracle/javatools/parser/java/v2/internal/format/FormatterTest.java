package oracle.javatools.parser.java.v2.internal.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaPreferences;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleSym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.util.Formatting;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

import org.junit.Test;

/**
 * Printing and reformatting Java source (FormatLayer5, Emitter, FileSym.reformatSubtree and
 * reformatRegion) with the code-style preferences.
 */
public class FormatterTest implements JavaPreferences
{
  private TextBuffer buffer;

  private FileSym parse(String text)
  {
    buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    return (FileSym) driver.parse(JdkVersion.JDK_9);
  }

  private String text()
  {
    return buffer.getString(0, buffer.getLength());
  }

  /** the token values of a text, which must parse without errors */
  private List<Short> tokens(String text)
  {
    FileSym file = parse(text);
    assertEquals(text, 0, file.getParseErrors().size());
    TokenArray array = file.getTokenArray();
    List<Short> values = new ArrayList<Short>();
    for (int i = 0; i < array.tokenCount; i++)
      values.add(array.tokenValues[i]);
    return values;
  }

  private static final String DEFAULT_STYLE =
    "// header\n" +
    "package a.b;\n\n" +
    "import java.util.List;\n" +
    "import static java.lang.Math.max;\n\n" +
    "/**\n * Doc of {@link A}.\n * @param <T> the type\n */\n" +
    "@SuppressWarnings(\"x\")\n" +
    "public abstract class A<T extends Comparable<T> & Cloneable> extends B<T> implements I, J\n{\n" +
    "  /** The count. */\n" +
    "  private static final int X = 1, Y = 2;\n" +
    "  int z; // trailing\n\n" +
    "  static\n  {\n    init();\n  }\n\n" +
    "  /* before */\n" +
    "  protected A(int a, String... rest) throws Exception\n  {\n    super(a);\n  }\n\n" +
    "  abstract <V> V m(@Deprecated final int a);\n\n" +
    "  void local()\n  {\n    class L {}\n" +
    "    Runnable r = new Runnable()\n      {\n        public void run()\n        {\n" +
    "          max(1, 2);\n        }\n      };\n  }\n\n" +
    "  enum E implements I\n  {\n    ONE(1), TWO\n    {\n      void f() {}\n    };\n\n" +
    "    E() {}\n\n    E(int x) {}\n  }\n\n" +
    "  @interface Ann\n  {\n    int v() default 3;\n  }\n\n" +
    "  interface K extends I, J {}\n" +
    "  // last\n}\n";

  private static final String MODULE =
    "/** Mod. */\n" +
    "@Deprecated open module a.b\n{\n" +
    "  requires static c.d;\n" +
    "  exports p.q to x.y, z;\n" +
    "  opens r;\n" +
    "  uses u.V;\n" +
    "  provides u.V with w.W, w.X;\n}\n";

  /** A file in the default style, with every kind of declaration, prints unchanged. */
  @Test
  public void printKeepsAFileInTheDefaultStyle()
  {
    assertEquals(DEFAULT_STYLE, parse(DEFAULT_STYLE).print());
    assertEquals(MODULE, parse(MODULE).print());
  }

  private static final String MESSY =
    "package a;\n" +
    "import java.util.List;\n" +
    "public class U implements Runnable {\n" +
    "    int x=1;int y;\n" +
    "    /** Runs. */\n" +
    "    public void run() { if (x>0) { x=x-1; } else { x=0; } }\n" +
    "    void longer(int first, String second, List<String> third, Object fourth, Object fifth, int sixth) { }\n" +
    "}\n";

  private static final String FORMATTED =
    "package a;\n\n" +
    "import java.util.List;\n\n" +
    "public class U implements Runnable\n{\n" +
    "  int x = 1;\n" +
    "  int y;\n\n" +
    "  /** Runs. */\n" +
    "  public void run()\n  {\n    if (x > 0)\n    {\n      x = x - 1;\n    }\n" +
    "    else\n    {\n      x = 0;\n    }\n  }\n\n" +
    "  void longer(int first, String second, List<String> third, Object fourth, Object fifth,\n" +
    "              int sixth) {}\n" +
    "}\n";

  /**
   * A whole file, one member and a region are reformatted in a transaction with the
   * default preferences; the text keeps its tokens.
   */
  @Test
  public void reformatsAFileAMemberAndARegion()
  {
    final SourceFile file = parse(MESSY);
    assertNotNull(file.editInTransaction(t -> file.reformatSelf(0)));
    assertEquals(FORMATTED, text());
    assertEquals(tokens(MESSY), tokens(FORMATTED));

    String messy = "class U {\n    void a() { b( 1 ,2 ); }\n    void b(int p, int q) { a(); }\n}\n";
    final SourceFile members = parse(messy);
    final SourceElement b = members.getSourceClasses().get(0).getSourceMembers().get(1);
    assertNotNull(members.editInTransaction(t -> b.reformatSelf(0)));
    // the member gets its blank line and indent; the member before it keeps its text
    assertEquals("class U {\n    void a() { b( 1 ,2 ); }\n\n  void b(int p, int q)\n  {\n    a();\n  }\n}\n",
                 text());

    SourceFile region = parse(messy);
    int start = messy.indexOf("b( 1");
    assertNotNull(Formatting.reformatSelection(region, start, messy.indexOf(");") + 2));
    assertEquals("class U {\n    void a() { b(1, 2); }\n    void b(int p, int q) { a(); }\n}\n", text());
    // the selection after a reformat covers the formatted tokens
    final SourceFile selected = parse(messy);
    Formatting.Selection[] selection = new Formatting.Selection[1];
    selected.editInTransaction(t -> (selection[0] = Formatting.reformatRegion(selected, start, start + 4)) != null);
    assertEquals("b(1", text().substring(selection[0].getStartOffset(),
                                          selection[0].getStartOffset() + selection[0].getLength()));
  }

  /** Indent size, brace placement and wrapping follow the preferences. */
  @Test
  public void preferencesChangeTheOutput()
  {
    String text = "class U\n{\n  void m(int p, int q)\n  {\n    p = q;\n  }\n}\n";
    FileSym file = parse(text);
    SourcePreferences preferences = file.getPreferences();
    preferences.setInt(PREF_INDENT_SIZE, 4);
    preferences.setBoolean(PREF_NEWLINE_BEFORE_CLASS_BRACE, false);
    preferences.setBoolean(PREF_NEWLINE_BEFORE_METHOD_BRACE, false);
    preferences.setInt(PREF_WRAP_PARAMETERS, INTEGER_ALWAYS_WRAP.intValue());
    assertEquals("class U {\n    void m(int p,\n           int q) {\n        p = q;\n    }\n}\n", file.print());

    preferences.setInt(PREF_WRAP_PARAMETERS, INTEGER_NEVER_WRAP.intValue());
    preferences.setInt(PREF_RIGHT_MARGIN, 15);
    assertEquals("class U {\n    void m(int p, int q) {\n        p = q;\n    }\n}\n", file.print());
  }

  /**
   * A line past the margin breaks at its outermost boundaries first, each as late as the margin
   * allows, before or after the operator as the preference says.
   */
  @Test
  public void wrapsLongLinesAtTheOutermostBoundaries()
  {
    String text = "class W\n{\n  void m()\n  {\n" +
      "    result = compute(alpha, beta, gamma) + compute(delta, epsilon, zeta) + compute(eta, theta, iota);\n" +
      "  }\n}\n";
    FileSym file = parse(text);
    assertEquals(text.replace("result = ", "result =\n      "), file.print());
    file.getPreferences().setInt(PREF_RIGHT_MARGIN, 60);
    file.getPreferences().setBoolean(PREF_WRAP_BEFORE_BINARY_OPERATOR, false);
    assertEquals(text.replace("result = ", "result =\n      ").replace("+ ", "+\n      "), file.print());
  }

  /**
   * Comments and blank lines inside a wrapped expression break it without adding blank lines: a
   * formatted text formats to itself.
   */
  @Test
  public void commentsAndBlankLinesInExpressionsKeepTheirLines()
  {
    String text = "class W\n{\n  void m()\n  {\n" +
      "    if (check(100)\n        // first\n        // second\n        && other(x))\n      go();\n" +
      "    int[] values = { 1, 2,\n\n    };\n  }\n}\n";
    assertEquals(text, parse(text).print());
  }

  /**
   * In the default style a dot chain that fits stays on one line and a long one wraps; the space
   * after a comment inside a line is kept as the source has it.
   */
  @Test
  public void dotChainsWrapOnlyWhenLongAndInlineCommentsKeepTheirSpace()
  {
    String text = "class D\n{\n  void m()\n  {\n    x = a.b.c.d();\n    y = a.b().c().d();\n" +
      "    Math.max(1, /* two */ 2, /* three */3);\n" +
      "    s = someObject.getFirstThing().getSecondThing().getThirdThing().getFourthThing().getFifthThing().toString();\n" +
      "  }\n}\n";
    assertEquals(text.replace("s = ", "s =\n      ").replace("().toString", "()\n      .toString"), parse(text).print());
  }

  /** A plain tree node of another package (the names of exports ... to) prints its children. */
  @Test
  public void printsAPlainTreeNode()
  {
    FileSym file = parse(MODULE);
    ModuleSym module = (ModuleSym) file.getRoot().getNthChild(0);
    TreeSym exports = (TreeSym) module.getModuleBodySym().getNthChild(1);
    assertTrue(exports.getChild((byte) 36).print().startsWith("x.y"));
  }
}
