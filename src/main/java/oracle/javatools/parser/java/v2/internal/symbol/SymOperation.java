/*
 * Records one edit within a SymTransaction, which must be passed in at construction and becomes
 * the symParent. The op fields name the affected parent, child index, target sym, text and filter,
 * and undoSelf uses them to reverse the edit according to opKind. buildSelf reports the operation
 * to its transaction.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.util.FormatRegion;

/**
 * A symbol used to record atomic operations on a file.  An operation
 * is the smallest "part" of a transaction.  The edits to a file are
 * recorded as a list of operations which also allows them to be "undone".
 */
public final class SymOperation extends Sym
  {
    public int opKind;
    public Sym opTarget;
    public Sym opNewSym;
    public TreeSym opParent;
    public int opTargetIndex;
    public String opText;
    public byte opFilter;

    
    public SymOperation(SymTransaction trans,
                        int opKind)
      {
        symKind = 95;
        symParent = trans;
        symFile = trans.symFile;
        this.opKind = opKind;
      }

    protected void undoSelf()
      {
        // Kind 1 unlinks the child at opTargetIndex, kind 2 puts opTarget back into that slot and
        // kind 3 links it in again, both then calling unsaveText on it. Kind 5 restores opText,
        // and kinds 4 and 8 copy this operation's own symAccess and symFlags onto the target.
        // Kinds 6 and 7 do nothing, and any other kind panics.
        switch (opKind)
          {
          case 1:
            opParent.unlinkChild(opTargetIndex, opFilter);
            break;
          case 2:
            {
              opParent.replaceChild(opTargetIndex, opTarget, opFilter);
              opTarget.unsaveText();
            }
            break;
          case 3:
            opParent.linkChild(opTargetIndex, opTarget, opFilter);
            opTarget.unsaveText();
            break;
          case 4:
            opTarget.setAccess(symAccess);
            break;
          case 5:
            opTarget.setText(opText);
            break;
          case 6:
            break;
          case 7:
            break;
          case 8:
            opTarget.symFlags = symFlags;
            break;
          default:
            panic("Unknown opKind: " + opKind);
          }
      }

    public SymTransaction getOwningTransactionSym()
      {
        return (SymTransaction)symParent;
      }

    public void buildSelf()
      {
        SymTransaction trans = getOwningTransactionSym();
        trans.notifyOperation(this);
      }

    /**
     * The format region is stored as an internal binding and read back with key 3.
     */
    public FormatRegion getFormatRegion()
      {
        return (FormatRegion)getInternalBinding(3);
      }

    public void setFormatRegion(FormatRegion region)
      {
        setInternalBinding(region);
      }
  }
