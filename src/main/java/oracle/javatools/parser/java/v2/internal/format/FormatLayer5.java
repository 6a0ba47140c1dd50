package oracle.javatools.parser.java.v2.internal.format;

import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.CommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.EnumConstantSym;
import oracle.javatools.parser.java.v2.internal.symbol.FieldDeclSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalsSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.InitializerSym;
import oracle.javatools.parser.java.v2.internal.symbol.InterfacesSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModifierSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleExportsSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleOpensSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleProvidesSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleRequiresSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleUsesSym;
import oracle.javatools.parser.java.v2.internal.symbol.PackageSym;
import oracle.javatools.parser.java.v2.internal.symbol.RootSym;
import oracle.javatools.parser.java.v2.internal.symbol.SuperclassSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.ThrowsClauseSym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.VersionSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocBlockTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocDescriptionSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocInlineTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocReferenceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagNameSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTextFragmentSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * Fifth formatting layer: the compilation unit, type and module declarations, class members and
 * doc comments.
 */
abstract class FormatLayer5 extends FormatLayer4 {

  @Override
  protected final void handleJavadoc(TreeSym sym, boolean checkBlanklines) {
    Sym first = sym.getNthChild(0);
    if (first != null && first.symKind == 83) {
      handleJavaDoc((DocCommentSym) first, checkBlanklines);
    }
  }

  @Override
  protected final void handleJavaDoc(DocCommentSym doc, boolean checkBlanklines) {
    if (checkBlanklines) {
      // the blank lines that separate members go before the doc comment, unless something of
      // the member or between the members was printed already
      TreeSym owner = (TreeSym) doc.getParentSym();
      boolean first = owner != null;
      for (int x = 0; first && x < doc.symSiblingIndex; x++) {
        first = owner.getNthChild(x).symKind == 90;
      }
      Sym before = first ? owner.getSiblingSymBefore(458752) : null;
      if (before != null && before.symKind != 89) {
        ensureMemberBlanklines(owner);
      }
    }
    handle(doc);
  }

  /** Print a whole file. */
  public final void print(FileSym s) {
    handle(s.getRoot());
  }

  /** Print the root of a file: package, imports and type or module declarations. */
  public final void print(RootSym s) {
    List children = s.getChildren(458752);
    Sym previous = null;
    boolean separated = true;
    for (int x = 0; x < children.size(); x++) {
      Sym child = (Sym) children.get(x);
      if (child.isFilter((byte) 107)) {
        if (!isTrailingComment(child) && !separated) {
          ensureNewlines(getBlanklinesAfter(previous, nextOrdinary(children, x)) + 1);
          separated = true;
        }
        handle(child);
        continue;
      }
      if (!separated) {
        ensureNewlines(getBlanklinesAfter(previous, child) + 1);
      }
      handle(child);
      ensureNewlines(1);
      previous = child;
      separated = false;
    }
  }

  /** Print a package declaration with its annotations. */
  public final void print(PackageSym s) {
    if (!handleMemberHeader(s, false)) {
      handleJavadoc(s, false);
      handleAnnotations(s);
    }
    print((short) 125, ' ');
    handle(s.getNameSym());
    println((short) 75);
  }

  /** Print an import declaration, static or on demand. */
  public final void print(ImportSym s) {
    print((short) 118, ' ');
    if ((s.symAccess & 8) != 0) {
      print((short) 131, ' ');
    }
    handle(s.getNameSym());
    println((short) 75);
  }

  /** Print a class, interface, enum or annotation type declaration. */
  public final void print(ClassSym s) {
    if (s.isAnonymousClass()) {
      // an enum constant's body; class instance creations print theirs themselves
      handle(s.getBodySym());
      return;
    }
    if (!handleMemberHeader(s, true)) {
      handleJavadoc(s, true);
      handleAnnotations(s);
      handleModifiers(s);
    }
    if (s.isAnnotation()) {
      print((short) 79);
      print((short) 121, ' ');
    } else if (s.isEnum()) {
      print((short) 145, ' ');
    } else if (s.isInterface()) {
      print((short) 121, ' ');
    } else {
      print((short) 103, ' ');
    }
    handle(s.getNameSym());
    handleTypeParameters(s.getSourceTypeParameters());

    int id = push();
    try {
      indent(1);
      handleClause(s, (byte) 22, 77);
      handleClause(s, (byte) 15, 77);
    } finally {
      pop(id);
    }
    handleLexicalBefore(s.getBodySym());
    handle(s.getBodySym());
    if (s.testSymFlag((byte) 0x40)) {
      // the extra semicolon after the declaration
      print((short) 75);
    }
    ensureNewlines(1);
  }

