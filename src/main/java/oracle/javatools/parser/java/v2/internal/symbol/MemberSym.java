package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;

/**
 * Base of the member declarations: classes, methods, constructors,
 * initializers, enum constants and variable declarations.
 */
public abstract class MemberSym extends ObjectSym
{
  /**
   * A member is a scope.
   */
  public MemberSym()
  {
    symFlags |= 1;
  }

  public List<SourceTypeParameter> getSourceTypeParameters()
  {
    return getChildrenList(26);
  }

  public Collection<JavaTypeVariable> getTypeParameters()
  {
    return getObjects((byte) 26);
  }

  public boolean hasTypeParameters()
  {
    return getChild((byte) 26) != null;
  }

  /** A declaration has no actual type arguments. */
  public Collection<JavaType> getActualTypeArguments()
  {
    return Collections.emptyList();
  }

  public boolean hasActualTypeArguments()
  {
    return false;
  }

  /**
   * A member may carry a doc comment and annotations.
   */
  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 1:
    case 83:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * The doc comment goes first; annotations go after the other annotations
   * or the doc comment.
   */
  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
    case 83:
      return 0;
    case 1:
      index = lastIndexOf((byte) 1);
      if (index == -1)
        index = indexOf((byte) 83);
      return index + 1;
    default:
      return super.getTargetIndex(sym, filter);
    }
  }

  /**
   * Members keep their compiled info in the bindings of the file, which the
   * file clears; there is nothing to clear here.
   */
  public void clearCompiledInfo()
  {
  }

  /**
   * Print the type parameters, "&lt;A, B extends X&gt;".
   */
  protected final void print_ty_parameters(PrintWriter out)
  {
    print_ty_parameters(out, 0);
  }

  /**
   * Print the type parameters; with argument 1 only their names.
   */
  protected final void print_ty_parameters(PrintWriter out, int argument)
  {
    List<SourceTypeParameter> parameters = getSourceTypeParameters();
    if (parameters.isEmpty())
      return;
    out.print('<');
    boolean needComma = false;
    for (SourceTypeParameter parameter : parameters)
    {
      if (needComma)
        out.print(", ");
      print((Sym) parameter, out, argument);
      needComma = true;
    }
    out.print('>');
  }
}
