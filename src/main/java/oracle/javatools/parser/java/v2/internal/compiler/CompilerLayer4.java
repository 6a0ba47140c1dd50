/*
 * Checks and resolves block-level source symbols: annotations and their member values, blocks,
 * try-with-resources, local and catch and lambda parameters, and the statements for, switch,
 * return, synchronized, throw, assert, if, while, do and expression statements. Each compile
 * method first asserts that compilations are not skipped, then reports problems through error with
 * a numeric code and arguments, usually returning the symbol or null. Several checks temporarily
 * replace the shared compiler context with one built by newContext for the symbol and restore the
 * saved one in a finally block. Conversion checks share processConversion, which uses the
 * inherited provider and jdkVersion. Duplicate-name checks for variables, resources, switch labels
 * and methods all key earlier declarations by a string and report each later repeat against an
 * earlier one.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.common.QuickComponent;
import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.CatchParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.LambdaParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.SwitchLabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.VariableSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.AssertStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.BlockStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.DoStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ExpressionStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.IfStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ReturnStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SwitchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SynchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ThrowStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.TryStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.WhileStmt;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Performs analysis of block symbols (VariableSym, Block, etc).
 */
abstract class CompilerLayer4 extends CompilerLayer3 {

    /**
     * Resolves the annotation and processes its component values.
     */
    public final JavaAnnotation resolve(AnnotateSym sym) {
        // Component values are only evaluated when the type symbol resolves to an annotation type
        // and at least one argument is present; an unresolved type or an empty argument list
        // returns the symbol with nothing assigned.
        TypeSym typeSym = sym.getTypeSym();
        if (typeSym != null) {
            JavaType result = typeSym.getResolvedType();
            if (result == null) {
                return sym;
            }

            if (result.isAnnotation() && sym.getArgumentCount() > 0) {
                ListExpr args = sym.getArgumentListSym();
                // The current context is swapped for one built for this annotation so that member
                // names and values are looked up from its position; the finally block puts the
                // saved context back even if processing throws.
                CompilerContext savedContext = getCompilerContext();
                try {
                    setCompilerContext(newContext(sym));
                    processComponents(result, sym, args);
                } finally {
                    setCompilerContext(savedContext);
                }
            }
        }
        return sym;
    }

    public final JavaAnnotation compile(AnnotateSym sym) {
        assert !skipCompilations();
        // Resolving first assigns the component values and reports component errors before the
        // checks below run; an unresolved type then ends the check without a further error.
        sym.resolve();
        JavaType annotateType = sym.getResolvedType();
        if (annotateType == null) {
            return sym;
        }

        if (!annotateType.isAnnotation()) {
            error(sym, (short) 64, annotateType);
            return sym;
        }
        
        // A positive dimensionIndex is only accepted when isTypeUseAnnotation holds; otherwise
        // error 123 is reported and no member check follows.
        if (sym.dimensionIndex > 0){
            if(!CommonUtilities.isTypeUseAnnotation(sym, false)){
                error(sym, (short) 123);
                return sym;
            }
        }
        
        // With no arguments processComponents never runs, so required members are checked here
        // instead: the first declared method without a default value reports error 108 and stops,
        // so at most one such error is raised per annotation.
        if (sym.getArgumentCount() == 0) {
            Collection<JavaMethod> methods = annotateType.getDeclaredMethods();
            for (Iterator<JavaMethod> iter = methods.iterator(); iter.hasNext();) {
                JavaMethod method = iter.next();
                if (method.getDefaultValue() == null) {
                    error(sym, (short) 108, method);
                    return sym;
                }
            }
        }

        return sym;
    }

    public final JavaElement compile(BlockSym sym) {
        assert !skipCompilations();
        // Repeated local variable names are only checked when the block has a child of kind 18.
        if (sym.getChild((byte) 18) != null) {
            processDuplicates(sym.getLocalVariables());
        }

        return sym;
    }

    public final JavaElement compile(TryStmt sym) {
        assert !skipCompilations();
        if (sym.hasTryResourcesElements()) {
            List<SourceTryResourcesElement> resourcesElements = sym.getTryResourcesElements();
            if (resourcesElements.size() > 0) {
                // Resource children of kind 113 are first checked for repeated names, before any
                // type check.
                processDuplicates(sym.getSyms((byte) 113));
                // The AutoCloseable check runs only at JDK 7 or above and only when the provider
                // finds that class; otherwise no resource type is checked at all.
                if (jdkVersion.isJdk7OrAbove()) {
                    JavaClass autoCloseable = provider.getClassByVMName("java/lang/AutoCloseable");
                    if (autoCloseable != null) {
                        for (SourceTryResourcesElement element : resourcesElements) {
                            // Elements of kind 18 are handled as local variable declarations and
                            // each declared variable is checked; elements of kind 73 are handled
                            // as simple names, whose type is checked the same way but for which no
                            // close exceptions are compiled.
                            if (element.getSymbolKind() == 18) {
                                List<SourceVariable> vars = ((SourceLocalVariableDeclaration) element).getVariables();
                                for (SourceVariable var : vars) {
                                    JavaType type = var.getResolvedType();
                                    // A variable whose type did not resolve gets neither the
                                    // subtype error nor the close exception check.
                                    if (type != null && !type.isSubtypeOf(autoCloseable)) {
                                        error((Sym) var, (short) 86);
                                    } else if (type != null) {
                                        // the implicit close() throws in the try statement (JLS 14.20.3)
                                        compileExceptions((Sym) var, type.getMethod("close", JavaType.EMPTY_ARRAY));
                                    }
                                }
                            } else if (element.getSymbolKind() == 73) {
                                SourceSimpleNameExpression name = (SourceSimpleNameExpression) element;
                                JavaType type = name.getResolvedType();
                                if (type != null && !type.isSubtypeOf(autoCloseable)) {
                                    error((Sym) name, (short) 86);
                                }
                            }
                        }
                    }
                }
            }

        }
        return sym;
    }

