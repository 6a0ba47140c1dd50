package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceModifier;

public final class ModifierSym extends Sym implements SourceModifier
{
  //supply our own access char field
  public char modifier;

  public char getModifier()
  {
    return modifier;
  }

  public void setModifier(char value)
  {
    modifier= value;
  }

  public String getValue()
  {
    switch (this.modifier)
    {
      case '\u0001':
        return "public";
      case '\u0002':
        return "private";
      case '\u0004':
        return "protected";
      case '\b':
        return "static";
      case '\u0010':
        return "final";
      case ' ':
      {
        SourceElement parent= this.getParent();
        if (parent != null && parent.getSymbolKind() == 34)
          return "transitive";
        else if (parent != null && parent.getSymbolKind() == 32)
          return "open";
        else
          return "synchronized";
      }
      case '@':
      {
        SourceElement parent= this.getParent();
        if (parent != null && parent.getSymbolKind() == 34)
          return "static";
        else
          return "volatile";
      }
      case '\u0080':
        return "transient";
      case '\u0100':
        return "native";
      case '\u0200':
        return "default";
      case '\u0400':
        return "abstract";
      case '\u0800':
        return "strictfp";
      default:
        return "";
    }
  }

  public Sym cloneSelf(FileSym targetFile)
  {
    ModifierSym sym= (ModifierSym) super.cloneSelf(targetFile);
    sym.modifier= this.modifier;
    return sym;
  }

  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(' ');
    buffer.append('\"');
    buffer.append(getValue());
    buffer.append('\"');
  }

  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  public void print(PrintWriter out, int ignored)
  {
    out.print(getValue());
  }

  public void print(PrintWriter out)
  {
    out.print(getValue());
  }
}
