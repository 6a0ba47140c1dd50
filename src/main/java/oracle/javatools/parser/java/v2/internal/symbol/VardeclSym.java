package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;

/**
 * Base of the field and local variable declarations. The declaration holds
 * the annotations, the modifiers and the type shared by its variables.
 */
public abstract class VardeclSym extends MemberSym implements SourceVariableDeclaration
{
  /**
   * The declared variables (fields or local variables).
   */
  @Override
  public List<SourceVariable> getVariables()
  {
    return getChildrenList(symKind == 9 ? 10 : 17);
  }

  /**
   * The shared type; for a declaration built from variables that carry their
   * own type, the type of the first variable.
   */
  @Override
  public TypeSym getTypeSym()
  {
    TypeSym typeSym = super.getTypeSym();
    if (typeSym == null)
    {
      List<SourceVariable> variables = getVariables();
      if (!variables.isEmpty())
        typeSym = ((VariableSym) variables.get(0)).getTypeSym();
    }
    return typeSym;
  }

  /**
   * Replace the shared type and hand it on to the variables.
   */
  @Override
  public void setTypeSym(TypeSym type)
  {
    super.setTypeSym(type);
    shareType(type);
  }

  /**
   * Once built, the variables take over the shared type.
   */
  @Override
  public void buildSelf()
  {
    super.buildSelf();
    TypeSym typeSym = super.getTypeSym();
    if (typeSym != null)
      shareType(typeSym);
  }

  private void shareType(TypeSym typeSym)
  {
    for (SourceVariable variable : getVariables())
    {
      VariableSym variableSym = (VariableSym) variable;
      if (variableSym.varType != null)
        variableSym.useType(typeSym);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
    case 27:
      // the type goes before the variables
      index = indexOf((byte) (symKind == 9 ? 10 : 17));
      if (index != -1)
        return index;
      break;
    default:
      break;
    }
    return super.getTargetIndex(sym, filter);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 27:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
