package oracle.javatools.parser.java.v2.internal.symbol;

/**
 * Common base of the superclass and the interfaces clause: a list of type
 * references that is a skeleton while it is empty.
 * @deprecated use the superclass or the interfaces clause instead
 */
@Deprecated
public abstract class SuperClauseSym extends TreeSym
{
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 27)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  // Flag the clause while it has no type
  @Override
  protected void unlinkChildTrigger(Sym child, byte filter)
  {
    super.unlinkChildTrigger(child, filter);
    if (getChild((byte) 27) == null)
      symFlags |= 4;
  }
}