    public final JavaVariable resolve(VariableSym sym) {
        return sym;
    }

    public final JavaVariable compile(VariableSym sym) {
        assert !skipCompilations();
        String name = sym.getName();

        // report a local variable of the same name in an enclosing scope
        if (name != null && name.length() > 0) {
            CompilerContext savedContext = getCompilerContext();
            try {
                setCompilerContext(newContext(sym));
                // lookupExclusiveLocal runs under a context built for this variable so the scope
                // walk starts at the declaration; any other variable of the same name found there
                // reports error 52 naming that variable.
                JavaVariable found = lookupExclusiveLocal(sym, name);
                if (found != null) {
                    error(sym, (short) 52, name, found);
                }
            } finally {
                setCompilerContext(savedContext);
            }
        }

        // An initializer, when present, is checked against the declared type with assignment
        // conversion; processConversion returns silently if either type is unresolved.
        Expr e = sym.getExpressionSym();
        if (e != null) {
            JavaType lhsType = sym.getResolvedType();
            processConversion(lhsType, e, Conversions.ConversionType.ASSIGNMENT);
        }
        return sym;
    }

    public final JavaType
    resolve(CatchParameterSym sym) {
        // The list comes from a pool and is always handed back in the finally block, including on
        // the early null return.
        ArrayList<Object> resolvedTypes = allocArrayList();
        try {
            List<SourceTypeReference> list = sym.getSourceTypes();
            for (SourceTypeReference type : list) {
                JavaType resolvedType = type.getResolvedType();
                if (resolvedType != null) {
                    resolvedTypes.add(resolvedType);
                }
            }

            // A catch parameter none of whose alternative types resolves has a null type.
            if (resolvedTypes.isEmpty()) {
                return null;
            }


            if (!skipCompilations()) {


                // Every pair of resolved alternatives is compared; when their least upper bound
                // has the raw name of either one, error 85 is reported and the labelled break ends
                // both loops, so the error appears at most once per parameter.
                outer:
                for (int x = 0; x < resolvedTypes.size(); x++) {
                    for (int y = (x + 1); y < resolvedTypes.size(); y++) {
                        JavaType one = (JavaType) resolvedTypes.get(x);
                        JavaType two = (JavaType) resolvedTypes.get(y);
                        JavaType lub = CompilerUtilities.leastUpperBound(provider, one, two);
                        if (lub != null) {
                            String lubName = lub.getRawName();
                            if (lubName.equals(one.getRawName()) ||
                                lubName.equals(two.getRawName())) {
                                error(sym, (short) 85);
                                break outer;
                            }
                        }
                    }
                }
            }

            // Folds the alternatives into one type from the front: the first two are replaced by
            // their least upper bound, or, when there is none, the second is dropped. Each pass
            // removes exactly one entry, so the loop ends with one. For [A, B, C] where lub(A, B)
            // is L and lub(L, C) is null, the list goes to [L, C] and then [L], giving L.
            while (resolvedTypes.size() > 1) {
                JavaType one = (JavaType) resolvedTypes.get(0);
                JavaType two = (JavaType) resolvedTypes.get(1);
                JavaType lub = CompilerUtilities.leastUpperBound(provider, one, two);
                if (lub == null) {
                    resolvedTypes.remove(1);
                } else {
                    resolvedTypes.remove(0);
                    resolvedTypes.remove(0);
                    resolvedTypes.add(0, lub);
                }
            }

            return (JavaType) resolvedTypes.get(0);
        }
        finally {
            freeArrayList(resolvedTypes);
        }
    }


    public final JavaType resolve(LambdaParameterSym sym) {
        // An inferred parameter takes the type at its own position in the target method's
        // parameter list; the position is found by identity in the owning lambda's formal
        // parameters. A missing lambda, a missing target method, a parameter not found, or a
        // position past the target's parameter count all give null.
        if (sym.isInferredFormalParameter()){
            SourceLambdaExpression parent = sym.getOwningLambdaExpression();
            if (parent != null){
                JavaMethod targetMethod = parent.getTargetMethod();
                if (targetMethod != null){
                    int targetMethodIndex = -1;
                    List<SourceLambdaParameter> formalParameters = parent.getFormalParameters();
                    for (int x = 0; x < formalParameters.size(); x++){
                        if (sym == formalParameters.get(x)){
                            targetMethodIndex = x;
                            break;
                        }
                    }
                    if (targetMethodIndex >= 0){
                        JavaType[] targetParameterTypes = targetMethod.getParameterTypes();
                        if (targetMethodIndex < targetParameterTypes.length){
                            return targetParameterTypes[targetMethodIndex];
                        }
                    }
                    return null;
                }
                else
                    return null;
            }
            else
                return null;
        }
        // A parameter with a declared type uses that type's resolution directly.
        return sym.getSourceType().getResolvedType();
    }

