package oracle.javatools.parser.java.v2.model.statement;

/**
 * A while statement.
 */
public interface SourceWhileStatement extends SourceConditionalStatement
{
}
