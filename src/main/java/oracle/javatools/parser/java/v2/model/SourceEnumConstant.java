package oracle.javatools.parser.java.v2.model;

/**
 * An enum constant declaration.
 */
public interface SourceEnumConstant extends SourceMemberVariable
{
}
