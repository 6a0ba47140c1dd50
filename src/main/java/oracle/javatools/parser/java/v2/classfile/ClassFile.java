package oracle.javatools.parser.java.v2.classfile;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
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

  private static final ClassAnnotation[] NO_ANNOTATIONS = new ClassAnnotation[0];

  private final URL url;

  private final byte[] bytes;

  /**
   * The access flags, with the flags of this class's own InnerClasses entry
   * for a nested class (so that static, private and protected are seen),
   * without ACC_SUPER (0x20).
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
   * The constant pool while reading: the tag of each entry, and a String
   * (Utf8), a boxed number, an Integer index (Class, String, MethodType,
   * Module, Package) or an int[] of two indexes (NameAndType).
   */
  private byte[] tags;

  private Object[] pool;

  /**
   * Reads a class file.
   *
   * @param bytes the class file contents
   * @param url where the class file was read from, or null
   * @throws IOException if the bytes are not a whole class file: a bad magic
   *   number, an early end, or a constant pool index of the wrong kind
   */
  public ClassFile(byte[] bytes, URL url) throws IOException
  {
    this.bytes = bytes;
    this.url = url;
    read();
  }

  /**
   * Fills the fields and records from the bytes, in the order of the JVM
   * class file format (JVMS chapter 4).
   */
  private void read() throws IOException
  {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
    if (in.readInt() != 0xCAFEBABE)
    {
      throw new IOException("Not a class file: bad magic number");
    }
    // minor_version, major_version
    in.readUnsignedShort();
    in.readUnsignedShort();
    readConstantPool(in);
    modifiers = in.readUnsignedShort();
    fullClassName = className(in.readUnsignedShort());
    int superIndex = in.readUnsignedShort();
    if (superIndex != 0)
    {
      baseClass = new Name(className(superIndex));
    }
    baseInterfaces = readNames(in);
    fields = new ClassField[in.readUnsignedShort()];
    for (int i = 0; i < fields.length; i++)
    {
      fields[i] = readField(in);
    }
    methods = new ClassMethod[in.readUnsignedShort()];
    for (int i = 0; i < methods.length; i++)
    {
      methods[i] = readMethod(in);
    }
    boolean synthetic = false;
    for (int i = in.readUnsignedShort(); i > 0; i--)
    {
      String name = utf8(in.readUnsignedShort());
      DataInputStream data = attribute(in);
      switch (name)
      {
        case "Signature":
          signature = utf8(data.readUnsignedShort());
          break;
        case "SourceFile":
          sourceFilename = utf8(data.readUnsignedShort());
          break;
        case "Deprecated":
          deprecated = true;
          break;
        case "Synthetic":
          synthetic = true;
          break;
        case "RuntimeVisibleAnnotations":
        case "RuntimeInvisibleAnnotations":
          annotations = concat(annotations, readAnnotations(data));
          break;
        case "RuntimeVisibleTypeAnnotations":
        case "RuntimeInvisibleTypeAnnotations":
          typeAnnotations = readTypeAnnotations(data, typeAnnotations);
          break;
        case "InnerClasses":
          readInnerClasses(data);
          break;
        case "EnclosingMethod":
          enclosingClassName = className(data.readUnsignedShort());
          int methodIndex = data.readUnsignedShort();
          if (methodIndex != 0)
          {
            int[] nameAndType = (int[])entry(methodIndex, 12);
            enclosingMethodName = utf8(nameAndType[0]);
            enclosingMethodDescriptor = utf8(nameAndType[1]);
          }
          break;
        case "Module":
          module = readModule(data);
          break;
      }
    }
    // 0x20 is ACC_SUPER here, not a modifier
    modifiers &= ~0x20;
    if (synthetic)
    {
      modifiers |= 0x1000;
    }
    tags = null;
    pool = null;
  }

  /**
   * Reads the constant pool into tags and pool. A Long or Double takes two
   * entries, the second one unusable.
   */
  private void readConstantPool(DataInputStream in) throws IOException
  {
    int count = in.readUnsignedShort();
    tags = new byte[count];
    pool = new Object[count];
    for (int i = 1; i < count; i++)
    {
      int tag = in.readUnsignedByte();
      tags[i] = (byte)tag;
      switch (tag)
      {
        case 1:
          pool[i] = in.readUTF();
          break;
        case 3:
          pool[i] = in.readInt();
          break;
        case 4:
          pool[i] = in.readFloat();
          break;
        case 5:
          pool[i++] = in.readLong();
          break;
        case 6:
          pool[i++] = in.readDouble();
          break;
        // Class, String, MethodType, Module, Package: one index
        case 7:
        case 8:
        case 16:
        case 19:
        case 20:
          pool[i] = in.readUnsignedShort();
          break;
        case 12:
          pool[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() };
          break;
        // Fieldref, Methodref, InterfaceMethodref, Dynamic, InvokeDynamic
        case 9:
        case 10:
        case 11:
        case 17:
        case 18:
          in.readInt();
          break;
        // MethodHandle
        case 15:
          in.readUnsignedByte();
          in.readUnsignedShort();
          break;
        default:
          throw new IOException("Bad constant pool tag " + tag + " at " + i);
      }
    }
  }

  /**
   * The constant pool entry at index, which must have the given tag.
   */
  private Object entry(int index, int tag) throws IOException
  {
    if (index <= 0 || index >= tags.length || tags[index] != tag)
    {
      throw new IOException("Bad constant pool index " + index);
    }
    return pool[index];
  }

  private String utf8(int index) throws IOException
  {
    return (String)entry(index, 1);
  }

  /**
   * A CONSTANT_Utf8, or null for index 0.
   */
  private String optionalUtf8(int index) throws IOException
  {
    return index != 0 ? utf8(index) : null;
  }

  /**
   * The VM name of a CONSTANT_Class.
   */
  private String className(int index) throws IOException
  {
    return utf8((Integer)entry(index, 7));
  }

  /**
   * A constant of a base type, boxed as that type implies: the int of a
   * CONSTANT_Integer becomes a Byte, Character, Short or Boolean for B, C, S
   * and Z. Null for any other type letter.
   */
  private Object constant(char type, int index) throws IOException
  {
    switch (type)
    {
      case 'B':
        return Byte.valueOf((byte)(int)(Integer)entry(index, 3));
      case 'C':
        return Character.valueOf((char)(int)(Integer)entry(index, 3));
      case 'S':
        return Short.valueOf((short)(int)(Integer)entry(index, 3));
      case 'Z':
        return Boolean.valueOf((Integer)entry(index, 3) != 0);
      case 'I':
        return entry(index, 3);
      case 'J':
        return entry(index, 5);
      case 'F':
        return entry(index, 4);
      case 'D':
        return entry(index, 6);
    }
    return null;
  }

  /**
   * The contents of one attribute, after its name: a stream over exactly
   * attribute_length bytes.
   */
  private static DataInputStream attribute(DataInputStream in) throws IOException
  {
    int length = in.readInt();
    if (length < 0 || length > in.available())
    {
      throw new EOFException("Attribute longer than the class file");
    }
    byte[] data = new byte[length];
    in.readFully(data);
    return new DataInputStream(new ByteArrayInputStream(data));
  }

  /**
   * A u2 count and as many CONSTANT_Class names.
   */
  private Name[] readNames(DataInputStream in) throws IOException
  {
    Name[] names = new Name[in.readUnsignedShort()];
    for (int i = 0; i < names.length; i++)
    {
      names[i] = new Name(className(in.readUnsignedShort()));
    }
    return names.length > 0 ? names : NO_NAMES;
  }

  private ClassField readField(DataInputStream in) throws IOException
  {
    ClassField field = new ClassField();
    readMember(in, field);
    for (int i = in.readUnsignedShort(); i > 0; i--)
    {
      String name = utf8(in.readUnsignedShort());
      DataInputStream data = attribute(in);
      if (name.equals("ConstantValue"))
      {
        int index = data.readUnsignedShort();
        field.constantValue = field.descriptor.length() == 1
          ? constant(field.descriptor.charAt(0), index) : utf8((Integer)entry(index, 8));
      }
      else
      {
        readMemberAttribute(field, name, data);
      }
    }
    return field;
  }

  private ClassMethod readMethod(DataInputStream in) throws IOException
  {
    ClassMethod method = new ClassMethod();
    readMember(in, method);
    for (int i = in.readUnsignedShort(); i > 0; i--)
    {
      String name = utf8(in.readUnsignedShort());
      DataInputStream data = attribute(in);
      switch (name)
      {
        case "Exceptions":
          method.thrownExceptionTypes = readNames(data);
          break;
        case "RuntimeVisibleParameterAnnotations":
        case "RuntimeInvisibleParameterAnnotations":
          method.parameterAnnotations = readParameterAnnotations(data, method.parameterAnnotations);
          break;
        case "MethodParameters":
          method.methodParameters = new MethodParameter[data.readUnsignedByte()];
          for (int j = 0; j < method.methodParameters.length; j++)
          {
            MethodParameter parameter = new MethodParameter();
            // name_index 0: a parameter without a name
            int nameIndex = data.readUnsignedShort();
            parameter.name = nameIndex != 0 ? utf8(nameIndex) : "";
            parameter.flags = data.readUnsignedShort();
            method.methodParameters[j] = parameter;
          }
          break;
        case "AnnotationDefault":
          method.defaultValue = readComponentValue(data);
          break;
        default:
          readMemberAttribute(method, name, data);
          break;
      }
    }
    return method;
  }

  /**
   * Reads the access flags, name and descriptor of a field_info or
   * method_info.
   */
  private void readMember(DataInputStream in, ClassMember member) throws IOException
  {
    member.modifiers = in.readUnsignedShort();
    member.name = utf8(in.readUnsignedShort());
    member.descriptor = utf8(in.readUnsignedShort());
  }

  /**
   * Takes an attribute that fields and methods share: Signature, Deprecated,
   * Synthetic and the (type) annotations; any other is passed over.
   */
  private void readMemberAttribute(ClassMember member, String name, DataInputStream data)
    throws IOException
  {
    switch (name)
    {
      case "Signature":
        member.signature = utf8(data.readUnsignedShort());
        break;
      case "Deprecated":
        member.deprecated = true;
        break;
      case "Synthetic":
        member.modifiers |= 0x1000;
        break;
      case "RuntimeVisibleAnnotations":
      case "RuntimeInvisibleAnnotations":
        member.annotations = concat(member.annotations, readAnnotations(data));
        break;
      case "RuntimeVisibleTypeAnnotations":
      case "RuntimeInvisibleTypeAnnotations":
        member.typeAnnotations = readTypeAnnotations(data, member.typeAnnotations);
        break;
    }
  }

  /**
   * Takes this class's own entry (its modifiers, outer class, and whether it
   * is anonymous or local) and the entries of the classes declared here:
   * member classes name this class as their outer class; a local or
   * anonymous class names none, and is taken when its VM name is this
   * class's followed by '$' and a last part.
   */
  private void readInnerClasses(DataInputStream in) throws IOException
  {
    List<Name> declared = new ArrayList<Name>();
    String prefix = fullClassName + '$';
    for (int i = in.readUnsignedShort(); i > 0; i--)
    {
      String innerName = className(in.readUnsignedShort());
      int outerIndex = in.readUnsignedShort();
      String outerName = outerIndex != 0 ? className(outerIndex) : null;
      int simpleNameIndex = in.readUnsignedShort();
      int flags = in.readUnsignedShort();
      if (innerName.equals(fullClassName))
      {
        modifiers = flags;
        outerClass = outerName != null ? new Name(outerName) : null;
        anonymous = simpleNameIndex == 0;
        local = simpleNameIndex != 0 && outerName == null;
      }
      else if (outerName != null ? outerName.equals(fullClassName)
               : innerName.startsWith(prefix) && innerName.indexOf('$', prefix.length()) < 0)
      {
        declared.add(new Name(innerName));
      }
    }
    innerClasses = declared.toArray(NO_NAMES);
  }

  private ClassAnnotation[] readAnnotations(DataInputStream in) throws IOException
  {
    ClassAnnotation[] list = new ClassAnnotation[in.readUnsignedShort()];
    for (int i = 0; i < list.length; i++)
    {
      list[i] = readAnnotation(in);
    }
    return list;
  }

  /**
   * Adds one Runtime(In)VisibleParameterAnnotations to those read before:
   * the two attributes may count different numbers of parameters.
   */
  private ClassAnnotation[][] readParameterAnnotations(DataInputStream in, ClassAnnotation[][] before)
    throws IOException
  {
    ClassAnnotation[][] list = new ClassAnnotation[in.readUnsignedByte()][];
    for (int i = 0; i < list.length; i++)
    {
      list[i] = readAnnotations(in);
    }
    if (before == null)
    {
      return list;
    }
    ClassAnnotation[][] all = new ClassAnnotation[Math.max(before.length, list.length)][];
    for (int i = 0; i < all.length; i++)
    {
      all[i] = concat(i < before.length ? before[i] : NO_ANNOTATIONS,
                      i < list.length ? list[i] : NO_ANNOTATIONS);
    }
    return all;
  }

  private static ClassAnnotation[] concat(ClassAnnotation[] one, ClassAnnotation[] two)
  {
    if (one.length == 0)
    {
      return two;
    }
    ClassAnnotation[] all = Arrays.copyOf(one, one.length + two.length);
    System.arraycopy(two, 0, all, one.length, two.length);
    return all;
  }

  private ClassAnnotation readAnnotation(DataInputStream in) throws IOException
  {
    ClassAnnotation annotation = new ClassAnnotation();
    annotation.annotationType = new Name(utf8(in.readUnsignedShort()));
    int count = in.readUnsignedShort();
    annotation.componentNames = new String[count];
    annotation.componentValues = new ComponentValue[count];
    for (int i = 0; i < count; i++)
    {
      annotation.componentNames[i] = utf8(in.readUnsignedShort());
      annotation.componentValues[i] = readComponentValue(in);
    }
    return annotation;
  }

  private ComponentValue readComponentValue(DataInputStream in) throws IOException
  {
    ComponentValue value = new ComponentValue();
    value.tag = (char)in.readUnsignedByte();
    switch (value.tag)
    {
      case 'B':
      case 'C':
      case 'D':
      case 'F':
      case 'I':
      case 'J':
      case 'S':
      case 'Z':
        value.value = constant(value.tag, in.readUnsignedShort());
        break;
      case 's':
        value.value = utf8(in.readUnsignedShort());
        break;
      case 'e':
        EnumReference reference = new EnumReference();
        reference.className = new Name(utf8(in.readUnsignedShort()));
        reference.name = new Name(utf8(in.readUnsignedShort()));
        value.value = reference;
        break;
      case 'c':
        value.value = new Name(utf8(in.readUnsignedShort()));
        break;
      case '@':
        value.value = readAnnotation(in);
        break;
      case '[':
        ComponentValue[] values = new ComponentValue[in.readUnsignedShort()];
        for (int i = 0; i < values.length; i++)
        {
          values[i] = readComponentValue(in);
        }
        value.value = values;
        break;
      default:
        throw new IOException("Bad element value tag " + value.tag);
    }
    return value;
  }

  /**
   * Adds the type annotations of one attribute to those read before.
   */
  private Collection<TypeAnnotation> readTypeAnnotations(DataInputStream in, Collection<TypeAnnotation> before)
    throws IOException
  {
    List<TypeAnnotation> list = new ArrayList<TypeAnnotation>(before);
    for (int i = in.readUnsignedShort(); i > 0; i--)
    {
      TypeAnnotation typeAnnotation = new TypeAnnotation();
      typeAnnotation.targetInfo = readTargetInfo(in);
      typeAnnotation.typePath = new byte[in.readUnsignedByte() * 2];
      in.readFully(typeAnnotation.typePath);
      typeAnnotation.classAnnotation = readAnnotation(in);
      list.add(typeAnnotation);
    }
    return list;
  }

  /**
   * The target_type and target_info of a type annotation on a class, field
   * or method; the targets inside code are not found there.
   */
  private static TargetInfo readTargetInfo(DataInputStream in) throws IOException
  {
    int targetType = in.readUnsignedByte();
    TargetInfoType type = null;
    for (TargetInfoType candidate : TargetInfoType.values())
    {
      if (candidate.getTargetType() == targetType)
      {
        type = candidate;
      }
    }
    if (type == null)
    {
      throw new IOException("Bad type annotation target 0x" + Integer.toHexString(targetType));
    }
    switch (type)
    {
      case CLASS_TYPE_PARAMETER:
      case METHOD_TYPE_PARAMETER:
      case METHOD_PARAMETER:
        return new ParamTargetInfo(type, in.readByte());
      case CLASS_EXTENDS:
        return new SuperTargetInfo(in.readChar());
      case CLASS_TYPE_PARAMETER_BOUND:
      case METHOD_TYPE_PARAMETER_BOUND:
        return new TypeParamBoundTargetInfo(type, in.readByte(), in.readByte());
      case THROWS:
        return new ThrowsTargetInfo(in.readChar());
      default:
        return new TargetInfo(type);
    }
  }

  /**
   * The Module attribute; package and class names become dotted.
   */
  private Module readModule(DataInputStream in) throws IOException
  {
    Module module = new Module();
    module.name = utf8((Integer)entry(in.readUnsignedShort(), 19));
    module.flags = in.readUnsignedShort();
    module.version = optionalUtf8(in.readUnsignedShort());
    module.requires = new ModuleRequires[in.readUnsignedShort()];
    for (int i = 0; i < module.requires.length; i++)
    {
      ModuleRequires requires = new ModuleRequires();
      requires.moduleName = utf8((Integer)entry(in.readUnsignedShort(), 19));
      requires.flags = in.readUnsignedShort();
      requires.version = optionalUtf8(in.readUnsignedShort());
      module.requires[i] = requires;
    }
    module.exports = new ModuleExports[in.readUnsignedShort()];
    for (int i = 0; i < module.exports.length; i++)
    {
      module.exports[i] = readModulePackage(in, new ModuleExports());
    }
    module.opens = new ModuleOpens[in.readUnsignedShort()];
    for (int i = 0; i < module.opens.length; i++)
    {
      module.opens[i] = readModulePackage(in, new ModuleOpens());
    }
    module.uses = new String[in.readUnsignedShort()];
    for (int i = 0; i < module.uses.length; i++)
    {
      module.uses[i] = className(in.readUnsignedShort()).replace('/', '.');
    }
    module.provides = new ModuleProvides[in.readUnsignedShort()];
    for (int i = 0; i < module.provides.length; i++)
    {
      ModuleProvides provides = new ModuleProvides();
      provides.serviceInterface = className(in.readUnsignedShort()).replace('/', '.');
      List<String> implementations = new ArrayList<String>();
      for (int j = in.readUnsignedShort(); j > 0; j--)
      {
        implementations.add(className(in.readUnsignedShort()).replace('/', '.'));
      }
      provides.serviceImplementations = implementations;
      module.provides[i] = provides;
    }
    return module;
  }

  /**
   * An exports or opens entry: the package, the flags and the exports_to or
   * opens_to list.
   */
  private <T extends ModulePackage> T readModulePackage(DataInputStream in, T entry) throws IOException
  {
    entry.packageName = utf8((Integer)entry(in.readUnsignedShort(), 20)).replace('/', '.');
    entry.flags = in.readUnsignedShort();
    entry.moduleNames = new String[in.readUnsignedShort()];
    for (int i = 0; i < entry.moduleNames.length; i++)
    {
      entry.moduleNames[i] = utf8((Integer)entry(in.readUnsignedShort(), 19));
    }
    return entry;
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
   * Whether the class is to be hidden from code assistance: a class file
   * marks none.
   */
  public boolean isHidden()                  { return false; }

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
   * What a field_info and a method_info share.
   */
  abstract static class ClassMember
  {
    String name;

    String descriptor;

    String signature;

    int modifiers;

    boolean deprecated;

    ClassAnnotation[] annotations = NO_ANNOTATIONS;

    Collection<TypeAnnotation> typeAnnotations = Collections.emptyList();

    public String getDescriptor()            { return descriptor; }
    public String getSignature()             { return signature; }
    public int getModifiers()                { return modifiers; }
    public boolean isDeprecated()            { return deprecated; }
    public boolean isHidden()                { return false; }
    public ClassAnnotation[] getDeclaredAnnotations() { return annotations; }
    public Collection<TypeAnnotation> getTypeAnnotations() { return typeAnnotations; }
  }

  /**
   * One field_info.
   */
  public static class ClassField extends ClassMember
  {
    /**
     * The ConstantValue attribute, boxed as the field's type (Integer, Long,
     * Float, Double, Boolean, Byte, Character, Short or String), or null.
     */
    Object constantValue;

    public String getFieldName()             { return name; }
    public Object getConstantValue()         { return constantValue; }
  }

  /**
   * One method_info.
   */
  public static class ClassMethod extends ClassMember
  {
    /**
     * Runtime(In)VisibleParameterAnnotations, one array per parameter, or
     * null.
     */
    ClassAnnotation[][] parameterAnnotations;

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
    public boolean isConstructor()           { return "<init>".equals(name); }
    public ClassAnnotation[][] getParameterAnnotations() { return parameterAnnotations; }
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
   * What an exports and an opens entry share: a dotted package name and the
   * modules it is exported or opened to (none for an unqualified one).
   */
  abstract static class ModulePackage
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
   * One exports entry.
   */
  public static class ModuleExports extends ModulePackage
  {
  }

  /**
   * One opens entry.
   */
  public static class ModuleOpens extends ModulePackage
  {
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
