/*
 * Holds a parameter list whose parameters are the children with filter 109, and keeps it
 * consistent with a lambda parent of kind 79. Linking a kind-31 child under such a lambda refuses
 * a mix of inferred and typed parameters and switches the lambda to parenthesized parameters;
 * unlinking any child does the same switch. Before linking or replacing, a detached local-variable
 * template is turned into a formal parameter through the file's SymFactory, and linkChildTrigger
 * rewrites any kind-17 child it sees to kind 13. Compiling runs the superclass compile, then
 * compiler.compile on the list itself.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceVariable;

public final class FormalsSym extends TreeSym
                              implements SourceFormalParameterList
{

  @Override
  public List<SourceVariable> getSourceParameters()
  {
    return getChildrenList(109);
  }

  /**
   * Same child list as getSourceParameters, but the caller picks the element type.
   */
  public <T extends SourceVariable>
  List<T> getSourceParameterList()
  {
    return getChildrenList(109);
  }

  public List<JavaVariable> getParameters()
  {
    return this.getObjects((byte) 109);
  }

  @Override
  protected boolean isValidChildSymKind(int kind)
  {
    switch (kind) {
    case 13:
    case 28:
    case 31:
      return true;

    default:
      return super.isValidChildSymKind(kind);

    }
  }

  @Override
  protected void linkChild(int index, Sym child, byte childFilter)
  {
    Sym parent = getParentSym();
    if (parent != null && parent.symKind == 79 &&
        child != null && child.symKind == 31) {
      LambdaExpr lambda = (LambdaExpr)parent;
      // Can't have a mixture of inferred and formal arguments
      if (((SourceLambdaParameter)child).isInferredFormalParameter()) {
        if (lambda.hasFormalParameters() && !lambda.hasInferredFormalParameters()) {
          unsupported("Can't add an inferred formal lambda parameter when there are already typed parameters");
        }
      }
      else if (lambda.hasInferredFormalParameters()) {
        unsupported("Can't add a typed formal lambda parameter when there are already inferred ones");
      }

      // Now we always require parentheses
      lambda.setParenthesizedParameters(true);
    }

    // The conversion runs after the lambda checks, so those checks see the original child.
    child = checkForLocalVariableTemplate(child);
    super.linkChild(index, child, childFilter);
  }

  @Override
  protected void replaceChild(int index, Sym child, byte childFilter)
  {
    child = checkForLocalVariableTemplate(child);
    super.replaceChild(index, child, childFilter);
  }

  @Override
  protected void unlinkChild(int index, byte childFilter)
  {
    super.unlinkChild(index, childFilter);

    Sym parent = getParentSym();
    if (parent != null && parent.symKind == 79) {
      // Now we always require parentheses
      LambdaExpr lambda = (LambdaExpr)parent;
      lambda.setParenthesizedParameters(true);
    }
  }

  /**
   * Only a parentless kind-17 child with format bit 2 set is replaced, by a new formal parameter
   * built from it; null and every other child pass through unchanged.
   */
  private Sym checkForLocalVariableTemplate(Sym child)
  {
    if (child == null) {
      return null;
    }
    else if (child.symKind == 17 &&
             (child.symFormat & 2) != 0 && child.symParent == null) {
      // We perform a local variable to parameter conversion
      LocalVariableSym localVariable = (LocalVariableSym)child;
      SymFactory symFactory = symFile.getSymFactory();
      FormalParameterSym formal = (FormalParameterSym)symFactory.createFormalParameter(localVariable);
      return formal;
    }
    return child;
  }

  @Override
  protected void linkChildTrigger(Sym child, byte childFilter)
  {
    switch (child.symKind) {

    case 17:
    {
      // We perform a local variable to parameter conversion
      // just update the kind
      child.symKind = 13;
    }
    break;

    default:
      break;

    }
    super.linkChildTrigger(child, childFilter);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // Let the normal compilation happen
    super.compileImpl(compiler);
    if (!compiler.skipCompilations()) {
      compiler.compile(this);
    }
    return this;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  /**
   * With parameterNames the whole list prints itself; otherwise each parameter is printed with 3
   * passed to print, wrapped in parentheses and separated by ", ". So two parameters give "("
   * first ", " second ")" and an empty list gives "()".
   */
  protected void print_signature(PrintWriter out, boolean parameterNames)
  {
    if (parameterNames) {
      print(out);
    }
    else {
      out.print('(');
      List<SourceVariable> things = this.getSourceParameters();
      int size = things.size();
      if (size > 0) {
        Iterator<SourceVariable> iter = things.iterator();
        boolean needsComma = false;
        while (iter.hasNext()) {
          if (needsComma) {
            out.print(", ");
          }
          Sym sym = (Sym) iter.next();
          print(sym, out, 3);
          needsComma = true;
        }
      }
      out.print(')');
    }
  }

}
