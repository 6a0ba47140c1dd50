package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickHasType;
import oracle.javatools.parser.java.v2.common.QuickUnresolvedType;
import oracle.javatools.parser.java.v2.internal.compiler.ClassObj;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.util.Conversions;
import oracle.javatools.parser.java.v2.util.SourceVisitor;

/**
 * A class, which comprises a skeleton, superclass, interfaces, and class
 * body. 
 * 
 * The class implements {@link SourceClass}.
 */
public final class ClassSym extends MemberSym implements SourceClass
{
  /** An index calculated for an anonymous class. Lazily, i.e., first call of {@link #getVMName} sets it. */
  private int anonymousClassIndex;
  /** An index calculated for a local class. Lazily, i.e., first call of {@link #getVMName} sets it. */
  private int localClassIndex;
  
  /** The declared super type of an anonymous class. Accessor is {@link #getAnonymousClassSuperType()} */
  public TypeSym tySuper;
  
  /** The explicitly set qualifying type; if null, the owning class is used. */
  private JavaType qualifyingType;
  
  
  // ---------------------------------------------------------------------------
  
  @Override
  public void clearCompiledInfo() {
  }

  @Override
  public int getTypeKind()
  {
    return access2ty(symAccess);
  }

  @Override
  public void setTypeKind(int tyk)
  {
    char access = symAccess;
    // clear the interface, annotation and enum bits
    access &= ~0x6200;
    access |= ty2access((byte)tyk);
    setAccess(access);
  }

  @Override
  public boolean isClass()
  {
    return (!isInterface());
  }

  @Override
  public boolean isInterface()
  {
    return (symAccess & 0x200) != 0;
  }

  @Override
  public boolean isEnum()
  {
    return (symAccess & 0x4000) != 0;
  }

  @Override
  public boolean isAnnotation()
  {
    return (symAccess & 0x2000) != 0;
  }
 
  @Override
  public boolean isExported()
  {
    Sym parentSym = getParentSym();
    if (parentSym != null)
    {
      switch (parentSym.symKind)
      {
      case 4 :
      case 11 : return true;
      default :
      }
    }
    return false;
  }

  @Override
  public boolean isMemberClass()
  {
    Sym parentSym = getParentSym();
    if (parentSym != null)
    {
      // parent is a class body
      return parentSym.symKind == 4;
    }
    return false;
  }

  public final boolean flag_anonymous() { return testSymFlag((byte) -128); }
  @Override
  public boolean isAnonymous()
  {
    return flag_anonymous();
  }

  @Override
  public boolean isAnonymousClass()
  {
    return flag_anonymous();
  }

  @Override
  public boolean isLocalClass()
  {
    if (isAnonymous())
      return false;
    JavaElement element = getOwner();
    return element != null && element.getElementKind() == 8;
  }

  @Override
  public String getUnqualifiedName()
  {
    return getName();
  }

  @Override
  public String getQualifiedName()
  {
    return (getRawOrQualifiedName(false));
  }

  private String getRawOrQualifiedName(boolean isRaw)
  {
    if (isAnonymousClass())
      return ""; // anonymous classes have no name
    // local classes only have their own name
    if (isLocalClass())
        return getName();
    String thisName = getName();

    ClassSym owningClass = getOwningClassSym();
    if (owningClass != null)
    {
      String ownerName = isRaw ? owningClass.getRawName() : owningClass.getQualifiedName();
      if (ownerName.length() > 0)
        return ownerName + '.' + thisName;
    }

    String packageName = getPackageName();
    if (packageName.length() == 0)
      return thisName;

    return packageName + '.' + thisName;
  }

  @Override
  public String getVMName()
  {
    String thisName;
    if (isAnonymousClass())
    {
      if (anonymousClassIndex == 0) {
        ClassSym classSym = getOwningClassSym();
        if (classSym != null)
          classSym.assignAnonymousClassIndices();
      }
      thisName = ""+anonymousClassIndex;
    }
    else if (isLocalClass())
    {
      if (localClassIndex == 0) {
        ClassSym classSym = getOwningClassSym();
        if (classSym != null)
          classSym.assignLocalClassIndices();
      }
      thisName = ""+localClassIndex+getName();
    }
    else
    {
      thisName = getName();
    }
    
    ClassSym owningClass = getOwningClassSym();
    if (owningClass != null)
    {
      String ownerVMName = owningClass.getVMName();
      int length = ownerVMName.length();
      if (length > 0)
        return ownerVMName + '$' + thisName;
    }

    String packageName = getPackageName();
    if (packageName.length() == 0)
      return thisName;

    return packageName.replace('.', '/') + '/' + thisName;
  }
  
