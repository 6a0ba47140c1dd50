package oracle.javatools.parser.java.v2.model.expression;

/**
 * An array access expression.
 */
public interface SourceArrayAccessExpression extends SourceExpression
{
}
