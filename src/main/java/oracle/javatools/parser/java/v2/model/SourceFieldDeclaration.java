package oracle.javatools.parser.java.v2.model;

/**
 * A field declaration.
 */
public interface SourceFieldDeclaration extends SourceMember, SourceVariableDeclaration
{
}
