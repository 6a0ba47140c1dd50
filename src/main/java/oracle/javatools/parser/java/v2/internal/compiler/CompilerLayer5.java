package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickMethod;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.EnumConstantSym;
import oracle.javatools.parser.java.v2.internal.symbol.FieldSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalsSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.InitializerSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.RootSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Top layer compiler implementation. This implements all final methods for java API methods.
 */
abstract class CompilerLayer5 extends CompilerLayer5j {

  public final void compile(RootSym root) {

    // Duplicate Imports    
    HashSet<String> names = new HashSet<String>();
    names.add("java.lang.*");
    Collection<SourceImport> imports = root.getSourceImports();

    // Used for error 40
    // key: last name
    HashMap<String, ImportSym> narrow = new HashMap<String, ImportSym>(imports.size());

    Iterator<SourceImport> iter = imports.iterator();
    while (iter.hasNext()) {
      ImportSym symbol = (ImportSym) iter.next();
      String name = symbol.getName();
      if (names.contains(name)) {
        symbol.setInvalid();
        continue;
      }
      names.add(name);

      if (symbol.isNarrow()) {
        int lastDot = name.lastIndexOf('.');
        String lastname = name.substring(lastDot + 1);
        ImportSym foundImport = narrow.get(lastname);
        if (foundImport != null) {
          // If this is the first collision for this last name, mark the first one as invalid.
          // Error and invalid flag are only set once.

          if (!foundImport.isInvalid()) {
            foundImport.setInvalid();
            error(foundImport, (short) 40, name);
          }
          symbol.setInvalid();
          error(symbol, (short) 40, name);
        }
        narrow.put(lastname, symbol);
      }
    }

    iter = imports.iterator();
    while (iter.hasNext()) {
      ImportSym symbol = (ImportSym) iter.next();
      // Never check for used invalid symbols.
      if (symbol.isInvalid())
        continue;
      
      ImportObj importObj = symbol.getImportObj();
      if (symbol.isUsed()) {
        if (importObj.importList != null) {
          if (importObj.importResults != null)
            panic(symbol);
          int size = importObj.importList.size();
          if (size == 0)
            importObj.importResults = JavaHasType.EMPTY_ARRAY;
          else
            importObj.importResults = importObj.importList.toArray(new JavaHasType[size]);
          importObj.importList = null;
        }
      } else {
        error(symbol, (short) 77);
      }
    }

    processClassDuplicates(root.getSourceClasses());
  }

  public final JavaElement resolve(ImportSym symbol) {
    ImportObj importObj=symbol.getImportObj();
    if (importObj.flag_resolved)
      return symbol;
    
    try
    {

      // The following errors should not be reported if a symbol is 
      // corrupt.
      if (symbol.isInvalid())
        return symbol;
  
      String name = symbol.getName();
      if (name.length() == 0)
        return symbol;
  
      // If import doesn't resolve to a class, report error unless the
      // target is a package.
  
      boolean errorFound = false;
  
      if (symbol.isStatic()) {
        errorFound = true;
        int lastDot = name.lastIndexOf('.');
        if (lastDot != -1)  {
          String qualifier = name.substring(0, lastDot);
          JavaClass qualifyingType = provider.getClass(qualifier);
          if (qualifyingType != null) {
            importObj.importQualifyingType = qualifyingType;
            errorFound = false;
          }
        }
      }
      else if (symbol.isNarrow()) {       
        JavaClass result = provider.getClass(name);
        if (result != null)
          importObj.importResults = new JavaHasType[] {result};
        else
          errorFound = true;
      }
  
      if (errorFound) {
        symbol.setInvalid();
        importObj.importResults = JavaHasType.EMPTY_ARRAY;
        error(symbol, (short) 54, name);
      }
  
      if (symbol.isInvalid() || importObj.importResults != null)
        importObj.importList = null;
      else
        importObj.importList.clear();
      return symbol;
    }
    finally
    {
      importObj.flag_resolved=true;
    }
  }

