/*
 * Provides the shared base for expression nodes in the symbol tree. The operator code picks the
 * precedence and display word, and children linked under filter 102 are the operands. Operands are
 * wrapped in a precedence-0 node when linking would reorder evaluation. Resolution goes through
 * resolveImpl, actualResolveImplCode and resolveImplImpl. The outcome is cached in an ExprBinding,
 * with kEmptyResult marking a failed attempt so it is not retried. getCompiledObject and the other
 * getters read that cache, triggering resolve() only when it is empty, and they turn the sentinel
 * back into null.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import java.util.List;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.compiler.ConstantExpressionEvaluator;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentListSym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeArgumentList;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public abstract class Expr extends TreeSym implements SourceExpression
{
    /**
     * Sentinel stored as the cached result when resolution produced nothing, so later calls can
     * tell "failed" apart from "not yet tried" (null).
     */
    @CodeSharingSafe("StaticField")
    static protected final JavaHasType kEmptyResult= CompilerDriver.kEmptyResult;
    
    /**
     * Copied onto clones in cloneSelf; nothing else shown reads it.
     */
    public byte exprRequirety;
    
    /**
     * Operator code. It is returned by both getExpressionCode and getOperatorCode, indexes
     * OPT_precedence and OPT_words as code minus 1, and is handed to SymFactory when cloning.
     */
    public byte exprOptcode;
    
    public short optCount= 0;

    protected void setExprResolved(JavaHasType exprResolved) {
        // A fresh binding is created on every call, so storing kEmptyResult or a provisional value
        // simply replaces the earlier one.
        ExprBinding binding= new ExprBinding(exprResolved);
        setInternalBinding(binding);
    }
    
    protected JavaHasType getExprResolved() {
        // Looks up the binding under 14, the same value ExprBinding.getBindingType returns, so
        // this finds what setExprResolved stored; null means resolution has not run yet.
        ExprBinding binding= (ExprBinding) getInternalBinding(14);
        if (binding != null) {
            return binding.getResolvedExpr();
        }
        return null;
    }
    
    public final int getExpressionCode() {
        return exprOptcode;
    }

    public final int getOperatorCode() {
        return exprOptcode;
    }

    public final boolean flag_extraComma() {
        return testSymFlag((byte) 32);
    }
    public final boolean flag_maybePackage() {
        return testSymFlag((byte) 64);
    }
    public final boolean flag_lvalue() {
        return testSymFlag((byte) -128);
    }
    
    public final SourceExpression getFirstOperand() {
        return (SourceExpression) getChild((byte) 102);
    }
    
    public final SourceExpression getSecondOperand() {
        return (SourceExpression) getNthChild((byte) 102,1);
    }
    
    public final SourceExpression getThirdOperand() {
        return (SourceExpression) getNthChild((byte) 102,2);
    }
    
    @SuppressWarnings("unchecked")
    public final List<SourceExpression> getOperands() {
        // Raw cast of the child list under filter 102; each element is expected to be an
        // expression node.
        return (List) getChildrenList(102);
    }
    
    public int getOperandCount() {
        return count((byte) 102);
    }
    
    public SourceExpression getOperandAt(int i) {
        // Uses the same filter 102 as getOperands, so index i matches position i in that list.
        return getNthOperandSym(i);
    }
    
    public final SourceExpression getLhsOperand() {
        return getLhsOperandSym();
    }

  public Expr getLhsOperandSym() {
        // The base node has no left-hand operand; subclasses such as InvokeExpr override this, and
        // getResolvedLhs builds on it.
        return null;
    }
    
    public final void setLhsOperand(SourceExpression e) {
        // The cast means a SourceExpression that is not an Expr throws ClassCastException here.
        setLhsOperandSym((Expr) e);
    }

  public void setLhsOperandSym(Expr e) {
        notImplementedYet();
    }

  public final Expr getNthOperandSym(int i) {
        return (Expr) getNthChild((byte) 102,i);
    }
    
    public Object getConstantValue() {
        return ConstantExpressionEvaluator.evaluateUnconstrained(this);
    }
    
    // return the lhs of the expression or OTHER expr-specific promised compile-time type
  public JavaHasType getResolvedLhs() {
        Expr lhsOp = getLhsOperandSym();
        if (lhsOp != null) {
            // The left-hand operand is resolved through its own cache, so this may trigger that
            // operand's resolution.
            return lhsOp.getResolvedObject();
        }
        return null;
    }
    
    public JavaType getResolvedType() {
        JavaHasType type = getResolvedObject();
        if (type != null) {
            return type.getResolvedType();
        }
        return null;
    }
    
    public UnresolvedType getUnresolvedType() {
        final JavaHasType type= getResolvedObject();
        if (type != null) {
            return type.getUnresolvedType();
        }
        // When this expression cannot be resolved, the unresolved type falls back to what the tree
        // node itself reports.
        return super.getUnresolvedType();
    }
    
    public JavaHasType getResolvedObject() {
        return getCompiledObject();
    }
    
    public synchronized JavaHasType getCompiledObject() {
        // Synchronized so the cache read and the resolve() call are not interleaved with another
        // thread resolving the same node.
        JavaHasType localExprResolved= getExprResolved();
        
        if (localExprResolved == null) {
            localExprResolved = (JavaHasType) resolve();
        }        
        // A cached or returned kEmptyResult is turned into null, so callers never receive the
        // sentinel.
        if (localExprResolved != kEmptyResult) {
            return localExprResolved;
        }
        return null;
    }
    
    public String printCompiledInfo() {
        JavaHasType result= getResolvedObject();
        if (result != null) {
            return "result " + result.printCompiledInfo();
        } else {
            return "result <none>";
        }
    }

    
    //
    // enclosed
    //
    
    public final int getPrecedence() {
        // Codes 1 to 61 map to OPT_precedence[code - 1]; for example code 5 reads
        // OPT_precedence[4]. Any other code gives 0, which the linking check treats as "no
        // precedence".
        if (1 <= exprOptcode && exprOptcode < 62) {
            return OPT_precedence[exprOptcode - 1];
        }
        return 0;
    }
    
    protected boolean isValidChildSymKind(int symKind) {
        if (srcIsExpr(symKind)) {
            return true;
        }
        return super.isValidChildSymKind(symKind);
    }
    
    protected void linkChild(int index, Sym child, byte filter) {
        // Every link goes through the precedence check, so a child that would change evaluation
        // order is wrapped before it is attached.
        Sym actualChild= checkLinkChildForPrecedence(child);
        super.linkChild(index, actualChild, filter);
    }
    
    protected void replaceChild(int index, Sym child, byte filter) {
        // Replacement applies the same check as linkChild, so swapping an operand cannot bypass
        // the wrapping.
        Sym actualChild= checkLinkChildForPrecedence(child);
        super.replaceChild(index, actualChild, filter);
    }

    private Sym checkLinkChildForPrecedence(Sym child) {
        if (child == null) return null; // nothing to check here
        // Only expression children under filter 102 are compared; other children are linked
        // unchanged.
        if (child.isFilter((byte) 102)) {
            Expr e = (Expr) child;
            int ePrecedence = e.getPrecedence();
            int thisPrecedence = this.getPrecedence();
            // Wrapping happens only when both precedences are known (non-zero) and this node's
            // value is numerically smaller. For example, a parent of 3 with a child of 5 gets a
            // wrapper, while a child of 2 is linked directly.
            if (ePrecedence > 0 && thisPrecedence > 0 && thisPrecedence < ePrecedence) {
                // place a "parens" expr node
                // with ordering: this->parens->e
                Expr wrapper = (Expr) SymFactory.createExpr(symFile, (byte) 38);
                // Sets bit 2 in the wrapper's format flags before the operand is added.
                wrapper.symFormat |= 2;
                // The wrapper must report precedence 0; with thisPrecedence 0 this check passes
                // any child unchanged, so the wrapper never needs wrapping itself.
                if (wrapper.getPrecedence() != 0) panic();
                wrapper.add(e);
                return  wrapper;
                }
            }    
        return child;
    }

    protected synchronized JavaElement resolveImpl(CompilerDriver compiler) {
        // Synchronized so that two threads cannot both compute and store a result for the same
        // node.
        return actualResolveImplCode(compiler );
    }
    
    protected JavaElement actualResolveImplCode(CompilerDriver compiler) {
        // The first call computes and stores a result. Later calls either return the cached value
        // or, on kEmptyResult, return null without recomputing.
        JavaHasType localExprResolved= getExprResolved();
        if (localExprResolved == null) {
            localExprResolved = (JavaHasType) resolveImplImpl(compiler );
            // The raw result is stored even when null; the null case is overwritten with
            // kEmptyResult just below.
            setExprResolved(localExprResolved);
        }
        else {
            if (localExprResolved == kEmptyResult) {
                return null;
            }
        }
        
        if (localExprResolved != null) {
            return localExprResolved;
        }
        else {
            setExprResolved(kEmptyResult);
            return null;
        }    
    }

    protected JavaElement resolveImplImpl(CompilerDriver compiler) {
        // Default resolution for any expression kind; subclasses re-declare it so the call is
        // compiled with a more specific static type, or return null to bypass it.
        return compiler.resolve(this);
    }



    //
    // cloning
    //
    
    protected Sym cloneSelfImpl(FileSym targetFile) {
        // The opcode is passed to the factory, so the clone gets the same expression kind and
        // operator code.
        return SymFactory.createExpr(targetFile, exprOptcode);
    }
    
    public Sym cloneSelf(FileSym targetFile) {
        Expr sym = (Expr) super.cloneSelf(targetFile);
        // exprRequirety is copied here because the factory call creates the node from the opcode
        // alone.
        sym.exprRequirety= exprRequirety;
        return sym;
    }
    

    //
    // info
    //
    
    protected void verboseSelf(StringBuilder buffer) {
        int code = getOperatorCode();
        String exprString = "<unknown>";
        // Code 0 prints "<unknown>"; otherwise, for example, code 5 appends OPT_words[4] in quotes
        // after " expr ".
        if (code != 0) {
            exprString = OPT_words[code - 1];
        }
        buffer.append(" expr \"");
        buffer.append(exprString);
        buffer.append('"');
    }
    

    public List<SourceTypeArgument> getTypeArguments() {
        // The list comes from getTypeArgumentList, which creates a skeleton when none exists, so
        // the cast target is never a missing child.
        TypeArgumentListSym typeArgs = (TypeArgumentListSym) getTypeArgumentList();
        return typeArgs.getTypeArguments();
    }
    
    
    //
    // sources
    //
    
    public SourceTypeArgumentList getTypeArgumentList() {
        return (SourceTypeArgumentList) getChildOrCreateSkeleton((byte) 29);
    }

    
    public boolean isGeneric() {
        // Uses getChild rather than getTypeArgumentList so that asking the question does not
        // create a skeleton child.
        TypeArgumentListSym child= (TypeArgumentListSym) getChild((byte) 29);
        
        if (child == null) {
            return false;
        }
        else {
            if (! child.isSkeleton()) {
                    return true;
                }
            else {
                // A skeleton counts as generic only if it already holds type arguments.
                return ! child.getTypeArguments().isEmpty();
            }
        }
    }
    
}
