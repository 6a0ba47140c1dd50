package oracle.javatools.parser.java.v2.model;

/**
 * A field variable or enum constant.
 */
public interface SourceMemberVariable extends SourceMember, JavaField
{
}
