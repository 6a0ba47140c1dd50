/*
 * Formats expression syntax-tree symbols into the output stream by walking each node's operands
 * and emitting tokens, spaces, indentation and wrap markers through the printing primitives
 * inherited from FormatLayer2. Each public print overload handles one expression kind and recurses
 * into its children through handle(), so one top-level call lays out a whole expression tree. Dot,
 * method-call and array-access chains share the dotChainMembers set: an outer chain printer emits
 * every left-hand piece itself and marks those pieces, so their own print methods skip their left
 * side and do not re-emit text. Argument lists, array dereferences, infix operators and
 * opcode-to-token mapping are shared helpers reused across several overloads.
 */
package oracle.javatools.parser.java.v2.internal.format;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AnnotateExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayAccessExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AssignExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.DotExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InfixExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.IntersectionTypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LiteralExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodCallExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodReferenceExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.QuestionExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.SimpleNameExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypecastExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.UnaryExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.WrapperExpr;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.util.ArrayListHeap;

/**
 * Third formatting layer that adds expression printing on top of FormatLayer2; the
 * handle/print/enter/leave/push/pop and wrap-marker calls used throughout come from the inherited
 * layers.
 */
abstract class FormatLayer3 extends FormatLayer2 {
	
    /**
     * Expressions currently being emitted as pieces of a dot chain by an enclosing chain printer.
     * A member found here skips emitting its own left-hand operand, because the chain printer has
     * already printed it. Each chain printer adds its pieces before emitting them and removes each
     * piece after handling it, then removes itself at the end, so the set is empty again once the
     * outermost chain finishes.
     */
    private Set<Object> dotChainMembers = new HashSet<Object>();
    
    /**
     * Annotation expressions have no special layout and are printed through the generic
     * tree-symbol overload.
     */
    public final void print(AnnotateExpr e) {
        print((TreeSym) e);
    } 

	/**
	 * Prints an array access such as x.y().z()[i]; the left side is laid out as a wrapped chain
	 * when it is long, and the index brackets come from handleArrayDereferences.
	 */
	public final void print(final ArrayAccessExpr e) {
        // When this access is itself a piece of an enclosing chain, its left side was already
        // printed, so only the brackets are emitted below.
        if (!dotChainMembers.contains(e)) {
            final boolean wrapDotChainBeforeDot = (preferences.getBoolean(101));
            // Pooled list, returned to ArrayListHeap in the finally block even if handling a piece
            // throws.
            ArrayList<Object> lhsChain = ArrayListHeap.allocArrayList();
            try {
                Expr lhs = e.getLhsOperandSym();
                int lhsCount = 0;
                // Walks from the nearest left operand outward, inserting at index 0 so the list
                // ends up ordered leftmost piece first, which is the printing order. For
                // a.b().c()[i] the list becomes [a, a.b(), a.b().c()] with lhsCount 3.
                for (; lhs != null; lhs = lhs.getLhsOperandSym()) {
                    lhsChain.add(0, lhs);

                    switch (lhs.getSymbolKind()) {
                    default:
                        ++lhsCount;
                        break;
                    // Array access expressions do not increase the length of the chains.
                    case 63: // ArrayAccessExpr
                        break;
                    }
                }
                // Chain layout needs more than three counted pieces here (the dot and method-call
                // printers need more than two) and preference 81 set to 1; otherwise the left side
                // is printed as one ordinary expression.
                if (lhsCount > 3 && preferences.getInt(81) == 1) {
                    // Registering the pieces before handling them makes each piece's own print
                    // method skip its left operand, so every piece emits only its own trailing
                    // part.
                    dotChainMembers.add(e);
                    dotChainMembers.addAll(lhsChain);
                    int numPieces = lhsChain.size();
                    boolean firstDot = true;
                    // Emits the pieces left to right; after each one, the separator token 43 is
                    // placed before or after the wrap point depending on preference 101.
                    for (int x = 0; x < numPieces; ++x) {
                        lhs = (Expr) lhsChain.get(x);
                        // The piece is in dotChainMembers, so this prints only its own name or
                        // call, not the pieces before it.
                        handle(lhs);
                        // No separator goes before an array-access piece, because its brackets
                        // attach directly to the preceding piece.
                        boolean nextIsArrayAccess = x < numPieces - 1 && ((Expr) lhsChain.get(x + 1)).getSymbolKind() == 63;
                        // The last piece is followed directly by this expression's brackets, so it
                        // also gets no separator; the dot and method-call printers do emit one
                        // there, since a name follows.
                        nextIsArrayAccess |= x == numPieces -1;
                        
                        if (!nextIsArrayAccess) {
                            if (!wrapDotChainBeforeDot) {
                                print((short)43);
                            }
                            // Trailing whitespace of the piece is emitted in two halves around the
                            // wrap decision, so the separator and wrap marker sit between them.
                            printImmediatelyTrailingWhitespace(lhs, true, true);
                            printImmediatelyTrailingWhitespace(lhs, false, true);

                            // The first separator only records the alignment column; every later
                            // separator forces a line break, so continuation lines line up under
                            // the first one.
                            if (firstDot) {
                                markWrapAlignment();
                                firstDot = false;
                            } else {
                                forceLineWrapping();
                            }
                            printImmediatelyTrailingWhitespace(lhs, true, false);
                            printImmediatelyTrailingWhitespace(lhs, false, false);
                            if (wrapDotChainBeforeDot)
                                print((short)43);
                        }
                        // Unmarking the piece restores normal printing if the same node is handled
                        // again outside this chain.
                        dotChainMembers.remove(lhs);
                    }
                } else {
                    // A missing left operand prints token 15 in its place.
                    lhs = e.getLhsOperandSym();
                    if (lhs == null)
                    	print((short)15);
                    else
                    	handle(lhs);
                }
            } finally {
                // Releasing the list in finally keeps the pool balanced when handling throws.
                ArrayListHeap.freeArrayList(lhsChain);
            }
        }

        // Operand 1 holds the index expressions; they are printed even when this access is a chain
        // piece.
        final ListExpr list = (ListExpr)e.getNthOperandSym(1);

        handleArrayDereferences(list);
        // Harmless when the expression was never added, which is the case for a short chain.
        dotChainMembers.remove(e);
    }