  /** Print a class body in braces, with its members or enum constants. */
  public final void print(ClassBodySym s) {
    Sym owner = s.getParentSym();
    boolean isEnum = owner instanceof ClassSym && ((ClassSym) owner).isEnum();
    int childCount = s.getChildCount(458752);
    boolean cuddle = childCount == 0 && preferences.getBoolean(109);
    if (!cuddle && preferences.getBoolean(31)) {
      ensureNewlines(1);
    }
    if (childCount == 0 && (!isEnum || !owner.testSymFlag((byte) 0x20))) {
      print((short) 49);
      if (!cuddle) {
        ensureNewlines(preferences.getInt(30) + 1);
      }
      print((short) 70);
      return;
    }

    print((short) 49);
    ensureNewlines(1);
    int id = push();
    try {
      if (preferences.getBoolean(5)) {
        indent(1);
      }
      List children = s.getChildren(458752);
      int x = 0;
      if (isEnum) {
        x = printEnumConstants((ClassSym) owner, children);
      }
      boolean separated = false;
      for (; x < children.size(); x++) {
        Sym child = (Sym) children.get(x);
        if (child.isFilter((byte) 107)) {
          if (!isTrailingComment(child) && !separated) {
            Sym next = nextOrdinary(children, x);
            if (next != null) {
              ensureMemberBlanklines(next);
            }
            separated = true;
          }
          handle(child);
          continue;
        }
        if (!separated) {
          ensureMemberBlanklines(child);
        }
        handle(child);
        ensureNewlines(1);
        separated = false;
      }
      ensureNewlines(1);
    } finally {
      pop(id);
    }
    print((short) 70);
  }

  /**
   * Print the enum constants at the start of an enum body, with the commas between them and the
   * semicolon after them.
   * @return the index of the first child after the constants
   */
  private int printEnumConstants(ClassSym owner, List children) {
    int count = children.size();
    int last = -1;
    for (int x = 0; x < count; x++) {
      if (((Sym) children.get(x)).symKind == 7) {
        last = x;
      }
    }
    int x = 0;
    int id = push();
    try {
      markWrapAlignment();
      Sym previous = null;
      boolean comma = false;
      for (; x <= last; x++) {
        Sym child = (Sym) children.get(x);
        if (child.isFilter((byte) 107)) {
          // a comment after the comma
          if (!comma && previous != null && isAfterComma(previous, child)) {
            print((short) 39);
            comma = true;
          }
          handle(child);
          continue;
        }
        if (previous != null) {
          if (!comma) {
            print((short) 39);
          }
          if (((TreeSym) previous).getChild((byte) 3) != null) {
            // after a constant with a body, the next one starts a line
            ensureNewlines(1);
          } else {
            markWrapBoundary(89);
          }
        }
        handle(child);
        previous = child;
        comma = false;
      }
      if (owner.testSymFlag((byte) 0x10)) {
        print((short) 39);
      }
    } finally {
      pop(id);
    }
    // the semicolon ends the constants when members follow
    boolean members = false;
    for (int y = x; y < count; y++) {
      if (!((Sym) children.get(y)).isFilter((byte) 107)) {
        members = true;
      }
    }
    if (owner.testSymFlag((byte) 0x20) || members) {
      print((short) 75);
    }
    // comments that end the line of the constants
    while (x < count && isTrailingComment((Sym) children.get(x))) {
      handle((Sym) children.get(x));
      x++;
    }
    ensureNewlines(1);
    return x;
  }

  /** Print the extends clause of a class. */
  public final void print(SuperclassSym s) {
    print((short) 110, ' ');
    handle((Sym) s.getSourceSuperclass());
  }

  /** Print the implements clause of a class, or the extends clause of an interface. */
  public final void print(InterfacesSym s) {
    Sym owner = s.getParentSym();
    if (owner instanceof ClassSym && ((ClassSym) owner).isInterface()) {
      print((short) 110, ' ');
    } else {
      print((short) 117, ' ');
    }
    handleTypeList(s.getSourceInterfaces(), 77);
  }

