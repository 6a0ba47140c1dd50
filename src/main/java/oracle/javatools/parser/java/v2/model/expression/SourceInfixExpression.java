package oracle.javatools.parser.java.v2.model.expression;

/**
 * A binary or n-ary infix expression.
 */
public interface SourceInfixExpression extends SourceExpression
{
}
