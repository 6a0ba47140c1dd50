/*
 * Models an array type by wrapping one component type and building every answer from it, so nested
 * ArrayType objects give the dimensions. Erasure and non-parameterized forms rebuild an array
 * around the component's converted form, or return this when the component does not change.
 * Supertypes are looked up by VM name through the stored provider on each call, while the length
 * field and clone method are created on first request and then reused under the object's lock.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaType;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * An array type of one more dimension than its component type. Names add
 * "[]" to the component's names, descriptors and signatures put '[' in
 * front. The superclass is java.lang.Object and the interfaces are the ones
 * in ARRAY_implements; the only members are the public final field length
 * and the public method clone, which returns this array type.
 */
public class ArrayType extends AbstractClass implements AnnotatedJavaType
{
  /**
   * Resolves java/lang/Object and the ARRAY_implements names, and is handed on to any derived
   * array.
   */
  private final JavaProvider provider;

  /**
   * Must be non-null, since nearly every method dereferences it.
   */
  private final JavaType componentType;

  /**
   * Null until setTypeAnnotations is called; the getter turns null into an empty list.
   */
  private List<JavaAnnotation> typeAnnotations;

  /**
   * Built on first call to getDeclaredFields and then reused; methods below follows the same
   * pattern.
   */
  private Collection<JavaField> fields;

  private Collection<JavaMethod> methods;

  public ArrayType(JavaProvider provider, JavaType componentType)
  {
    this.provider = provider;
    this.componentType = componentType;
  }

  public boolean isArray()                 { return true; }
  public JavaType getComponentType()       { return componentType; }

  /**
   * Adds one to the component's count, which for a non-array is 0 under AbstractType's default, so
   * String[] gives 1 and String[][] gives 2.
   */
  public int getArrayDimensions()
  {
    return componentType.getArrayDimensions() + 1;
  }

  public JavaType getBaseComponentType()
  {
    // Descends through nested arrays to the first non-array component, so String[][] yields
    // String, not String[].
    return componentType.isArray() ? componentType.getBaseComponentType() : componentType;
  }

  public String getName()              { return componentType.getName() + "[]"; }
  public String getUnqualifiedName()   { return componentType.getUnqualifiedName() + "[]"; }
  public String getQualifiedName()     { return componentType.getQualifiedName() + "[]"; }
  public String getRawName()           { return componentType.getRawName() + "[]"; }
  /**
   * For arrays the VM name equals the descriptor: a component with descriptor Ljava/lang/String;
   * gives [Ljava/lang/String;.
   */
  public String getVMName()            { return '[' + componentType.getDescriptor(); }
  public String getDescriptor()        { return '[' + componentType.getDescriptor(); }
  public String getTypeSignature()     { return '[' + componentType.getTypeSignature(); }
  public String getSignature()         { return getTypeSignature(); }

  /**
   * public final
   */
  public int getModifiers()            { return 0x11; }

  /**
   * The array of the component's erasure, or this array when the component
   * is its own erasure.
   */
  public JavaClass getTypeErasure()
  {
    // A null erasure, or one identical to the component, means nothing changes and this is
    // returned; otherwise a new ArrayType is built on each call, so equality must rest on equals,
    // not identity.
    JavaClass erasure = componentType.getTypeErasure();
    if (erasure == null || erasure == componentType)
    {
      return this;
    }
    return new ArrayType(provider, erasure);
  }

  public JavaType getNonParameterizedType()
  {
    // Same rule as getTypeErasure: unchanged or null gives this, anything else a new array around
    // it.
    JavaType type = componentType.getNonParameterizedType();
    if (type == null || type == componentType)
    {
      return this;
    }
    return new ArrayType(provider, type);
  }

  public JavaType getSuperclass()
  {
    return provider.getClassByVMName("java/lang/Object");
  }

  public UnresolvedType getUnresolvedSuperclass()
  {
    return QuickUnresolvedType.createUnresolvedType("java.lang.Object");
  }

  public Collection<JavaType> getInterfaces()
  {
    // Names the provider cannot resolve are skipped, so the list may be shorter than
    // ARRAY_implements.
    List<JavaType> list = new ArrayList<JavaType>(ARRAY_implements.length);
    for (String vmName : ARRAY_implements)
    {
      JavaClass type = provider.getClassByVMName(vmName);
      if (type != null)
      {
        list.add(type);
      }
    }
    return list;
  }

  public Collection<UnresolvedType> getUnresolvedInterfaces()
  {
    List<UnresolvedType> list = new ArrayList<UnresolvedType>(ARRAY_implements.length);
    for (String vmName : ARRAY_implements)
    {
      // No lookup happens here, so every ARRAY_implements name appears, turned from slash form
      // into dot form.
      list.add(QuickUnresolvedType.createUnresolvedType(vmName.replace('/', '.')));
    }
    return list;
  }

  /**
   * synchronized so concurrent first calls build the list only once; the singleton list is
   * immutable.
   */
  public synchronized Collection<JavaField> getDeclaredFields()
  {
    if (fields == null)
    {
      fields = Collections.<JavaField>singletonList(new LengthField());
    }
    return fields;
  }

  public synchronized Collection<JavaMethod> getDeclaredMethods()
  {
    // Built once under the lock; clone is the only declared method and its result type is this
    // array, so for int[] it is int[].
    if (methods == null)
    {
      // public (0x1)
      methods = Collections.<JavaMethod>singletonList(
        QuickMethod.createMethod(this, (char)0x1, this, "clone", null, null));
    }
    return methods;
  }

  public JavaFile getFile()                 { return null; }
  public JavaProvider getProvider()         { return provider; }
  public JavaType getQualifyingType()       { return null; }
  /**
   * Arrays keep no qualifying type, so the value is dropped.
   */
  public void setQualifyingType(JavaType qualifyingType) { }

  public Collection<JavaAnnotation> getTypeAnnotations()
  {
    if (typeAnnotations == null)
    {
      return Collections.emptyList();
    }
    return typeAnnotations;
  }

  public void setTypeAnnotations(List<JavaAnnotation> typeAnnotations)
  {
    // The list is stored as given, not copied, so later changes to it show through the getter.
    this.typeAnnotations = typeAnnotations;
  }

  /**
   * The public final int field length of every array.
   */
  private class LengthField extends AbstractField
  {
    public String getName()                  { return "length"; }
    /**
     * The resolved type comes from PrimitiveType while the unresolved form is built from the name
     * int.
     */
    public JavaType getResolvedType()        { return PrimitiveType.getPrimitiveType(4); }
    public UnresolvedType getUnresolvedType() { return QuickUnresolvedType.createUnresolvedType("int"); }
    /**
     * Both owner views point at the enclosing array instance that this inner class holds.
     */
    public JavaClass getOwningClass()        { return ArrayType.this; }
    public JavaElement getOwner()            { return ArrayType.this; }
    public JavaFile getFile()                { return null; }
    public int getModifiers()                { return 0x11; }
    public SourceMemberVariable getSourceElement() { return null; }
    public Collection<JavaAnnotation> getDeclaredAnnotations() { return Collections.emptyList(); }
  }
}
