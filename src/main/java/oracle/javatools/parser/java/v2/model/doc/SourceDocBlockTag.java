package oracle.javatools.parser.java.v2.model.doc;

/**
 * A block tag of a doc comment.
 */
public interface SourceDocBlockTag extends SourceDocTag
{
  public SourceDocReference getReference();
}
