package oracle.javatools.parser.java.v2.model;

/**
 * A blank line.
 */
public interface SourceLexicalBlankline extends SourceElement
{
}
