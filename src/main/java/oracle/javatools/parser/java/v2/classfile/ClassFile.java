package oracle.javatools.parser.java.v2.classfile;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The contents of one class file, as ClClass and ModuleClass read them. The
 * constructor reads the bytes into the fields below and into the nested
 * records; the records hold the data of fields, methods, annotations,
 * annotation values, type annotations and the Module attribute.
 */
public class ClassFile
{
  private static final Name[] NO_NAMES = new Name[0];

  private final URL url;

  private final byte[] bytes;

  /**
   * The access flags, with the flags of this class's own InnerClasses entry
   * for a nested class (so that static, private and protected are seen).
   */
  int modifiers;

  /**
   * The VM name of this class, e.g. java/util/Map$Entry.
   */
  String fullClassName;

  /**
   * The super_class, null for java/lang/Object and module-info.
   */
  Name baseClass;

  Name[] baseInterfaces = NO_NAMES;

  /**
   * The Signature attribute, or null.
   */
  String signature;

  /**
   * The SourceFile attribute, or null.
   */
  String sourceFilename;

  boolean deprecated;

  boolean hidden;

  boolean anonymous;

  boolean local;

  /**
   * outer_class_info of this class's own InnerClasses entry, or null.
   */
  Name outerClass;

  /**
   * The EnclosingMethod attribute: class VM name, and method name and
   * descriptor (null when the class is not enclosed by a method).
   */
  String enclosingClassName;

  String enclosingMethodName;

  String enclosingMethodDescriptor;

  /**
   * The classes declared in this class (member, local and anonymous), from
   * the InnerClasses entries whose outer class, or enclosing class, is this
   * one.
   */
  Name[] innerClasses = NO_NAMES;

  ClassField[] fields = new ClassField[0];

  /**
   * All methods, constructors and the static initializer, in class-file
   * order.
   */
  ClassMethod[] methods = new ClassMethod[0];

  ClassAnnotation[] annotations = new ClassAnnotation[0];

  /**
   * The class-level Runtime(In)VisibleTypeAnnotations.
   */
  Collection<TypeAnnotation> typeAnnotations = Collections.emptyList();

  /**
   * The Module attribute of a module-info class, otherwise null.
   */
  Module module;

  /**
   * Reads a class file.
   *
   * @param bytes the class file contents
   * @param url where the class file was read from, or null
   */
  public ClassFile(byte[] bytes, URL url)
  {
    this.bytes = bytes;
    this.url = url;
    read();
  }

  /**
   * Fills the fields and records from the bytes.
   */
  private void read()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public URL getURL()                        { return url; }

  public ByteArrayInputStream getBytes()
  {
    return new ByteArrayInputStream(bytes);
  }

  public int getModifiers()                  { return modifiers; }
  public String getFullClassName()           { return fullClassName; }
  public Name getBaseClass()                 { return baseClass; }
  public Name[] getBaseInterfaces()          { return baseInterfaces; }
  public String getSignature()               { return signature; }
  public String getSourceFilename()          { return sourceFilename; }
  public boolean isDeprecated()              { return deprecated; }

  /**
   * Whether the class is to be hidden from code assistance.
   */
  public boolean isHidden()                  { return hidden; }

  public boolean isAnonymous()               { return anonymous; }
  public boolean isLocal()                   { return local; }
  public Name getOuterClass()                { return outerClass; }
  public String getEnclosingClassName()      { return enclosingClassName; }
  public String getEnclosingMethodName()     { return enclosingMethodName; }
  public String getEnclosingMethodDescriptor() { return enclosingMethodDescriptor; }
  public Name[] getDeclaredInnerClasses()    { return innerClasses; }
  public ClassField[] getDeclaredFields()    { return fields; }
  public ClassAnnotation[] getDeclaredAnnotations() { return annotations; }
  public Collection<TypeAnnotation> getTypeAnnotations() { return typeAnnotations; }
  public Module getModule()                  { return module; }

  /**
   * The methods other than constructors and the static initializer.
   */
  public ClassMethod[] getDeclaredMethods()
  {
    List<ClassMethod> list = new ArrayList<ClassMethod>(methods.length);
    for (ClassMethod method : methods)
    {
      if (!method.name.startsWith("<"))
      {
        list.add(method);
      }
    }
    return list.toArray(new ClassMethod[list.size()]);
  }

  public ClassMethod[] getDeclaredConstructors()
  {
    List<ClassMethod> list = new ArrayList<ClassMethod>();
    for (ClassMethod method : methods)
    {
      if (method.isConstructor())
      {
        list.add(method);
      }
    }
    return list.toArray(new ClassMethod[list.size()]);
  }

  /**
   * The static initializer, or null.
   */
  public ClassMethod getClinitMethod()
  {
    for (ClassMethod method : methods)
    {
      if ("<clinit>".equals(method.name))
      {
        return method;
      }
    }
    return null;
  }

  /**
   * One field_info.
   */
  public static class ClassField
  {
    String name;

    String descriptor;

    String signature;

    int modifiers;

