package oracle.javatools.parser.java.v2.model.expression;

/**
 * An array creation expression.
 */
public interface SourceNewArrayExpression extends SourceExpression
{
}
