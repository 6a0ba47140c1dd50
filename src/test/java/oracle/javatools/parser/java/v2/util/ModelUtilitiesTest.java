/*
 * Checks assignment, casting, boxing and overriding rules, type-variable binding and
 * annotation-value reading against classes loaded from the running JVM and classes compiled from
 * source text. All types come from one shared JvmProvider, and the small helpers wrap provider,
 * CommonUtilities and Conversions calls so each assertion reads as a from-type and a to-type. The
 * source test compiles its text with that same provider, so the JDK's classes and the parsed ones
 * meet in the same checks.
 */
package oracle.javatools.parser.java.v2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.JvmProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

import org.junit.Test;

/**
 * Conversions, CommonUtilities, BindingContext and Annotations over the JVM's classes and source classes.
 */
public class ModelUtilitiesTest
{
  private static final JavaProvider provider = new JvmProvider();

  private static final JavaType I = PrimitiveType.lookupPrimitive("int");
  private static final JavaType L = PrimitiveType.lookupPrimitive("long");
  private static final JavaType OBJECT = cls("Object"), STRING = cls("String"), INTEGER = cls("Integer");

  /**
   * Looks a simple name up in java.lang, then in java.util, and finally takes it as given. After
   * the first two misses, fully qualified names such as java.io.Serializable still resolve.
   */
  private static JavaClass cls(String name)
  {
    JavaClass cls = provider.getClass("java.lang." + name);
    if (cls == null)
      cls = provider.getClass("java.util." + name);
    return cls != null ? cls : provider.getClass(name);
  }

  private static JavaType type(JavaType raw, JavaType... args)
  {
    return CommonUtilities.createParameterizedType(provider, raw, args);
  }

  private static JavaMethod method(JavaType type, String name, JavaType... parameters)
  {
    return type.getMethod(name, parameters);
  }

  private static String name(JavaType type)
  {
    return CommonUtilities.getInstantiatedTypeToString(type);
  }

  private static boolean assigns(JavaType from, JavaType to)
  {
    return Conversions.applyAssignmentConversion(from, to, false, provider);
  }

  private static boolean casts(JavaType from, JavaType to)
  {
    return Conversions.applyCastingConversion(from, to, provider);
  }

  @Test
  public void classTypes()
  {
    JavaType list = cls("List");
    // long to int is a narrowing conversion, which assignment does not allow.
    assertFalse(assigns(L, I));
    assertTrue(assigns(type(cls("ArrayList"), STRING), type(list, STRING)));
    // As the printed name below confirms, byte 1 builds an extends-bound wildcard. List<Integer>
    // fits List<? extends Number>, while List<Object> does not, because Object lies outside the
    // bound.
    JavaType extendsNumber = CommonUtilities.createWildcardType((byte) 1, cls("Number"), provider);
    assertTrue(assigns(type(list, INTEGER), type(list, extendsNumber)));
    assertEquals("List<? extends Number>", name(type(list, extendsNumber)));
    assertFalse(assigns(type(list, OBJECT), type(list, extendsNumber)));
    // A one-dimensional String array assigns to Serializable because every array type implements
    // that interface.
    assertTrue(assigns(CommonUtilities.createArrayType(provider, STRING, 1), cls("java.io.Serializable")));

    // boxing and unboxing, from JDK 5 on
    assertTrue(assigns(I, OBJECT));
    // Under JDK 1.4 rules there is no boxing, so int cannot reach Integer.
    assertFalse(Conversions.applyAssignmentConversion(I, null, INTEGER, false, provider, JdkVersion.JDK_1_4));
    assertEquals("Integer", name(Conversions.applyBoxingConversion((PrimitiveType) I, provider)));
    assertEquals("long", name(Conversions.applyUnboxingConversion(cls("Long"))));

    // String is final and does not implement Runnable, so no cast can succeed. ArrayList is not
    // final, so a subclass might implement Runnable and the cast is allowed.
    assertFalse(casts(cls("Runnable"), STRING));
    assertTrue(casts(cls("Runnable"), cls("ArrayList")));

    // overriding
    JavaType chars = cls("CharSequence");
    JavaMethod append = method(cls("StringBuilder"), "append", chars), appendable = method(cls("Appendable"), "append", chars);
    // StringBuilder.append returns StringBuilder, a subtype of Appendable, so it substitutes for
    // Appendable.append but not the other way round.
    assertTrue(Conversions.hasSubsignatureOf(append, appendable));
    assertTrue(Conversions.isReturnTypeSubstitutable(append, appendable));
    assertFalse(Conversions.isReturnTypeSubstitutable(appendable, append));
    // Protected clone cannot stand in for public toString, since an override may not narrow
    // visibility. Both read methods declare IOException, so neither throws more than the other.
    assertFalse(CommonUtilities.hasOverrideCompatibleVisibility(method(OBJECT, "clone"), method(OBJECT, "toString")));
    assertFalse(CommonUtilities.methodThrowsMoreCheckedExceptions(method(cls("java.io.Reader"), "read"), method(cls("java.io.InputStream"), "read")));

    // the type variables of HashMap<String,Integer> seen from outside the map
    JavaClass hashMap = cls("HashMap");
    JavaMethod put = method(hashMap, "put", OBJECT, OBJECT);
    // The context sees HashMap<String,Integer> from Thread, outside the map. That is why put's
    // value type binds to Integer and both type variables appear filled in the descriptions.
    BindingContext binding = new BindingContext(provider, type(hashMap, STRING, INTEGER), cls("Thread"));
    assertEquals("Integer", name(binding.bind(put.getResolvedType())));
    assertEquals("put(String, Integer)", binding.getSimplifiedDescription(put));
    assertEquals("Set<Entry<String,Integer>>", binding.getSimplifiedDescription((JavaHasType) method(hashMap, "entrySet")));

    // annotation values: enum, enum array and a default
    JavaClass deprecated = cls("Deprecated");
    // Relies on the running JDK's own Deprecated: RUNTIME retention and MODULE at index 5 of its
    // targets. It also relies on Observable being deprecated without forRemoval, so the element
    // default false comes back.
    assertEquals("RUNTIME", Annotations.enumGetter(cls("java.lang.annotation.Retention"), "value").get(deprecated).getName());
    Object[] targets = Annotations.arrayGetter(cls("java.lang.annotation.Target"), "value").get(deprecated);
    assertEquals("MODULE", ((JavaField) targets[5]).getName());
    assertEquals(Boolean.FALSE, Annotations.<Boolean>getter(deprecated, "forRemoval").get(cls("Observable")));
  }

