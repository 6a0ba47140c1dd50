package oracle.javatools.buffer;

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
   * Releases one write lock held by the current thread.
   */
  void writeUnlock();
}