  /** Print a type parameter and its bounds. */
  public final void print(TypeParameterSym s) {
    handleAnnotations(s);
    handle(s.getNameSym());
    List<SourceTypeReference> bounds = s.getSourceBounds();
    boolean first = true;
    for (SourceTypeReference bound : bounds) {
      if (first) {
        handleLexicalBefore((Sym) bound);
        print(' ');
        print((short) 110, ' ');
        first = false;
      } else {
        handleInfixOperator((short) 34);
      }
      handle((Sym) bound);
    }
  }

  /** Print an enum constant with its arguments and body. */
  public final void print(EnumConstantSym s) {
    if (!handleMemberHeader(s, false)) {
      handleJavadoc(s, false);
      handleAnnotations(s);
    }
    handle(s.getNameSym());
    ListExpr arguments = s.getArgumentsSym();
    if (arguments != null) {
      handleArguments(arguments);
    }
    handle(s.getChild((byte) 3));
  }

  /** Print a field declaration as a class member. */
  public final void print(FieldDeclSym s) {
    printVardeclSym(s, true);
  }

  /** Print an instance or static initializer. */
  public final void print(InitializerSym s) {
    if (!handleMemberHeader(s, true)) {
      handleJavadoc(s, true);
      handleAnnotations(s);
      handleModifiers(s);
    }
    handleBody(s.getBlockSym());
    if (s.testSymFlag((byte) 0x80)) {
      // the extra semicolon after the initializer
      print((short) 75);
    }
    ensureNewlines(1);
  }

  /** Print a method or constructor declaration. */
  public final void print(MethodSym s) {
    if (!handleMemberHeader(s, true)) {
      handleJavadoc(s, true);
      handleAnnotations(s);
      handleModifiers(s);
    }
    List<SourceTypeParameter> typeParameters = s.getSourceTypeParameters();
    if (!typeParameters.isEmpty()) {
      handleTypeParameters(typeParameters);
      print(' ');
    }
    if (!s.isConstructor()) {
      handle(s.getTypeSym());
      print(' ');
    }
    handle(s.getNameSym());

    int id = push();
    try {
      indent(1);
      Sym formals = getPart(s, (byte) 12);
      if (formals != null) {
        handleLexicalBefore(formals);
        handle(formals);
      } else {
        print((short) 55);
        print((short) 72);
      }

      // brackets after the parameters belong to the return type
      List<List<SourceAnnotation>> dimensionAnnotations =
        s.getExtraArrayDimensionsTypeAnnotations();
      for (int i = 0; i < s.methodXDimension; i++) {
        if (dimensionAnnotations != null) {
          for (SourceAnnotation annotation : dimensionAnnotations.get(i)) {
            print(' ');
            handle((Sym) annotation);
            print(' ');
          }
        }
        print((short) 50);
        print((short) 71);
      }

      handleClause(s, (byte) 24, 79);
    } finally {
      pop(id);
    }

    Expr defaultValue = s.getDefaultValueSym();
    if (defaultValue != null) {
      print(' ');
      print((short) 106, ' ');
      handle(defaultValue);
    }

    BlockSym body = s.getBlockSym();
    if (body != null) {
      handleLexicalBefore(body);
      handleBody(body);
    } else {
      handle(getLastComment(s, true));
      print((short) 75);
    }
    if (s.testSymFlag((byte) 0x80)) {
      // the extra semicolon after the method
      print((short) 75);
    }
    ensureNewlines(1);
  }

  /** Print a formal parameter list in parentheses. */
  public final void print(FormalsSym s) {
    if (s.getParentSym() instanceof MethodSym && preferences.getBoolean(67)) {
      print(' ');
    }
    print((short) 55);
    int id = push();
    try {
      indent(1);
      markWrapAlignment();
      List children = s.getChildren(458752);
      Sym previous = null;
      for (int x = 0; x < children.size(); x++) {
        Sym child = (Sym) children.get(x);
        if (child.isFilter((byte) 107)) {
          // a comment after the comma
          if (isAfterComma(previous, child) && nextOrdinary(children, x) != null) {
            print((short) 39);
            markWrapBoundary(88);
            previous = null;
          }
          handle(child);
          continue;
        }
        if (previous != null) {
          print((short) 39);
          markWrapBoundary(88);
        }
        handle(child);
        previous = child;
      }
    } finally {
      pop(id);
    }
    print((short) 72);
  }