	/**
	 * Prints an array creation: token 124 and a space, the element type, then either the
	 * initializer list or the dimension expressions followed by the trailing dimension token
	 * pairs.
	 */
	public final void print(ArrayCreatorExpr e) {
                final ListExpr list = (ListExpr)e.getNthOperandSym(0);
                // Opcode 5 on the list is the same code print(ListExpr) treats as an array
                // constant, so this separates creations with an initializer from ones with sized
                // dimensions.
                final boolean initialized = list.exprOptcode == 5;
                
                print((short)124, ' ');
                
                final TypeSym typeSym = e.getTypeSym();
                if (typeSym != null) {
                	// With an initializer the whole type symbol is printed at once. Without one,
                	// only its annotations (for JDK 8 and above), name and type arguments are
                	// printed between enter and leave, so the dimension expressions can be placed
                	// before the remaining bracket pairs.
                	if (initialized) {
                		handle(typeSym);
                	} else {
                		enter(typeSym);
                        if (typeSym.getJdkVersion().isJdk8OrAbove()) {
                            List<SourceAnnotation> annotations = typeSym.getSourceAnnotations();
                            for (SourceAnnotation annotation : annotations) {
                                handle((Sym) annotation);
                            }
                        }
               			handle(typeSym.getNameSym());
                		handleTypeArguments(typeSym);
                		leave(typeSym);
                	}
                }
                
                if (initialized) {
                    if (preferences.getBoolean(112)) {
                        Sym parentSym = e.getParentSym();
                        // With preference 112, the initializer is indented one level less unless
                        // the creation sits directly under a parent of kind 56.
                        if (parentSym == null || parentSym.getSymbolKind() != 56) {
                            // No parent, or a parent of another kind than 56
                            indent(-1);
                        }
                    }
                    handle(list);
                } else {
                    // Sized dimensions are printed first, as token 50, the size expression and
                    // token 71 each, then the loop adds one empty token 50/71 pair per dimension
                    // reported by the type symbol.
                    handleArrayDereferences(list);
                
	                int dimensions = typeSym.getArrayDimension();
	                for (int i = 0; i < dimensions; ++i) {
	                	print((short)50);
	                	print((short)71);
	                }
                }
            }

	/**
	 * Prints an assignment as left operand, operator token mapped from the opcode, a wrap
	 * boundary, then the right operand.
	 */
	public final void print(AssignExpr e) {
                handle(e.getNthOperandSym(0));
                print(opt2tk(e.exprOptcode));
                // Boundary 83 is the default wrap point after the operator; boundary 87 is chosen
                // only for an anonymous class creation.
                int wrapBoundary = 83;
                Sym expr = e.getNthOperandSym(1);
                // Kind 71 is the kind the cast to ClassCreatorExpr relies on.
                if (expr.symKind == 71) {
                    ClassCreatorExpr creatorExpr = (ClassCreatorExpr) expr;
                    ClassSym classSym = creatorExpr.getClassSym();
                    if (classSym != null && classSym.isAnonymousClass()) {
                        ClassBodySym body = classSym.getBodySym();
                        // A missing or non-empty anonymous class body
                        // uses a different wrap boundary after "="
                        if (body == null || body.getChildCount(458752) > 0) {
                            wrapBoundary = 87;
                        }
                    }
                }
                // The boundary is marked after the operator and before the right side, so a wrap
                // breaks between them.
                markWrapBoundary(wrapBoundary);
                handle(expr);
            }

