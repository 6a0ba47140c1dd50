package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;

/**
 * A savepoint of a transaction. Its children are the operations performed
 * since the previous savepoint; processing them writes their text into the
 * transaction's copy buffer.
 */
class SymSavepoint extends TreeSym implements SourceSavepoint
{
  /** The last text edit of the transaction that belongs to this savepoint. */
  SymTransaction.TextEdit lastIncludedEdit;

  SymSavepoint(SymTransaction trans)
  {
    symKind = 96;
    symParent = trans;
    symFile = trans.symFile;
  }

  /**
   * Adds the pending operations as children, consuming the syntax data.
   */
  @Override
  public void buildSelf()
  {
    SyntaxData data = symData;
    super.buildSelf();
    if (data != null)
      data.kidCount = 0;
  }

  /**
   * Mark the nodes that the pending operations touch.
   */
  void preprocessSelf()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Turn the operations into damaged regions and regenerate their text
   * in the transaction's copy buffer.
   */
  void processSelf()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Undo the operations of this savepoint, last first.
   */
  void undoSelf()
  {
    for (int i = treeChildren.length - 1; i >= 0; i--)
    {
      Sym child = treeChildren[i];
      if (child instanceof SymOperation)
        ((SymOperation) child).undoSelf();
    }
  }
}
