/*
 * Holds the exception types of a method's throws clause as child type references of kind 27, which
 * it accepts on top of what the base tree allows, and sets flag bit 4 once unlinking leaves no
 * exception.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * The "throws" clause of a method; a skeleton while it is empty.
 */
public class ThrowsClauseSym extends TreeSym implements SourceThrowsClause
{
  public List<SourceTypeReference> getSourceExceptions()
  {
    return getChildrenList(27);
  }

  public Collection<JavaType> getExceptions()
  {
    return getObjects((byte) 27);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 27)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  // Flag the clause while it has no exception
  @Override
  protected void unlinkChildTrigger(Sym child, byte filter)
  {
    super.unlinkChildTrigger(child, filter);
    // Runs after the base unlink so the check sees only the remaining children; removing the last
    // exception makes getChild return null and marks the clause.
    if (getChild((byte) 27) == null)
      symFlags |= 4;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