	/**
	 * Prints an instance creation: optional qualifying expression and '.', token 124 with a space,
	 * type arguments, type, arguments, then any anonymous class body.
	 */
	public final void print(ClassCreatorExpr e) {
                final Expr lhs = e.getLhsOperandSym();
                // A qualified creation prints its outer expression and a '.' before the creation
                // token.
                if (lhs != null) {
                    handle(lhs);
                    print('.');
                }
                
                print((short)124, ' ');
                if(e.isGeneric()) {
					printTypeArgumentList(e.getTypeArguments());
                }

                handle(e.getTypeSym());

                final ListExpr args = e.getArgumentListSym();
                // Arguments are printed only when the list is present, so a creation without a
                // list gets no parentheses here.
                if (args != null) {
                	handleArguments(args);
                }
                
                // The body is printed inside enter/leave of the class symbol, so members are
                // formatted in that class's scope.
                final ClassSym sym = e.getClassSym();
                if (sym != null) {
                    enter(sym);
                    handle(e.getBodySym());
                    leave(sym);
                }
            }

	/**
	 * Prints a member access. Long left sides (more than two counted pieces and preference 81
	 * equal to 1) are laid out one piece per line with aligned separators; shorter ones are
	 * printed inline.
	 */
	public final void print(DotExpr e) {
                // Inside an enclosing chain, the left side has already been printed, so only the
                // member name follows.
                if (!dotChainMembers.contains(e)) {
                    final boolean wrapDotChainBeforeDot = (preferences.getBoolean(101));
                    ArrayList<Object> lhsChain = ArrayListHeap.allocArrayList();
                    try {
                        
                        Expr lhs = e.getLhsOperandSym();
                        int lhsCount = 0;
                        // Builds the left side list leftmost first, counting every piece except
                        // array accesses. For a.b.c.d the list is [a, a.b, a.b.c] and lhsCount is
                        // 3, which passes the threshold.
                        for (; lhs != null; lhs = lhs.getLhsOperandSym()) {
                            lhsChain.add(0, lhs);
        
                            switch (lhs.getSymbolKind()) {
                            // Array access expressions do not increase the
                            // length of the chains.
                            case 63:
                                break;
        
                            default:
                                ++lhsCount;
                                break;
                            }
                        }
                        if (lhsCount > 2
                                && preferences.getInt(81) == 1) {
                            dotChainMembers.add(e);
                            dotChainMembers.addAll(lhsChain);
        
                            // Now emit the chain.
                            int numPieces = lhsChain.size();
                            boolean firstDot = true;
                            for (int x = 0; x < numPieces; ++x) {
                                lhs = (Expr) lhsChain.get(x);
                                // Because the piece is marked in dotChainMembers, this emits only
                                // its own name, not its left side again.
                                handle(lhs);
                                boolean nextIsArrayAccess = x < numPieces - 1
                                        && ((Expr) lhsChain.get(x + 1))
                                                .getSymbolKind() == 63;
                                // Array-access pieces are not preceded by a separator, since their
                                // brackets attach to the previous piece.
                                if (!nextIsArrayAccess) {
                                    if (!wrapDotChainBeforeDot)
                                        print((short) 43);
                                    printImmediatelyTrailingWhitespace(lhs, true,
                                            true);
                                    printImmediatelyTrailingWhitespace(lhs, false,
                                            true);
                                    // The first separator sets the alignment column that later
                                    // forced wraps return to.
                                    if (firstDot) {
                                        markWrapAlignment();
                                        firstDot = false;
                                    } else
                                        forceLineWrapping();
                                    printImmediatelyTrailingWhitespace(lhs,
                                            true, false);
                                    printImmediatelyTrailingWhitespace(lhs,
                                            false, false);
                                    if (wrapDotChainBeforeDot)
                                        print((short) 43);
                                }
                                // Unmarked right after emitting so a later, unrelated handle of
                                // the same node prints in full.
                                dotChainMembers.remove(lhs);
                            }
                        } else {
                            // Short chain: left side, its trailing whitespace, an optional wrap
                            // boundary, then token 43.
                            lhs = e.getLhsOperandSym();
                            if (lhs != null) {
                                 handle(lhs);
                                 printImmediatelyTrailingWhitespace(lhs);
                                 // No wrap boundary is offered after a left side of kind 65 or a
                                 // simple name, so such short qualifiers stay attached to the
                                 // member name.
                                 boolean markBoundary = true;
                                 switch (lhs.symKind) {
                                 case 65:
                                 case 73:	// SimpleNameExpr
                                      markBoundary  = false;
                                 }
                        	 if (markBoundary) {
                        	     markWrapBoundary(81);
                        	 }
                                 print((short) 43);
                            }
                        }
                    } finally {
                        ArrayListHeap.freeArrayList(lhsChain);
                    }
                }
            // The member name is printed in both the chain and the inline case, and also when this
            // node is a piece of an outer chain.
            handle(e.getNameSym());
            dotChainMembers.remove(e);
            }

