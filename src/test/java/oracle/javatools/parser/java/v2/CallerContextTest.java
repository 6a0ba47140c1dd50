/*
 * Parses one fixed source text against a JvmProvider over the running JVM's classes, then takes a
 * CallerContext at an element found by a text snippet. It checks what that context resolves: type,
 * expression and ambiguous names, the overload picked for given argument types, constructors, and
 * whether a method reference fits a functional type. The same context then lists names for code
 * assist under InputOptions, where input picks the kind of element and squash drops some kinds
 * from the list. The helpers context, options and args build the inputs. The helpers name and
 * names turn the results into sorted strings, so the expectations do not depend on the order the
 * context returns things in.
 */
package oracle.javatools.parser.java.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;

import org.junit.Test;

/**
 * Names, methods and constructors resolved at a place in a parsed file, and code assist there.
 */
public class CallerContextTest implements CallerContext.Constants
{
  /**
   * Shared by every context in the class, so classes it has already loaded and cached are reused
   * across tests.
   */
  private static final JavaProvider provider = new JvmProvider();

  /**
   * Each place passed to context is looked up with indexOf, so a snippet names its first
   * occurrence in this text; for example "in)" first occurs as the argument of PushbackReader,
   * inside the second resource's initializer.
   */
  private static final String TEXT =
    "package q;\n" +
    "import java.util.*;\n" +
    "class Outer {\n" +
    "  static int counter;\n" +
    "  static class Nested { Nested(int x) {} Nested(String s) {} }\n" +
    "  void run(List<String> items, int n) {\n" +
    "    String local = \"x\";\n" +
    "    loop: for (String item : items) {\n" +
    "      System.out.println(item);\n" +
    "    }\n" +
    "  }\n" +
    "  void over(int a) {} void over(long a) {} void over(Object o) {}\n" +
    "  <T> T pick(T a, T b) { return a; }\n" +
    "  int read(String path) throws java.io.IOException {\n" +
    "    try (java.io.Reader in = new java.io.FileReader(path); java.io.Reader in2 = new java.io.PushbackReader(in)) {\n" +
    "      return in.read();\n" +
    "    } catch (RuntimeException e) {\n" +
    "      return e.hashCode();\n" +
    "    }\n" +
    "  }\n" +
    "}\n";

  /** No lhs: names seen here. */
  private static final JavaHasType HERE = null;

  private static final JavaType STRING = provider.getClass("java.lang.String");
  private static final JavaType INTEGER = provider.getClass("java.lang.Integer");

  /** A context at the element at the first place of the text, or at the statement around it. */
  private static CallerContext context(String place, boolean statement)
  {
    // Each call parses a fresh buffer, so no test sees a SourceFile or context left by another.
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, TEXT.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    SourceFile file = driver.parse(JdkVersion.JDK_9);
    // The provider is set after parsing; names like String, List or Map.Entry are found through
    // it.
    file.setProvider(provider);
    SourceElement scope = file.getElementAt(TEXT.indexOf(place));
    // With statement set, this climbs from the innermost element to the nearest enclosing
    // statement; for "System.out" it stops at the println expression statement inside the for
    // loop. The loop assumes such a statement exists above the element.
    while (statement && !(scope instanceof SourceStatement))
      scope = scope.getParent();
    CallerContext context = CallerContext.createContext(scope);
    // createContext must keep the exact element it was given as its source scope.
    assertSame(scope, context.getSourceScope());
    return context;
  }

  /**
   * Gives each result a comparable string: a method as name plus descriptor such as over(I)V, a
   * type by its instantiated form such as List<String>, and a variable as name:type such as
   * local:String. Anything else must be a JavaMember, and null stays null. The JavaType check
   * comes before the member cast, so a name that resolves to a type prints as the type.
   */
  private static String name(Object element)
  {
    if (element instanceof JavaMethod)
      return ((JavaMethod) element).getName() + CommonUtilities.getDescriptor((JavaMethod) element);
    if (element instanceof JavaType)
      return CommonUtilities.getInstantiatedTypeToString((JavaType) element);
    if (element instanceof JavaVariable)
      return ((JavaVariable) element).getName() + ":" + name(((JavaVariable) element).getResolvedType());
    return element == null ? null : ((JavaMember) element).getName();
  }

  private static JavaType prim(String name)
  {
    return PrimitiveType.lookupPrimitive(name);
  }

  private static JavaType[] args(JavaType... types)
  {
    return types;
  }

  /**
   * Sorting uses plain String order, so "in2:Reader" comes before "in:Reader" because '2' sorts
   * before ':'.
   */
  private static String names(CallerContext.Output output)
  {
    List<String> names = new ArrayList<String>();
    for (JavaElement element : output.all)
      names.add(name(element));
    Collections.sort(names);
    return names.toString();
  }

  /**
   * The tests pass INPUT_* constants as input and NO_* constants, or 0 for none, as squash.
   */
  private static CallerContext.InputOptions options(int input, int squash)
  {
    CallerContext.InputOptions options = new CallerContext.InputOptions();
    options.input = input;
    options.squash = squash;
    return options;
  }

