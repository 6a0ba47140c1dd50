package oracle.javatools.parser.java.v2.model.expression;

/**
 * A list of expressions: arguments or an array initializer.
 */
public interface SourceListExpression extends SourceExpression
{
}
