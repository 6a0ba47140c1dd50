package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A reference to a class, member or parameter in a doc comment.
 */
public interface SourceDocReference extends SourceElement
{
  @CodeSharingSafe("StaticField")
  static final SourceDocReference[] EMPTY_ARRAY = new SourceDocReference[0];
}
