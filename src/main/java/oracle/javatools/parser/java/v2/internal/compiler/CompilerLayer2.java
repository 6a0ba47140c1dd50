package oracle.javatools.parser.java.v2.internal.compiler;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.LabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.MemberSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.RootSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InvokeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.CatchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SwitchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.TryStmt;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceVariable;

/**
 * Resolves names, types and method calls, and lists names for code assist.
 */
abstract class CompilerLayer2
  extends CompilerLayer1
{
  /**
   * Resolves a simple, qualified or primitive type name seen from the scope.
   * @return the type, or null if unknown (no error is reported)
   */
  public JavaType resolveType(Sym scope, String name)
  {
    if (scope == null || name == null)
      return null;
    name = name.trim();
    // array suffixes, as in the parameter names of doc references
    int dimensions = 0;
    while (name.endsWith("[]"))
    {
      dimensions++;
      name = name.substring(0, name.length() - 2).trim();
    }
    if (name.length() == 0)
      return null;
    JavaType type = resolveTypeName(scope, name);
    if (type != null && dimensions > 0)
      type = CommonUtilities.createArrayType(provider, type, dimensions);
    return type;
  }

  private JavaType resolveTypeName(Sym scope, String name)
  {
    if (!"null".equals(name))
    {
      JavaType primitive = PrimitiveType.lookupPrimitive(name);
      if (primitive != null)
        return primitive;
    }
    int dot = name.indexOf('.');
    if (dot < 0)
      return resolveSimpleType(scope, name);

    // A type in scope hides a package of the same name
    JavaType type = resolveSimpleType(scope, name.substring(0, dot));
    if (type != null)
      return resolveMemberTypes(scope, type, name.substring(dot + 1));
    type = provider.getClass(name);
    if (type != null)
      return type;
    // The shortest prefix naming a class, then its member types
    for (dot = name.indexOf('.', dot + 1); dot > 0; dot = name.indexOf('.', dot + 1))
    {
      type = provider.getClass(name.substring(0, dot));
      if (type != null)
        return resolveMemberTypes(scope, type, name.substring(dot + 1));
    }
    return null;
  }

  /**
   * Resolves the dotted member type names one after the other in lhs.
   */
  private JavaType resolveMemberTypes(Sym scope, JavaType lhs, String names)
  {
    int start = 0;
    while (lhs != null)
    {
      int dot = names.indexOf('.', start);
      String name = dot < 0 ? names.substring(start) : names.substring(start, dot);
      lhs = resolveType(scope, lhs, name.trim());
      if (dot < 0)
        break;
      start = dot + 1;
    }
    return lhs;
  }

  /**
   * Looks a simple type name up: the enclosing scopes (local classes, type
   * parameters, the classes and their member types, the top-level classes of
   * the file), single-type imports, the package of the file, on-demand
   * imports with java.lang, and static imports.
   */
  private JavaType resolveSimpleType(Sym scope, String name)
  {
    CompilerContext context = getContext(scope);
    ClassSym header = getHeaderClass(scope);
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      JavaType type = context.findType(sym, name);
      if (type != null)
        return type;
      // the member types of a class are not in scope in its own header
      if (sym.symKind == 3 && sym != header && context.findVisibleType((ClassSym) sym, name))
      {
        type = context.findMemberType((ClassSym) sym, name);
        if (type != null)
          return type;
      }
    }

    FileSym file = scope.symFile;
    if (file == null)
      return null;
    List<SourceImport> imports = file.getSourceImports();
    for (SourceImport sourceImport : imports)
    {
      ImportSym importSym = (ImportSym) sourceImport;
      if (importSym.isStatic() || !importSym.isNarrow() || importSym.isInvalid())
        continue;
      String importName = importSym.getName();
      if (!importName.endsWith(name) ||
          (importName.length() > name.length() && importName.charAt(importName.length() - name.length() - 1) != '.'))
        continue;
      importSym.resolve();
      JavaHasType[] results = importSym.getImportObj().importResults;
      if (results != null && results.length > 0 && results[0] instanceof JavaType)
      {
        importSym.setUsed();
        return (JavaType) results[0];
      }
    }

    String packageName = file.getPackageName();
    JavaType type = provider.getClass(packageName.length() > 0 ? packageName + '.' + name : name);
    if (type != null)
      return type;

    String found = null;
    for (SourceImport sourceImport : imports)
    {
      ImportSym importSym = (ImportSym) sourceImport;
      if (importSym.isStatic() || importSym.isNarrow() || importSym.isInvalid())
        continue;
      String importName = importSym.getName();
      String prefix = importName.substring(0, importName.length() - 2);
      JavaType imported = provider.getClass(prefix, name);
      if (imported == null)
        continue;
      if (type == null)
      {
        type = imported;
        found = imported.getQualifiedName();
      }
      else if (!found.equals(imported.getQualifiedName()))
        context.error((short) 41, name);
      importSym.setUsed();
      List<JavaHasType> importList = importSym.getImportObj().importList;
      if (importList != null && !importList.contains(imported))
        importList.add(imported);
    }
    if (type != null)
      return type;
    type = provider.getClass("java.lang", name);
    if (type != null)
      return type;
    return context.findImportedType(name);
  }

  /**
   * Returns the class whose superclass, interfaces or type parameters hold
   * the scope, or null.
   */
  private static ClassSym getHeaderClass(Sym scope)
  {
    boolean inHeader = false;
    for (Sym sym = scope; sym != null; sym = sym.getParentSym())
    {
      switch (sym.symKind)
      {
        case 15:
        case 22:
        case 26:
          inHeader = true;
          break;
        case 3:
          return inHeader ? (ClassSym) sym : null;
        case 4:
          return null;
      }
    }
    return null;
  }

  /**
   * Resolves a member type of lhs seen from the scope.
   */
  public JavaType resolveType(Sym scope, JavaType lhs, String name)
  {
    if (lhs == null || name == null)
      return null;
    CompilerContext context = getContext(scope);
    if (!context.findVisibleType(lhs, name))
      return null;
    return context.findMemberType(lhs, name);
  }

  /**
   * Resolves the name of the expression, qualified by lhs when not null.
   */
  JavaHasType resolveName(Expr e, JavaHasType lhs, boolean ambiguous)
  {
    // A name that may be the start of a package name reports nothing: the
    // enclosing qualified name does.
    Sym nameSym = null;
    if (!e.flag_maybePackage())
      nameSym = e.symKind == 73 ? e : e.getNameSym();
    return resolveName(e, lhs, nameSym, e.getName(), ambiguous);
  }

  /**
   * Resolves a variable (or, if ambiguous, a type) name seen from the scope,
   * qualified by lhs when not null. Errors go to nameSym when it is not null.
   */
  public JavaHasType resolveName(Sym scope, JavaHasType lhs, Sym nameSym, String name, boolean ambiguous)
  {
    if (lhs == kEmptyResult || name == null || name.length() == 0)
      return null;
    if (skipCompilations())
      nameSym = null;
    CompilerContext context = getContext(scope);
    if ("this".equals(name) || "super".equals(name))
      return resolveSelf(context, lhs, nameSym, name);

    if (lhs == null)
    {
      JavaVariable variable = findVariable(context, nameSym, name);
      if (variable != null)
        return variable;
      if (ambiguous)
      {
        JavaType type = resolveType(scope, name);
        if (type != null)
          return type;
      }
      if (nameSym != null)
        error(nameSym, (short) 62, name);
      return null;
    }

    context.cleanScope();
    JavaType type = lhs.getResolvedType();
    if (type == null)
      return null;
    boolean isType = lhs instanceof JavaType;
    JavaVariable field = null;
    if (!type.isPrimitive() && context.findVisibleVariable(type, name))
      field = context.findMemberVariable(type, name);
    if (field != null)
    {
      if (nameSym != null)
      {
        if (isType && !Modifier.isStatic(field.getModifiers()))
          error(nameSym, (short) 68, name);
        else if (!context.allowAccess(field, isType ? null : lhs))
          error(nameSym, (short) 63, name);
      }
      return field;
    }
    if (isType && ambiguous)
    {
      JavaType memberType = resolveType(scope, type, name);
      if (memberType != null)
        return memberType;
    }
    if (nameSym != null)
    {
      if (!type.isPrimitive() && type.getField(name) != null)
        error(nameSym, (short) 63, name);
      else
        error(nameSym, (short) 59, name, type, type.getQualifiedName());
    }
    return null;
  }

  /**
   * Looks a variable up in the enclosing scopes: locals and parameters, the
   * enum constants of a switch label, the fields of the enclosing classes,
   * then the static imports.
   */
  private JavaVariable findVariable(CompilerContext context, Sym nameSym, String name)
  {
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      JavaVariable variable = context.findVariable(sym, name, true);
      if (variable != null)
        return variable;
      switch (sym.symKind)
      {
        case 57:
        {
          // a case label names a constant of the enum switched on
          Expr selector = ((SwitchStmt) sym).getExpressionSym();
          JavaType selectorType = selector != null ? selector.getResolvedType() : null;
          if (selectorType != null && selectorType.isEnum())
          {
            JavaField constant = selectorType.getDeclaredField(name);
            if (constant != null && constant.isEnumConstant())
              return constant;
          }
          break;
        }
        case 3:
        {
          ClassSym classSym = (ClassSym) sym;
          if (context.findVisibleVariable(classSym, name))
          {
            JavaVariable field = context.findMemberVariable(classSym, name);
            if (field != null)
            {
              if (nameSym != null && !Modifier.isStatic(field.getModifiers()) && !context.flag_instance)
                error(nameSym, (short) 68, name);
              return field;
            }
          }
          break;
        }
      }
    }
    return context.findImportedVariable(name);
  }

  /**
   * Resolves "this" or "super", alone or qualified by an enclosing class (or,
   * for "super", by a superinterface).
   */
  private JavaHasType resolveSelf(CompilerContext context, JavaHasType lhs, Sym nameSym, String name)
  {
    boolean isThis = "this".equals(name);
    // a qualified superclass constructor call is qualified by the outer instance
    JavaType qualifier = lhs instanceof JavaType ? (JavaType) lhs : null;
    if (qualifier != null && !isThis && qualifier.isInterface())
      return new SelfVariable(qualifier, false);
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      if (sym.symKind != 3)
        continue;
      ClassSym classSym = (ClassSym) sym;
      if (qualifier != null && !CommonUtilities.equals(qualifier.getTypeErasure(), classSym))
        continue;
      if (!context.flag_instance && nameSym != null)
        error(nameSym, (short) 68, name);
      ClassObj classObj = classSym.getClassObj();
      return isThis ? classObj.getThisVariable() : classObj.getSuperVariable();
    }
    if (nameSym != null)
    {
      if (qualifier != null)
        error(nameSym, (short) 72, qualifier);
      else
        error(nameSym, (short) 62, name);
    }
    return null;
  }

  /**
   * Resolves a method call, or an explicit this/super constructor call.
   */
  JavaMethod resolveMethodCall(InvokeExpr e, JavaHasType lhs, JavaType[] typeArguments,
                               JavaHasType[] arguments, JavaType[] argumentTypes, boolean explicitConstructor)
  {
    String name = explicitConstructor ? "<init>" : e.getName();
    Sym errorSym = e.getNameSym() != null ? e.getNameSym() : e;
    return resolveMethodCall(getContext(e), e, errorSym, name, lhs, typeArguments, arguments, argumentTypes);
  }

  /**
   * Resolves the constructor of target called by a class creation.
   */
  JavaMethod resolveMethodCall(InvokeExpr e, JavaType target, JavaType[] typeArguments,
                               JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    // The context of an anonymous class body, when the caller has set it
    CompilerContext context = getCompilerContext();
    ClassSym anonymous = e instanceof ClassCreatorExpr ? ((ClassCreatorExpr) e).getClassSym() : null;
    if (context == null || (context.symCookie != e &&
        (anonymous == null || context.symCookie != anonymous.getBodySym())))
      context = newContext(e);
    return resolveMethodCall(context, e, e, "<init>", target, typeArguments, arguments, argumentTypes);
  }

  /**
   * Resolves a method (or, for "&lt;init&gt;", a constructor) call seen from the scope.
   */
  public JavaMethod resolveMethodCall(Sym scope, InvokeExpr e, String name, JavaHasType lhs, JavaType[] typeArguments,
                                      JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    Sym errorSym = null;
    if (e != null)
      errorSym = e.getNameSym() != null ? e.getNameSym() : e;
    return resolveMethodCall(getContext(scope), e, errorSym, name, lhs, typeArguments, arguments, argumentTypes);
  }

  /**
   * Looks the method up: an unqualified name in the innermost enclosing class
   * that has a method of that name, else in the static imports; a name
   * qualified by a type among its static methods; else among the methods of
   * the type of lhs. Reports 60 when no method applies, 63 when none of that
   * name is accessible and 68 for an instance method called from a static
   * context; nothing when an argument did not resolve (that was reported).
   */
  private JavaMethod resolveMethodCall(CompilerContext context, InvokeExpr e, Sym errorSym, String name, JavaHasType lhs,
                                       JavaType[] typeArguments, JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    if (lhs == kEmptyResult)
      return null;
    if (argumentTypes == null)
      argumentTypes = JavaType.EMPTY_ARRAY;
    if (arguments == null)
      arguments = new JavaHasType[argumentTypes.length];
    if (skipCompilations() || hasUnresolvedArgument(arguments, argumentTypes))
      errorSym = null;
    boolean suppressErrors = context.suppressErrors;
    if (errorSym == null)
      context.suppressErrors = true;
    try
    {
      return findMethod(context, e, errorSym, name, lhs, typeArguments, arguments, argumentTypes);
    }
    finally
    {
      context.suppressErrors = suppressErrors;
    }
  }

  private JavaMethod findMethod(CompilerContext context, InvokeExpr e, Sym errorSym, String name, JavaHasType lhs,
                                JavaType[] typeArguments, JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    // an ambiguity reported by the lookup is the only error of the call
    int errorCount = errorSym != null ? errorSym.symFile.getCompileErrors().size() : 0;
    JavaMethod method;
    if ("<init>".equals(name))
    {
      JavaType target = lhs != null ? lhs.getResolvedType() : null;
      if (target == null)
        return null;
      context.cleanScope();
      method = lookupMethod(context, e, target, name, typeArguments, arguments, argumentTypes, null);
      if (method == null && errorSym != null && !reported(errorSym, errorCount))
      {
        // the hidden outer instance is not shown
        JavaType[] shownTypes = argumentTypes;
        if (argumentTypes.length > 0 && getOuterClassOfNonstaticInner(target) != null)
          shownTypes = Arrays.copyOfRange(argumentTypes, 1, argumentTypes.length);
        if (isInaccessible(context, target.getDeclaredConstructors(), null))
          error(errorSym, (short) 63, target.getName());
        else
          error(errorSym, (short) 60, target.getName(), shownTypes, target);
      }
      return method;
    }

    if (lhs == null)
    {
      ClassSym innermost = null;
      for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
      {
        if (sym.symKind != 3)
          continue;
        ClassSym classSym = (ClassSym) sym;
        if (innermost == null)
          innermost = classSym;
        if (!context.findVisibleMethod(classSym, name))
        {
          // an interface also has the public methods of Object
          JavaType object = classSym.isInterface() ? getPreloadedClass((byte) 4) : null;
          if (object == null || !context.findVisibleMethod(object, name))
            continue;
        }
        method = lookupMethod(context, e, classSym, name, typeArguments, arguments, argumentTypes, null);
        if (method == null && !context.flag_instance)
        {
          // an instance method from a static context
          context.flag_instance = true;
          boolean suppressErrors = context.suppressErrors;
          context.suppressErrors = true;
          try
          {
            method = lookupMethod(context, e, classSym, name, typeArguments, arguments, argumentTypes, null);
          }
          finally
          {
            context.suppressErrors = suppressErrors;
          }
          if (method != null && errorSym != null)
            error(errorSym, (short) 68, name);
        }
        if (method == null && errorSym != null && !reported(errorSym, errorCount))
          error(errorSym, (short) 60, name, argumentTypes, classSym);
        return method;
      }
      method = context.findImportedMethod(e, name, arguments, argumentTypes);
      if (method == null && errorSym != null && !reported(errorSym, errorCount))
        error(errorSym, (short) 60, name, argumentTypes, innermost);
      return method;
    }

    JavaType type = lhs.getResolvedType();
    if (type == null)
      return null;
    context.cleanScope();
    boolean isType = lhs instanceof JavaType;
    JavaHasType primary = isType ? null : lhs;
    method = type.isPrimitive() ? null : lookupMethod(context, e, type, name, typeArguments, arguments, argumentTypes, primary);
    if (errorSym != null && !reported(errorSym, errorCount))
    {
      if (method == null && !type.isPrimitive() && isInaccessible(context, type.getMethods(name), primary))
        error(errorSym, (short) 63, name);
      else if (method == null)
        error(errorSym, (short) 60, name, argumentTypes, type);
      else if (isType && !method.isStatic())
        error(errorSym, (short) 68, name);
    }
    return method;
  }

  /**
   * Finds the method in the type; explicit type arguments also let a method
   * that is not generic apply (they are ignored then), and an interface or a
   * type variable has the public methods of Object (JLS 9.2).
   */
  private JavaMethod lookupMethod(CompilerContext context, InvokeExpr e, JavaType type, String name, JavaType[] typeArguments,
                                  JavaHasType[] arguments, JavaType[] argumentTypes, JavaHasType primary)
  {
    JavaMethod method = context.findMethod(e, type, name, typeArguments, arguments, argumentTypes, primary);
    if (method == null && typeArguments != null && typeArguments.length > 0)
    {
      boolean suppressErrors = context.suppressErrors;
      context.suppressErrors = true;
      try
      {
        method = context.findMethod(e, type, name, null, arguments, argumentTypes, primary);
      }
      finally
      {
        context.suppressErrors = suppressErrors;
      }
      if (method != null && method.hasTypeParameters())
        method = null;
    }
    if (method == null && !"<init>".equals(name) && (type.isInterface() || type.getElementKind() == 10))
    {
      JavaType object = getPreloadedClass((byte) 4);
      if (object != null && !type.equals(object))
      {
        method = lookupMethod(context, e, object, name, typeArguments, arguments, argumentTypes, primary);
        if (method != null && !method.isPublic())
          method = null;
      }
    }
    return method;
  }

  /**
   * Returns true if an error was reported since the file had count errors.
   */
  private static boolean reported(Sym errorSym, int count)
  {
    return errorSym.symFile.getCompileErrors().size() > count;
  }

  /**
   * Returns true if there are methods and none of them is accessible.
   */
  private static boolean isInaccessible(CompilerContext context, Collection<JavaMethod> methods, JavaHasType primary)
  {
    for (JavaMethod method : methods)
    {
      if (context.processVisible(method) && context.allowAccess(method, primary))
        return false;
    }
    return !methods.isEmpty();
  }

  /**
   * Returns true if an argument other than a lambda or a method reference
   * (whose types come from the method) has no type.
   */
  private static boolean hasUnresolvedArgument(JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    for (int i = 0; i < argumentTypes.length; i++)
    {
      if (argumentTypes[i] != null)
        continue;
      JavaHasType argument = i < arguments.length ? arguments[i] : null;
      while (argument instanceof Expr && ((Expr) argument).symKind == 77)
        argument = (JavaHasType) ((Expr) argument).getFirstOperand();
      if (!(argument instanceof Expr) || (((Expr) argument).symKind != 79 && ((Expr) argument).symKind != 78))
        return true;
    }
    return false;
  }

  /**
   * Returns every method (or, for "&lt;init&gt;", constructor) a method reference
   * of this name may denote. Never null.
   */
  public List<JavaMethod> resolveMethod(Sym scope, String name, JavaHasType lhs, JavaType[] typeArguments)
  {
    if (lhs == kEmptyResult || name == null)
      return new ArrayList<JavaMethod>();
    CompilerContext context = getContext(scope);
    if (lhs != null)
    {
      JavaType type = lhs.getResolvedType();
      if (type == null || type.isPrimitive())
        return new ArrayList<JavaMethod>();
      context.cleanScope();
      List<JavaMethod> methods = context.findMethods(type, name, typeArguments, lhs instanceof JavaType ? null : lhs);
      JavaType object = getPreloadedClass((byte) 4);
      if (methods.isEmpty() && (type.isInterface() || type.getElementKind() == 10) && object != null)
      {
        // the public methods of Object
        for (JavaMethod method : context.findMethods(object, name, typeArguments, lhs instanceof JavaType ? null : lhs))
        {
          if (method.isPublic() && !method.isConstructor())
            methods.add(method);
        }
      }
      return methods;
    }
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      if (sym.symKind == 3 && context.findVisibleMethod((ClassSym) sym, name))
        return context.findMethods((ClassSym) sym, name, typeArguments, null);
    }
    return context.findImportedMethods(name);
  }

  /**
   * Returns the innermost enclosing instance whose class is or extends
   * outerClass, or null in a static context.
   */
  JavaHasType resolveEnclosingScope(Sym cookie, JavaType outerClass)
  {
    if (outerClass == null)
      return null;
    JavaType outer = outerClass.getTypeErasure();
    CompilerContext context = getContext(cookie);
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      if (sym.symKind != 3)
        continue;
      if (!context.flag_instance)
        return null;
      ClassSym classSym = (ClassSym) sym;
      if (CommonUtilities.equals(classSym, outer) || classSym.isSubtypeOf(outer))
        return classSym.getClassObj().getThisVariable();
    }
    return null;
  }

  /**
   * Resolves the explicit type arguments given for the method. Returns an
   * empty array for a method that is not generic (the arguments are ignored)
   * and null when they cannot be resolved or do not match.
   */
  JavaType[] resolveTypeArguments(Sym errorSym, JavaMethod method, List<SourceTypeArgument> typeArguments)
  {
    typeArgumentsErrorSym = errorSym;
    int count = method.getTypeParameters().size();
    if (count == 0 || typeArguments.isEmpty())
      return JavaType.EMPTY_ARRAY;
    if (count != typeArguments.size())
    {
      if (errorSym != null && !skipCompilations())
        error(errorSym, (short) 73, method);
      return null;
    }
    JavaType[] types = new JavaType[count];
    for (int i = 0; i < count; i++)
    {
      types[i] = typeArguments.get(i).getResolvedType();
      if (types[i] == null)
        return null;
    }
    return types;
  }

  /**
   * Where the bounds of the explicit type arguments resolved last are checked.
   */
  private Sym typeArgumentsErrorSym;

  /**
   * Checks the type arguments of a parameterized method against their
   * bounds; errors go where its explicit type arguments were resolved.
   */
  void checkTypeArguments(JavaMethod method)
  {
    if (skipCompilations() || !method.hasActualTypeArguments())
      return;
    Iterator<JavaType> actuals = method.getActualTypeArguments().iterator();
    for (JavaTypeVariable parameter : method.getTypeParameters())
    {
      if (!actuals.hasNext())
        return;
      JavaType actual = actuals.next();
      if (actual == null || actual.isPrimitive())
        continue;
      for (JavaType bound : parameter.getBounds())
      {
        // bounds naming the type parameters are compared by erasure
        if (bound != null && !isSubtypeOf(actual.getTypeErasure(), bound.getTypeErasure()))
        {
          error(typeArgumentsErrorSym, (short) 73, method);
          return;
        }
      }
    }
  }

  /**
   * Returns true if the type is java.lang.RuntimeException, java.lang.Error or
   * a subclass of one of them.
   */
  public boolean isUncheckedException(JavaType type)
  {
    for (JavaType superclass = type; superclass != null; superclass = superclass.getSuperclass())
    {
      String name = superclass.getRawName();
      if ("java.lang.RuntimeException".equals(name) || "java.lang.Error".equals(name))
        return true;
    }
    return false;
  }

  /**
   * Lists the names visible in a package for code assist: the classes of the
   * file and of its single-type imports that the package holds.
   */
  void listNames(Sym scope, JavaPackage lhs, InputImpl in, OutputImpl out)
  {
    if (scope == null || lhs == null || (in.input & 4) == 0 || scope.symFile == null)
      return;
    String packageName = lhs.getQualifiedName();
    FileSym file = scope.symFile;
    Set<String> names = new HashSet<String>();
    if (packageName.equals(file.getPackageName()))
    {
      for (SourceClass sourceClass : file.getSourceClasses())
        addName(names, (ClassSym) sourceClass, sourceClass.getName(), in, out);
    }
    if ((in.squash & 1) != 0)
      return;
    for (SourceImport sourceImport : file.getSourceImports())
    {
      ImportSym importSym = (ImportSym) sourceImport;
      String name = importSym.getName();
      int dot = name.lastIndexOf('.');
      if (importSym.isStatic() || !importSym.isNarrow() || dot < 0 || !packageName.equals(name.substring(0, dot)))
        continue;
      JavaType type = provider.getClass(name);
      if (type != null)
        addName(names, type, type.getName(), in, out);
    }
  }

  /**
   * Lists the names visible from the scope, or as members of lhs, for code assist.
   */
  void listNames(Sym scope, JavaHasType lhs, InputImpl in, OutputImpl out)
  {
    if (scope == null || lhs == kEmptyResult)
      return;
    CompilerContext context = getContext(scope);
    Set<String> names = new HashSet<String>();
    if (lhs != null)
    {
      JavaType type = lhs.getResolvedType();
      if (type == null)
        return;
      context.cleanScope();
      boolean isType = lhs instanceof JavaType;
      // a type lists its static members; an object its members, the static
      // ones unless squashed
      listMembers(context, type, isType, isType || (in.squash & 4) == 0, names, in, out);
      return;
    }

    boolean instance = true;
    for (Sym sym = context.cleanAndInitializeScope(); sym != null; sym = context.nextScope())
    {
      switch (sym.symKind)
      {
        case 2:
          if ((in.input & 8) != 0)
          {
            for (SourceLocalVariable variable : ((BlockSym) sym).getLocalVariables())
            {
              if (((Sym) variable).symStart < scope.symStart || scope.symStart == -1)
                addName(names, variable, variable.getName(), in, out);
            }
          }
          if ((in.input & 4) != 0)
          {
            for (SourceClass localClass : ((BlockSym) sym).getLocalClasses())
              addName(names, (ClassSym) localClass, localClass.getName(), in, out);
          }
          break;
        case 3:
        {
          ClassSym classSym = (ClassSym) sym;
          listTypeParameters(classSym, names, in, out);
          if ((in.squash & 0x40) == 0 && (in.input & 8) != 0 && context.flag_instance && instance)
          {
            addName(names, classSym.getClassObj().getThisVariable(), "this", in, out);
            addName(names, classSym.getClassObj().getSuperVariable(), "super", in, out);
          }
          instance = false;
          listMembers(context, classSym, !context.flag_instance, true, names, in, out);
          break;
        }
        case 6:
        case 19:
          listTypeParameters((MemberSym) sym, names, in, out);
          if ((in.input & 8) != 0)
          {
            for (SourceVariable parameter : ((MethodSym) sym).getSourceParameters())
              addName(names, parameter, parameter.getName(), in, out);
          }
          break;
        case 47:
          if ((in.input & 8) != 0)
          {
            SourceVariable parameter = ((CatchStmt) sym).getCatchVariable();
            if (parameter != null)
              addName(names, parameter, parameter.getName(), in, out);
          }
          break;
        case 54:
          if ((in.input & 8) != 0)
          {
            for (SourceLocalVariable variable : ((ForStmt) sym).getForVariables())
              addName(names, variable, variable.getName(), in, out);
          }
          break;
        case 60:
          if ((in.input & 8) != 0 && ((TryStmt) sym).hasResourceVariables())
          {
            // in the try block and the resources, those declared before the place
            Sym block = ((TryStmt) sym).getChild((byte) 45);
            if (block != null && scope.symStart >= block.symEnd)
              break;
            for (SourceLocalVariableDeclaration declaration : ((TryStmt) sym).getResourceVariables())
            {
              if (((Sym) declaration).symEnd <= scope.symStart)
              {
                for (SourceVariable variable : declaration.getVariables())
                  addName(names, variable, variable.getName(), in, out);
              }
            }
          }
          break;
        case 79:
          if ((in.input & 8) != 0)
          {
            for (SourceLambdaParameter parameter : ((LambdaExpr) sym).getFormalParameters())
              addName(names, parameter, parameter.getName(), in, out);
          }
          break;
        case 1:
          if ((in.input & 0x20) != 0)
          {
            // the elements of the annotation type
            JavaType annotationType = ((AnnotateSym) sym).getResolvedType();
            if (annotationType != null)
            {
              for (JavaMethod element : annotationType.getDeclaredMethods())
                addName(names, element, element.getName() + "()", in, out);
            }
          }
          break;
        case 57:
          if ((in.input & 0x40) != 0)
          {
            Expr selector = ((SwitchStmt) sym).getExpressionSym();
            JavaType selectorType = selector != null ? selector.getResolvedType() : null;
            if (selectorType != null && selectorType.isEnum())
            {
              for (JavaField field : selectorType.getDeclaredFields())
              {
                if (field.isEnumConstant())
                  addName(names, field, field.getName(), in, out);
              }
            }
          }
          break;
        case 92:
          if ((in.input & 4) != 0)
          {
            for (SourceClass sourceClass : ((RootSym) sym).getSourceClasses())
              addName(names, (ClassSym) sourceClass, sourceClass.getName(), in, out);
          }
          break;
      }
    }

    // the labels of the enclosing statements
    if ((in.input & 0x10) != 0)
    {
      for (Sym sym = scope; sym != null && sym.symKind != 3; sym = sym.getParentSym())
      {
        Sym label = sym instanceof TreeSym ? ((TreeSym) sym).getChild((byte) 16) : null;
        if (label != null)
          addName(names, (JavaElement) label, ((LabelSym) label).getName(), in, out);
      }
    }

    if ((in.input & 4) != 0 && (in.squash & 0x80) == 0)
    {
      for (int i = 0; i < 10; i++)
      {
        PrimitiveType primitive = PrimitiveType.getPrimitiveType(i);
        if (primitive != PrimitiveType.getNullType())
          addName(names, primitive, primitive.getName(), in, out);
      }
    }

    FileSym file = scope.symFile;
    if (file == null || (in.squash & 1) != 0)
      return;
    for (SourceImport sourceImport : file.getSourceImports())
    {
      ImportSym importSym = (ImportSym) sourceImport;
      if (importSym.isInvalid())
        continue;
      String name = importSym.getName();
      if (importSym.isStatic())
      {
        JavaClass qualifying = importSym.getQualifyingType();
        if (qualifying == null)
          continue;
        String member = importSym.isNarrow() ? name.substring(name.lastIndexOf('.') + 1) : null;
        listStaticImport(context, qualifying, member, names, in, out);
      }
      else if (importSym.isNarrow() && (in.input & 4) != 0)
      {
        JavaType type = provider.getClass(name);
        if (type != null)
          addName(names, type, type.getName(), in, out);
      }
    }
  }

  private void listTypeParameters(MemberSym sym, Set<String> names, InputImpl in, OutputImpl out)
  {
    if ((in.input & 4) == 0)
      return;
    for (SourceTypeParameter parameter : sym.getSourceTypeParameters())
      addName(names, (JavaElement) parameter, parameter.getName(), in, out);
  }

  /**
   * Lists the visible fields, methods and member types of the type and its
   * supertypes; only the static ones when onlyStatic is set, and none of the
   * static ones unless withStatic is set.
   */
  private void listMembers(CompilerContext context, JavaType type, boolean onlyStatic, boolean withStatic,
                           Set<String> names, InputImpl in, OutputImpl out)
  {
    List<JavaType> types = new ArrayList<JavaType>();
    types.add(type);
    types.addAll(type.getHierarchy());
    for (JavaType member : types)
    {
      if ((in.squash & 8) != 0 && "java.lang.Object".equals(member.getRawName()))
        continue;
      if ((in.input & 8) != 0)
      {
        for (JavaField field : member.getDeclaredFields())
        {
          if (allowMember(context, field, onlyStatic, withStatic))
            addName(names, field, field.getName(), in, out);
        }
      }
      if ((in.input & 1) != 0)
      {
        for (JavaMethod method : member.getDeclaredMethods())
        {
          // the static methods of an interface are not inherited
          if (method.isStatic() && member != type && member.isInterface())
            continue;
          if (!method.isConstructor() && allowMember(context, method, onlyStatic, withStatic))
            addMethod(names, method, in, out);
        }
      }
      if ((in.input & 4) != 0)
      {
        for (JavaClass memberType : member.getDeclaredClasses())
        {
          if (memberType.isExported() && context.processVisible(memberType))
            addName(names, memberType, memberType.getName(), in, out);
        }
      }
    }
  }

  private void listStaticImport(CompilerContext context, JavaType qualifying, String member,
                                Set<String> names, InputImpl in, OutputImpl out)
  {
    for (JavaType type = qualifying; type != null; type = type.getSuperclass())
    {
      if ((in.input & 8) != 0)
      {
        for (JavaField field : type.getDeclaredFields())
        {
          if (field.isStatic() && (member == null || member.equals(field.getName())) && context.processVisible(field))
            addName(names, field, field.getName(), in, out);
        }
      }
      if ((in.input & 1) != 0)
      {
        for (JavaMethod method : type.getDeclaredMethods())
        {
          if (method.isStatic() && (member == null || member.equals(method.getName())) && context.processVisible(method))
            addMethod(names, method, in, out);
        }
      }
      if ((in.input & 4) != 0)
      {
        for (JavaClass memberType : type.getDeclaredClasses())
        {
          if (memberType.isStatic() && (member == null || member.equals(memberType.getName())) && context.processVisible(memberType))
            addName(names, memberType, memberType.getName(), in, out);
        }
      }
    }
  }

  private static boolean allowMember(CompilerContext context, JavaMember member, boolean onlyStatic, boolean withStatic)
  {
    boolean isStatic = member.isStatic();
    if ((onlyStatic && !isStatic) || (!withStatic && isStatic))
      return false;
    return context.processVisible(member);
  }

  private static void addMethod(Set<String> names, JavaMethod method, InputImpl in, OutputImpl out)
  {
    if (in.name != null && !in.name.equals(method.getName()))
      return;
    // an overriding method hides the methods it overrides
    StringBuilder key = new StringBuilder(method.getName()).append('(');
    for (JavaType type : method.getParameterTypes())
      key.append(type != null ? type.getTypeErasure().getQualifiedName() : "?").append(',');
    addName(names, method, key.append(')').toString(), in, out);
  }

  /**
   * Adds the element under the name once, unless the input options drop it.
   */
  private static void addName(Set<String> names, JavaElement element, String name, InputImpl in, OutputImpl out)
  {
    if (element == null || name == null || name.length() == 0)
      return;
    if (element.getElementKind() != 8 && in.name != null)
      return;
    if ((in.squash & 0x10) != 0 && element.isDeprecated())
      return;
    if ((in.squash & 0x20) != 0 && element.isHidden())
      return;
    if (in.filter != null && !in.filter.accept(element))
      return;
    if (names.add(element.getElementKind() + name))
      out.all.add(element);
  }

  /**
   * Returns the context of the lookups from the scope: the current context
   * when the scope is its cookie, else a new one.
   */
  private CompilerContext getContext(Sym scope)
  {
    CompilerContext context = getCompilerContext();
    if (context != null && context.symCookie == scope)
      return context;
    context = newContext(scope);
    // errors are reported by compilations only
    if (skipCompilations())
      context.suppressErrors = true;
    return context;
  }
}