    boolean deprecated;

    boolean hidden;

    ClassAnnotation[] annotations = new ClassAnnotation[0];

    Collection<TypeAnnotation> typeAnnotations = Collections.emptyList();

    /**
     * The ConstantValue attribute, boxed (Integer, Long, Float, Double or
     * String), or null.
     */
    Object constantValue;

    public String getFieldName()             { return name; }
    public String getDescriptor()            { return descriptor; }
    public String getSignature()             { return signature; }
    public int getModifiers()                { return modifiers; }
    public boolean isDeprecated()            { return deprecated; }
    public boolean isHidden()                { return hidden; }
    public ClassAnnotation[] getDeclaredAnnotations() { return annotations; }
    public Collection<TypeAnnotation> getTypeAnnotations() { return typeAnnotations; }
    public Object getConstantValue()         { return constantValue; }
  }

  /**
   * One method_info.
   */
  public static class ClassMethod
  {
    String name;

    String descriptor;

    String signature;

    int modifiers;

    boolean deprecated;

    boolean hidden;

    ClassAnnotation[] annotations = new ClassAnnotation[0];

    /**
     * Runtime(In)VisibleParameterAnnotations, one array per parameter, or
     * null.
     */
    ClassAnnotation[][] parameterAnnotations;

    Collection<TypeAnnotation> typeAnnotations = Collections.emptyList();

    MethodParameter[] methodParameters = new MethodParameter[0];

    /**
     * The Exceptions attribute.
     */
    Name[] thrownExceptionTypes = NO_NAMES;

    /**
     * The AnnotationDefault attribute, or null.
     */
    ComponentValue defaultValue;

    public String getMethodName()            { return name; }
    public String getDescriptor()            { return descriptor; }
    public String getSignature()             { return signature; }
    public int getModifiers()                { return modifiers; }
    public boolean isConstructor()           { return "<init>".equals(name); }
    public boolean isDeprecated()            { return deprecated; }
    public boolean isHidden()                { return hidden; }
    public ClassAnnotation[] getDeclaredAnnotations() { return annotations; }
    public ClassAnnotation[][] getParameterAnnotations() { return parameterAnnotations; }
    public Collection<TypeAnnotation> getTypeAnnotations() { return typeAnnotations; }
    public MethodParameter[] getMethodParameters() { return methodParameters; }
    public Name[] getThrownExceptionTypes()  { return thrownExceptionTypes; }
    public ComponentValue getDefaultValue()  { return defaultValue; }
  }

  /**
   * One entry of the MethodParameters attribute.
   */
  public static class MethodParameter
  {
    String name;

    int flags;

    public String getName()                  { return name; }
    public int getFlags()                    { return flags; }
  }

  /**
   * One annotation.
   */
  public static class ClassAnnotation
  {
    /**
     * The field descriptor of the annotation type, e.g. Ljava/lang/Deprecated;
     */
    Name annotationType;

    String[] componentNames = new String[0];

    ComponentValue[] componentValues = new ComponentValue[0];

    public Name getAnnotationType()          { return annotationType; }
    public String[] getComponentNames()      { return componentNames; }
    public ComponentValue[] getComponentValues() { return componentValues; }
  }

  /**
   * One element_value. The value is a boxed primitive for the tags B C D F I
   * J S Z, a String for 's', an EnumReference for 'e', a ClassAnnotation for
   * '@', a ComponentValue[] for '[' and a Name (a return descriptor) for
   * 'c'.
   */
  public static class ComponentValue
  {
    char tag;

    Object value;

    public char getComponentTag()            { return tag; }
    public Object getComponentValue()        { return value; }
  }

  /**
   * The value of an enum constant: the enum type's field descriptor and the
   * constant's name.
   */
  public static class EnumReference
  {
    Name className;

    Name name;

    public Name getClassName()               { return className; }
    public Name getName()                    { return name; }
  }

  /**
   * One type_annotation of a class, field or method.
   */
  public static class TypeAnnotation
  {
    TargetInfo targetInfo;

    /**
     * The type_path as (type_path_kind, type_argument_index) pairs.
     */
    byte[] typePath = new byte[0];

    ClassAnnotation classAnnotation;

    public TargetInfo getTargetInfo()        { return targetInfo; }
    public byte[] getTypePath()              { return typePath; }
    public ClassAnnotation getClassAnnotation() { return classAnnotation; }
  }

  /**
   * The target of a type annotation, for the targets without more
   * information (field, return type, receiver).
   */
  public static class TargetInfo
  {
    final TargetInfoType type;

    TargetInfo(TargetInfoType type)
    {
      this.type = type;
    }

    public TargetInfoType getTargetInfoType() { return type; }
  }

  /**
   * supertype_target: 0xFFFF for the superclass, else the interface index.
   */
  public static class SuperTargetInfo extends TargetInfo
  {
    final char superIndex;

    SuperTargetInfo(char superIndex)
    {
      super(TargetInfoType.CLASS_EXTENDS);
      this.superIndex = superIndex;
    }