  private void assignAnonymousClassIndices()
  {
    ClassBodySym bodySym = getBodySym();
    if (bodySym != null) {
      SourceVisitor visitor = new SourceVisitor() {
                private int anonymousClassCount;
                @Override
                public void whenEnterClass(SourceClass sourceClass) {
                  if (sourceClass.isAnonymousClass())
                    ((ClassSym)sourceClass).anonymousClassIndex = ++anonymousClassCount;
                  cancelSubtree();
                }
              };
      visitor.visit(bodySym);
    }
  }
  
  private void assignLocalClassIndices()
  {
    ClassBodySym bodySym = getBodySym();
    if (bodySym != null) {
      SourceVisitor visitor = new SourceVisitor() {
                private Map<String,Integer> localClassNames = new HashMap<>();
                @Override
                public void whenEnterClass(SourceClass sourceClass) {
                  if (sourceClass.isLocalClass()) {
                    String sourceClassName = sourceClass.getName();
                    Integer copies = localClassNames.get(sourceClassName);
                    int localClassIndex;
                    if (copies == null)
                      localClassIndex = 1;
                    else
                      localClassIndex = copies.intValue() + 1;
                    localClassNames.put(sourceClassName,localClassIndex);
                    ((ClassSym)sourceClass).localClassIndex = localClassIndex;
                  }
                  cancelSubtree();
                }
              };
      visitor.visit(bodySym);
    }
  }

  @Override
  public String getRawName()
  {
    return (getRawOrQualifiedName(true));
  }

  @Override
  public String getDescriptor()
  {
    return (CommonUtilities.getDescriptor(this));
  }

  @Override
  public String getTypeSignature()
  {
    return (CommonUtilities.getTypeSignature(this));
  }

  @Override
  public String getSignature()
  {
    return (CommonUtilities.getSignature(this));
  }

  @Override
  public String getUniqueIdentifier()
  {
    return (CommonUtilities.getUniqueIdentifier(this));
  }

  @Override
  public SourceClass getSourceElement()
  {
    if (symFile.isLightSourceFile)
    {
      JavaProvider provider = symFile.getProvider();
      if (provider != null)
        return (provider.getSourceClass(getRawName()));
      return null;
    }
    return (this);
  }

  @Override
  public SourcePackage getSourcePackage()
  {
    return symFile.getSourcePackage();
  }

  @Override
  public String getPackageName()
  {
    return symFile.getPackageName();
  }

  @Override
  public SourceTypeReference getSourceSuperclass()
  {
    SuperclassSym superSym = getSuperclassSym();
    if (superSym != null)
      return (superSym.getSourceSuperclass());
    return null;
  }

  @Override
  public void setSourceSuperclass(SourceTypeReference type)
  {
    getSuperclassSym().setSourceSuperclass(type);
  }

  @Override
  public List<SourceTypeReference> getSourceInterfaces()
  {
    return (getInterfacesSym().getSourceInterfaces());
  }

  @Override
  public List<SourceMember> getSourceMembers()
  {
    return (getBodySym().getSourceMembers());
  }

  @Override
  public Collection<SourceMemberVariable> getSourceMemberVariables()
  {
    return (getBodySym().getSourceMemberVariables());
  }

  @Override
  public SourceMemberVariable getSourceMemberVariable(String name)
  {
    return (getBodySym().getSourceMemberVariable(name));
  }

  @Override
  public List<SourceEnumConstant> getSourceEnumConstants()
  {
    return (getBodySym().getSourceEnumConstants());
  }

  @Override
  public List<SourceFieldDeclaration> getSourceFieldDeclarations()
  {
    return (getBodySym().getSourceFieldDeclarations());
  }

  @Override
  public Collection<SourceFieldVariable> getSourceFieldVariables()
  {
    return (getBodySym().getSourceFieldVariables());
  }

  @Override
  public SourceFieldVariable getSourceFieldVariable(String name)
  {
    return (getBodySym().getSourceFieldVariable(name));
  }

  @Override
  public List<SourceMethod> getSourceMethods()
  {
    return (getBodySym().getSourceMethods());
  }