  @Test
  public void resolvesAtAPlace()
  {
    // Inside the for loop, the loop variable item, the local variable, the parameters, the static
    // field and the label loop are all in scope.
    CallerContext context = context("System.out", true);
    // Map.Entry is found only through the on-demand import java.util.*, since the text declares no
    // such type.
    assertEquals("java.util.Map.Entry", context.resolveTypeName("Map.Entry").getQualifiedName());
    // The two-argument form looks the name up as a member type of the type it is given.
    JavaType nested = context.resolveTypeName(context.resolveTypeName("Outer"), "Nested");
    assertEquals("q.Outer.Nested", nested.getQualifiedName());

    assertEquals("item:String", name(context.resolveExpressionName("item")));
    // No variable is named System, so the ambiguous name falls back to the type java.lang.System;
    // local on the next lines resolves as a variable instead.
    JavaHasType system = context.resolveAmbiguousName("System");
    assertEquals("System", name(system));
    assertEquals("local:String", name(context.resolveAmbiguousName("local")));
    JavaHasType out = context.resolveExpressionName(system, "out");
    assertEquals("out:PrintStream", name(out));

    // A short argument fits over(int) and over(long) by widening, and int is the more specific of
    // the two, so over(I)V is chosen; over(Object) would need boxing and is not reached.
    assertEquals("over(I)V", name(context.resolveMethod(null, "over", args(prim("short")))));
    // An Integer fits over(Object) by subtyping alone, so that overload wins before any unboxing
    // to int is tried.
    assertEquals("over(Ljava/lang/Object;)V", name(context.resolveMethod(null, "over", args(INTEGER))));
    // Both arguments are String, so T is inferred as String and the resolved method's type is
    // String rather than T.
    assertEquals("String", name(context.resolveMethod(null, "pick", args(STRING, STRING)).getResolvedType()));
    assertEquals("println(C)V", name(context.resolveMethod(out, "println", args(prim("char")))));
    assertNull(context.resolveMethod(null, "nope", JavaType.EMPTY_ARRAY));

    // Constructors carry the name <init>, and the String argument picks Nested(String).
    assertEquals("<init>(Ljava/lang/String;)V", name(context.resolveConstructor(nested, args(STRING))));
    // long neither narrows to int implicitly nor converts to String, so no constructor applies and
    // the result is null.
    assertNull(context.resolveConstructor(nested, args(prim("long"))));

    SourceElement scope = context.getSourceScope();
    JavaType function = CommonUtilities.createParameterizedType(provider, provider.getClass("java.util.function.Function"), args(STRING, INTEGER));
    // For String::length the receiver takes the String argument of Function<String, Integer>, and
    // the int result boxes to Integer; isEmpty fails because its boolean result cannot become
    // Integer.
    assertTrue(context.isCompatibleMethodReference(scope, STRING, null, "length", function));
    assertFalse(context.isCompatibleMethodReference(scope, STRING, null, "isEmpty", function));
    // Integer::new fits because Integer has a constructor taking the String argument.
    assertTrue(context.isCompatibleMethodReference(scope, INTEGER, null, "new", function));

    // code assist
    assertEquals("[counter:int, item:String, items:List<String>, local:String, n:int, super:Object, this:Outer]",
                 names(context.listNames(HERE, options(INPUT_VARIABLES, 0))));
    // NO_SELF_TYPE removes this and super from the list that squash 0 gives.
    assertEquals("[counter:int, item:String, items:List<String>, local:String, n:int]",
                 names(context.listNames(HERE, options(INPUT_VARIABLES, NO_SELF_TYPE))));
    // With String as the left side, only CASE_INSENSITIVE_ORDER is listed; String's private fields
    // do not appear.
    assertEquals("[CASE_INSENSITIVE_ORDER:Comparator<String>]", names(context.listNames(STRING, options(INPUT_VARIABLES, 0))));
    assertEquals("[Nested, Outer]",
                 names(context.listNames(HERE, options(INPUT_TYPES, NO_PRIMITIVE_TYPES))));
    // The labeled for loop encloses the println statement, so its label is the first label listed.
    assertEquals("loop", ((SourceStatementLabel) context.listNames(HERE, options(INPUT_LABELS, 0)).all.get(0)).getName());

    CallerContext.InputOptions methods = options(INPUT_METHODS, 0);
    // The filter is applied to each candidate; PrintStream declares ten println overloads, from
    // println() through println(Object).
    methods.filter = element -> ((JavaMember) element).getName().startsWith("println");
    assertEquals(10, context.listNames(out, methods).size());
    methods.filter = element -> ((JavaMember) element).getName().startsWith("o");
    // Outer's three over methods are the only methods reached from here whose names start with
    // "o".
    assertEquals("[over(I)V, over(J)V, over(Ljava/lang/Object;)V]", names(context.listNames(HERE, methods)));
    // With null argument types, every overload of the name is listed and none is chosen.
    assertEquals("[over(I)V, over(J)V, over(Ljava/lang/Object;)V]", names(context.listMethods(null, "over", null, null)));
    // pick<String>
    assertEquals("String", name(((JavaMethod) context.listMethods(null, "pick", args(STRING), null).all.get(0)).getResolvedType()));
    // Listing a package's types gives its top-level classes, so Nested, a member of Outer, does
    // not appear.
    assertEquals("[Outer]", names(context.listNames(provider.getPackage("q"), options(INPUT_TYPES, 0))));
  }

  @Test
  public void listsTryResourcesInTheTryBlock()
  {
    CallerContext.InputOptions variables = options(INPUT_VARIABLES, NO_SELF_TYPE);
    // Inside the try block both resources are in scope next to path and the static field; run's
    // locals are not, because read is a different method.
    assertEquals("[counter:int, in2:Reader, in:Reader, path:String]",
                 names(context("return in", true).listNames(HERE, variables)));
    // a later resource's initializer sees the resources before it
    assertEquals("[counter:int, in:Reader, path:String]", names(context("in)", false).listNames(HERE, variables)));
    // In the catch clause the resources are out of scope and only the caught exception e is added.
    assertEquals("[counter:int, e:RuntimeException, path:String]",
                 names(context("return e", true).listNames(HERE, variables)));
  }
}
