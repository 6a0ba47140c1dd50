package oracle.javatools.parser.java.v2.model;

/**
 * An SQLJ clause.
 */
public interface SourceLexicalSqlj extends SourceElement
{
}
