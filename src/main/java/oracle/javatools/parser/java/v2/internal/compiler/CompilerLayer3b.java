/*
 * Resolves expression symbols during compilation: simple and qualified names, method calls
 * (including explicit this/super constructor calls), lambdas, method references and class instance
 * creation. Each public resolve overload first resolves its left operand through
 * processLhsOperand. That returns null when there is no operand and the kEmptyResult sentinel when
 * an operand exists but failed, so callers can tell the two apart. Lookups then go to inherited
 * helpers such as resolveName, resolveMethodCall and resolveType, and problems are reported
 * through error with numeric codes. Several steps swap the shared compiler context, or its
 * suppressErrors flag, and restore it in a finally block so speculative matching and nested scopes
 * do not leak. Lambdas and method references are matched against functional interface target
 * types, and generic targets are re-parameterized from what the match learned.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.common.CastedMethod;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.ParameterizedClass;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.common.QuickLocalVariable;
import oracle.javatools.parser.java.v2.common.QuickMethod;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AssignExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.DotExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InvokeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodCallExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodReferenceExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.SimpleNameExpr;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Provides expression compilation.
 */
abstract class CompilerLayer3b
  extends CompilerLayer3a
{
  /**
   * Indicates compiler has found a symbol kind it was not expecting.
   */
  public final JavaHasType resolve(Expr e)
  {
    // Fallback overload, chosen by the Java compiler when the static type of the argument matches
    // no more specific resolve overload. It hands the symbol to panic and gives null to any caller
    // that continues afterwards.
    panic(e);
    return null;
  }

  /**
   * Compiles simple name.
   * @param e simple name to compile
   * @return resolved entity or null if error
   */
  public final JavaHasType resolve(SimpleNameExpr e)
  {
    // The ambiguous flag is true only when the name is not an assignment target. A simple name has
    // no qualifier, so resolveName is given a null left side.
    boolean ambiguous = !e.flag_lvalue();
    return resolveName(e, (JavaHasType)null, ambiguous);
  }

  /**
   * Compiles a qualified name.
   * @param e qualified name to compile
   * @return resolved value, or null if an error occurred
   */
  public final JavaHasType resolve(DotExpr e)
  {
    boolean ambiguous = !e.flag_lvalue();
    // A null lhs means the name is unqualified. kEmptyResult means a prefix exists but failed to
    // resolve, which may still be legal when the whole dotted text names a package-qualified type.
    JavaHasType lhs = processLhsOperand(e);
    if (lhs == kEmptyResult)
    {
      Expr lhsSym = e.getLhsOperandSym();
      // Only a prefix flagged as possibly a package can rescue a failed lhs. Otherwise resolution
      // stops here with null and this method reports nothing more.
      if (lhsSym == null || !lhsSym.flag_maybePackage())
        return null;
      // The whole dotted text is used as the search string. For a.b.c that is "a.b.c", tried as a
      // type below.
      String searchString = e.getQualifiedName();
      if (ambiguous)
      {
        // The qualified name may name a type
        JavaType found = resolveType(e, searchString);
        if (found != null)
          return found;
        // When the full expression may itself still be a package, null is returned quietly, so a
        // longer enclosing dotted name gets its own chance to resolve.
        if (e.flag_maybePackage())
          return null;
      }
      if (!skipCompilations())
      {
        // The left-most report is tried first. Only when it reports nothing does the fallback
        // error 62 go on the expression itself (for symbol kind 73) or on its name symbol.
        if (!giveErrorAboutLeftMostErrorName(e))
        {
          Sym errorSym = e.symKind == 73 ? e : e.getNameSym();
          error(errorSym, (short)62, e.getName());
        }
      }
      return null;
    }
    else
      return resolveName(e, lhs, ambiguous);
  }

  /**
   * If we have an expression like "a.b.c", if an error occures, we want to determine
   * if the problem came from "a.b" or "a.b.c". This method resolves "left-most error".
   * @param dotExpr The expression on which to check for the left-most error. 
   * @return True if this method triggers an error. Otherwise, false.
   */
  private boolean giveErrorAboutLeftMostErrorName(DotExpr dotExpr)
  {
    // Recurses down the qualifier chain before checking the current level, so the deepest
    // unresolved prefix is reported and outer levels stop at the first true. For a.b.c it looks at
    // a.b, which looks at a. If a is neither a known package nor a type, error 62 lands on "a" and
    // every level returns true. Returns false when dotExpr is null, is not a qualified name, or
    // every prefix resolves.
    Expr lhsSym;
    Sym nameSym;
    if (dotExpr != null && dotExpr.isQualifiedName())
    {
      lhsSym = dotExpr.getLhsOperandSym();

      String lhsName        = null;
      String shortName      = null;
      nameSym               = null;
      // Kind 65 is the case that is cast to DotExpr, so the inner prefix is checked recursively
      // before this level sets lhsName.
      if (lhsSym.symKind == 65)
      {
        if (giveErrorAboutLeftMostErrorName((DotExpr)lhsSym))
          return true;
        
        // Only a qualified-name prefix supplies lhsName here. Otherwise lhsName stays null and
        // this level reports nothing.
        if (((DotExpr)lhsSym).isQualifiedName())
        {
          lhsName   = ((DotExpr)lhsSym).getQualifiedName();
          nameSym   = lhsSym.getNameSym();
          shortName = lhsSym.getNameSym().getName();
        }
      }
      else if (lhsSym.symKind == 73)
      {
        // For a single-segment prefix the lhs symbol is both the reported symbol and the short
        // name.
        lhsName   = lhsSym.getName();
        nameSym   = lhsSym;
        shortName = lhsName;
      }

      if (lhsName != null)
      {
        // A prefix that names an existing package or a resolvable type is accepted, so no error is
        // given at this level.
        if (getKnownPackage(lhsName) == null) 
        {
          // And it's not a known type
          if (resolveType(dotExpr, lhsName) == null)
          {
            // Ok, here is where we determine the kind of error to give.

            // If this is an unqualified name, we just merely give the error.
            // If this is a qualified name, we check if the left part before the
            // last "." is known. If it is, then we give an error that the name
            // is not known in the type. But, if the left part is also unknown as
            // well, then we just give an unknown name error as well....

            // If the lhs is a dotexpr, then it's a qualified name where the left
            // non-name part is known and everything that follows is the name we get
            // unknown name errors for.
            if (lhsSym.symKind == 65)
            {
              // The thing to the left of the last dot. (the right hand could be more dots
              // followed by a name...). So, if we have a.b.c, then this is a.b
              JavaType lhsType = (lhsSym.getLhsOperandSym().getResolvedType());
              // When the part before the last dot has a resolved type, the error says the name is
              // unknown in that type (code 59), passing both the type and its qualified name. If
              // it has no resolved type, control falls through to the plain unknown-name error.
              if (lhsType != null)
              {
                error(nameSym, (short)59, shortName,
                      lhsType, lhsType.getQualifiedName());
                return true;
              }
            }

            // Else, we just give the name error.
            error(nameSym, (short)62, shortName);
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Returns Java package object, if package known.
   * 
   * @param name package name
   * @return Java package object or null
   */
  protected JavaPackage getKnownPackage(String name)
  {
    // The provider can return a package object for a name with nothing behind it. The exists()
    // check makes such a package count as unknown, exactly like a null.
    JavaPackage javaPackage = provider.getPackage(name);
    if (javaPackage != null && javaPackage.exists())
      return javaPackage;
    return null;
  }

  /**
   * Compiles method call expression, including explicit "this" and "super"
   * constructor calls.
   * @param e method call
   * @return Java element representing construct being called or null if error
   */
  public final JavaMethod resolve(MethodCallExpr e)
  {
    // A null lhs (unqualified call) continues; only the failed-operand sentinel stops resolution.
    JavaHasType lhs = processLhsOperand(e);

    if (lhs == kEmptyResult)
      // Means we couldn't resolve the left hand operand
      return null;

    String name = e.getName();
    // An empty method name gets error 56 and no lookup is attempted.
    if (name.length() == 0)
    {
      error(e, (short)56);
      return null;
    }

    JavaMethod method;
    // Calls named "this" or "super" are resolved as explicit constructor invocations under a fresh
    // context; every other name goes through ordinary method lookup.
    if ("this".equals(name) || "super".equals(name))
    {
      method = resolveExplicitConstructor(e, lhs, e.getNameSym(), name);
      if (method == null)
        return null;
    }
    else
    {
      // Type arguments are null when the call is not generic. No hidden receiver is prepended to
      // either the argument types (null first argument) or the arguments (null lhsType), so both
      // arrays hold exactly the call's own arguments in matching positions.
      JavaType[] typeArguments = processTypeArguments(e);
      JavaType[] argumentTypes = getArgumentTypes(e, (JavaType)null);
      JavaHasType[] arguments = getArguments(e, null, null);
      method = resolveMethodCall(e, lhs, typeArguments, arguments, argumentTypes, false);
      if (method == null)
        return null;
      // Any error already given
  
      // JDK 8 and above: an abstract method reached through an interface lhs
      // of this form cannot be called.
      if (jdkVersion.isJdk8OrAbove() && method.isAbstract())
      {
        // The lhs type is checked first, so the lhs expression is only consulted when there is an
        // lhs.
        JavaType lhsType = (lhs != null) ? lhs.getResolvedType() : null;
        SourceExpression lhsExpression = e.getLhsOperand();
        // The call is rejected only when all three hold: the lhs type is an interface, the lhs
        // symbol kind is 76, and its expression code is 49. In every other case the abstract
        // method is kept.
        if (lhsType != null && lhsType.isInterface() && lhsExpression.getSymbolKind() == 76 
            && lhsExpression.getExpressionCode() == 49)
        {
          error(e.getNameSym(), (short)99, name, argumentTypes, lhsType);
          return null;
        }
      }
  
      if (typeArguments != null)
      {
        // Explicit type arguments are bound against the chosen method's type parameters. If
        // binding yields nothing (null or empty), the unparameterized method is kept and
        // checkTypeArguments is skipped.
        JavaType[] resolvedTypeArguments = resolveTypeArguments(e.getNameSym(), method, e.isGeneric() ? e.getTypeArguments() : Collections.<SourceTypeArgument> emptyList());
        if (resolvedTypeArguments != null && resolvedTypeArguments.length > 0)
        {
          method = CommonUtilities.createParameterizedMethod(provider, method, resolvedTypeArguments);
          checkTypeArguments(method);
        }
      }
  
      // On an array receiver, clone is rewrapped through CastedMethod with the array type, the
      // same way getClass below is rewrapped with its computed return type.
      if ("clone".equals(method.getName()))
      {
        JavaType lhsType;
        if (lhs != null)
          lhsType = lhs.getResolvedType();
        else
          lhsType = null;
        if (lhsType != null && lhsType.isArray())
        {
          method = CastedMethod.newInstance(method, lhsType);
        }
      }
      else if ("getClass".equals(method.getName()) && method.getParameters().size() == 0)
      {
        // For an unqualified getClass the enclosing class supplies the type. If there is no owning
        // class symbol, lhsType stays null and the method is returned unchanged.
        JavaType lhsType = null;
        if (lhs != null)
          lhsType = lhs.getResolvedType();
        else 
        {
          ClassSym classSym = e.getOwningClassSym();
          if (classSym != null)
            lhsType = classSym.getResolvedType();
        }
        if (lhsType != null)
        {
          // getClass() returns Class<? extends lhs type>
          JavaClass classClass = provider.getClassByVMName("java/lang/Class");
          // If java/lang/Class cannot be loaded by its VM name, the plain getClass method is used
          // without a refined return type.
          if (classClass != null)
          {
            JavaType wildcard = CommonUtilities.createWildcardType((byte)1, lhsType, provider);
            JavaType returnType = CommonUtilities.createParameterizedType(provider, classClass, new JavaType[] { wildcard });
            method = CastedMethod.newInstance(method, returnType);
          }
        }
      }
    }

    // Check for exceptions
    compileExceptions(e, method);

    return method;
  }

  /**
   * Finds the functional interface method a lambda implements. It gathers the target types, may
   * rebind their type arguments from the surrounding call, and takes each type's functional
   * method. Candidates are then filtered by parameters: explicitly typed lambdas need exact
   * matches, implicitly typed ones only the same count. Next they are filtered by return type, and
   * finally narrowed to the most specific. Exactly one must remain; otherwise error 100, 41 or 101
   * is reported and null returned. The result is the functional method itself, not its interface
   * type.
   */
  public final JavaHasType resolve(LambdaExpr e, JavaType lambdaReturnType, boolean isValueCompatible)
  {
    // The target type for a lambda expression must be a functional interface
    Sym errorSym = e.getFormalsSym();
    // Errors point at the formal parameter list when it exists and is not a skeleton, otherwise at
    // the whole lambda.
    if (errorSym == null || errorSym.isSkeleton())
      errorSym = e;

    Collection<JavaType> targetTypes = CommonUtilities.getTargetType(e, null);
    if (targetTypes.isEmpty())
    {
      error(errorSym, (short)100);
      return null;
    }
    
    CompilerContext context = getCompilerContext();
    Map<JavaMethod, JavaType> targetMethodMap = new HashMap<JavaMethod, JavaType>();
    ArrayList<JavaMethod> targetMethods = new ArrayList<JavaMethod>();
    for (Iterator<JavaType> iter = targetTypes.iterator(); iter.hasNext();)
    {
      JavaType targetType = iter.next();
      // Rebinding happens before the functional method is taken, so the method's parameter and
      // return types reflect any type arguments inferred from the enclosing call.
      targetType = resolveTypeParametersOfLambdaTarget( e, context, targetType);
      // An implicitly typed lambda implements the non-wildcard parameterization (JLS 9.9, 15.27.3)
      if (e.hasInferredFormalParameters())
        targetType = getNonWildcardParameterization( targetType);

      JavaMethod targetMethod = CommonUtilities.getFunctionalInterfaceMethod(targetType);
      if (targetMethod != null)
      {
        targetMethods.add( targetMethod);
        targetMethodMap.put( targetMethod, targetType);
      }
    }
    
    // Target types that are not functional interfaces yield no method. If none yields one, the
    // lambda has no valid target.
    if (targetMethods.isEmpty())
    {
      error(errorSym, (short)100);
      return null;
    }

    // Explicitly typed lambda parameters must match the target method parameters
    if (!e.hasInferredFormalParameters())
    {
      JavaType[] lambdaParameterTypes = e.getFormalParameterTypes();
      for (Iterator<JavaMethod> iter = targetMethods.iterator(); iter.hasNext();)
      {
        JavaMethod targetMethod = iter.next();
        JavaType[] targetMethodParameterTypes = targetMethod.getParameterTypes();
        // A candidate is dropped when its varargs setting or its arity differs from the lambda.
        // For example, a two-parameter lambda cannot match a one-parameter target method.
        if (targetMethod.isVarargs() != e.isVarargs() || targetMethodParameterTypes.length != lambdaParameterTypes.length)
          iter.remove();
        else
        {
          // Each parameter type must be identical, unless the target parameter type has a type parameter
          for (int x = 0; x < lambdaParameterTypes.length; x++)
          {
            // A target parameter that contains a type parameter accepts any lambda parameter type,
            // while a null target parameter type always rejects. For example, a target parameter T
            // accepts String, but a target parameter String rejects a lambda parameter Object.
            boolean targetTypeHasTypeParameter = InternalUtilities.hasTypeParameter( targetMethodParameterTypes[ x], null);
            if (targetMethodParameterTypes[ x] == null || (!targetTypeHasTypeParameter && !targetMethodParameterTypes[ x].equals(lambdaParameterTypes[ x])))
            {
              iter.remove();
              break;
            }
          }
        }
      }
    }
    else
    {
      ArrayList<JavaMethod> output = new ArrayList<JavaMethod>();
      ArrayList<JavaMethod> rejected = new ArrayList<JavaMethod>();
      
      // Implicitly typed lambda parameters only need the same number of parameters as the target
      context.findPotentiallyApplicableMethods(targetMethods.iterator(), null, e.getFormalParameters().size(), output, null, false, rejected, false);
      targetMethods = output;
    }
    
    if (targetMethods.size() > 0)
    {
      boolean lambdaReturnTypeIsVoid;
      // An explicit lambda return type decides voidness. Without one, a lambda that is not
      // value-compatible is treated as void.
      if (lambdaReturnType != null)
        lambdaReturnTypeIsVoid = PrimitiveType.getVoidType().equals( lambdaReturnType);
      else
        lambdaReturnTypeIsVoid = !isValueCompatible;
      
      if (lambdaReturnTypeIsVoid)
      {
        // If lambda returns void, weed out all applicable methods that are not void as well.
        for (Iterator<JavaMethod> iter = targetMethods.iterator(); iter.hasNext();)
        {
          JavaMethod targetMethod = iter.next();
          JavaType targetReturnType = targetMethod.getReturnType();

          // A target with a null return type is treated as non-void and removed.
          if (targetReturnType == null || !PrimitiveType.getVoidType().equals(targetReturnType))
            iter.remove();
        }
      }
      else              
      {
        // Weed out methods with an incompatible return type; if no method returning a value
        // remains, retry allowing boxing
        ArrayList<JavaMethod> targetMethodsCopy = weedOutIncompatibleMethods( e, targetMethods, lambdaReturnType, lambdaReturnTypeIsVoid, false);
        if (!returnsValue(targetMethodsCopy))
        {
          ArrayList<JavaMethod> boxed = weedOutIncompatibleMethods( e, targetMethods, lambdaReturnType, lambdaReturnTypeIsVoid, true);
          if (targetMethodsCopy.size() == 0 || returnsValue(boxed))
            targetMethodsCopy = boxed;
        }
        
        targetMethods = targetMethodsCopy;
      }
    }

    if (targetMethods.size() > 0)
    {
      // findMostSpecificMethod narrows the list in place, which is why its size is tested again
      // right after.
      if (targetMethods.size() > 1)
        context.findMostSpecificMethod( targetMethods, e.getFormalParameterTypes(), false);
      if (targetMethods.size() > 1)
      {
        // Several unrelated targets remain, so the lambda is ambiguous
        error( errorSym, (short)41);
        return null;
      }

      // The single survivor is returned as the lambda's resolved entity.
      return (JavaHasType) targetMethods.get(0);
    }
    else
    {
      error(e, (short)101);
      return null;
    }
  }

  /**
   * Used only when the lambda sits two levels below a symbol of kind 69, which is cast to
   * MethodCallExpr. For each target type argument that contains a type variable declared by a
   * method with the call's name, the variable is inferred from the call's other arguments. For
   * example, with <T> void m(List<T> l, Consumer<T> c) called as m(strings, x -> ...), the
   * List<String> argument binds T to String, turning Consumer<T> into Consumer<String>. Returns
   * the original type when nothing changes.
   */
  private JavaType resolveTypeParametersOfLambdaTarget(Expr e, CompilerContext context, JavaType originalType)
  {
    Sym parentSym = e.getParentSym();
    Sym grandParentSym = (parentSym != null) ? parentSym.getParentSym() : null;
    if ( grandParentSym != null && grandParentSym.getSymbolKind() == 69)
    {
      MethodCallExpr callExpr = (MethodCallExpr) grandParentSym;

      Collection<JavaType> currentTypeArguments = originalType.getActualTypeArguments();
      JavaType[] newTypeArguments;
      newTypeArguments = new JavaType[currentTypeArguments.size()];
      // The index starts at -1 and is incremented before use, so it names the current slot. Each
      // slot first receives the original argument and is overwritten only when a binding is found.
      int currentTypeArgCount = -1;
      boolean changed = false;
      for (Iterator<JavaType> typeArgIter = currentTypeArguments.iterator(); typeArgIter.hasNext();)
      {
        JavaType currentTypeArgument = typeArgIter.next();
        currentTypeArgCount++;
        newTypeArguments[currentTypeArgCount] = currentTypeArgument;
        
        if (currentTypeArgument == null)
          continue;

        JavaType unresolvedTypeParam = getUnresolvedTypeParam( currentTypeArgument);
        if (unresolvedTypeParam == null)
          continue;

        JavaElement owner = unresolvedTypeParam.getOwner();
        // Only type variables owned by an element of kind 8, which is cast to JavaMethod, are
        // considered.
        if ( owner != null && owner.getElementKind() == 8)
        {
          JavaMethod method = (JavaMethod) owner;

          String methodName = method.getName();
          
          // Only handle type parameters declared by the method being called
          if ( methodName != null && methodName.equals( callExpr.getName()))
          {
            Collection<JavaTypeVariable> typeParamCollection = method.getTypeParameters();
            JavaType[] typeParameters = new JavaType[ typeParamCollection.size()];
            JavaType[] constraints = new JavaType[ typeParameters.length];
  
            // The method type parameters are unresolved at this time.
            int count = 0;
            for (Iterator<JavaTypeVariable> iter = typeParamCollection.iterator(); iter.hasNext();)
            {
              // typeParameters holds the method's resolved type variables in declaration order.
              // constraints starts all null and is filled by inferFromOneArgument.
              typeParameters[ count] = iter.next().getResolvedType();
              constraints[ count++] = null;
            }
    
            // Infer constraints from the arguments that are neither lambdas nor method references
            Collection<JavaVariable> paramCollection = method.getParameters();
            Iterator<JavaVariable> paramIter = paramCollection.iterator();
            JavaVariable parameter = null;
            // Parameters and arguments are walked together up to the shorter of the two. Lambda
            // and method-reference arguments are skipped because their own types depend on this
            // inference.
            for (int x=0; x < callExpr.getArgumentCount() && paramIter.hasNext(); x++)
            {
              parameter = paramIter.next();
              SourceExpression argument = callExpr.getArgumentAt(x);
              if (argument instanceof LambdaExpr || argument instanceof MethodReferenceExpr)
              {
                continue;
              }
              JavaType parameterJavaType = parameter.getResolvedType();
              JavaType argumentJavaType = argument.getResolvedType();
              if (parameterJavaType != null && argumentJavaType != null)
              {
                context.inferFromOneArgument(parameterJavaType, argumentJavaType, typeParameters, constraints);
              }
            }
            // then from the type the call's value is assigned or returned to
            JavaType callTarget = getAssignedTargetType(callExpr);
            if (callTarget != null)
            {
              context.inferFromTargetType(method.getReturnType(), callTarget, typeParameters, constraints);
              // a wildcard of the target stands for its bound
              for (int x = 0; x < constraints.length; x++)
              {
                if (constraints[x] != null && constraints[x].getElementKind() == 11)
                {
                  JavaWildcardType wildcard = (JavaWildcardType)constraints[x];
                  Collection<JavaType> bounds = wildcard.getLowerBounds().isEmpty() ? wildcard.getUpperBounds() : wildcard.getLowerBounds();
                  constraints[x] = bounds.isEmpty() ? null : bounds.iterator().next();
                }
              }
            }
            
            for (int x=0; x < typeParameters.length; x++)
            {
              if (typeParameters[ x].equals(unresolvedTypeParam))
              {
                // A constraint that still contains a type parameter does not replace the type
                // argument, so only fully concrete bindings are used.
                if ((constraints[ x] != null) && ( !hasTypeParameter( constraints[ x], null)))
                {
                  // An array of the type parameter becomes an array of its binding; a type
                  // argument that only contains it (List<T>) is kept.
                  if (currentTypeArgument.isArray())
                    newTypeArguments[ currentTypeArgCount] = CommonUtilities.createArrayType(provider, constraints[ x], currentTypeArgument.getArrayDimensions());
                  else if (currentTypeArgument.getElementKind() != 3)
                    newTypeArguments[ currentTypeArgCount] = constraints[ x];
                  changed = true;
                }
              }
            }
          }
        }
      }

      if (changed)
      {
        // The new type is built on the non-parameterized form. If that is null, the original type
        // is returned even though a binding was found.
        JavaType newType = originalType.getNonParameterizedType();
        if (newType != null)
        {
          newType = createParameterizedType(provider, newType, newTypeArguments);
          return newType;
        }
      }
    }
    return originalType;
  }

  /**
   * Returns the type with each wildcard type argument replaced by its bound: ? extends U gives U,
   * ? super L gives L and ? gives Object; the type itself when it has no wildcard argument.
   */
  private JavaType getNonWildcardParameterization(JavaType type)
  {
    Collection<JavaType> typeArguments = type.getActualTypeArguments();
    JavaType[] newTypeArguments = new JavaType[typeArguments.size()];
    boolean changed = false;
    int x = 0;
    for (JavaType typeArgument : typeArguments)
    {
      if (typeArgument != null && typeArgument.getElementKind() == 11)
      {
        JavaWildcardType wildcard = (JavaWildcardType)typeArgument;
        Collection<JavaType> bounds = wildcard.getUpperBounds();
        if (bounds.isEmpty())
          bounds = wildcard.getLowerBounds();
        typeArgument = bounds.isEmpty() ? typeArgument.getTypeErasure() : bounds.iterator().next();
        changed = true;
      }
      newTypeArguments[ x++] = typeArgument;
    }
    JavaType rawType = type.getNonParameterizedType();
    return changed && rawType != null ? createParameterizedType(provider, rawType, newTypeArguments) : type;
  }

  /**
   * Returns the type a call's value is assigned to (by =, a variable
   * initializer or a return), or the parameter type it is passed to when it
   * is an argument of a qualified call whose methods of that name and arity
   * all take the same type there; or null.
   */
  private static JavaType getAssignedTargetType(MethodCallExpr callExpr)
  {
    Sym child = callExpr;
    Sym parent = callExpr.getParentSym();
    while (parent != null && parent.symKind == 77)
    {
      child = parent;
      parent = parent.getParentSym();
    }
    if (parent == null)
      return null;
    switch (parent.symKind)
    {
      case 64:
        if (((AssignExpr)parent).exprOptcode != 6 || ((AssignExpr)parent).getSecondOperand() != child)
          return null;
        break;
      case 10:
      case 17:
      case 56:
        break;
      case 67:
        return getParameterTargetType((ListExpr)parent, child);
      default:
        return null;
    }
    Collection<JavaType> targets = CommonUtilities.getTargetType(callExpr, null);
    return targets.isEmpty() ? null : targets.iterator().next();
  }

  /**
   * Returns the parameter type at the position of the argument in a
   * qualified call, without resolving the call (its arguments are being
   * resolved): the type all its methods of that name and arity take there.
   */
  private static JavaType getParameterTargetType(ListExpr arguments, Sym argument)
  {
    Sym call = arguments.getParentSym();
    if (call == null || call.symKind != 69)
      return null;
    Expr lhs = ((MethodCallExpr)call).getLhsOperandSym();
    JavaType lhsType = lhs != null ? lhs.getResolvedType() : null;
    int index = arguments.getOperands().indexOf(argument);
    if (lhsType == null || index < 0)
      return null;
    JavaType found = null;
    for (JavaMethod method : lhsType.getMethods(((MethodCallExpr)call).getName()))
    {
      JavaType[] parameterTypes = method.getParameterTypes();
      if (method.isVarargs() || parameterTypes.length != arguments.getOperandCount() || parameterTypes[index] == null)
        continue;
      if (found != null && !found.equals(parameterTypes[index]))
        return null;
      found = parameterTypes[index];
    }
    return found;
  }

  /**
   * Returns true if one of the methods returns a value.
   */
  private static boolean returnsValue(List<JavaMethod> methods)
  {
    for (JavaMethod method : methods)
    {
      if (!isVoidType(method.getReturnType()))
        return true;
    }
    return false;
  }

  private ArrayList<JavaMethod> weedOutIncompatibleMethods( LambdaExpr lambdaExpr, ArrayList<JavaMethod> output, JavaType lambdaReturnType, boolean lambdaReturnTypeIsVoid, boolean allowBoxing)
  {
    // Only a statement expression body (a call, an assignment, new, ++ or --) fits a void target.
    boolean lambdaIsExpression = lambdaExpr.hasStatementExpressionBody();

    // Filters a copy, so the caller's list is unchanged and can be filtered again with boxing
    // allowed.
    ArrayList<JavaMethod> outputCopy = new ArrayList<JavaMethod>( output);
    for (Iterator<JavaMethod> iter = outputCopy.iterator(); iter.hasNext();)
    {
      JavaMethod targetMethod = iter.next();
      JavaType targetReturnType = targetMethod.getReturnType();

      if (PrimitiveType.getVoidType().equals(targetReturnType))
      {
        // A void target keeps the candidate when the lambda is void or has a statement expression
        // body, so such a lambda may match a void target even if it produces a value.
        if (!lambdaReturnTypeIsVoid && !lambdaIsExpression)
          iter.remove();
      }
      else
      {
        // For a non-void target, a null lambda return type keeps every candidate. Otherwise the
        // lambda's return type must convert to the target's return type under method conversion,
        // with boxing as requested.
        if (lambdaReturnType != null && !Conversions.applyMethodConversion( lambdaReturnType, targetReturnType, allowBoxing, provider, jdkVersion))
          iter.remove();
      }
    }
    return outputCopy;
  }

  /**
   * Compiles a method reference expression. When several methods are applicable,
   * the functional target type is used to choose between them.
   * 
   * @param e The method reference expression to resolve
   * @return The JavaType of the resolved functional type, or null if an error occurs.
   */
  public final JavaType resolve(MethodReferenceExpr e)
  {
    // Resolves a method reference to its functional target type and records the chosen method and
    // boxing flag on the expression.
    JavaHasType lhs = processLhsOperand(e);
    if (lhs == kEmptyResult)
      return null;

    JavaType lhsResolvedType = lhs != null ? lhs.getResolvedType() : null;
    
    String name = e.getName();
    if (name.length() == 0)
    {
      error(e, (short)56);
      return null;
    }
    if ("new".equals(name))
    {
      // "new" is looked up under the constructor name "<init>".
      name = "<init>";
      if (lhsResolvedType != null)
      {
        // If "new" is called, and the lhs type is abstract, then we can
        // safely give an error
        if (lhsResolvedType.isAbstract())
        {
          // An abstract lhs stops resolution with error 39. An enum lhs only reports error 102 and
          // resolution continues.
          error(e, (short)39);
          return null;
        }
        // An enum type cannot be instantiated
        if (lhsResolvedType.isEnum())
          error(e, (short)102);
      }
    }
    
    JavaType[] typeArguments = processTypeArguments(e);
    
    Collection<JavaType> targetTypes = CommonUtilities.getTargetType(e, null);
    if (targetTypes.isEmpty())
    {
      error( e, (short)100);
      return null;
    }
    // the type variables of a generic call the reference is passed to, as for a lambda
    List<JavaType> boundTargetTypes = new ArrayList<JavaType>(targetTypes.size());
    for (JavaType targetType : targetTypes)
      boundTargetTypes.add(resolveTypeParametersOfLambdaTarget(e, getCompilerContext(), targetType));
    targetTypes = boundTargetTypes;

    // Array constructor reference: match the array type against the target method return type
    if ("<init>".equals( name) && lhsResolvedType != null && lhsResolvedType.isArray())
    {
      for (Iterator<JavaType> iter = targetTypes.iterator(); iter.hasNext();)
      {
        JavaType targetType = iter.next();
        JavaMethod targetMethod = CommonUtilities.getFunctionalInterfaceMethod(targetType);
        if (targetMethod != null)
        {
          JavaType targetMethodType = targetMethod.getReturnType();
          // Needs to support boxing if one of the types is primitive
          if (Conversions.applyMethodConversion( lhsResolvedType, targetMethodType, true, provider, jdkVersion))
          {
            // Resolve ParameterizedClasses. We can't match up method parameters here, so just build a pretend one
            // with a single parameter.
            if (targetType instanceof ParameterizedClass)
            {
              // A synthetic newInstance method with one parameter named count and the array as
              // return type stands in for the array constructor, so the target's type arguments
              // can be bound from its return type.
              QuickLocalVariable parameter = QuickLocalVariable.createLocalVariable(PrimitiveType.getPrimitiveType(4), "count");
              List<JavaVariable> parameters = new ArrayList<JavaVariable>();
              parameters.add(parameter);
              QuickMethod method = QuickMethod.createMethod(null, (char)9, lhsResolvedType, "newInstance", parameters, null);
              targetType = resolveTypeParametersWithMethodReference((ParameterizedClass)targetType, targetMethod, targetMethod.getParameterTypes(), method);
            }
            return targetType;
          }
        }
      }
      error( e, (short)101);
      return null;
    }
    else
    {
      List<JavaMethod> possibleResolvedMethods = resolveMethod(e, name, lhs, typeArguments);
      // The one-element arrays are out-parameters filled by the general resolver. The boxing flag
      // is always stored on the expression, the method only when a result was found.
      boolean[] resolutionRequiredBoxing = new boolean[] { false };
      JavaMethod[] resolvedMethod = new JavaMethod[1];
      JavaType result = resolve( e, lhs, possibleResolvedMethods, targetTypes, e, resolutionRequiredBoxing, resolvedMethod, typeArguments, name);
      e.setResolutionRequiredBoxing(resolutionRequiredBoxing[0]);
      if (result != null && resolvedMethod[0] != null)
        e.setResolvedMethod(resolvedMethod[0]);
      return result;
    }
  }

  /**
   * Resolves a method reference against its functional target types.
   * 
   * @param scope symbol used as the resolution scope
   * @param lhs The left handside of the method reference, or null
   * @param possibleMethodRefMethods The methods found for the method reference name
   * @param targetTypes The candidate functional target types
   * @param errorSym To report the error on, or null if none to report
   * @param resolutionRequiredBoxing A flag to track if boxing was necessary to resolve the method
   * @param resolvedMethod A container for the resolved method, used to track which method was resolved
   * @param methodReferenceTypeArgs explicit type arguments of the method reference, or null
   * @param methodReferenceName name of the referenced method
   * @return the resolved target type, or null if an error occurred.
   */
  JavaType resolve(SourceElement scope, JavaHasType lhs, List<JavaMethod> possibleMethodRefMethods, 
                   Collection<JavaType> targetTypes, Sym errorSym, 
                   boolean[] resolutionRequiredBoxing, JavaMethod[] resolvedMethod, JavaType[] methodReferenceTypeArgs,
                   String methodReferenceName)
  {
    // lhsIsType separates the Type::method form, where the receiver may come from the first target
    // parameter, from the expr::method form.
    boolean lhsIsType = lhs instanceof JavaType;
    JavaType lhsResolvedType = lhs != null ? lhs.getResolvedType() : null;

    ArrayList<JavaMethod> targetMethods = new ArrayList<JavaMethod>();
    Map<JavaMethod, JavaType> targetMethodMap = new HashMap<JavaMethod, JavaType>();
    // The map lets the winning functional method be traced back to the target type it came from.
    for (Iterator<JavaType> iter = targetTypes.iterator(); iter.hasNext();)
    {
      JavaType targetType = iter.next();
      JavaMethod targetMethod = CommonUtilities.getFunctionalInterfaceMethod(targetType);
      if ( targetMethod != null)
      {
        targetMethods.add( targetMethod);
        targetMethodMap.put( targetMethod, targetType);
      }
    }
    
    if (targetMethods.isEmpty())
    {
      if (errorSym != null)
        error( errorSym, (short)100);
      return null;
    }
    
    CompilerContext context = getCompilerContext();
    JavaType[] resolvedTargetMethodParameterTypes = null;
    PrimitiveType voidType = PrimitiveType.getVoidType();
    // Each entry is {chosen method, target method, conversion count as Integer, boxing flag as
    // Boolean}; the sort and the final unpacking rely on these positions.
    List<Object[]> resolvedObjectsList = new ArrayList<Object[]>( targetMethods.size());

    // First pass without boxing, second pass with boxing
    for (int count = 0; count < 2; count++)
    {
      // For every target method three calling shapes are tried: all target parameters as
      // arguments, the first one dropped as receiver, or an extra outer-instance argument
      // prepended.
      for (JavaMethod targetMethod : targetMethods)
      {
        // Starting with the target types, get their method types, used to match up the 
        // parameters
        JavaType[] argumentTypes = targetMethod.getParameterTypes();
        // The shape without the first parameter serves the unbound-receiver form. For
        // BiFunction<String,String,Boolean> and String::equals, apply(String,String) gives
        // [String] here, which matches equals(Object) with the first String as receiver.
        final JavaType[] argumentTypesNoFirst = new JavaType[ argumentTypes.length > 0 ? argumentTypes.length-1 : 0];
        for (int x=1; x < argumentTypes.length; x++)
          argumentTypesNoFirst[ x-1] = argumentTypes[ x];

        Collection<JavaVariable> targetParameters = targetMethod.getParameters();
        Iterator<JavaVariable> targetParameterIter = targetParameters.iterator();
        // The target method's parameter variables stand in as arguments, since a method reference
        // has no call-site arguments.
        final JavaHasType arguments[] = new JavaHasType[ targetParameters.size()];
        final JavaHasType argumentsNoFirst[] = new JavaHasType[ targetParameters.size() > 0 ? targetParameters.size() - 1 : 0];
        for (int x=0; x < targetParameters.size(); x++)
        {
          arguments[ x] = targetParameterIter.next();
          if (x > 0)
            argumentsNoFirst[ x-1] = arguments[ x];
        }
        
        JavaType firstTargetParameterType;
        if (targetParameters.size() == 0)
          firstTargetParameterType = null;
        else
          firstTargetParameterType = targetParameters.iterator().next().getResolvedType();
        
        JavaType targetReturnType = targetMethod.getReturnType();

        // When the lhs is a type, resolve the method again on the first target parameter type
        // to narrow down the candidates.
        List<JavaMethod> resolvedPossibleMethodRefMethods = null;
        if (firstTargetParameterType != null)
        {
          if (lhsIsType)
          {
            boolean suppressErrors = context.suppressErrors;
            context.suppressErrors = true;
            try
            {
              // Get the actual type, resolve it, and narrow down the methods.
              JavaType primary = firstTargetParameterType;
              Collection<JavaType> bounds = null;
              // Wildcards are peeled to a bound, upper first and lower if there are no upper
              // bounds, until a non-wildcard remains. For example, ? extends Foo becomes Foo; an
              // unbounded wildcard ends as null, and no re-lookup happens.
              while (primary != null && primary.getElementKind() == 11)
              {
                JavaWildcardType wildcardType = (JavaWildcardType)primary;
                bounds = wildcardType.getUpperBounds();
                if (bounds.isEmpty())
                  bounds = wildcardType.getLowerBounds();
                primary = !bounds.isEmpty() ? bounds.iterator().next() : null;
              }
              if (primary != null)
              {
                resolvedPossibleMethodRefMethods = resolveMethod( (Sym)scope, methodReferenceName, primary, methodReferenceTypeArgs);
                // The re-lookup is used only when it returns as many candidates as the original.
                // This keeps the two lists the same length, which the paired iteration below
                // depends on.
                if (resolvedPossibleMethodRefMethods.size() != possibleMethodRefMethods.size())
                  resolvedPossibleMethodRefMethods = possibleMethodRefMethods;
              }
            }
            finally
            {
              context.suppressErrors = suppressErrors;
            }
          }
        }
        if (resolvedPossibleMethodRefMethods == null)
          resolvedPossibleMethodRefMethods = possibleMethodRefMethods;

        Iterator<JavaMethod> resolvedPossibleMethodRefMethodsIter = resolvedPossibleMethodRefMethods.iterator();
        
        // Now, narrow down the scope of the available methods we can try by narrowing down based on the number of parameters and arguments.
        ArrayList<JavaMethod> possibleMethodsNoFirstParam = new ArrayList<JavaMethod>();
        ArrayList<JavaMethod> possibleMethodsExtraFirstParam = new ArrayList<JavaMethod>();
        ArrayList<JavaMethod> possibleMethodsAllParams = new ArrayList<JavaMethod>();
        for (Iterator<JavaMethod> possibleMethodRefMethodsIter  = possibleMethodRefMethods.iterator(); 
                               possibleMethodRefMethodsIter.hasNext(); )
        {
          JavaMethod possibleMethod = possibleMethodRefMethodsIter.next();
          JavaMethod resolvedPossibleMethod = resolvedPossibleMethodRefMethodsIter.next();
          // Only instance, non-constructor methods take the version found on the receiver type;
          // static methods and constructors keep the original lookup.
          if ( lhsIsType && !possibleMethod.isStatic() && !possibleMethod.isConstructor())
            possibleMethod = resolvedPossibleMethod;

          boolean addExtraArgument = false;
          // First, check if return type is compatible. A void method is incompatible with a non-void
          // target; otherwise a non-void target needs method conversion.
          JavaType possibleMethodReturnType;
          // A constructor is treated as returning its owning class.
          if (possibleMethod.isConstructor())
            possibleMethodReturnType = possibleMethod.getOwningClass();
          else
            possibleMethodReturnType = possibleMethod.getReturnType();
          
          if (possibleMethodReturnType != null && targetReturnType != null)
          {
            // A candidate is skipped when it is void but the target is not, or when the target is
            // non-void and the return type does not convert. Boxing is allowed only on the second
            // pass, and a void target accepts any return type.
            if ( (voidType.equals(possibleMethodReturnType) && !voidType.equals(targetReturnType))
                 || ( !voidType.equals(targetReturnType) && 
                      !Conversions.applyMethodConversion(possibleMethodReturnType, targetReturnType, count > 0, provider, jdkVersion)))
            {
              continue;
            }
          }

          int possibleMethodParamCount = possibleMethod.getParameters().size();
          int targetParameterCount = targetParameters.size();
          // If the method is instance method of Type, and M is an instance method, first parameter is instance of Type on which to do operation.
          // Else, we check to see if Type is the parameter type of only parameter. 
          if (lhsIsType && !possibleMethod.isStatic())
          {
            if (possibleMethod.isConstructor())
            {
              // Only a constructor of a non-static class that has an owning class needs this
              // check. The walk up the scopes stops at the first kind-3 symbol, and kinds 5 and 19
              // on the way set staticContext from their own static flag.
              if (lhsResolvedType != null && !lhsResolvedType.isStatic() && lhsResolvedType.getOwningClass() != null)
              {
                // Look at the containing class/method of the scope, and see if anything is static.
                boolean staticContext = false;
                Sym parent = ((Sym)scope).getParentSym();
                Sym classContext = null;
                while (parent != null)
                {
                  switch (parent.symKind)
                  {
                  case 5:
                  case 19:
                    staticContext = parent.isStatic();
                    break;
                  case 3:
                    classContext = parent; 
                    break;
                  default:
                    break;
                  }
                  if (classContext != null)
                    break;
                  parent = parent.getParentSym();
                }
                
                // Check if the owning class is the same as the context class. If so, we are creating this$0 as parameter.
                JavaClass owningClass = lhsResolvedType.getOwningClass();
                // When the owning class is the enclosing class and the scope is not static, an
                // extra outer-instance argument is added. Otherwise the first target parameter
                // must equal the owning class, or the candidate is skipped.
                if (!staticContext && owningClass == classContext)
                  addExtraArgument = true;
                else if (firstTargetParameterType == null || !firstTargetParameterType.equals(owningClass))
                  continue;
                if (!(staticContext || owningClass.isStatic()))
                  targetParameterCount = targetParameters.size() + 1;
              }
            }
            else
            {
              // For Type::instanceMethod the first target parameter must convert to the lhs type,
              // and it becomes the receiver, so one fewer argument remains. For
              // Function<String,Integer> and String::length the count drops from 1 to 0, matching
              // length().
              if (firstTargetParameterType != null && Conversions.applyMethodConversion(firstTargetParameterType, lhsResolvedType, count > 0, provider, jdkVersion))
                targetParameterCount = targetParameters.size() - 1;
              else
                continue;
            }
          }

          // Now, do some checks on the number of parameters/arguments.
          boolean paramArgCountOK = false;
          // Arity rules: if neither is varargs the counts must be equal; if both are, the target
          // needs at least as many; if only the candidate is varargs, the target may omit the
          // variable part. If only the target is varargs, the candidate is rejected. For example,
          // m(String, Object...) accepts a one-parameter non-varargs target, since 1 ≥ 2 - 1.
          if (possibleMethod.isVarargs() == targetMethod.isVarargs())
          {
            if (!possibleMethod.isVarargs())
            {
              if (targetParameterCount == possibleMethodParamCount)
                paramArgCountOK = true;
            }
            else
            {
              if (targetParameterCount >= possibleMethodParamCount)
                paramArgCountOK = true;
            }
          }
          else if (possibleMethod.isVarargs() && targetParameterCount >= possibleMethod.getParameters().size() - 1)
            paramArgCountOK = true;
          
          if (paramArgCountOK)
          {
            // Candidates are bucketed by shape: receiver dropped when the count was reduced, outer
            // instance added, or all parameters passed as they stand.
            if (lhsIsType && targetParameterCount < targetParameters.size())
              possibleMethodsNoFirstParam.add( possibleMethod);
            else if (addExtraArgument)
              possibleMethodsExtraFirstParam.add(possibleMethod);
            else
              possibleMethodsAllParams.add( possibleMethod);
          }
        }
        
        // Matching is speculative, so errors are muted, and the finally block restores the
        // previous flag even on the early ambiguity return.
        boolean suppressErrors = context.suppressErrors;
        context.suppressErrors = true;

        JavaMethod choosenMethod = null;
        int choosenMethodConversions = 0;
        try
        {
          JavaType[] methodAllParamTypes = argumentTypes;
          // Each non-empty bucket is resolved separately with its own argument shape; an empty
          // bucket gives null, which costs 0 conversions.
          final JavaMethod methodAllParam = possibleMethodsAllParams.isEmpty() ? null : context.processMethodsImpl( possibleMethodsAllParams, null, arguments, argumentTypes, count == 0, true);
          int methodAllParamConversions = countConversions(methodAllParam, argumentTypes, targetReturnType);
          
          JavaType[] methodNoFirstParamTypes = argumentTypesNoFirst;
          final JavaMethod methodNoFirstParam = possibleMethodsNoFirstParam.isEmpty() ? null : context.processMethodsImpl( possibleMethodsNoFirstParam, null, argumentsNoFirst, argumentTypesNoFirst, count == 0, true);
          int methodNoFirstParamConversions = countConversions(methodNoFirstParam, argumentTypesNoFirst, targetReturnType);
  
          JavaType[] methodExtraFirstParamTypes = null;
          JavaMethod methodExtraFirstParam = null;
          int methodExtraFirstParamConversions = 0;
          if (!possibleMethodsExtraFirstParam.isEmpty())
          {
            // Add one extra parameter for itself.
            JavaMethod possibleMethodExtraFirstParam = possibleMethodsExtraFirstParam.get( 0);
            JavaType[] extraJavaTypes = possibleMethodExtraFirstParam.getParameterTypes();
            Collection<JavaVariable> extraParameters = possibleMethodExtraFirstParam.getParameters();
            JavaType[] newArgumentTypes = new JavaType[argumentTypes.length + 1];
            newArgumentTypes[ 0] = extraJavaTypes[ 0];
            for (int i = 0; i < argumentTypes.length; i++)
                newArgumentTypes[ i + 1] = argumentTypes[ i];
            JavaHasType[] newArguments = new JavaHasType[ arguments.length + 1];
            newArguments[ 0] = extraParameters.iterator().next();
            for (int i = 0; i < arguments.length; i++)
                newArguments[ i + 1] = arguments[ i];
            methodExtraFirstParamTypes = newArgumentTypes;
            methodExtraFirstParam = context.processMethodsImpl( possibleMethodsExtraFirstParam, null, newArguments, newArgumentTypes, count == 0, true);
            methodExtraFirstParamConversions = countConversions(methodExtraFirstParam, newArgumentTypes, targetReturnType);
          }
          
          // More than one applicable form is ambiguous
          int methodCount = 0;
          if (methodAllParam != null)
            methodCount++;
          if (methodNoFirstParam != null)
            methodCount++;
          if (methodExtraFirstParam != null)
            methodCount++;
          // If two or more shapes both resolve, the whole reference is ambiguous. Errors are
          // unmuted so error 41 is reported, and null is returned for all targets, not just this
          // one.
          if (methodCount > 1)
          {
            context.suppressErrors = false;
            if (errorSym != null)
              error(errorSym, (short)41);
            return null;
          }
          else 
          {
            if (methodAllParam != null)
            {
              choosenMethod = methodAllParam;
              choosenMethodConversions = methodAllParamConversions;
              resolvedTargetMethodParameterTypes = methodAllParamTypes;
            }
            else if (methodNoFirstParam != null)
            {
              choosenMethod = methodNoFirstParam;
              choosenMethodConversions = methodNoFirstParamConversions;
              resolvedTargetMethodParameterTypes = methodNoFirstParamTypes;
            }
            else
            {
              choosenMethod = methodExtraFirstParam;
              choosenMethodConversions = methodExtraFirstParamConversions;
              resolvedTargetMethodParameterTypes = methodExtraFirstParamTypes;
            }
          }
        }
        finally
        {
          context.suppressErrors = suppressErrors;
        }
        // A found method is recorded with its target, its conversion cost and whether this was the
        // boxing pass.
        if ( choosenMethod != null)
        {
          Object[] resolvedObjects = new Object[] { choosenMethod, targetMethod, choosenMethodConversions, count > 0};
          resolvedObjectsList.add(resolvedObjects);
        }
      }
      // Any match on the strict pass ends the loop, so boxing is tried only when no target matched
      // without it.
      if ( resolvedObjectsList.size() > 0 )
        break;
    }
    
    if ( resolvedObjectsList.size() > 0)
    {
      // Collections.sort is stable, so among equally costly targets the earlier one is kept. For
      // costs [2, 0] the entry costing 0 wins and the rest are dropped.
      if (resolvedObjectsList.size() > 1)
      {
        // More than one: sort by number of conversions and keep the one needing the fewest.
        Collections.sort( resolvedObjectsList, new Comparator<Object[]>()
        {
          public int compare(Object[] o1, Object[] o2)
          {
            int x = ((Integer)o1[2]).intValue();
            int y = ((Integer)o2[2]).intValue();
            return x < y ? -1 : (x == y ? 0 : 1);
          }
        });
  
        while( resolvedObjectsList.size() > 1)
          resolvedObjectsList.remove( 1);
      }
      
      Object[] resolvedObjects = resolvedObjectsList.get( 0);
      resolvedMethod[ 0] = (JavaMethod) resolvedObjects[ 0];
      // The winning functional method leads back through the map to its original target type.
      JavaType targetType = (JavaType) targetMethodMap.get( resolvedObjects[ 1]);
      resolutionRequiredBoxing[ 0] = ((Boolean) resolvedObjects[ 3]).booleanValue();
      
      // Resolve ParameterizedClasses
      if (targetType instanceof ParameterizedClass)
        targetType = resolveTypeParametersWithMethodReference( (ParameterizedClass)targetType, (JavaMethod) resolvedObjects[ 1], resolvedTargetMethodParameterTypes, (JavaMethod) resolvedObjects[ 0]);
      
      return targetType;
    }
    else
    {
      // No target matched on either pass; error 101 is reported only when an error symbol was
      // supplied.
      if (errorSym != null)
        error( errorSym, (short)101);
      return null;
    }
  }

  /**
   * Provides a way to count the conversions required to base the input method onto the target return type.
   * @param resolvedMethod The output of a call to a method resolver. Can be null.
   * @param argumentTypes The argument types used to get the output types.
   * @param targetReturnType The return type of the resolved method.
   * @return The number of conversions required: 0 for exact types, otherwise 1+. If resolvedMethod is null, 0 is returned.
   */
  private int countConversions(JavaMethod resolvedMethod, JavaType[] argumentTypes, JavaType targetReturnType)
  {
    // The cost is the return-type conversion plus one conversion per argument, using the pairwise
    // count below. A null method costs 0, so an absent shape adds nothing.
    if (resolvedMethod == null)
      return 0;

    JavaType resolvedMethodReturnType;
    if (resolvedMethod.isConstructor())
      resolvedMethodReturnType = resolvedMethod.getOwningClass();
    else
      resolvedMethodReturnType = resolvedMethod.getResolvedType();
    
    int conversions = countConversions( resolvedMethodReturnType, targetReturnType);
    JavaType[] parameterTypes = resolvedMethod.getParameterTypes();
    int parameterTypesLength = parameterTypes.length;
    for (int x=0; x < argumentTypes.length; x++)
    {
      JavaType argumentType = argumentTypes[ x];
      JavaType parameterType = null;
      // An argument beyond the declared parameters is compared with the varargs component type.
      // Without varargs, or when the last parameter is not an array, its type stays null and the
      // argument costs 1000.
      if (x <= parameterTypesLength-1)
        parameterType = parameterTypes[ x];
      else if (resolvedMethod.isVarargs() && parameterTypesLength > 0)
      {
        // Extra arguments are matched against the varargs component type
        parameterType = parameterTypes[ parameterTypesLength-1];
        if (parameterType != null)
        {
          if (parameterType.isArray())
            parameterType = parameterType.getComponentType();
          else
            parameterType = null;
        }
      }
      conversions += countConversions( argumentType, parameterType);
    }
    
    return conversions;
  }

  /**
   * Counts the conversions required to compare to JavaTypes.
   * @param subject The produced method to be counted
   * @param target Model JavaType that we want the method to be (appropriated) to
   * @return The number of operations to do to bring subject into target. Will return 0 if it matches exactly,
   * and 1000 if either type is null
   */
  private int countConversions(JavaType subject, JavaType target)
  {
    // A null on either side costs 1000, which outweighs any real conversion chain; identical types
    // cost 0.
    if (subject == null || target == null)
      return 1000;

    // Check to see if completely equivalent
    if (subject.equals( target))
      return 0;
    
    int conversions = 0;
    // Check to see if the subject can be unboxed, and unbox it
    if (!subject.isPrimitive())
    {
      // Each side that can be unboxed adds one. The final step adds one more if assignment
      // conversion holds, or two if it does not. For an int argument and an Integer parameter, the
      // parameter unboxes (+1) and then int to int adds 1, assuming that conversion succeeds, for
      // a total of 2.
      JavaType subjectUnboxed = PrimitiveType.applyUnboxingConversion( subject, jdkVersion);
      if (subjectUnboxed != null)
      {
        conversions++;
        subject = subjectUnboxed;
      }
    }
    
    // Check to see if we can unbox the target type, and we'll unbox it.
    if (!target.isPrimitive())
    {
      JavaType targetUnboxed = PrimitiveType.applyUnboxingConversion( target, jdkVersion);
      if (targetUnboxed != null)
      {
        conversions++;
        target = targetUnboxed;
      }
    }
    
    // Regular assignment conversion
    if (Conversions.applyAssignmentConversion( subject, target, false, null))
      conversions++;
    else
      conversions += 2;
    
    return conversions;
  }

  /**
   * Rebinds each type argument of a parameterized target that still contains an unresolved type
   * variable, using the chosen method reference. The new type is built on the target's erasure
   * with its type annotations copied. Arguments with no binding are kept, and the original type is
   * returned when none changed.
   */
  private ParameterizedClass resolveTypeParametersWithMethodReference(ParameterizedClass originalType, JavaMethod targetMethod, JavaType[] targetParameterTypes, JavaMethod methodReference)
  {
    Collection<JavaType> currentTypeArguments = originalType.getActualTypeArguments();
    JavaType[] newTypeArguments = new JavaType[currentTypeArguments.size()];
    int boundArgCount = 0;
    boolean replaceParams = false;
    for (Iterator<JavaType> typeArgIter = currentTypeArguments.iterator(); typeArgIter.hasNext();)
    {
      JavaType currentTypeArgument = typeArgIter.next();
      JavaType resolvedTypeArg = null;
      if (currentTypeArgument != null)
      {
        // Only arguments that contain an unresolved type variable somewhere are rebound.
        JavaType unresolvedTypeParam = getUnresolvedTypeParam( currentTypeArgument);
        if (unresolvedTypeParam != null)
          resolvedTypeArg = resolveTypeParametersWithMethodReference(currentTypeArgument, targetMethod, targetParameterTypes, methodReference);
      }
      
      if (resolvedTypeArg != null) 
      {
        newTypeArguments[boundArgCount] = resolvedTypeArg;
        replaceParams = true;
      }
      else
        newTypeArguments[boundArgCount] = currentTypeArgument;
      boundArgCount++;
    }
    if (replaceParams)
    {
      ParameterizedClass newType = (ParameterizedClass)CommonUtilities.createParameterizedType(provider, originalType.getTypeErasure(),
                                                                newTypeArguments);
      newType.setTypeAnnotations( new ArrayList<JavaAnnotation>( originalType.getTypeAnnotations()));
      return newType;
    }
    return originalType;
  }

  private JavaType getUnresolvedTypeParam(JavaType currentTypeArgument)
  {
    // Returns the first nested type whose element kind is 10 (the kind matchTypeParameters treats
    // as a type parameter). It looks through array base types, the type arguments of kind-3 types,
    // and wildcard bounds, lower before upper. For List<T[]> it returns T.
    if (currentTypeArgument == null)
      return null;
    
    if (currentTypeArgument.isArray())
      return getUnresolvedTypeParam( currentTypeArgument.getBaseComponentType());
    
    int typeArgElemKind = currentTypeArgument.getElementKind();
    switch (typeArgElemKind)
    {
    case 3:
    {
      Collection<JavaType> actualTypeArguments = currentTypeArgument.getActualTypeArguments();
      for (JavaType actualTypeArgument : actualTypeArguments)
      {
        JavaType result = getUnresolvedTypeParam( actualTypeArgument);
        if (result != null)
          return result;
      }
      break;
    }
    case 10:
      return currentTypeArgument;
    case 11:
    {
      JavaWildcardType wildcard = (JavaWildcardType)currentTypeArgument;
      for (int x=0; x < 2; x++)
      {
        Collection<JavaType> bounds = x == 0 ? wildcard.getLowerBounds() : wildcard.getUpperBounds();
        for (Iterator<JavaType> boundsIter = bounds.iterator(); boundsIter.hasNext();)
        {
          JavaType bound = boundsIter.next();
          JavaType result = getUnresolvedTypeParam( bound);
          if (result != null)
            return result;
        }
      }
      break;
    }
    }
    return null;
  }

  /**
   * Binds one type argument by first matching the target method's return type against the method
   * reference's return type, with a constructor counting as returning its owning class. If that
   * fails, only the first parameter pair is matched.
   */
  private JavaType resolveTypeParametersWithMethodReference(JavaType originalTypeArg, JavaMethod targetMethod, JavaType[] targetParameterTypes, JavaMethod methodReference)
  {
    if (originalTypeArg == null)
      return null;

    JavaType methodRefType;
    if (methodReference.isConstructor())
      methodRefType = methodReference.getOwningClass();
    else
      methodRefType = methodReference.getResolvedType();
    
    JavaType matchedType = matchTypeParameters( originalTypeArg, targetMethod.getResolvedType(), methodRefType);
    if (matchedType != null)
      return matchedType;
    
    JavaType[] methodRefParamTypes = methodReference.getParameterTypes();
    // Otherwise match the first parameter of the target against the first parameter of the method reference
    if (methodRefParamTypes.length > 0 && targetParameterTypes.length > 0)
    {
      int x = 0;
      JavaType targetParamType = targetParameterTypes[ x];
      
      // The index stays 0, so the varargs component type is used only when the varargs parameter
      // is the sole parameter.
      if (targetMethod.isVarargs() && x >= targetParameterTypes.length-1)
      {
        if (targetParamType != null)
          targetParamType = targetParamType.getComponentType();
      }
      JavaType methodRefParamType = null;
      if (methodReference.isVarargs() && x >= methodRefParamTypes.length-1)
      {
        methodRefParamType = methodRefParamTypes[ methodRefParamTypes.length-1];
        if (methodRefParamType != null)
          methodRefParamType = methodRefParamType.getComponentType();
      }
      else if (x < methodRefParamTypes.length)
        methodRefParamType = methodRefParamTypes[ x];
      matchedType = matchTypeParameters( originalTypeArg, targetParamType, methodRefParamType);
      if (matchedType != null)
        return matchedType;
    }
    return null;
  }
  
  /**
   * Finds what originalType corresponds to by walking targetType and methodRefType in parallel.
   * Where the target has the same type variable as originalType, the method reference's type is
   * the answer. For original R, target return R and method reference return Integer, the result is
   * Integer. Returns null when nothing lines up.
   */
  private JavaType matchTypeParameters(JavaType originalType, JavaType targetType, JavaType methodRefType)
  {
    if (originalType == null || targetType == null || methodRefType == null)
      return null;

    // Arrays match only when all three have the same number of dimensions; the base types are
    // matched and the result is wrapped back into an array of that dimension.
    if (originalType.isArray() && targetType.isArray() && methodRefType.isArray())
    {
      int originalTypeDim = originalType.getArrayDimensions();
      int targetTypeDim = targetType.getArrayDimensions();
      int methodRefTypeDim = methodRefType.getArrayDimensions();
      if (originalTypeDim == targetTypeDim && targetTypeDim == methodRefTypeDim)
      {
        JavaType baseType =  matchTypeParameters( originalType.getBaseComponentType(), targetType.getBaseComponentType(), methodRefType.getBaseComponentType());
        if (baseType != null)
          return CommonUtilities.createArrayType(provider, baseType, originalTypeDim);
        return null;
      }
    }
    
    // Type parameter: matching type parameters on both sides yield the method reference type
    int targetElemKind = targetType.getElementKind();
    int originalElemKind = originalType.getElementKind();
    // A kind-10 target matches only an identical kind-10 original; other originals fall through to
    // the generic-type checks.
    if (targetElemKind == 10)
    {
      if (originalElemKind == 10)
        return originalType.equals(targetType) ? methodRefType : null;
    }
    // Wildcard target: match against its lower bounds, or its upper bounds if it has none
    else if (targetElemKind == 11)
    {
      JavaWildcardType wildcard = (JavaWildcardType)targetType;
      Collection<JavaType> targetBounds = wildcard.getLowerBounds();
      if (targetBounds.isEmpty())
        targetBounds = wildcard.getUpperBounds();
      for (Iterator<JavaType> boundsIter = targetBounds.iterator(); boundsIter.hasNext();)
      {
        JavaType bound = boundsIter.next();
        JavaType match = matchTypeParameters(originalType, bound, methodRefType);
        if (match != null)
          return match;
      }
      return null;
    }
    
    // A wildcard original is matched through its lower bounds first, then its upper bounds.
    if (originalElemKind == 11)
    {
      JavaWildcardType wildcard = (JavaWildcardType)originalType;
      for (int x=0; x < 2; x++)
      {
        Collection<JavaType> bounds = x == 0 ? wildcard.getLowerBounds() : wildcard.getUpperBounds();
        for (Iterator<JavaType> boundsIter = bounds.iterator(); boundsIter.hasNext();)
        {
          JavaType bound = boundsIter.next();
          JavaType result = matchTypeParameters(bound, targetType, methodRefType);
          if (result != null)
            return result;
        }
      }
      return null;
    }
    
    // Generic class      
    // If we have a match up of the generic class, we check the generic parameters per the Type Parameter case above. 
    if (targetType.hasActualTypeArguments() && methodRefType.hasActualTypeArguments() && originalType.hasActualTypeArguments())
    {
      Collection<JavaType> targetTypeArgs = targetType.getActualTypeArguments();
      Collection<JavaType> methodRefTypeArgs = methodRefType.getActualTypeArguments();
      Collection<JavaType> originalTypeArgs = originalType.getActualTypeArguments();
      
      if (targetTypeArgs.size() == methodRefTypeArgs.size() && targetTypeArgs.size() == originalTypeArgs.size())
      {
        Iterator<JavaType> targetTypeArgsIter = targetTypeArgs.iterator();
        Iterator<JavaType> methodRefTypeArgsIter = methodRefTypeArgs.iterator();
        Iterator<JavaType> originalTypeArgsIter = originalTypeArgs.iterator();
        JavaType[] newTypeArguments = new JavaType[ methodRefTypeArgs.size()];
        int boundArgCount = 0;
        boolean replaceType = false;
        while (targetTypeArgsIter.hasNext())
        {
          JavaType targetTypeArg = targetTypeArgsIter.next();
          JavaType methodRefTypeArg = methodRefTypeArgsIter.next();
          JavaType originalTypeArg = originalTypeArgsIter.next();
          JavaType matchedType = matchTypeParameters( originalTypeArg, targetTypeArg, methodRefTypeArg);
          if (matchedType != null)
          {
            newTypeArguments[ boundArgCount] = matchedType;
            replaceType = true;
          }
          // We copy the method reference type
          else
            newTypeArguments[ boundArgCount] = methodRefTypeArg;
          boundArgCount++;
        }
        if (replaceType)
        {
          ParameterizedClass newType = (ParameterizedClass)CommonUtilities.createParameterizedType(provider, methodRefType.getTypeErasure(),
                                                                    newTypeArguments);
          newType.setTypeAnnotations( new ArrayList<JavaAnnotation>( methodRefType.getTypeAnnotations()));
          return newType;
        }
        return null;
      }
      return null;
    }
    
    // Generic target and method reference types, with a type parameter as original: match the type arguments pairwise.
    if (targetType.hasActualTypeArguments() && methodRefType.hasActualTypeArguments() && originalType.getElementKind() == 10)
    {
      Collection<JavaType> targetTypeArgs = targetType.getActualTypeArguments();
      Collection<JavaType> methodRefTypeArgs = methodRefType.getActualTypeArguments();
      
      if (targetTypeArgs.size() != methodRefTypeArgs.size())
        return null;

      Iterator<JavaType> targetTypeArgsIter = targetTypeArgs.iterator();
      Iterator<JavaType> methodRefTypeArgsIter = methodRefTypeArgs.iterator();
      while (targetTypeArgsIter.hasNext())
      {
        JavaType targetTypeArg = targetTypeArgsIter.next();
        JavaType methodRefTypeArg = methodRefTypeArgsIter.next();
        JavaType matchedType = matchTypeParameters( originalType, targetTypeArg, methodRefTypeArg);
        if (matchedType != null)
          return matchedType;
      }
      return null;
    }
    return null;
  }

  /**
   * True when javaType is the type parameter itself, or is a wildcard with a direct bound that
   * resolves to it, checking upper bounds before lower. Type arguments nested inside the type are
   * not inspected.
   */
  boolean javaTypeContainsTypeParameter(JavaType javaType, JavaTypeVariable typeParam)
  {
    if (javaType == null)
      return false;
    
    if (javaType.equals(typeParam))
      return true;
    
    if (javaType.getElementKind() == 11)
    {
      JavaWildcardType wildcard = (JavaWildcardType) javaType;
      for (int x=0; x < 2; x++)
      {
        Collection<JavaType> bounds = x == 0 ? wildcard.getUpperBounds() : wildcard.getLowerBounds();
        for (Iterator<JavaType> iter = bounds.iterator(); iter.hasNext();)
        {
          JavaType boundType = iter.next();
          if (boundType == null)
            continue;
          JavaType resolvedType = boundType.getResolvedType();
          if (resolvedType.equals(typeParam))
            return true;
        }      
      }
    }
    return false;
  }
  
  /**
   * Compiles class creation operation.
   * @param e class creation operation
   * @return handle to instance creating object or null if an error occurred
   */
  public final JavaHasType resolve(ClassCreatorExpr e)
  {
    // A non-null class symbol means the creation has an anonymous class body.
    ClassSym anonymous = e.getClassSym();
    JavaHasType lhs = processLhsOperand(e);
    TypeSym typeSym = e.getTypeSym();
    if (typeSym == null)
      return null;
    JavaType targetType;
    // inner classes are a special case to check the lhs operand of this node for the target
    if (lhs == null)
    {
      targetType = (JavaType)typeSym.resolve((CompilerDriver)this);
      if (targetType == null)
        return null;
      // A class instance creation may not use wildcard type arguments
      if (!skipCompilations() && targetType.hasActualTypeArguments())
      {
        Collection<JavaType> typeArgumentTypes = targetType.getActualTypeArguments();
        List<SourceTypeArgument> typeArgumentSyms = typeSym.isGeneric() ? typeSym.getTypeArguments() : Collections.<SourceTypeArgument> emptyList();
        int count = 0;
        for (JavaType actualTypeArgument : typeArgumentTypes)
        {
          if (actualTypeArgument != null && actualTypeArgument.getElementKind() == 11)
          {
            // Only the first wildcard argument is reported. The error lands on the matching type
            // argument symbol when one exists at that position, otherwise on the whole expression.
            Sym errorSym = count < typeArgumentSyms.size() ? (Sym) typeArgumentSyms.get( count) : e;
            error(errorSym, (short)73, targetType.getTypeErasure());
            break;
          }
          count++;
        }
      }
      // A non-static inner class needs an enclosing instance. If none is in scope, error 72 is
      // reported and the target's this value is returned so callers still get a type.
      JavaType outerClass = getOuterClassOfNonstaticInner(targetType);
      if (outerClass != null)
      {
        lhs = resolveEnclosingScope(e, outerClass);
        if (lhs == null)
        {
          error(e, (short)72, outerClass);
          return targetType.getThisValue();
        }
      }
    }
    else
    {
      String name = typeSym.getName();
      if (name.length() == 0)
        return (JavaHasType)error(e, (short)56);
      if (lhs == kEmptyResult)
        return null;
      CompilerContext savedContext = getCompilerContext();
      try
      {
        // The inner type name is resolved under a context built for this expression, and the
        // previous context is restored afterwards.
        setCompilerContext(newContext(e));
        targetType = processInnerCreatorType(e, lhs, name);
      }
      finally
      {
        setCompilerContext(savedContext);
      }
      if (targetType == null)
        return null;
    }
    JavaType lhsType = null;
    if (lhs != null)
      lhsType = lhs.getResolvedType();
    CompilerContext savedContext = getCompilerContext();
    try
    {
      JavaMethod constructorMethod;
      JavaType[] argumentTypes = null;
      JavaHasType[] arguments = null;
      // An anonymous class implementing an interface with no arguments has no constructor to resolve
      boolean interfaceAnonClass = anonymous != null && targetType.isInterface() && e.getArgumentCount() == 0;
      if (!interfaceAnonClass)
      {
        JavaType[] typeArguments = processTypeArguments(e);
        // The argument list is missing
        if (e.getChild((byte)67) == null)
          return targetType.getThisValue();
        // A non-null lhsType places the outer instance first in both arrays, keeping argument
        // types and arguments aligned.
        argumentTypes = getArgumentTypes(e, lhsType);
        arguments = getArguments(e, lhs, lhsType);
        // An instance of an enum type cannot be created
        if (targetType.isEnum())
          error(e, (short)102);
  
        // determine the context to be used when compiling arguments
        if (anonymous != null)
          setCompilerContext(newContext(anonymous.getBodySym()));
  
        // A named abstract class cannot be instantiated;
        // anonymous class declarations can be abstract classes
        if (anonymous == null && targetType.isAbstract())
          error(e, (short)39);
  
        constructorMethod = resolveMethodCall(e, targetType, typeArguments, arguments, argumentTypes);
        // Explicit constructor type arguments parameterize the constructor the same way as for
        // generic method calls.
        if (constructorMethod != null && typeArguments != null)
        {
          JavaType[] resolvedTypeArguments = resolveTypeArguments(e.getNameSym(), constructorMethod, e.isGeneric() ? e.getTypeArguments() : Collections.<SourceTypeArgument> emptyList());
          if (resolvedTypeArguments != null && resolvedTypeArguments.length > 0)
          {
            constructorMethod = CommonUtilities.createParameterizedMethod(provider, constructorMethod, resolvedTypeArguments);
            checkTypeArguments(constructorMethod);
          }
        }
      }
      else
        constructorMethod = null;

      // Generic type without type arguments: infer the type arguments from the constructor call
      if (targetType.hasTypeParameters() && targetType.hasActualTypeArguments() && targetType.getActualTypeArguments().isEmpty())
      {
        if (targetType.getTypeParameters().size() > 0)
        {
          CompilerContext context = getCompilerContext();
          Collection<JavaTypeVariable> typeParameters = targetType.getTypeParameters();
          int tpCount = typeParameters.size();
          JavaTypeVariable tpArray[] = typeParameters.toArray( new JavaTypeVariable[ tpCount]);
          JavaType[] constraints = new JavaType[ tpCount];
          for (int x=0; x < tpCount; x++)
            constraints[ x] = null;

          if (constructorMethod != null)
            context.inferTypeArguments( constructorMethod, tpArray, arguments, argumentTypes, targetType, constraints);
  
          // If any constraint was inferred, fill in the rest and parameterize the type.
          for (int x=0; x < tpCount; x++)
          {
            if (constraints[ x] != null)
            {
              context.fillInMissingConstraints( constraints, tpArray, tpCount);
              
              Collection<JavaAnnotation> typeAnnotations = targetType.getTypeAnnotations();
              targetType = targetType.getTypeErasure();
              targetType = CommonUtilities.createParameterizedType( provider, targetType, constraints);
              ((ParameterizedClass)targetType).setTypeAnnotations( new ArrayList<JavaAnnotation>( typeAnnotations));
    
              break;
            }
          }            
        }
      }
      
      // Check exceptions
      if (constructorMethod != null)
      {
        compileExceptions(e, constructorMethod);
        final JavaMethod castedMethod;
        if (anonymous != null)
        {
          // The resolved constructor is rewrapped with the anonymous class symbol, or with the
          // (possibly inferred) target type, before returning; without a constructor, the type's
          // this value is returned instead.
          castedMethod = CastedMethod.newInstance(constructorMethod, anonymous);
          return castedMethod;
        }
        else
        {
          castedMethod = CastedMethod.newInstance(constructorMethod, targetType);
          return castedMethod;
        }
      }
      else
        return targetType.getThisValue();
    }
    finally
    {
      setCompilerContext(savedContext);
    }
  }

  /**
   * Runs the explicit this/super resolution under a context built for the call, restoring the
   * caller's context even if resolution throws.
   */
  private JavaMethod resolveExplicitConstructor(MethodCallExpr e, JavaHasType lhs, Sym nameSym, String name)
  {
    CompilerContext savedContext = getCompilerContext();
    try
    {
      setCompilerContext(newContext(e));
      return processExplicitConstructor(e, lhs, nameSym, name);
    }
    finally
    {
      setCompilerContext(savedContext);
    }
  }

  /**
   * Distinguishes three outcomes: null for no operand, the resolved operand, or the shared
   * kEmptyResult sentinel for an operand that failed. Callers test for the sentinel by identity.
   */
  private JavaHasType processLhsOperand(Expr e)
  {
    Expr lhs = (Expr)e.getLhsOperand();
    if (lhs == null)
      return null;
    JavaHasType result = (JavaHasType)lhs.resolve((CompilerDriver)this);
    if (result != null)
      return result;
    return kEmptyResult;
  }

  /**
   * Reads the argument list stored as child 67 of the expression.
   */
  private JavaType[] getArgumentTypes(Expr e, JavaType firstArgument)
  {
    return getArgumentTypes((ListExpr)e.getChild((byte)67), firstArgument);
  }

  /**
   * Returns the types of the arguments in the list.
   * @param list the ListExpr to get the types for
   * @param firstArgument The first argument to add to the list, or null if none
   * @return the array with types
   */
  protected JavaType[] getArgumentTypes(ListExpr list, JavaType firstArgument)
  {
    // An optional first argument is prepended to the operand types. For an outer type Outer and
    // arguments (1, "a") the result is [Outer, int, String]. With no operands and no first
    // argument, the shared empty array is returned.
    int opc = list.getOperandCount();
    if (opc == 0)
    {
      if (firstArgument == null)
        return JavaType.EMPTY_ARRAY;
      final JavaType[] out = new JavaType[1];
      out[ 0] = firstArgument;
      return out;
    }

    if (firstArgument != null)
      opc++;
    final JavaType[] out = new JavaType[opc];
    int i = 0;
    if (firstArgument != null)
    {
      out[ 0] = firstArgument;
      i++;
    }
    for (Iterator<SourceExpression> iterator = list.getOperands().iterator(); iterator.hasNext();)
    {
      Expr operand = (Expr)iterator.next();
      // Strip enclosing parentheses
      while (operand != null && operand.getSymbolKind() == 77)
      {
        operand = (Expr)operand.getFirstOperand();
      }
      // Type expressions are allowed to resolve to types here
      final boolean allowTypes = (operand != null) && (operand.symKind == 79);
      final JavaType javaType = processExpressionType(operand, allowTypes);
      out[ i++] = javaType;
    }
    return out;
  }

  /**
   * Processes call to this or super.
   * @param e expression representing method
   * @param lhs scope of method call
   * @param nameSym symbol representing this / super
   * @param name "this" or "super"
   * @return method called by this or super call
   */
  private JavaMethod processExplicitConstructor(MethodCallExpr e, JavaHasType lhs, Sym nameSym, String name)
  {
    final JavaHasType thisSuper;
    // An lhs of element kind 21 named "this" is treated as no qualifier, so the constructor name
    // resolves as if the call were unqualified.
    if (lhs != null && lhs.getElementKind() == 21 && "this".equals(((SelfVariable)lhs).getName()))
      thisSuper = resolveName(e, (JavaHasType)null, nameSym, name, true);
    else
      thisSuper = resolveName(e, lhs, nameSym, name, true);
    final JavaType targetType = thisSuper != null ? thisSuper.getResolvedType() : null;
    if (targetType == null)
    {
      // On failure the qualifier's resolved type is reported. If it has none, its unresolved
      // simplified name is used, and both are null for an unqualified call.
      Expr lhsSym = e.getLhsOperandSym();
      JavaType primary = lhsSym != null ? (JavaType)lhsSym.getResolvedType() : null;
      String primaryName;
      if (primary != null)
        primaryName = primary.getQualifiedName();
      else
        primaryName = lhsSym != null ? lhsSym.getUnresolvedType().getSimplifiedName() : null;
      return (JavaMethod)error(nameSym, (short)60, name,
        JavaType.EMPTY_ARRAY, primary, primaryName);
    }
    if (lhs == null)
    {
      // An unqualified this/super call to a constructor of a non-static inner class takes the
      // enclosing instance from the owning class; if none is found, error 72 is reported.
      JavaType outerClass = getOuterClassOfNonstaticInner(targetType);
      if (outerClass != null)
      {
        ClassSym enclosingClass = e.getOwningClassSym();
        if (enclosingClass != null)
          lhs = resolveEnclosingScope(enclosingClass, outerClass);
        if (lhs == null)
        {
          error(e, (short)72, outerClass);
          return null;
        }
      }
    }
    JavaType lhsType = null;
    if (lhs != null)
      lhsType = lhs.getResolvedType();
    // The qualifier's type becomes the hidden first argument, consistent with getArguments below.
    JavaType[] argumentTypes = getArgumentTypes(e, (JavaType)lhsType);
    JavaHasType[] arguments = getArguments(e, lhs, lhsType);
    final JavaMethod method = resolveMethodCall(e, targetType, null, arguments, argumentTypes, true);
    // Check exceptions
    compileExceptions(e, method);
    return method;
  }

  /**
   * Builds an array of handles to parameters of given
   * invocation expression.
   * <p>
   * If lhsType is not null, lhs is placed in the first position of the array, ahead of the arguments.
   * @param invokeExpression method invocation expression
   * @param lhs the left hand side of the invocation, which may be null
   * @param lhsType the type of the lhs, or null if no hidden first argument is to be added
   * @return array of arguments
   */
  private JavaHasType[] getArguments(InvokeExpr invokeExpression, JavaHasType lhs, JavaType lhsType)
  {
    // The lhs becomes a hidden first argument when it has a type
    boolean hasHiddenArgument = lhsType != null;
    // The array has one extra slot when lhsType is non-null. A missing argument list leaves only
    // the hidden slot, or an array whose slots are all null.
    JavaHasType[] arguments = new JavaHasType[invokeExpression.getArgumentCount() + (hasHiddenArgument ? 1 : 0)];
    if (hasHiddenArgument)
      arguments[ 0] = lhs;
    SourceListExpression argumentList = invokeExpression.getArgumentList();
    if (argumentList != null)
    {
      for (int x = 0; x < argumentList.getOperandCount(); x++)
        arguments[ x + (hasHiddenArgument ? 1 : 0)] = argumentList.getOperandAt( x);
    }
    return arguments;
  }

  /**
   * Processes type arguments for generic method calls and class creation.
   * @param e the MethodCallExpr, or ClassCreatorExpr with the type arguments
   * @return the types of the type arguments, or null if no type arguments are present
   */
  private JavaType[] processTypeArguments(Expr e)
  {
    JavaType[] array = null;
    // Declared generic types
    if (e.isGeneric())
    {
      List<SourceTypeArgument> typeArguments = e.getTypeArguments();
      if (typeArguments.isEmpty())
        return array;
      CompilerContext savedContext = getCompilerContext();
      try
      {
        // Type arguments are resolved under a context built for this expression; the previous
        // context is restored in the finally block.
        setCompilerContext(newContext(e));
        array = new JavaType[ typeArguments.size()];
        int i = 0;
        for (Iterator<SourceTypeArgument> argumentIterator = typeArguments.iterator(); argumentIterator.hasNext();)
        {
          TypeArgumentSym sym = (TypeArgumentSym)argumentIterator.next();
          array[ i++] = (JavaType)sym.getResolvedType();
        }
        return array;
      }
      finally
      {
        setCompilerContext(savedContext);
      }
    }
    return array;
  }

  /**
   * Compiles inner ClassCreate operation.
   * @param lhsExpr expression for top-level type
   * @param name name of inner class
   * @return type called by operation
   */
  @Override
  protected final JavaType processInnerCreatorType(Expr lhsExpr, String name)
  {
    // Evaluates the qualifier expression to an instance first and returns null when that fails,
    // before looking up the member type.
    final JavaHasType lhs = processExpression(lhsExpr);
    if (lhs == null)
      return null;
    return processInnerCreatorType(lhsExpr, lhs, name);
  }

  /**
   * Compiles inner class creator of given expression.
   * @param cookie an object used in calls made to <code>error</code>
   * @param lhs left hand operand expression for inner class creator
   * @param name name of inner class
   * @return inner class type or null if unknown
   */
  protected final JavaType processInnerCreatorType(Sym cookie, JavaHasType lhs, String name)
  {
    // The qualifier must be an instance; a bare type gets error 71. The inner class is then looked
    // up as a member of the instance's type through the current context, and the result is null
    // when there is no context or no such member.
    if (lhs instanceof JavaType)
    {
      error(cookie, (short)71, lhs);
      return null;
    }
    JavaType owningType = lhs.getResolvedType();
    if (owningType == null)
      return null;
    CompilerContext context = getCompilerContext();
    if (context != null)
      return context.findMemberType(owningType, name);
    return null;
  }
}