    public final JavaElement compile(ExpressionStmt sym) {
        assert !skipCompilations();
        // Unlike most compile methods here, this one returns null rather than the symbol.
        processExpressionStatement(sym.getExpressionSym());
        return null;
    }

    public final JavaElement compile(ForStmt sym) {
        assert !skipCompilations();
        // For type 2 the loop has a collection expression; the element type from
        // getEnhancedLoopElementType must assignment-convert to the first loop variable's type,
        // else error 43 names both types. Only the first variable is checked.
        if (sym.getForType() == 2) {
            Expr collectionSym = sym.getCollectionSym();
            JavaType elementType = getEnhancedLoopElementType(sym);
            List<SourceLocalVariable> forVariables = sym.getForVariables();
            if (forVariables.size() > 0) {
                SourceLocalVariable localVariable = forVariables.get(0);
                JavaType lhsType = localVariable.getResolvedType();
                if (!Conversions.applyAssignmentConversion(elementType,
                                                           collectionSym,
                                                           lhsType,
                                                           false,
                                                           provider,
                                                           jdkVersion)) {
                    error((Sym) localVariable, (short) 43, elementType, lhsType);
                }
            }
        } else {
            // For the other form every initialization and update must be a valid expression
            // statement; a null list is skipped.
            processExpressionStatements(sym.getInitializationsSym());
            processExpressionStatements(sym.getUpdatesSym());
        }
        // The condition is only checked for forms other than type 2, and an absent condition is
        // accepted.
        if (sym.getForType() != 2) {
            Expr conditionalSym = sym.getConditionalSym();
            if (conditionalSym != null) {
                checkExpressionIsBoolean(conditionalSym);
            }
        }
        return sym;
    }

    public final JavaElement compile(SwitchStmt sym) {
        assert !skipCompilations();
        // The switch type is computed first because label checks compare against it; a null type
        // still lets constants, duplicates and default labels be checked.
        JavaType switchType = compileSwitchStmtSym(sym);
        compileSwitchLabels(switchType, sym);
        return null;
    }

    private void compileSwitchLabels(JavaType switchType, SwitchStmt sym) {
        // The labels are the children of the kind 2 child of the kind 45 child; if either is
        // missing the labels are not checked.
        BlockStmt switchStmtBlock = (BlockStmt)sym.getChild((byte) 45);
        if (switchStmtBlock == null) {
            return;
        }
        Sym switchBlock = switchStmtBlock.getChild((byte) 2);
        if (switchBlock == null) {
            return;
        }
        List labels = switchBlock.getChildren();

        // Earlier labels are keyed by their constant's toString, so two labels whose constants
        // both print as 3 collide and the second reports error 52 naming the first.
        Map<String, SwitchLabelSym> previousLabels = new HashMap<String, SwitchLabelSym>();
        boolean foundFirstLabel = false;
        SwitchLabelSym defaultLabel = null;
        for (Iterator labelIter = labels.iterator(); labelIter.hasNext(); ) {
            Sym child = (Sym)labelIter.next();

            // Children of kind 23 are handled as labels; after the first one, other children are
            // no longer checked.
            if (child.symKind == 23) {
                foundFirstLabel = true;
                SwitchLabelSym labelSym = (SwitchLabelSym)child;
                Expr expr = labelSym.getExpressionSym();
                if (expr != null) {
                    // A label whose expression has no constant value reports error 55 and is
                    // neither recorded nor type-checked.
                    Object constantValue = expr.getConstantValue();
                    // the label must be a constant expression
                    if (constantValue == null) {
                        error(expr, (short) 55);
                        continue;
                    }
                    SwitchLabelSym previous = previousLabels.get(constantValue.toString());
                    if (previous != null) {
                        error(expr, (short) 52, constantValue.toString(), previous);
                        continue;
                    }
                    previousLabels.put(constantValue.toString(), labelSym);

                    if (switchType != null) {
                        JavaType labelType = expr.getResolvedType();
                        if (labelType != null) {
                            // A wrapper label type is unboxed before comparison, so an Integer
                            // constant is compared as its primitive type. Any two primitive types
                            // are accepted together, as is a type equal to the switch type;
                            // anything else reports error 55.
                            JavaType unboxedType = PrimitiveType.applyUnboxingConversion(labelType, jdkVersion);
                            if (unboxedType != null) {
                                labelType = unboxedType;
                            }
                            //TODO this is wrong we should check for assignment conversion
                            if ((labelType.isPrimitive() && switchType.isPrimitive()) || labelType.equals(switchType)) {
                                continue;
                            }
                            error(expr, (short) 55, expr);
                        }
                    }
                } else {
                    // there is only one default label per switch block
                    String labelText = labelSym.getText();
                    // A label without an expression counts as default when its text starts with
                    // "default"; a second one reports error 52 naming the first and does not
                    // replace it.
                    if (labelText != null && labelText.startsWith("default")) {
                        if (defaultLabel != null) {
                            error(labelSym, (short) 52, "default", defaultLabel);
                            continue;
                        }
                        defaultLabel = labelSym;
                    }
                }
            }
            else if (!foundFirstLabel && (child.symKind < 82 ||
                                          child.symKind >= 89) &&
                     (child.symKind < 89 || child.symKind >= 92)) {
                // non class related declarations and statements are not allowed before the first label
                error(child, (short) 84);
            }
        }
    }

