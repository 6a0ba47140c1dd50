package oracle.javatools.parser.java.v2.model.expression;

/**
 * A type used as an expression.
 */
public interface SourceTypeExpression extends SourceExpression
{
}