  public final JavaClass resolve(ClassSym symbol) {
    ClassObj classObj = symbol.getClassObj();
    if (classObj.flag_resolved)
      return symbol;

    JavaType superclass = null;
    TypeSym sym = symbol.tySuper;
    if (sym != null) {
      sym.resolve((CompilerDriver) this);
      JavaType type = sym.getResolvedType();
      if (type != null) {
        if (type.getElementKind() != 3)
          error(sym, (short) 51);
        if (type.isInterface()) {
          // An interface given as superclass is not used as the superclass;
          // the default superclass is resolved below instead.
          superclass = null;
        }
        else {
          superclass = type;
        }
      }
    }

    if (superclass == null)
      superclass = resolveSuperclass(symbol);
    classObj.typeSuperclass = superclass;

    if (symbol.hasInterfaces()) {
      Iterator iterator = symbol.getSourceInterfaces().iterator();
      while (iterator.hasNext()) {
        sym = (TypeSym) iterator.next();
        sym.resolve((CompilerDriver) this);
      }
    }

    if (needsClinitMethod(symbol))
      classObj.classClinit = QuickMethod.createMethod(symbol, '\b', null, "<clinit>", null, null);
    
    classObj.typeHierarchy = null;
    classObj.resolveSelfTypes((CompilerDriver) this);
    classObj.flag_resolved=true;
    return symbol;
  }

  /**
   * Checks for circular inheritance.
   * This should be called from compile() to make sure the hierarchy is complete.
   * Note that this relies heavily on the class hierarchy utilities to build up a processed
   * list.
   * 
   * @param baseClassSym the original ClassSym whose hierarchy we are checking
   * @param currentClass the class in the hierarchy we are now checking
   * @param processed the Set of classes already processed to prevent a stackerror
   * @return true if a circularity was detected
   */
  private boolean checkClassCircularity(ClassSym baseClassSym, JavaType currentClass, Set<Object> processed) {
    if (CommonUtilities.classProcessed(processed,currentClass)) {
      // if an error was already reported, the error would have been caused by the current class too
      if (CommonUtilities.equals(currentClass, baseClassSym)) {
        error(baseClassSym, (short) 50);
        return true;
      }
      else
        return false;
    }

    if (baseClassSym.isInterface()) {
      Collection<JavaType> interfaces = currentClass.getInterfaces();
      Iterator<JavaType> iter = interfaces.iterator();
      while (iter.hasNext()) {
        JavaType superInterface = (JavaType)iter.next();
        if (checkClassCircularity(baseClassSym, superInterface, processed))
          return true;
      }
    }
    else {
      JavaType superclass = currentClass.getSuperclass();
      if (superclass != null && checkClassCircularity(baseClassSym, superclass, processed))
        return true;
    }

    return false;
  }

  public final void compile(ClassSym symbol) {
    assert !skipCompilations();
    checkClassCircularity(symbol, symbol, new HashSet<Object>());
  }

  public final JavaElement compile(ClassBodySym symbol) {
    assert !skipCompilations();
    processDuplicates(symbol.getSourceFieldVariables());
    processMethodDuplicates(symbol.getSourceMethods());
    processMethodDuplicates(symbol.getSourceConstructors());
    processClassDuplicates(symbol.getSourceClasses());
    return symbol;
  }