  @Override
  public Collection<SourceMethod> getSourceMethods(String name)
  {
    return (getBodySym().getSourceMethods(name));
  }

  @Override
  public SourceMethod getSourceMethod(String name, JavaType[] targetTypes)
  {
    JavaMethod target = getDeclaredMethod(name, targetTypes);
    if (target != null)
      return (target.getSourceElement());

    return null;
  }

  @Override
  public List<SourceMethod> getSourceConstructors()
  {
    return (getBodySym().getSourceConstructors());
  }

  @Override
  public SourceMethod getSourceConstructor(JavaType[] targetTypes)
  {
    JavaMethod target = getDeclaredConstructor(targetTypes);
    if (target != null)
      return (target.getSourceElement());

    return null;
  }

  @Override
  public List<SourceClass> getSourceClasses()
  {
    return (getBodySym().getSourceClasses());
  }

  @Override
  public SourceClass getSourceClass(String name)
  {
    return (getBodySym().getSourceClass(name));
  }
  
  @Override
  public List<SourceClass> getSourceAnonymousClasses()
  {
    return (getBodySym().getSourceAnonymousClasses());
  }
  
  @Override
  public List<SourceClass> getSourceLocalClasses()
  {
    return (getBodySym().getSourceLocalClasses());
  }
  
  @Override
  public List<SourceClassInitializer> getSourceInitializers()
  {
    return (getBodySym().getSourceInitializers());
  }
  
  @Override
  public SourceClassBody getSourceBody()
  {
    return getBodySym();
  }
  
  public SourceClassBody getBody()
  {
    return getSourceBody();
  }
  
  public ClassBodySym getBodySym()
  {
    return (ClassBodySym) getChild((byte) 4);
  }
  
  @Override
  public SourceSuperclassClause getSuperclassClause()
  {
    return getSuperclassSym();
  }

  @Override
  public SourceInterfacesClause getInterfacesClause()
  {
    return getInterfacesSym();
  }

  public SuperclassSym getSuperclassSym()
  {
    return (SuperclassSym) getChildOrCreateSkeleton((byte) 22);
  }

  public boolean hasSuperClass() {
    return (null != getChild((byte) 22));
  }
  
  public InterfacesSym getInterfacesSym()
  {
    return (InterfacesSym) getChildOrCreateSkeleton((byte) 15);
  }
  
  public boolean hasInterfaces()
  {
    InterfacesSym child = (InterfacesSym) getChild((byte) 15);
    if (child == null)
      return false;
    return (child.getSourceInterfaces().size() > 0);
  }
  
  /**
   * @deprecated use the superclass or the interfaces clause instead
   */
  public SuperClauseSym getSuperSym() {
    String message = "Deprecated. Get the superclass or the interfaces clause instead!";
    throw new UnsupportedOperationException(message);
  }

  // ######################################################
  // JavaElement
  // ######################################################

  @Override
  public int getElementKind()
  {
    return (3);
  }

  @Override
  public URL getURL()
  {
    return (symFile.getURL());
  }

  @Override
  public String getName()
  {
    if (isAnonymousClass())
      return "";
    return (super.getName());
  }

  // ######################################################
  // JavaClass
  // ######################################################

  @Override
  @Deprecated
  public final JavaClass getClosestClass()
  {
    return (getTypeErasure());
  }
  
  @Override
  public final JavaClass getTypeErasure() {
    return (this);
  }
  
  @Override
  public boolean isPrimitive()
  {
    return (false);
  }

  @Override
  public boolean isArray()
  {
    return (false);
  }

  @Override
  public JavaType getComponentType()
  {
    return (null);
  }

  @Override
  public int getArrayDimensions()
  {
    return (0);
  }

  @Override
  public JavaType getBaseComponentType()
  {
    return (null);
  }

  @Override
  public SourceMember getOwningMember()
  {
    for (Sym sym = symParent; sym != null; sym = sym.symParent)
    {
      if (sym.isFilter((byte) 98))
        return (SourceMember)sym;
    }
    return null;
  }
  
  @Override
  public JavaPackage getPackage()
  {
    return (symFile.getPackage());
  }

  @Override
  public JavaType getResolvedType()
  {
    return (this);
  }

  @Override
  public UnresolvedType getUnresolvedType()
  {
    return (QuickUnresolvedType.createUnresolvedType(this));
  }