  /** Print a throws clause. */
  public final void print(ThrowsClauseSym s) {
    print((short) 138, ' ');
    handleTypeList(s.getSourceExceptions(), 79);
  }

  /** Print a module declaration. */
  public final void print(ModuleSym s) {
    // the module's modifier bits are no keyword tokens: its header is printed as its children
    // come, up to the name
    for (Object child : s.getChildren(458752)) {
      Sym part = (Sym) child;
      if (part.symKind == 20) {
        break;
      }
      if (part.symKind == 83) {
        handleJavaDoc((DocCommentSym) part, false);
      } else {
        handle(part);
      }
    }
    print("module");
    print(' ');
    handle(s.getNameSym());
    handle(s.getModuleBodySym());
    ensureNewlines(1);
  }

  /** Print a module body in braces, one directive per line. */
  public final void print(ModuleBodySym s) {
    int childCount = s.getChildCount(458752);
    boolean cuddle = childCount == 0 && preferences.getBoolean(109);
    if (!cuddle && preferences.getBoolean(31)) {
      ensureNewlines(1);
    }
    print((short) 49);
    if (childCount == 0) {
      if (!cuddle) {
        ensureNewlines(preferences.getInt(30) + 1);
      }
      print((short) 70);
      return;
    }
    ensureNewlines(1);
    int id = push();
    try {
      if (preferences.getBoolean(5)) {
        indent(1);
      }
      print((TreeSym) s);
      ensureNewlines(1);
    } finally {
      pop(id);
    }
    print((short) 70);
  }

  /** Print a requires directive. */
  public final void print(ModuleRequiresSym s) {
    print("requires");
    print(' ');
    for (Object modifier : s.getChildrenList(43)) {
      handle((Sym) modifier);
    }
    handle(s.getNameSym());
    println((short) 75);
  }

  /** Print an exports directive. */
  public final void print(ModuleExportsSym s) {
    print("exports");
    print(' ');
    handle(s.getNameSym());
    handleModuleNames(s.getChild((byte) 36), "to");
    println((short) 75);
  }

  /** Print an opens directive. */
  public final void print(ModuleOpensSym s) {
    print("opens");
    print(' ');
    handle(s.getNameSym());
    handleModuleNames(s.getChild((byte) 41), "to");
    println((short) 75);
  }

  /** Print a uses directive. */
  public final void print(ModuleUsesSym s) {
    print("uses");
    print(' ');
    handle(s.getNameSym());
    println((short) 75);
  }

  /** Print a provides directive. */
  public final void print(ModuleProvidesSym s) {
    print("provides");
    print(' ');
    handle(s.getNameSym());
    handleModuleNames(s.getChild((byte) 39), "with");
    println((short) 75);
  }

  /** Print a modifier of a module directive. */
  public final void print(ModifierSym s) {
    print(s.getValue());
    print(' ');
  }

  /** Print a version. */
  public final void print(VersionSym s) {
    print(s.versionString);
  }

  /** Print a doc comment. */
  public final void print(DocCommentSym s) {
    // a doc comment starts a line
    if (newlines() == 0) {
      ensureNewlines(1);
    }
    String text = s.symStart >= 0 ? s.getText() : "";
    if (text.startsWith("/**")) {
      printDocText(s, text);
    } else {
      // a new doc comment: printed from its elements, " * " starting each line after the first
      print("/**");
      int lines = emitter.newlinesEmitted();
      print(' ');
      flag_docindent = true;
      try {
        print((TreeSym) s);
      } finally {
        flag_docindent = false;
      }
      if (newlines() > 0 || emitter.newlinesEmitted() > lines) {
        ensureNewlines(1);
      }
      print(" */");
    }
    ensureNewlines(1);
  }

  /** Print the description of a doc comment or tag. */
  public final void print(DocDescriptionSym s) {
    print((TreeSym) s);
  }

  /** Print a block tag of a doc comment. */
  public final void print(DocBlockTagSym s) {
    ensureNewlines(1);
    print((TreeSym) s);
  }

