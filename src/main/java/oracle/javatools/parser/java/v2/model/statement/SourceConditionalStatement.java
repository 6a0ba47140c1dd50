package oracle.javatools.parser.java.v2.model.statement;

/**
 * A statement controlled by a condition.
 */
public interface SourceConditionalStatement extends SourceStatement
{
}
