/*
 * Symbol-tree node for a simple name, with special handling during resolution when the name sits
 * inside an annotation. During compilation the resolved variable is passed to the matching use
 * flow analysis. The node can rewrite itself, or its copy in another file, as a fully qualified
 * class name. Its scope skips kind 65 ancestors and, under a switch label, widens to the owning
 * switch. Constant values come from the resolved variable.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import java.util.Collection;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.QuickComponent;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.SwitchLabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

/**
 * Simple Name expressions like "fieldname".
 * @see SourceSimpleNameExpression
 */
public class SimpleNameExpr extends Expr implements SourceSimpleNameExpression
{
  public Object getConstantValue()
  {
    JavaHasType entity  = getResolvedObject();
    
    if(entity == null)
    {
      return null;
    }
    
    // Only element kinds 5 and 7 are treated as variables here; any other resolved entity has no
    // constant value.
    if(!(entity.getElementKind() == 5) &&
       !(entity.getElementKind() == 7))
    {
      return null;
    }
    
    JavaVariable jvRef = (JavaVariable)entity;
    
    return jvRef.getConstantValue();
  }
  
  public Sym getScope()
  {
    Sym parentSym = getParentSym();
    
    // Kind 65 ancestors are stepped over, so the first other ancestor decides whether the
    // switch-label case applies.
    while(parentSym != null && parentSym.symKind == 65)
    {
      parentSym = parentSym.getParentSym();
    }
    
    if(parentSym != null && parentSym.symKind == 23)
    {
      // Special (java) case so that switch labels can see enum values defined in the switch block.
      SwitchLabelSym sls = (SwitchLabelSym)parentSym;
      
      // return the switch block sym.
      return sls.getOwningSwitchSym();
    }
    
    return super.getScope();
  }

  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    SourceAnnotation annot = null;
    
    Sym parent = getParentSym();
    
    // Next peek up the tree for an Annotation.
    
    if (parent != null && parent.symKind == 64 && ((AssignExpr)parent).exprOptcode == 6 && ((AssignExpr)parent).getNthOperandSym(0) == this)
    {
      // Look for an Annotation 3 levels up.
      Sym grandParent = parent.getParentSym();
      
      // Reached when this name is operand 0 of an assignment with opcode 6; the annotation must
      // sit two levels above that assignment, over a kind 67 node.
      if (grandParent != null && grandParent.symKind == 67)
      {
        Sym greatGrandParent = grandParent.getParentSym();
        
        if (greatGrandParent != null && greatGrandParent.symKind == 1)
        {
          annot = (SourceAnnotation)greatGrandParent;
        }
      }
    }
    else if (parent != null && parent.symKind == 67)
    {
      // Here the name is the direct child of a kind 67 node under the annotation, so it stands
      // alone as a value rather than on the left of an assignment.
      Sym grandParent = parent.getParentSym();
      
      if (grandParent != null && grandParent.symKind == 1)
      {
        annot = (SourceAnnotation)grandParent;
      }
    }
    
    if (annot != null)
    {
      JavaType annotType = annot.getAnnotationType();
      
      // An annotation whose type cannot be found resolves the name to null without asking the
      // compiler.
      if (annotType == null)
        return null;
      
      // A name that matches an element of the annotation type resolves, in either position, to a
      // QuickComponent for that element owned by the annotation.
      JavaMethod method = annotType.getMethod(this.getName(), null);
      
      if (method != null)
      {
        QuickComponent qc = QuickComponent.createComponent(method);
        qc.setOwner(annot);
        
        return qc;
      }
      
      // Not an element name; only a bare value is resolved further.
      if (parent.symKind != 67)
      {
        return null;
      }
    }
    
    // Ordinary resolution runs for names outside annotations and for bare values that do not name
    // an element.
    JavaHasType jhd = (JavaHasType)comp.resolve(this);
    
