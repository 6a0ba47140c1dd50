package oracle.javatools.parser.java.v2.model;

/**
 * The implements or extends clause listing interfaces.
 */
public interface SourceInterfacesClause extends SourceElement
{
}
