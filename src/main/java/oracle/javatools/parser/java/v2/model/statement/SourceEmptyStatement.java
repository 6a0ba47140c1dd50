package oracle.javatools.parser.java.v2.model.statement;

/**
 * An empty statement.
 */
public interface SourceEmptyStatement extends SourceStatement
{
}