    if (jhd == null && annot != null)
    {
      // A bare value is legal only if the annotation has a "value" element
      // and every other element has a default value.
      JavaType annotType = annot.getAnnotationType();
      
      if (annotType != null)
      {
        boolean missingDefaultFound = false;
        boolean valueFound = false;
        Collection<JavaMethod> methods = annotType.getDeclaredMethods();
        
        // The scan stops at the first non-value element without a default. For example, elements
        // value() and timeout() with a default pass, but if timeout() has no default,
        // missingDefaultFound is set and error 111 is reported with this name.
        for (JavaMethod method : methods)
        {
          if ("value".equals(method.getName()))
          {
            valueFound = true;
            continue;
          }
          else if (method.getDefaultValue() == null)
          {
            missingDefaultFound = true;
            break;
          }
        }
        
        // Even in the legal case the result returned is null, just without an error.
        if (!missingDefaultFound && valueFound)
        {
          // This is kosher.
          return jhd;
        }
        
        // If we get here then it is an illegal value.
        comp.error(this, (short)111, getName());
      }
    }
    
    return jhd;
  }
  
  protected JavaElement compileImpl(CompilerDriver comp)
  {
    JavaElement ret = super.compileImpl(comp);
    
    // Only results that are symbols get flow analysis; each handled kind is cast to its model type
    // and passed to the matching use analysis, and any other kind gets none.
    if (!comp.skipCompilations() && ret instanceof Sym)
    {
      switch (((Sym)ret).symKind)
      {
        case 10:
        comp.fieldUsedFlowAnalysis((SourceFieldVariable)ret, this);
        break;
        
        case 17:
        comp.localVariableUsedFlowAnalysis((SourceLocalVariable)ret, this);
        break;
        
        case 13:
        comp.parameterUsedFlowAnalysis((SourceFormalParameter)ret, this);
        break;
        
        case 28:
        comp.catchParameterUsedFlowAnalysis((SourceCatchParameter)ret, this);
        break;
        
        case 31:
        comp.lambdaParameterUsedFlowAnalysis((SourceLambdaParameter)ret, this);
        break;
      }
    }
    
    return ret;
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      case 20:
      return true;

      default:
      return super.isValidChildSymKind(symKind);
    }
  }
  
  private String qualifySelfImpl()
  {
    JavaHasType resolvedObj = getResolvedObject();
    
    if (resolvedObj instanceof JavaType)
    {
      JavaType resolvedType = (JavaType)resolvedObj;
      
      if (resolvedType != null && !resolvedType.isPrimitive())
      {
        // A qualified name is produced only for a non-primitive JavaClass that reports itself
        // exported; every other result, including an unresolved name, gives null.
        if (resolvedType instanceof JavaClass && resolvedType.isExported())
        {
          JavaClass resolvedClass = (JavaClass)resolvedType;
          return resolvedClass.getQualifiedName();
        }
      }
    }
    
    return null;
  }

  /**
   * Replaces this expression with the fully qualified name of the
   * thing to which this expression refers.
   */
  public final void qualifySelf()
  {
    String qname = qualifySelfImpl();
    
    if (qname == null)
      return;
    
    // Qualify here!
    SourceFactory sf = symFile.getFactory();
    // The replacement is parsed with this file's factory, and bit 0x10 is set in its format flags
    // before it takes this node's place.
    Sym expr = (Sym)sf.createExpressionFromText(qname);
    expr.symFormat |= 0x10;

    replaceSelf(expr);
  }
  
  public Sym cloneSelf(FileSym targetFile)
  {
    SourcePreferences prefs = symFile.getPreferences();
    
    // Short-circuit if not qualifying names
    if (prefs.getBoolean(107))
    {
      String qname = qualifySelfImpl();
      
      if (qname != null)
      {
        // Qualify here!
        SourceFactory sf = targetFile.getFactory();
        // The new expression is built by the target file's factory, not this file's.
        return (Sym)sf.createExpressionFromText(qname);
      }
    }
    
    return super.cloneSelf(targetFile);
  }
  
  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