  @Override
  public JavaType getSuperclass()
  {
    ClassObj obj = getClassObj();
    if (!obj.isResolved())
      resolve();
    return (obj.getSuperclass());
  }
  
  @Override
  public UnresolvedType getUnresolvedSuperclass()
  {
    SourceTypeReference ref = getSourceSuperclass();
    if (ref != null)
      return (ref.getUnresolvedType());
    // java.lang.Object and interfaces do not have a superclass
    if (isInterface() && !isAnnotation())
      return (null);
    if ("java.lang.Object".equals(getRawName()))
      return (null);
    return (QuickUnresolvedType.createUnresolvedType("java.lang.Object"));
  }

  @Override
  public Collection<JavaType> getInterfaces()
  {
    if (tySuper != null)
    {
      JavaType resolved = tySuper.getResolvedType();
      if (resolved != null && resolved.getElementKind() == 3 && resolved.isInterface())
        return Arrays.asList(resolved);
    }
    if (isAnnotation())
    {
      JavaType annotationType = QuickHasType.createHasTypeByVMName(symFile, "java/lang/annotation/Annotation").getResolvedType();
      ArrayList<JavaType> list = new ArrayList<JavaType>();
      if (annotationType != null)
        list.add(annotationType);
      return list;
    }
    InterfacesSym interfacesSym = getInterfacesSym();
    return interfacesSym.getInterfaces();
  }

  @Override
  public Set<JavaType> getHierarchy()
  {
    return (getClassObj().getHierarchy());
  }

  @Override
  public boolean isAssignableFrom(JavaType subject)
  {
    return Conversions.applyAssignmentConversion(subject, this, false, null);
  }
  
  
  @Override
  public boolean isSubtypeOf(JavaType supertype)
  {
    return Conversions.isSubtypeOf(this, supertype);
  }
  
  @Override
  public Collection<JavaField> getDeclaredFields()
  {
    ObjectBinding<Map<String, JavaField>> declaredFieldsBinding = (ObjectBinding<Map<String, JavaField>>) getInternalBinding(20);
    if (declaredFieldsBinding != null)
      return declaredFieldsBinding.getObject().values();
    return cacheDeclaredFields().values();
  }
  
  @Override
  public JavaField getDeclaredField(String name)
  {
    ObjectBinding<Map<String, JavaField>> declaredFieldsBinding = (ObjectBinding<Map<String, JavaField>>) getInternalBinding(20);
    if (declaredFieldsBinding != null)
      return declaredFieldsBinding.getObject().get(name);
    return cacheDeclaredFields().get(name);
  }
  
  private Map<String, JavaField> cacheDeclaredFields() 
  {
    Collection fields = getBodySym().getSourceMemberVariables();
    Map<String, JavaField> fieldsByName = new LinkedHashMap<String, JavaField>(fields.size());
    for (Iterator iter = fields.iterator(); iter.hasNext();) {
      JavaField javaField = (JavaField) iter.next();
      fieldsByName.put(javaField.getName(), javaField);
    }
    setInternalBinding(new ObjectBinding<>(20, fieldsByName));
    return fieldsByName;
  }

  @Override
  public Collection<JavaMethod> getDeclaredMethods()
  {
    ObjectBinding<Collection<JavaMethod>> declaredMethodBinding = (ObjectBinding<Collection<JavaMethod>>) getInternalBinding(18);
    if (declaredMethodBinding != null)
      return declaredMethodBinding.getObject();
    Collection<JavaMethod> declaredMethods = getBodySym().getDeclaredMethods();
    setInternalBinding(new ObjectBinding<>(18, declaredMethods));
    return declaredMethods;
  }

  @Override
  public Collection<JavaMethod> getDeclaredMethods(String name)
  {
    ObjectBinding<Map<String,List<JavaMethod>>> binding = (ObjectBinding<Map<String, List<JavaMethod>>>) getInternalBinding(19);
    if (binding!= null) {
      List<JavaMethod> methods=binding.getObject().get(name);
      return methods != null ? methods : Collections.<JavaMethod>emptyList();
    }
    else {
      Collection<JavaMethod> declaredMethods = getDeclaredMethods();
      Map<String, List<JavaMethod>> methodsByName = new HashMap<String, List<JavaMethod>>(declaredMethods.size());
      for (Iterator iter = declaredMethods.iterator(); iter.hasNext();) {
        JavaMethod javaMethod = (JavaMethod) iter.next();
        String methodName = javaMethod.getName();
        List<JavaMethod> methodList = methodsByName.get(methodName);
        if (methodList == null) {
          methodList = new ArrayList<JavaMethod>();
          methodsByName.put(methodName, methodList);
        }
        methodList.add(javaMethod);
      }
      binding = new ObjectBinding<>(19,methodsByName);
      setInternalBinding(binding);
      List<JavaMethod> methods=methodsByName.get(name);
      return methods != null ? methods : Collections.<JavaMethod>emptyList();
    }
  }

