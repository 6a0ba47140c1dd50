package oracle.javatools.parser.java.v2.model.expression;

/**
 * A cast expression.
 */
public interface SourceTypecastExpression extends SourceExpression
{
}
