/*
 * Folds constant expressions and annotation element values into boxed values (Boolean, Character,
 * Byte, Short, Integer, Long, Float, Double, String), or null when the expression is not constant.
 * evaluateUnconstrained chooses a helper by the expression's symbol kind. Each helper reads its
 * operands' values through getConstantValue, and operandValue keeps only strings, booleans and
 * numbers for the operators. Numbers then pass through promote, numericCode and castToCode, which
 * share one numbering: 0 for boolean, then 1 to 7 for byte, char, short, int, long, float and
 * double. Any null operand makes the whole result null.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Folds constant expressions (JLS 15.28). Values are boxed: Boolean, Character,
 * Byte, Short, Integer, Long, Float, Double and String. Annotation element
 * values also fold: an annotation, an array initializer (as Object[]) and the
 * values that names and class literals give.
 */
public final class ConstantExpressionEvaluator
{
  private ConstantExpressionEvaluator()
  {
  }

  /**
   * Returns the value of the expression, or null if it is not constant.
   */
  public static Object evaluateUnconstrained(Expr e)
  {
    switch (e.symKind)
    {
      case 62: // annotation
        return e.getChild((byte)1);
      case 65: // qualified name
      case 73: // simple name
        return evaluateName(e);
      case 66:
        return evaluateInfix(e);
      case 67: // array initializer
        // An array initializer folds only when its exprOptcode is 5; any other optcode gives null.
        return (e.exprOptcode == 5) ? evaluateArray(e) : null;
      case 72:
        return evaluateQuestion(e);
      case 75:
        return evaluateTypecast(e);
      case 76:
        return evaluateUnary(e);
      case 77: // parentheses
        // The inner value goes through operandValue, so a parenthesized array or annotation value
        // gives null.
        return operandValue(e.getFirstOperand());
      default:
        return null;
    }
  }

  /**
   * Casts a constant value to a primitive type or String, as a cast
   * expression would.
   * @return the cast value, or null if the value cannot be cast to the type
   */
  public static Object cast(Object value, JavaType target)
  {
    if (value == null || target == null)
      return null;
    // Of the reference types only String is a target, and only for a String value; casting an
    // Integer to java.lang.Object, for example, gives null.
    if (!target.isPrimitive())
    {
      if (value instanceof String && "java.lang.String".equals(target.getQualifiedName()))
        return value;
      return null;
    }
    return castToCode(value, Conversions.getPrimitiveCode(target));
  }

  private static Object evaluateName(Expr e)
  {
    JavaHasType entity = e.getResolvedObject();
    if (entity == null)
      return null;
    int kind = entity.getElementKind();
    // Only entities of element kinds 5 and 7 are read as variables; every other kind gives null.
    if (kind != 5 && kind != 7)
      return null;
    return ((JavaVariable)entity).getConstantValue();
  }

  private static Object evaluateArray(Expr e)
  {
    List<SourceExpression> operands = e.getOperands();
    // A single element that is not constant makes the whole array null. An empty initializer gives
    // an Object[] of length 0.
    Object[] values = new Object[operands.size()];
    for (int i = 0; i < values.length; i++)
    {
      values[i] = operands.get(i).getConstantValue();
      if (values[i] == null)
        return null;
    }
    return values;
  }

  private static Object evaluateInfix(Expr e)
  {
    int count = e.getOperandCount();
    // With fewer than two operands there is nothing to fold, so the result is null.
    if (count < 2)
      return null;
    // The operands fold left to right with the one operator. For example 1 + 2 + 3 gives binary(1,
    // 1, 2) = 3 and then binary(1, 3, 3) = 6, and "a" + 1 + 2 gives "a1" and then "a12". The loop
    // stops once a step gives null.
    Object value = operandValue(e.getOperandAt(0));
    for (int i = 1; i < count && value != null; i++)
      value = binary(e.exprOptcode, value, operandValue(e.getOperandAt(i)));
    return value;
  }

