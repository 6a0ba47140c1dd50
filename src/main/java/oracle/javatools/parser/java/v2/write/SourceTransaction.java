package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.UndoableEdit;

/**
 * A transaction editing a source file. Edits of the source model are made
 * within a transaction and written to the text buffer when it commits.
 */
public interface SourceTransaction
{
  /** Marks the current state, to which the transaction may be rolled back. */
  public SourceSavepoint savepoint();

  /** Undoes all edits made after the given savepoint. */
  public void rollback(SourceSavepoint savepoint);

  /** Undoes all edits of the transaction, leaving it open. */
  public void rollback();

  /** Writes the edits to the text buffer and closes the transaction. */
  public UndoableEdit commit();

  /** Undoes all edits and closes the transaction. */
  public void abort();

  public void addListener(SourceTransactionListener listener);

  public void removeListener(SourceTransactionListener listener);
}
