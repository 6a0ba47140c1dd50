package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.ParameterizedClass;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Compiles type references, and supports the statement checks of the layer
 * above with assignment and loop helpers.
 */
abstract class CompilerLayer3
  extends CompilerLayer3b
{
  /**
   * Resolves a type reference: a primitive type, or a simple, qualified or
   * nested name with its type arguments, and the array dimensions.
   */
  public final JavaType resolve(TypeSym sym)
  {
    String name = sym.getName();
    JavaType type;
    if (sym.isPrimitive())
      type = PrimitiveType.lookupPrimitive(name);
    else
    {
      if (name.length() == 0)
        return null;
      // Outer<A>.Inner names a member of the type its nested type reference resolves to. That
      // reference may be a package only, as in java.lang.@A String.
      TypeSym qualifier = sym.getTypeSym();
      Sym parent = sym.getParentSym();
      Expr creatorLhs = (parent != null && parent.symKind == 71) ? ((Expr)parent).getLhsOperandSym() : null;
      if (creatorLhs != null)
      {
        // outer.new Inner() names a member type of the type of outer; an outer that does not
        // resolve has its own error
        if (processExpression(creatorLhs) == null)
          return null;
        CompilerContext savedContext = getCompilerContext();
        try
        {
          setCompilerContext(newContext(sym));
          type = processInnerCreatorType(creatorLhs, name);
        }
        finally
        {
          setCompilerContext(savedContext);
        }
      }
      else if (qualifier != null)
      {
        JavaType outer = (JavaType)qualifier.resolve((CompilerDriver)this);
        if (outer != null)
          type = resolveType(sym, outer, name);
        else
          type = resolveType(sym, getQualifiedText(qualifier) + '.' + name);
      }
      else
        type = resolveType(sym, name);
      if (type == null)
      {
        if (!skipCompilations() && !isPackageQualifier(sym))
          error(sym.getNameSym() != null ? sym.getNameSym() : sym, (short)75, name);
        return null;
      }
      if (sym.isGeneric())
        type = parameterizeType(sym, type);
    }
    if (type == null)
      return null;
    if (jdkVersion.isJdk8OrAbove())
      type = annotateType(sym, type);
    int dimensions = sym.getArrayDimension();
    if (dimensions > 0)
      type = CommonUtilities.createArrayType(provider, type, dimensions);
    return type;
  }

  /**
   * The dotted name of a type reference and its qualifiers.
   */
  private static String getQualifiedText(TypeSym sym)
  {
    TypeSym qualifier = sym.getTypeSym();
    if (qualifier == null)
      return sym.getName();
    return getQualifiedText(qualifier) + '.' + sym.getName();
  }

  /**
   * True for the qualifier of a type reference that names a package.
   */
  private boolean isPackageQualifier(TypeSym sym)
  {
    Sym parent = sym.getParentSym();
    return parent != null && parent.symKind == 27 && getKnownPackage(getQualifiedText(sym)) != null;
  }

  /**
   * Parameterizes the type with the type arguments of the reference; empty
   * type arguments are a diamond. A wrong number of type arguments leaves the
   * type raw.
   */
  private JavaType parameterizeType(TypeSym sym, JavaType type)
  {
    List<SourceTypeArgument> arguments = sym.getTypeArguments();
    Collection<JavaTypeVariable> parameters = type.getTypeParameters();
    if (arguments.isEmpty())
      return parameters.isEmpty() ? type : CommonUtilities.createDiamondParameterizedType(provider, type);
    if (parameters.size() != arguments.size())
    {
      if (!skipCompilations())
        error(sym, parameters.isEmpty() ? (short)66 : (short)73, type);
      return type;
    }
    JavaType[] actualArguments = new JavaType[arguments.size()];
    for (int i = 0; i < actualArguments.length; i++)
    {
      TypeArgumentSym argument = (TypeArgumentSym)arguments.get(i);
      // the argument's own type is resolved by this compiler, its wildcard by the argument
      TypeSym argumentType = argument.getTypeSym();
      if (argumentType != null && argumentType.resolve((CompilerDriver)this) == null)
        return type;
      actualArguments[i] = argument.getResolvedType();
      if (actualArguments[i] == null)
        return type;
    }
    return createParameterizedType(provider, type, actualArguments);
  }

  /**
   * Gives the type the type annotations written before its name.
   */
  private JavaType annotateType(TypeSym sym, JavaType type)
  {
    List<JavaAnnotation> annotations = null;
    List<AnnotateSym> children = sym.getChildrenList(1);
    for (AnnotateSym child : children)
    {
      if (child.dimensionIndex == 0)
      {
        if (annotations == null)
          annotations = new ArrayList<JavaAnnotation>();
        annotations.add(child);
      }
    }
    if (annotations == null)
      return type;
    if (type instanceof ParameterizedClass)
    {
      ((ParameterizedClass)type).setTypeAnnotations(annotations);
      return type;
    }
    return CommonUtilities.createAnnotatedJavaType(type, annotations);
  }

  /**
   * Checks the type arguments of a type reference: a diamond needs a generic
   * type, a type argument is a reference type within the bounds of its type
   * parameter.
   */
  public final void compile(TypeSym sym)
  {
    assert !skipCompilations();
    if (!sym.isGeneric())
      return;
    JavaType type = sym.getResolvedType();
    if (type == null)
      return;
    if (type.isArray())
      type = type.getBaseComponentType();
    List<SourceTypeArgument> arguments = sym.getTypeArguments();
    Collection<JavaTypeVariable> parameters = type.getTypeParameters();
    if (arguments.isEmpty())
    {
      if (parameters.isEmpty())
        error(sym, (short)97);
      return;
    }
    if (parameters.size() != arguments.size())
      return;
    Iterator<JavaTypeVariable> parameterIter = parameters.iterator();
    for (SourceTypeArgument source : arguments)
    {
      JavaTypeVariable parameter = parameterIter.next();
      TypeArgumentSym argument = (TypeArgumentSym)source;
      JavaType argumentType = argument.getResolvedType();
      if (argumentType == null || argumentType.getElementKind() == 11 || argumentType.getElementKind() == 10)
        continue;
      if (argumentType.isPrimitive())
      {
        error(argument, (short)74, argumentType);
        continue;
      }
      // bounds that name type parameters are not checked
      for (JavaType bound : parameter.getBounds())
      {
        if (bound != null && !hasTypeParameter(bound, null) && !Conversions.isSubtypeOf(argumentType, bound))
        {
          error(argument, (short)73, type);
          break;
        }
      }
    }
  }

  /**
   * Returns the element type of the collection of an enhanced for statement,
   * or null if it is not iterable.
   */
  JavaType getEnhancedLoopElementType(ForStmt sym)
  {
    Expr collection = sym.getCollectionSym();
    JavaType type = processExpressionType(collection, false);
    if (type == null)
      return null;
    if (type.isArray())
      return type.getComponentType();
    JavaType iterable = findSupertype(type, "java.lang.Iterable", new HashSet<String>());
    if (iterable == null)
    {
      if (!skipCompilations())
        error(collection, (short)98);
      return null;
    }
    // a raw Iterable gives Object, Iterable<? extends T> gives T
    Collection<JavaType> arguments = iterable.getActualTypeArguments();
    if (!iterable.hasActualTypeArguments() || arguments.size() != 1)
      return getPreloadedClass((byte)4);
    return getUpperBound(arguments.iterator().next());
  }

  /**
   * Returns the supertype of type with the given raw name, as type
   * parameterizes it, or null.
   */
  private static JavaType findSupertype(JavaType type, String rawName, Set<String> visited)
  {
    if (type == null || !visited.add(type.getRawName()))
      return null;
    if (rawName.equals(type.getRawName()))
      return type;
    Collection<JavaType> supertypes;
    if (type.getElementKind() == 10)
      supertypes = ((JavaTypeVariable)type).getBounds();
    else
    {
      supertypes = new ArrayList<JavaType>(type.getInterfaces());
      JavaType superclass = type.getSuperclass();
      if (superclass != null)
        supertypes.add(superclass);
    }
    for (JavaType supertype : supertypes)
    {
      JavaType found = findSupertype(supertype, rawName, visited);
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * A wildcard stands for its upper bound, or Object.
   */
  private JavaType getUpperBound(JavaType type)
  {
    if (type == null || type.getElementKind() != 11)
      return type;
    Collection<JavaType> bounds = ((JavaWildcardType)type).getUpperBounds();
    if (bounds.isEmpty())
      return getPreloadedClass((byte)4);
    return bounds.iterator().next();
  }

  /**
   * Returns true if e is a class creation with diamond type arguments that
   * can be inferred so that rhsType is assignable to lhsType.
   */
  boolean allowDiamondSyntaxAssign(Expr e, JavaType rhsType, JavaType lhsType)
  {
    Expr unwrapped = unwrapParentheses(e);
    if (unwrapped == null || unwrapped.symKind != 71 || rhsType == null || lhsType == null)
      return false;
    TypeSym typeSym = ((ClassCreatorExpr)unwrapped).getTypeSym();
    if (typeSym == null || !typeSym.isGeneric() || !typeSym.getTypeArguments().isEmpty())
      return false;
    // the type arguments left to infer are those the target gives
    JavaType rawRhs = rhsType.getTypeErasure();
    JavaType rawLhs = lhsType.getTypeErasure();
    return rawRhs != null && rawLhs != null && Conversions.isSubtypeOf(rawRhs, rawLhs);
  }

  /**
   * Returns true if e is a generic method call that becomes assignable to
   * lhsType once its type arguments are inferred from lhsType.
   */
  boolean allowAssignAfterInferringWithTargetType(Conversions.ConversionType conversionType, Expr e,
                                                  JavaType rhsType, JavaType lhsType)
  {
    Expr unwrapped = unwrapParentheses(e);
    if (unwrapped == null || unwrapped.symKind != 69 || lhsType == null)
      return false;
    CompilerContext context = newContext(unwrapped);
    JavaType inferred = context.resolveMethodCallUsingTargetType((SourceMethodCallExpression)unwrapped, lhsType, rhsType);
    if (inferred == null || inferred == rhsType)
      return false;
    if (conversionType == Conversions.ConversionType.ASSIGNMENT)
      return Conversions.applyAssignmentConversion(inferred, null, lhsType, false, provider, jdkVersion);
    return Conversions.applyMethodConversion(inferred, lhsType, true, provider, jdkVersion);
  }

  /**
   * For a lambda or method reference e, returns the return type of the
   * functional method of lhsType; otherwise returns lhsType.
   */
  JavaType checkForLambdaLhs(Expr e, JavaType lhsType)
  {
    if (e == null || lhsType == null)
      return lhsType;
    switch (e.symKind)
    {
      case 79:
      {
        // a lambda body gives a value of the return type of the functional method
        JavaMethod method = CommonUtilities.getFunctionalInterfaceMethod(lhsType);
        return (method != null) ? getUpperBound(method.getReturnType()) : lhsType;
      }
      case 78:
        // a method reference was matched against its target type when it was resolved
        if (CommonUtilities.getFunctionalInterfaceMethod(lhsType) != null)
          return PrimitiveType.getVoidType();
        return lhsType;
      default:
        return lhsType;
    }
  }
}
