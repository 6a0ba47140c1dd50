package oracle.javatools.buffer;

import oracle.javatools.util.Log;

/**
 * The implementation behind a {@link ReadWriteLock}.
 */
interface ReadWriteLockImplementation
{
  /**
   * Takes a read lock.
   *
   * @param block true to wait for the lock, false to return at once if it
   * is not available
   * @return true if the lock was taken
   */
  boolean readLock(boolean block);

  /**
   * Takes a read lock, waiting for it unless the thread is interrupted.
   */
  void readLockInterruptibly() throws InterruptedException;

  /**
   * Releases one read lock held by the current thread.
   */
  void readUnlock();

  /**
   * Takes the write lock.  Throws an IllegalMonitorStateException if the
   * current thread holds a read lock but not the write lock (an upgrade).
   *
   * @param block true to wait for the lock, false to return at once if it
   * is not available
   * @return true if the lock was taken
   */
  boolean writeLock(boolean block);

  /**
   * Takes the write lock, waiting for it unless the thread is interrupted.
   */
  void writeLockInterruptibly() throws InterruptedException;

  /**
   * Releases one write lock held by the current thread.
   */
  void writeUnlock();

  /**
   * Releases all the read locks held by the current thread.
   *
   * @return the number of read locks released
   */
  int releaseReaders();

  /**
   * Takes again the read locks released by {@link #releaseReaders()}.
   *
   * @param readerCount the value returned by releaseReaders
   */
  void restoreReaders(int readerCount);

  /**
   * Appends a description of the threads that hold or wait for the lock.
   */
  void appendSnapshot(StringBuilder buffer);

  /**
   * Sets the log that records the lock's events.
   */
  void setEventLog(Log log);
}