  private static Object evaluateQuestion(Expr e)
  {
    Object condition = operandValue(e.getFirstOperand());
    Object one = operandValue(e.getSecondOperand());
    Object two = operandValue(e.getThirdOperand());
    // The condition and both branches must be constant, even the branch that is not chosen.
    if (!(condition instanceof Boolean) || one == null || two == null)
      return null;
    Object chosen = ((Boolean)condition).booleanValue() ? one : two;
    // When both branches have the same class, the chosen value is returned as it is, with no
    // conversion.
    if (one.getClass() == two.getClass())
      return chosen;
    int codeOne = numericCode(one);
    int codeTwo = numericCode(two);
    // A branch that is a String or a Boolean against a number of another class gives null.
    if (codeOne < 0 || codeTwo < 0)
      return null;
    // JLS 15.25: byte and short give short; an int constant that fits a
    // byte, short or char operand gives that type; otherwise binary promotion.
    int code;
    // Worked cases: byte 1 and short 2 give code 3, so the result is Short 1. A char 'a' against
    // int 65 gives code 2, because 65 fits a char. Byte 1 against int 200 gives code 4 (Integer),
    // because 200 does not fit a byte.
    if ((codeOne == 1 && codeTwo == 3) || (codeOne == 3 && codeTwo == 1))
      code = 3;
    else if (codeOne <= 3 && codeTwo == 4 && fits(two, codeOne))
      code = codeOne;
    else if (codeTwo <= 3 && codeOne == 4 && fits(one, codeTwo))
      code = codeTwo;
    else
      code = Math.max(4, Math.max(codeOne, codeTwo));
    return castToCode(chosen, code);
  }

  private static Object evaluateTypecast(Expr e)
  {
    SourceExpression type = e.getFirstOperand();
    Object value = operandValue(e.getSecondOperand());
    if (type == null || value == null)
      return null;
    return cast(value, type.getResolvedType());
  }

  private static Object evaluateUnary(Expr e)
  {
    Object value = operandValue(e.getFirstOperand());
    if (value == null)
      return null;
    switch (e.exprOptcode)
    {
      case 41: // !
        // Logical not applies only to a Boolean value; any other value gives null.
        return (value instanceof Boolean) ? Boolean.valueOf(!((Boolean)value).booleanValue()) : null;
      case 44: // +
        // Unary plus still promotes its operand, so a Byte 5 becomes Integer 5.
        return promote(value);
      case 37: // -
      {
        Number n = promote(value);
        if (n instanceof Integer)
          return Integer.valueOf(-n.intValue());
        if (n instanceof Long)
          return Long.valueOf(-n.longValue());
        if (n instanceof Float)
          return Float.valueOf(-n.floatValue());
        if (n instanceof Double)
          return Double.valueOf(-n.doubleValue());
        // promote returns null for non-numeric values, so the negation of a Boolean falls through
        // to null.
        return null;
      }
      case 9: // ~
      {
        Number n = promote(value);
        if (n instanceof Integer)
          return Integer.valueOf(~n.intValue());
        if (n instanceof Long)
          return Long.valueOf(~n.longValue());
        return null;
      }
      default:
        return null;
    }
  }