  public final void compile(MethodSym symbol) {
    assert !skipCompilations();
    // abstract or native methods have no body
    boolean canOmitBodies = (symbol.getModifiers() & 0x500) != 0;
    if (!canOmitBodies && symbol.getBlock() == null) {
      Sym errorSymbol = symbol;
      NameSym name = symbol.getNameSym();
      if (name != null)
        errorSymbol = name;
      error(errorSymbol, (short) 80);
    }

    JavaClass owningClass = symbol.getOwningClass();

    if ((symbol.symKind == 19) && (owningClass != null)) {
      boolean hasValidOverride = false; 
      Collection<JavaMethod> overridden = CommonUtilities.getMethods(owningClass, symbol.getName());
      for (Iterator<JavaMethod> iter = overridden.iterator(); iter.hasNext();) {
        JavaMethod superMethod = (JavaMethod)iter.next();
        if (superMethod==symbol)
          continue;
        if (owningClass==superMethod.getOwningClass())
          continue;
        
        if (Conversions.hasSubsignatureOf(symbol, superMethod)) {
          // Valid override
          if (CommonUtilities.hasOverrideCompatibleVisibility(symbol, superMethod)) {
            if (!Conversions.isReturnTypeSubstitutable(symbol, superMethod)) {
              error(symbol, (short) 105,
                  superMethod);
            }
            else if (CommonUtilities.methodThrowsMoreCheckedExceptions(symbol, superMethod)) {
              error(symbol, (short) 106,
                  superMethod);
            }
            else {
              hasValidOverride = true;
              continue;
            }

            break;
          }
          else if (CompilerUtilities.methodHasWeakerAccess(symbol, superMethod)) {
            // javac reports an error even if the current method is private, but the
            // API doesn't allow for inheriting package private methods from superclasses,
            // so we ignore this case.
            if(!superMethod.isPackagePrivate() || !symbol.isPrivate()){
              error(symbol, (short) 104,
                  superMethod);
              break;
            }
          }
        }
        
      }
      
      checkForIllegalOverride(symbol, hasValidOverride);
    }
    else if (symbol.symKind == 6) {
      // Constructors never override, so any @Override on them is illegal
      checkForIllegalOverride(symbol, false);
    }
    JavaClass cls = symbol.getOwningClass();
    if(cls!= null && cls.isAnnotation()){
      JavaType methodType = symbol.getReturnType();
      if (!validAnnotationElementType(methodType)){
        Sym errorSymbol = symbol.getTypeSym();
        error(errorSymbol, (short) 112, symbol.getReturnType());
      }
      Expr defaultValueSym = symbol.getDefaultValueSym();
      if (defaultValueSym != null) {
        JavaType defaultValueType = defaultValueSym.getResolvedType();
        if (defaultValueType!= null && (methodType!=null && !methodType.isAssignableFrom(defaultValueType))) {
          error(defaultValueSym, (short) 43, defaultValueType, methodType);
        }
      }
    } else if (cls!= null && jdkVersion.isJdk8OrAbove()) {
      List<SourceVariable> parameters = symbol.getSourceParameters();
      if (parameters.size() > 0) {
        SourceVariable variable = parameters.get(0);
        String name = variable.getName();
        if ("this".equals(name)) {
          JavaType  typ = variable.getResolvedType();
          if (typ != null && !typ.equals(cls))
                error((Sym) variable, (short) 124);
        }
      }
    }
  }

  private boolean validAnnotationElementType(JavaType javaType) {
    if(javaType == null)
      return true;
    
    if(javaType.isArray())
      return validAnnotationElementType(javaType.getBaseComponentType());
    
    if(javaType.isPrimitive() || javaType.isEnum() || javaType.isAnnotation())
      return true;
    
    if("java.lang.String".equals(javaType.getRawName()))
      return true;
    
    return "java.lang.Class".equals(javaType.getRawName());
  }

  public final JavaTypeVariable resolve(TypeParameterSym symbol) {
    TypeVariableObj typeObj=symbol.getTypeVariableObj();
    if (typeObj.flag_resolved)
      return symbol;
    resolveBounds(symbol);
    typeObj.typeHierarchy=null;
    symbol.setProcessed();
    typeObj.flag_resolved=true;
    return symbol;
  }

  public final JavaTypeVariable compile(TypeParameterSym symbol) {
    assert !skipCompilations();
    TypeVariableObj typeObj=symbol.getTypeVariableObj();
    if (!typeObj.flag_resolved) 
      resolve(symbol);
    if (typeObj.flag_compiled)
      return symbol;
    typeObj.flag_compiled=true;
    return symbol;
  }

  public final JavaElement compile(FormalsSym symbol) {
    assert !skipCompilations();
    if (symbol.getChild((byte) 13) != null)
      processDuplicates(symbol.getChildren(13));
    return symbol;
  }

  public final JavaMethod resolve(MethodSym symbol) {
    if (symbol.isProcessed())
      return symbol;
    symbol.setProcessed();
    return symbol;
  }
  

  /**
   * Checks for an invalid @Override annotation. Overriding Object methods in an
   * interface counts as a valid override. If that annotation is present and no override
   * exists for the current method symbol, we report an error.
   * @param symbol the method symbol to check for invalid @Override annotation
   * @param overrides true if this symbol overrides a non-object method
   */
  private void checkForIllegalOverride(MethodSym symbol, boolean overrides){
    // check for invalid @Override annotations
    List<SourceAnnotation> annotations = symbol.getSourceAnnotations();
    for (Iterator<SourceAnnotation> iter = annotations.iterator(); iter.hasNext();) {
      SourceAnnotation annotation = iter.next();
      JavaType annoType = annotation.getResolvedType();
      if (annoType != null && "java.lang.Override".equals(annoType.getQualifiedName())) {
        if (!overrides && !isObjectMethodOverrideInInterface(symbol))
          error((Sym) annotation, (short) 107);
        
        // We have a valid @Override annotation, or an invalid one which we 
        // already reported on. Skip processing the other annotations.
        break;
      }
    }
  }
  