    public char getSuperIndex()              { return superIndex; }
  }

  /**
   * type_parameter_target and formal_parameter_target.
   */
  public static class ParamTargetInfo extends TargetInfo
  {
    final byte paramIndex;

    ParamTargetInfo(TargetInfoType type, byte paramIndex)
    {
      super(type);
      this.paramIndex = paramIndex;
    }

    public byte getParamIndex()              { return paramIndex; }
  }

  /**
   * type_parameter_bound_target.
   */
  public static class TypeParamBoundTargetInfo extends ParamTargetInfo
  {
    final byte boundIndex;

    TypeParamBoundTargetInfo(TargetInfoType type, byte paramIndex, byte boundIndex)
    {
      super(type, paramIndex);
      this.boundIndex = boundIndex;
    }

    public byte getBoundIndex()              { return boundIndex; }
  }

  /**
   * throws_target: the index into the Exceptions attribute.
   */
  public static class ThrowsTargetInfo extends TargetInfo
  {
    final char typeIndex;

    ThrowsTargetInfo(char typeIndex)
    {
      super(TargetInfoType.THROWS);
      this.typeIndex = typeIndex;
    }

    public char getTypeIndex()               { return typeIndex; }
  }

  /**
   * The target_type values of the type annotations of classes, fields and
   * methods.
   */
  public enum TargetInfoType
  {
    CLASS_TYPE_PARAMETER(0x00),
    METHOD_TYPE_PARAMETER(0x01),
    CLASS_EXTENDS(0x10),
    CLASS_TYPE_PARAMETER_BOUND(0x11),
    METHOD_TYPE_PARAMETER_BOUND(0x12),
    FIELD(0x13),
    METHOD_RETURN(0x14),
    METHOD_RECEIVER(0x15),
    METHOD_PARAMETER(0x16),
    THROWS(0x17);

    private final int targetType;

    private TargetInfoType(int targetType)
    {
      this.targetType = targetType;
    }

    public int getTargetType()
    {
      return targetType;
    }
  }

  /**
   * The Module attribute. Flags: 0x20 open, 0x1000 synthetic, 0x8000
   * mandated.
   */
  public static class Module
  {
    String name;

    String version;

    int flags;

    ModuleRequires[] requires = new ModuleRequires[0];

    ModuleExports[] exports = new ModuleExports[0];

    ModuleOpens[] opens = new ModuleOpens[0];

    /**
     * The service interfaces used, as dotted names.
     */
    String[] uses = new String[0];

    ModuleProvides[] provides = new ModuleProvides[0];

    public String getName()                  { return name; }
    public String getVersion()               { return version; }
    public boolean isOpen()                  { return (flags & 0x20) != 0; }
    public boolean isSynthetic()             { return (flags & 0x1000) != 0; }
    public boolean isMandated()              { return (flags & 0x8000) != 0; }
    public ModuleRequires[] getRequires()    { return requires; }
    public ModuleExports[] getExports()      { return exports; }
    public ModuleOpens[] getOpens()          { return opens; }
    public String[] getUses()                { return uses; }
    public ModuleProvides[] getProvides()    { return provides; }
  }

  /**
   * One requires entry. Flags: 0x20 transitive, 0x40 static phase, 0x1000
   * synthetic, 0x8000 mandated.
   */
  public static class ModuleRequires
  {
    String moduleName;

    String version;

    int flags;

    public String getModuleName()            { return moduleName; }
    public String getVersion()               { return version; }
    public boolean isTransitive()            { return (flags & 0x20) != 0; }
    public boolean isStaticPhase()           { return (flags & 0x40) != 0; }
    public boolean isSynthetic()             { return (flags & 0x1000) != 0; }
    public boolean isMandated()              { return (flags & 0x8000) != 0; }
  }

  /**
   * One exports entry: a dotted package name and the modules it is exported
   * to (none for an unqualified export).
   */
  public static class ModuleExports
  {
    String packageName;

    String[] moduleNames = new String[0];

    int flags;

    public String getPackageName()           { return packageName; }
    public String[] getModuleNames()         { return moduleNames; }
    public boolean isSynthetic()             { return (flags & 0x1000) != 0; }
    public boolean isMandated()              { return (flags & 0x8000) != 0; }
  }

  /**
   * One opens entry, shaped like an exports entry.
   */
  public static class ModuleOpens
  {
    String packageName;

    String[] moduleNames = new String[0];

    int flags;

    public String getPackageName()           { return packageName; }
    public String[] getModuleNames()         { return moduleNames; }
    public boolean isSynthetic()             { return (flags & 0x1000) != 0; }
    public boolean isMandated()              { return (flags & 0x8000) != 0; }
  }

  /**
   * One provides entry: the dotted service interface name and its
   * implementations.
   */
  public static class ModuleProvides
  {
    String serviceInterface;

    Collection<String> serviceImplementations = Collections.emptyList();

    public String getServiceInterface()      { return serviceInterface; }
    public Collection<String> getServiceImplementations() { return serviceImplementations; }
  }
}