  private static Object binary(int op, Object one, Object two)
  {
    if (one == null || two == null)
      return null;
    // String concatenation is checked before the Boolean branch, so "x" + true gives "xtrue".
    if (op == 1 && (one instanceof String || two instanceof String))
      return String.valueOf(one) + String.valueOf(two);
    if (one instanceof Boolean || two instanceof Boolean)
    {
      if (!(one instanceof Boolean && two instanceof Boolean))
        return null;
      boolean x = ((Boolean)one).booleanValue();
      boolean y = ((Boolean)two).booleanValue();
      switch (op)
      {
        // Both operands are already constant values, so && and & give the same result, and so do
        // || and |.
        case 3: // &&
        case 7: // &
          return Boolean.valueOf(x & y);
        case 43: // ||
        case 10: // |
          return Boolean.valueOf(x | y);
        case 12: // ^
        case 42: // !=
          return Boolean.valueOf(x ^ y);
        case 20: // ==
          return Boolean.valueOf(x == y);
        default:
          return null;
      }
    }
    if (one instanceof String || two instanceof String)
    {
      if (!(one instanceof String && two instanceof String))
        return null;
      // Strings compare by content through equals. Any other operator on two strings gives null.
      if (op == 20)
        return Boolean.valueOf(one.equals(two));
      if (op == 42)
        return Boolean.valueOf(!one.equals(two));
      return null;
    }
    Number x = promote(one);
    Number y = promote(two);
    if (x == null || y == null)
      return null;
    switch (op)
    {
      case 28: // <<
      case 51: // >>
      case 56: // >>>
        // A shift is handled before the promotion of the two operands to a common type. This is
        // because the result type follows the promoted left operand alone.
        return shift(op, x, y);
    }
    // After promotion both codes lie between 4 and 7, so their maximum is the binary-promoted
    // type. For example Integer + Long gives code 5, so the result is a long.
    int code = Math.max(numericCode(x), numericCode(y));
    switch (code)
    {
      case 7:
      {
        double a = x.doubleValue();
        double b = y.doubleValue();
        switch (op)
        {
          case 1: return Double.valueOf(a + b);
          case 31: return Double.valueOf(a - b);
          case 35: return Double.valueOf(a * b);
          case 17: return Double.valueOf(a / b);
          case 33: return Double.valueOf(a % b);
        }
        // Operators without a case here, such as the bitwise ones on float or double, reach
        // compare, which returns null for them. When a comparison involves NaN, every check is
        // false except !=.
        return compare(op, a == b, a < b, a > b);
      }
      case 6:
      {
        float a = x.floatValue();
        float b = y.floatValue();
        switch (op)
        {
          case 1: return Float.valueOf(a + b);
          case 31: return Float.valueOf(a - b);
          case 35: return Float.valueOf(a * b);
          case 17: return Float.valueOf(a / b);
          case 33: return Float.valueOf(a % b);
        }
        return compare(op, a == b, a < b, a > b);
      }
      case 5:
      {
        long a = x.longValue();
        long b = y.longValue();
        switch (op)
        {
          case 1: return Long.valueOf(a + b);
          case 31: return Long.valueOf(a - b);
          case 35: return Long.valueOf(a * b);
          // A zero divisor gives null instead of throwing ArithmeticException. The float and
          // double cases above instead follow IEEE arithmetic and give Infinity or NaN.
          case 17: return (b == 0) ? null : Long.valueOf(a / b);
          case 33: return (b == 0) ? null : Long.valueOf(a % b);
          case 7: return Long.valueOf(a & b);
          case 10: return Long.valueOf(a | b);
          case 12: return Long.valueOf(a ^ b);
        }
        return compare(op, a == b, a < b, a > b);
      }
      case 4:
      {
        int a = x.intValue();
        int b = y.intValue();
        switch (op)
        {
          // Int arithmetic wraps as it does in Java, so Integer.MAX_VALUE + 1 folds to
          // Integer.MIN_VALUE.
          case 1: return Integer.valueOf(a + b);
          case 31: return Integer.valueOf(a - b);
          case 35: return Integer.valueOf(a * b);
          case 17: return (b == 0) ? null : Integer.valueOf(a / b);
          case 33: return (b == 0) ? null : Integer.valueOf(a % b);
          case 7: return Integer.valueOf(a & b);
          case 10: return Integer.valueOf(a | b);
          case 12: return Integer.valueOf(a ^ b);
        }
        return compare(op, a == b, a < b, a > b);
      }
      default:
        return null;
    }
  }

  private static Object compare(int op, boolean equal, boolean less, boolean greater)
  {
    switch (op)
    {
      case 20: return Boolean.valueOf(equal);
      case 42: return Boolean.valueOf(!equal);
      case 30: return Boolean.valueOf(less);
      case 25: return Boolean.valueOf(less || equal);
      case 22: return Boolean.valueOf(greater);
      case 21: return Boolean.valueOf(greater || equal);
      default: return null;
    }
  }

