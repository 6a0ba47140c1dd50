/*
 * Parses Java texts with ParserDriver at chosen JDK levels and checks the declaration tree that
 * results. The tests cover imports, classes and members with their text and offsets, module
 * directives, syntax errors followed by recovery, light parsing, the keywords enum and assert at
 * older levels, and members built from text by a SourceFactory. parse loads each text into a fresh
 * array buffer stored in a field, so a test can compare it with the file's own buffer. kinds and
 * names turn members into short strings so that whole lists can be checked in one assertion.
 */
package oracle.javatools.parser.java.v2.internal.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.internal.symbol.FieldSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaModuleExports;
import oracle.javatools.parser.java.v2.model.JavaModuleProvides;
import oracle.javatools.parser.java.v2.model.JavaModuleRequires;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;

import org.junit.Test;

/**
 * Compilation units, declarations and members (ParserLayer5), parsed through ParserDriver.
 */
public class DeclarationParserTest
{
  /**
   * Replaced on each parse call, so it only holds the buffer of the latest parse.
   */
  private TextBuffer buffer;

  /**
   * light chooses a parse that keeps declarations; a later test checks that its method block has
   * no children under the mask it uses.
   */
  private SourceFile parse(String text, JdkVersion jdk, boolean light)
  {
    buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    return driver.parse(jdk, light);
  }

  /** the kinds of the members of a class, in source order */
  private static String kinds(SourceClass c)
  {
    StringBuilder b = new StringBuilder();
    for (SourceMember m : c.getSourceMembers())
      b.append(m.getSymbolKind()).append(' ');
    // trim drops the space after the last kind; a class with no members gives an empty string.
    return b.toString().trim();
  }

  private static List<String> names(Iterable<?> elements)
  {
    List<String> names = new ArrayList<String>();
    for (Object e : elements)
      names.add(e instanceof String ? (String) e : ((TreeSym) e).getName());
    return names;
  }

  /**
   * Puts each kind of declaration in one class: a field declaring two variables with an array
   * dimension on y, both kinds of initializer, a constructor, a generic varargs method holding a
   * local and an anonymous class, and a nested interface, enum and annotation type.
   */
  private static final String FILE =
    "package a.b;\n" +
    "import java.util.List;\n" +
    "import java.util.*;\n" +
    "import static java.lang.Math.max;\n" +
    "/**\n" +
    " * Doc.\n" +
    " * @param <T> element\n" +
    " * @deprecated old\n" +
    " */\n" +
    "public class A<T extends Comparable<T> & Cloneable> extends B<T> implements I, J {\n" +
    "  private int x = 1, y[];\n" +
    "  static { }\n" +
    "  { x = 2; }\n" +
    "  A(int x) { this.x = x; }\n" +
    "  public <K> List<K> m(String s, int... rest) throws Exception {\n" +
    "    class Local { }\n" +
    "    return new java.util.ArrayList<K>() { };\n" +
    "  }\n" +
    "  interface In { void f(); int C = 1; default void d() { } }\n" +
    "  enum E { P, Q(1) { void q() { } }, ; int e; }\n" +
    "  @interface Ann { String v() default \"v\"; }\n" +
    "}\n";

