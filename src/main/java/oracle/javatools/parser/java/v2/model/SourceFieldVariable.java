package oracle.javatools.parser.java.v2.model;

/**
 * A field variable.
 */
public interface SourceFieldVariable extends SourceVariable, SourceMemberVariable
{
}
