/*
 * Adds only printing to WhitespaceSym: the format driver receives this node and decides its text.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceLexicalSqlj;

/**
 * A whitespace token kept in the tree.
 */
public class SqljSym extends WhitespaceSym implements SourceLexicalSqlj
{
  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
