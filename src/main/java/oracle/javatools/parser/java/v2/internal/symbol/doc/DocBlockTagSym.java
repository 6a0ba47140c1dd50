package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;

/**
 * A block tag of a javadoc comment, such as "@param name description".
 */
public class DocBlockTagSym extends DocTagSym implements SourceDocBlockTag
{
  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
