/*
 * Walks the given array from first to last; next past the end throws NoSuchElementException.
 */
package oracle.javatools.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator over the elements of an array.
 */
public class ArrayIterator<T> implements Iterator<T>
{
  public ArrayIterator(T[] array)
  {
    _array = array;
  }

  public boolean hasNext()
  {
    return _index < _array.length;
  }

  public T next()
  {
    if (_index >= _array.length)
    {
      throw new NoSuchElementException();
    }
    return _array[_index++];
  }

  private final T[] _array;
  /**
   * Index of the next element; it starts at 0.
   */
  private int _index;
}
