/*
 * Represents a formal parameter in the symbol tree. In a light source file it finds its source
 * counterpart by climbing to the enclosing symbol of kind 19 or 6 and matching the parameter by
 * name. It also picks where annotation-like children are inserted and limits which access bits a
 * parameter may carry. Before the normal compile it checks modifiers and annotations.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Collection;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public class FormalParameterSym extends VariableSym
                                implements SourceFormalParameter
{

  @Override
  public int getElementKind()
  {
    return 7;
  }

  @Override
  public final SourceFormalParameter getSourceElement()
  {
    if (this.symFile.isLightSourceFile) {
      // find the method and get the formal with the same name
      Sym parent = this.getParentSym();
      // The empty loop climbs parents until one of kind 19 or 6, or the root. The first source
      // parameter with an equal name wins, so duplicate names resolve to the earliest; with no
      // match the result is null.
      for (;
           parent != null && parent.symKind != 19 && parent.symKind != 6;
           parent = parent.getParentSym()) {
      }
      if (parent != null) {
        SourceMethod method = (SourceMethod)parent.getSourceElement();
        if (method != null) {
          Collection formals = method.getSourceParameters();
          Iterator iter = formals.iterator();
          while (iter.hasNext()) {
            SourceFormalParameter var = (SourceFormalParameter)iter.next();
            if (var.getName().equals(this.getName())) {
              return var;
            }
          }
        }
      }
      return null; // failed to find
    }
    return this;
  }

  @Override
  protected int getTargetIndex(Sym child, byte childFilter)
  {
    // Children of kind 1 and 27 land right after the last kind-1 child. If there is none, they go
    // at index 1 when a kind-83 child exists, else at 0; with kind-1 children at 0 and 1 the next
    // goes to 2. A kind-83 child always goes to index 0.
    int target = 0;
    switch (child.symKind) {
    case 1:
    {
      int annotation = lastIndexOf((byte) 1);
      if (annotation != -1) {
        target = annotation + 1;
      }
      else {
        int ellipsis = indexOf((byte) 83);
        target = (ellipsis != -1) ? 1 : 0;
      }
    }
    break;

    case 27:
    {
      int annotation = lastIndexOf((byte) 1);
      if (annotation != -1) {
        target = annotation + 1;
      }
      else {
        int ellipsis = indexOf((byte) 83);
        target = (ellipsis != -1) ? 1 : 0;
      }
    }
    break;

    case 83:
      target = 0;
      break;

    default:
      target = super.getTargetIndex(child, childFilter);
      break;
    }
    return target;
  }

  @Override
  protected boolean isValidChildSymKind(int kind)
  {
    switch (kind) {
    case 1:
      return true;

    default:
      return super.isValidChildSymKind(kind);
    }
  }

  @Override
  protected boolean isValidAccess(char accesses)
  {
    final char validParamAccess = '\u0090';
    return super.isValidAccess((char)(accesses & ~validParamAccess));
  }

  @Override
  protected JavaElement resolveImpl(CompilerDriver compiler)
  {
    return compiler.resolve(this);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // Both checks run before the superclass compile and are dropped entirely when the compiler
    // skips compilations.
    if (!compiler.skipCompilations()) {
      checkAccessModifiers(compiler);
      checkAnnotations(compiler);
    }
    return super.compileImpl(compiler);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  @Override
  public JavaLocalVariable getLocalVariableErasure() 
	{
		return this;
	}

}