    private JavaType compileSwitchStmtSym(SwitchStmt sym) {
        Expr expr = sym.getExpressionSym();
        if (expr == null) {
            return null;
        }
        // An absent expression or unresolved type gives null, which turns off label type
        // comparison.
        JavaType javaType = expr.getResolvedType();
        if (javaType != null) {
            // unbox a wrapper type
            JavaType unboxed = PrimitiveType.applyUnboxingConversion(javaType, jdkVersion);
            if (unboxed != null) {
                javaType = unboxed;
            }
            // Primitive codes 1 through 4 are accepted after unboxing; any other code falls
            // through to error 74.
            if (javaType.isPrimitive()) {
                PrimitiveType primitive = (PrimitiveType)javaType;
                switch (primitive.primCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                    return javaType;
                default:
                    // Invalid type
                    break;
                }
            } else {
                if (javaType.isEnum()) {
                    return javaType;
                } else if (jdkVersion.isJdk7OrAbove() && "String".equals(javaType.getName())) {
                    return javaType;
                }
            }
            // Even after error 74 the type is returned, so labels are still compared against it.
            error(expr, (short) 74, javaType);
        }
        return javaType;
    }

    public final JavaElement compile(ReturnStmt sym) {
        assert !skipCompilations();

        // we need to find the owner of this block to get the return type
        JavaType returnType = null;
        // is this symbol extracted from a constructor
        boolean isConstructor = false;
        Conversions.ConversionType conversionType = Conversions.ConversionType.ASSIGNMENT;
        // Walks up from the statement to a kind 2 block whose parent is either a method-filter
        // symbol or a kind 79 lambda; blocks with any other parent are passed through, so nested
        // blocks reach their method. A method-filter parent of another kind stops the walk with a
        // null return type.
        for (Sym owner = sym.getParentSym(); owner != null; owner = owner.getParentSym()) {
            if (owner.symKind == 2) {
                // now we have a block
                Sym parent = owner.getParentSym();
                if (parent != null) {
                    if (parent.isFilter((byte) 98)) {
                        // check if we have a method or constructor
                        if (parent.symKind == 19 || parent.symKind == 6) {
                            SourceMethod method = (SourceMethod)parent;
                            returnType = method.getReturnType();
                            isConstructor = parent.symKind == 6;
                            break;
                        }
                        break;
                    } else if (parent.symKind == 79) {
                        SourceLambdaExpression lambdaExpression = (SourceLambdaExpression)parent;
                        //TODO handle possible overloading if more than one method is defined for the same target type
                        returnType = lambdaExpression.getResolvedType();
                        if (returnType != null && returnType.isPrimitive()) {
                            returnType = Conversions.applyBoxingConversion(returnType, provider, jdkVersion);
                        }
                        conversionType = Conversions.ConversionType.METHOD;
                        break;
                    }
                }
            }
        }

        Expr e = sym.getExpressionSym();
        // In a void method or a constructor any returned expression reports error 76; when no
        // owner type was found the statement is not checked at all.
        if ((isVoidType(returnType) || isConstructor)) {
            // return is void type
            // no expression allowed for void methods
            if (e != null) {
                error(e, (short) 76);
            }
        } else if (returnType != null) {
            if (e != null) {
                JavaHasType hasType = e.getResolvedObject();
                // Kind 78 expressions, and kind 72 expressions with a kind 78 second or third
                // operand, skip the check below; otherwise an expression whose resolved object is
                // itself a JavaType reports error 74.
                boolean typeIsFine = e.getSymbolKind() == 78;
                if (!typeIsFine && (e.getSymbolKind() == 72)) {
                    SourceExpression questionOperand = e.getSecondOperand();
                    if (questionOperand != null && questionOperand.getSymbolKind() == 78) {
                        typeIsFine = true;
                    } else {
                        questionOperand = e.getThirdOperand();
                        if (questionOperand != null && questionOperand.getSymbolKind() == 78) {
                            typeIsFine = true;
                        }
                    }
                }
                if (!typeIsFine && (hasType != null && hasType instanceof JavaType)) {
                    error(e, (short) 74, hasType);
                }
                // The conversion is only checked when the expression's type resolved; it may
                // report a second error after error 74.
                JavaType type = e.getResolvedType();
                if (type != null) {
                    processConversion(returnType, e, conversionType);
                }
            } else {
                // A bare return in a method with a non-void return type reports error 43 from void
                // to that type.
                error(sym, (short) 43, PrimitiveType.getVoidType(), returnType);
            }
        }

        return null;
    }

    public final JavaElement compile(SynchStmt sym) {
        assert !skipCompilations();
        Expr e = sym.getExpressionSym();
        if (e == null) {
            return null;
        }
        // processExpression supplies the lock expression's result; when it is a JavaType rather
        // than a typed value, error 71 is reported.
        JavaHasType lhs = this.processExpression(e);
        if (lhs == null) {
            return null;
        }
        if (lhs instanceof JavaType) {
            // TODO what should be the error message
            error(e, (short) 71, lhs);
        }
        return null;
    }