  @Test
  public void sourceTypes()
  {
    String text =
      "package q;\n" +
      "interface Shape { double area() throws java.io.IOException; }\n" +
      "class Box<T extends Number> { T get() { return null; } }\n" +
      "class Square extends Box<Integer> implements Shape {\n" +
      "  public double area() { return 1; }\n" +
      "  Integer get() { return 1; }\n" +
      "}\n" +
      "final class Leaf {}\n";
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    // The text is parsed as JDK 9 source and compiled against the JVM provider, so Number and
    // Integer resolve to the JDK's classes. The error list must be empty before any type check
    // below means anything.
    SourceFile file = driver.parse(JdkVersion.JDK_9);
    file.setProvider(provider);
    file.compile();
    assertEquals("[]", file.getCompileErrors().toString());
    List<SourceClass> classes = new ArrayList<SourceClass>(file.getSourceClasses());
    JavaClass shape = classes.get(0), box = classes.get(1), square = classes.get(2), leaf = classes.get(3);

    JavaType boxInteger = type(box, INTEGER);
    assertTrue(assigns(square, shape));
    assertTrue(assigns(square, boxInteger));
    // Square is a Box<Integer>, and generic types are invariant in their arguments, so it is no
    // subtype of Box<String>.
    assertFalse(Conversions.isSubtypeOf(square, type(box, STRING)));
    assertTrue(casts(shape, square));
    // Leaf is final and does not implement Shape, so the cast is rejected. Shape to Square is
    // allowed, since Square implements Shape.
    assertFalse(casts(shape, leaf));

    JavaMethod area = method(square, "area"), shapeArea = method(shape, "area");
    assertTrue(Conversions.hasSubsignatureOf(area, shapeArea));
    // Square.area declares no exceptions while Shape.area declares IOException, so the check is
    // true only in the second order.
    assertFalse(CommonUtilities.methodThrowsMoreCheckedExceptions(area, shapeArea));
    assertTrue(CommonUtilities.methodThrowsMoreCheckedExceptions(shapeArea, area));
    JavaMethod get = square.getDeclaredMethod("get", JavaType.EMPTY_ARRAY), boxGet = box.getDeclaredMethod("get", JavaType.EMPTY_ARRAY);
    // Square.get returns Integer, matching T as bound by its superclass Box<Integer>.
    assertTrue(Conversions.isReturnTypeSubstitutable(get, boxGet));

    // Box<Integer> from outside binds T; inside Box, T stays; raw Box erases it
    assertEquals("Integer", name(new BindingContext(provider, boxInteger, leaf).bind(boxGet.getResolvedType())));
    assertEquals("T", name(new BindingContext(provider, boxInteger, box).bind(boxGet.getResolvedType())));
    assertEquals("Number", name(new BindingContext(provider, box, leaf).bind(boxGet.getResolvedType())));
  }
}
