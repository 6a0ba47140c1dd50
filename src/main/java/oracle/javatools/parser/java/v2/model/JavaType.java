/*
 * Models every kind of Java type through one interface, so primitives, arrays, classes, type
 * variables and wildcards all answer the same queries, and array-only queries such as
 * getComponentType sit beside isArray. Member lookups come in two sets, the getDeclared methods
 * and the plain get methods. Each set offers a whole collection and a single match by name or
 * parameter types. Supertype links are offered both resolved and as written, the latter through
 * the getUnresolved methods.
 */
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import java.util.Collection;
import java.util.Set;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;

/**
 * A Java type: a class, primitive, array, type variable or wildcard.
 */
public interface JavaType extends JavaIsGeneric, JavaHasType
{
  /**
   * Shared zero-length array, usable wherever an empty JavaType array is needed without allocating
   * one; being empty, it holds nothing that sharing could expose.
   */
  @CodeSharingSafe("StaticField")
  static final JavaType[] EMPTY_ARRAY = new JavaType[0];

  /** @deprecated use getTypeErasure() */
  @Deprecated
  public JavaClass getClosestClass();

  public JavaClass getTypeErasure();

  /** The value of 'this' for this type. */
  public CompiledTmpVariable getThisValue();

  public boolean isPrimitive();

  public boolean isArray();

  public JavaType getComponentType();

  public int getArrayDimensions();

  public JavaType getBaseComponentType();

  public boolean isInterface();

  public boolean isEnum();

  public boolean isAnnotation();

  public boolean isExported();

  public boolean isMemberClass();

  public boolean isAnonymousClass();

  public boolean isLocalClass();

  public String getUnqualifiedName();

  public String getQualifiedName();

  public String getRawName();

  public String getVMName();

  public String getDescriptor();

  public String getTypeSignature();

  public String getSignature();

  public JavaPackage getPackage();

  public String getPackageName();

  public JavaType getSuperclass();

  public UnresolvedType getUnresolvedSuperclass();

  public Collection<JavaType> getInterfaces();

  public Collection<UnresolvedType> getUnresolvedInterfaces();

  /** This type and all its supertypes. */
  public Set<JavaType> getHierarchy();

  /**
   * The two checks are named from opposite sides: isAssignableFrom takes the subject to be
   * assigned into this type, while isSubtypeOf takes the candidate supertype of this type.
   */
  public boolean isAssignableFrom(JavaType subject);

  public boolean isSubtypeOf(JavaType supertype);

  public Collection<JavaField> getDeclaredFields();

  public JavaField getDeclaredField(String name);

  public Collection<JavaMethod> getDeclaredConstructors();

  public JavaMethod getDeclaredConstructor(JavaType[] parameters);

  public Collection<JavaMethod> getDeclaredMethods();

  public Collection<JavaMethod> getDeclaredMethods(String name);

  public JavaMethod getDeclaredMethod(String name, JavaType[] parameters);

  public Collection<JavaClass> getDeclaredClasses();

  public JavaClass getDeclaredClass(String name);

  public Collection<JavaClass> getDeclaredAnonymousClasses();

  public Collection<JavaClass> getDeclaredLocalClasses();

  public JavaMethod getClinitMethod();

  public Collection<JavaField> getFields();

  public JavaField getField(String name);

  public Collection<JavaMethod> getMethods();

  public Collection<JavaMethod> getMethods(String name);

  public JavaMethod getMethod(String name, JavaType[] parameters);

  public Collection<JavaClass> getClasses();

  public JavaClass getClass(String name);

  public URL getURL();

  public boolean isErasedType();

  public Collection<JavaAnnotation> getTypeAnnotations();

  public JavaProvider getProvider();

  public JavaType getQualifyingType();

  /**
   * Unlike the rest of this interface this is a mutator, changing the qualifying type that
   * getQualifyingType later returns.
   */
  public void setQualifyingType(JavaType qualifyingType);

  public JavaType getNonParameterizedType();
}
