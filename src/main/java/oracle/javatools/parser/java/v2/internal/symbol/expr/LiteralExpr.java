/*
 * Holds a literal expression's scanned value and its text as written. Constant queries go to the
 * scanned literal and text queries to the stored string. Cloning carries both over to the new
 * node. Resolution and printing are handed to the compiler and format drivers.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.scanner.LexerLiteral;

/**
 * Literals such as 1, 'c', "s", true and null.
 * @see SourceLiteralExpression
 */
public final class LiteralExpr
extends Expr
implements SourceLiteralExpression
{
  /** The scanned value. */
  public LexerLiteral literal;
  /** The literal as written. */
  public String literalString = "";

  public Object getConstantValue()
  {
    // With no scanned value there is no constant, so null is returned instead of dereferencing the
    // field.
    if(literal == null)
    {
      return null;
    }
    return literal.getConstantValue();
  }

  public String getText()
  {
    return literalString;
  }

  public Sym cloneSelf(FileSym targetFile)
  {
    LiteralExpr sym = (LiteralExpr)super.cloneSelf(targetFile);
    if(literal != null)
    {
      // A value from LexerLiteral.copyConstant is set only when a scanned value exists; otherwise
      // the clone keeps what super.cloneSelf gave it.
      sym.literal = LexerLiteral.copyConstant(literal);
    }
    sym.literalString = literalString;
    return sym;
  }

  protected void verboseSelf(StringBuilder buffer)
  {
    super.verboseSelf(buffer);
    // The debug text adds the written form after a space, so the literal 42 adds " 42".
    buffer.append(' ').append(literalString);
  }

  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