  @Test
  public void fileGivesBackItsDeclarationsWithTextAndOffsets()
  {
    SourceFile file = parse(FILE, JdkVersion.JDK_9, false);
    assertTrue(file.getParseErrors().isEmpty());
    assertSame(buffer, file.getTextBuffer());
    assertEquals("a.b", file.getPackageName());

    List<SourceImport> imports = file.getSourceImports();
    assertEquals("[java.util.List, java.util.*, java.lang.Math.max]", names(imports).toString());
    // java.util.* is the on-demand import, so isNarrow is false for it.
    assertFalse(((ImportSym) imports.get(1)).isNarrow());
    assertTrue(imports.get(2).isStatic());

    SourceClass a = file.getSourceClasses().get(0);
    assertEquals("A", a.getName());
    assertTrue(a.isPublic());
    assertTrue(a.isDeprecated());
    // The class starts at its doc comment, not at the word public.
    assertEquals(FILE.indexOf("/**"), a.getStartOffset());
    // the doc comment is a child of the class, not also a comment of the root
    assertEquals(0, ((TreeSym) a.getParent()).getChildCount(0x20000));
    // The end offset is one past the final closing brace, an exclusive end.
    assertEquals(FILE.lastIndexOf('}') + 1, a.getEndOffset());
    assertEquals("T extends Comparable<T> & Cloneable", a.getSourceTypeParameters().get(0).getText());
    assertEquals("B<T>", a.getSourceSuperclass().getText());
    assertEquals("[I, J]", names(a.getSourceInterfaces()).toString());
    List<SourceDocBlockTag> tags = ((TreeSym) a).getDocComment().getBlockTags();
    assertEquals("@param", tags.get(0).getName());
    assertEquals("@deprecated", tags.get(1).getName());

    // field, static and instance initializers, constructor, method, interface, enum, annotation type
    assertEquals("9 5 5 6 19 3 3 3", kinds(a));
    assertEquals("[x, y]", names(a.getSourceFieldVariables()).toString());
    // The brackets in y[] give that variable one dimension of its own, while x has none.
    assertEquals(1, ((FieldSym) a.getSourceFieldVariable("y")).varXDimension);

    SourceMethod m = a.getSourceMethods().get(0);
    // From "public <K>" up to the method's closing brace: the +3 takes the two spaces of indent
    // and the brace itself.
    String text = FILE.substring(FILE.indexOf("public <K>"), FILE.indexOf("  }\n  interface") + 3);
    assertEquals(text, m.getText());
    assertEquals(FILE.indexOf("public <K>"), m.getStartOffset());
    assertEquals("List<K>", m.getSourceReturnType().getText());
    assertEquals("[s, rest]", names(m.getSourceParameters()).toString());
    assertTrue(m.isVarargs());
    assertEquals("[Exception]", names(m.getSourceExceptions()).toString());
    // The local and the anonymous class are found from the enclosing class A, not only from the
    // method that holds them.
    assertEquals("[Local]", names(a.getSourceLocalClasses()).toString());
    assertEquals(1, a.getSourceAnonymousClasses().size());
    assertEquals("x", a.getSourceConstructors().get(0).getSourceParameters().get(0).getName());

    SourceClass e = a.getSourceClass("E");
    assertTrue(e.isEnum());
    // The enum constants P and Q are listed with the field e in source order; the body of Q counts
    // as an anonymous class of E.
    assertEquals("[P, Q, e]", names(e.getSourceMemberVariables()).toString());
    assertEquals(1, e.getSourceAnonymousClasses().size());
    SourceClass ann = a.getSourceClass("Ann");
    assertTrue(ann.isAnnotation());
    // The default value keeps its quotes, since it is returned as source text.
    assertEquals("\"v\"", ((MethodSym) ann.getSourceMethods().get(0)).getDefaultValueSym().getText());
  }

  @Test
  public void moduleInfoGivesBackItsDirectives()
  {
    // The second requires names a module called transitive after the static modifier, so that word
    // must be read as a name and not as a modifier.
    SourceFile file = parse("/** M. */ @Deprecated open module com.x.app {\n" +
                            "  requires transitive static java.sql;\n" +
                            "  requires static transitive;\n" +
                            "  exports com.x.api to com.y, com.z;\n" +
                            "  uses com.x.Spi;\n" +
                            "  provides com.x.Spi with com.x.A, com.x.B;\n" +
                            "}\n", JdkVersion.JDK_9, false);
    assertTrue(file.getParseErrors().isEmpty());
    JavaModule module = file.getModule();
    assertEquals("com.x.app", module.getName());
    assertTrue(module.isOpen());
    // The module starts at its doc comment, which opens the text.
    assertEquals(0, ((Sym) module).getStartOffset());
    Iterator<JavaModuleRequires> requires = module.getRequires().iterator();
    JavaModuleRequires sql = requires.next();
    assertTrue(sql.isTransitive() && sql.isStaticPhase());
    assertEquals("java.sql", sql.getModuleName());
    JavaModuleRequires named = requires.next();
    assertTrue(named.isStaticPhase());
    assertFalse(named.isTransitive());
    assertEquals("transitive", named.getModuleName());
    JavaModuleExports exports = module.getExports().iterator().next();
    assertEquals("com.x.api", exports.getPackageName());
    assertEquals("[com.y, com.z]", exports.getModuleNames().toString());
    assertEquals("com.x.Spi", module.getUses().iterator().next().getServiceInterface());
    JavaModuleProvides provides = module.getProvides().iterator().next();
    assertEquals("[com.x.A, com.x.B]", provides.getServiceImplementations().toString());
  }

  @Test
  public void syntaxErrorsAreReportedAndTheRestIsParsed()
  {
    // Three defects: no semicolon after a = 1, a stray closing brace after E, and G left open at
    // the end of the text.
    String text = "class E {\n  int a = 1\n  void f() { }\n}\n}\nclass F { }\nclass G {\n  void g() {\n";
    SourceFile file = parse(text, JdkVersion.JDK_9, false);
    List<SourceError> errors = file.getParseErrors();
    assertEquals(3, errors.size());
    SourceError semicolon = errors.get(0);
    assertEquals(14, semicolon.getErrorCode());
    assertEquals("Field declaration: Expecting ;.", semicolon.getErrorMessage());
    // The error sits at the token where the semicolon was expected, the start of void.
    assertEquals(text.indexOf("void"), semicolon.getStartOffset());
    assertEquals(29, errors.get(1).getErrorCode());
    assertEquals(text.indexOf("}\nclass F"), errors.get(1).getStartOffset());
    // The greedy pattern strips everything up to the last ": ", so only the final message is
    // compared.
    assertEquals("Expecting }.", errors.get(2).getErrorMessage().replaceAll(".*: ", ""));
    // Recovery still yields all three classes and the methods inside E and G.
    assertEquals("[E, F, G]", names(file.getSourceClasses()).toString());
    assertEquals("f", file.getSourceClasses().get(0).getSourceMethods().get(0).getName());
    assertEquals("g", file.getSourceClasses().get(2).getSourceMethods().get(0).getName());
  }

