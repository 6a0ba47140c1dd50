package oracle.javatools.parser.java.v2.model.expression;

/**
 * A parenthesized expression.
 */
public interface SourceWrapperExpression extends SourceExpression
{
}
