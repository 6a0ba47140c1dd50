/*
 * A block node, offering its code elements in order and the local variables it declares.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.List;

/**
 * A block of code.
 */
public interface SourceBlock extends SourceElement
{
  public List<SourceElement> getCodeElements();

  public Collection<SourceLocalVariable> getLocalVariables();
}
