package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceName;

/**
 * A simple or qualified name.
 */
public class NameSym extends Sym implements SourceName
{
  public String nameString = "";

  public String getValue()
  {
    return nameString;
  }

  /**
   * Set the name, inside a transaction; the parent is told of the new name.
   */
  public void setValue(String value)
  {
    // the operation keeps the old name, which an undo restores
    setTextImpl(nameString);
    nameString = value != null ? value : "";
    if (symParent instanceof TreeSym)
      ((TreeSym) symParent).setNameTrigger(nameString);
  }

  @Override
  public String getName()
  {
    return nameString;
  }

  @Override
  public String getText()
  {
    return nameString;
  }

  @Override
  protected void setText(String text)
  {
    setValue(text);
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    NameSym sym = (NameSym) super.cloneSelf(targetFile);
    sym.nameString = this.nameString;
    return sym;
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(' ').append('"').append(nameString).append('"');
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  @Override
  public void print(PrintWriter out, int argument)
  {
    out.print(nameString);
  }

  @Override
  public void print(PrintWriter out)
  {
    out.print(nameString);
  }
}
