package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.IntersectionType;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AnnotateExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayAccessExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AssignExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InfixExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.IntersectionTypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LiteralExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.QuestionExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypecastExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.UnaryExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.WrapperExpr;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Compiles operators, literals, casts, arrays, parentheses and type expressions,
 * and checks thrown exceptions.
 */
abstract class CompilerLayer3a
  extends CompilerLayer2
{
  /** The lambda, the thrower and the exception of each exception thrown in a lambda body. */
  private final List<Object[]> lambdaExceptions = new ArrayList<Object[]>();

  /**
   * Resolves the expression. The result may be a type when the expression
   * names one.
   */
  JavaHasType processExpression(Expr e)
  {
    return (e != null) ? (JavaHasType)e.resolve((CompilerDriver)this) : null;
  }

  /**
   * Resolves the expression and returns its type. A type name is reported
   * unless allowTypes is set.
   */
  JavaType processExpressionType(Expr e, boolean allowTypes)
  {
    JavaHasType result = processExpression(e);
    if (result == null)
      return null;
    // A type has no value. A method reference resolves to its target type: it has no type of its
    // own, and is matched against the type it is given.
    if (result instanceof JavaType && !allowTypes)
    {
      if (e.symKind != 78 && !skipCompilations())
        error(e, (short)74, result);
      return null;
    }
    return result.getResolvedType();
  }

  /**
   * Compiles the member type named by an inner class creation on lhsExpr.
   */
  protected abstract JavaType processInnerCreatorType(Expr lhsExpr, String name);

  /**
   * For a lambda or method reference e, returns the return type of the
   * functional method of lhsType; otherwise returns lhsType.
   */
  abstract JavaType checkForLambdaLhs(Expr e, JavaType lhsType);

  /**
   * Returns true if e is a class creation with diamond type arguments that
   * can be inferred so that rhsType is assignable to lhsType.
   */
  abstract boolean allowDiamondSyntaxAssign(Expr e, JavaType rhsType, JavaType lhsType);

  /**
   * Returns true if e is a generic method call that becomes assignable to
   * lhsType once its type arguments are inferred from lhsType.
   */
  abstract boolean allowAssignAfterInferringWithTargetType(Conversions.ConversionType conversionType, Expr e,
                                                           JavaType rhsType, JavaType lhsType);

  /**
   * Checks that the checked exceptions thrown by the method are caught or
   * declared around the call.
   */
  void compileExceptions(Sym e, JavaMethod method)
  {
    // Only a full compilation reports exceptions; a lazy resolution leaves them alone.
    if (method == null || skipCompilations())
      return;
    Collection<JavaType> exceptions = method.getExceptions();
    if (exceptions == null)
      return;
    for (JavaType exception : exceptions)
    {
      // A type variable of a generic method that the call left uninferred stands for
      // RuntimeException (JLS 18.4)
      if (exception == null || isUninferredThrows(exception, method))
        continue;
      if (!isUncheckedException(exception))
        checkException(e, exception);
    }
  }

  private static boolean isUninferredThrows(JavaType exception, JavaMethod method)
  {
    if (exception.getElementKind() != 10)
      return false;
    JavaMember owner = ((JavaTypeVariable)exception).getOwningMember();
    JavaMethod generic = method.getNonParameterizedMethod();
    return owner != null && owner.getElementKind() == 8 && generic != null &&
           CommonUtilities.isSameDeclaration((JavaMethod)owner, generic);
  }

  /**
   * Checks that the thrown type is a Throwable that is caught or declared
   * around the cookie.
   */
  void checkException(Sym cookie, JavaType thrown)
  {
    if (thrown == null || skipCompilations())
      return;
    JavaClass throwable = getPreloadedClass((byte)7);
    if (throwable != null && !Conversions.isSubtypeOf(thrown, throwable))
    {
      error(cookie, (short)67, thrown);
      return;
    }
    if (isUncheckedException(thrown))
      return;
    // The scopes around the cookie are asked in turn, from the innermost out: a try block whose
    // catch clauses catch the exception, or the method or constructor declaring it. The context
    // reports error 49 itself at a method, constructor or static initializer that does not.
    CompilerContext context = newContext(cookie);
    CompilerContext current = getCompilerContext();
    context.suppressErrors = current != null && current.suppressErrors;
    for (Sym scope = context.cleanAndInitializeScope(); scope != null; scope = context.nextScope())
    {
      switch (scope.symKind)
      {
        case 79:
          // The body of a lambda throws for its functional method, known once the lambda is
          // resolved after its body (compileLambdaExceptions)
          lambdaExceptions.add(new Object[] { scope, cookie, thrown });
          return;
        case 5:
          // An instance initializer throws for the constructors of its class
          if (!scope.isStatic())
          {
            checkInitializerException(cookie, scope.getOwningClassSym(), thrown);
            return;
          }
          break;
        case 3:
          // So does an instance field initializer; a static one throws nothing checked
          if (isStaticInitializer(cookie, scope))
            error(cookie, (short)49, thrown);
          else
            checkInitializerException(cookie, scope, thrown);
          return;
        default:
          break;
      }
      if (context.checkException(scope, thrown))
        return;
    }
  }

  /**
   * Reports the checked exceptions thrown in the body of the compiled lambda
   * that its functional method does not declare (JLS 11.2.3).
   */
  public final void compileLambdaExceptions(LambdaExpr lambda)
  {
    JavaMethod target = null;
    for (Iterator<Object[]> iterator = lambdaExceptions.iterator(); iterator.hasNext();)
    {
      Object[] pending = iterator.next();
      if (pending[0] != lambda)
        continue;
      iterator.remove();
      if (target == null && (target = lambda.getTargetMethod()) == null)
        continue;
      boolean declared = false;
      for (JavaType exception : target.getExceptions())
        declared |= exception != null && Conversions.isSubtypeOf((JavaType)pending[2], exception);
      if (!declared)
        error((Sym)pending[1], (short)49, pending[2]);
    }
  }

  /**
   * An exception of an instance initializer must be declared by every
   * constructor of a named class (JLS 11.2.3); the constructor of an anonymous
   * class throws it, so its creation does.
   */
  private void checkInitializerException(Sym cookie, Sym cls, JavaType thrown)
  {
    if (cls == null)
      return;
    if (((JavaType)cls).isAnonymousClass())
    {
      Sym creation = cls.getParentSym();
      if (creation != null)
        checkException(creation, thrown);
    }
    else if (!constructorsDeclare((JavaType)cls, thrown))
      error(cookie, (short)49, thrown);
  }

  /**
   * Returns true if the class declares constructors that all throw the
   * exception.
   */
  private static boolean constructorsDeclare(JavaType cls, JavaType thrown)
  {
    Collection<JavaMethod> constructors = cls.getDeclaredConstructors();
    if (constructors.isEmpty())
      return false;
    for (JavaMethod constructor : constructors)
    {
      boolean declared = false;
      for (JavaType exception : constructor.getExceptions())
        declared |= exception != null && Conversions.isSubtypeOf(thrown, exception);
      if (!declared)
        return false;
    }
    return true;
  }

  /**
   * Returns true if the cookie is in the initializer of a static field of the
   * class.
   */
  private static boolean isStaticInitializer(Sym cookie, Sym cls)
  {
    for (Sym sym = cookie; sym != null && sym != cls; sym = sym.getParentSym())
    {
      if (sym.symKind == 9 || sym.symKind == 10)
        return sym.isStatic();
    }
    return false;
  }

  /**
   * Compiles unary operators, class literals and qualified this and super.
   */
  public final JavaHasType resolve(UnaryExpr e)
  {
    Expr operand = e.getNthOperandSym(0);
    if (operand == null)
      return null;
    byte optcode = e.exprOptcode;
    switch (optcode)
    {
      case 14:
        return resolveClassLiteral(operand);
      case 49:
      case 50:
      {
        // X.this and X.super name the enclosing instance of class X, I.super the superinterface I
        JavaHasType lhs = processExpression(operand);
        if (lhs == null)
          return null;
        return resolveName(e, lhs, e, optcode == 50 ? "this" : "super", false);
      }
      default:
        break;
    }
    JavaType type = processExpressionType(operand, false);
    if (type == null)
      return null;
    boolean report = !skipCompilations();
    switch (optcode)
    {
      case 41: // !
      {
        PrimitiveType booleanType = PrimitiveType.getPrimitiveType(0);
        if (report && !isBooleanType(type))
          error(operand, (short)115, booleanType, type);
        return booleanType.getThisValue();
      }
      case 9: // ~
      {
        JavaType promoted = Conversions.applyUnaryPromotion(type, jdkVersion);
        if (!isIntegralType(promoted))
        {
          if (report)
            error(operand, (short)57, type);
          return null;
        }
        return promoted.getThisValue();
      }
      case 37: // unary -
      case 44: // unary +
      {
        JavaType promoted = Conversions.applyUnaryPromotion(type, jdkVersion);
        if (!isNumericType(promoted))
        {
          if (report)
            error(operand, (short)57, type);
          return null;
        }
        return promoted.getThisValue();
      }
      case 45:
      case 46:
      case 47:
      case 48:
      {
        // ++ and -- change a numeric variable and have its type
        if (report)
        {
          if (!isVariable(operand, processExpression(operand)))
            error(operand, (short)114);
          else if (!isNumericType(PrimitiveType.applyUnboxingConversion(type, jdkVersion)))
            error(operand, (short)57, type);
        }
        return type.getThisValue();
      }
      default:
        return null;
    }
  }

  /**
   * The type of "T.class": Class&lt;T&gt;, with T boxed for a primitive type.
   */
  private JavaHasType resolveClassLiteral(Expr operand)
  {
    JavaHasType lhs = processExpression(operand);
    if (!(lhs instanceof JavaType))
    {
      if (lhs != null && !skipCompilations())
        error(operand, (short)75, operand.getText());
      return null;
    }
    JavaType type = (JavaType)lhs;
    if (!skipCompilations() && type.hasActualTypeArguments())
      error(operand, (short)94, type);
    JavaClass classClass = getPreloadedClass((byte)0);
    if (classClass == null)
      return null;
    if (!jdkVersion.isJdk5OrAbove() || !classClass.hasTypeParameters())
      return classClass.getThisValue();
    JavaType argument;
    if (isVoidType(type))
      argument = provider.getClass("java.lang.Void");
    else if (type.isPrimitive())
      argument = Conversions.applyBoxingConversion(type, provider, jdkVersion);
    else if (type.hasActualTypeArguments())
      argument = type.getTypeErasure();
    else
      argument = type;
    if (argument == null)
      return classClass.getThisValue();
    return createParameterizedType(provider, classClass, new JavaType[] { argument }).getThisValue();
  }

  /**
   * Compiles simple and compound assignments. The result is a value of the
   * type of the variable.
   */
  public final JavaHasType resolve(AssignExpr e)
  {
    Expr lhsSym = e.getNthOperandSym(0);
    Expr rhsSym = e.getNthOperandSym(1);
    if (lhsSym == null)
      return null;
    JavaHasType lhs = processExpression(lhsSym);
    if (lhs == null)
      return null;
    JavaType lhsType = lhs.getResolvedType();
    // "name = value" in the arguments of an annotation names an element, whose value the
    // annotation checks
    if (lhs.getElementKind() == 4)
      return (lhsType != null) ? lhsType.getThisValue() : null;
    boolean report = !skipCompilations();
    if (!isVariable(lhsSym, lhs))
    {
      if (report)
        error(lhsSym, (short)114);
      return null;
    }
    if (lhsType == null)
      return null;
    if (report && lhs.getElementKind() == 5 && lhs.isFinal() && lhs.getSourceElement() == null)
      error(lhsSym, (short)65, ((JavaVariable)lhs).getName());
    if (rhsSym != null)
    {
      byte optcode = e.exprOptcode;
      if (optcode == 6)
      {
        if (report)
          checkAssignment(lhsType, rhsSym);
      }
      else
      {
        JavaType rhsType = processExpressionType(rhsSym, false);
        if (report && rhsType != null)
        {
          // a op= b is a = (T)(a op b): the operation must be defined, and a String result goes
          // only to a type that a String casts to
          JavaType result = binaryType(compound2infix(optcode), lhsType, rhsType, lhsSym, rhsSym);
          if (result != null && isStringType(result) && !isStringType(lhsType) && !isCastable(result, lhsType))
            error(rhsSym, (short)43, result, lhsType);
        }
      }
    }
    return lhsType.getThisValue();
  }

  private static byte compound2infix(byte optcode)
  {
    switch (optcode)
    {
      case 2:  return 1;   // +=
      case 8:  return 7;   // &=
      case 11: return 10;  // |=
      case 13: return 12;  // ^=
      case 18: return 17;  // /=
      case 29: return 28;  // <<=
      case 32: return 31;  // -=
      case 34: return 33;  // %=
      case 36: return 35;  // *=
      case 52: return 51;  // >>=
      case 57: return 56;  // >>>=
      default: return 0;
    }
  }

  /**
   * Returns true if the expression denotes a variable: a field, a local
   * variable or parameter, or an array element.
   */
  private boolean isVariable(Expr sym, JavaHasType resolved)
  {
    if (resolved == null || resolved instanceof JavaType)
      return false;
    Expr unwrapped = unwrapParentheses(sym);
    if (unwrapped != null && unwrapped.symKind == 63)
      return true;
    int kind = resolved.getElementKind();
    return kind == 5 || kind == 7;
  }

  /**
   * Checks the assignment conversion of the expression to the type, reporting
   * error 43 where it does not hold.
   */
  private void checkAssignment(JavaType lhsType, Expr e)
  {
    JavaHasType rhs = processExpression(e);
    if (rhs == null)
      return;
    Expr unwrapped = unwrapParentheses(e);
    if (unwrapped == null)
      return;
    if (unwrapped.symKind == 78 || unwrapped.symKind == 79)
    {
      // A lambda is checked by what it returns, a method reference by its resolution
      lhsType = checkForLambdaLhs(unwrapped, lhsType);
      if (lhsType == null || isVoidType(lhsType))
        return;
    }
    else if (rhs instanceof JavaType)
    {
      error(e, (short)74, rhs);
      return;
    }
    JavaType rhsType = e.getResolvedType();
    if (rhsType == null)
      return;
    Object constant = e.getConstantValue();
    // An int constant narrows to byte, short and char when it fits (JLS 5.2)
    if (constant instanceof Number && rhsType.isPrimitive() && ((PrimitiveType)rhsType).isIntegral() &&
        ((PrimitiveType)rhsType).primCode != 5)
    {
      PrimitiveType target = PrimitiveType.applyUnboxingConversion(lhsType, jdkVersion);
      if (target != null && (target.primCode == 1 || target.primCode == 2 || target.primCode == 3))
      {
        if (!fits(((Number)constant).longValue(), target.primCode))
          error(e, (short)43, rhsType, lhsType);
        return;
      }
    }
    if (Conversions.applyAssignmentConversion(rhsType, e, lhsType, constant != null, provider, jdkVersion))
      return;
    if (allowDiamondSyntaxAssign(e, rhsType, lhsType))
      return;
    if (allowAssignAfterInferringWithTargetType(Conversions.ConversionType.ASSIGNMENT, e, rhsType, lhsType))
      return;
    error(e, (short)43, rhsType, lhsType);
  }

  private static boolean fits(long value, byte primCode)
  {
    switch (primCode)
    {
      case 1:
        return Byte.MIN_VALUE <= value && value <= Byte.MAX_VALUE;
      case 2:
        return Character.MIN_VALUE <= value && value <= Character.MAX_VALUE;
      case 3:
        return Short.MIN_VALUE <= value && value <= Short.MAX_VALUE;
      default:
        return true;
    }
  }

  /**
   * Compiles binary operators and instanceof. An infix expression holds all
   * the operands of a chain of the same operator, which apply from the left.
   */
  public final JavaHasType resolve(InfixExpr e)
  {
    int count = e.getOperandCount();
    if (count == 0)
      return null;
    byte optcode = e.exprOptcode;
    if (optcode == 23)
      return resolveInstanceof(e);
    Expr first = e.getNthOperandSym(0);
    JavaType result = processExpressionType(first, false);
    Expr lhsSym = first;
    for (int i = 1; i < count && result != null; i++)
    {
      Expr operand = e.getNthOperandSym(i);
      JavaType type = processExpressionType(operand, false);
      if (type == null)
        return null;
      result = binaryType(optcode, result, type, lhsSym, operand);
      lhsSym = e;
    }
    return (result != null) ? result.getThisValue() : null;
  }

  private JavaHasType resolveInstanceof(InfixExpr e)
  {
    PrimitiveType booleanType = PrimitiveType.getPrimitiveType(0);
    Expr operand = e.getNthOperandSym(0);
    Expr typeSym = e.getNthOperandSym(1);
    JavaType type = processExpressionType(operand, false);
    JavaHasType target = processExpression(typeSym);
    if (type != null && target instanceof JavaType && !skipCompilations())
    {
      JavaType targetType = (JavaType)target;
      if (!isReferenceType(type))
        error(operand, (short)57, type);
      else if (targetType.isPrimitive())
        error(typeSym, (short)74, targetType);
      else if (!isReifiable(targetType))
        error(typeSym, (short)94, targetType);
      else if (!Conversions.applyCastingConversion(type, targetType, provider, jdkVersion))
        error(e, (short)48, type, targetType);
    }
    return booleanType.getThisValue();
  }

  /**
   * Returns the type of "lhs op rhs", or null after reporting an operand type
   * the operator does not take.
   */
  private JavaType binaryType(byte optcode, JavaType lhs, JavaType rhs, Expr lhsSym, Expr rhsSym)
  {
    PrimitiveType booleanType = PrimitiveType.getPrimitiveType(0);
    Expr badSym;
    JavaType badType;
    switch (optcode)
    {
      case 1: // +
        if (isStringType(lhs) || isStringType(rhs))
        {
          // string concatenation takes any value
          if (isVoidType(lhs) || isVoidType(rhs))
          {
            badSym = isVoidType(lhs) ? lhsSym : rhsSym;
            badType = PrimitiveType.getVoidType();
            break;
          }
          return isStringType(lhs) ? lhs : rhs;
        }
        // fall through
      case 17: // /
      case 31: // -
      case 33: // %
      case 35: // *
      {
        JavaType promoted = Conversions.applyBinaryPromotion(lhs, rhs, jdkVersion);
        if (isNumericType(promoted))
          return promoted;
        badSym = isNumericType(PrimitiveType.applyUnboxingConversion(lhs, jdkVersion)) ? rhsSym : lhsSym;
        badType = (badSym == rhsSym) ? rhs : lhs;
        break;
      }
      case 28: // <<
      case 51: // >>
      case 56: // >>>
      {
        JavaType promotedLhs = Conversions.applyUnaryPromotion(lhs, jdkVersion);
        JavaType promotedRhs = Conversions.applyUnaryPromotion(rhs, jdkVersion);
        if (isIntegralType(promotedLhs) && isIntegralType(promotedRhs))
          return promotedLhs;
        badSym = isIntegralType(promotedLhs) ? rhsSym : lhsSym;
        badType = (badSym == rhsSym) ? rhs : lhs;
        break;
      }
      case 21: // >=
      case 22: // >
      case 25: // <=
      case 30: // <
      {
        JavaType promoted = Conversions.applyBinaryPromotion(lhs, rhs, jdkVersion);
        if (isNumericType(promoted))
          return booleanType;
        badSym = isNumericType(PrimitiveType.applyUnboxingConversion(lhs, jdkVersion)) ? rhsSym : lhsSym;
        badType = (badSym == rhsSym) ? rhs : lhs;
        break;
      }
      case 20: // ==
      case 42: // !=
      {
        if (isReferenceType(lhs) && isReferenceType(rhs))
        {
          // two references compare when one can be cast to the other
          if (Conversions.applyCastingConversion(lhs, rhs, provider, jdkVersion) ||
              Conversions.applyCastingConversion(rhs, lhs, provider, jdkVersion))
            return booleanType;
        }
        else if (Conversions.applyBinaryPromotion(lhs, rhs, jdkVersion) != null)
          return booleanType;
        if (!skipCompilations())
          error(rhsSym, (short)115, lhs, rhs);
        return booleanType;
      }
      case 7:  // &
      case 10: // |
      case 12: // ^
      {
        JavaType promoted = Conversions.applyBinaryPromotion(lhs, rhs, jdkVersion);
        if (isIntegralType(promoted) || booleanType.equals(promoted))
          return promoted;
        PrimitiveType unboxedLhs = PrimitiveType.applyUnboxingConversion(lhs, jdkVersion);
        badSym = (isIntegralType(unboxedLhs) || booleanType.equals(unboxedLhs)) ? rhsSym : lhsSym;
        badType = (badSym == rhsSym) ? rhs : lhs;
        break;
      }
      case 3:  // &&
      case 43: // ||
      {
        if (isBooleanType(lhs) && isBooleanType(rhs))
          return booleanType;
        if (!skipCompilations())
        {
          if (isBooleanType(lhs))
            error(rhsSym, (short)115, booleanType, rhs);
          else
            error(lhsSym, (short)115, booleanType, lhs);
        }
        return booleanType;
      }
      default:
        return null;
    }
    if (!skipCompilations())
      error(badSym, (short)57, badType);
    return null;
  }

  /**
   * Compiles a literal: its primitive type, String or the null type.
   */
  public final JavaHasType resolve(LiteralExpr e)
  {
    if (e.literal == null)
      return null;
    JavaType type;
    switch (e.literal.literalToken)
    {
      case 8:  type = PrimitiveType.getPrimitiveType(4); break;
      case 9:  type = PrimitiveType.getPrimitiveType(5); break;
      case 10: type = PrimitiveType.getPrimitiveType(6); break;
      case 11: type = PrimitiveType.getPrimitiveType(7); break;
      case 12: type = PrimitiveType.getPrimitiveType(0); break;
      case 13: type = PrimitiveType.getPrimitiveType(2); break;
      case 14: type = getPreloadedClass((byte)6); break;
      case 15: type = PrimitiveType.getNullType(); break;
      default: type = null; break;
    }
    return (type != null) ? type.getThisValue() : null;
  }

  /**
   * Compiles a conditional expression (JLS 15.25).
   */
  public final JavaHasType resolve(QuestionExpr e)
  {
    Expr condition = e.getNthOperandSym(0);
    Expr first = e.getNthOperandSym(1);
    Expr second = e.getNthOperandSym(2);
    JavaType conditionType = processExpressionType(condition, false);
    if (conditionType != null && !isBooleanType(conditionType) && !skipCompilations())
      error(condition, (short)115, PrimitiveType.getPrimitiveType(0), conditionType);
    if (first == null || second == null)
      return null;
    boolean firstIsFunctional = isFunctional(first);
    boolean secondIsFunctional = isFunctional(second);
    if (firstIsFunctional || secondIsFunctional)
    {
      // A lambda or method reference operand takes the type the conditional is given; an argument
      // is typed while its invocation, which gives that type, is being resolved
      Sym parent = e.getParentSym();
      while (parent != null && (parent.symKind == 72 || parent.symKind == 77))
        parent = parent.getParentSym();
      Sym invocation = (parent != null && parent.symKind == 67) ? parent.getParentSym() : null;
      Collection<JavaType> targetTypes = (invocation != null && (invocation.symKind == 69 || invocation.symKind == 71))
        ? Collections.<JavaType>emptyList() : CommonUtilities.getTargetType(e, null);
      if (!targetTypes.isEmpty())
        return targetTypes.iterator().next().getThisValue();
      JavaType other = null;
      if (!firstIsFunctional)
        other = processExpressionType(first, false);
      else if (!secondIsFunctional)
        other = processExpressionType(second, false);
      return (other != null) ? other.getThisValue() : null;
    }
    JavaType one = processExpressionType(first, false);
    JavaType two = processExpressionType(second, false);
    if (one == null || two == null)
      return null;
    JavaType type = null;
    if (jdkVersion.isJdk8OrAbove() && isReferenceConditional(one, two))
      type = getAssignmentTarget(e, one, two, first, second);
    if (type == null)
      type = conditionalType(one, two, first, second);
    if (type == null)
    {
      if (!skipCompilations() && (isVoidType(one) || isVoidType(two)))
        error(isVoidType(one) ? first : second, (short)57, PrimitiveType.getVoidType());
      return null;
    }
    return type.getThisValue();
  }

  /**
   * True unless both operands are numeric or both boolean, boxed or not.
   */
  private boolean isReferenceConditional(JavaType one, JavaType two)
  {
    if (isVoidType(one) || isVoidType(two))
      return false;
    PrimitiveType primitiveOne = isNullType(one) ? null : PrimitiveType.applyUnboxingConversion(one, jdkVersion);
    PrimitiveType primitiveTwo = isNullType(two) ? null : PrimitiveType.applyUnboxingConversion(two, jdkVersion);
    if (primitiveOne == null || primitiveTwo == null)
      return true;
    return primitiveOne.isNumeric() != primitiveTwo.isNumeric();
  }

  /**
   * A reference conditional that initializes or is assigned to a variable, or
   * is returned, has the type of its target when both operands convert to it
   * (JLS 15.25.3).
   */
  private JavaType getAssignmentTarget(QuestionExpr e, JavaType one, JavaType two, Expr first, Expr second)
  {
    Sym expression = e;
    Sym parent = e.getParentSym();
    while (parent != null && parent.symKind == 77)
    {
      expression = parent;
      parent = parent.getParentSym();
    }
    if (parent == null)
      return null;
    switch (parent.symKind)
    {
      case 64:
        if (((Expr)parent).getNthOperandSym(1) != expression)
          return null;
        // fall through
      case 10:
      case 17:
      case 56:
      {
        // a return in a lambda returns for the functional method, not for the enclosing one
        for (Sym owner = parent; parent.symKind == 56 && owner != null && owner.symKind != 19; owner = owner.getParentSym())
        {
          if (owner.symKind == 79)
            return null;
        }
        Collection<JavaType> targetTypes = CommonUtilities.getTargetType((Expr)expression, null);
        if (targetTypes.size() != 1)
          return null;
        JavaType target = targetTypes.iterator().next();
        if (target == null || target.isPrimitive() || !convertsTo(one, first, target) || !convertsTo(two, second, target))
          return null;
        return target;
      }
      default:
        return null;
    }
  }

  /**
   * An operand of a poly conditional converts to the target as it would be
   * assigned, a generic call or diamond inferring its type arguments from it.
   */
  private boolean convertsTo(JavaType type, Expr operand, JavaType target)
  {
    return Conversions.applyAssignmentConversion(type, operand, target, false, provider, jdkVersion) ||
           allowDiamondSyntaxAssign(operand, type, target) ||
           allowAssignAfterInferringWithTargetType(Conversions.ConversionType.ASSIGNMENT, operand, type, target);
  }

  private JavaType conditionalType(JavaType one, JavaType two, Expr first, Expr second)
  {
    if (isVoidType(one) || isVoidType(two))
      return null;
    if (one.equals(two))
      return one;
    PrimitiveType primitiveOne = isNullType(one) ? null : PrimitiveType.applyUnboxingConversion(one, jdkVersion);
    PrimitiveType primitiveTwo = isNullType(two) ? null : PrimitiveType.applyUnboxingConversion(two, jdkVersion);
    if (primitiveOne != null && primitiveTwo != null)
    {
      if (primitiveOne.equals(primitiveTwo))
        return primitiveOne;
      if (primitiveOne.isNumeric() && primitiveTwo.isNumeric())
      {
        byte codeOne = primitiveOne.primCode;
        byte codeTwo = primitiveTwo.primCode;
        if ((codeOne == 1 && codeTwo == 3) || (codeOne == 3 && codeTwo == 1))
          return PrimitiveType.getPrimitiveType(3);
        // an int constant that fits a byte, short or char operand takes its type
        if (codeOne <= 3 && codeTwo == 4 && two.isPrimitive() && fitsConstant(second, codeOne))
          return primitiveOne;
        if (codeTwo <= 3 && codeOne == 4 && one.isPrimitive() && fitsConstant(first, codeTwo))
          return primitiveTwo;
        return Conversions.applyBinaryPromotion(primitiveOne, primitiveTwo, jdkVersion);
      }
    }
    // references: primitives are boxed, and null takes the type of the other operand
    if (isNullType(one))
      return two.isPrimitive() ? Conversions.applyBoxingConversion(two, provider, jdkVersion) : two;
    if (isNullType(two))
      return one.isPrimitive() ? Conversions.applyBoxingConversion(one, provider, jdkVersion) : one;
    JavaType referenceOne = one.isPrimitive() ? Conversions.applyBoxingConversion(one, provider, jdkVersion) : one;
    JavaType referenceTwo = two.isPrimitive() ? Conversions.applyBoxingConversion(two, provider, jdkVersion) : two;
    if (referenceOne == null || referenceTwo == null)
      return null;
    if (Conversions.isSubtypeOf(referenceOne, referenceTwo))
      return referenceTwo;
    if (Conversions.isSubtypeOf(referenceTwo, referenceOne))
      return referenceOne;
    JavaType lub = leastUpperBound(provider, referenceOne, referenceTwo);
    return (lub != null) ? lub : getPreloadedClass((byte)4);
  }

  private static boolean fitsConstant(Expr e, byte primCode)
  {
    Object constant = e.getConstantValue();
    return constant instanceof Integer && fits(((Integer)constant).longValue(), primCode);
  }

  /**
   * Compiles a cast. The result is a value of the type cast to.
   */
  public final JavaHasType resolve(TypecastExpr e)
  {
    Expr typeSym = e.getNthOperandSym(0);
    Expr operand = e.getNthOperandSym(1);
    JavaHasType target = processExpression(typeSym);
    if (!(target instanceof JavaType))
      return null;
    JavaType type = (JavaType)target;
    if (operand != null && !skipCompilations() && !isFunctional(operand))
    {
      JavaType operandType = processExpressionType(operand, false);
      if (operandType != null && !isCastable(operandType, type))
        error(e, (short)48, operandType, type);
    }
    return type.getThisValue();
  }

  private boolean isCastable(JavaType from, JavaType to)
  {
    if (isVoidType(from) || isVoidType(to))
      return false;
    if (Conversions.applyCastingConversion(from, to, provider, jdkVersion))
      return true;
    // a reference casts to a primitive through the box of the primitive (JLS 5.5)
    if (to.isPrimitive() && isReferenceType(from) && !isNullType(from))
    {
      JavaType boxed = Conversions.applyBoxingConversion(to, provider, jdkVersion);
      return boxed != null && Conversions.applyCastingConversion(from, boxed, provider, jdkVersion);
    }
    return false;
  }

  /**
   * Compiles an array access; the second operand lists the indexes.
   */
  public final JavaHasType resolve(ArrayAccessExpr e)
  {
    Expr lhsSym = e.getNthOperandSym(0);
    JavaType type = processExpressionType(lhsSym, false);
    if (type == null)
      return null;
    Expr indexes = e.getNthOperandSym(1);
    int count = (indexes != null) ? indexes.getOperandCount() : 0;
    for (int i = 0; i < count; i++)
    {
      checkIndex(indexes.getNthOperandSym(i));
      if (!type.isArray())
      {
        if (!skipCompilations())
          error((i == 0) ? lhsSym : e, (short)69, type);
        return null;
      }
      type = type.getComponentType();
      if (type == null)
        return null;
    }
    return type.getThisValue();
  }

  /**
   * An array index or dimension is promoted to int.
   */
  private void checkIndex(Expr index)
  {
    JavaType type = processExpressionType(index, false);
    if (type == null || skipCompilations())
      return;
    PrimitiveType intType = PrimitiveType.getPrimitiveType(4);
    if (!intType.equals(Conversions.applyUnaryPromotion(type, jdkVersion)))
      error(index, (short)115, intType, type);
  }

  /**
   * Compiles an array creation: the type names the dimensions given empty, and
   * an expression list the ones given a length.
   */
  public final JavaHasType resolve(ArrayCreatorExpr e)
  {
    TypeSym typeSym = e.getTypeSym();
    if (typeSym == null)
      return null;
    JavaType type = (JavaType)typeSym.resolve((CompilerDriver)this);
    if (type == null)
      return null;
    int dimensions = 0;
    Expr list = e.getNthOperandSym(0);
    if (list != null && list.exprOptcode == 26)
    {
      dimensions = list.getOperandCount();
      for (int i = 0; i < dimensions; i++)
        checkIndex(list.getNthOperandSym(i));
    }
    JavaType arrayType = CommonUtilities.createArrayType(provider, type, dimensions);
    if (!skipCompilations())
    {
      if (!arrayType.isArray())
        error(e, (short)116);
      else if (!isReifiable(arrayType.getBaseComponentType()))
        error(typeSym, (short)94, arrayType.getBaseComponentType());
    }
    return arrayType.getThisValue();
  }

  /**
   * Compiles an array initializer, whose type is given by where it stands. An
   * argument or expression list has no value of its own.
   */
  public final JavaHasType resolve(ListExpr e)
  {
    if (e.exprOptcode != 5)
      return null;
    boolean[] annotationValue = { false };
    JavaType type = getArrayInitializerType(e, annotationValue);
    boolean report = !skipCompilations();
    if (type == null || !type.isArray())
    {
      if (report && (type != null || !annotationValue[0]))
        error(e, (short)116);
      return null;
    }
    if (report)
    {
      JavaType componentType = type.getComponentType();
      int count = e.getOperandCount();
      for (int i = 0; i < count; i++)
      {
        Expr element = e.getNthOperandSym(i);
        // a nested initializer checks its own elements
        if (element != null && !(element.symKind == 67 && element.exprOptcode == 5) && componentType != null)
          checkAssignment(componentType, element);
      }
    }
    return type.getThisValue();
  }

  /**
   * Returns the array type an initializer is given by its parent: the array
   * created, the enclosing initializer, the variable declared, or the
   * annotation element.
   */
  private JavaType getArrayInitializerType(ListExpr e, boolean[] annotationValue)
  {
    Sym parent = e.getParentSym();
    if (parent == null)
      return null;
    switch (parent.symKind)
    {
      case 70:
        return resolvedType(processExpression((Expr)parent));
      case 67:
      {
        if (((Expr)parent).exprOptcode == 5)
        {
          JavaType outer = resolvedType(processExpression((Expr)parent));
          return (outer != null && outer.isArray()) ? outer.getComponentType() : null;
        }
        // the single value of an annotation is its value() element
        Sym grandParent = parent.getParentSym();
        if (grandParent == null || grandParent.symKind != 1)
          return null;
        annotationValue[0] = true;
        JavaType annotationType = ((JavaHasType)grandParent).getResolvedType();
        JavaMethod value = (annotationType != null) ? annotationType.getDeclaredMethod("value", JavaType.EMPTY_ARRAY) : null;
        return (value != null) ? value.getReturnType() : null;
      }
      case 64:
      {
        // an annotation element; an assignment takes no initializer
        Expr lhsSym = ((Expr)parent).getNthOperandSym(0);
        JavaHasType lhs = processExpression(lhsSym);
        if (lhs == null || lhs.getElementKind() != 4)
          return null;
        annotationValue[0] = true;
        return lhs.getResolvedType();
      }
      case 10:
      case 17:
        return ((JavaHasType)parent).getResolvedType();
      case 19:
        // the default value of an annotation element
        annotationValue[0] = true;
        return ((JavaMethod)parent).getReturnType();
      default:
        return null;
    }
  }

  private static JavaType resolvedType(JavaHasType hasType)
  {
    return (hasType != null) ? hasType.getResolvedType() : null;
  }

  /**
   * Compiles a parenthesized expression, which is its operand.
   */
  public final JavaHasType resolve(WrapperExpr e)
  {
    return processExpression(e.getNthOperandSym(0));
  }

  /**
   * Compiles a type used as an expression.
   */
  public final JavaType resolve(TypeExpr e)
  {
    TypeSym typeSym = e.getTypeSym();
    return (typeSym != null) ? (JavaType)typeSym.resolve((CompilerDriver)this) : null;
  }

  /**
   * Compiles the intersection type of a cast: a class or interface followed
   * by interfaces.
   */
  public final JavaType resolve(IntersectionTypeExpr e)
  {
    int count = e.getOperandCount();
    List<JavaType> types = new ArrayList<JavaType>(count);
    for (int i = 0; i < count; i++)
    {
      Expr operand = e.getNthOperandSym(i);
      JavaHasType type = processExpression(operand);
      if (!(type instanceof JavaType))
        return null;
      if (i > 0 && !((JavaType)type).isInterface() && !skipCompilations())
        error(operand, (short)47, type);
      types.add((JavaType)type);
    }
    if (types.isEmpty())
      return null;
    return new IntersectionType(types, provider);
  }

  /**
   * Compiles an annotation used as an annotation element value.
   */
  public final JavaHasType resolve(AnnotateExpr e)
  {
    Sym annotation = e.getChild((byte)1);
    return (annotation != null) ? (JavaHasType)annotation.resolve((CompilerDriver)this) : null;
  }

  //
  // helpers
  //

  /**
   * Returns the expression inside any parentheses.
   */
  final Expr unwrapParentheses(Expr e)
  {
    while (e != null && e.symKind == 77)
      e = e.getNthOperandSym(0);
    return e;
  }

  private boolean isFunctional(Expr e)
  {
    Expr unwrapped = unwrapParentheses(e);
    return unwrapped != null && (unwrapped.symKind == 78 || unwrapped.symKind == 79);
  }

  private static boolean isNullType(JavaType type)
  {
    return type != null && type.isPrimitive() && Conversions.getPrimitiveCode(type) == 8;
  }

  private static boolean isReferenceType(JavaType type)
  {
    return !type.isPrimitive() || isNullType(type);
  }

  private static boolean isNumericType(JavaType type)
  {
    return type instanceof PrimitiveType && ((PrimitiveType)type).isNumeric();
  }

  private static boolean isIntegralType(JavaType type)
  {
    return type instanceof PrimitiveType && ((PrimitiveType)type).isIntegral();
  }

  private static boolean isStringType(JavaType type)
  {
    return type != null && !type.isPrimitive() && "java.lang.String".equals(type.getQualifiedName());
  }

  /**
   * Returns true if the type keeps its type arguments at run time: no type
   * variables, and only unbounded wildcards as type arguments.
   */
  private static boolean isReifiable(JavaType type)
  {
    if (type == null)
      return true;
    if (type.isArray())
      return isReifiable(type.getBaseComponentType());
    if (type.getElementKind() == 10)
      return false;
    if (!type.hasActualTypeArguments())
      return true;
    for (Iterator<JavaType> iter = type.getActualTypeArguments().iterator(); iter.hasNext();)
    {
      JavaType argument = iter.next();
      if (argument == null || argument.getElementKind() != 11)
        return false;
      JavaWildcardType wildcard = (JavaWildcardType)argument;
      if (!wildcard.getLowerBounds().isEmpty())
        return false;
      for (JavaType bound : wildcard.getUpperBounds())
      {
        if (bound != null && !"java.lang.Object".equals(bound.getQualifiedName()))
          return false;
      }
    }
    return true;
  }
}
