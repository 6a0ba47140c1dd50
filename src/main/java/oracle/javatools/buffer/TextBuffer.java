package oracle.javatools.buffer;

import javax.swing.undo.UndoableEdit;

/**
 * Text that can be changed. Each change is told to the listeners after it
 * is made. Changes made between {@link #beginEdit} and {@link #endEdit}
 * form one undoable edit. A thread holding the write lock may change the
 * text and read it; no other thread can read under the read lock meanwhile.
 */
public interface TextBuffer
  extends ReadTextBuffer
{
  /**
   * Insert characters.
   * @param offset where to insert, from 0 to the length
   * @param data the characters
   */
  public void insert(int offset, char[] data);

  /**
   * Remove characters.
   * @param offset the offset of the first character to remove
   * @param count the number of characters
   */
  public void remove(int offset, int count);

  /**
   * Take the write lock. A thread may take it more than once, and may take
   * the read lock while it holds it (not the reverse).
   */
  public void writeLock();

  /**
   * Release the write lock once.
   */
  public void writeUnlock();

  /**
   * Start grouping the changes into one edit. Groups nest: only the
   * outermost {@link #endEdit} closes the group.
   */
  public void beginEdit();

  /**
   * End grouping the changes.
   * @return the edit that undoes and redoes the changes of the group; null
   * when an inner group ends
   */
  public UndoableEdit endEdit();

  public void addTextBufferListener(TextBufferListener listener);

  public void removeTextBufferListener(TextBufferListener listener);

  /**
   * @return the map from offsets to line numbers, kept up to date
   */
  public LineMap getLineMap();

  /**
   * @return a number that changes with every change of the text
   */
  public int getChangeId();
}