	/**
	 * Prints an infix expression of any number of operands joined by the operator token mapped
	 * from the opcode. With token 67 and preference 100, string literals ending in a \n escape
	 * force line breaks so each such line ends after that literal.
	 */
	public final void print(InfixExpr e) {
                int count = e.getOperandCount();
                final short tk = opt2tk(e.exprOptcode);
                // Pre-scan: if any operand is a literal ending in \n, the whole expression is
                // forced to wrap before anything is printed.
                if (tk == 67 && preferences.getBoolean(100)) {
                	// Check to see if there are any String
                	// constants in the expression that end with "\n".
                	
                	for (int i = 0; i < count; ++i) {
                		final Expr e_ = e.getNthOperandSym(i);
	

                        if (isLiteralStringEndingInEol(e_)) {
                			forceLineWrapping();
                			break;
                		}
                	}
                }
                boolean needOperator = false;
                Expr lastE = null;
                for (int i = 0; i < count; ++i) {
                    // The operator is printed between operands only, never before the first one.
                    if (needOperator) {
                        operator: {
                        // Preference 96 moves the wrap boundary before the operator instead of
                        // after it.
                        if (preferences.getBoolean(96))
                            markWrapBoundary(83);
                        handleInfixOperator(tk);
                        switch (tk) {
						case 67:
                		if (preferences.getBoolean(100)
                						// Check to see if it's a String constant
                						// and if it ends with "\n".
                				&& isLiteralStringEndingInEol(lastE)) {

                			// Emit a line wrapping token so the logical
                			// line length reflects reality, then force
                			// the next operand onto a new line.
                			emitter.performLineWrapping();
                			forceLineWrapping();
                			// After a \n-ending literal the next operand is forced onto a new
                			// line, and breaking the labeled block also skips the boundary after
                			// the operator.
                			break operator;
                		}
        				break;
        			}
                        // Without preference 96 the boundary goes after the operator, so a wrap
                        // leaves the operator at the end of the line.
                        if (!preferences.getBoolean(96))
                            markWrapBoundary(83);
                        }
                    }
                    lastE = e.getNthOperandSym(i);
                    handle(lastE);

                    // If the operator is 67 and the first operand is a
                    // String constant that ends with "\n", perform the
                    // wrap right after it.
                    if (tk == 67
                    && !needOperator
                    && isLiteralStringEndingInEol(lastE)) {
                    // The first operand has no preceding operator branch, so its \n-ending case is
                    // handled here; later operands get the wrap in the operator branch before the
                    // next operand.
                    emitter.performLineWrapping();
                    }
                    // Trailing whitespace of each operand comes before the next operator, so it
                    // stays attached to the operand it follows.
                    printImmediatelyTrailingWhitespace(lastE);
                    needOperator = true;
                }
            }

	/**
	 * True only for a literal of opcode 27 whose source text ends with a backslash, n and the
	 * closing quote; the check is on the literal as written in source, not on its value, and null
	 * gives false.
	 */
	private boolean isLiteralStringEndingInEol(Expr e) {
		if (e != null && e.exprOptcode == 27) {
			LiteralExpr le = (LiteralExpr) e;
			final String s = le.literalString;
			return s.endsWith("\\n\"");
		}
		
		return false;
	}

