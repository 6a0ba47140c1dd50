/*
 * Writes parsed Java symbols to the formatter's output: annotations, blocks, variable
 * declarations, modifiers, case labels and statements. Spacing, newlines, indentation and wrapping
 * follow the preferences. Each print overload walks its symbol's parts in source order. It calls
 * handle for child symbols and uses the inherited print, markWrapBoundary and ensureNewlines calls
 * for tokens and layout. A member header is rebuilt by merging modifier tokens, leading
 * annotations and doc comments by token position, and modifiers with no token are slotted in by
 * rank. Names and initializers of runs of single-variable declarations can be aligned afterwards
 * by inserting spaces at recorded emitter offsets, with variableNameIndents shared between the
 * start and finish steps.
 */
package oracle.javatools.parser.java.v2.internal.format;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.CatchParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.LabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.LambdaParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.LocalVardeclSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.SwitchLabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.VardeclSym;
import oracle.javatools.parser.java.v2.internal.symbol.VariableSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ClassCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.AssertStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.BlockStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.BreakStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.CatchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ContinueStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.DoStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ElseStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.EmptyStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ExpressionStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.FinallyStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.IfStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ReturnStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.Stmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SwitchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SynchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ThrowStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.TryStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.WhileStmt;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceToken;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.scanner.LexerUtilities;

abstract class FormatLayer4 extends FormatLayer3 {

  /**
   * Records for the run of declarations being aligned, or null when no run is open.
   * startVardeclNameAlign creates and fills it, flushVariableNameIndents pads and empties it, and
   * finishVardeclNameAlign sets it back to null after the run's last declaration.
   */
  List<VariableNameIndent> variableNameIndents;

  /**
   * offset is the emitter offset just before the space that precedes the name, and indent is the
   * column the name will start at. totalNewLinesEmitted is the emitter's newline count at that
   * moment. nameLength is the name length plus one when the variable has an initializer, and stays
   * 0 otherwise.
   */
  private static class VariableNameIndent {
    int offset;
    int indent;
    int totalNewLinesEmitted;
    int nameLength;
  }
  
  //
  // Print
  //

  public final void print(AnnotateSym s) {
    // The flag is cleared while the annotation prints and the caller's value is put back in
    // finally, even when printing throws.
    boolean savePrintingMemberHeader = this.printingMemberHeader;
    this.printingMemberHeader = false;
    try {
      print((short) 79);

      handle(s.getTypeSym());

      ListExpr e = s.getArgumentListSym();
      // A skeleton argument list prints nothing. It also counts as having no arguments when the
      // wrap boundary is chosen below.
      boolean hasArguments = (e != null && !e.isSkeleton());
      if (hasArguments) {
        handleArguments(e);
      }

      // Emit a space after the annotation unless it is nested inside
      // another annotation
      Sym parent = s.getParentSym();
      // The walk stops at the first ancestor of kind 1 (no space) or of one of the listed kinds
      // (space kept). If it reaches the root, the space is kept. Afterwards parent holds the
      // ancestor that stopped the walk, or null, and the boundary choice below reuses it.
      boolean emitSpace = true;
      for (; parent != null; parent = parent.symParent) {
        if (parent.symKind == 1) {
          emitSpace = false;
          break;
        } else if (parent.symKind == 21 ||
                   parent.symKind == 3 ||
                   parent.symKind == 19 ||
                   parent.symKind == 9 ||
                   parent.symKind == 13 ||
                   parent.symKind == 18 ||
                   parent.symKind == 11) {
          break;
        }
      }
      if (emitSpace) {
        print(' ');
      }

      // Declaration annotations get a wrap boundary (or a forced
      // newline) after them, depending on the wrapping preferences;
      // type use annotations have a wrap boundary of their own
      int wrapBoundary = -1;
      // A nonzero dimension index or a type-use annotation takes boundary 95 whatever the parent
      // is. Only declaration annotations look at the parent kind.
      if (s.dimensionIndex != 0 ||
          CommonUtilities.isTypeUseAnnotation(s, true)) {
        wrapBoundary = 95;
      } else if (parent != null) {
        switch (parent.symKind) {
        case 3:
        case 9:
        case 18:
        case 19:
        case 21:
          wrapBoundary = hasArguments ? 93 : 94;
          break;
        case 13:
          wrapBoundary = 91;
          break;
        default:
          break;
        }
      }
      if (wrapBoundary >= 0) { // wrapping preferences set
        // The preference stored under the boundary key decides the outcome. Always-wrap forces a
        // newline or marks a boundary, depending on the parent. Wrap-if-long only marks the
        // boundary. Any other value adds nothing after the annotation.
        int translatedWrapBoundary = preferences.getInt(wrapBoundary);
        if (translatedWrapBoundary == INTEGER_ALWAYS_WRAP.intValue()) {
          // Under always-wrap, a kind 13 parent only gets a boundary. A kind 18 parent gets a
          // newline when it has no parent or its parent is kind 2, and a boundary otherwise. Every
          // other parent kind gets a newline.
          if (parent.symKind == 13) {
            markWrapBoundary(wrapBoundary);
          }
          else if (parent.symKind == 18) {
            Sym grandParent = parent.getParentSym();
            if (grandParent == null || grandParent.symKind == 2) {
              ensureNewlines(1);
            } else {
              markWrapBoundary(wrapBoundary);
            }
          }
          else {
            ensureNewlines(1);
          }
        } else if (translatedWrapBoundary == INTEGER_WRAP_IF_LONG.intValue()) {
          markWrapBoundary(wrapBoundary);
        }
      }
    } finally {
      this.printingMemberHeader = savePrintingMemberHeader;
    }
  }