  private boolean isObjectMethodOverrideInInterface(MethodSym symbol) {
    // Overriding Object methods in an interface doesn't
    // need the @Override annotation
    boolean isObjectOverrideInInterface = false;
    JavaClass owner = symbol.getOwningClass();
    if (owner != null && owner.isInterface() && !owner.isAnnotation() && owner.getInterfaces().isEmpty()) {
      // in an interface with no superinterfaces
      JavaClass objectClazz = provider.getClassByVMName("java/lang/Object");
      String thisMethodName = symbol.getName(); 
      if (objectClazz != null && thisMethodName != null) {
        Collection<JavaMethod> objectMethods = objectClazz.getDeclaredMethods();
        // iterate over methods in java.lang.Object to find overrides
        // according to JLS methods from java.lang.Object can only
        // be redefined if they have the same signature as in Object. Redefining
        // other more generic signatures does not count as being an overriding method
        for (Iterator<JavaMethod> iter = objectMethods.iterator(); iter.hasNext();) {
          JavaMethod objectMethod = iter.next();
          if (!objectMethod.isConstructor() && objectMethod.isPublic()) {
            // only public methods can be overridden according to JLS
            if (thisMethodName.equals(objectMethod.getName())) {
              // now check if the parameter signature matches
              JavaType[] objectMethodParameterTypes = objectMethod.getParameterTypes();
              if (CommonUtilities.matchMethod(symbol, objectMethodParameterTypes)) {
                isObjectOverrideInInterface = true;
                break;
              }
            }
          }
        }
      }
    }
    return isObjectOverrideInInterface;
  }

  public final JavaMethod resolve(EnumConstantSym symbol) {
    if (symbol.isProcessed())
      return null;

    Object[] data = getArgumentsAndTypes(symbol);
    JavaHasType[] arguments = (JavaHasType[]) data[0];
    JavaType[] argumentTypes = (JavaType[]) data[1];

    JavaMethod m;
    CompilerContext previous = getCompilerContext();
    try {
      CompilerContext context = newContext(symbol);
      setCompilerContext(context);
      m = context.findMethod(null, symbol.getResolvedType(), "<init>", null,
          arguments, argumentTypes, null);
    } finally {
      setCompilerContext(previous);
    }
    symbol.setProcessed();

    return m;
  }
  
  private Object[] getArgumentsAndTypes(EnumConstantSym symbol){
    JavaHasType[] arguments;
    JavaType[] argumentTypes;
    // Collect the constructor arguments and their types
    ListExpr argumentsSym = symbol.getArgumentsSym();
    if (argumentsSym != null) {
      arguments = new JavaHasType[argumentsSym.getOperandCount()];
      argumentTypes = getArgumentTypes(argumentsSym, null);
      for (int x = 0; x < arguments.length; x++)
        arguments[x] = argumentsSym.getOperandAt(x);
    } else {
      arguments = new JavaHasType[0];
      argumentTypes = new JavaType[0];
    }
    return new Object[] {arguments, argumentTypes};
  }

  public final void compile(EnumConstantSym symbol) {
    assert !skipCompilations();
    JavaMethod obj = symbol.getCompiledObject();

    if (obj == null) {
      Object[] data = getArgumentsAndTypes(symbol);
      
      // Report an error that we did not find a function        
      String errorName = symbol.getName();
      // if this is an anonymous Enum, show the Enum class instead
      JavaElement owner = symbol.getOwner();

      while (owner != null) {
        if (owner instanceof ClassSym) {
          errorName = ((ClassSym)owner).getName();
          break;
        }
        owner = owner.getOwner();
      }

      error(symbol, (short) 60, errorName,
          data[1], owner!=null?owner:symbol, null);
    }

    String name = symbol.getName();
    if (name != null && name.length() > 0) {
      // Report an error that we have the same name as another 
      // enum constant.
      Sym owner = symbol.getParentSym();
      while (owner != null) {
        if (owner instanceof ClassBodySym) {
          ClassBodySym classSym = (ClassBodySym)owner;
          List values = classSym.getSourceEnumConstants();
          Iterator iter = values.iterator();
          while (iter.hasNext()) {
            EnumConstantSym next = (EnumConstantSym)iter.next();
            if (next != symbol && next.isProcessed()) {
              if (name.equals(next.getName())) {
                error(symbol, (short) 52,
                    name, next);
                break;
              }
            }
          }
          break;
        }
        owner = owner.getParentSym();
      }
    }
  }