	/**
	 * Prints a brace-enclosed list such as an array constant, choosing between a cuddled empty
	 * pair, an inline list and a list whose braces sit on their own lines.
	 */
	public final void print(ListExpr e) {
                // A list of opcode 26 prints nothing.
                if (e.exprOptcode == 26) {
                    return;
                }
                // Preference 73 is saved because the annotation case below turns it off; the outer
                // finally restores it whether or not printing throws.
                final boolean spaceBeforeOpenBrace = preferences.getBoolean(73);

                // Whether this is a simple array constant.
                boolean isArrayConstant = e.exprOptcode == 5;
                boolean isNestedArrayConstant = false;
                
                // Walks up from the parent, stopping at a block of kind 2, to find whether an
                // enclosing list of opcode 5 contains this one; the list itself is not counted.
                Sym parent = e.getParentSym();
                while (parent != null && parent.symKind != 2) {
                	if (parent.symKind == 67 && ((ListExpr) parent).exprOptcode == 5) {
                		isNestedArrayConstant = true;
                		break;
                	}
                	parent = parent.getParentSym();
                }
                
                try {
                    int count = e.getOperandCount();
                    // An empty list with preference 109 prints its two braces next to each other
                    // with no space or indentation.
                    boolean cuddleEmptyBraces = count == 0 && preferences.getBoolean(109);
                    boolean newlineArrayBraces = preferences.getBoolean(35);

                    boolean inMethodCall = false;
                    boolean inAnnotation = false;
                    if (isArrayConstant) {
                        // The walk continues past kind 1 and past a list ancestor; only a block of
                        // kind 2 ends it, so a later ancestor can still set either flag.
                        findParentLoop: for (parent = e.getParentSym(); parent != null; parent = parent.getParentSym())
                        		switch (parent.symKind) {
                        		// Inside an annotation the constant stays inline: brace newlines
                        		// are off, and preference 73 is cleared until the finally block
                        		// restores it.
                        		case 1:
                        			preferences.setBoolean(73, false);
                        			newlineArrayBraces = false;
                        			inAnnotation = true;
                        			break;
                        		case 2: // BlockSym
                        			break findParentLoop;
                        		// A list whose parent is of kind 69 or 71 marks this constant as
                        		// an argument, which keeps its braces inline.
                        		case 67: // ListExpr
                        			Sym grandParent = parent.getParentSym();
                        			if (grandParent != null
                        					&& (grandParent.symKind == 69 || grandParent.symKind == 71)) {
                        				inMethodCall = true;
                        			}
                        			break;
                        		}
                    }

                    // Put the opening brace of an array constant on a new line.
                    if (isArrayConstant
                            && !cuddleEmptyBraces && newlineArrayBraces && !inMethodCall) {
                    	ensureNewlines(1);
                    }

                    // Cuddled empty braces skip indentation, alignment and the push/pop scope
                    // entirely.
                    if (cuddleEmptyBraces) {
                    	print((short)49);
                    	print((short)70);
                    } else {
                    	print((short)49, ' ');
                        indent(1);
                        // Only a top-level constant outside calls and annotations clears earlier
                        // wrap boundaries and starts its content on a new line or at boundary 85.
                        if (!inMethodCall && !inAnnotation &&
                        		!isNestedArrayConstant
                        ) {
                            if (isArrayConstant)
                                clearWrapBoundaries();
                            if (count > 0 && isArrayConstant && newlineArrayBraces)
                                println();
                            else
                                markWrapBoundary(85);
                        }
                        // The push id is handed to pop in finally so the alignment mark below is
                        // scoped to this list even if an operand throws.
                        int id = push();
                        try {
                            markWrapAlignment();
                            // The newline count before the contents is compared afterwards: if any
                            // operand wrapped, the closing brace also goes on its own line.
                            int linesEmitted = emitter.newlinesEmitted();

                            boolean needComma = false;
                            for (int i = 0; i < count; ++i) {
                                if (needComma) {
                                    print((short)39);
                                    markWrapBoundary(85);
                                }
                                Sym operand = e.getNthOperandSym(i);
                                handle(operand);
                                printImmediatelyTrailingWhitespace(operand);
                                needComma = true;
                            }
                            // A trailing comma present in the source is kept.
                            if (e.flag_extraComma()) {
                            	print((short)39);
                            }
                            // Print filter children after the last operand.
                            final int childCount = e.getChildCount(458752);
                            // Filter children of kind 107 that follow the last operand and end
                            // within the list are printed, so they are not lost; with no operands
                            // the scan starts at child 0.
                            for (int i = count > 0 ? e.getNthOperandSym(count - 1).symSiblingIndex + 1 : 0; i < childCount; ++i) {
                            	Sym sym = e.getNthChild(i);
                                if (sym != null
                                        && sym.isFilter((byte) 107)
                                        && sym.symEnd <= e.symEnd)
                                	handle(sym);
                            }

                            // The closing brace goes on its own line, one indent level back, for a
                            // top-level constant outside calls that either has operands with
                            // preference 35 or produced new lines; otherwise it follows a single
                            // space.
                            if (!inMethodCall
                                && isArrayConstant
                                && !isNestedArrayConstant
                                && (count > 0 && newlineArrayBraces
                                || linesEmitted < emitter.newlinesEmitted())) {
                            	ensureNewlines(1);
                                indent(-1);
                                print((short)70);
                            } else {
                               	print(' ');
                               	print((short)70);
                            }
                        } finally {
                            pop(id);
                        }
                    }
                } finally {
                    // Restores the brace-space preference that the annotation case may have
                    // cleared.
                    preferences.setBoolean(73, spaceBeforeOpenBrace);
                }
            }

	/**
	 * Literals are printed from their source text unchanged.
	 */
	public final void print(LiteralExpr e) {
                print(e.getText());
            }