  @Override
  public JavaMethod getDeclaredMethod(String name, JavaType[] targetTypes)
  {
    return (CommonUtilities.getDeclaredMethod(this, name, targetTypes));
  }

  @Override
  public Collection<JavaMethod> getDeclaredConstructors()
  {
    return (getBodySym().getDeclaredConstructors());
  }

  @Override
  public JavaMethod getDeclaredConstructor(JavaType[] targetTypes)
  {
    return (CommonUtilities.getDeclaredConstructor(this, targetTypes));
  }


  @Override
  public JavaMethod getClinitMethod()
  {
    ClassObj obj = getClassObj();
    if (!obj.isResolved())
      resolve();
    return (obj.getClinitMethod());
  }

  @Override
  public JavaClass getDeclaredClass(String name)
  {
    ObjectBinding<Map<String, JavaClass>> declaredClassesBinding = (ObjectBinding<Map<String, JavaClass>>) getInternalBinding(21);
    if (declaredClassesBinding != null)
      return declaredClassesBinding.getObject().get(name);
    return cacheDeclaredClasses().get(name);
  }
  
  @Override
  public Collection<JavaClass> getDeclaredClasses()
  {
    ObjectBinding<Map<String, JavaClass>> declaredClassesBinding = (ObjectBinding<Map<String, JavaClass>>) getInternalBinding(21);
    if (declaredClassesBinding != null)
      return declaredClassesBinding.getObject().values();
    return cacheDeclaredClasses().values();
  }
  
  private Map<String, JavaClass> cacheDeclaredClasses() 
  {
    Collection classes = getBodySym().getDeclaredClasses();
    Map<String, JavaClass> classesByName = new LinkedHashMap<String, JavaClass>(classes.size());
    for (Iterator iter = classes.iterator(); iter.hasNext();) {
      JavaClass javaClass = (JavaClass) iter.next();
      classesByName.put(javaClass.getName(), javaClass);
    }
    setInternalBinding(new ObjectBinding<>(21, classesByName));
    return classesByName;
  }

  @Override
  public Collection<JavaClass> getDeclaredAnonymousClasses()
  {
    return (getBodySym().getDeclaredAnonymousClasses());
  }
  
  @Override
  public Collection<JavaClass> getDeclaredLocalClasses()
  {
    return (getBodySym().getDeclaredLocalClasses());
  }

  @Override
  public final JavaTypeVariable getTypeParameter(String name)
  {
    return (CommonUtilities.getTypeParameter(this, name));
  }

  @Override
  public Collection<JavaField> getFields()
  {
    return (CommonUtilities.getFields(this));
  }

  @Override
  public JavaField getField(String name)
  {
    return (CommonUtilities.getField(this, name));
  }

  @Override
  public Collection<JavaMethod> getMethods()
  {
    return (CommonUtilities.getMethods(this));
  }

  @Override
  public Collection<JavaMethod> getMethods(String name)
  {
    return (CommonUtilities.getMethods(this, name));
  }

  @Override
  public JavaMethod getMethod(String name, JavaType[] targetTypes)
  {
    return (CommonUtilities.getMethod(this, name, targetTypes));
  }

  @Override
  public Collection<JavaClass> getClasses()
  {
    return (CommonUtilities.getClasses(this));
  }

  @Override
  public JavaClass getClass(String name)
  {
    return (CommonUtilities.getClass(this, name));
  }

  @Override
  public final Collection<JavaAnnotation> getAnnotations()
  {
    return (CommonUtilities.getAnnotations(this));
  }

  @Override
  public final JavaAnnotation getAnnotation(JavaType annotationType)
  {
    return (CommonUtilities.getAnnotation(this, annotationType));
  }

  @Override
  public CompiledTmpVariable getThisValue() {
    return getClassObj().getThisValue();
  }

