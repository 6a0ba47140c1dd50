package oracle.javatools.util;

/**
 * An object that can copy its state deeply into another object of its
 * kind.
 */
public interface Copyable
{
  /**
   * Copies the state of this object into <code>target</code>, or into a
   * new object if <code>target</code> is null.
   *
   * @return the object copied into
   */
  Object copyTo(Object target);
}