    public final JavaElement compile(ThrowStmt sym) {
        assert !skipCompilations();
        Expr e = sym.getExpressionSym();
        if (e == null) {
            return null;
        }
        // At JDK 7 or above a thrown object that is a source element of kind 28 is not checked;
        // otherwise checkException receives the resolved type, and an unresolved type skips the
        // check.
        if (jdkVersion.isJdk7OrAbove()) {
            JavaHasType thrownObject = e.getCompiledObject();
            if (thrownObject != null && thrownObject.isSourceElement() && ((SourceElement)thrownObject).getSymbolKind() == 28) {
                return null;
            }
        }
        JavaType type = e.getResolvedType();
        if (type == null) {
            return null;
        }
        checkException(sym, type);
        return null;
    }

    public final JavaElement compile(AssertStmt sym) {
        assert !skipCompilations();
        // The condition must be boolean; the second child under filter 102, when present, must not
        // have the void type, else error 74.
        checkExpressionIsBoolean(sym.getExpressionSym());

        Expr e = (Expr)sym.getNthChild((byte) 102, 1);
        if (e != null) {
            JavaType type = e.getResolvedType();
            if (PrimitiveType.getVoidType().equals(type)) {
                error(e, (short) 74, type);
            }
        }
        return sym;
    }

    public final JavaElement compile(IfStmt sym) {
        assert !skipCompilations();

        // An absent or unresolved condition is accepted silently by checkExpressionIsBoolean.
        checkExpressionIsBoolean(sym.getExpressionSym());
        return sym;
    }

    public final JavaElement compile(WhileStmt sym) {
        assert !skipCompilations();

        // Same boolean check as for if, applied to the loop condition.
        checkExpressionIsBoolean(sym.getExpressionSym());
        return sym;
    }

    public final JavaElement compile(DoStmt sym) {
        assert !skipCompilations();

        // The condition of a do loop is checked after the body in source but with the same boolean
        // rule.
        checkExpressionIsBoolean(sym.getExpressionSym());
        return sym;
    }

    private void checkExpressionIsBoolean(Expr e) {
        if (e == null) {
            return;
        }
        JavaType type = e.getResolvedType();
        if (type == null) {
            return;
        }
        // An expression that is absent, unresolved, or of a type accepted by isBooleanType passes;
        // otherwise error 115 names primitive type code 0 and the actual type.
        if (CompilerUtilities.isBooleanType(type)) {
            return;
        }
        error(e, (short) 115, PrimitiveType.getPrimitiveType(0), type);
    }


    private void processComponents(JavaType annotateType, AnnotateSym sym,
                                   ListExpr args) {
        if (args == null) {
            return;
        }
        // An absent list or one with no operands assigns nothing and reports no missing members.
        int count = args.getOperandCount();
        if (count == 0) {
            return;
        }
        // collect the methods that have no default value
        Set<JavaMethod> nonDefaultMethods = new HashSet<JavaMethod>();
        // Every declared method without a default value starts out required; named components
        // remove theirs, and whatever is left after all arguments reports error 108 once per
        // member.
        Collection<JavaMethod> methods = annotateType.getDeclaredMethods();
        for (Iterator<JavaMethod> iter = methods.iterator(); iter.hasNext();) {
            JavaMethod method = iter.next();
            if (method.getDefaultValue() == null) {
                nonDefaultMethods.add(method);
            }
        }

        // A single operand whose opcode is not 6, the form processNormalComponent splits into a
        // name and a value, is taken as an unnamed value such as @A(5) and handled separately,
        // skipping the leftover report below.
        if (count == 1) {
            // case of single value without a name
            Expr e = args.getNthOperandSym(0);
            if (e != null && e.exprOptcode != 6) {
                processSingleValueNoName(annotateType, sym, e, nonDefaultMethods);
                return;
            }
        }
        for (int i = 0; i < count; i++) {
            Expr arg = args.getNthOperandSym(i);
            processNormalComponent(sym, arg, nonDefaultMethods);
        }
        for (JavaMethod nonDefaultMethod : nonDefaultMethods) {
            error(sym, (short) 108, nonDefaultMethod);
        }
    }

    private void processSingleValueNoName(JavaType annotateType,
                                          AnnotateSym sym, Expr arg,
                                          Set<JavaMethod> nonDefaultMethods) {
        // The unnamed value needs a value member taking no parameters; without one error 59 is
        // reported, plus error 109 if any member lacks a default.
        JavaMethod valueM =
            annotateType.getDeclaredMethod("value", JavaType.EMPTY_ARRAY);
        if (valueM == null) {
            // there is no value method
            error(arg, (short) 59, "value", annotateType,
                          annotateType.getQualifiedName());
            
            if(!nonDefaultMethods.isEmpty()){
                // members without default values need named values
                error(arg, (short) 109);
            }
            return;
        }
        // check if there are any methods without default
        for (Iterator iterator = annotateType.getDeclaredMethods().iterator();
             iterator.hasNext();) {
            JavaMethod thing = (JavaMethod)iterator.next();
            String name = thing.getName();
            if (!"value".equals(name) && thing.getDefaultValue() == null) {
                // the annotation for this type requires more than one values
                error(sym, (short) 108, thing);
                return;
            }
        }
        // The value is converted against the value member's type and stored under "value" only
        // when conversion succeeded.
        JavaType expected = valueM.getResolvedType();
        Object value = processComponentValue(expected, arg);

        if (value != null) {
            sym.getComponents().assignValue("value", value, arg == null ? null : arg.getConstantValue());
        }
    }

