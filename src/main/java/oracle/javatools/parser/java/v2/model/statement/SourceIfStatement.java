package oracle.javatools.parser.java.v2.model.statement;

/**
 * An if statement.
 */
public interface SourceIfStatement extends SourceConditionalStatement
{
}