  /** Print an inline tag of a doc comment. */
  public final void print(DocInlineTagSym s) {
    // white space before the brace lies between the start of the tag and its name
    Sym name = s.getChild((byte) 87);
    if (s.docStart >= 0 && name instanceof DocSym && ((DocSym) name).docStart - s.docStart > 1) {
      print(' ');
    }
    print("{");
    print((TreeSym) s);
    print("}");
  }

  /** Print the name of a doc tag. */
  public final void print(DocTagNameSym s) {
    print(s.getText());
  }

  /** Print a reference in a doc tag. */
  public final void print(DocReferenceSym s) {
    if (s.getChildCount(458752) == 0) {
      print(' ');
      print(s.getText().trim());
    }
    print((TreeSym) s);
  }

  /** Print a piece of text in a doc comment. */
  public final void print(DocTextFragmentSym s) {
    String text = s.getText();
    int start = 0;
    int end;
    while ((end = text.indexOf('\n', start)) >= 0) {
      print(text.substring(start, end));
      println();
      start = end + 1;
    }
    print(text.substring(start));
  }

  //
  // Utility
  //

  /**
   * Print the text of a doc comment line by line: each line after the first starts at the
   * present indent, with the indentation it had relative to the start of the comment; lines
   * that start with '*' get one space in front.
   */
  private void printDocText(DocCommentSym s, String text) {
    int column = getSourceColumn(s);
    int tabSize = preferences.getInt(2);
    int start = 0;
    boolean firstLine = true;
    while (start <= text.length()) {
      int end = text.indexOf('\n', start);
      if (end < 0) {
        end = text.length();
      }
      String line = text.substring(start, end);
      if (line.endsWith("\r")) {
        line = line.substring(0, line.length() - 1);
      }
      if (firstLine) {
        print(line);
        firstLine = false;
      } else {
        // the width of the leading white space
        int i = 0;
        int width = 0;
        for (; i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t'); i++) {
          width = line.charAt(i) == '\t' && tabSize > 0 ? width + tabSize - width % tabSize : width + 1;
        }
        String content = line.substring(i);
        println();
        if (content.length() == 0) {
          // an empty line stays empty
          start = end + 1;
          continue;
        }
        StringBuilder b = new StringBuilder();
        int spaces = content.charAt(0) == '*' ? 1 : Math.max(width - column, 0);
        for (int j = 0; j < spaces; j++) {
          b.append(' ');
        }
        print(b.append(content).toString());
      }
      start = end + 1;
    }
  }

  /** The column a symbol starts at in the source text, or 0. */
  private int getSourceColumn(Sym s) {
    int offset = s.getStartOffset();
    TextBuffer buffer = s.symFile.getTextBuffer();
    if (offset < 0 || buffer == null) {
      return 0;
    }
    int tabSize = preferences.getInt(2);
    int lineStart = offset;
    while (lineStart > 0 && buffer.getChar(lineStart - 1) != '\n' && buffer.getChar(lineStart - 1) != '\r') {
      lineStart--;
    }
    int column = 0;
    for (int i = lineStart; i < offset; i++) {
      column = buffer.getChar(i) == '\t' && tabSize > 0 ? column + tabSize - column % tabSize : column + 1;
    }
    return column;
  }

  /**
   * Print the comments and blank lines that come before a part of a symbol, after its previous
   * part; skeleton parts in between are passed over.
   */
  private void handleLexicalBefore(Sym part) {
    Sym parent = part == null ? null : part.getParentSym();
    if (parent == null) {
      return;
    }
    TreeSym owner = (TreeSym) parent;
    int first = part.symSiblingIndex;
    while (first > 0) {
      Sym sibling = owner.getNthChild(first - 1);
      if (sibling == null || !(sibling.isFilter((byte) 107) || sibling.isSkeleton())) {
        break;
      }
      first--;
    }
    for (int x = first; x < part.symSiblingIndex; x++) {
      Sym sibling = owner.getNthChild(x);
      if (sibling.isFilter((byte) 107)) {
        handle(sibling);
      }
    }
  }

  /**
   * Print a clause of a declaration (extends, implements, throws) with the comments before it,
   * after a space and a wrap boundary; nothing when the clause is missing or a skeleton.
   */
  private void handleClause(TreeSym s, byte kind, int wrap) {
    Sym clause = getPart(s, kind);
    if (clause != null) {
      handleLexicalBefore(clause);
      print(' ');
      markWrapBoundary(wrap);
      handle(clause);
    }
  }

