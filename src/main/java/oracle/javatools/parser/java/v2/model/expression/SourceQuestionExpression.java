package oracle.javatools.parser.java.v2.model.expression;

/**
 * A conditional expression.
 */
public interface SourceQuestionExpression extends SourceExpression
{
}
