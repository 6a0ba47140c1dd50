package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A fragment of doc comment text.
 */
public interface SourceDocTextFragment extends SourceElement
{
}
