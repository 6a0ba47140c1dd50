package oracle.javatools.parser.java.v2.model.expression;

/**
 * A literal.
 */
public interface SourceLiteralExpression extends SourceExpression
{
}