  private JavaType resolveSuperclass(ClassSym symbol) {
    if ("java.lang.Object".equals(symbol.getRawName()))
      return null;

    JavaType superclass = null;

    switch (symbol.getTypeKind()) {
    case 1:
      return null;
    case 2:
      JavaType enumClass = provider.getClassByVMName("java/lang/Enum");
      if (enumClass != null) {
        JavaType[] bounds = new JavaType[] {symbol};
        superclass = CommonUtilities.createParameterizedType(provider, enumClass, bounds);
        if (superclass == null)
          superclass = enumClass;
      }
      break;
    case 3:
      // Annotations extend Annotation
      superclass = getSystemClass("java/lang/annotation/Annotation");
      break;
    default:
      break;
    }

    if (superclass == null) {
      TypeSym typeSym = (TypeSym)symbol.getSourceSuperclass();
      if (typeSym != null) {
        JavaType rawType = (JavaType)typeSym.resolve((CompilerDriver) this);
        if (rawType != null)
          return rawType;
      }

      if (symbol.isAnonymousClass()) {
        Sym parent = symbol.getParentSym();
        if (parent != null && parent.symKind == 7) {
          // Class instance creation expressions (new statements)
          // created from anonymous classes have a TypeSym.
          superclass = symbol.getOwningClassSym();
        }
      }
      if (superclass == null)
        superclass = getPreloadedClass((byte) 4);
    }
    
    return superclass;
  }

  private void resolveBounds(TypeParameterSym symbol) {
    TypeVariableObj obj = symbol.getTypeVariableObj();
    obj.typeSuperclass = null;
    obj.typeInterfaces = kEmptyCollection;
    boolean circularityError = false; //if true, we create a fallback bounds and return
    
    if (CommonUtilities.hasBoundsCircularity(symbol)) {
      circularityError = true;
      error(symbol, (short) 53);
    }
    
    TypeSym firstBoundSym = symbol.getFirstBoundSym();
    
    if (!circularityError && firstBoundSym != null) {
      List bounds = symbol.getSourceBounds();
      if (bounds.size() == 1) {
        JavaType type = firstBoundSym.getResolvedType();
        if (type != null) {
          if (!type.isInterface())
            obj.typeSuperclass = type;
          else
            obj.typeInterfaces = Arrays.asList(new JavaType[]{type});
        }
      }
      else {
        // With several bounds, a leading class bound becomes the superclass
        // and the remaining bounds are the interfaces.
        ArrayList list = new ArrayList();
        list.addAll(symbol.getObjects((byte) 27));
        if (!list.isEmpty()) {
          JavaType firstType = (JavaType)list.get(0);
          if (!firstType.isInterface()) {
            obj.typeSuperclass = (JavaType)list.get(0);
            list.remove(0);
          }
        }
        obj.typeInterfaces = list;
      }
    }

    if (obj.typeSuperclass == null)
      obj.typeSuperclass = getPreloadedClass((byte) 4);
  }

  private boolean needsClinitMethod(ClassSym symbol) {
    // Enum constants are initialized in the clinit
    if (!symbol.getSourceEnumConstants().isEmpty())
      return true;

    // static fields with an initializer
    Iterator iterator = symbol.getSourceFieldVariables().iterator();
    while (iterator.hasNext()) {
      FieldSym field = (FieldSym) iterator.next();
      if (field.isStatic() && field.getInitializer() != null)
        return true;
    }

    Iterator iter2 = symbol.getSourceInitializers().iterator();
    while (iter2.hasNext()) {
      InitializerSym init = (InitializerSym) iter2.next();
      if (init.isStatic())
        return true;
    }

    return false;
  }
  
  /**
   * Reports every class in the collection whose name was already used
   * by an earlier class in the same collection.
   */
  final protected void processClassDuplicates(Collection classes) {
    if (skipCompilations())
      return;
    Map<String,SourceClass> previousClasses = new HashMap<String,SourceClass>();
    for (Iterator iter = classes.iterator(); iter.hasNext();) {
      SourceClass sourceClass = (SourceClass)iter.next();
      String name = sourceClass.getName();
      SourceClass previous = previousClasses.get(name);
      if (previous != null) {
        error((Sym) sourceClass, (short) 52,
            name, previous);
      }else {
        previousClasses.put(name, sourceClass);
      }
    }
  }

}
