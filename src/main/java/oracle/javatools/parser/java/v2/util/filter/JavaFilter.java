package oracle.javatools.parser.java.v2.util.filter;

import oracle.javatools.parser.java.v2.model.JavaElement;

/**
 * Selects the elements a name listing returns.
 */
public interface JavaFilter
{
  /** True if the element is to be kept. */
  public boolean accept(JavaElement element);
}