	/**
	 * Prints a method call. The left side follows the same chain layout as print(DotExpr), except
	 * that a forced wrap is skipped when the trailing-whitespace calls report true; then come type
	 * arguments, the name and the arguments.
	 */
	public final void print(MethodCallExpr e) {
        if (!dotChainMembers.contains(e)) {
            final boolean wrapDotChainBeforeDot = (preferences.getBoolean(101));
            ArrayList<Object> lhsChain = ArrayListHeap.allocArrayList();
            try {

                Expr lhs = e.getLhsOperandSym();
                int lhsCount = 0;
                for (; lhs != null; lhs = lhs.getLhsOperandSym()) {
                    lhsChain.add(0, lhs);

                    switch (lhs.getSymbolKind()) {
                    // Array access expressions do not increase the length of
                    // the chains.
                    case 63:
                        break;

                    default:
                        ++lhsCount;
                        break;
                    }
                }
                // Same threshold as member access: more than two counted pieces and preference 81
                // equal to 1. For a.b().c().d() the list is [a, a.b(), a.b().c()], so d() is laid
                // out as a chain.
                if (lhsCount > 2 && preferences.getInt(81) == 1) {
                    dotChainMembers.add(e);
                    dotChainMembers.addAll(lhsChain);

                    // Now emit the chain.
                    int numPieces = lhsChain.size();
                    boolean firstDot = true;
                    for (int x = 0; x < numPieces; ++x) {
                        lhs = (Expr) lhsChain.get(x);
                        handle(lhs);
                        // The next piece is looked up only for the separator decision; the last
                        // piece still gets a separator because the method name follows it.
                        Expr nextPiece = x < numPieces - 1 ? (Expr) lhsChain.get(x + 1) : null;
                        boolean nextIsArrayAccess =  nextPiece != null && nextPiece.getSymbolKind() == 63;
                        if (!nextIsArrayAccess) {
                            if (!wrapDotChainBeforeDot)
                                print((short) 43);
                            // The results of the two leading trailing-whitespace calls are
                            // combined; when either is true the following forced wrap is skipped.
                            boolean printedComment = printImmediatelyTrailingWhitespace(lhs, true, true);
                            printedComment |= printImmediatelyTrailingWhitespace(lhs, false, true);
                            if (firstDot) {
                                markWrapAlignment();
                                firstDot = false;
                            } else {
                                if (!printedComment) {
                                    forceLineWrapping();
                                }
                            }
                            printImmediatelyTrailingWhitespace(lhs, true, false);
                            printImmediatelyTrailingWhitespace(lhs, false, false);
                            if (wrapDotChainBeforeDot)
                                print((short) 43);
                        }
                        dotChainMembers.remove(lhs);
                    }
                } else {
                    lhs = e.getLhsOperandSym();
                    if (lhs != null) {
                        handle(lhs);
                        printImmediatelyTrailingWhitespace(lhs);
                        boolean markBoundary = true;
                        switch (lhs.symKind) {
                        case 65:
                        case 73: // SimpleNameExpr
                            markBoundary = false;
                        }
                        if (markBoundary) {
                            markWrapBoundary(81);
                        }
                        print((short) 43);
                    }
                }
            } finally {
                ArrayListHeap.freeArrayList(lhsChain);
            }
        }

        if (e.isGeneric()) {
            printTypeArgumentList(e.getTypeArguments());
        }
        handle(e.getNameSym());

        final ListExpr args = e.getArgumentListSym();
        if (args != null) {

            // Walks up to the nearest ancestor whose kind is in the range [44, 62), cast here to a
            // statement. The indent reduction is applied unless that statement reports a nonzero
            // statement token.
            boolean indentIncreased = true;
            SourceElement parent = e.getParent();
            findStatementLoop: while (parent != null) {
                if (parent.getSymbolKind() >= 44 && parent.getSymbolKind() < 62) {
                    if (((SourceStatement)parent).getStatementToken() != 0) {
                        indentIncreased = false;
                    }
                    break findStatementLoop;
                }
                parent = parent.getParent();
            }
            // The reduction is applied before handleArguments, whose own indent(1) follows it; it
            // also applies when no such statement ancestor is found.
            if (indentIncreased) {
                indent(-1);
            }
            handleArguments(args);
        }
        // Removing the call is harmless when it was never added as a chain member.
        dotChainMembers.remove(e);
    }

	/**
	 * Prints a conditional expression with the condition, token 69, the second operand, token 38
	 * and the third operand, all aligned to one marked column.
	 */
	public final void print(QuestionExpr e) {
                markWrapAlignment();
                Sym operand = e.getNthOperandSym(0);
                handle(operand);
                printImmediatelyTrailingWhitespace(operand);
                final boolean spaceQuestionAfter = preferences.getBoolean(62);
                final boolean spaceQuestionBefore = preferences.getBoolean(61);
                final boolean spaceColonBefore = preferences.getBoolean(63);
                final boolean wrapBeforeTernaryOperators = preferences.getBoolean(97);
                if (wrapBeforeTernaryOperators)
                	markWrapBoundary(84);
                // Leading spaces before tokens 69 and 38 are suppressed while flag_justindent is
                // set; trailing spaces are not affected by it.
                if (spaceQuestionBefore && !flag_justindent)
                	print(' ');
                print((short)69);
                if (spaceQuestionAfter)
                	print(' ');
                // Preference 97 picks whether the wrap boundary 84 sits before or after each of
                // the two tokens, so a wrap leaves the token at the start or the end of a line.
                if (!wrapBeforeTernaryOperators)
                	markWrapBoundary(84);
                operand = e.getNthOperandSym(1);
                handle(operand);
                printImmediatelyTrailingWhitespace(operand);
                if (wrapBeforeTernaryOperators)
                	markWrapBoundary(84);
                if (spaceColonBefore && !flag_justindent)
                	print(' ');
                print((short)38);
                if (!wrapBeforeTernaryOperators)
                	markWrapBoundary(84);
                operand = e.getNthOperandSym(2);
                handle(operand);
                printImmediatelyTrailingWhitespace(operand);
            }

	public final void print(SimpleNameExpr e) {
                print((TreeSym)e);
            }

