package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTagName;

/**
 * The name of a javadoc tag, such as "@param".
 */
public class DocTagNameSym extends DocSym implements SourceDocTagName
{
  /** The tag code: 202..221 for a known tag, 201 for a custom one. */
  public short tagCode;
  /** The tag name including the '@'. */
  public String tagName;

  /**
   * The code of a tag name: 202 plus its index among the known tags, or 201.
   */
  public static short lookupTag(String tagName)
  {
    for (int i = 0; i < TAG_words.length; i++)
    {
      if (TAG_words[i].equals(tagName))
        return (short) (202 + i);
    }
    return 201;
  }

  @Override
  public String getText()
  {
    if (tagName != null)
      return tagName;
    return super.getText();
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    DocTagNameSym sym = (DocTagNameSym) super.cloneSelf(targetFile);
    sym.tagCode = tagCode;
    sym.tagName = tagName;
    return sym;
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(' ').append(tagName);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
