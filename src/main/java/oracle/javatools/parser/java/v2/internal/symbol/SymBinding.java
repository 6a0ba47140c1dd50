package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * Maps a node to its counterpart in another tree (a clone or a re-parsed tree).
 */
class SymBinding implements NodeBinding
{
  private final Sym sym;

  SymBinding(Sym other)
  {
    this.sym = other;
  }

  Sym getSym()
  {
    return sym;
  }

  @Override
  public int getBindingType()
  {
    return 2;
  }
}