	/**
	 * Prints a cast as token 55, type, token 72, an optional space controlled by preference 65,
	 * then the operand.
	 */
	public final void print(TypecastExpr e) {
                print((short)55);
                handle((Sym) e.getFirstOperand());
                print((short)72);

                final boolean spaceTypecastAfter = preferences.getBoolean(65);
                if (spaceTypecastAfter)
                	print(' ');

                final Sym operand = (Sym) e.getSecondOperand();
                handle(operand);
            }
	
	public final void print(TypeExpr e) {
		print((TreeSym) e);
	}

        /**
         * Prints an intersection type as operands joined by token 34, with wrap boundary 83 placed
         * before or after each joining token according to preference 96, as print(InfixExpr) does.
         */
        public final void print(IntersectionTypeExpr e) {
        	List<SourceExpression> exprs = e.getOperands();
        	boolean printAnd = false;
        	for (SourceExpression expr : exprs) {
                // The joining token and its boundary go only between operands, never before the
                // first.
                if (printAnd) {
                    if (preferences.getBoolean(96))
                        markWrapBoundary(83);
                    handleInfixOperator((short) 34 /* AND */);
                    if  (!preferences.getBoolean(96)) {
                        markWrapBoundary(83);
                    }
                } else {
                    printAnd = true;
                }
	        	handle((Sym)expr);
	            printImmediatelyTrailingWhitespace((Sym)expr);
        	}
        }
        
	/**
	 * Prints a unary expression: opcodes 45 and 46 print the operand followed by the mapped
	 * operator, opcodes 14, 49 and 50 print the operand followed by token 43 and a fixed token,
	 * and every other opcode prints the mapped operator before the operand.
	 */
	public final void print(UnaryExpr e) {
		switch (e.exprOptcode) {
		case 46:
		case 45:
			handle(e.getNthOperandSym(0));
			handlePostfixOperator(opt2tk(e.exprOptcode));
			break;
		// Opcodes 14, 49 and 50 do not go through opt2tk; each prints its own fixed token after
		// token 43.
		case 14:
			handle(e.getNthOperandSym(0));
			print((short)43);
			print((short)103);
			break;
		case 50:
			handle(e.getNthOperandSym(0));
			print((short)43);
			print((short)136);
			break;
		case 49:
			handle(e.getNthOperandSym(0));
			print((short)43);
			print((short)133);
			break;
		// Any other opcode is mapped through opt2tk, which calls panic() when no token exists for
		// it.
		default:
			handlePrefixOperator(opt2tk(e.exprOptcode));
			handle(e.getNthOperandSym(0));
		}
	}

	/**
	 * Prints a parenthesized expression, with the inner content aligned to a column marked right
	 * after token 55.
	 */
	public final void print(WrapperExpr e) {
                print((short)55);
                // The push/pop pair is released in finally, so the alignment mark does not leak
                // past this expression even if printing the operand throws.
                int id = push();
                try {
                	markWrapAlignment();
                	Sym operand = e.getNthOperandSym(0);
                	handle(operand);
                	printImmediatelyTrailingWhitespace(operand);
                } finally 
                {
                	pop(id);
                }
                print((short)72);
            }

	/**
	 * Prints a method reference: optional left side with its trailing whitespace and token 81,
	 * then type arguments and the name.
	 */
	public final void print(MethodReferenceExpr e) {
	        final Expr lhs = e.getLhsOperandSym();
	        if (lhs != null) {
	            handle(lhs);
	            printImmediatelyTrailingWhitespace(lhs);
	            print((short) 81);
	        }
		if(e.isGeneric()) {
			printTypeArgumentList(e.getTypeArguments());
		}
                handle(e.getNameSym());
            }

