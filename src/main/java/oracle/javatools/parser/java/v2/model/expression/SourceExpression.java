package oracle.javatools.parser.java.v2.model.expression;

import java.util.List;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * An expression.
 */
public interface SourceExpression extends SourceElement, JavaHasType
{
  @CodeSharingSafe("StaticField")
  static final SourceExpression[] EMPTY_ARRAY = new SourceExpression[0];

  /** The expression code, one of the OPT_* codes. */
  public int getExpressionCode();

  /** The operator, one of the OPT_* codes. */
  public int getOperatorCode();

  public SourceExpression getFirstOperand();

  public SourceExpression getSecondOperand();

  public List<SourceExpression> getOperands();

  public int getOperandCount();

  public SourceExpression getOperandAt(int index);

  /** The qualifying expression on the left, or null. */
  public SourceExpression getLhsOperand();

  /** The constant value, or null if the expression is not constant. */
  public Object getConstantValue();

  /** The element this expression refers to, or null. */
  public JavaHasType getResolvedObject();
}