    private void processNormalComponent(AnnotateSym sym, Expr arg,
                                        Set<JavaMethod> nonDefaultMethods) {
        // expecting assignment
        byte optCode = arg.exprOptcode;
        // Operands that are not opcode 6 report error 109 unless their opcode is 53; returning
        // early leaves any member they might name still counted as missing.
        if (optCode != 6) {
            if (optCode != 53) {
                error(arg, (short) 109);
            }
            return;
        }
        Expr lhs = arg.getNthOperandSym(0);
        JavaHasType result = lhs.getResolvedObject();
        // The left side must resolve to an element of kind 4, used as a QuickComponent; otherwise
        // error 111 names it by name, or by its text when the name is null or empty.
        if (result == null || result.getElementKind() != 4) {
            String text = lhs.getName();
            if (text == null || text.isEmpty()) {
                text = lhs.getText();
            }
            // no such annotation member
            error(lhs, (short) 111, text);
            return;
        }
        Expr rhs = arg.getNthOperandSym(1);
        QuickComponent qc = (QuickComponent)result;
        JavaMethod method = qc.getMethod();
        if (method != null) {
            // Naming a member removes it from the required set even if its value later fails
            // conversion.
            nonDefaultMethods.remove(method);
        }
        JavaType expected = qc.getResolvedType();

        Object value = processComponentValue(expected, rhs);

        if (value != null) {
            sym.getComponents().assignValue(qc.getName(), value, rhs == null ? null : rhs.getConstantValue());
        }
    }

    private Object processComponentValue(JavaType expected, Expr arg) {
        // get the value
        Object value = arg.getConstantValue();
        if (value == null) {
            // not a constant expression
            error(arg, (short) 113);
            return null;
        }
        // get the type of the value
        JavaType argType = arg.getResolvedType();

        if (argType == null) {
            // should not come here IMO
            return null;
        }
        // With no expected type the constant is returned unchecked.
        if (expected == null) {
            // for now leave it as is
            return value;
        }
        // see if the value is assignable to
        if (expected.isArray() && argType.isArray() &&
            expected.getArrayDimensions() == 1 &&
            argType.getArrayDimensions() == 1 && value instanceof Object[]) {
            Object[] valueArray = ((Object[])value);
            Object[] castedArray = new Object[valueArray.length];
            // we just cast a single dimensional array to the component type of
            // the single dimensional expected array
            for (int x = 0; x < valueArray.length; x++) {
                Object oneValue = valueArray[x];
                JavaType baseExpected = expected.getComponentType();
                Object casted = ConstantExpressionEvaluator.cast(oneValue, baseExpected);
                castedArray[x] = casted == null ? oneValue : casted;
            }
            return castedArray;
        } else if (expected.getArrayDimensions() == 1 && argType.getArrayDimensions() == 0) {
            JavaType baseExpected = expected.getComponentType();
            if (baseExpected == null ||
                Conversions.applyAssignmentConversion(argType, arg, baseExpected, true, provider, this.jdkVersion)) {
                Object casted = ConstantExpressionEvaluator.cast(value, baseExpected);
                return new Object[] { casted == null ? value : casted };
            }
        } else
        if (Conversions.applyAssignmentConversion(argType, arg, expected, true, provider, jdkVersion)) {
            Object casted = ConstantExpressionEvaluator.cast(value, expected);
            return casted == null ? value : casted;
        }
        // Every failed conversion reaches this error and returns null, so the caller stores
        // nothing.
        error(arg, (short) 43, argType, expected);
        return null;
    }