  public JavaVariable getThisVariable() {
    return getClassObj().getThisVariable();
  }

  public JavaVariable getSuperVariable() {
    return getClassObj().getSuperVariable();
  }

  // ###############################################################
  // Object
  // ###############################################################

  @Override
  public boolean equals(Object o)
  {
    if (o instanceof JavaType)
      return (CommonUtilities.equals(this, (JavaType)o));
    return (false);
  }

  @Override
  public int hashCode()
  {
    return (CommonUtilities.hashCode(this));
  }

  @Override
  public String printCompiledInfo()
  {
    return (super.printCompiledInfo() + getDescriptor());
  }

  // ###############################################################
  // Sym
  // ###############################################################

  @Override
  protected void add(Sym child, byte filter)
  {
    // children that are not valid here may belong to the class body
    if (!isValidChild(child, filter))
    {
      ClassBodySym body = getBodySym();
      if (body.isValidChild(child, filter))
      {
        body.add(child, filter);
        return;
      }
    }
    super.add(child, filter);
  }
  
  @Override
  protected Sym createSkeleton(byte symKind)
  {
    Sym sym = super.createSkeleton(symKind);
    if (symKind == 4)
    {
      // class body is never owned
      sym.symFlags &= ~4;
    }
    return (sym);
  }
  