  public final void print(BlockSym sym) {
    // With no children the block prints as an empty pair of braces. The blank-line count comes
    // from preference 29 for a method body and 30 otherwise, unless preference 109 is set.
    int childCount = sym.getChildCount(458752);
    if (childCount == 0) {
      Sym parentSym = sym.getParentSym();
      print((short) 49);
      if (!preferences.getBoolean(109)) {
        int blanklinesEmpty;
        if (parentSym != null && parentSym instanceof MethodSym) {
          blanklinesEmpty = preferences.getInt(29);
        } else {
          blanklinesEmpty = preferences.getInt(30);
        }
        // One newline only ends the opening-brace line, so the blank lines need one more. For
        // example, a setting of 1 asks for 2 newlines.
        ensureNewlines(blanklinesEmpty + 1);
      }
      print((short) 70);

    } else {
      println((short) 49);
      // The indentation added below is dropped again by pop in finally before the closing token
      // prints, so the closing brace sits at the outer level.
      int id = push();
      try {
        if (preferences.getBoolean(5)) {
          indent(1);
        }
        boolean indentSwitchCases = preferences.getBoolean(7);


        Sym parentSym = sym.getParentSym();
        // see if we need to indent case labels
        if (parentSym != null && parentSym.symKind == 45) {
          Sym gramps = parentSym.getParentSym();
          if (gramps != null && gramps.symKind == 57) {
            if (indentSwitchCases)
              indent(1);
          }
        }
        // The cast picks the generic TreeSym overload, which prints the children, rather than
        // calling this BlockSym overload again.
        print((TreeSym)sym);
        ensureNewlines(1);

      } finally {
        pop(id);
      }
      print((short) 70);
    }
  }

  public final void print(VardeclSym s) {
    printVardeclSym(s, false);
  }

  protected abstract void handleJavadoc(TreeSym sym, boolean checkBlanklines);

  protected abstract void handleJavaDoc(DocCommentSym doc, boolean checkBlanklines);

