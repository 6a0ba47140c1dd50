package oracle.javatools.parser.java.v2.model;

/**
 * The extends clause of a class.
 */
public interface SourceSuperclassClause extends SourceElement
{
}
