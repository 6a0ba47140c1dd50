package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.doc.SourceDocInlineTag;

/**
 * An inline tag of a javadoc description, such as "{@link Type}".
 */
public class DocInlineTagSym extends DocTagSym implements SourceDocInlineTag
{
  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
