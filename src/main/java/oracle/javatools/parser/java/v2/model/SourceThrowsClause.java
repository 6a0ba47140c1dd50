package oracle.javatools.parser.java.v2.model;

/**
 * The throws clause of a method.
 */
public interface SourceThrowsClause extends SourceElement
{
}