  /** The child of a kind, unless it is missing or a skeleton. */
  private static Sym getPart(TreeSym s, byte kind) {
    Sym part = s.getChild(kind);
    return part == null || part.isSkeleton() ? null : part;
  }

  /** A comment after the comma that follows an element of a list. */
  private static boolean isAfterComma(Sym element, Sym comment) {
    return element != null && comment.symStart > element.symEnd + 1;
  }

  /** A comment that follows something on the same line. */
  private static boolean isTrailingComment(Sym sym) {
    return sym.symKind == 89 && !((CommentSym) sym).flag_lineStart();
  }

  /** The next child that is not a comment or blank line, or null. */
  private static Sym nextOrdinary(List children, int x) {
    for (int y = x + 1; y < children.size(); y++) {
      Sym child = (Sym) children.get(y);
      if (!child.isFilter((byte) 107)) {
        return child;
      }
    }
    return null;
  }

  /**
   * The blank lines between two parts of a file: after the package declaration (pref 10), after
   * the imports (pref 11), none between imports, between type declarations (pref 12).
   */
  private int getBlanklinesAfter(Sym previous, Sym next) {
    if (previous == null) {
      return 0;
    }
    switch (previous.symKind) {
    case 21:
      return preferences.getInt(10);
    case 14:
      return next != null && next.symKind == 14 ? 0 : preferences.getInt(11);
    default:
      return preferences.getInt(12);
    }
  }

  /**
   * Ensure the blank lines that separate a member from the member before it: pref 14 between two
   * field declarations, pref 13 otherwise.
   */
  private void ensureMemberBlanklines(Sym member) {
    Sym parent = member.getParentSym();
    Sym previous = member.getSiblingSymBefore(65536);
    if (parent == null || parent.symKind != 4 || previous == null) {
      return;
    }
    int blanklines;
    if (previous.symKind == 9 && member.symKind == 9) {
      blanklines = preferences.getInt(14);
    } else {
      blanklines = preferences.getInt(13);
    }
    ensureNewlines(blanklines + 1);
  }

  /**
   * Print the body of a method or initializer: the brace on a new line (pref 32), unless the body
   * is empty and empty braces are cuddled (pref 109).
   */
  private void handleBody(BlockSym body) {
    if (body == null) {
      return;
    }
    boolean cuddle = body.getChildCount(458752) == 0 && preferences.getBoolean(109);
    if (!cuddle && preferences.getBoolean(32)) {
      ensureNewlines(1);
    }
    handle(body);
  }

  /** Print type parameters in angle brackets. */
  private void handleTypeParameters(List<SourceTypeParameter> typeParameters) {
    if (typeParameters.isEmpty()) {
      return;
    }
    printTypeArgumentsStart();
    boolean needComma = false;
    for (SourceTypeParameter typeParameter : typeParameters) {
      if (needComma) {
        print((short) 39);
      }
      handle((Sym) typeParameter);
      printImmediatelyTrailingWhitespace((Sym) typeParameter);
      needComma = true;
    }
    print('>');
  }

  /**
   * Print types separated by commas, with a wrap boundary after each comma; wrapped lines align
   * with the first type.
   */
  private void handleTypeList(List<SourceTypeReference> types, int wrap) {
    int id = push();
    try {
      markWrapAlignment();
      boolean needComma = false;
      for (SourceTypeReference type : types) {
        if (needComma) {
          print((short) 39);
          markWrapBoundary(wrap);
        }
        handle((Sym) type);
        printImmediatelyTrailingWhitespace((Sym) type);
        needComma = true;
      }
    } finally {
      pop(id);
    }
  }

  /** Print the names of the "to" or "with" part of a module directive. */
  private void handleModuleNames(Sym names, String keyword) {
    if (names == null) {
      return;
    }
    enter(names);
    print(' ');
    print(keyword);
    print(' ');
    boolean needComma = false;
    for (Object child : ((TreeSym) names).getChildren(458752)) {
      Sym name = (Sym) child;
      if (name.isFilter((byte) 107)) {
        handle(name);
        continue;
      }
      if (needComma) {
        print((short) 39);
      }
      handle(name);
      needComma = true;
    }
    leave(names);
  }
}