  /**
   * Returns false only when getModifierMapping gives null, meaning no source position or no token
   * array. The caller then prints the Javadoc, annotations and modifiers separately. Otherwise
   * modifier tokens, leading annotations and doc comments are merged into one map keyed by token
   * index and printed in that order.
   */
  protected boolean handleMemberHeader(TreeSym sym, boolean checkBlanklines) {
    Map<Integer, List<Object>> modifierMapping = getModifierMapping(sym);
    if (modifierMapping == null) return false;

    // Take out the modifiers that have no token in the source
    List<Object> addedModifiers = modifierMapping.remove(Integer.valueOf(Integer.MAX_VALUE));
    boolean jdk8 = sym.getJdkVersion().isJdk8OrAbove();
    // From JDK 8 on, an annotation child that is not among the declaration annotations is a
    // type-use annotation. It is skipped here so the type printing handles it.
    List annotations = jdk8 ? sym.getSourceAnnotations() : null;

    Map<Integer, List<Object>> mapping = new HashMap<Integer, List<Object>>();
    mapping.putAll(modifierMapping);
    // A child with a negative symStart reuses the previous child's key, so it prints next to that
    // child. Before any child is seen, the key is symStart - 1, which sorts ahead of every
    // modifier token at or after symStart.
    int lastChildSymStart = sym.symStart - 1;
    List children = sym.getChildren(458752);
    // Only the leading run of children of kinds 1, 83, 89 and 90 joins the header. The first child
    // of any other kind ends the scan.
    childLoop: for (int x = 0; x < children.size(); x++) {
      Sym child = (Sym)children.get(x);
      switch (child.symKind) {
      case 1:
        if (jdk8 && !annotations.contains(child)) {
          break; // this is a type use annotation
        }
        // fall through
      case 83: case 89: case 90:
        int thisChildSymStart = child.symStart < 0 ? lastChildSymStart : child.symStart;
        List<Object> list = mapping.get(thisChildSymStart);
        if (list == null) {
          list = new ArrayList<Object>();
          mapping.put(thisChildSymStart, list);
        }
        if (child.symKind == 90) {
          // A kind 90 child goes to the front of the list for its key, and other kinds are
          // appended. This matters when several children share a key through the negative-symStart
          // rule.
          list.add(0, child);
        } else {
          list.add(child);
        }
        lastChildSymStart = thisChildSymStart;
        break;
      default:
        break childLoop;
      }
    }
    List<Map.Entry<Integer, List<Object>>> entryList =
      new ArrayList<Map.Entry<Integer, List<Object>>>(mapping.entrySet());
    Collections.sort(entryList, new Comparator<Map.Entry<Integer,List<Object>>>() {
      @Override
      public int compare(Map.Entry<Integer, List<Object>> o1,
                         Map.Entry<Integer, List<Object>> o2) {
        // Entries print in ascending key order, which is source token order.
        return o1.getKey().intValue() - o2.getKey().intValue();
      }
    });

    if (addedModifiers != null) {
      // Tokenless modifiers are ordered by keywordToOrderNumber, so they can be merged against the
      // source modifiers by rank below.
      Collections.sort(addedModifiers, new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
          int first = keywordToOrderNumber((Short)o1);
          int second = keywordToOrderNumber((Short)o2);
          return first - second;
        }
      });
    }
    try {
      this.printingMemberHeader = true;

      for (Map.Entry<Integer, List<Object>> entry : entryList) {

        List<Object> objects = entry.getValue();
        for (Object o : objects) {
          if (o instanceof Short) {

            // Print out modifiers that should occur BEFORE this keyword, in the canonical (JLS) ordering
            if (addedModifiers != null) {
              // Before each source modifier token, every tokenless modifier with a lower rank is
              // printed and removed, so each prints only once. Example: source has static (rank 6)
              // and the symbol adds public (1) and final (7). public prints before static, and
              // final is still pending.
              Iterator<Object> iter = addedModifiers.iterator();
              while (iter.hasNext()) {
                Short addedModifier = (Short)iter.next();
                if (keywordToOrderNumber(addedModifier) >= keywordToOrderNumber((Short)o)) {
                  break;
                }
                print(addedModifier.shortValue(), ' ');
                iter.remove();
              }
              if (addedModifiers.isEmpty()) {
                addedModifiers = null;
              }
            }

            print(((Short)o).shortValue(), ' ');
          } else {
            Sym symValue = (Sym)o;
            switch (symValue.symKind) {
            case 1:
            case 89:
            case 90:
              handle(symValue);
              break;
            case 83:
              handleJavaDoc((DocCommentSym)symValue, checkBlanklines);
              break;
            }
          }          
        }
      }
      // Tokenless modifiers ranked at or above every source modifier print here, after all
      // entries, including annotations and doc comments. In the example above, final prints last.
      if (addedModifiers != null) {
        for (Object addedModifier : addedModifiers) {
          print(((Short)addedModifier).shortValue(), ' ');
        }
      }
    } finally {
      // The flag is set to false here rather than to any value it held before this call.
      this.printingMemberHeader = false;
    }
    return true;
  }

  private int keywordToOrderNumber(Short kw) {
    // Ranks follow the usual modifier order from 1 to 12. Any other keyword gets 0 and so sorts
    // ahead of all of them.
    switch (kw) {
    case 128: return 1; // public
    case 127: return 2; // protected
    case 126: return 3; // private
    case 96: return 4; // abstract
    case 106: return 5; // default
    case 131: return 6; // static
    case 111: return 7; // final
    case 135: return 8; // synchronized
    case 139: return 9; // transient
    case 142: return 10; // volatile
    case 123: return 11; // native
    case 132: return 12; // strictfp
    default: return 0;
    }
  }

  protected final void printVardeclSym(VardeclSym sym, boolean checkBlankline) {
    // When the merged header cannot be built, Javadoc, then annotations, then modifier tokens
    // print in that fixed order.
    if (!handleMemberHeader(sym, checkBlankline)) {
      handleJavadoc(sym, checkBlankline);
      handleAnnotations(sym);
      handleModifiers(sym);
    }

    TypeSym typeSym = sym.getTypeSym();
    handle(typeSym);

    // The alignment record is taken after the type and before the space that precedes the name, so
    // padding inserted at the recorded offset moves the name right.
    startVardeclNameAlign(sym);

    print(' ');

    // Declarators are separated by a separator token. Each prints through handleDeclVariable with
    // its own dimensions and initializer.
    Collection things = sym.getVariables();
    if (!things.isEmpty()) {
      Iterator iterator = things.iterator();
      boolean needComma = false;
      while (iterator.hasNext()) {
        if (needComma) {
          print((short) 39);
        }
        handleDeclVariable((VariableSym)iterator.next());
        needComma = true;
      }
    }
    finishVardeclNameAlign(sym);

    // Misplaced comment
    handle(getLastComment(sym, true));

    // Declarations in a for loop header are not terminated here; the
    // for statement emits the terminator itself
    Sym parent = sym.getParentSym();
    if (parent == null || parent.symKind != 30) {
      print((short) 75);
      // Preserve any further semicolons directly preceding the last token
      List<SourceToken> list = sym.getTokens();
      // Example: when the tokens end with two semicolons in a row, one semicolon has already
      // printed above, this loop prints the second one, and the scan stops at the first token that
      // is not a semicolon.
      for (int x = list.size() - 2; x >= 0; x--) {
        SourceToken token = list.get(x);
        if (token.getTokenValue() == 75) {
          print((short) 75);
        } else {
          break;
        }
      }
      println();
    }

  }

  /**
   * True only for a non-null symbol of kind 9 or 18 that declares exactly one variable. A null
   * sibling counts as not being such a declaration, so a run ends at the first or last child.
   */
  private boolean isVardeclWithOneVar(Sym sym) {
    return sym != null && (sym.symKind == 9 || sym.symKind == 18) &&
          ((SourceVariableDeclaration)sym).getVariables().size() == 1;
  }

  private void startVardeclNameAlign(VardeclSym sym) {
    if (preferences.getBoolean(111)) {

      // A declaration with several variables never joins an alignment run.
      if (!isVardeclWithOneVar(sym)) {
        return;
      }
      // Names are aligned across a group of consecutive single-variable
      // declarations
      Sym beforeSibling = sym.getSiblingSymBefore(65536);
      Sym afterSibling = sym.getSiblingSymAfter(65536);
      
      boolean firstVardecl = !isVardeclWithOneVar(beforeSibling);
      boolean lastVardecl = !isVardeclWithOneVar(afterSibling);
      
      // A single-variable declaration with no such neighbor on either side has nothing to align
      // against.
      if (firstVardecl && lastVardecl) {
        return;
      }

      // If more than one newline has been emitted since the previous record, a blank line
      // separates the two declarations. The old run is padded, and this declaration starts a new
      // run in the same list.
      if (variableNameIndents == null) {
        variableNameIndents = new ArrayList<VariableNameIndent>();
      } else if (emitter.newlinesEmitted() > variableNameIndents.get(variableNameIndents.size() - 1).totalNewLinesEmitted + 1) {
        // Blank line in between; end the existing group and start a new one
        flushVariableNameIndents();
      }

      VariableNameIndent variableNameIndent = new VariableNameIndent();
      variableNameIndent.offset = emitter.getOffset();
      // One is added because the name is printed after the space that follows this offset.
      variableNameIndent.indent = emitter.getColumn() + 1;
      variableNameIndent.totalNewLinesEmitted = emitter.newlinesEmitted();

      SourceVariable sourceVariable = (SourceVariable)sym.getVariables().get(0);
      // Only a variable with an initializer records a name length. Without one the length stays 0,
      // and no padding is inserted after that name.
      if (sourceVariable.getInitializer() != null) {
        variableNameIndent.nameLength = sourceVariable.getName().length() + 1; // + 1: include the following space
      }
      variableNameIndents.add(variableNameIndent);
    }
  }

  private void finishVardeclNameAlign(VardeclSym sym) {
    if (preferences.getBoolean(111)) {

      // Null here means this declaration never opened a run, for example because it declared
      // several variables.
      if (variableNameIndents == null) {
        return;
      }

      // The group ends with the last consecutive single-variable declaration
      Sym afterSibling = sym.getSiblingSymAfter(65536);
      boolean lastVardecl = !isVardeclWithOneVar(afterSibling);

      // Only the last declaration of a run pads the run. Earlier declarations leave their records
      // pending.
      if (lastVardecl) {
        flushVariableNameIndents();
        variableNameIndents = null;
      }
    }
  }

  /**
   * Pads every recorded name to the widest start column and every initialized name to the longest
   * length. Example: records with indent 9 and 12 give the first record 3 spaces at its offset.
   * Name lengths 2 and 6 give the first record 4 spaces right after its name.
   */
  private void flushVariableNameIndents() {
    int maxIndent = -1;
    int maxNameLength = -1;
    // If no record has an initializer, maxNameLength stays -1 and no padding after names happens
    // below.
    for (VariableNameIndent vni : variableNameIndents) {
      if (vni.indent > maxIndent) {
        maxIndent = vni.indent;
      }
      if (vni.nameLength > 0) {
        if (vni.nameLength > maxNameLength) {
          maxNameLength = vni.nameLength;
        }
      }
    }
    // Records are padded from last to first, so inserting text at an earlier offset never shifts a
    // later offset still waiting to be used. Within one record, padding after the name is inserted
    // before the padding at offset, which keeps offset + nameLength pointing just past the name.
    for (int x = variableNameIndents.size() - 1; x >= 0; x--) {
      VariableNameIndent vni = variableNameIndents.get(x);
      if (vni.nameLength > 0 && vni.nameLength < maxNameLength) {
        for (int y = 0; y < maxNameLength - vni.nameLength; y++) {
          emitter.insert(vni.offset + vni.nameLength, ' ');
        }
      }
      if (vni.indent < maxIndent) {
        for (int y = 0; y < maxIndent - vni.indent; y++) {
          emitter.insert(vni.offset, ' ');
        }
      }
    }
    variableNameIndents.clear();
  }

  public final void print(VariableSym s) {
    if (!handleMemberHeader(s, false)) {
      handleAnnotations(s);
      handleModifiers(s);
    }

    TypeSym typeSym = s.getTypeSym();
    // Flag 0x1000 is cleared only when the type is synthetic. It is put back in finally so the
    // symbol keeps its flag even if printing throws.
    boolean isSynthetic = typeSym != null && typeSym.isSynthetic();
    if (isSynthetic) {
      // Temporarily clear the synthetic flag so the type gets printed
      typeSym.symAccess &= ~0x1000;
    }
    try {
      handle(typeSym);
    } finally {
      if (isSynthetic) {
        typeSym.symAccess |= 0x1000;
      }
    }
    print(' ');


    // Name
    Sym nameSym = s.getNameSym();
    handle(nameSym);

    List<List<SourceAnnotation>> arrayDimensionsTypeAnnotations =
      s.getExtraArrayDimensionsTypeAnnotations();
    // There is one annotation list per extra dimension, which is what the indexed get below relies
    // on.
    assert arrayDimensionsTypeAnnotations == null ||
      arrayDimensionsTypeAnnotations.size() == typeSym.typeXtraDimension;

    if (typeSym != null) {
      // Each extra dimension after the name prints its annotations, each with a space on both
      // sides, and then a pair of bracket tokens.
      for (int i = 0; i < typeSym.typeXtraDimension; i++) {
        if (arrayDimensionsTypeAnnotations != null) {
          for (SourceAnnotation annotation : arrayDimensionsTypeAnnotations.get(i)) {
            print(' ');
            handle((AnnotateSym)annotation);
            print(' ');
          }
        }
        print((short) 50);
        print((short) 71);
      }
    }

    Expr e = s.getExpressionSym();
    if (e != null) {
      handleInfixOperator((short) 33);
      // The default is boundary 83. An anonymous class creation whose body is missing or has
      // children uses 87 instead. An empty anonymous body keeps 83.
      int wrapBoundary = 83;
      if (e.symKind == 71) {
        ClassCreatorExpr expr = (ClassCreatorExpr)e;
        ClassSym classSym = expr.getClassSym();
        if (classSym != null && classSym.isAnonymousClass()) {
          ClassBodySym bodySym = classSym.getBodySym();
          if (bodySym == null || bodySym.getChildCount(458752) > 0) {
            wrapBoundary = 87;
          }
        }
      }
      markWrapBoundary(wrapBoundary);
      handle(e);
    }
  }

  public final void print(CatchParameterSym s) {
    if (!handleMemberHeader(s, false)) {
      handleAnnotations(s);
      handleModifiers(s);
    }
    List<SourceTypeReference> types = s.getSourceTypes();
    boolean needBar = false;
    // Alignment is marked before the first type, so a union that wraps at a bar lines up with the
    // first alternative.
    markWrapAlignment();
    for (SourceTypeReference type : types) {
      if (needBar) {
        print(" | ");
        markWrapBoundary(83);
      } else {
        needBar = true;
      }
      handle((TypeSym)type);
    }
    print(' ');

    // Name
    handle(s.getNameSym());
  }

  public final void print(LambdaParameterSym s) {
    // An inferred lambda parameter has no type or modifiers, so only its name prints. Any other
    // parameter prints like a full variable.
    if (s.isInferredFormalParameter()) {
      handle(s.getNameSym());
    } else {
      print((VariableSym)s);
    }
  }

  public final void print(LabelSym s) {
    handle(s.getNameSym());
    print((short) 38, ' ');
  }

  public final void print(SwitchLabelSym s) {
    // With preference 5 the label is moved back one level. pop in finally restores the indentation
    // for the statements that follow.
    int id = push();
    try {
      if (preferences.getBoolean(5)) {
        indent(-1);
      }
      Expr e = s.getExpressionSym();
      // A label with an expression prints a keyword, a space and the expression. Without one it
      // prints a single different keyword.
      if (e != null) {
        print((short) 100, ' ');
        handle(e);
      }
      else {
        print((short) 106);
      }
      print((short) 38);
      boolean println;
      {
        // A newline after the label is taken from preference 55 when the next sibling is kind 45,
        // and from preference 36 otherwise.
        Sym siblingAfter = s.getSiblingSymAfter(65536);
        if (siblingAfter != null && siblingAfter.symKind == 45) {
          println =
              preferences.getBoolean(55);
        } else {
          println =
              preferences.getBoolean(36);
        }
      }
      if (println) {
        println();
      }
    } finally {
      pop(id);
    }
  }

  //
  // Statements
  //

  public final void print(AssertStmt s) {
    handleLabels(s);
    print(s.getStatementToken(), ' ');
    markWrapAlignment();
    Sym expressionSym = s.getExpressionSym();
    handle(expressionSym);
    // The second child that passes filter 102 is the message expression. Without it only the
    // condition prints.
    Sym e = s.getNthChild((byte) 102, 1);
    if (e != null) {
      // First handle comments placed right after the expression
      Sym afterExpression = getSiblingAfterIfLexical(expressionSym);
      if (afterExpression != null) {
        handle(afterExpression);
      }

      // Colon
      boolean spaceColonBefore = preferences.getBoolean(63);
      if (spaceColonBefore) {
        print(' ');
      }
      print((short) 38);
      // Then the message expression
      markWrapBoundary(99);
      handle(e);
    }
    println((short) 75);
  }

  public final void print(BlockStmt s) {
    handleLabels(s);
    handle(s.getBlockSym());
    Sym parentSym = s.getParentSym();
    // A block used directly under a kind 2 parent is ended with a newline.
    if (parentSym != null && parentSym.symKind == 2) {
      ensureNewlines(1);
    }
  }

  /**
   * Returns the next sibling only when it passes filter 107 and begins at the token right after s
   * ends. For example, s ending at token 40 requires the sibling to start at 41. It returns null
   * for a null s, a symbol without a parent, a last child or any gap.
   */
  private Sym getSiblingAfterIfLexical(Sym s) {
    if (s != null && s.symSiblingIndex >= 0 && s.getParentSym() != null) {
      int nextIndex = s.symSiblingIndex + 1;
      TreeSym parent = (TreeSym)s.getParentSym();
      if (nextIndex < parent.getChildCount(458752)) {
        Sym nextSym = parent.getNthChild(nextIndex);
        if (nextSym != null && nextSym.isFilter((byte) 107)) {
          if (nextSym.symStart == s.symEnd + 1) {
            return nextSym;
          }
        }
      }
    }

    return null;
  }

  public final void print(BreakStmt s) {
    handleNameStatement(s);
    ensureNewlines(1);
  }

  public final void print(CatchStmt s) {
    // When newlines() reports zero, a space separates the keyword from the preceding text.
    // Preference 42 can instead move the keyword onto a new line.
    if (newlines() == 0) {
      print(' ');
    }
    boolean newlineCatch = preferences.getBoolean(42);
    if (newlineCatch) {
      ensureNewlines(1);
    }
    if (preferences.getBoolean(42)) {
      ensureNewlines(1);
    }
    print(s.getStatementToken());
    if (preferences.getBoolean(68)) {
      print(' ');
    }
    handle(s.getFormalsSym());
    handle(s.getPrimaryClauseSym(), (byte)1);
  }

  public final void print(ContinueStmt s) {
    handleNameStatement(s);
    ensureNewlines(1);
  }

  public final void print(DoStmt s) {
    // The do body prints first through handleControlClause. Then the trailing while keyword and
    // its condition follow, ended by a terminator and a newline.
    handleControlClause(s);
    if (newlines() == 0) {
      print(' ');
    }
    // Preference 41 decides whether the trailing while starts on a new line.
    boolean newlineWhile = preferences.getBoolean(41);
    if (newlineWhile) {
      ensureNewlines(1);
    }
    print((short) 143);
    if (preferences.getBoolean(68))
      print(' ');
    handle(s.getExpressionSym());
    println((short) 75);
  }

  public final void print(ElseStmt s) {
    if (newlines() == 0) {
      print(' ');
    }
    // Preference 40 decides whether else starts on a new line.
    boolean newlineElse = preferences.getBoolean(40);
    if (newlineElse) {
      ensureNewlines(1);
    }
    print(s.getStatementToken(), ' ');
    Sym clause = s.getPrimaryClauseSym();
    // A kind 55 clause prints with no mode. Every other clause prints with mode 1, like the other
    // statement bodies.
    if (clause != null && clause.symKind == 55) {
      handle(clause);
    } else {
      handle(clause, (byte)1);
    }
    ensureNewlines(1);
  }

  public final void print(EmptyStmt s) {
    handleLabels(s);
    println((short) 75);
  }

  public final void print(ExpressionStmt s) {
    handleExprStatement(s);
    ensureNewlines(1);
  }

  public final void print(FinallyStmt s) {
    if (newlines() == 0) {
      print(' ');
    }
    boolean newlineFinally = preferences.getBoolean(43);
    if (newlineFinally) {
      ensureNewlines(1);
    }
    handleControlClause(s);
    ensureNewlines(1);
  }

  public final void print(ForStmt s) {
    handleLabels(s);
    print(s.getStatementToken());
    if (preferences.getBoolean(68))
      print(' ');
    print((short) 55);
    // Both semicolon-spacing preferences are saved here. The header code changes them for empty
    // parts, and the finally at the end of the header restores them.
    boolean spaceBeforeSemi = preferences.getBoolean(59);
    boolean spaceAfterSemi = preferences.getBoolean(60);

    try {
      int id = push();
      try {
        markWrapAlignment();
        indent(1);
        // The indentation added for wrapped header parts is paired with flag_lessindentonce. pop
        // undoes it before the closing parenthesis.
        this.flag_lessindentonce = true;

        // Types 1 and 2 take their first part from a local declaration, printed much like
        // printVardeclSym but without the header merge, alignment or terminator. All other types
        // take a comma-separated list of expressions.
        switch (s.forType) {
        case 1:
        case 2:
          {
            LocalVardeclSym vardecl = s.getLocalVardeclSym();
            if (vardecl != null) {
              enter(vardecl);
              handleAnnotations(vardecl);
              handleModifiers(vardecl);
              TypeSym typeSym = vardecl.getTypeSym();
              handle(typeSym);

              print(' ');

              Iterator iterator = s.getForVariables().iterator();
              boolean needComma = false;
              while (iterator.hasNext()) {
                if (needComma) {
                  print((short) 39);
                }
                handleDeclVariable((VariableSym)iterator.next());
                needComma = true;
              }
              leave(vardecl);
            } else {
              // With no declaration, there is no space before the first semicolon, so "for (;"
              // stays tight. The value is restored right after that semicolon prints.
              preferences.setBoolean(59, false);
            }
          }
          break;

        default:
          {
            ListExpr initSym = s.getInitializationsSym();
            if (initSym != null) {
              enter(initSym);
              // Comma-separated list of initialization expressions
              Iterator iterator = s.getForInitializations().iterator();
              boolean needComma = false;
              while (iterator.hasNext()) {
                if (needComma) {
                  print((short) 39);
                }
                handle((Sym)iterator.next());
                needComma = true;
              }
              leave(initSym);
            } else {
              preferences.setBoolean(59, false);
            }
          }
          break;
        }

        // handle truncated comments in the main clause
        if (s.getLocalVardeclSym() == null) {
          List children = s.getChildren(458752);
          for (int x = 0; x < children.size(); x++) {
            Sym child = (Sym)children.get(x);
            if (child.symStart >= s.firstSeparatorIndex) {
              break;
            }
            if (child.isFilter((byte) 107)) {
              handle(child);
              break;
            }
          }
        }
        else {
          Sym afterDeclSym = getSiblingAfterIfLexical(s.getLocalVardeclSym());
          if (afterDeclSym != null) {
            handle(afterDeclSym);
          }
        }

        // Type 2 is the colon form: the colon, with optional spaces from preferences 63 and 64,
        // then the collection expression.
        if (s.forType == 2) {
          boolean spaceColonBefore = preferences.getBoolean(63);
          boolean spaceColonAfter = preferences.getBoolean(64);
          if (spaceColonBefore) {
            print(' ');
          }
          print((short) 38);
          if (spaceColonAfter) {
            print(' ');
          }

          markWrapBoundary(82);
          handle(s.getCollectionSym());
        }
        else {
          // Conditional:
          Expr conditional = s.getConditionalSym();

          print((short) 75);
          preferences.setBoolean(59, spaceBeforeSemi);
          preferences.setBoolean(60, spaceAfterSemi);

          markWrapBoundary(82);
          handle(conditional);
          ListExpr updateSym = s.getUpdatesSym();

          // An empty condition prints any comment between the two separators, then switches off
          // both spacings around the second semicolon. The header "for (;;)" therefore comes out
          // with no inner spaces.
          if (conditional == null) {
            List children = s.getChildren(458752);
            for (int x = 0; x < children.size(); x++) {
              Sym child = (Sym)children.get(x);
              if (child.symStart > s.firstSeparatorIndex) {
                if (child.symStart >= s.secondSeparatorIndex) {
                  break;
                }
                if (child.isFilter((byte) 107)) {
                  handle(child);
                  break;
                }
              }
            }
            preferences.setBoolean(59, false);
            preferences.setBoolean(60, false);
          }
          else {
            Sym afterConditionalSym = getSiblingAfterIfLexical(conditional);
            if (afterConditionalSym != null) {
              handle(afterConditionalSym);
            }
          }

          print((short) 75);
          preferences.setBoolean(59, spaceBeforeSemi);
          preferences.setBoolean(60, spaceAfterSemi);
          markWrapBoundary(82);

          if (updateSym != null) {
            enter(updateSym);
            Iterator updates = s.getForUpdates().iterator();
            boolean needComma = false;
            while (updates.hasNext()) {
              if (needComma) {
                print((short) 39);
              }
              handle((Sym)updates.next());
              needComma = true;
            }
            leave(updateSym);
          }
          else {
            // With no update expressions, the space after the second semicolon is dropped so the
            // closing parenthesis follows it directly.
            preferences.setBoolean(60, false);
          }
        }
      }
      finally {
        pop(id);
      }

      // Comments before the closing parenthesis?
      List children = s.getChildren(458752);
      for (int x = 0; x < children.size(); x++) {
        Sym child = (Sym)children.get(x);
        // The last separator is the first one for the colon form and the second one otherwise. A
        // comment placed after it and before the closing parenthesis is printed here.
        if (child.symStart > ((s.forType == 2) ? s.firstSeparatorIndex : s.secondSeparatorIndex)) {
          if (child.symStart >= s.closingParenthesisIndex) {
            break;
          }
          if (child.isFilter((byte) 107)) {
            handle(child);
            break;
          }
        }
      }
      print((short) 72);
    }
    finally {
        preferences.setBoolean(59, spaceBeforeSemi);
        preferences.setBoolean(60, spaceAfterSemi);
    }

    handle(s.getPrimaryClauseSym(), (byte)1);
    ensureNewlines(1);
  }

  public final void print(IfStmt s) {
    handleControlStatement(s);
    handle(s.getElseClauseSym());
    ensureNewlines(1);
  }

  public final void print(ReturnStmt s) {
    handleExprStatement(s);
    ensureNewlines(1);
  }

  public final void print(SwitchStmt s) {
    handleControlStatement(s);
    ensureNewlines(1);
  }

  public final void print(SynchStmt s) {
    handleControlStatement(s);
    ensureNewlines(1);
  }

  public final void print(ThrowStmt s) {
    handleExprStatement(s);
    ensureNewlines(1);
  }

  public final void print(TryStmt s) {
    handleLabels(s);
    print(s.getStatementToken());
    // The resources are wrapped in parentheses. Each resource after the first gets a separator
    // token, cleared wrap boundaries and forced line wrapping before it prints.
    if (s.hasTryResourcesElements()) {
      if (preferences.getBoolean(68)) {
        print(' ');
      }
      print((short) 55);
      int id = push();
      try {
        markWrapAlignment();
        if (s.hasTryResourcesElements()) {
          Collection things = s.getTryResourcesElements();
          if (!things.isEmpty()) {
            boolean wrap = false;
            Iterator iterator = things.iterator();
            while (iterator.hasNext()) {
              if (wrap) {
                print((short) 75);
                clearWrapBoundaries();
                forceLineWrapping();
              } else {
                wrap = true;
              }
              handle((Sym)iterator.next());
            }
          }
        }
        
      } finally {
        pop(id);
      }
      print((short) 72);
    }
    // The body, then each catch clause in turn, then the finally clause print in this order. Each
    // catch and finally decides its own line break.
    handle(s.getPrimaryClauseSym(), (byte)1);

    Iterator things = s.getCatchClauses().iterator();
    while (things.hasNext()) {
      handle((Sym)things.next());
    }

    handle(s.getFinallyClauseSym());
    ensureNewlines(1);
  }

  public final void print(WhileStmt s) {
    handleControlStatement(s);
    ensureNewlines(1);
  }

  //
  // Utility
  //

  protected final void handleAnnotations(TreeSym s) {
    Collection things = s.getSourceAnnotations();
    if (!things.isEmpty()) {
      Iterator iterator = things.iterator();
      while (iterator.hasNext()) {
        handle((Sym)iterator.next());
      }
    }
  }

  /**
   * Returns null without a source position or token array. Returns an empty map when the symbol
   * has no modifiers. Otherwise each modifier token maps by token index to a one-element list, and
   * modifiers left without a token map under Integer.MAX_VALUE.
   */
  protected final Map<Integer,List<Object>> getModifierMapping(TreeSym s) {
    Map<Integer,List<Object>> modifierMapping = null;
    if (s.symStart != -1 && tokenArray != null) {
      modifierMapping = new LinkedHashMap<Integer, List<Object>>();
      char currentModifiers = s.symAccess;
      if (currentModifiers == 0) {
        return modifierMapping;
      }
      int index = s.symStart;

      // Modifier tokens are searched only up to the start of the first child of kind 20, 27 or 2.
      // If there is no such child, the search runs to symEnd + 1. Either limit is capped at the
      // token count.
      int count = s.getChildCount(458752);
      int firstChildAfterModifiers = 0;
      for ( ; firstChildAfterModifiers < count; firstChildAfterModifiers++) {
        Sym child = s.getNthChild(firstChildAfterModifiers);
        if (child == null) {
          break;
        }
        int kind = child.getSymbolKind();
        if (kind == 20 || kind == 27 || kind == 2) {
          break;
        }
      }

      int limit = -1;
      if (firstChildAfterModifiers < count) {
        Sym child = s.getNthChild(firstChildAfterModifiers);
        if (child != null) {
          limit = child.symStart;
        }
      }
      if (limit < 0) {
        limit = s.symEnd + 1;
      }
      if (limit > tokenArray.tokenCount) {
        limit = tokenArray.tokenCount;
      }

      for (int i = index; i < limit; i++) {
        short value = tokenArray.tokenValues[i];
        int modifier = LexerUtilities.kw2modifier(value);
        if (modifier != 0) {
          // Each modifier bit is cleared once its first token is found. A repeated keyword is
          // recorded only once, and the bits still set afterwards are exactly the modifiers with
          // no token. Example: two modifier bits and one matching token give one entry at that
          // token's index and one tokenless keyword.
          if ((currentModifiers & modifier) != 0) {
            currentModifiers &= ~modifier;
            List<Object> list = new ArrayList<Object>();
            Short shortValue = new Short(value);
            list.add(shortValue);
            modifierMapping.put(new Integer(i), list);
          }
        }
      }
      short[] newModifierKeywords = modifiersToKeywords(currentModifiers, s);
      if (newModifierKeywords.length > 0) {
        // Modifiers with no token in the source
        List<Object> list = new ArrayList<Object>();
        for (short modifierKeyword : newModifierKeywords) {
          list.add(new Short(modifierKeyword));
        }
        modifierMapping.put(Integer.MAX_VALUE, list);
      }
    }
    return modifierMapping;

  }

  /**
   * Keywords are added in the same order as the ranks in keywordToOrderNumber. Some bits count
   * only for certain kinds: 0x200 only for kind 19, 0x20 for every kind except 3, and 0x80 and
   * 0x40 only for kinds 9 and 10.
   */
  private final short[] modifiersToKeywords(char modifiers, Sym s) {
    List<Short> list = new ArrayList<Short>();
    if ((modifiers & 1) != 0) {
      list.add(Short.valueOf((short) 128));
    }
    if ((modifiers & 4) != 0) {
      list.add(Short.valueOf((short) 127));
    }
    if ((modifiers & 2) != 0) {
      list.add(Short.valueOf((short) 126));
    }
    if ((modifiers & 0x400) != 0) {
      list.add(Short.valueOf((short) 96));
    }
    if (s.symKind == 19 && (modifiers & 0x200) != 0) {
      list.add(Short.valueOf((short) 106));
    }
    if ((modifiers & 8) != 0) {
      list.add(Short.valueOf((short) 131));
    }
    if ((modifiers & 0x10) != 0) {
      list.add(Short.valueOf((short) 111));
    }
    if (s.symKind != 3) {
      if ((modifiers & 0x20) != 0) {
        list.add(Short.valueOf((short) 135));
      }
    }
    if (s.symKind == 9 || s.symKind == 10) {
      if ((modifiers & 0x80) != 0) {
        list.add(Short.valueOf((short) 139));
      }
      if ((modifiers & 0x40) != 0) {
        list.add(Short.valueOf((short) 142));
      }
    }
    if ((modifiers & 0x100) != 0) {
      list.add(Short.valueOf((short) 123));
    }
    if ((modifiers & 0x800) != 0) {
      list.add(Short.valueOf((short) 132));
    }

    short[] keywords = new short[list.size()];
    int count = 0;
    for (Short keyword : list) {
      keywords[count++] = keyword;
    }

    return keywords;
  }

  private final void printModifiers(final char modifiers, final Sym s) {
    short[] keywords = modifiersToKeywords(modifiers, s);
    for (short keyword : keywords) {
      print(keyword, ' ');
    }
  }

  /**
   * With a source position and token array, every modifier token before the first child of kind
   * 20, 27 or 2 prints in source order. Without them, the modifiers are rebuilt from the access
   * bits in rank order.
   */
  protected final void handleModifiers(final TreeSym s) {
    if (s.symStart != -1 && tokenArray != null) {

      if (s.getModifiers() == 0) return;

      int index = s.symStart;
      int count = s.getChildCount(458752);
      int firstChild = 0;
      Sym firstSym = s.getNthChild(0);
      // A leading kind 83 child is passed over, so it does not cut the token range short when it
      // is not of the stopping kinds.
      if (firstSym != null && firstSym.symKind == 83) {
        firstChild = 1;
      }
      for ( ; firstChild < count; firstChild++) {
        Sym child = s.getNthChild(firstChild);
        if (child == null) {
          break;
        }
        int kind = child.getSymbolKind();
        if (kind == 20 || kind == 27 || kind == 2) {
          break;
        }
      }

      int limit = -1;
      if (firstChild < count) {
        Sym child = s.getNthChild(firstChild);
        if (child != null) {
          limit = child.symStart;
        }
      }
      if (limit < 0) {
        limit = s.symEnd + 1;
      }
      if (limit > tokenArray.tokenCount) {
        limit = tokenArray.tokenCount;
      }

      for (int i = index; i < limit; i++) {
        short token = tokenArray.tokenValues[i];
        int acc = LexerUtilities.kw2modifier(token);
        if (acc != 0) {
          print(token, ' ');
        }
      }
    } else {
      printModifiers(s.symAccess, s);
    }
  }

  private void handleDeclVariable(VariableSym sym) {
    // push and pop bracket the extra indentation added for the initializer, so it never leaks to
    // the next declarator.
    int id = push();
    try {
      enter(sym);
      Sym nameSym = sym.getNameSym();
      handle(nameSym);

      List<List<SourceAnnotation>> arrayDimensionsTypeAnnotations =
          sym.getExtraArrayDimensionsTypeAnnotations();
      assert arrayDimensionsTypeAnnotations == null ||
          arrayDimensionsTypeAnnotations.size() == sym.varXDimension;

      for (int i = 0; i < sym.varXDimension; i++) {
        if (arrayDimensionsTypeAnnotations != null) {
          for (SourceAnnotation annotation : arrayDimensionsTypeAnnotations.get(i)) {
            print(' ');
            handle((AnnotateSym)annotation);
            print(' ');
          }
        }
        print((short) 50);
        print((short) 71);
      }

      Expr e = sym.getExpressionSym();
      if (e != null) {
        // A comment that starts right after the name prints before the operator, so it keeps its
        // place.
        Sym afterName = getSiblingAfterIfLexical(nameSym);
        if (afterName != null) {
          handle(afterName);
        }
        handleInfixOperator((short) 33);

        // Initializers of kind 67 get no extra indentation level. All other kinds are indented one
        // level while they wrap.
        if (e.symKind != 67) {
          indent(1);
        }
        int wrapBoundary = 83;

        if (e.symKind == 71) {
          ClassCreatorExpr expr = (ClassCreatorExpr)e;
          ClassSym classSym = expr.getClassSym();
          if (classSym != null && classSym.isAnonymousClass()) {
            ClassBodySym bodySym = classSym.getBodySym();
            if (bodySym == null || bodySym.getChildCount(458752) > 0) {
              wrapBoundary = 87;
            }
          }
        }

        markWrapBoundary(wrapBoundary);
        handle(e);

      }
      leave(sym);
    } finally {
      pop(id);
    }
  }

  private void handleLabels(Stmt s) {
    Collection things = s.getStatementLabels();
    int count = things.size();
    if (count > 0) {
      Iterator iterator = things.iterator();
      while (iterator.hasNext()) {
        Sym label = (Sym)iterator.next();
        handle(label);
        // Each label is followed by the whitespace that trails it. A newline after the last label
        // puts the statement itself on its own line.
        printImmediatelyTrailingWhitespace(label);
      }
      ensureNewlines(1);
    }
  }

  // Works for expression, "return" and "throw" statements
  private void handleExprStatement(Stmt s) {
    handleLabels(s);
    // The statement's continuation lines are indented one level. For return and throw the level is
    // taken back after the keyword, and wrapping aligns with the expression instead.
    indent(1);
    this.flag_lessindentonce = true;
    Expr e = s.getExpressionSym();

    // Plain expression statements have no statement token
    if (s.getStatementToken() != 0) {
      print(s.getStatementToken());

      if (e != null) {
        print(' ');
        indent(-1);
        markWrapAlignment();
      }
    }

    handle(e);
    // See if there's a misplaced comment
    handle(getLastComment(s, true));
    println((short) 75);
  }

  private void handleNameStatement(Stmt s) {
    // Handle break and continue since both can have name expressions
    // as part of the statement.
    handleLabels(s);
    // Labels come first, then the keyword, the optional target name after a space, and the
    // terminator.
    indent(1);
    this.flag_lessindentonce = true;
    print(s.getStatementToken());
    NameSym nameSym = s.getNameSym();
    if (nameSym != null) {
      print(' ');
      handle(nameSym);
    }
    println((short) 75);
  }

  private void handleControlStatement(Stmt s) {
    boolean space = preferences.getBoolean(68);
    handleLabels(s);
    // A comment attached to the condition prints before the keyword, so it is not placed inside
    // the parentheses. The condition then prints with mode 3 and the body with mode 1.
    handleComment(s.getExpressionSym());
    print(s.getStatementToken());
    if (space)
      print(' ');
    handle(s.getExpressionSym(), (byte)3);
    handle(s.getPrimaryClauseSym(), (byte)1);
  }

  /**
   * Prints labels, the keyword and then the body with mode 1. There is no condition, as in do and
   * finally.
   */
  private void handleControlClause(Stmt s) {
    handleLabels(s);
    print(s.getStatementToken());
    handle(s.getPrimaryClauseSym(), (byte)1);
  }


}