  private static Object shift(int op, Number value, Number distance)
  {
    // Only an integral distance is accepted; a float or double distance gives null.
    if (!(distance instanceof Integer || distance instanceof Long))
      return null;
    // The narrowing to int keeps the low bits that Java's shift uses as the distance. For example,
    // 1 << 33L gives int 2, the same as 1 << 1.
    int d = (int)distance.longValue();
    if (value instanceof Integer)
    {
      int v = value.intValue();
      return Integer.valueOf(op == 28 ? v << d : op == 51 ? v >> d : v >>> d);
    }
    if (value instanceof Long)
    {
      long v = value.longValue();
      return Long.valueOf(op == 28 ? v << d : op == 51 ? v >> d : v >>> d);
    }
    return null;
  }

  /**
   * Returns the operand's value when it is of a primitive type or String.
   */
  private static Object operandValue(SourceExpression operand)
  {
    if (operand == null)
      return null;
    Object value = operand.getConstantValue();
    // Array and annotation values are dropped here, so they never reach the operators.
    if (value instanceof String || value instanceof Boolean || numericCode(value) >= 0)
      return value;
    return null;
  }

  /**
   * Unary numeric promotion: byte, short and char become int.
   */
  private static Number promote(Object value)
  {
    int code = numericCode(value);
    if (code < 0)
      return null;
    // Codes below 4 (byte, char and short) widen to Integer; for example Character 'A' becomes
    // Integer 65.
    if (code < 4)
      return (Number)castToCode(value, 4);
    return (Number)value;
  }

  /**
   * Returns the primitive code of a numeric or char value, or -1.
   */
  private static int numericCode(Object value)
  {
    if (value instanceof Byte)
      return 1;
    if (value instanceof Character)
      return 2;
    if (value instanceof Short)
      return 3;
    if (value instanceof Integer)
      return 4;
    if (value instanceof Long)
      return 5;
    if (value instanceof Float)
      return 6;
    if (value instanceof Double)
      return 7;
    return -1;
  }

  /**
   * Returns true if the int value is representable in the byte, char or short
   * type of the code.
   */
  private static boolean fits(Object value, int code)
  {
    int v = ((Number)value).intValue();
    switch (code)
    {
      case 1:
        // For example, 200 fits a char or a short but not a byte, so it gives false for code 1.
        return v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE;
      case 2:
        return v >= Character.MIN_VALUE && v <= Character.MAX_VALUE;
      case 3:
        return v >= Short.MIN_VALUE && v <= Short.MAX_VALUE;
      default:
        return false;
    }
  }

  /**
   * Casts a constant to the primitive type of the code.
   */
  private static Object castToCode(Object value, int code)
  {
    if (code == 0)
      return (value instanceof Boolean) ? value : null;
    // Character is not a Number, so it is first turned into its int code, which lets the same
    // narrowing serve every target.
    if (value instanceof Character)
      value = Integer.valueOf(((Character)value).charValue());
    if (!(value instanceof Number))
      return null;
    Number n = (Number)value;
    boolean floating = n instanceof Float || n instanceof Double;
    switch (code)
    {
      case 1:
        return Byte.valueOf(n.byteValue());
      case 2:
        // A floating value goes through int before it becomes char, as a Java cast does. For
        // example 65536.5 becomes 65536 and then char 0. An integral value narrows from its long
        // value.
        return Character.valueOf(floating ? (char)n.intValue() : (char)n.longValue());
      case 3:
        return Short.valueOf(n.shortValue());
      case 4:
        return Integer.valueOf(n.intValue());
      case 5:
        return Long.valueOf(n.longValue());
      case 6:
        return Float.valueOf(n.floatValue());
      case 7:
        return Double.valueOf(n.doubleValue());
      default:
        return null;
    }
  }
}