  @Override
  protected void setupSkeleton()
  {
    Sym bodySym = getChildOrCreateSkeleton((byte) 4);
    // also create the lazy symbols
    bodySym.buildSelf();
    getSuperclassClause();
    getInterfacesClause();
  }
  
  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    // each kind goes before the next present one in the order 20, 26, 22, 15, 4
    switch (sym.symKind)
    {
    case 20:
    {
      int index = indexOf((byte) 26);
      if (index != -1)
        return (index);
    }
    case 26:
    {
      // comes before the superclass
      int index = indexOf((byte) 22);
      if (index != -1)
        return (index);
    }
    case 22:
    {
      // superclass comes before interfaces
      int index = indexOf((byte) 15);
      if (index != -1)
        return (index);
    }
    case 15:
    {
      // class body comes after all else
      int index = indexOf((byte) 4);
      if (index != -1)
        return (index);
    }
    default : // no care
    }
    return (super.getTargetIndex(sym, filter));
  }
  
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 22 :
    case 15 :
    case 4 :
    case 20 :
    case 26 : return (true);
    default :
    }
    return (super.isValidChildSymKind(symKind));
  }

  @Override
  protected boolean isValidAccess(char access)
  {
    if (isAnonymousClass())
    {
      // anonymous classes cannot be specified
      return (access == 0);
    }
    
    char allowed = '\u2801';
    
    // there are different additional modifiers depending on the kind of the class
    if ((access & 0x200) != 0)
    {
      allowed |= 0x608;
    }
    else
    if ((access & 0x4000) != 0)
    {
      allowed |= 0x4018;
    }
    else
    {
      allowed |= 0x418;
    }
    
    ClassSym owningSym = getOwningClassSym();
    if (owningSym != null)
    {
      // private and protected unless owned by an interface
      if (!owningSym.isInterface())
        allowed |= 6;

      if (owningSym.getOwningClassSym() != null && ! owningSym.isStatic())
      {
        // no static class inside a non-static nested class
        allowed &= ~8;
      }
    }
    else
    {
      // classes without an owning class cannot be static
      allowed &= ~8;
    }
    return (super.isValidAccess((char)(access & ~allowed)));
  }
  
  @Override
  protected void setAccess(char access)
  {
    char oldAccess = symAccess;
    if (access == oldAccess)
      return;
    
    int savedTyk = access2ty(oldAccess);
    byte newTyk = access2ty(access);
    setAccessImpl(access);
    if (savedTyk != newTyk)
    {
      // the implicit modifiers depend on the type kind
      switch (newTyk)
      {
      case 0 : objectImplicit = '\u0000'; break;
      case 1 : objectImplicit = '\u0600'; break;
      case 2 : objectImplicit = '\u4000'; break;
      case 3 : objectImplicit = '\u2600'; break;
      }
    }
    setAccessTrigger(oldAccess);
  }
  
  @Override
  protected void setModifiersImpl(char modifiers)
  {
    char access = modifiers;
    access &= ~0x6200;
    // store the type of the class
    char typeKind = (char)(symAccess & 0x6200);
    access |= typeKind;
    super.setModifiersImpl(access);
  }
  
  @Override
  protected void setNameTrigger(String newValue)
  {
    super.setNameTrigger(newValue);
    // also set the new name for all constructors
    for (Iterator iter = getSourceConstructors().iterator(); iter.hasNext();)
    {
      SourceMethod method = (SourceMethod)iter.next();
      if (method.isConstructor())
        method.setName(newValue);
    }
  }


  @Override
  protected void linkChildTrigger(Sym added, byte filter)
  {
    super.linkChildTrigger(added, filter);
    if (added.symKind == 4)
    {
      // when body is finally linked, build it completely now,
      // because otherwise creating lazy symbols for later body children would
      // fail, because the body is not yet linked.
      buildSelf();
    }
  }
  
  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    ClassSym sym = (ClassSym)super.cloneSelf(targetFile);
    if (tySuper != null)
      sym.tySuper = (TypeSym)tySuper.cloneSelf(targetFile);
    return (sym);
  }

  // ###############################################################
  // CompilerSym
  // ###############################################################

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    if (!compiler.skipCompilations())
      compiler.startClassFlowAnalysis(this);
    try
    {
      resolveImpl(compiler);
      
      // resolve the nested classes first
      for (Iterator iter = getSourceClasses().iterator(); iter.hasNext();)
      {
        Sym sym = (Sym)iter.next();
        sym.resolve(compiler);
      }
      
      JavaElement result = super.compileImpl(compiler);
      if (!compiler.skipCompilations()) 
      {
        checkAccessModifiers(compiler);
        checkAnnotations(compiler);
        compiler.compile(this);
      }
      return (result);
    }
    finally
    {
      if (!compiler.skipCompilations())
        compiler.endClassFlowAnalysis(this);
    }
  }
  
  @Override
  public JavaElement resolveImpl(CompilerDriver compiler)
  {
    return (compiler.resolve(this));
  }
  
  // ###############################################################
  // ClassSym
  // ###############################################################
  
  public ClassObj getClassObj()
  {
    ClassObj binding = (ClassObj) getInternalBinding(5);
    if (binding != null)
      return binding;
    binding = new ClassObj();
    binding.objSym = this;
    setInternalBinding(binding);
    return (binding);
  }

  // ###############################################################
  // SourceElement
  // ###############################################################

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  @Override
  public void print(PrintWriter out, int argument)
  {
    switch (argument) {
    case 1:
    case 3:
      break;
    case 2:
      print_annotations(out);
      print_modifiers(out);
      out.print(TY_words[access2ty(symAccess)]);
      out.print(' ');
      break;
    default:
      print(out);
      return;  
    }
       
    print(getNameSym(), out);
    
    switch (argument) {
    case 1:
      print_ty_parameters(out,1);
      break;
    case 2:
    case 3:
      print_ty_parameters(out);
      break;
    }
  }

  @Override
  public Collection<UnresolvedType> getUnresolvedInterfaces()
  {
    List<UnresolvedType> list = new ArrayList<UnresolvedType>();
    List<SourceTypeReference> sourceInterfaces = getSourceInterfaces();
    for(SourceTypeReference ref: sourceInterfaces)
    {
     list.add(ref.getUnresolvedType()); 
    }
    return list.isEmpty() ? Collections.<UnresolvedType>emptyList() : list;
  }
  
  @Override
  public Collection<JavaAnnotation> getTypeAnnotations()
  {
    return Collections.emptyList();
  }
  
  @Override
  public boolean isErasedType()
  {
    return false;
  }
  
  @Override
  public JavaProvider getProvider()
  {
    SourceFile file = getOwningSourceFile();
    if (file != null)
      return file.getProvider();
    return null;
  }

  @Override
  public JavaType getQualifyingType()
  {
    if (qualifyingType != null)
      return qualifyingType;
    return getOwningClass();
  }

  @Override
  public void setQualifyingType(JavaType qualifyingType)
  {
    this.qualifyingType = qualifyingType;
  }

  @Override
  public JavaClass getCompiledObject()    
  {   
    return this;    
  }

  @Override
  public JavaType getAnonymousClassSuperType()
  {
    return isAnonymousClass() ? tySuper != null ? tySuper.getResolvedType() : null : null;
  }

  @Override
  public JavaType getNonParameterizedType()
  {
    return this;
  }
}
