/*
 * Models a declared variable in the symbol tree. It finds its owning declaration and enclosing
 * block by walking parent links, and it reads or replaces its type, initializer and modifiers.
 * When several variables share one declaration, a type or modifier change first splits this
 * variable into a declaration of its own (separateSelfImpl), so its siblings are not touched. A
 * variable can also hold its own type reference in varType, which is created synthetically and
 * then filled by useType or finishSynthetic; getTypeSym falls back to it when the inherited lookup
 * finds no type. Extra brackets after the name are counted in varXDimension and are pushed onto
 * the type during buildSelf.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.BlockStmt;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;

public class VariableSym extends ObjectSym implements SourceVariable {

    /**
     * Count of [] pairs written after the variable name; buildSelf copies it to the type's extra
     * dimension, and print emits that many brackets.
     */
    public short varXDimension;
    /**
     * Type reference held outside the child list; buildSelf or setupSynthetic creates it, and
     * getTypeSym returns it only when the inherited lookup gives null.
     */
    public TypeSym varType;

    
    public final SourceVariableDeclaration getOwningDeclaration() {
        return getOwningDeclarationSym();
    }
    
    /**
     * Returns the parent cast to VardeclSym only when the parent's kind is 9 or 18; any other
     * parent, or none, gives null, and callers then treat the variable as standing alone.
     */
    public final VardeclSym getOwningDeclarationSym() {
        Sym cParent;
        
        cParent = getParentSym();
        if (cParent == null) {
            return null;
        }
        switch(cParent.symKind) {
        case 9:
        case 18:
            return (VardeclSym)cParent;
        default:
            return null;
        }
    }


    /**
     * The variable's own kind picks the search: kind 13 walks up to the nearest kind 6 or 19
     * method and takes its block, kind 17 walks to the nearest kind 2 ancestor, kind 28 walks to
     * the nearest kind 47 tree and takes the block of its role-45 child, and kind 31 walks to the
     * nearest kind 79 lambda. Any other kind, or a walk that finds no matching ancestor, gives
     * null.
     */
    public SourceBlock getOwningBlock() {
        Sym cParent;
        
        cParent = getParentSym();
        switch(symKind) {
        case 13:
            for (Sym owner = cParent; owner != null; owner = owner.symParent) {
                switch(owner.symKind) {
                case 6:
                case 19:
                    MethodSym theM = (MethodSym)owner;
                    return theM.getBlock();
                }
            }            
            break;
        case 17:
            for (Sym owner = cParent; owner != null; owner = owner.symParent) {
                if (owner.symKind == 2) {
                    return (SourceBlock)owner;
                }
            }
            break;
        case 28:
            for (Sym owner = cParent; owner != null; owner = owner.symParent) {
                switch(owner.symKind) {
                case 47:
                    BlockStmt theBlock = (BlockStmt)(((TreeSym)owner).getChild((byte) 45));
                    return theBlock != null ? theBlock.getBlock() : null;
                }
            }
            break;
        case 31:
            for (Sym owner = cParent; owner != null; owner = owner.symParent) {
                switch(owner.symKind) {
                case 79:
                    SourceElement theB = ((SourceLambdaExpression)owner).getBody();
                    // A lambda whose body is not a kind 2 element gives null instead of a failed
                    // cast.
                    return theB.getSymbolKind() == 2 ? (SourceBlock)theB : null;
                }
            }
            
            break;
        default:
            break;
        }
        return null;
    }

    public final TypeSym getTypeSym() {
        TypeSym theType;
        
        // May find it explicitly
        theType = super.getTypeSym();
        if (theType != null) {
            return theType;
        }
        // Else return the independent type reference
        return varType;
    }
    
    /**
     * @see #getTypeSym()
     */
    public void setTypeSym(TypeSym type) {
        int i;
        VardeclSym theVD;
        List vars;
        String ttype, ntype;

        // A null type is rejected outright; this method cannot clear the type.
        if (type == null) {
            throw new IllegalArgumentException();
        }
        // A synthetic type is cloned into this file and its synthetic bit is cleared, so the
        // stored type counts as real and the caller's object itself is not stored.
        if (type.isSynthetic()) {
            type = (TypeSym)type.cloneSelf(symFile);
            // Force real
            type.symAccess &= ~0x1000;
        }
        // If the variable already has its own kind 27 child, that child is replaced in place and
        // the declaration is left alone.
        i = indexOf((byte) 27);
        if (i != -1) {
            // NameSym explicit TypeSym
            replaceChild(i, type);
            return;
        }
        // Must go through VardeclSym if available
        theVD = getOwningDeclarationSym();
        if (theVD == null) {
            // Actual separate NameSym
            add(type);
            return;
        }
        // Else check if singleton
        vars = theVD.getVariables();
        // In a shared declaration, a new type whose name matches the declared one changes only
        // this variable's extra dimension. For example, in int a, b; setting a type named int with
        // extra dimension 1 on b leaves the shared int in place and sets b's varType extra
        // dimension to 1. A type with another name first splits b out, so a keeps its type.
        if (vars.size() > 1) {
            ttype = theVD.getTypeSym().getName();
            ntype = type.getName();
            if (ttype.equals(ntype)) {
                // Just adjust dimension...
                varType.typeXtraDimension = type.typeXtraDimension;
                return;
            }
            separateSelf();
        }
        // Defer to separate
        theVD.setTypeSym(type);
        if (varType == null) {
            buildSelf();
        }
        // Take it over and mate
        useType(type);
    }
    
    public SourceExpression getInitializer() {
        return getExpressionSym();
    }
    
    public void setInitializer(SourceExpression init) {
        setExpressionSym((Expr)init);
    }

    
    /**
     * Only a final variable with an initializer has a constant value; an initializer that resolves
     * back to this variable returns the variable itself instead of asking the initializer for a
     * value.
     */
    public Object getConstantValue() {
        Expr theInit;
        
        if (!isFinal()) {
            return null;
        }
        theInit = getExpressionSym();
        if (theInit == null) {
            return null;
        }
        if (theInit.getResolvedObject() == this) {
            return this;
        }
        return theInit.getConstantValue();
    }

    
    /**
     * Modifiers are applied directly when there is no parent or the parent's access already equals
     * them. Otherwise, inside a declaration, the change goes to the declaration, after this
     * variable is split out of a multi-variable one so its siblings keep their modifiers.
     */
    protected void setModifiersImpl(char modifiers) {
        boolean setNow;
        List vars;
        VardeclSym theVD;
        Sym cParent;
        
        cParent = getParentSym();
        setNow = (cParent == null || cParent.symAccess == modifiers);
        if (!setNow) {
            theVD = getOwningDeclarationSym();
            if (theVD != null) {
                vars = theVD.getVariables();
                if (vars.size() > 1) {
                    separateSelf();
                }
                theVD.setModifiers(modifiers);
                return;
            }
        }
        setAccess(modifiers);
    }
    
    public void separateSelf() {
        separateSelfImpl();
    }
    
    /**
     * Returns the optional list var type annotations.
     * @return List of List<SourceAnnotation>; null if no additional
     * dimensions type annotations.
     */
    public List<List<SourceAnnotation>> getExtraArrayDimensionsTypeAnnotations()
    {
        AnnotateSym axtraArgum;
        int i;
        List<List<SourceAnnotation>> xtraArgsTypeAnnos;
        List anns;
        
        xtraArgsTypeAnnos = null;
        // -- Extra array dimensions and attached annotations
        anns = getChildren(1);
        for (i=0; i<anns.size(); i++) {
            axtraArgum = (AnnotateSym)anns.get(i);

            if (axtraArgum.dimensionIndex > 0) {
                if (xtraArgsTypeAnnos == null) {
                    xtraArgsTypeAnnos = new ArrayList();
                    for (int x=0; x < varXDimension; x++) {
                        xtraArgsTypeAnnos.add(new ArrayList());
                    }
                }
                xtraArgsTypeAnnos.get(axtraArgum.dimensionIndex - 1).add(axtraArgum);
            }
        }        
        return xtraArgsTypeAnnos;
    }


    /**
     * Falls back to an unknown marker when the type does not resolve.
     */
    public String printCompiledInfo() {
        JavaType xref;
        
        xref = getResolvedType();
        if (xref != null) {
            return "FieldSignature "+xref.getTypeSignature();
        }
        // Else in trouble...
        return "FieldSignatrue <unknown>";
    }

    
    // *** Methods ***

    
    @Override
    protected void add(Sym child, byte role) {
        VardeclSym vardecl;
        
        // A kind 1 child is handed to the owning declaration when there is one, so it attaches to
        // the shared declaration; every other child, or any child when there is no declaration, is
        // added here.
        if (child != null && child.symKind == 1) {
            vardecl = getOwningDeclarationSym();
            if (vardecl != null) {
                vardecl.add(child, role);
                return;
            }
        }
        super.add(child, role);
    }
    
    @Override
    protected int getTargetIndex(Sym child, byte role) {
        // Kind 27 goes to index 0; kind 20 goes to index 0 when varType is set and to index 1
        // otherwise; other kinds use the inherited placement.
        switch(child.symKind) {
        case 27:
            // Allow separate TypeSym
            return 0;
        case 20:
            if (varType != null) {
                return 0;
            }
            return 1;
        default:
            break;
        }
        return super.getTargetIndex(child, role);
    }
    
    @Override
    protected boolean isValidChildSymKind(int symKind) {
        // Kinds 20 and 27 and every expression kind are accepted on top of what the superclass
        // allows.
        switch(symKind) {
        case 20:
        case 27:
            return true;
        default:
            if(srcIsExpr(symKind)) {
                return true;
            }
            break;
        }
        return super.isValidChildSymKind(symKind);
    }
    
    final protected void linkSelfTrigger(TreeSym parent, byte role) {
        super.linkSelfTrigger(parent, role);
    }
    
    final protected void unlinkSelfTrigger(TreeSym parent, byte role) {
        super.unlinkSelfTrigger(parent, role);
    }
    

    public void buildSelf() {
        VardeclSym vardecl;
        TypeSym theType;
        Collection<List<SourceAnnotation>> anns;

        // The declaration's access bits are OR-ed into this variable's bits, not substituted, and
        // objectImplicit is copied, both before the inherited build runs.
        vardecl = getOwningDeclarationSym(); 
        if (vardecl != null) {
            symAccess |= vardecl.symAccess;
            objectImplicit = vardecl.objectImplicit;
        }
        super.buildSelf();

        // These kinds get a synthetic type reference
        switch(symKind) {
        case 10:
        case 17:
            varType = (TypeSym)SymFactory.createNode(symFile, 27);
            SymFactory.setupSynthetic(varType, this, -1);
            break;
        default:
            break;
        }
        // The extra brackets and their annotations go onto whichever type getTypeSym returns,
        // whether it is a child type or varType.
        if (varXDimension > 0) {
            theType = getTypeSym();
            theType.typeXtraDimension = varXDimension;
            
            anns = getExtraArrayDimensionsTypeAnnotations();
            if (anns != null) {
                theType.setExtraArrayDimensionsTypeAnnotations(anns);
            }
        }
    }
    
    public Sym cloneSelf(FileSym newFile) {
        VariableSym newBud;
        
        newBud = (VariableSym)super.cloneSelf(newFile);
        newBud.varXDimension = varXDimension;
        if (varType != null) {
            newBud.varType = (TypeSym)varType.cloneSelf(newFile);
            
            // The cloned type is re-parented so that it points at the new variable and not at this
            // one.
            newBud.varType.symParent = newBud;
        }
        return newBud;
    }


    protected void adjustSelfImpl(Sym newBud) {
        super.adjustSelfImpl(newBud);
        // The type reference is adjusted too, but only when both sides are VariableSyms that each
        // have a varType.
        if (varType != null && newBud instanceof VariableSym && ((VariableSym)newBud).varType != null) {
            varType.adjustSelfImpl(((VariableSym)newBud).varType);
        }
    }
    
    // *** Compilation Services ***

    protected JavaElement compileImpl(CompilerDriver driver) {
        JavaElement type;
        
        type = super.compileImpl(driver);
        // The driver compiles this variable after the inherited step unless it is skipping
        // compilations; the inherited result is returned either way.
        if (!driver.skipCompilations()) {
            driver.compile(this);
        }
        return type;
    }
    
    protected JavaElement resolveImpl(CompilerDriver driver) {
        return driver.resolve(this);
    }


    // *** Formatting Methods ***
    
    /**
     * @param driver The format driver to invoke
     */
    protected void printSelf(FormatDriver driver) {
        driver.print(this);
    }
    
    private void print_initializer(PrintWriter writer)
    {
        Sym initSym;

        // " = " and the initializer are printed only when a role-102 child exists.
        initSym = (Sym)getChild((byte) 102);
        if (initSym != null) {
            writer.print(" = ");
            initSym.print(writer);
        }
    }

    public void print(PrintWriter writer, int argument) {
        int i;
        
        // Argument 1 prints the name, the brackets and the initializer; 2 prints the type and the
        // name; 3 prints only the type; any other value prints the whole variable.
        switch(argument) {
        case 1:
            // print just the variable
            
            print(getNameSym(), writer);
            for (i=0; i<varXDimension; i++) {
                writer.print("[]");
            }
            print_initializer(writer);
            break;
            
        case 2:
            // print type and name
            
            print(getTypeSym(), writer, argument);
            writer.print(' ');
            print(getNameSym(), writer);
            break;
            
        case 3:
            // print type
            print(getTypeSym(), writer, argument);
            break;
            
        default:
            print(writer);
            break;
        }
    }
    
    
    protected void finishSynthetic(NameSym synthName) {
        SyntaxData data;
        
        // Needs the varType created by setupSynthetic; a fresh SyntaxData holding only the
        // synthetic name replaces the type's data, and the type is rebuilt from it.
        if (varType == null) {
            panic();
        }
        data = new SyntaxData();
        data.addKid(synthName);
        // Clobbers synthetic
        varType.symData = data;
        
        varType.buildSelf();
    }

    protected void setupSynthetic(Sym node) {
        TypeSym newType;
        
        // Set synthetic mode
        symAccess |= 0x1000;
        symStart = node.symStart;
        symEnd = node.symEnd;
        symFile = node.symFile;
        
        // Create it first
        newType = (TypeSym)SymFactory.createNode(symFile, 27);
        SymFactory.setupSynthetic(newType, this, node.symStart);
        varType = newType;
    }

    protected void useType(TypeSym base) {
        if (varType == null) {
            panic();
        }
        // Span, children, base dimension and token come from base, but the extra dimension stays
        // this variable's own. So a base of int[] on a name b[][] gives base dimension 1 and extra
        // dimension 2. The children reference is assigned, not copied.
        varType.symStart = base.symStart;
        varType.symEnd = base.symEnd;
        varType.treeChildren = base.treeChildren;
        varType.typeBaseDimension = base.typeBaseDimension;
        varType.typeXtraDimension = varXDimension;
        varType.typeToken = base.typeToken;
    }
        
    
    // *** Impl Methods ***

        
    private void  separateSelfImpl() 
    {
        int i, count, pos;
        VardeclSym oldVD, newVD;
        TreeSym cParent;
        List variables, laters, earliers;
        
        // Prerequisites
        oldVD = getOwningDeclarationSym();
        if (oldVD == null) {
            unsupported("No owning declaration");
        }
        cParent = (TreeSym)oldVD.getParentSym();
        if (cParent == null) {
            errorNoParent();
        }
        // Check if multiple variables
        variables = oldVD.getVariables();
        count = variables.size();
        // A declaration with a single variable needs no split.
        if (count < 2) {
            return;
        }
        // Insert before existing if not at beginning
        i = variables.indexOf(this); 
        if (i == -1) {
            panic();
        }
        if (i > 0) {
            newVD = (VardeclSym)oldVD.cloneSelf(symFile); 
            newVD.addSelfBefore(oldVD);

            laters = newVD.getVariables();
            // Removal runs from the end downward, so the indices still to be visited stay valid.
            for (pos=count-1 ; pos>=i; pos--) {
                laters.remove(pos);                
            }
        }
        // Insert after existing if not at end
        if (i != count - 1) {
            newVD = (VardeclSym)oldVD.cloneSelf(symFile); 
            newVD.addSelfAfter(oldVD);

            earliers = newVD.getVariables();
            for (pos=i; pos >= 0; pos--) {
                earliers.remove(pos);                
            }
        }
        // Now take self out of original
        for (pos=count-1; pos>=0; pos--) {
            if (pos != i) {
                variables.remove(pos);
            }
        }
    }
}
