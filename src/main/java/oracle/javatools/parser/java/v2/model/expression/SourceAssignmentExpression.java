package oracle.javatools.parser.java.v2.model.expression;

/**
 * An assignment expression.
 */
public interface SourceAssignmentExpression extends SourceExpression
{
}
