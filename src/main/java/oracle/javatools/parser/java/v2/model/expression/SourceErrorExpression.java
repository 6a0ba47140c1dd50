package oracle.javatools.parser.java.v2.model.expression;

/**
 * An erroneous expression.
 */
public interface SourceErrorExpression extends SourceExpression
{
}
