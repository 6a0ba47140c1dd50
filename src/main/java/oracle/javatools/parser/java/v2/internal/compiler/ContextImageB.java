/*
 * Resolves method calls for the Java compiler context. It collects candidate methods by name from
 * a type and its hierarchy, or from static imports, and filters them by visibility, arity and
 * explicit type-argument count. It then tests which candidates apply in three passes of increasing
 * leniency and narrows the result to the most specific method. For generic methods it infers type
 * arguments from the argument types and, where available, from the target type of the call.
 * Scratch lists come from allocArrayList and are returned through freeArrayList in finally blocks,
 * and checkException separately decides whether a thrown type is declared or caught by an
 * enclosing scope.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.LambdaParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InvokeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodReferenceExpr;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Adds method lookup, overload resolution and type-argument inference on top of ContextImageA. The
 * inherited flag_instance controls whether instance methods pass the potentially-applicable
 * filter, and the static-import lookups clear it.
 */
abstract class ContextImageB
  extends ContextImageA
{
  
  /**
   * Passes run in order by processMethodsImpl. In findApplicable, only pass 1 rejects methods
   * whose type-parameter count differs from the explicit type arguments, boxing is allowed only
   * from pass 2 on, and a varargs method may differ from the argument count only in pass 3.
   */
  private static final int PASS_1 = 1;
  private static final int PASS_2 = 2;
  private static final int PASS_3 = 3;
  
  /* package */ ContextImageB(CompilerDriver compiler, Sym cookie) {
    super(compiler, cookie);
  }
  
  /**
   * Answers whether any method with the given name is visible on targetType; a null target gives
   * false. A method declared on targetType itself counts at once, without a visibility check.
   * Otherwise each type in getHierarchy is scanned, and the first method accepted by
   * processVisible ends the search. Constructors are not handled: the name <init> leads to panic.
   */
  protected final boolean findVisibleMethod(JavaType targetType, 
                                            String name) {
    
    if (targetType == null) {
      return false;
    }
    
    if ("<init>".equals(name)) panic(symCookie);
    
    // Look for methods in first class
    Collection<JavaMethod> declaredMethods = targetType.getDeclaredMethods(name);
    if(declaredMethods.size()>0) {
      return true;
    }
    
    //Check whether the target is a concrete class
    boolean targetIsNonAbstractClass = isNonAbstractClass(targetType);    
    
    // All found methods, superclasses superclass interfaces first.
    Iterator<JavaType> hierarchy = targetType.getHierarchy().iterator();
    boolean isJdk8 = compiler.jdkVersion.isJdk8OrAbove();
    while(hierarchy.hasNext()) {
      JavaType type  = hierarchy.next();
      // For a concrete target, an interface in the hierarchy only matters for its non-abstract
      // methods. Before JDK 8 such interfaces are skipped entirely. From JDK 8 on, their abstract
      // methods are skipped, so that only default methods are considered.
      boolean lookingForNonAbstractMethods = type.isInterface() && targetIsNonAbstractClass;     
      if (!isJdk8 && lookingForNonAbstractMethods) 
      continue;
      
      Iterator<JavaMethod> things = type.getDeclaredMethods(name).iterator();
      while (things.hasNext()) {
        JavaMethod thing  = things.next();
        if (isJdk8 && lookingForNonAbstractMethods && thing.isAbstract()) 
            continue;
        if (processVisible(thing)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Picks one method or constructor from the argument types alone, without running the
   * applicability passes. For <init> it gathers every declared constructor; otherwise it gathers
   * the declared methods plus the visible methods of the hierarchy. findMostSpecificMethod then
   * prunes the list with boxing off, and chooseMostSpecificMethod breaks any remaining tie.
   * Returns null for a null target, when nothing is found, or when the tie cannot be broken.
   */
  protected final JavaMethod findSingleMethod(JavaType targetType,
                                        String name,
                                        JavaType[] arguments) {
    if (targetType == null) {
      return null;
    }
    
    // visible is a pooled list that the finally block returns with freeArrayList, so the chosen
    // element is read out inside the try before the list is released.
    ArrayList<JavaMethod> visible = allocArrayList();
    try {
      if ("<init>".equals(name)) {
        Collection<JavaMethod> declaredConstructors = targetType.getDeclaredConstructors();
        visible.addAll(declaredConstructors);
      } else {
        // Methods declared on targetType are kept whatever their visibility; only inherited
        // methods must pass processVisible.
        Collection<JavaMethod> declaredMethods = targetType.getDeclaredMethods(name);
        visible.addAll(declaredMethods);
        boolean targetIsNonAbstractClass = isNonAbstractClass(targetType);
        
        Iterator<JavaType> hierarchy = targetType.getHierarchy().iterator();
        while (hierarchy.hasNext()) {
          JavaType type  = hierarchy.next();
          boolean lookingForNonAbstractMethods = type.isInterface() && targetIsNonAbstractClass;
          boolean isJdk8 = compiler.jdkVersion.isJdk8OrAbove();
          if (!isJdk8 && lookingForNonAbstractMethods)
              continue;
          Iterator<JavaMethod> things = type.getDeclaredMethods(name).iterator();
          while (things.hasNext()) {
            JavaMethod thing  = things.next();
            if (isJdk8 && lookingForNonAbstractMethods && thing.isAbstract())
                continue;
            if (processVisible(thing)) {
              visible.add(thing);
            }
          }
        }
      }
      
      if (visible.isEmpty()) {
        return null;
      } else {
        // findApplicable is never called here, so the argument types reach only the comparisons
        // made inside findMostSpecificMethod.
        findMostSpecificMethod(visible, arguments, false);
        if (visible.isEmpty()) {
          return null;
        } else if (visible.size() == 1) {
          return (JavaMethod)visible.get(0);
        } else {
          return chooseMostSpecificMethod(visible);
        }
      }
    } finally {
      freeArrayList(visible);
    }
  }
  
  
  //processMethods can do inference on methodCalls.
  protected final JavaMethod findMethod(InvokeExpr invokeExpression,
                                        JavaType targetType,
                                        String name, 
                                        JavaType[] typeArguments,
                                        JavaHasType[] arguments,
                                        JavaType[] argumentTypes,
                                        JavaHasType primary) {
    // Candidates are gathered by name, arity and explicit type-argument count. processMethods then
    // chooses among them and, for a generic winner, applies or infers type arguments using the
    // context of invokeExpression. The pooled list is freed only after processMethods has taken
    // its result out.
    ArrayList<JavaMethod> potential = allocArrayList();
    try {
      findPotentiallyApplicable(targetType, name, typeArguments, argumentTypes, potential, primary);
      return processMethods(invokeExpression, potential, typeArguments, arguments, argumentTypes, false);
    } finally {
      freeArrayList(potential);
    }
  }
  
  /**
   * Returns every potentially applicable method with that name, with no arity filter, because null
   * argument types make argCount -1. The list is a fresh ArrayList rather than a pooled one, since
   * it is handed to the caller. A generic method whose type-parameter count equals the number of
   * explicit type arguments is replaced in place by a parameterized wrapper. For example, with
   * typeArguments {String}, <T> m() becomes its String instantiation, while <K,V> m() stays as it
   * is.
   */
  protected final List<JavaMethod> findMethods(JavaType targetType,
                                               String name, 
                                               JavaType[] typeArguments,
                                               JavaHasType primary) {
    ArrayList<JavaMethod> potential = new ArrayList<JavaMethod>();
    findPotentiallyApplicable(targetType, name, typeArguments, null, potential, primary);
    for(int x = 0; x < potential.size(); x++) {
      JavaMethod method = potential.get(x);
      if (method.hasTypeParameters() && typeArguments != null && typeArguments.length == method.getTypeParameters().size()) {
        //Need to create a parameterized wrapper so as not to lose information when resolving the symbol.
        potential.set(x, createParameterizedMethod(compiler.provider, method, typeArguments));
      }
    }
    return potential;
  }
  
  //Resolves statically imported methods
  protected final JavaMethod findImportedMethod(InvokeExpr invokeExpression,
                                          String name, 
                                          JavaHasType[] arguments, 
                                          JavaType[] argumentTypes) {
    // Clearing flag_instance makes findPotentiallyApplicableMethods accept only static methods,
    // which is all a static import can supply. The flag stays false after this method returns.
    flag_instance = false;
    ArrayList<JavaMethod> potential = allocArrayList();
    try {
      // tArguments is null, so collection does no type-argument filtering; processMethods then
      // replaces the null with an empty array.
      processImportedMethods(name, null, argumentTypes, potential);
      return processMethods(invokeExpression, potential, null, arguments, argumentTypes, false);
    } finally {
      freeArrayList(potential);
    }
  }
  
  /**
   * Same lookup as findImportedMethod, but with no arity filter and no overload resolution. The
   * list is freshly allocated because it is returned to the caller.
   */
  protected final List<JavaMethod> findImportedMethods(String name) {
    flag_instance = false;
    ArrayList<JavaMethod> potential = new ArrayList<JavaMethod>();
    processImportedMethods(name, null, null, potential);
    return potential;
  }
  
  /**
   * Decides, by the symKind of scope, whether a thrown type is accounted for. true means the
   * search ends here: the type was declared or caught, or error 49 has just been reported. false
   * means this scope neither handled the type nor reported it; that is what kinds 18 and 2 give
   * when not caught, and what every other kind except 5, 6 and 19 gives.
   */
  protected final boolean checkException(Sym scope, 
                                   JavaType thrown) {
    
    int scopeType = scope.symKind;
    switch (scopeType) {
    case 5 :
      error((short)49, thrown);
      return true;

    case 6:
    case 19:
      // Kinds 6 and 19 are handled as methods. The thrown type passes if it is a subtype of a
      // declared exception, or if PrivilegedActionException appears among the declared exceptions
      // at all. Otherwise error 49 is reported, and true is returned in both cases.
      SourceMethod methodSym = (SourceMethod)scope;

      for (JavaType declared : methodSym.getExceptions()) {
        if ("java.security.PrivilegedActionException".equals(declared.getRawName())) {
          return true; // PrivilegedActionException can always be thrown
        }
        if (thrown.isSubtypeOf(declared)) {
          return true;
        }
      }
      error((short)49, thrown);
      return true;
    case 18:
    {
        // Kind 18 is checked only on JDK 7 and above. When its parent has kind 30 and its
        // grandparent kind 60, the grandparent is cast to SourceTryStatement and its caught types
        // decide. Before JDK 7 this case never claims the exception.
        if(compiler.jdkVersion.isJdk7OrAbove())
        {
            Sym parent = scope.getParentSym();
            if (parent != null && parent.symKind == 30) {
                Sym grandParent = parent.getParentSym();
                //Need to make sure that this type was generated by users and thrown by some code in the try block.                
                if (grandParent != null && grandParent.symKind == 60) {  
                    if(tryCatchesException((SourceTryStatement)grandParent,thrown))
                    {
                      return true;
                    }
                }
            }
        }
        return false;
    }
    case 2:
    {
        // Kind 2 runs the same try-statement check through a parent of kind 45, with no JDK
        // version gate.
        Sym parent = scope.getParentSym();
        if (parent != null && parent.symKind == 45) {
            Sym grandparent = parent.getParentSym();
            //Need to make sure that this type was generated by users and thrown by 
            //some code in the try block.
            if (grandparent != null && grandparent.symKind == 60) {
                if(tryCatchesException((SourceTryStatement)grandparent,thrown))
                {
                    return true;
                }
            }
        }
        return false;
    }
    default: 
    {
        return false;
    }
    }
  }

    /* 
     * Tests whether the exception is caught by the try statement
     */
    private boolean tryCatchesException(SourceTryStatement tryStmt,
                                        JavaType thrown)
    {
        // Matches if thrown is a subtype of any caught type. A caught PrivilegedActionException
        // accepts any thrown type, mirroring the loop over declared exceptions in checkException.
        // An empty catch list gives false.
        List<JavaType> caughtExceptions = tryStmt.getCaughtExceptions();
        for (JavaType caughtException : caughtExceptions) {
            if (thrown.isSubtypeOf(caughtException)) {
                return true;
            }
            if ("java.security.PrivilegedActionException".equals(caughtException.getRawName())) {
                return true; // PrivilegedActionException can always be thrown
            }
        }
        return false;
    }
    
  /**
   * Keeps only the file's imports that are static and not marked invalid, in the file's own order.
   * The cast requires every SourceImport of a FileSym to be an ImportSym.
   */
  protected final List<ImportSym> getValidStaticImports(FileSym sourceFile) {
    Collection<SourceImport> importSyms = sourceFile.getSourceImports();
    List<ImportSym> staticImportList = new ArrayList<ImportSym>();
    Iterator<SourceImport> iterator = importSyms.iterator();
    while(iterator.hasNext())
    {
      ImportSym importSym = (ImportSym) iterator.next();
      if(importSym.isStatic() && !importSym.isInvalid())
        staticImportList.add(importSym);
    }
    return staticImportList;
  }
  
  
  /**
   * Chooses one method from potential with processMethodsImpl, then handles generics. A
   * non-generic method is returned as is, and explicit type arguments are applied directly. With
   * none given, type arguments are inferred from the arguments and from a target type taken from
   * the call's context, when the enclosing symbol provides one. A generic method for which nothing
   * can be inferred is returned unparameterized.
   */
  public final JavaMethod processMethods(InvokeExpr invokeExpression, 
                                         ArrayList<JavaMethod> potential, 
                                         JavaType[] typeArguments, 
                                         JavaHasType[] arguments, 
                                         JavaType[] argumentTypes,
                                         boolean prohibitBoxing) {
    if (typeArguments == null)
    {
        // Using an empty array lets typeArguments.length tell explicit type arguments from absent
        // ones further down.
        typeArguments = JavaType.EMPTY_ARRAY;
    }
    JavaMethod method=processMethodsImpl(potential, typeArguments, arguments, argumentTypes, prohibitBoxing, false);
    if(method==null) return null;
    if(!method.hasTypeParameters()) return method;
    JavaType targetType=null;
    if (typeArguments.length == 0)
    {
        if(invokeExpression!=null)
        {
            // Climbs past enclosing symbols of kind 77 while keeping rhsExpr one level below
            // parentSym. For example, if the call is nested in two kind-77 symbols under an
            // assignment, rhsExpr ends on the outer kind-77 symbol, which is then compared with
            // the assignment's second operand.
            Sym rhsExpr=invokeExpression;
            Sym parentSym=invokeExpression.getParentSym();
            while(parentSym!=null && parentSym.getSymbolKind()==77)
            {
                parentSym=parentSym.getParentSym();
                rhsExpr=rhsExpr.getParentSym();
            }
            if(parentSym!=null) 
            {
                int kind=parentSym.getSymbolKind();
                boolean getTargetType=false;
                switch(kind)
                {
                    // An assignment (kind 64) gives a target type only when the call lies in its
                    // right-hand operand; a call in the left-hand operand gets none.
                    case 64:
                                                 SourceAssignmentExpression assignment=(SourceAssignmentExpression)parentSym;
                                                 getTargetType=rhsExpr==assignment.getSecondOperand();
                                                 break;
                    // These parent kinds always ask CommonUtilities.getTargetType for a target.
                    // Any other kind leaves targetType null, so inference relies on the arguments
                    // alone.
                    case 7:
                    case 10:
                                                     getTargetType=true;
                                                     break;
                            
                    case 17:
                    case 49:
                    case 55:
                    case 56:
                    case 61:
                                                             getTargetType=true;
                                                             break;
                    default:break;
                }
                if(getTargetType)
                {
                    // When several target types come back, only the first is used.
                    Collection<JavaType> targetTypes = CommonUtilities.getTargetType(invokeExpression, null);
                    if (!targetTypes.isEmpty()) {
                        targetType = targetTypes.iterator().next();
                    }
                }
            }
        }
        // An empty result means no type parameter received a constraint, so the generic method is
        // returned without parameterization.
        typeArguments=inferTypeArguments(method, arguments, argumentTypes,targetType);
        if(typeArguments.length==0) return method;
    }
    // A method that already carries actual type arguments cannot be parameterized a second time;
    // reaching this point with one is treated as an internal error.
    if(method.hasActualTypeArguments()) panic("But it already has actual type arguments.");
    return createParameterizedMethod(compiler.provider, method, typeArguments);
  }
  
  /**
   * Runs the passes in order and stops at the first one that yields any method, so a candidate
   * that needs boxing or varargs is chosen only when no stricter match exists. A single survivor
   * is returned directly. Several survivors go to findMostSpecificMethod and then to
   * chooseMostSpecificMethod. An unresolved tie reports error 41 and returns null.
   */
  public final JavaMethod processMethodsImpl(ArrayList<JavaMethod> potential, JavaType[] tArguments, JavaHasType[] arguments, JavaType[] argumentTypes, boolean prohibitBoxing, 
                                             boolean resolvingMethodReference) {
    if (tArguments == null) tArguments = JavaType.EMPTY_ARRAY;
    
    if (potential.isEmpty()) {
      return null;
    }
    
    ArrayList<JavaMethod> applicable = allocArrayList();
    try {
      int pass = -1;
      
      if (applicable.isEmpty()) {
        pass = PASS_1;
        // findApplicable may remove entries from potential: a type-argument count mismatch in pass
        // 1, or an unresolved parameter type in any pass. Later passes therefore see a shorter
        // list, and the caller's list is changed as well.
        findApplicable(pass, tArguments, arguments, argumentTypes, potential, applicable, prohibitBoxing, resolvingMethodReference);
      }
      
      if (applicable.isEmpty()) {
        pass = PASS_2;
        findApplicable(pass, tArguments, arguments, argumentTypes, potential, applicable, prohibitBoxing, resolvingMethodReference);
      }
      
      if (applicable.isEmpty()) {
        pass = PASS_3;
        findApplicable(pass, tArguments, arguments, argumentTypes, potential, applicable,  prohibitBoxing, resolvingMethodReference);
      }
      
      if (applicable.isEmpty()) {
        return null;
      } else if (applicable.size() == 1) {
        return (JavaMethod)applicable.get(0);
      } else {
        // The boolean is true exactly when the survivors came from pass 2 or 3, the passes in
        // which boxing may have been allowed.
        findMostSpecificMethod(applicable, argumentTypes, ((pass == 2) || (pass == 3)));
        if (applicable.isEmpty()) {
          return null;
        } else if (applicable.size() == 1) {
          return (JavaMethod)applicable.get(0);
        } else {
          JavaMethod result = chooseMostSpecificMethod(applicable);
          if (result != null) {
            return result;
          } else {
            error((short)41);
            return null;
          }
        }
      }
    } finally {
      freeArrayList(applicable);
    }
  }
  

  /**
   * Collects candidates into output from targetType first, then from each type of its hierarchy in
   * the order getHierarchy gives. The rejected list is shared by all these calls, so the
   * default-method override check sees every method examined so far in this search.
   */
  private void findPotentiallyApplicable(JavaType targetType, String targetName, JavaType[] typeArguments, JavaType arguments[], ArrayList<JavaMethod> output, JavaHasType primary) {
    if (targetType == null) {
      return;
    }
    boolean isJdk8 = compiler.jdkVersion.isJdk8OrAbove();
    boolean targetIsNonAbstractClass = isNonAbstractClass(targetType);
    List<JavaMethod> rejected = new ArrayList<JavaMethod>();
      
    // Look for methods in first class
    boolean lookForNonAbstractMethods = targetType.isInterface() && targetIsNonAbstractClass;
    // targetType is searched with lookForNonAbstractMethods false, so its own abstract methods
    // stay candidates even when it is a concrete class.
    findPotentiallyApplicableImpl(targetType, targetName, typeArguments, arguments, output, primary, false, rejected);

    // Constructors are not inherited in Java, so for <init> the hierarchy walk is skipped.
    if("<init>".equals(targetName)) return;
    
    Iterator<JavaType> hierarchy = targetType.getHierarchy().iterator();
    
    // All found methods, superclasses superclass interfaces first.
    
    while(hierarchy.hasNext()) {
      JavaType type  = hierarchy.next();
      lookForNonAbstractMethods = type.isInterface() && targetIsNonAbstractClass;
      // Same interface rule as in findVisibleMethod: for a concrete target, interfaces are skipped
      // before JDK 8 and contribute only non-abstract methods from JDK 8 on.
      if (!isJdk8 && lookForNonAbstractMethods) continue;

      findPotentiallyApplicableImpl(type, targetName, typeArguments, arguments, output, primary, isJdk8 && lookForNonAbstractMethods, rejected);
    }
  }
  
  /**
   * True only for a type that is not an interface, not abstract, not an enum, and whose element
   * kind is neither 10 nor 11. Because enums give false, an enum target keeps abstract interface
   * methods among its candidates.
   */
  private boolean isNonAbstractClass(JavaType type) {
    if (!(type.isInterface() || type.isAbstract() || type.isEnum())) {
      switch (type.getElementKind()) {
      case 10:
      case 11:
        return false;
      default:
        return true;
      }
    }
    return false;
  }
  
  private void findPotentiallyApplicableImpl(JavaType targetType, String targetName, JavaType[] tArguments, JavaType[] argumentTypes, ArrayList<JavaMethod> output, JavaHasType primary, boolean lookForNonAbstractMethods, List<JavaMethod> rejected) {
    // An argCount of -1 turns off the arity filter; callers that pass null argument types get
    // this. A null rejected list, as passed from processImportedMethods, is replaced by a local
    // one.
    int argCount = argumentTypes == null ? -1 : argumentTypes.length;
    boolean findConstructors = "<init>".equals(targetName);
    Iterator<JavaMethod> methods;
    if (findConstructors) {
      methods = targetType.getDeclaredConstructors().iterator();
    } else {
      methods = targetType.getDeclaredMethods(targetName).iterator();
    }    
    if(rejected == null)
        rejected = new ArrayList<JavaMethod>();
    findPotentiallyApplicableMethods(methods, tArguments, argCount, output, primary, lookForNonAbstractMethods, rejected, findConstructors);
  }

  /**
   * Appends to output each method that passes, in this order: the non-abstract filter, hiding of
   * interface statics by same-named statics already collected, the arity test, the explicit
   * type-argument count, the static-or-instance and processVisible checks, allowAccess against
   * primary, and on JDK 8 and above the default-method override check.
   */
  public void findPotentiallyApplicableMethods(Iterator<JavaMethod> methods, JavaType[] tArguments, int argCount, ArrayList<JavaMethod> output, JavaHasType primary, boolean lookForNonAbstractMethods, List<JavaMethod> rejected, boolean findConstructors) {
    // Only methods already in output before this call count for static hiding; methods added by
    // this same call are not compared.
    int derivedMethodCount = output.size();
    l1:
    while(methods.hasNext()) {
      JavaMethod method = methods.next();
      // Every examined method is recorded before any filter runs, so the later override check also
      // sees methods that were themselves filtered out.
      rejected.add(method);        
      if (lookForNonAbstractMethods && method.isAbstract())continue;
        // A static interface method is dropped when a static method with the same name is already
        // collected. The comparison uses the name only, not the parameters.
        if (( derivedMethodCount > 0 ) && (method.isStatic())) {
            JavaClass owningClass = method.getOwningClass();
            boolean owningClassIsInterface = owningClass != null && owningClass.isInterface();
          String methodName = method.getName();          
          if (owningClassIsInterface && methodName != null) {
              for (int x = 0; x < derivedMethodCount; x++) {
                JavaMethod outputMethod  = output.get(x);
                if(outputMethod.isStatic()) {                  
                    String outputMethodName = outputMethod.getName();
                    if (methodName.equals(outputMethodName)) continue l1;
                }
              }
          }
        }        
        // Arity example: a varargs m(String, int...) has 2 parameters, so its fixed arity is 1.
        // Calls with 1, 2 or more arguments pass, while a call with 0 arguments is rejected. A
        // method without varargs needs exactly argCount parameters.
        if(argCount >= 0) {
          boolean isVarargs = method.isVarargs();
          int parameterCount = method.getParameters().size();
          if (!isVarargs) {
            if (parameterCount != argCount) continue;
          } else {
            int arity = parameterCount - 1;
            if (argCount < arity) continue;
          }
        }
        //If no type arguments are provided an inference engine will be required later.
        if(tArguments != null) {
          int typeParameterCount = method.getTypeParameters().size();
          int typeArgCount = tArguments.length;          
          // With an explicit <String>, a method <K,V> m() is skipped, and so is a non-generic m(),
          // since 0 differs from 1. An empty array skips nothing.
          if(typeArgCount>0 && typeParameterCount != typeArgCount) continue;
        }
        // Check that it is accessible.
        if ((findConstructors || flag_instance || method.isStatic()) && processVisible(method)) {
          // Instance methods get this far only while flag_instance is set. allowAccess then checks
          // the method against primary, which is null for static imports.
          if(allowAccess(method, primary)) {
            // Did we encounter overrides for this method?
            JavaClass owner = method.getOwningClass();
            // From JDK 8, a non-abstract interface method is discarded when a method examined
            // earlier is owned by a different type that is a subtype of this method's owner and
            // has a subsignature of it, meaning the default is overridden lower in the hierarchy.
            // Only overriders examined before this method are detected.
            if (compiler.jdkVersion.isJdk8OrAbove() && owner != null && owner.isInterface() && !method.isAbstract()) {
              for (JavaMethod reject : rejected) {
                if (reject == method)
                    continue;
                JavaClass rejectOwner = reject.getOwningClass();
                if ((rejectOwner != null) && !rejectOwner.equals(owner) && rejectOwner.isSubtypeOf(owner)
                        && Conversions.hasSubsignatureOf(reject, method)) {
                  continue l1;
                }
              }
            }
            output.add(method);
          }
        }
      }
  }
  
  
  /**
   * Gathers statically imported methods called name in two rounds. The first round uses single
   * static imports whose last name segment equals name; the second uses on-demand imports, each
   * distinct import name once. The signatures set is shared by both rounds, so a signature found
   * first wins and later imports with the same signature add nothing.
   */
  private void processImportedMethods(String name, JavaType[] tArguments, JavaType[] arguments, ArrayList<JavaMethod> output) {
    FileSym sourceFile = symCookie.symFile;
    if (sourceFile == null) {
      return;
    }
    List<ImportSym> importSyms = getValidStaticImports(sourceFile);
    if(importSyms.size()==0)
        return;

    HashSet<String> signatures = new HashSet<String>();    
    ArrayList<JavaMethod> tmp = allocArrayList();
    try {
      //Single static imports are processed first; their signatures
      //shadow those of on-demand static imports.
      Iterator<ImportSym> iterator = importSyms.iterator();
      while (iterator.hasNext()) {
        ImportSym importSym =  iterator.next();
        if(importSym.isNarrow()) {
          String fqname = importSym.getName();
          // For example, java.lang.Math.max gives importedName max; a name with no dot is compared
          // whole.
          int lastDot = fqname.lastIndexOf('.');
          String importedName;
          if (lastDot == -1) {
            importedName = fqname;
          } else {
            importedName = fqname.substring(lastDot+1);
          } 
          if(importedName.equals(name)) {
            processImportedMethods(importSym, name, tArguments, arguments, signatures, tmp, output);
          }
        }
      }
      // An on-demand import of the same name that appears twice is processed only once.
      HashSet<String> importKeys = new HashSet<String>();
      iterator = importSyms.iterator();
      while (iterator.hasNext()) {
        ImportSym importSym =  iterator.next();
        if(!importSym.isNarrow()) {
          String importName = importSym.getName();
          if(importKeys.contains(importName)) {
            continue;
          } else {
            importKeys.add(importName);
          }          
          processImportedMethods(importSym, name, tArguments, arguments, signatures, tmp, output);
        }
      }
    } finally {
      freeArrayList(tmp);
    }
  }
  
  /**
   * Resolves the import and returns early if it has no qualifying type. It then collects methods
   * called name from the qualifying type and each of its superclasses, but not from its
   * interfaces, into tmp, which is cleared first. Each method with an unseen signature is added to
   * output, marks the import as used, and is added to the import object's importList when that
   * list exists and lacks it.
   */
  private void processImportedMethods(ImportSym importSym, String name, JavaType[] tArguments, JavaType[] arguments, HashSet<String> signatures, ArrayList<JavaMethod> tmp, ArrayList<JavaMethod> output) {
    importSym.resolve();
    JavaType qualifying = importSym.getQualifyingType();      
    if (qualifying == null) return;
    tmp.clear();
    for(; qualifying != null; qualifying = qualifying.getSuperclass()) {        
      // primary is null and lookForNonAbstractMethods is false. Both callers of the outer lookup
      // clear flag_instance, so only static methods qualify.
      findPotentiallyApplicableImpl(qualifying, name, tArguments, arguments, tmp, null, false, null);
    }
    if(tmp.isEmpty()) return;
    
    Iterator<JavaMethod> iterator = tmp.iterator();    
    while(iterator.hasNext()) {
      JavaMethod method = iterator.next();
      String signature  = method.getSignature();
      if(signatures.contains(signature)) {
        continue;
      }
      signatures.add(signature);
      output.add(method);
      importSym.setUsed();
      //if we have an import obj add the java methods to the list of imported items on that object
      List<JavaHasType> importList = importSym.getImportObj().importList;
      if(importList!=null && !importList.contains(method))
          importList.add(method);
    }
  }
  
  /**
   * Appends to output each method in input that accepts every argument in this pass. Methods that
   * fail stay in input, unless they are removed for a type-argument count mismatch in pass 1 or
   * for an unresolved parameter type. Each argument with a known type is tested against its
   * parameter with applyMethodConversion; arguments whose type is null are not checked.
   */
  private void findApplicable(int pass, JavaType[] typeArguments, JavaHasType[] arguments, JavaType[] argumentTypes, ArrayList<JavaMethod> input, ArrayList<JavaMethod> output, boolean prohibitBoxing, boolean resolvingMethodReference) {
    int typeArgCount=typeArguments.length;
    int argCount=arguments.length;
    
    Iterator<JavaMethod> iterator = input.iterator();
    l1:
    while(iterator.hasNext()) {
      JavaMethod method = iterator.next();
      if(typeArgCount>0 && pass==1)
      {
          Collection<JavaTypeVariable> typeParameterCollection = method.getTypeParameters();
          if (typeParameterCollection.size() != typeArgCount) {
              iterator.remove();
              continue; 
          }
      }
      
      Collection<JavaVariable> parameterCollection = method.getParameters();
      int parameterCount = parameterCollection.size();
      boolean isVararg = method.isVarargs();
      // For example, m(String...) called with 3 arguments is skipped in passes 1 and 2 and
      // considered only in pass 3. A method without varargs whose parameter count differs is never
      // applicable.
      if ((argCount != parameterCount) && (pass < PASS_3 || !isVararg)) {
        continue;
      }
      
      Iterator<JavaVariable> parameters = parameterCollection.iterator();
      JavaVariable parameter = null;
      // When there are more arguments than parameters (varargs in pass 3), the parameter iterator
      // runs out and parameter stays on the last one. Every extra argument is then checked against
      // the varargs component type.
      for (int i = 0; i < argCount; i++) {
        if(parameters.hasNext()) {
          parameter = parameters.next();
        }  
        JavaHasType argumentA = arguments[i];
        JavaType argumentType = argumentTypes[i];
        if (argumentType != null) {
          JavaType parameterType = parameter.getResolvedType();
          
          // In pass 3 a varargs parameter is matched by its component type, so String... is
          // compared as String.
          if (pass == PASS_3 && parameterType != null && parameter.isVarargs()) {
            if (parameterType.isArray()) {
              parameterType = parameterType.getComponentType();
            } else {
              Exception e = new IllegalStateException("Varargs parameter not an array type");
              e.printStackTrace();
            }
          }
          // Wrapper expressions are unwrapped so that a lambda or method reference inside them is
          // still recognized.
          while(argumentA instanceof SourceWrapperExpression)
              argumentA=((SourceWrapperExpression)argumentA).getFirstOperand();
          if( compiler.jdkVersion.isJdk8OrAbove() && ( argumentA instanceof LambdaExpr || argumentA instanceof MethodReferenceExpr )) {
              // In pass 1, a method reference whose own resolution needed boxing disqualifies this
              // candidate, leaving it to a later pass.
              if(pass==PASS_1 && argumentA instanceof MethodReferenceExpr && ((MethodReferenceExpr)argumentA).resolutionRequiredBoxing())
                  continue l1;
              if(argumentA instanceof LambdaExpr) {
                // A lambda argument needs a parameter of functional-interface type whose method
                // takes as many parameters as the lambda declares; for example, (a, b) -> ...
                // rules out a Runnable parameter. For an explicitly typed lambda, the type
                // compared below becomes the functional method's resolved return type.
                JavaMethod functionalInterfaceMethod = CommonUtilities.getFunctionalInterfaceMethod(parameterType);
                if(functionalInterfaceMethod == null) {
                  continue l1;
                } else {
                    int lambdaParamCount = ((LambdaExpr)argumentA).getFormalParameterTypes().length;
                    if (lambdaParamCount != functionalInterfaceMethod.getParameters().size())
                        continue l1;
                }
                // an implicitly typed lambda is not pertinent to applicability (JLS 15.12.2.2)
                if (((LambdaExpr)argumentA).hasInferredFormalParameters())
                    continue;
                parameterType = functionalInterfaceMethod.getResolvedType();
              }
          }
          // A parameter whose type cannot be resolved removes the method from input for good, not
          // only for this pass.
          if (parameterType == null) {
            iterator.remove();
            continue l1;
          }
          
          // Boxing is allowed only from pass 2 on, only for JDK 5 and above, and never when the
          // caller prohibits it.
          boolean allowBoxing = (!prohibitBoxing) && 2 <= pass && compiler.jdkVersion.isJdk5OrAbove();
          boolean isLambdaParam = (argumentA instanceof Expr && ((Expr)argumentA).getResolvedObject() instanceof LambdaParameterSym);
          // When resolving a method reference, or when the argument is a lambda parameter, and the
          // argument type has element kind 10 or 11, the conversion is tested the other way round,
          // from the parameter type to the argument type.
          if((resolvingMethodReference || isLambdaParam) && (argumentType.getElementKind() == 10 ||
              argumentType.getElementKind() == 11)) {
            if (!applyMethodConversion(parameterType, argumentType, allowBoxing,compiler.provider, compiler.jdkVersion)) {
                continue l1;
              }
          } else {
            // A method-call argument may first be retyped by resolveMethodCallUsingTargetType,
            // with this parameter as its target, before the conversion test.
            if(argumentA instanceof SourceMethodCallExpression)
                argumentType = resolveMethodCallUsingTargetType((SourceMethodCallExpression)argumentA,parameterType,argumentType);
          if (!applyMethodConversion(argumentType, parameterType, allowBoxing, compiler.provider, compiler.jdkVersion)) {
            continue l1;
          }
        }
      }
      }
      // Reached only when every argument was accepted or left unchecked.
      output.add(method);
    }
    
  }
  
  /**
   * Removes every candidate that loses to another candidate still in play. A favorite beats a
   * contender in four cases: it has a subsignature of the contender while their owning classes
   * differ; isMoreSpecific holds one way only; it belongs to a class while the contender belongs
   * to an interface and neither is abstract; or it is varargs while the contender's last parameter
   * is an array, or the contender's only parameter has element kind 10. Losers are skipped from
   * then on and removed together at the end.
   */
  public void findMostSpecificMethod(ArrayList<JavaMethod> methods, JavaType[] argumentTypes, boolean allowBoxing) {
    HashSet<JavaMethod> losers = new HashSet<JavaMethod>();
    Iterator<JavaMethod> favorites = methods.iterator();
    while (favorites.hasNext()) {
      JavaMethod favorite = favorites.next();
      if (losers.contains(favorite))
        continue;
      JavaClass favoriteClass = favorite.getOwningClass();
      Iterator<JavaMethod> contenders = methods.iterator();
      while (contenders.hasNext()) {
          JavaMethod contender =  contenders.next();
          if (losers.contains(contender))
              continue;
          if(favorite.equals(contender))
            continue;
          JavaClass contenderClass = contender.getOwningClass();
          boolean favored = false;
          if (favoriteClass != null && !favoriteClass.equals(contenderClass) && favorite.hasSubsignatureOf(contender)) {
              favored = true;
          } else if (isMoreSpecific(favorite, contender, argumentTypes, allowBoxing, compiler.provider, compiler.jdkVersion)
                  && !isMoreSpecific(contender,favorite, argumentTypes, allowBoxing, compiler.provider, compiler.jdkVersion)) {
              favored = true;
          }
          else if(favoriteClass != null && contenderClass != null && !favoriteClass.isInterface() && contenderClass.isInterface() && !favorite.isAbstract() && !contender.isAbstract()) {
              favored = true;
          } else if (favorite.isVarargs() && !contender.isVarargs()) {
              JavaType[] contenderParamTypes = contender.getParameterTypes();
              int len = contenderParamTypes.length;
             
              if(len>0) {
                  JavaType paramType = contenderParamTypes[contenderParamTypes.length-1];
                  if(paramType != null && (paramType.isArray() || (len==1 && paramType.getElementKind()==10))) {
                          favored = true;
                  }
              }
          }
          if (favored) {
                losers.add(contender);
              }
          }
      }
    methods.removeAll(losers);
  }
  
  /**
   * Breaks a tie. If exactly one method lacks modifier bit 0x400, that method is chosen; if a
   * second one lacking the bit turns up, null is returned at once. If every method has the bit
   * set, the first is returned when all share the same descriptor, and null otherwise.
   */
  private JavaMethod chooseMostSpecificMethod(ArrayList<JavaMethod> methods) {
    Iterator<JavaMethod> iterator = methods.iterator();
    JavaMethod output = null;
    String masterDescriptor = null;
    boolean sameDescriptors = true;
  
    while (iterator.hasNext()) {
      JavaMethod javaMethod = iterator.next();
      if ((javaMethod.getModifiers() & 0x400) == 0) {
        if(output != null) return null;
        output = javaMethod;
      }
      if(sameDescriptors) {
          String descriptor = javaMethod.getDescriptor();
          if(masterDescriptor == null) {
              masterDescriptor = descriptor;
          } else {
              sameDescriptors = masterDescriptor.equals(descriptor);
          }
      }
    }
    if (output != null) {
      return output;
    } else if (sameDescriptors) {
      // Any one will do
      return ((JavaMethod)methods.get(0));
    } else {
      return null;
    }
  }
    
  /**
   * Returns one inferred type per type parameter of method, or an empty array when no parameter
   * received a constraint. Null inputs become empty arrays. Once any constraint exists,
   * fillInMissingConstraints fills the gaps. For example, with two type parameters where only the
   * first was constrained to String, the result is String followed by the second type variable
   * itself.
   */
  JavaType[] inferTypeArguments(JavaMethod method, JavaHasType[] arguments, JavaType[] argumentTypes,JavaType targetType) {
    if(argumentTypes==null) argumentTypes=new JavaType[0];
    if(arguments==null) arguments=new JavaHasType[0];
    Collection<JavaTypeVariable> typeParameters = method.getTypeParameters();
    int tpCount=typeParameters.size();
    // Callers must pass generic methods only; processMethods and resolveMethodCallUsingTargetType
    // both check for type parameters first.
    if(tpCount==0) panic("No parameters");
    JavaTypeVariable[] tpArray=typeParameters.toArray(new JavaTypeVariable[tpCount]);    
    JavaType[] constraints=new JavaType[tpCount];
    for(int x=0;x<tpCount;x++) constraints[x]=null;
    inferTypeArguments(method,tpArray, arguments, argumentTypes, targetType, constraints);
    //If we have a non null constraint then return the array otherwise return
    //an emptyArray indicating no type arguments could be inferred.
    for(int x=0;x<tpCount;x++) {
      if(constraints[x] != null) {
         fillInMissingConstraints(constraints,tpArray,tpCount);
        return constraints;
      }
    }
    return new JavaType[0];
  }
  
  
  /**
   * Fills constraints in place. Each argument is matched against its parameter type, and then the
   * declared return type against targetType. Because the arguments are processed first, the target
   * type can only fill an empty slot, or replace a constraint under the rules in
   * inferFromTargetTypeImpl.
   */
  void inferTypeArguments(JavaMethod method, JavaTypeVariable[] tpArray, JavaHasType[] arguments, JavaType[] argumentTypes,JavaType targetType, JavaType[] constraints) {
    //If we don't have any arguments and we haven't been provided with a target type
    //then we can't infer anything.
    if(argumentTypes.length==0 && targetType==null) return;
    JavaType[] parameters=method.getParameterTypes();
    
    //For varargs methods determine whether the array itself or just its
    //component type is being passed.
    if (method.isVarargs() && parameters.length>0) {
      // Example with m(T...): two arguments exceed one parameter, so T[] is matched as T. A single
      // int[] argument also leads to T, because of the primitive component. A single String[]
      // argument is matched against T[] as a whole. A single non-array argument is matched against
      // T.
      boolean takeComponentType;
      takeComponentType=argumentTypes.length>parameters.length;
      if(argumentTypes.length==parameters.length) {
        JavaType lastArg=argumentTypes[argumentTypes.length-1];
        if(lastArg != null && lastArg.isArray()) {
          JavaType argComponentType = lastArg.getComponentType();
          if(argComponentType != null && argComponentType.isPrimitive()) {
            takeComponentType=true;
          }
        }else {
          takeComponentType = true;
        }
      }
      if(takeComponentType) {
          JavaType lastParameter=parameters[parameters.length-1];
          if(lastParameter != null && lastParameter.isArray()) {
            parameters[parameters.length-1]=lastParameter.getComponentType();
          }
      }
    }
    // Arguments beyond the parameter list are ignored, so for a varargs call only the first
    // variable argument takes part in inference.
    int loopCount = Math.min(parameters.length, argumentTypes.length);
    for(int i = 0; i < loopCount; i++) {
        JavaType parameter=parameters[i];
        JavaType argument=argumentTypes[i];
        // From JDK 8, for a lambda argument the functional method's return type is used as the
        // parameter when one is found. The lambda's own resolved type replaces the argument type
        // when it is known and not void.
        if (compiler.jdkVersion.isJdk8OrAbove() && arguments[i] instanceof LambdaExpr)
            {
            JavaMethod functionalInterfaceMethod=CommonUtilities.getFunctionalInterfaceMethod(parameter);
            if (functionalInterfaceMethod != null)
            parameter=functionalInterfaceMethod.getResolvedType();
            // the type the lambda body returns
            JavaType returned=((LambdaExpr)arguments[i]).getResolvedType();
            if (returned != null && !isVoidType(returned))
            argument=returned;
            }
        inferFromOneArgument(parameter,argument, tpArray, constraints);
    }    
    if(targetType != null) {
      inferFromTargetType(method.getReturnType(), targetType, tpArray, constraints);
    }
  }
  
  /**
   * An unconstrained slot falls back to its own type variable. A constraint of element kind 11 is
   * cast to a wildcard and replaced by its first upper bound, or its first lower bound if it has
   * none, or else by its erasure.
   */
  void fillInMissingConstraints(JavaType[] constraints,JavaTypeVariable[] tpArray,int  tpCount) {
      for(int i = 0; i < tpCount;  i++) {
          if(constraints[i]==null)
              constraints[i]=tpArray[i];
          if(constraints[i] != null && constraints[i].getElementKind() == 11) {
              JavaWildcardType wildcard=(JavaWildcardType)constraints[i];
              Collection<JavaType> bounds = wildcard.getUpperBounds();
              if(bounds.isEmpty()) bounds=wildcard.getLowerBounds();
              if(!bounds.isEmpty()) {
                constraints[i] = bounds.iterator().next();
              } else {
                constraints[i]=constraints[i].getTypeErasure();
              }              
          }
      }
  }
  
  /**
   * Skips return types that mention none of the type parameters. A primitive target is boxed
   * before matching, for example int to Integer.
   */
  void inferFromTargetType(JavaType returnType,JavaType targetType,JavaType[] typeParameters, JavaType[] constraints) {
      if(returnType==null || targetType==null) return;
      
      if (!hasTypeParameter(returnType, typeParameters)) return;
      
      if (targetType.isPrimitive()) {
        targetType = applyBoxingConversion(targetType, compiler.provider, compiler.jdkVersion);
      }
      inferFromTargetTypeImpl(returnType, targetType, typeParameters, constraints);
  }
  
  /**
   * Matches returnType against targetType structurally. For kind 3, arrays recurse on their
   * component types; a parameterized return type is compared by erasure with the target, then with
   * each supertype in its hierarchy until one matches, and type arguments are paired by position.
   * For kind 10, the matching type-parameter slot takes targetType when it is empty, when the
   * current constraint has kind 10 and the target kind 3, or when both have kind 3 and the target
   * is assignable from the current constraint.
   */
  private void inferFromTargetTypeImpl(JavaType returnType,JavaType targetType,JavaType[] tArray, JavaType[] constraints) {
    if(returnType==null || targetType==null) return;
    int kindA=returnType.getElementKind();
    switch (kindA) {
      case 3:
        if(returnType.isArray() && targetType.isArray()) {
          inferFromTargetTypeImpl(returnType.getComponentType(), targetType.getComponentType(), tArray, constraints);
          break;
        }
        // A return type without actual type arguments has nothing to pair, so matching stops here.
        if (!returnType.hasActualTypeArguments())
            break;
        JavaType rawReturnType = returnType.getTypeErasure();
        if (inferFromTargetTypeClass(returnType, rawReturnType, targetType, tArray, constraints))
            break;
        Iterator<JavaType> hierarchy = returnType.getHierarchy().iterator();
        JavaType superType;
        JavaType rawSuperType;
        while (hierarchy.hasNext()) {  
          superType = hierarchy.next();
         rawSuperType = superType.getTypeErasure();
         if(inferFromTargetTypeClass(superType, rawSuperType, targetType, tArray, constraints)) break;
      }
      break;
      case 10:
        int count=tArray.length;
        for(int i=0;i<count;i++) {
          if(returnType.equals(tArray[i])) {
            int kindB = targetType.getElementKind();
            int kindC = constraints[i]!=null ? constraints[i].getElementKind() : -1;
            
            // So a constraint taken from an argument is widened to the target only when the target
            // can hold it; a target that cannot accept the existing constraint leaves it
            // unchanged.
            if(constraints[i]==null || ((kindC==10 && kindB==3) ||
                                             (kindB==3 && kindC==3 && targetType.isAssignableFrom(constraints[i])))) {
              
              constraints[i]=targetType;
            }
            break;
          }
        }
        break;
      //TODO - figure out what to do with the other cases.
      default:break;
    }
  }
  
  /**
   * Returns whether the erasures match. Type arguments are compared only when the target is
   * parameterized, and pairing stops when the shorter list ends.
   */
  private boolean inferFromTargetTypeClass(JavaType returnType, JavaType rawReturnType, JavaType targetType, JavaType[] tArray, JavaType[] constraints) {
      boolean match=rawReturnType.equals(targetType.getTypeErasure());
      if(targetType.hasActualTypeArguments() && match) {
         
          Iterator<JavaType> returnTypeTypeArgs = returnType.getActualTypeArguments().iterator();
          Iterator<JavaType> targetTypeTypeArgs = targetType.getActualTypeArguments().iterator();

          while(returnTypeTypeArgs.hasNext() && targetTypeTypeArgs.hasNext()) {
            JavaType returnTypeTypeArg= returnTypeTypeArgs.next();
            JavaType targetTypeTypeArg=targetTypeTypeArgs.next();
            inferFromTargetTypeImpl(returnTypeTypeArg, targetTypeTypeArg,  tArray,constraints);
            
        }
      }
      return match;
  }
  
  
  /**
   * Skips parameters that mention none of the type parameters. A primitive argument is boxed
   * first, except for the type named null, which carries no information.
   */
  void inferFromOneArgument(JavaType parameter,JavaType argument, JavaType[] typeParameters,JavaType[] constraints) {
      if(argument == null || parameter==null) return;
      
      if(!hasTypeParameter(parameter, typeParameters)) return;
      JavaType actualArgument;
      if(argument.isPrimitive()) {
        if ("null".equals(argument.getQualifiedName()))//null doesn't matter
            return;
        actualArgument=applyBoxingConversion(argument, compiler.provider, compiler.jdkVersion);
      } else {
        actualArgument=argument;
      }
      inferFromOneArgumentImpl(parameter, actualArgument, typeParameters, constraints);
  }
  
  /**
   * Mirrors inferFromTargetTypeImpl, but walks the hierarchy of the actual argument rather than
   * that of the formal. A wildcard formal, kind 11, is matched through its bounds: upper bounds,
   * or lower bounds when there are none. Against a wildcard actual, the bounds are paired by
   * position; against any other actual, each bound is matched against the actual itself.
   */
  private void inferFromOneArgumentImpl(JavaType formal,JavaType actual,JavaType[] tArray,JavaType[] constraints) {
      int kindA;
      if((formal==null || actual==null)) return;
      kindA=formal.getElementKind();
      switch(kindA)
      {
          case 3:
          {
              if (formal.isArray() && actual.isArray()) {
                  inferFromOneArgumentImpl(formal.getComponentType(),actual.getComponentType(),tArray,constraints);
                  break;
              }
              if(!formal.hasActualTypeArguments()) break;
              JavaType rawFormal=formal.getTypeErasure();
              if(inferFromClass(formal, rawFormal, actual, tArray, constraints)) break;
              // When the erasure of actual differs from that of the formal, each supertype of
              // actual is tried, stopping at the first whose erasure matches.
              Iterator<JavaType> hierarchy = actual.getHierarchy().iterator();
              
              while (hierarchy.hasNext()) {                  
                  if(inferFromClass(formal, rawFormal, hierarchy.next(), tArray, constraints)) break;
              }
              break;
          }
          case 10:
          {
              int count=tArray.length;
              for(int i=0;i<count;i++) {
                  if(formal.equals(tArray[i]))
                  {
                      // A later argument replaces an existing constraint only if it can accept
                      // that constraint, so constraints only widen. For example, Integer then
                      // Number leaves Number, because Number accepts Integer; Number then Integer
                      // keeps Number.
                      if(constraints[i]!=null && !actual.isAssignableFrom(constraints[i])) break;
                      constraints[i]=actual;
                      break;
                  }
              }
              break;
          }
          case 11:
          {
              JavaWildcardType wildcardType=(JavaWildcardType)formal;
              Collection<JavaType> fBounds = wildcardType.getUpperBounds();
              if(fBounds.isEmpty()) {
                fBounds=wildcardType.getLowerBounds();
              }
              if(actual.getElementKind()==11) {                  
                  wildcardType=(JavaWildcardType)actual;
                  Collection<JavaType> aBounds = wildcardType.getUpperBounds();
                  if(aBounds.isEmpty()) {
                      aBounds=wildcardType.getLowerBounds();
                  }
                  JavaType fBound;
                  JavaType aBound;
                  Iterator<JavaType> fBoundIter = fBounds.iterator();
                  Iterator<JavaType> aBoundIter = aBounds.iterator();
                  while(fBoundIter.hasNext() && aBoundIter.hasNext()) {
                      fBound=fBoundIter.next();
                      aBound=aBoundIter.next();
                      inferFromOneArgumentImpl(fBound,aBound,tArray,constraints);
                  }
              } else if(!fBounds.isEmpty()) {
                  JavaType boundType;
                  Iterator<JavaType> boundIter = fBounds.iterator();
                  while(boundIter.hasNext())
                  {
                      boundType=boundIter.next();
                      inferFromOneArgumentImpl(boundType,actual,tArray,constraints);
                  }
              }
          }
      }      
  }
  
  /**
   * Same pairing as inferFromTargetTypeClass, but driven by argument types: type arguments are
   * compared only when actual is parameterized and the erasures match.
   */
  private boolean inferFromClass(JavaType formal, JavaType rawFormal,JavaType actual,JavaType[] tArray,JavaType[] constraints) {
      boolean match=rawFormal.equals(actual.getTypeErasure());      
      if(actual.hasActualTypeArguments() && match) {
          JavaType formalArg;
          JavaType actualArg;
          Iterator<JavaType> formalActuals = formal.getActualTypeArguments().iterator();
          Iterator<JavaType> actualActuals = actual.getActualTypeArguments().iterator();
          
          while(formalActuals.hasNext() && actualActuals.hasNext()) {            
              formalArg=formalActuals.next();
              actualArg=actualActuals.next();
              inferFromOneArgumentImpl(formalArg,actualArg,tArray, constraints);
          }
      }
      return match;
  }
  
  /**
   * Resolve a method call on the right hand side in case it is applicable by inference.
   * @param rhsExpr the method call expression
   * @param lhsType the target type
   * @param methodType the type resolved so far
   * @return the type of the re-resolved method call, or methodType
   */
  JavaType resolveMethodCallUsingTargetType(SourceMethodCallExpression rhsExpr,JavaType lhsType, JavaType methodType) {
      // Re-resolves only a call already resolved to a method whose non-parameterized original has
      // type parameters. Every argument must have both a resolved object and a resolved type;
      // otherwise methodType is returned unchanged.
      if(lhsType==null) return methodType;
      JavaHasType resolvedObject = rhsExpr.getResolvedObject();
      if(resolvedObject instanceof JavaMethod)
      {
          JavaMethod resolvedMethod = (JavaMethod)resolvedObject;
          JavaMethod originalMethod=resolvedMethod.getNonParameterizedMethod();
          
          if(originalMethod != null) {
              Collection<JavaTypeVariable> originalMethodTypeParams = originalMethod.getTypeParameters();
              if(originalMethodTypeParams.size()>0) {
                  SourceListExpression arguments=rhsExpr.getArgumentList();
                  // Both arrays are sized by the operand count, and any unresolved argument sets
                  // error, which abandons re-resolution.
                  JavaHasType[] hasTypes=new JavaHasType[arguments.getOperandCount()];
                  JavaType[] argumentTypes=new JavaType[arguments.getOperandCount()];
                  boolean error = false;
                  for(int x=0;x<arguments.getOperandCount();x++)
                  {
                      SourceExpression argument=(SourceExpression)arguments.getOperandAt(x);
                      JavaHasType argumentResolvedObject = argument.getResolvedObject();
                      if(argumentResolvedObject == null) {
                        error=true;
                      } else {
                        hasTypes[x]=argumentResolvedObject;
                      }
                      JavaType argumentResolvedType = argument.getResolvedType();
                      if(argumentResolvedType == null) {
                        error = true;
                      } else {
                        argumentTypes[x]=argumentResolvedType;
                      }
                      
                  }
                  if(!error) {
                      //If this succeeds we can set the type parameters. This call on inferTypeArguments will
                      //also set the process the target type but the advantage in this case is that we 
                      //have already verified that the arguments can be passed successfully.
                      JavaType[] inferredTypeArgs = inferTypeArguments(originalMethod, hasTypes, argumentTypes, lhsType);
                      // inferTypeArguments returns either a full array or an empty one, so this
                      // test only asks whether any constraint was found.
                      if(inferredTypeArgs.length == originalMethodTypeParams.size()) {
                        JavaMethod newResolvedMethod = createParameterizedMethod(compiler.provider, originalMethod, inferredTypeArgs);
                        return newResolvedMethod.getResolvedType();                        
                      }
                  }
              }
          }
      }
      return methodType;
  }
  
}
