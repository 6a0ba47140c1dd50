/*
 * Exposes the type list of a class header clause in two forms, both drawn from children of kind
 * 27: the source type references as written and the compiled type objects.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * The "implements" clause of a class, or the "extends" clause of an interface.
 */
@SuppressWarnings("deprecation")
public class InterfacesSym extends SuperClauseSym implements SourceInterfacesClause
{
  public List<SourceTypeReference> getSourceInterfaces()
  {
    // Source references in child order, as they appear in the clause.
    return getChildrenList(27);
  }

  public Collection<JavaType> getInterfaces()
  {
    // Compiled JavaType objects for the same children, for callers that need resolved types rather
    // than source nodes.
    return getObjects((byte) 27);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