  @Test
  public void lightParseSkipsBodiesButKeepsDeclarations()
  {
    SourceFile file = parse(FILE, JdkVersion.JDK_9, true);
    assertTrue(file.getParseErrors().isEmpty());
    SourceClass a = file.getSourceClasses().get(0);
    assertEquals("9 5 5 6 19 3 3 3", kinds(a));
    SourceMethod m = a.getSourceMethods().get(0);
    // The method block exists, but nothing is counted under this mask in a light parse, while the
    // member kinds and enum constants match the full parse.
    assertEquals(0, ((TreeSym) ((TreeSym) m).getBlock()).getChildCount(0x10000));
    assertEquals("[P, Q, e]", names(a.getSourceClass("E").getSourceMemberVariables()).toString());
  }

  @Test
  public void membersAndTypesFromText()
  {
    // The factory of a new JDK 9 file builds members and classes from text.
    SourceFactory factory = SourceFactory.createFile(JdkVersion.JDK_9).getFactory();
    SourceMember member = factory.createMemberFromText("/** d */ @Deprecated protected int f(int a) { return a; }");
    assertEquals(19, member.getSymbolKind());
    assertEquals("f", ((TreeSym) member).getName());
    assertTrue(member.isDeprecated());
    assertEquals("/** d */ @Deprecated protected int f(int a) { return a; }", member.getText());
    // Two variables in one declaration still make a single member, of the same kind as the field
    // in FILE.
    assertEquals(9, factory.createMemberFromText("int x = 3, y;").getSymbolKind());

    SourceClass c = factory.createClassFromText("class X<T> extends Y { int q; }");
    assertEquals("X", c.getName());
    assertEquals("Y", c.getSourceSuperclass().getName());
    assertEquals("[q]", names(c.getSourceFieldVariables()).toString());
    // Text that is not a member gives null rather than an exception.
    assertNull(factory.createMemberFromText("+"));
  }

  @Test
  public void enumAndAssertAreIdentifiersBelowTheirLevel()
  {
    // At 1.3 both words are identifiers; from 1.4 assert is rejected while enum is still accepted,
    // and by 1.6 enum is rejected as a name and declares a type.
    String text = "class L { int enum; void f() { int assert = 1; } }";
    assertTrue(parse(text, JdkVersion.JDK_1_3, false).getParseErrors().isEmpty());
    assertFalse(parse(text, JdkVersion.JDK_1_4, false).getParseErrors().isEmpty());
    assertTrue(parse("class L { int enum; }", JdkVersion.JDK_1_4, false).getParseErrors().isEmpty());
    assertFalse(parse("class L { int enum; }", JdkVersion.JDK_1_6, false).getParseErrors().isEmpty());
    assertEquals("[K]", names(parse("enum K { }", JdkVersion.JDK_1_6, false).getSourceClasses()).toString());
  }

  @Test
  public void implicitModifiersTrailingSemicolonsAndNameChecks()
  {
    // Interface members get implicit modifiers, and the semicolon after the interface and the
    // empty list after the constant A in E are accepted. The two parse errors are expected from
    // the method declarations of class K.
    SourceFile file = parse("interface I { void f(); default void d() { } int C = 1; class N { } };\n" +
                            "enum E { A, ; }\n" +
                            "class K { k() { } void K() { } }\n", JdkVersion.JDK_9, false);
    SourceClass i = file.getSourceClasses().get(0);
    SourceMethod f = i.getSourceMethods().get(0);
    assertTrue(f.isAbstract() && f.isPublic());
    assertFalse(i.getSourceMethods().get(1).isAbstract());
    FieldSym c = (FieldSym) i.getSourceFieldVariable("C");
    assertTrue(c.isStatic() && c.isFinal() && c.isPublic());
    assertTrue(i.getSourceClass("N").isStatic());
    assertEquals(0x40, ((Sym) i).symFlags & 0x40);
    assertEquals(0x30, ((Sym) file.getSourceClasses().get(1)).symFlags & 0x30);

    List<SourceError> errors = file.getParseErrors();
    assertEquals(2, errors.size());
    assertEquals(12, errors.get(0).getErrorCode());
    assertEquals(30, errors.get(1).getErrorCode());
  }
}
