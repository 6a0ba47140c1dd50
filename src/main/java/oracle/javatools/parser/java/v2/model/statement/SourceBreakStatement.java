package oracle.javatools.parser.java.v2.model.statement;

/**
 * A break statement.
 */
public interface SourceBreakStatement extends SourceStatement
{
}