	/**
	 * Prints a lambda: parameters, token 82 with optional surrounding spaces (preference 74), then
	 * the body.
	 */
	public final void print(LambdaExpr e) {
		// Explicitly typed parameters are printed through their formals symbol; inferred ones are
		// printed one by one, separated by token 39.
		if(!e.hasInferredFormalParameters())
			handle(e.getFormalsSym());
		else {
			// Tokens 55 and 72 surround inferred parameters only when they are parenthesized in
			// the source.
			if(e.hasParenthesizedParameters()) {
	                	print((short)55);
	                }
			List<SourceLambdaParameter> formalParameters = e.getFormalParameters();
			boolean printComma = false;
			for(SourceLambdaParameter formalParameter : formalParameters) {
				if(printComma) {
					print((short)39);
				} else {
					printComma = true;
				}
				handle((Sym)formalParameter);
			}
			if(e.hasParenthesizedParameters()) {
	                	print((short)72);
	                }
		}
		
		final boolean surroundSpaces = preferences.getBoolean(74);
		if (surroundSpaces) print(' ');
                print((short)82);
                if (surroundSpaces) print(' ');

		SourceElement body = e.getBody();
		if(body != null) {
			// A block body of kind 2 is kept on one line when it holds no statements, or a single
			// statement not of kinds 49, 54, 55, 57, 60 or 61; any other body is printed as a
			// normal block.
			if(body.getSymbolKind() == 2) {
				// Block bodies with at most one simple statement stay on one line.
				BlockSym block = (BlockSym)body;
				int statementCount = block.getCodeElements().size();
				boolean oneLine = statementCount <= 1;
				if(statementCount == 1) {
					SourceElement element = (SourceElement)block.getCodeElements().get(0);
					if(element != null) {
						switch (element.getSymbolKind()) {
						case 49:
						case 54:
						case 55:
						case 57:
						case 60:
						case 61:
							oneLine = false;
							break;
						}
					}
				} 
				
				// Multi-line block: a line-wrapping token is emitted first; preference 34 forces
				// the block onto a new line and preference 113 reduces its indentation by one
				// level.
				if(!oneLine) {
                    emitter.performLineWrapping();
					if(preferences.getBoolean(34))
						ensureNewlines(1);
				if(preferences.getBoolean(113))
					indent(-1);
	                handle(block);
		
	            } else {
	                	// One-line block: token 49, a space, the sole statement if any, a space
	                	// and token 70; an empty block therefore prints the two tokens with two
	                	// spaces between them.
	                	print((short)49, ' ');
	                	if(statementCount > 0 ) {
	                		handle((Sym)block.getCodeElements().get(0));
	                		this.newlinesPending = 0;// Drop pending newlines to keep the body on one line.
	                	}
				print(' ');
	                	print((short)70);
					}
			} else {
				// An expression body is indented one level so a wrap inside it continues past the
				// lambda's start.
				indent(1);
				handle((Sym)body);
			}
		}
	}

	/**
	 * Prints a parenthesized argument list between enter and leave of the list, with arguments
	 * aligned to the column after token 55 and wrap boundary 86 after each separating token 39.
	 */
	protected final void handleArguments(ListExpr e) {
		final boolean spaceArgumentsBefore = preferences.getBoolean(66);
                if (spaceArgumentsBefore)
                	print(' ');
		
		// enter and the matching leave(e, 72) bracket the list, and token 72 is passed to leave
		// rather than printed here.
		enter(e);
                print((short)55);
                int id = push();
                try {
                    // The extra indentation and alignment are applied after push, so the pop in
                    // finally drops them again even if an argument throws.
                    indent(1);
                    markWrapAlignment();

                    final int count = e.getOperandCount();
                    
                    // With no arguments, filter children of kind 107 are printed instead, so they
                    // are kept inside the parentheses.
                    if (count > 0) {
	                    boolean needComma = false;
	                    for (int i = 0; i < count; ++i) {
	                        if (needComma) {
	                            print((short)39);
	                            markWrapBoundary( 86);
	                        }
	                        Sym argument = e.getNthOperandSym(i);
	                        handle(argument);
	                        needComma = true;
	                        printImmediatelyTrailingWhitespace(argument);
	                    }
                    } else {
                    	// No arguments: print only the filter children.
                    	List<SourceElement> children = e.getChildren(458752);
                    	
                    	for(SourceElement child : children)
                    		if(((Sym) child).isFilter((byte) 107))
                    			handle((Sym)child);

                    }

                } finally {
                    pop(id);
                }
                // The closing token is emitted by leave after the push/pop scope ends, so it is
                // not aligned with the arguments.
                leave(e, (short)72);
            }

	/**
	 * Prints each operand of the list as token 50, the operand and token 71, inside enter/leave of
	 * the list; an empty list prints nothing between them.
	 */
	private void handleArrayDereferences(ListExpr e) {
                enter(e);
                
                final int count = e.getOperandCount();
                
                for (int i = 0; i < count; ++i) {
                    Expr op = e.getNthOperandSym(i);
                    print((short)50);
                    handle(op);
                    print((short)71);
                }
                leave(e);
            }

	/**
	 * Prints an infix token with optional spaces on both sides, controlled by preference 70.
	 */
	protected final void handleInfixOperator(short tk) {
                 final boolean spaceBinaryopAround = preferences.getBoolean(70);
                // The leading space is suppressed while flag_justindent is set; the trailing one
                // is not.
                if (spaceBinaryopAround && !flag_justindent)
                	print(' ');
		print(tk);
                if (spaceBinaryopAround)
                	print(' ');
	}

	/**
	 * Prefix and postfix operators are printed with no surrounding spaces.
	 */
	private void handlePrefixOperator(short tk) {
		print(tk);
	}

	private void handlePostfixOperator(short tk) {
		print(tk);
	}

    /**
     * Maps an expression opcode to its output token through OPT_tokens, indexed by opcode minus 1,
     * so opcode 1 reads entry 0.
     */
    protected static short opt2tk(final byte opt) {
		if (opt != 0) {
			// Opcode 0 has no entry, and an entry of 0 means no token, so both cases fall through
			// to panic().
			short tk = OPT_tokens[opt - 1];
			if (tk != 0)
				return tk;
		}
    	// If panic() returns, 0 is returned as the token.
    	panic();
		return 0;
    }
}
