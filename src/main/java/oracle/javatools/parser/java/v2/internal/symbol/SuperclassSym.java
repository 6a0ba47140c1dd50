/*
 * The superclass is the clause's type child, read and replaced through getTypeSym and setTypeSym;
 * because of the setter's cast, a non-null reference that is not a TypeSym throws
 * ClassCastException.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * The "extends" clause of a class.
 */
@SuppressWarnings("deprecation")
public class SuperclassSym extends SuperClauseSym implements SourceSuperclassClause
{
  public SourceTypeReference getSourceSuperclass()
  {
    return getTypeSym();
  }

  public void setSourceSuperclass(SourceTypeReference type)
  {
    setTypeSym((TypeSym) type);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
