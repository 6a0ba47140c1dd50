/*
 * Keeps the literal text of a javadoc fragment in textString, which getText prefers over the
 * inherited text and cloneSelf copies to the clone.
 */
package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment;

/**
 * A piece of text in a javadoc comment.
 */
public class DocTextFragmentSym extends DocSym implements SourceDocTextFragment
{
  public String textString;

  @Override
  public String getText()
  {
    // Falls back to the inherited text only when no string was stored.
    if (textString != null)
      return textString;
    return super.getText();
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    DocTextFragmentSym sym = (DocTextFragmentSym) super.cloneSelf(targetFile);
    sym.textString = textString;
    return sym;
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    // A null textString is written as "null" between the quotes by StringBuilder.append.
    buffer.append(" \"").append(textString).append('"');
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
