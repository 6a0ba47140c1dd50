package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;
import java.util.function.Function;

import javax.swing.undo.UndoableEdit;

import oracle.ide.util.Assert;
import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.OffsetRegion;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.parser.java.v2.write.SourceTransactionListener;

final class SymTransaction
  extends TreeSym
  implements SourceTransaction, TextBufferListener
{
  /**
   * Constructs a transaction object.
   *
   * @param file the parent SymFile
   * @param textBuffer the corresponding TextBuffer to store the edits in
   */
  SymTransaction(FileSym file, TextBuffer textBuffer)
  {
    this.symKind = 97;

    if (file == null) {
      throw new IllegalArgumentException();
    }

    this.symParent = file;
    this.symFile = file;

    // Every memgraph has all the actions performed
    // on it remembered by a special data structure stored
    // in the root. It contains savepoints and operations.
    this.transData = new SyntaxData();

    if (textBuffer == null) {
      throw new IllegalArgumentException("File has no text buffer");
    }

    this.realTextBuffer = textBuffer;

    // set the current thread as the Transaction owner thread  
    this.transactionThread = Thread.currentThread();
    this.hasGuardedTextBuffer = (textBuffer instanceof GuardedTextBuffer) && 
                                ((GuardedTextBuffer) textBuffer).isGuardActive() && 
                                !((GuardedTextBuffer) textBuffer).getRegions().isEmpty();
  }

  /**
   * Returns whether this SourceTransaction has outstanding mutations.
   *
   * @result <code>true</code> if this SourceTransaction has made mutations or <code>false</code> if none 
   *  were made
   */
  public synchronized boolean hasOutstandingChanges()
  {
    return transData.kidCount > 0;
  }

  /**
   * Returns the operations performed since the last savepoint.
   *
   * @return the pending operations, first performed first
   */
  synchronized SymOperation[] getPendingOperations()
  {
    SymOperation[] ops = new SymOperation[transData.kidCount];
    System.arraycopy(transData.kids, 0, ops, 0, ops.length);
    return ops;
  }

  protected synchronized void checkSavepoint()
  {
    // If this transaction is permanently closed then do nothing
    if (transactionThread == null) {
      return;
    }

    savepoint();
  }

  /**
   * Checks whether the current transaction has any outstanding changes
   * and if it has -- constructs and returns a savepoint object.
   * If there are no outstanding mutations returns the last exitsing Savepoint
   * object in this Transaction
   * object.
   *
   * @result the newly constructed Savepoint object 
   */
  @Override
  public synchronized SourceSavepoint savepoint()
  {
    if (transactionThread == null) {
      throw new IllegalStateException("Transaction has been closed");
    }
    symFile.symFlags |= 0xffffff80;

    try {
      // Accumulate all new operations and push
      // them into the root, don't try to create
      // a savepoint if no new operations are performed

      if (transData.kidCount == 0) {
        return (SymSavepoint) getLastChild((byte) 96);
      }

      // Get the last savepoint index in this Transaction
      int lastSavepoint = lastIndexOf((byte) 96);

      SymSavepoint r = new SymSavepoint(this);

      symFile.clearCompiledInfo();

      // Execute preprocess on the savepoint
      // it will preprocess all the TreeSym
      // elements that will be touched by the
      // following operations
      r.preprocessSelf();

      // Append all operations in this transaction
      // one by one into the savepoint
      int saveSize = treeChildren.length;

      for (int i = lastSavepoint + 1; i < saveSize; i++) {
        Sym sym = treeChildren[i];

        transData.addKid(sym);
      }

      // Copy all the operations performed to the savepoint
      r.symData = transData;

      // Add all the new child objects to the data structure
      // of the savepoint
      r.buildSelf();

      // Save all remembered state to the savepoint
      // it will save all the TreeSym elements
      // affected by the following operations
      try {
        r.processSelf();
      } catch (RuntimeException e) {
        // Keep the failed savepoint, so that a rollback
        // undoes its operations
        r.lastIncludedEdit = transEditBack;
        r.symData = transData;
        r.buildSelf();
        transData.addKid(r);
        buildSelf();
        throw e;
      }
      r.lastIncludedEdit = transEditBack;

      // Make sure that after processing there's
      // no new operations appeared
      r.symData = transData;
      r.buildSelf();

      if (transData.kidCount > 0) {
        // Bad idea to continue now
        // a non-atomic operation was added
        panic();
      }

      // Append this savepoint to this transaction
      transData.addKid(r);

      // Fire the child creation manually
      buildSelf();
      symFile.clearCompiledInfo();

      return r;
    } catch (RuntimeException e) {
      e.printStackTrace();
      throw e;
    } finally {
      symFile.symFlags &= 0x7f;
    }
  }

  /**
   * Rolls back all the changes to the timeponit (state of file) specified
   * by the given savepoint.
   *
   * @param savepointParam the savepoint to rollback to
   */
  @Override
  public synchronized void rollback(SourceSavepoint savepointParam)
  {
    if (abortedDuringExceptionHandling) {
      return;
    }

    if (transactionThread == null) {
      throw new IllegalStateException("Transaction has been closed");
    }

    SymSavepoint r = (SymSavepoint) savepointParam;
    int savepointIndex = indexOf(r);

    if (savepointIndex == -1) {
      throw new IllegalArgumentException();
    }

    // If we have something in the transaction
    // then restore it
    int kidCount = transData.kidCount;
    Sym[] kids = transData.kids;

    // Reset the transaction and discard the operations
    // Allocate a new SyntaxData object since there are 
    // already too many references to the old one.
    transData = new SyntaxData();

    // Undo all the operations in this transaction
    for (int i = kidCount - 1; i >= 0; --i) {
      SymOperation op = (SymOperation) kids[i];
      op.undoSelf();
    }

    // Undo all the savepoints in this transaction
    // generated after the given one.
    int rootKidsCount = treeChildren.length;

    for (int i = rootKidsCount - 1; i > savepointIndex; --i) {
      SymSavepoint rs = (SymSavepoint) treeChildren[i];
      rs.undoSelf();
    }

    // Perform undo for the given savepoint
    // This should be done manually
    // do not call r.undoSelf()

    // Remove all the operations first
    transData.kidCount = 0;

    // Drop all text edits recorded after the
    // last edit of the given savepoint
    r.lastIncludedEdit.next = null;
    transEditBack = r.lastIncludedEdit;

    symFile.clearFormatInfo();
    symFile.adjustOffsets();

    // Now set the given savepoint to be the last
    // one in the transaction (so remove the undone ones)
    Sym[] newZero = new Sym[savepointIndex + 1];
    System.arraycopy(treeChildren, 0, newZero, 0, savepointIndex + 1);
    treeChildren = newZero;

    symFile.buildSelf();
    symFile.clearCompiledInfo();
  }

  /**
   * Rolls back ALL the changes performed within this
   * Transaction to own creation time
   * state.
   */
  @Override
  public synchronized void rollback()
  {
    rollback((SymSavepoint) treeChildren[0]);
  }

  /**
   * Commits the changes performed within this
   * Transaction to the real text buffer
   * and closes this Transaction.
   *
   * @throws IllegalStateException if Transaction is in a managed context.
   * @return the edit of the real text buffer
   */
  @Override
  public synchronized UndoableEdit commit()
  {
    return commit(false);
  }

  private boolean runningInAutoTransaction;

  private synchronized UndoableEdit commit(boolean runningInAutoTransaction)
  {
    if (runningInAutoTransaction != this.runningInAutoTransaction) {
      throw new IllegalStateException("Transaction is managed, cannot call commit");
    }
    if (transactionThread == null) {
      throw new IllegalStateException("Transaction has been closed");
    }

    realTextBuffer.beginEdit();

    UndoableEdit edit = null;
    boolean completed = false;

    try {
      savepoint();

      performTextEdits(realTextBuffer, transEditFront);

      completed = true;
    } catch (Exception ex) {
      Assert.printStackTrace(ex);

      throw new RuntimeException(ex);
    } finally {
      edit = realTextBuffer.endEdit();

      if (!completed) {
        // There was an exception beforehand.
        // Undo the edit and abort the transaction

        try {
          if (edit != null) {
            edit.undo();
          }
        } catch (Exception ex) {
          Assert.printStackTrace(ex);
        }

        try {
          abort(runningInAutoTransaction);
        } finally {
          abortedDuringExceptionHandling = true;
        }
      }
    }

    // close the transaction
    close(true);
    symFile.notify(this);
    return edit;
  }

  private boolean abortedDuringExceptionHandling;

  /**
   * Aborts this Transaction.
   * This method restores every DOM object
   * state to own creation time state and then closes
   * this Transaction.
   */
  @Override
  public synchronized void abort()
  {
    abort(false);
  }

  private synchronized void abort(boolean runningInAutoTransaction)
  {

    if (runningInAutoTransaction != this.runningInAutoTransaction) {
      throw new IllegalStateException("Transaction is managed, cannot call abort");
    }
    if (abortedDuringExceptionHandling || transactionThread == null) {
      return;
    }

    // Perform rollback
    try {
      rollback();
    } catch (Exception ex) {
      Assert.printStackTrace(ex);

      throw new RuntimeException(ex);
    } finally {
      // Close the transaction
      close(false);
    }
  }

  protected TextBuffer getTextBuffer()
  {
    return transTextBuffer;
  }

  /**
   * Returns the transaction owner thread.
   *
   * @return the transaction owner thread.
   */
  /* package */Thread getTransactionThread()
  {
    return transactionThread;
  }

  /**
   * Begins this transaction.
   */
  protected void begin()
  {
    boolean done = false;

    try {
      // Synchronize also on the realTextBuffer
      realTextBuffer.writeLock();

      // We have got the realTextBuffer so
      // let's continue...
      done = true;
    } finally {
      if (done == false) {
        // Close the transaction
        closeTransaction();
      }
    }

    boolean createdCopyBuffer = false;

    try {
      copyTextBuffer = TextBufferFactory.createGapTextBuffer();

      // if we have a guarded text buffer 
      if (hasGuardedTextBuffer) {
        // Wrap the new TextBuffer in a GuardedTextBuffer
        copyTextBuffer = new GuardedTextBuffer(copyTextBuffer, true);
      }
      // Copy the real buffer

      char[] chars =
        realTextBuffer.getChars(0, realTextBuffer.getLength());

      copyTextBuffer.insert(0, chars);

      // add this as the TextBuffer listener
      copyTextBuffer.addTextBufferListener(this);

      // if we have a guarded text buffer 
      if (hasGuardedTextBuffer) {
        GuardedTextBuffer gtb = (GuardedTextBuffer) copyTextBuffer;
        List<OffsetRegion> regions = ((GuardedTextBuffer) realTextBuffer).getRegions();
        for (OffsetRegion region : regions) {
          gtb.guard(region.getStartOffset(), region.getEndOffset() - region.getStartOffset() + 1);
        }
        // Activate the copied guards
        gtb.setGuardActive(true);
      }

      // And set the current transaction buffer
      transTextBuffer = copyTextBuffer;

      // Create the first savepoint
      SymSavepoint savepoint0 = new SymSavepoint(this);

      savepoint0.lastIncludedEdit = transEditBack;

      treeChildren = new Sym[] {
        savepoint0
      };

      createdCopyBuffer = true;
    } finally {
      if (createdCopyBuffer == false) {
        // Close the transaction
        close(false);
      }
    }
  }

  private synchronized void close(boolean save)
  {
    try {
      try {
        // Very important: first close the transaction and
        // only then release the writeLock !!!
        transactionThread = null;
        symFile.releaseTransaction();
      } finally {
        realTextBuffer.writeUnlock();
      }

      if (copyTextBuffer != null) {
        copyTextBuffer.removeTextBufferListener(this);
        copyTextBuffer = null;
      }

      transTextBuffer = null;

      // Fire close update notifications
      for (int i = listeners.length - 1; i >= 0; --i) {
        listeners[i].closeUpdate(this, save);
      }

      listeners = SourceTransactionListener.EMPTY_ARRAY; // Allow the listeners to be garbage collected.
    } finally {
      closeTransaction();
      notifyAll();
    }
  }

  private void closeTransaction()
  {
    symFile.closeTransaction();
  }

  public static UndoableEdit editInAutoTransaction(FileSym fileSym, Function<SourceTransaction, Boolean> xact)
  {
    UndoableEdit edit = null;
    SymTransaction iterTran = (SymTransaction) fileSym.beginTransaction();
    iterTran.runningInAutoTransaction = true;
    try {

      Boolean editPerformed = xact.apply(iterTran);

      if (editPerformed) {
        edit = iterTran.commit(true);
        iterTran = null;
      }
    } finally {
      if (iterTran != null) {
        iterTran.abort(true);
      }
    }
    return edit;
  }

  public static <E extends Exception> UndoableEdit editInAutoTransactionEx(FileSym fileSym,
                                                                           SourceFile.FunctionEx<SourceTransaction, Boolean, E> xactEx)
    throws E
  {
    UndoableEdit edit = null;
    SymTransaction iterTran = (SymTransaction) fileSym.beginTransaction();
    iterTran.runningInAutoTransaction = true;
    try {
      Boolean editPerformed = xactEx.apply(iterTran);

      if (editPerformed) {
        edit = iterTran.commit(true);
        iterTran = null;
      }
    } finally {
      if (iterTran != null) {
        iterTran.abort(true);
      }
    }
    return edit;
  }

  /**
   * Creates a new operation that will perform some
   * mutation on the DOM during add/remove notification.
   *
   * @param opType the operation type to reflect changes on
   * @return the created Operation object
   */
  protected synchronized SymOperation newOperation(byte opType)
  {
    SymOperation op = new SymOperation(this, opType);
    transData.addKid(op);
    return op;
  }

  /**
   * Notify all the listeners that a certain operation was performed.
   *
   * @param op the performed operation
   */
  protected synchronized void notifyOperation(SymOperation op)
  {
    int pos = listeners.length;

    while (--pos >= 0) {
      listeners[pos].changeUpdate(this, null);
    }
  }

  @Override
  public void buildSelf()
  {
    // Each time the transaction tries to build
    // itself -- just popoulate the Root with the current
    // buffer of operations
    this.symData = this.transData;
    super.buildSelf();

    // And clean all the operations buffer
    transData.kidCount = 0;
  }

  private int findListener(SourceTransactionListener l)
  {
    int pos = listeners.length;

    while (--pos >= 0) {
      if (listeners[pos] == l) {
        return pos;
      }
    }

    return -1;
  }

  /**
   * Adds a listener to this transaction.
   * The listener instance indicates a transient object
   * that exists on the Java levels of the application or model 
   * and has to be notified about the successfull commitment
   * of the current transaction or it's abortion.
   *
   * @param l SourceTransactionListener the listener to add
   * @see #removeListener
   */
  @Override
  public synchronized void addListener(SourceTransactionListener l)
  {
    if (transactionThread == null) {
      throw new IllegalStateException("Transaction has been closed");
    }

    int pos = findListener(l);

    if (pos != -1) {
      return;
    }

    int oldSize = listeners.length;
    SourceTransactionListener[] n = new SourceTransactionListener[oldSize + 1];

    if (oldSize > 0) {
      System.arraycopy(listeners, 0, n, 0, oldSize);
    }
    n[oldSize] = l;
    listeners = n;
  }

  /**
   * Removes a listener from this transaction, previously
   * added with the {@link #addListener} method.
   *
   * @param l SourceTransactionListener the listener to remove
   * @see #addListener
   */
  @Override
  public synchronized void removeListener(SourceTransactionListener l)
  {
    int pos = findListener(l);

    if (pos == -1) {
      return;
    }

    int oldSize = listeners.length;

    if (oldSize == 1) {
      listeners = SourceTransactionListener.EMPTY_ARRAY;
    } else {
      SourceTransactionListener[] n = new SourceTransactionListener[oldSize - 1];

      if (pos != 0) {
        System.arraycopy(listeners, 0, n, 0, pos);
      }
      if (pos != oldSize - 1) {
        System.arraycopy(listeners, pos + 1, n, pos, oldSize - 1 - pos);
      }
      listeners = n;
    }
  }

  /**
   * Whenever text is inserted into the transaction's copy buffer
   * this listener records the insertion so that it can be
   * replayed on the real text buffer on commit.
   *
   * @param buffer the buffer being edited
   * @param offset the update offset
   * @param length the update length
   * @param text the inserted text itself
   */
  @Override
  public void insertUpdate(TextBuffer buffer,
                           int         offset,
                           int         length,
                           char[]      text)
  {
    TextEdit edit = new TextEdit(offset, text);

    // Add the edit at the back of the list
    transEditBack.next = edit;
    transEditBack = edit;
  }

  /**
   * Whenever text is removed from the transaction's copy buffer
   * this listener records the removal so that it can be
   * replayed on the real text buffer on commit.
   *
   * @param buffer the buffer being edited
   * @param offset the update offset
   * @param length the update length
   * @param text the removed text itself
   */
  @Override
  public void removeUpdate(TextBuffer buffer,
                           int         offset,
                           int         length,
                           char[]      text)
  {
    TextEdit edit = new TextEdit(offset, length);

    // Add the edit at the back of the list
    transEditBack.next = edit;
    transEditBack = edit;
  }

  /**
   * Attribute changes in the copy buffer are ignored.
   *
   * @param buffer the buffer being edited
   * @param length the changed attribute
   */
  @Override
  public void attributeUpdate(TextBuffer buffer,
                              int         length)
  {
    // Cannot do anything in this case
  }

  /** A handle to the Real TextBuffer - a buffer to replicate the Changes to */
  protected TextBuffer realTextBuffer;

  /** A temporal copy of the real buffer holding the data being mutated within the Transaction process */
  protected TextBuffer copyTextBuffer;

  /** The text buffer used by this Transaction while it is open */
  protected TextBuffer transTextBuffer;

  private static void performTextEdits(TextBuffer textBuffer, TextEdit head)
  {
    TextEdit item = head;

    // The first item is an empty edit that changes nothing.
    // For each of the TextEdit instances accumulated
    // apply the calls to the real document text buffer
    while (item != null) {
      if (item.insertedData != null) {
        textBuffer.insert(item.offset, item.insertedData);
      } else {
        if (item.count > 0) {
          textBuffer.remove(item.offset, item.count);
        }
      }

      item = item.next;
    }
  }

  private TextEdit transEditFront = new TextEdit(0, 0);
  private TextEdit transEditBack = transEditFront;
  private SyntaxData transData;

  // TransactionListener field support methods
  private SourceTransactionListener[] listeners = SourceTransactionListener.EMPTY_ARRAY;

  protected static class TextEdit
  {
    private TextEdit(int offset, char[] text)
    {
      super();

      this.offset = offset;
      this.count = 0;
      this.insertedData = text;
    }

    private TextEdit(int offset, int count)
    {
      super();

      this.offset = offset;
      this.count = count;
      this.insertedData = null;
    }

    private final int offset;
    private final int count;
    private final char[] insertedData;
    private TextEdit next = null;
  }

  /** A field to point at the element which 
   *   is being formatted, this helps to tune the format 
   *   and at the same time be able to clear the formatter data */
  Sym symBeingFormatted;

  /** An array of 2 ints which specify the section only within 
   *   the file being formatted so that they can be changed as 
   *   soon as other operations are being done within the file and also 
   *   to clear the formatter data */
  int[] regionBeingFormatted;

  /** The current code model transaction Thread owner */
  private Thread transactionThread;
  private boolean hasGuardedTextBuffer;
}