    /**
     * Looks in the scopes of the compiler context for another local variable
     * with the same name. A variable declared by an enhanced for statement is
     * not reported for a variable declared inside the loop's collection
     * expression.
     */
    private JavaVariable lookupExclusiveLocal(VariableSym cookie, String name) {
        CompilerContext context = getCompilerContext();
        if (context == null) {
            return null;
        }
        // Scopes are visited from the one given by cleanAndInitializeScope through nextScope until
        // the end or a scope of kind 3; kind 18 scopes are skipped, and the variable itself never
        // counts as a match.
        Sym scope = context.cleanAndInitializeScope();
        if (scope == null) {
            return null;
        }
        while (scope != null && scope.symKind != 3) {
            if (scope.symKind != 18) {
                JavaVariable foundVariable = context.findVariable(scope, name, true);
                boolean noError = false;
                if (foundVariable != null && foundVariable != cookie) {
                    // For a cookie of kind 31, a match declared by an enhanced for statement (a
                    // declaration whose parent is a kind 54 statement of for type 2) is ignored
                    // when the cookie lies inside that statement's collection expression, found by
                    // walking the cookie's parents; the search then continues in outer scopes.
                    if (cookie.getSymbolKind() == 31) {
                        JavaElement variableOwner = foundVariable.getOwner();
                        if (variableOwner instanceof SourceLocalVariableDeclaration) {
                            SourceLocalVariableDeclaration decl = (SourceLocalVariableDeclaration)variableOwner;
                            SourceElement declParent = decl.getParent();
                            if (declParent != null && declParent.getSymbolKind() == 54) {
                                SourceForStatement forStmt = (SourceForStatement)declParent;
                                if (forStmt.getForType() == 2) {
                                    SourceExpression forStmtCollection = forStmt.getForCollection();
                                    for (SourceElement lambdaParam = cookie; lambdaParam != null; lambdaParam = lambdaParam.getParent()) {
                                        if (lambdaParam == forStmtCollection) {
                                            noError = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!noError) {
                        return foundVariable;
                    }
                }
            }
            scope = context.nextScope();
        }
        return null;
    }
    
    protected final void processDuplicates(Collection variables) {
        // The map is only created once there is a first element, so an empty collection allocates
        // nothing; every element is cast to VariableSym.
        Map<String, VariableSym> locals = null;
        for (Iterator things = variables.iterator(); things.hasNext(); ) {
            VariableSym thing = (VariableSym)things.next();
            String name = thing.getName();
            if (locals == null) {
                locals = new HashMap<String, VariableSym>();
            }
            VariableSym found = locals.get(name);
            if (found != null) {
                Sym cookie = thing;
                Sym nameSym = thing.getNameSym();
                // The error is placed on the name symbol when there is one, else on the whole
                // variable.
                if (nameSym != null) {
                    cookie = nameSym;
                }
                error(cookie, (short) 52, name, found);
            }
            // Each name is re-put, so a repeat is reported against the most recent earlier one:
            // for a, b, a, a the third reports against the first and the fourth against the third.
            locals.put(name, thing);
        }
    }

    /**
     * Scans through the methods and raises an error if any two or more methods have the same
     * erasure.
     */
    protected final void processMethodDuplicates(Collection methods) {
        
        // put methods in buckets by method name
        HashMap<String, List<MethodSym>> previousMethodList = new HashMap<String, List<MethodSym>>(methods.size());
        // Methods are first grouped by name so that erasure signatures are only built for names
        // that occur more than once.
        for (Iterator methodIter = methods.iterator(); methodIter.hasNext(); ) {
            MethodSym method = (MethodSym)methodIter.next();
            String methodName = method.getName();
            List<MethodSym> previousMethods = previousMethodList.get(methodName);
            if (previousMethods == null) {
                previousMethods = new ArrayList<MethodSym>();
                previousMethodList.put(methodName, previousMethods);
            }
            previousMethods.add(method);
        }
        
        HashMap<String, MethodSym> methodSignatureList = new HashMap<String, MethodSym>();
        for (Iterator defIter = previousMethodList.values().iterator(); defIter.hasNext();) {
            List<MethodSym> previousMethods = (List<MethodSym>)defIter.next();
            if (previousMethods.size() > 1) {
                for (int y = 0; y < previousMethods.size(); y++) {
                    MethodSym method = previousMethods.get(y);
                    // Within a bucket the first method with a given signature is kept and each
                    // later one reports error 52 against it, since a duplicate is never put into
                    // the map.
                    String signature = methodEquivalenceSignature(method);

                    MethodSym previousMethod = methodSignatureList.get(signature);

                    if (previousMethod != null) {
                        // we have a duplicate
                        String errorName;
                        // A duplicate constructor is named by its owning class's name, falling
                        // back to the method's own name when there is no owner.
                        if (method.isConstructor()) {
                            JavaClass owner = method.getOwningClass();
                            if (owner != null) {
                                errorName = owner.getName();
                            } else {
                                errorName = method.getName();
                            }
                        } else {
                            errorName = method.getName();
                        }
                        error(method, (short) 52, errorName, previousMethod);
                    } else {
                        methodSignatureList.put(signature, method);
                    }
                }
                // Clearing per bucket keeps the signature map from growing across names; since
                // signatures start with the name, entries from other buckets could not match
                // anyway.
                methodSignatureList.clear();
            }
        }
        previousMethodList.clear();
    }

    private static String methodEquivalenceSignature(SourceMethod method) {
        StringBuilder buf = new StringBuilder();
        buf.append(method.getName());
        buf.append('(');
        List<SourceVariable> parameters = method.getSourceParameters();
        // The saved length marks the position right after "name(", so a separator is only written
        // before the second and later parameters that actually contribute.
        int bufLength = buf.length();
        for (int x = 0; x < parameters.size(); x++) {
            SourceVariable parameter = parameters.get(x);
            // ignore first parameter named this at compilation level 8
            if (x != 0 || !method.getJdkVersion().isJdk8OrAbove() || !"this".equals(parameter.getName())) {
                JavaType paramType = parameter.getResolvedType();
                if (paramType != null) {
                    JavaType erasedType = paramType.getTypeErasure();
                    if (erasedType != null) {
                        if (buf.length() != bufLength) {
                            buf.append(", ");
                        }
                        // Parameters are compared by erased type signature, so m(List<String>) and
                        // m(List<Integer>) produce the same string and are reported as duplicates.
                        buf.append(erasedType.getTypeSignature());
                    }
                }
            }
        }
        buf.append(')');
        return buf.toString();
    }

    private void processConversion(JavaType lhsType, Expr e, Conversions.ConversionType conversionType) {
        // An absent expression or either type unresolved ends the check without an error.
        if (e == null || lhsType == null) {
            return;
        }

        JavaType rhsType = e.getResolvedType();
        if (rhsType == null) {
            //TODO dont know if this is the right thing to do - the parser does a good job
            // at returning knowing compilable expressions
            return;
        }

        // unwrap parenthesized expressions
        Expr unwrappedExpr = e;
        // Parentheses are stripped through child 0 under filter 102 so the inner expression's kind
        // decides the checks below, while errors are still reported on the outer expression.
        while (unwrappedExpr != null && unwrappedExpr.symKind == 77) {
            // loop as there could be more than one parenthese
            unwrappedExpr = (Expr)unwrappedExpr.getNthChild((byte) 102, 0);
        }
        
        if (unwrappedExpr != null) {
            // checkForLambdaLhs may replace the target type for the unwrapped expression before
            // the void tests; a kind 79 or kind 78 expression assigned to void is accepted
            // outright.
            lhsType = checkForLambdaLhs(unwrappedExpr, lhsType);
            if (unwrappedExpr.symKind == 79) {
                if (PrimitiveType.getVoidType().equals(lhsType)) {
                    return;
                }
            } else if (unwrappedExpr.symKind == 78 && PrimitiveType.getVoidType().equals(lhsType)) {
                return;
            }
            // The same type-name check as in return statements: kinds 78 and 79, or a kind 72 with
            // a kind 78 second or third operand, are exempt, and otherwise an expression resolving
            // to a JavaType reports error 74.
            boolean typeIsFine = unwrappedExpr.symKind == 78
                || unwrappedExpr.symKind == 79;
            if (!typeIsFine && (unwrappedExpr.symKind == 72)) {
                SourceExpression questionOperand = unwrappedExpr.getSecondOperand();
                if (questionOperand != null && questionOperand.getSymbolKind() == 78) {
                    typeIsFine = true;
                } else {
                    questionOperand = unwrappedExpr.getThirdOperand();
                    if (questionOperand != null && questionOperand.getSymbolKind() == 78) {
                        typeIsFine = true;
                    }
                }
            }
            if (!typeIsFine) {
                JavaHasType hasType = e.getResolvedObject();
                if (hasType != null && hasType instanceof JavaType) {
                    error(e, (short) 74, hasType);
                    return;
                }
            }
        }
        
        Object constantRhsValue = e.getConstantValue();
        // An integral constant is narrowed with intValue, so a long constant is truncated before
        // the range test.
        if (rhsType.isPrimitive() && ((PrimitiveType)rhsType).isIntegral() && constantRhsValue instanceof Number) {
            int value = ((Number)constantRhsValue).intValue();
            PrimitiveType primitiveLhs = getPrimitiveType(lhsType);
            if (primitiveLhs != null) {
                boolean constantValueError = false;
                boolean handled = false;
                // Code 1 is checked against the byte range, 3 against the short range and 2
                // against 0 to Character.MAX_VALUE: 200 for code 1 reports error 43, while 100 is
                // accepted and ends the check. Other codes fall through to the general conversion.
                switch (primitiveLhs.primCode) {
                case 1:
                    constantValueError = value > Byte.MAX_VALUE || value < Byte.MIN_VALUE;
                    handled = true;
                    break;
                case 3:
                    constantValueError = value > Short.MAX_VALUE || value < Short.MIN_VALUE;
                    handled = true;
                    break;
                case 2:
                    constantValueError = value > Character.MAX_VALUE || value < 0;
                    handled = true;
                    break;
                default:
                    break;
                }
                if (constantValueError) {
                    // the constant expression resulted int doesnt fit in lhsType
                    error(e, (short) 43, rhsType, lhsType);
                    return;
                } else if (handled) {
                    return;
                }
            }
        }

        if (conversionType == Conversions.ConversionType.ASSIGNMENT) {
            // The flag passed on says whether the right side has a constant value, which
            // assignment conversion may use for narrowing.
            if (applyAssignmentConversion(rhsType, e, lhsType, constantRhsValue != null, provider, jdkVersion)) {
            return;
            }
        } else {
            assert (conversionType == Conversions.ConversionType.METHOD);
            if (applyMethodConversion(rhsType, lhsType, true, provider, jdkVersion)) {
                return;
            }
        }
        
        // Failing ordinary conversion, diamond syntax and then inference from the target type are
        // tried in that order before error 43 is reported.
        if (allowDiamondSyntaxAssign(e, rhsType, lhsType) ) {
            return;
        }

        if (allowAssignAfterInferringWithTargetType(conversionType, e, rhsType, lhsType)) {
            return;
        }

        error(e, (short) 43, rhsType, lhsType);
        return;
    }

    private PrimitiveType getPrimitiveType(JavaType type) {
        // References are unboxed, and a non-primitive result may be null, in which case the caller
        // skips the constant range test.
        if (!type.isPrimitive()) {
            return PrimitiveType.applyUnboxingConversion(type, jdkVersion);
        } else {
            return (PrimitiveType)type;
        }
    }


    /**
     * Checks that each expression of the list is a valid expression
     * statement, reporting an error otherwise.
     */
    private final void processExpressionStatements(ListExpr list) {
        if (list == null) {
            return;
        }
        // Every operand of the list is checked independently, so several bad expressions each get
        // their own error.
        for (Iterator things = list.getOperands().iterator();
             things.hasNext(); ) {
            Expr e = (Expr)things.next();
            processExpressionStatement(e);
        }
    }

    private final void processExpressionStatement(Expr e) {
        if (e == null) {
            return;
        }

        // only some kinds of expressions may be used as statements
        switch (e.symKind) {
        case 64:
        case 69:
        case 71:
            return;
           
        case 76:
            switch (e.exprOptcode) {
            case 45:
            case 46:
            case 47:
            case 48:
                return;
            }
        }
        
        error(e, (short) 55);
    }
}
