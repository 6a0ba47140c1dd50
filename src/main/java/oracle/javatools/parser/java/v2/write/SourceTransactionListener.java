package oracle.javatools.parser.java.v2.write;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * Listens to the changes and the closing of a transaction.
 */
public interface SourceTransactionListener
{
  @CodeSharingSafe("StaticField")
  static final SourceTransactionListener[] EMPTY_ARRAY = new SourceTransactionListener[0];

  /** Called after an edit was made in the transaction. */
  public void changeUpdate(SourceTransaction transaction, SourceElement element);

  /** Called when the transaction closes; saved is true if it committed. */
  public void closeUpdate(SourceTransaction transaction, boolean saved);
}
