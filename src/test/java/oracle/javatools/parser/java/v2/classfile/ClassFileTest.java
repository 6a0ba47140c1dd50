/*
 * Compiles small sources with the platform's javac into temporary folders and reads the resulting
 * class files back. It checks how a compiled class shows up as a JavaClass through JvmProvider:
 * modifiers, generic signatures, constant values, type annotations, annotation values and
 * defaults, and nested, anonymous and local classes. It also checks how module-info.class becomes
 * a JavaModule. The last test feeds ClassFile input that is not a class file, is truncated, or is
 * laid out correctly but has a bad this_class entry, and expects each to be refused with an
 * IOException.
 */
package oracle.javatools.parser.java.v2.classfile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.tools.ToolProvider;

import oracle.javatools.parser.java.v2.JvmProvider;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaModuleExports;
import oracle.javatools.parser.java.v2.model.JavaModuleRequires;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class ClassFileTest
{
  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards, so the sources and
   * compiled classes of one test never reach another.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Box packs into one class what the first test reads back: a bounded type parameter, generic
   * supertypes, constants of four kinds, a type-use annotation, inner, static, enum, anonymous and
   * local classes, and a generic varargs method with annotation values.
   */
  private static final String BOX =
    "package p;\n" +
    "import java.lang.annotation.*;\n" +
    "import java.util.*;\n" +
    "@Retention(RetentionPolicy.RUNTIME) @interface Tag\n" +
    "{ String value(); int[] nums() default {1, 2}; Box.Kind kind() default Box.Kind.A; Class<?> type() default int.class; }\n" +
    "@Target(ElementType.TYPE_USE) @interface TU {}\n" +
    "@Deprecated public abstract class Box<T extends Comparable<T>> extends AbstractList<T>\n" +
    "  implements java.io.Serializable, Comparable<Box<T>>\n" +
    "{\n" +
    "  public static final int MAX = 42; static final String NAME = \"box\";\n" +
    "  static final boolean ON = true; static final char C = 'x'; @TU String tagged;\n" +
    "  enum Kind { A, B }\n" +
    "  public class Inner {}\n" +
    "  static class Nested {}\n" +
    "  Runnable r = new Runnable() { public void run() {} };\n" +
    "  @Tag(value = \"m\", nums = {3}, kind = Kind.B, type = String[].class)\n" +
    "  public <E extends Exception> T pick(List<? extends T> list, String... names) throws java.io.IOException, E\n" +
    "  { class Local {} return null; }\n" +
    "}\n";

  /**
   * Compiles the sources (path, text, ...) into a new directory.
   */
  private File compile(List<String> options, String... sources) throws IOException
  {
    // A new output folder for each call keeps the class files of separate compiles apart; the
    // source files themselves are written under the temporary root.
    File dir = tmp.newFolder();
    List<String> args = new ArrayList<String>(options);
    // -parameters makes javac store parameter names, which the names list in the first test
    // depends on.
    args.addAll(Arrays.asList("-parameters", "-d", dir.getPath()));
    // sources alternates path and text, so the loop steps by two; an odd count fails on sources[i
    // + 1].
    for (int i = 0; i < sources.length; i += 2)
    {
      File file = new File(tmp.getRoot(), sources[i]);
      // Creates folders such as src/p, since the paths may name directories that do not exist yet.
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), sources[i + 1]);
      args.add(file.getPath());
    }
    ByteArrayOutputStream messages = new ByteArrayOutputStream();
    // javac's diagnostics go into messages, which become the assertion message when the status is
    // not zero.
    int status = ToolProvider.getSystemJavaCompiler().run(null, null, messages, args.toArray(new String[0]));
    assertEquals(messages.toString(), 0, status);
    return dir;
  }

  /**
   * Keeps the order of the collection, so the interface and exception lists compare in declaration
   * order.
   */
  private static List<String> signatures(Collection<? extends JavaType> types)
  {
    List<String> list = new ArrayList<String>();
    for (JavaType type : types)
    {
      list.add(type.getTypeSignature());
    }
    return list;
  }

  @Test
  public void testCompiledClassBecomesClClass() throws IOException
  {
    File dir = compile(Arrays.asList(), "src/p/Box.java", BOX);
    // The URLClassLoader searches only the output folder itself and leaves JDK classes to its
    // parent, the system class loader.
    JvmProvider provider = new JvmProvider(new URLClassLoader(new URL[] { dir.toURI().toURL() }));
    JavaClass box = provider.getClassByVMName("p/Box");
    assertEquals("p.Box", box.getQualifiedName());
    // 0x401 is ACC_PUBLIC (0x0001) combined with ACC_ABSTRACT (0x0400), matching "public abstract
    // class Box".
    assertEquals(0x401, box.getModifiers());
    assertTrue(box.isDeprecated());
    JavaTypeVariable t = (JavaTypeVariable)box.getTypeParameter("T");
    assertEquals(Arrays.asList("Ljava/lang/Comparable<TT;>;"), signatures(t.getBounds()));
    assertEquals("Ljava/util/AbstractList<TT;>;", box.getSuperclass().getTypeSignature());
    assertEquals(Arrays.asList("Ljava/io/Serializable;", "Ljava/lang/Comparable<Lp/Box<TT;>;>;"),
                 signatures(box.getInterfaces()));

    // The class file stores boolean and char constants as integers, but the assertions need
    // Integer, String, Boolean and Character back, each matching the field's declared type.
    assertEquals(42, box.getDeclaredField("MAX").getConstantValue());
    assertEquals("box", box.getDeclaredField("NAME").getConstantValue());
    assertEquals(Boolean.TRUE, box.getDeclaredField("ON").getConstantValue());
    assertEquals('x', box.getDeclaredField("C").getConstantValue());
    JavaField tagged = box.getDeclaredField("tagged");
    assertNull(tagged.getConstantValue());
    // @TU is a TYPE_USE annotation, so it is expected on the field's type, not among the field's
    // own annotations.
    JavaAnnotation typeAnnotation = tagged.getResolvedType().getTypeAnnotations().iterator().next();
    assertEquals("p.TU", typeAnnotation.getResolvedType().getQualifiedName());

    JavaMethod pick = box.getDeclaredMethods("pick").iterator().next();
    // assertSame requires the method's T to be the very type variable object the class declares,
    // not an equal copy.
    assertSame(t, pick.getReturnType());
    assertTrue(pick.isVarargs());
    List<String> names = new ArrayList<String>();
    for (JavaVariable parameter : pick.getParameters())
    {
      names.add(parameter.getName() + " " + parameter.getResolvedType().getTypeSignature());
    }
    // The varargs parameter comes back as a String array and the wildcard as +TT; in signature
    // form.
    assertEquals(Arrays.asList("list Ljava/util/List<+TT;>;", "names [Ljava/lang/String;"), names);
    assertEquals("E", pick.getTypeParameters().iterator().next().getName());
    assertEquals(Arrays.asList("Ljava/io/IOException;", "TE;"), signatures(pick.getExceptions()));
    JavaAnnotation tag = pick.getDeclaredAnnotations().iterator().next();
    // Annotation values come back as a string, an Object array of boxed ints, the enum constant as
    // a JavaField, and a class literal as a JavaType.
    Map<String, Object> values = tag.getComponents();
    assertEquals("m", values.get("value"));
    assertArrayEquals(new Object[] { 3 }, (Object[])values.get("nums"));
    assertEquals("B", ((JavaField)values.get("kind")).getName());
    assertEquals("[Ljava/lang/String;", ((JavaType)values.get("type")).getTypeSignature());
    JavaMethod nums = tag.getResolvedType().getDeclaredMethods("nums").iterator().next();
    // The defaults declared on Tag are read from the annotation type's own methods, and int.class
    // comes back as the primitive type int.
    assertArrayEquals(new Object[] { 1, 2 }, (Object[])nums.getDefaultValue());
    JavaMethod type = tag.getResolvedType().getDeclaredMethods("type").iterator().next();
    assertEquals("int", ((JavaType)type.getDefaultValue()).getQualifiedName());

    // A TreeSet sorts the descriptions, so the result does not depend on the order of the
    // InnerClasses entries.
    TreeSet<String> inner = new TreeSet<String>();
    for (JavaClass cls : box.getDeclaredClasses())
    {
      inner.add(cls.getQualifiedName() + (cls.isStatic() ? " static" : "") + (cls.isEnum() ? " enum" : ""));
    }
    // Inner is not static, while the enum Kind is implicitly static and so shows as static
    // alongside Nested.
    assertEquals("[p.Box.Inner, p.Box.Kind static enum, p.Box.Nested static]", inner.toString());
    JavaClass anonymous = box.getDeclaredAnonymousClasses().iterator().next();
    // For an anonymous class that implements an interface, the reported super type is the
    // interface Runnable.
    assertEquals("java.lang.Runnable", anonymous.getAnonymousClassSuperType().getQualifiedName());
    JavaElement local = box.getDeclaredLocalClasses().iterator().next();
    assertEquals("Local", ((JavaClass)local).getQualifiedName());
    // A local class reports the same method object as its owner that getDeclaredMethods returned.
    assertSame(pick, local.getOwner());
  }

  @Test
  public void testModuleInfoBecomesModuleClass() throws IOException
  {
    // --module-version stores 1.2 in the Module attribute, and the module declares one directive
    // of each kind besides its requires and exports.
    File dir = compile(Arrays.asList("--module-version", "1.2"),
      "m/module-info.java", "module m { requires transitive java.sql; requires static java.xml;" +
      " exports a.p; exports a.q to java.base; opens a.p; uses a.p.S; provides a.p.S with a.p.Impl; }",
      "m/a/p/S.java", "package a.p; public interface S {}",
      "m/a/p/Impl.java", "package a.p; public class Impl implements S {}",
      "m/a/q/Q.java", "package a.q; class Q {}");
    File file = new File(dir, "module-info.class");
    // The module is built straight from the class file rather than looked up through a provider.
    JavaModule module = new ModuleClass(new ClassFile(Files.readAllBytes(file.toPath()), file.toURI().toURL()),
                                        new JvmProvider());
    assertEquals("m 1.2", module.getName() + " " + module.getVersion());
    List<String> list = new ArrayList<String>();
    for (JavaModuleRequires requires : module.getRequires())
    {
      // javac adds java.base as a mandated requirement, so it is listed first next to the two
      // declared ones.
      list.add(requires.getModuleName() + (requires.isMandated() ? " mandated" : "") +
               (requires.isTransitive() ? " transitive" : "") + (requires.isStaticPhase() ? " static" : ""));
    }
    for (JavaModuleExports exports : module.getExports())
    {
      // An unqualified export has no target modules, so it prints as an empty list.
      list.add("exports " + exports.getPackageName() + " to " + exports.getModuleNames());
    }
    // Each of opens, uses and provides is declared once, so the first element is the only one.
    list.add("opens " + module.getOpens().iterator().next().getPackageName());
    list.add("uses " + module.getUses().iterator().next().getServiceInterface());
    list.add("provides " + module.getProvides().iterator().next().getServiceInterface() + " with " +
             module.getProvides().iterator().next().getServiceImplementations());
    assertEquals(Arrays.asList("java.base mandated", "java.sql transitive", "java.xml static",
                               "exports a.p to []", "exports a.q to [java.base]", "opens a.p", "uses a.p.S",
                               "provides a.p.S with [a.p.Impl]"), list);
  }

  @Test
  public void testBrokenClassFileIsRefused() throws IOException
  {
    // These bytes do not start with the class file magic number.
    assertThrows(IOException.class, () -> new ClassFile("not a class".getBytes(), null));
    byte[] bytes = Files.readAllBytes(new File(compile(Arrays.asList(), "src/p/Box.java", BOX), "p/Box.class").toPath());
    // Cutting off the last three bytes of a class file that is otherwise valid must also be
    // refused.
    assertThrows(IOException.class, () -> new ClassFile(Arrays.copyOf(bytes, bytes.length - 3), null));
    // this_class names a Utf8 entry instead of a Class entry
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(out);
    // The magic number, then version 61 as the major version.
    data.writeInt(0xCAFEBABE);
    data.writeInt(61);
    // A constant pool count of 2 means one entry, index 1, follows.
    data.writeShort(2);
    // Tag 1 starts a Utf8 entry, and writeUTF writes its two-byte length followed by the text.
    data.writeByte(1);
    data.writeUTF("A");
    // The access flags come next, followed by this_class set to index 1.
    data.writeShort(0x21);
    data.writeShort(1);
    // Ten zero bytes fill super_class and the interface, field, method and attribute counts, so
    // the layout is complete and only this_class is wrong.
    data.write(new byte[10]);
    assertThrows(IOException.class, () -> new ClassFile(out.toByteArray(), null));
  }
}
