package oracle.javatools.parser.java.v2.internal.parser;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;

/**
 * Temporary storage attached to a symbol (Sym.symData) while it is being built: the children
 * collected so far, and the parser's bookkeeping for the node. TreeSym.buildSelf appends
 * kids[0..kidCount) to its children, after which the symbol drops this object.
 */
public final class SyntaxData
{
  /**
   * Children collected so far, in order. The array always keeps at least one unused slot, so a
   * scan over it can stop at the first null.
   */
  public Sym[] kids = new Sym[4];
  /** Number of valid entries in kids. */
  public int kidCount;
  /** The node is popped without being processed; it is attached later by hand. */
  public boolean flag_noProcess;
  /** The node was pushed again, so processing it does not add it to its parent a second time. */
  public boolean flag_repushed;
  /** Height of the parser stack at which the node was pushed. */
  public int stackDepth;
  /** The comment or blank line that came just before this one, for whitespace chains. */
  public WhitespaceSym precedingWhitespace;

  /**
   * Appends a child, growing the array as needed.
   * @param kid the child to append
   */
  public void addKid(Sym kid)
  {
    if (kidCount + 1 >= kids.length)
    {
      Sym[] newKids = new Sym[kids.length * 2];
      System.arraycopy(kids, 0, newKids, 0, kidCount);
      kids = newKids;
    }
    kids[kidCount++] = kid;
  }
}
