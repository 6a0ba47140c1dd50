package oracle.javatools.parser.java.v2.model.doc;

/**
 * An inline tag of a doc comment.
 */
public interface SourceDocInlineTag extends SourceDocTag
{
}
