package oracle.javatools.parser.java.v2.model.statement;

/**
 * A continue statement.
 */
public interface SourceContinueStatement extends SourceStatement
{
}
