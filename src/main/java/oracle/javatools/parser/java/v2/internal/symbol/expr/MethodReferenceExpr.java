/*
 * Symbol-tree node for a method reference: the qualifier is the child of kind 102, the method name
 * is the node's own name, and the target functional interface is the resolved type of the resolved
 * object. The chosen method is stored as a MethodBinding and read back only once the reference has
 * a resolved object. A separate flag records whether resolution needed boxing, and it is read only
 * after resolve() has run.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.MethodBinding;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodReferenceExpression;

public class MethodReferenceExpr extends Expr implements SourceMethodReferenceExpression{

  private boolean resolutionRequiredBoxing;
  
  @Override
  public Expr getLhsOperandSym() {
    return (Expr)getChild((byte)102);
  }

  @Override
  public String getMethodName() {
    return getName();
  }

  @Override
  public SourceExpression getQualifier() {
    return getLhsOperandSym();
  }

  @Override
  public JavaMethod getTargetMethod() {
    // Looks up the functional-interface method of the target interface, which is null while the
    // reference has no resolved object.
    return CommonUtilities.getFunctionalInterfaceMethod(getTargetInterface());
  }
  
  private JavaType getTargetInterface() {
    JavaHasType overallMethodRefLoc = getResolvedObject();
    JavaType iface = (JavaType) (overallMethodRefLoc != null ? overallMethodRefLoc.getResolvedType() : null);
    return iface;
  }

  @Override
  public JavaMethod getResolvedMethod() {
    JavaHasType overallMethodRefLoc = getResolvedObject();
    if (overallMethodRefLoc != null) {
      // The binding is read from slot 17 only after a resolved object exists, so an unresolved
      // reference yields null even if a binding was stored.
      MethodBinding mb = (MethodBinding) getInternalBinding(17);
      return mb != null ? mb.getMethod() : null;
    } else 
      return null;
  }
  
  public void setResolvedMethod(JavaMethod method) {
    MethodBinding mb = new MethodBinding(method);
    setInternalBinding(mb); 
  }
  
  public boolean resolutionRequiredBoxing (){
    // resolve() runs first, so the flag is read after resolution and not before it.
    resolve();
    return  resolutionRequiredBoxing;
  }
  
  public void setResolutionRequiredBoxing(boolean resolutionRequiredBoxing){
    this.resolutionRequiredBoxing = resolutionRequiredBoxing;
  }
  
  @Override
  protected synchronized JavaElement resolveImplImpl(CompilerDriver comp) {
    // The result is set to kEmptyResult before comp.resolve runs, so any read of this expression's
    // result during that call sees the empty result.
    setExprResolved(kEmptyResult); 
    return comp.resolve(this);
  }
  
  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      case 20:
      case 29:
        return true;
      case 74:
        return true;
      default:
        return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym child, byte hint) {
    switch(child.symKind)
    {
      case 29:
      {
        int target = indexOf((byte)20);
        
        if(target != -1)
        {
          return target;
        }
      }
      break;
      
      case 74:
      {
        // A kind 74 child always goes at index 0, ahead of every existing child.
        return 0;
      }
    }
    
    return super.getTargetIndex(child, hint);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
  
}
