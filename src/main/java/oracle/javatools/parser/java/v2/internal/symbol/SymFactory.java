/*
 * Builds nodes of the internal syntax tree for one source file, either from child nodes passed in
 * or by parsing a string. The creation methods get each node from the static createNode,
 * createExpr or createDocElement switches, so the node carries the factory's FileSym. They attach
 * children either as a treeChildren array or as SyntaxData handed to buildSelf, then call
 * finishSym to set the symFormat bit that marks the node as factory-made. The *FromText methods
 * write the string into a fresh text buffer and run ParserDriver on one isolated production; a
 * failed parse or an unexpected node type gives null. Null children and invalid names are refused
 * with IllegalArgumentException.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.InternalConstants;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocBlockTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocDescriptionSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocInlineTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocReferenceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagNameSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTextFragmentSym;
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
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SwitchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.SynchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ThrowStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.TryStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.WhileStmt;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLexicalBlankline;
import oracle.javatools.parser.java.v2.model.SourceLexicalComment;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceModifier;
import oracle.javatools.parser.java.v2.model.SourceModule;
import oracle.javatools.parser.java.v2.model.SourceModuleBody;
import oracle.javatools.parser.java.v2.model.SourceModuleExports;
import oracle.javatools.parser.java.v2.model.SourceModuleExportsTo;
import oracle.javatools.parser.java.v2.model.SourceModuleOpens;
import oracle.javatools.parser.java.v2.model.SourceModuleOpensTo;
import oracle.javatools.parser.java.v2.model.SourceModuleProvides;
import oracle.javatools.parser.java.v2.model.SourceModuleProvidesWith;
import oracle.javatools.parser.java.v2.model.SourceModuleRequires;
import oracle.javatools.parser.java.v2.model.SourceModuleUses;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeArgumentList;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVersion;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocInlineTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTagName;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment;
import oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceIntersectionTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodReferenceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceDoStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;
import oracle.javatools.parser.java.v2.scanner.LexerLiteral;

/**
 * Factory creating synthetic Sym nodes belonging to a single source file.
 */
public final class SymFactory extends SourceFactory implements
                                                        InternalConstants {

  /** Resuable text for illegal argument message. */

  private static final String nullOrIllegalArgument = "Null or illegal argument";

  /** Resuable text for illegal types in create....Declaration(VD[]). */

  private static final String typesNotTheSame =
   "Types are not all the same";

  /** Resuable text for illegal modifiers in create....Declaration(VD[]). */

  private static final String accessNotTheSame =
   "Access is not all the same";

  /** Reference to the persistent location we are logically located in. */

  private final FileSym symFile;

  // -----------------------------------------------------------------------
  // Internal Interface
  // -----------------------------------------------------------------------

  /**
   * Creates an empty SourceFile implementation.
   *
   * @return Newly created SourceFile.
   */

  public static FileSym createFile() {
    // Builds the FileSym directly rather than through createNode. createNode refuses a null file,
    // and its switch has no case for kind 11, so it would hand back a PlaceholderSym; the kind is
    // therefore set by hand.
    FileSym fileSym = new FileSym();

    fileSym.symKind = 11;
    return fileSym;
  }

  // -----------------------------------------------------------------------
  // External Interface
  // -----------------------------------------------------------------------

  /*
   * Creates a source element of the given kind.
   */

  @Override
  public SourceElement createSourceElement(int kind) {
    // TODO : SHOULD CHECK KIND IS OK AND THROW ERROR If NOT (POSSIBLY)
    Sym sym = (Sym) createNode(symFile, kind);

    // Marks the node as factory-made and does nothing else: no children are attached or hooked up.
    // The caller gets whatever class createNode picks for the kind, and a PlaceholderSym for any
    // kind that switch does not list.
    sym.symFormat |= 2;
    return sym;
  }


  /**
   * Creates an expression for the given operator code.
   */

  @Override
  public SourceExpression createExpression(int code) {
    // The int is narrowed to a byte and passed on. createExpr throws IllegalArgumentException for
    // opcodes outside 1 to 61 and for those whose table entry has no Expr class.
    Expr e = createExpr(symFile, (byte) code);
    return (SourceExpression) e;
  }

  /**
   * Returns the SourceFile this factory creates nodes for.
   */

  @Override
  public SourceFile getSourceFile() {
    return symFile;
  }

  /*
   * Creates a simple, qualified or hierarchical name.
   */

  @Override
  public SourceName createName(String name) {
    if (name == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Unlike the simple-name path, dotted names such as a.b.C are accepted here, because
    // createNameSym checks the text as a qualified name.
    return createNameSym(name);
  }

  /*
   * Creates a new source version object.
   */

  @Override
  public SourceVersion createVersion(String version) {
    if (version == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 42 to VersionSym. The version text is stored as given; the null test
    // above is the only check.
    VersionSym symVersion = (VersionSym)createNode(symFile, 42);

    symVersion.versionString = version;
    symVersion.symFormat |= 2;
    return symVersion;
  }

  /*
   * Creates a new modifier symbol.
   */

  @Override
  public SourceModifier createModifier(char modifier) {
    // A zero char is the only modifier value refused here; any other char goes to setModifier.
    if (modifier == 0) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 43 to ModifierSym.
    ModifierSym symModifier = (ModifierSym)createNode(symFile, 43);

    symModifier.setModifier(modifier);
    symModifier.symFormat |= 2;
    return symModifier;
  }


  /**
   * @param allowThisSuper - True if allowing "this" or "super" (decided by who is calling)
   */
  private NameSym createSimpleNameSym(String name, boolean allowThisSuper) {
    // Accepts a Java identifier. When allowThisSuper is true it also accepts the words this and
    // super. For example, createDotReference and createMethodCall pass true, so a name of this
    // builds, while createClass passes false, so a class named this throws.
    if (!CommonUtilities.isValidIdentifier(name) &&
        !(allowThisSuper && ("this".equals(name) ||
                             "super".equals(name)))) {
      throwIllegalArgumentException("Not a valid simple name: ", name);
    }

    // Create the node.
    return createNameSymImpl(name);
  }

  /**
   * Builds a message of the form prefix plus the name in single quotes, for example Not a valid
   * simple name: '1x'. A null name gives empty quotes. The method throws on every call, so its
   * callers go on only with valid input.
   */
  private void throwIllegalArgumentException(String msg, String name) {
    StringBuilder buf = new StringBuilder();

    buf.append(msg);
    buf.append("'");
    if (name != null) {
      buf.append(name);
    }
    buf.append("'");
    throw new IllegalArgumentException(buf.toString());
  }

  /**
   * Creates a NameSym from the given string if it is a valid qualified name.
   * @param name - the name, which must be a valid qualified name
   * @return the newly created NameSym
   * @throws IllegalArgumentException if the given name is not a qualified name
   */
  private NameSym createNameSym(String name) {
    // check if it's a valid hierarchical (qualified name)
    // if not throws an exception
    checkValidQualifiedName(name);

    // Create the node.
    return createNameSymImpl(name);
  }

  /**
   * Creates a NameSym for the given name without validating it.
   * @param name - The name
   * @return the newly created NameSym.
   */
  private NameSym createNameSymImpl(String name) {
    // createNode maps kind 20 to NameSym. No validation happens here, so each caller must check
    // the name first. createImportDeclaration does this with isValidImportName instead of the
    // qualified-name rule.
    NameSym node = (NameSym)createNode(symFile, 20);

    node.nameString = name;
    node.symFormat |= 2;
    return node;
  }

  /**
   * Checks if the given name is a valid qualified name.
   * @param name - name to be checked
   * @throws IllegalArgumentException if not a valid qualified name
   */
  private void checkValidQualifiedName(String name) {
    // If not a qualified name, throw exception.
    if (!CommonUtilities.isValidQualifiedName(name)) {
      throwIllegalArgumentException("Not a valid qualified name: ", name);
    }
  }

  /**
   * Creates a new source type from a type name, with the given number of array dimensions.
   * Invalid names and dimensions cause an IllegalArgumentException.
   */

  @Override
  public final SourceTypeReference createType(String name, int dimensions) {
    // Names containing '<' skip the isValidTypeName test, so generic text such as List<String>
    // still reaches the parser, which makes the final decision. When the parse fails and returns
    // null, the IllegalArgumentException below is thrown.
    if (name == null ||
        (name.indexOf('<') < 0 &&
         !CommonUtilities.isValidTypeName(name))) {
      throw new IllegalArgumentException("Not a valid name: " + name);
    }
    if (dimensions < 0) {
      throw new IllegalArgumentException("Not a valid dimension: " + dimensions);
    }

    SourceTypeReference type = createTypeFromText(name);

    // After a successful parse, typeBaseDimension is overwritten with the requested count, so
    // createType("int", 2) gives a type with two dimensions. The cast to TypeSym relies on
    // production 9 producing a TypeSym.
    if (type == null) {
      throw new IllegalArgumentException("Not a valid type name: " + name);
    }

    ((TypeSym)type).typeBaseDimension = (short)dimensions;
    return type;
  }

  /*
   * Creates a fully parsed type argument.
   */

  @Override
  public SourceTypeArgument createTypeArgument(int bound, SourceTypeReference type) {
    // A null type is allowed only when bound equals 3; every other bound needs a type, which
    // becomes the single child.
    if ((type == null) && (bound != 3)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    TypeArgumentSym sym = (TypeArgumentSym)createNode(symFile, 25);

    if (type != null) {
      sym.treeChildren = new Sym[] { (Sym) type };
    }
    // The bound is narrowed to a byte and stored as given; there is no range check beyond the null
    // rule above.
    sym.argBound = (byte) bound;
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceTypeArgument createTypeArgumentFromText(String text) {
    // The catch here takes any Exception. So a null text, whose IllegalArgumentException is raised
    // inside the try, ends in a null result. The sibling *FromText methods catch only
    // ClassCastException and let that exception reach the caller.
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      // Production code 10 is parsed. A result that is not a type argument fails the cast and also
      // returns null.
      return (SourceTypeArgument) createFromText (text, (byte) 10);
    }
    catch (Exception ex) { // Could be AssertionFailed or IllegalArgument
      return null;
    }
  } // End of createTypeArgumentFromText()

  /**
   * Creates a fully parsed type argument list.
   */

  @Override
  public SourceTypeArgumentList createTypeArgumentList(SourceTypeArgument[] typeArguments) {
    // A null or empty array leaves treeChildren as createNode left it. A null element throws after
    // the node was made, so no list is returned.
    TypeArgumentListSym sym = (TypeArgumentListSym)createNode(symFile, 29);

    if ((typeArguments != null) &&
        (typeArguments.length > 0)) {
      sym.treeChildren = new Sym[typeArguments.length];
      for (int i = 0; i < typeArguments.length; i++) {
        if (typeArguments[i] == null) {
         throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) typeArguments[i];
      }
    }

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createTypeArgumentList()

  @Override
  public SourceTryResourcesList createTryResourcesList(SourceLocalVariableDeclaration[] variables) {
    // Forwards the same array to the element overload, where each declaration becomes one child in
    // order.
    return createTryResourcesList ((SourceTryResourcesElement[]) variables);
  }

  @Override
  public SourceTryResourcesList createTryResourcesList(SourceTryResourcesElement[] elements) {
    // createNode maps kind 30 to TryResourcesListSym. The elements become children in order, and a
    // null entry throws.
    TryResourcesListSym sym = (TryResourcesListSym) createNode(symFile,30);

    if (elements != null && elements.length > 0) {
      sym.treeChildren = new Sym[elements.length];
      for (int i=0; i<elements.length; i++) {
        if (elements[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) elements[i];
      }
    }
    finishSym(sym);
    return sym;
  }

  /*
   * Creates a new comment instance, either block, javadoc or inline comment.
   */

  @Override
  public SourceLexicalComment createComment(String commentText) {
    if (commentText == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    CommentSym sym = (CommentSym)createNode(symFile, 89);

    if (commentText.startsWith("/**")) {
      sym.tokenValue = 26;
    }
    else if (commentText.startsWith("/*")) {
      sym.tokenValue = 25;
    }
    else if (commentText.startsWith("//")) {
      sym.tokenValue = 24;
    }
    else {
      throw new IllegalArgumentException(commentText);
    }
    // Sets flag 0x40 and keeps the full text, opening marker included, as the token text.
    sym.symFlags |= 0x40;
    sym.tokenText = commentText;
    finishSym(sym);
    return sym;
  } // End of createComment()

  /*
   * Creates a blankline element.
   */

  @Override
  public SourceLexicalBlankline createBlankline() {
    // createNode maps kind 90 to BlanklineSym; the node has no children.
    BlanklineSym sym = (BlanklineSym)createNode(symFile, 90);

    finishSym(sym);
    return sym;
  } // End of createBlankline()


  // -----------------------------------------------------------------------
  // -----------------------------------------------------------------------
  // Utility methods for parsing Java Syntax from strings.
  // -----------------------------------------------------------------------
  // -----------------------------------------------------------------------

  /**
   * Creates requested fragment of Java syntax from the given string.
   * @param text - The String representing Java syntax
   * @param code - The production to use in order to parse up the Java syntax.
   * @return Sym - The newly created Sym or null if unable to be created.
   */
  private final Sym createFromText(String text, byte code) {
    // Each call gets its own array-backed buffer and ParserDriver, so parses share no state. The
    // text is inserted at offset 0 as the whole content of the buffer.
    TextBuffer buf = TextBufferFactory.createArrayTextBuffer();

    buf.insert(0, text.toCharArray());

    try {
      ParserDriver parser = new ParserDriver();

      parser.setTextBuffer(buf);

      // Parses from offset 0 with the production chosen by code, passing this factory's file. The
      // callers use 1 for annotations, 2 blocks, 3 block elements, 4 classes, 5 expressions, 6 doc
      // comments, 7 members, 8 statements, 9 types, 10 type arguments and 11 annotation arguments.
      Sym sym = parser.parseIsolated(symFile, 0, code);

      if (sym != null) {
        // A parsed node gets the same factory-made bit as a node built by hand.
        sym.symFormat |= 2;
      }
      return sym;
    }

    // If the parsing produces any exceptions, essentially return null.
    catch (RuntimeException ex) { // Could be AssertionFailed or IllegalArgument
      // Any RuntimeException from the parser becomes null, so the *FromText methods report
      // unparseable text as null rather than as an exception.
      return null;
    }

  } // End of createFromText()

  /**
   * {@inheritDoc } Parses the given text and ensures it is a syntactically
   * correct annotation. If so, a SourceAnnotation is returned.
   *
   * @param text The annotation, in a string.
   * @return SourceAnnotation object if the string is indeed a valid annotation or null if not.
   */

  @Override
  public final SourceAnnotation createAnnotationFromText(String text) {
    // The null check is outside the try, so null text throws IllegalArgumentException while
    // unparseable text returns null.
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    try {
      // If the text parses under code 1 to some other node, the cast throws ClassCastException and
      // null is returned. A null from createFromText passes the cast and is returned as it is.
      return (SourceAnnotation)createFromText(text, (byte) 1);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  /**
   * {@inheritDoc } Parses the given text as an annotation argument (element value);
   * returns null if it is not one.
   */

  @Override
  public SourceExpression createAnnotationArgumentFromText(String text) {
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    try {
      // Code 11 parses an annotation element value. A result that is not a SourceExpression fails
      // the cast and gives null.
      return (SourceExpression)createFromText(text, (byte) 11);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceBlock createBlockFromText(String text) {
    try {
      // This IllegalArgumentException is thrown inside the try but is not a ClassCastException, so
      // it still reaches the caller. The same holds for the other *FromText methods that check
      // null inside their try.
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      // Code 2 parses a block; any other node type fails the cast and gives null.
      return (SourceBlock)createFromText(text, (byte) 2);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final  SourceBlockElement createBlockElementFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      // Code 3 parses a single block element such as a statement or a local declaration.
      return (SourceBlockElement)createFromText(text, (byte) 3);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final  SourceClass createClassFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      // Code 4 parses a class declaration; a non-class result gives null.
      return (SourceClass)createFromText(text, (byte) 4);
    }
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceDocBlockTag createDocBlockTagFromText(String text) {
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // Only a leading @ is checked here. The rest is validated by parsing the text inside a
    // temporary doc comment.
    if (!text.startsWith("@")) {
      throw new IllegalArgumentException("Doesn't start with '@'.");
    }
    String commentText = "/** " + text + " */";
    SourceDocComment comment = createDocCommentFromText(commentText);

    if (comment == null) {
      return null;
    }

    List<SourceDocBlockTag> tags = comment.getBlockTags();

    // Text that parses as a doc comment but holds no block tag gives null.
    if (tags.size() == 0) {
      return null;
    }
    try {
      SourceDocBlockTag self = tags.get(0);

      // Detaches the first tag from the temporary comment, so the returned tag is not left inside
      // a comment that is about to be dropped.
      self.removeSelf();
      return self;
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceDocComment createDocCommentFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      return (SourceDocComment)createFromText(text, (byte) 6);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceDocInlineTag createDocInlineTagFromText(String text) {
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // Both braces are required, for example {@code x}. Text that lacks the closing brace throws
    // before any parsing happens.
    if (!(text.startsWith("{") && text.endsWith("}"))) {
      throw new IllegalArgumentException("Doesn't start with '{' or end with '}.");
    }

    // Create an equivalent method javadoc, and parse that
    // to get to the code in a back door manner.
    String commentText = "/** " + text + " */";
    SourceDocComment comment = createDocCommentFromText(commentText);

    if (comment == null) {
      return null;
    }

    // Inline tags sit in the comment's description, not among its block tags, so the lookup goes
    // through getDescription. A missing description or an empty tag collection gives null.
    SourceDocDescription description = comment.getDescription();

    if (description == null) {
      return null;
    }

    Collection<SourceDocInlineTag> tags = description.getInlineTags();

    if (tags.size() == 0) {
      return null;
    }
    try {
      // Takes the first inline tag in the collection's iteration order and detaches it from the
      // temporary comment.
      SourceDocInlineTag self = tags.iterator().next();

      self.removeSelf();

      return self;
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) { // Could be AssertionFailed or IllegalArgument
      return null;
    }
  }

  @Override
  public final SourceExpression createExpressionFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      // Code 5 parses an expression; createExpressionFromText returns null for text that does not
      // parse.
      return (SourceExpression) createFromText(text, (byte) 5);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) { // Could be AssertionFailed or IllegalArgument
      return null;
    }
  }

  @Override
  public final SourceMember createMemberFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      // Code 7 parses a class member such as a field, method or nested class.
      return (SourceMember) createFromText(text, (byte) 7);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceStatement createStatementFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      // Code 8 parses a single statement.
      return (SourceStatement) createFromText(text, (byte) 8);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  @Override
  public final SourceTypeReference createTypeFromText(String text) {
    try {
      if (text == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      // Text containing ... is answered with null before any parsing, so a varargs form such as
      // String... is not accepted as a type reference.
      if ((text == null) || (text.indexOf("...") >= 0)) {
        return null;
      }
      // Text flagged by containsClassThisSuper throws. The catch below handles only
      // ClassCastException, so this exception reaches the caller instead of turning into null.
      if (CommonUtilities.containsClassThisSuper(text)) {
         this.throwIllegalArgumentException("Not a valid type name: ", text);
      }

      // Code 9 parses a type reference. createType(String, int) relies on this method and turns a
      // null result into an exception.
      return (SourceTypeReference) createFromText(text, (byte) 9);
    }
    // If the parsing produces any exceptions, essentially return null.
    catch (ClassCastException ex) {
      return null;
    }
  }

  //  --------------------- Code needed for memberReference production rule. -------------------------

  @Override
  public final SourceDocReference createDocMemberReferenceFromText(String text) {
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Create an equivalent method javadoc, and parse that
    // to get to the code in a back door manner.
    String actualText = "/**\n * @see " + text + "\n */";
    // The reference is placed on its own comment line as the target of an @see tag, for example
    // Foo#bar(int), and is read back from the first block tag after parsing.
    SourceDocComment comment = createDocCommentFromText(actualText);

    if (comment == null) {
      return null;
    }
    try {
      List<SourceDocBlockTag> tags = comment.getBlockTags();
      int n = tags.size();
      if (n <= 0) {
        return null;
      }

      SourceDocBlockTag seeTag = tags.get(0);

      // A tag whose text did not yield a reference gives null. Otherwise the reference is detached
      // from the temporary comment and returned.
      SourceDocReference self = seeTag.getReference();

      if (self == null) {
        return null;
      }
      self.removeSelf();
      return self;
    }
    catch (ClassCastException ex) { // Could be AssertionFailed or IllegalArgument
      return null;
    }
  }

  // -----------------------------------------------------------------------
  // Annotation declaration creation.
  // -----------------------------------------------------------------------

  /**
   * Creates a new annotation instance.
   */
  @Override
  public SourceAnnotation createAnnotation(SourceTypeReference type, SourceListExpression list) {
    // The type is required. The argument list is optional and, when present, becomes the second
    // child after the type.
    if (type == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    AnnotateSym sym = (AnnotateSym)createNode(symFile, 1);

    if (list != null) {
      sym.treeChildren = new Sym[] { (Sym) type, (Sym) list };
    }
    else {
      sym.treeChildren = new Sym[] { (Sym) type};
    }
    finishSym(sym);
    return sym;


  }


  /*
   * Creates a new annotation instance.
   */

  @Override
  public SourceAnnotation createAnnotation(String name, SourceListExpression list) {
    // The name is checked with isValidPackageName rather than a type-name rule before it is turned
    // into a type.
    if (name == null ||
        !CommonUtilities.isValidPackageName(name)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Calls the inherited single-argument createType. A null result is treated as an invalid name.
    SourceTypeReference type = createType(name);

    if (type == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    return createAnnotation(type, list);

  } // End of createAnnotation()

  // -----------------------------------------------------------------------
  // Class declaration creation.
  // -----------------------------------------------------------------------

  @Override
  public SourceTypeParameter createTypeParameter(String name,
                                                SourceTypeReference[] upperBounds
                                                ) {
    // Only null is checked here. createSimpleNameSym then refuses names that are not identifiers,
    // including this and super.
    if (name == null ) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Children go into SyntaxData in source order: the name first, then each upper bound.
    // buildSelf builds the node from that data, and finishSym links the children up.
    TypeParameterSym sym = (TypeParameterSym)createNode(symFile, 26);
    SyntaxData data = new SyntaxData();

    data.addKid(createSimpleNameSym(name, false));

    if (upperBounds != null) {
      // A null array means no bounds. A null entry throws, after the name node has already been
      // made.
      for (int count = upperBounds.length,counter=0;
           counter < count;counter++) {

        if (upperBounds[counter] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        data.addKid((Sym) upperBounds[counter]);
      }
    }
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }

  @Override
  public SourcePackage createPackageDeclaration(String name) {
    // The name must pass isValidPackageName. createNameSym below also checks it as a qualified
    // name before it becomes the only child.
    if (name == null ||
        !CommonUtilities.isValidPackageName(name)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    PackageSym sym = (PackageSym)createNode(symFile, 21);

    sym.treeChildren = new Sym[] { createNameSym(name) };

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createPackageDeclaration()

  @Override
  public SourceImport createImportDeclaration(int modifiers,
                                              String name) {
    // Import names are checked with isValidImportName and then built with createNameSymImpl, which
    // skips the qualified-name check that createNameSym would apply.
    if (name == null ||
        !CommonUtilities.isValidImportName(name)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ImportSym sym = (ImportSym)createNode(symFile, 14);

    // The modifiers int is narrowed to a char and stored as the access bits, so only its low 16
    // bits survive.
    sym.symAccess = (char) modifiers;
    {
      NameSym qualifiedName = createNameSymImpl(name);

      sym.treeChildren = new Sym[] { qualifiedName };
    }

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createImportDeclaration()

  @Override
  public SourceClass createClass(int tyKind, String name, SourceTypeParameter[] tyParameters,
                                 SourceSuperclassClause superclassClause,
                                 SourceInterfacesClause interfacesClause, SourceClassBody body) {
    // tyKind must lie in 0 to 4, so -1 and 5 both throw. The name must be a plain identifier,
    // checked by createSimpleNameSym with this and super refused.
    if ((name == null) ||
        (tyKind <= -1) ||
        (tyKind >= 5)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    ClassSym sym = (ClassSym)createNode(symFile, 3);
    SyntaxData data = new SyntaxData();


    data.addKid(createSimpleNameSym(name, false));

    // A null type-parameter array is replaced by the empty array, so the loop below runs zero
    // times.
    if(tyParameters == null) {
      tyParameters = SourceTypeParameter.EMPTY_ARRAY;
    }

    int tyParameterCount = tyParameters != null ? tyParameters.length : 0;

    // Children are added in declaration order: name, type parameters, superclass clause,
    // interfaces clause, body. A null type parameter throws before the clauses are added.
    for (int counter = 0; counter < tyParameterCount; ++counter) {
      if (tyParameters[counter] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      data.addKid((Sym) tyParameters[counter]);
    }
    if (superclassClause != null) {
      data.addKid((Sym) superclassClause);
    }
    if (interfacesClause != null) {
      data.addKid((Sym) interfacesClause);
    }


    // Without a given body, an empty one is created.
    if (body == null) {
      body = createClassBody();
    }
    data.addKid((Sym) body);

    // Add all these children up in a syntax data object and build the node.
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);
    // The range-checked tyKind is applied last, after finishSym has hooked up the children.
    sym.setTypeKind(tyKind);
    return sym;
  }

  @Override
  public SourceMethod createConstructor(SourceTypeParameter[] typeParameters,
                                        SourceFormalParameterList parameters,
                                        SourceThrowsClause throwsClause,
                                        SourceBlock block) {
    // createNode maps both 6 and 19 to MethodSym. A constructor, kind 6 here, and a method, kind
    // 19 in createMethod, differ only in the symKind that createNode stores.
    MethodSym sym = (MethodSym)createNode(symFile, 6);
    SyntaxData data = new SyntaxData();

    if (typeParameters != null) {
      for(SourceTypeParameter typeParam:typeParameters) {
        if (typeParam == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        data.addKid((Sym)typeParam);
      }
    }
    {
      // The name goes through the public createName, so it is built and checked like any other
      // qualified name.
      Sym nameSym = (Sym)createName("Constructor"); // placeholder name for the constructor
      data.addKid(nameSym);
    }
    // Missing parameters become an empty list from the inherited no-argument overload. A missing
    // body becomes an empty block, so the constructor node gets both children.
    if (parameters == null) {
      parameters = createFormalParameterList();
    }
    data.addKid((Sym) parameters);
    if (throwsClause != null) {
      data.addKid((Sym) throwsClause);
    }
    if (block == null) {
      block = createBlock();
    }
    data.addKid((Sym) block);
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }





  @Override
  public SourceMethod createMethod(SourceTypeParameter[] tyParameters,
                                   SourceTypeReference returnType,
                                   String methodName,
                                   SourceFormalParameterList parameters,
                                   SourceThrowsClause throwsClause,
                                   SourceBlock block) {

    if (methodName == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    MethodSym sym = (MethodSym)createNode(symFile, 19);

    SyntaxData data = new SyntaxData();

    if (tyParameters != null) {
      for(SourceTypeParameter typeParam:tyParameters) {
        if (typeParam == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        data.addKid((Sym)typeParam);
      }
    }

    // When no return type is given, the inherited createType((byte) 9) supplies one, so a type
    // child precedes the name.
    if (returnType == null) {
      returnType = createType((byte) 9);
    }

    data.addKid((Sym)returnType);

    data.addKid(createSimpleNameSym(methodName, false));

    if (parameters == null) {
      parameters = createFormalParameterList();
    }
    data.addKid((Sym)parameters);
    if (throwsClause != null) {
      data.addKid((Sym)throwsClause);
    }
    // Unlike createConstructor, a null block is left out rather than replaced, so the method node
    // then has no body child.
    if (block !=null) {
      data.addKid((Sym)block);
    }
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }


  @Override
  public SourceEnumConstant createEnumConstant(String name,
                                               SourceListExpression arguments,
                                               SourceClassBody classBody){
    if (name == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // createNode maps kind 7 to EnumConstantSym. Children are the name, then the optional argument
    // list, then the optional class body.
    EnumConstantSym sym = (EnumConstantSym)createNode(symFile, 7);
    SyntaxData data = new SyntaxData();

    data.addKid(createSimpleNameSym(name, false));
    if (arguments != null) {
      data.addKid((Sym)arguments);
    }
    if (classBody != null) {
      data.addKid((Sym)classBody);
    }

    // Add all these children up in a syntax data object and build the node.
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }


  /*
   * Creates a new class initializer with the given modifiers and block.
   */

  @Override
  public SourceClassInitializer createClassInitializer(int modifiers, SourceBlock block) {
    // Only 0 and 8 are accepted; any other value, including a combination of bits, throws. The
    // accepted value is stored as the access bits.
    if ((modifiers != 0) &&
        (modifiers != 8)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    InitializerSym sym = (InitializerSym)createNode(symFile, 5);

    // Alter the given symbology, if necessary.
    sym.symAccess = (char) modifiers;

    // Set the static initializer block.
    // Must not be null
    if (block == null) {
      block = createBlock();
    }
    sym.treeChildren = new Sym[] { (Sym) block };

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createClassInitializer()

  @Override
  public SourceFieldVariable createFieldVariable(int modifiers,
                                                 SourceTypeReference type,
                                                 String name,
                                                 int xdimensions,
                                                 SourceExpression initializer) {
    // The name and type are required, and the extra dimension count must not be negative; the
    // initializer is optional.
    if (name == null ||
        type == null ||
        xdimensions < 0) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    FieldSym sym;

    sym = (FieldSym)createNode(symFile, 10);
    // Set the variable initializer.
    if (initializer == null) {
      // Children are the type, the name (a plain identifier) and, when given, the initializer.
      sym.treeChildren = new Sym[]{ (Sym) type,createSimpleNameSym(name, false)};
    } else {
      sym.treeChildren = new Sym[]{ (Sym) type,createSimpleNameSym(name, false),(Sym) initializer};
    }
    // Set the extended dimension if necessary.
    sym.varXDimension = (short)xdimensions;

    // Tag it as the kind of variable.
    sym.symAccess = (char)modifiers;

    // Perform post-processing step(s).
    sym.symFormat |= 2;

    // The full modifiers int is kept as access. createLocalVariable, by contrast, keeps only bit
    // 0x10. The extra dimension count goes to varXDimension.
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceFieldVariable createFieldVariable(SourceLocalVariable variable){
    if (variable == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // Turns a local variable into a field. cloneSelf is called with this factory's file on the
    // variable's type and on its initializer, if any. The results, with the variable's modifiers
    // and name, go to the inherited four-argument createFieldVariable.
    LocalVariableSym varSym =(LocalVariableSym)variable;
    SourceTypeReference type = varSym.getSourceType();

    type = (SourceTypeReference) type.cloneSelf(symFile);

    SourceExpression init = varSym.getInitializer();

    if (init != null) {
      init = (SourceExpression) init.cloneSelf(symFile);
    }
    return createFieldVariable(varSym.getModifiers(),
                               type,
                               varSym.getName(),
                               init);
  }

  @Override
  public SourceFieldDeclaration createFieldDeclaration(SourceFieldVariable variable) {
    if (variable == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // A single variable is wrapped in a one-element array, so the array overload's checks apply.
    return createFieldDeclaration(new SourceFieldVariable[] { variable });
  }

  // same type and access
  @Override
  public SourceFieldDeclaration createFieldDeclaration(SourceFieldVariable[] variables) {
    // The first variable's type name and access bits set the standard for all the others. For
    // example, int a and int b pass, while int a and long b throw typesNotTheSame. Types are
    // compared by their getName text.
    if (variables == null ||
        (variables.length == 0) ||
        (variables[0] == null)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The variable nodes themselves become the declaration's children; the array holds the same
    // objects that were passed in.
    Sym[] variableSyms = new Sym[variables.length];

    SourceTypeReference type = variables[0].getSourceType();
    String typeName = type.getName();
    variableSyms[0] = (Sym) variables[0];

    char symAccess = variableSyms[0].symAccess;

    for (int x = 1; x < variables.length; x++) {
      if (variables[x] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      if (!typeName.
          equals(variables[x].getSourceType().getName())) {
        throw new IllegalArgumentException(typesNotTheSame);
      }
      variableSyms[x] = (Sym) variables[x];
      if (variableSyms[x].symAccess != symAccess) {
         throw new IllegalArgumentException(accessNotTheSame);
      }
    }
    // createNode maps kind 9 to FieldDeclSym. The shared access value is also stored on the
    // declaration itself.
    FieldDeclSym sym=(FieldDeclSym)
        createNode(symFile, 9);

    sym.treeChildren = variableSyms;
    sym.symAccess = symAccess;
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceFieldDeclaration
      createFieldDeclaration(SourceLocalVariableDeclaration locals) {

    if (locals == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // Each local variable is converted with createFieldVariable(SourceLocalVariable), so every
    // element must be a SourceLocalVariable. The resulting fields then go through the same type
    // and access checks.
    List<SourceVariable> localVariables = locals.getVariables();
    SourceFieldVariable[] fields =
        new SourceFieldVariable[localVariables.size()];

    for (int x = 0; x < localVariables.size(); x++) {
      fields[x] = createFieldVariable((SourceLocalVariable)localVariables.get(x));

    }
    return createFieldDeclaration(fields);

  }
  /*
   * Creates a super class clause with the given symbology.
   */

  @Override
  public SourceSuperclassClause createSuperclassClause(SourceTypeReference superclass) {
    if (superclass == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // createNode maps kind 22 to SuperclassSym. The superclass type becomes its only child.
    SuperclassSym sym  = (SuperclassSym)createNode(symFile, 22);

    sym.treeChildren = new Sym[] { (Sym) superclass };
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceInterfacesClause createInterfacesClause(SourceTypeReference[] interfaces) {

    // At least one interface is required, so an empty array throws. By contrast, createClassBody
    // accepts an empty array.
    if (interfaces == null ||
        (interfaces.length == 0)) {

      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    InterfacesSym sym = (InterfacesSym)createNode(symFile, 15);
    SyntaxData data = new SyntaxData();

    int interfaceCount = interfaces.length;

    for (int counter = 0; counter < interfaceCount; ++counter) {

      if (interfaces[counter] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      data.addKid((Sym) interfaces[counter]);
    }
    sym.symData = data;
    sym.buildSelf();
    finishSym(sym);

    return sym;
  }

  /**
   * Creates a class body holding the given members.
   */
  @Override
  public SourceClassBody createClassBody(SourceMember[] members) {
    // A null or empty members array gives a body with no children set, and a null entry throws.
    ClassBodySym sym = (ClassBodySym)createNode(symFile, 4);

    int count = (members == null) ? 0 : members.length;

    if (count > 0) {
      sym.treeChildren = new Sym[count];
      for (int i = 0; i < count; i++) {
        if (members[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) members[i];
      }
    }

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createClassBody()

  @Override
  public SourceFormalParameter createFormalParameter (SourceLocalVariable variable) {
    if (variable == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    LocalVariableSym varSym = (LocalVariableSym)variable;
    // Only variables carrying the factory-made bit from finishSym are accepted. A variable without
    // that bit throws before any node is made.
    if ((varSym.symFormat & 2) == 0) {
      throw new IllegalArgumentException("Only accepts newly created variables");
    }
    FormalParameterSym sym = (FormalParameterSym)createNode(symFile, 13);

    // Move the variable's children over to the new parameter.
    sym.treeChildren = varSym.treeChildren;
    // The children array itself is handed to the parameter, and each child's parent is cleared so
    // finishSym can link it to the new parameter. The variable is left with an empty children
    // array.
    for (int count = sym.treeChildren.length,counter=0;
                                 counter < count;counter++ ) {

      sym.treeChildren[counter].symParent =null;
    }

    varSym.treeChildren = Sym.EMPTY_ARRAY;

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceCatchParameter createCatchParameter(SourceTypeReference type,String name) {
    // Wraps the single type in a list. A null type passes here and is refused by the list
    // overload.
    List<SourceTypeReference> types = new ArrayList<SourceTypeReference>();

    types.add(type);
    return createCatchParameter(types, name);
  }

  @Override
  public SourceCatchParameter createCatchParameter(List<SourceTypeReference> types, String name) {
    if (name == null ||
        types == null ||
        (types.isEmpty())) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    CatchParameterSym sym = (CatchParameterSym)createNode(symFile, 28);

    // Children are the types in list order, followed by the name. For example, two types give an
    // array of three with the name at index 2, the layout of a multi-catch parameter.
    int typeCount = types.size();
    Sym[] children = new Sym[1 + typeCount];

    int count = 0;

    for (SourceTypeReference type : types) {
      if (type == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      children[count++] = (Sym)type;
    }
    children[count] = createSimpleNameSym(name, false);
    sym.treeChildren = children;
    finishSym(sym);
    return sym;
  }

  /**
   * Used by the deprecated createCatchClause. It clones the formal parameter's type, reads its
   * name, empties its children and builds a catch parameter from the clone and the name.
   */
  private SourceCatchParameter createCatchParameter(SourceFormalParameter formalParameter){

    if (formalParameter == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    FormalParameterSym formalSym = (FormalParameterSym)formalParameter;

    if ((formalSym.symFormat & 2) == 0) {
      throw new UnsupportedOperationException("Only accepts newly created formal parameters");
    }
    // Kind 27 is the kind createNode gives a TypeSym, so this fetches the parameter's type child,
    // if it has one.
    TypeSym type = (TypeSym) formalSym.getChild((byte) 27);

    TypeSym clone = type == null ? null : (TypeSym)type.cloneSelf(type.symFile);
    String name = formalSym.getName();


    // If the parameter had no type child, the list stays empty and the list overload throws
    // IllegalArgumentException.
    if (name == null) {
      throw new UnsupportedOperationException("Only accepts formal parameters with a name");
    }

    // The children are cleared only after the type has been cloned and the name read.
    formalSym.treeChildren = Sym.EMPTY_ARRAY;

    List<SourceTypeReference> types = new ArrayList<SourceTypeReference>();

    if (clone != null) {
      types.add(clone);
    }
    SourceCatchParameter catchParameter = createCatchParameter(types, name);

    finishSym((CatchParameterSym)catchParameter);
    return catchParameter;

  }


  /*
   * Creates a formal parameter list with the given symbology.
   */

  @Override
  public SourceFormalParameterList createFormalParameterList(SourceFormalParameter[] parameters) {
    // createNode maps kind 12 to FormalsSym. A null or empty array gives a list with no children
    // set, and a null entry throws.
    FormalsSym sym = (FormalsSym)createNode(symFile, 12);
    int count = (parameters == null) ? 0 : parameters.length;

    if (count > 0) {
      sym.treeChildren = new Sym[count];
      for (int i = 0; i < count; i++) {
        if (parameters[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) parameters[i];
      }
    }

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createFormalParameterList()

  @Override
  public SourceThrowsClause createThrowsClause(SourceTypeReference[] exceptions) {
    // At least one exception type is required; the types become children in order.
    if (exceptions == null ||
        (exceptions.length == 0)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ThrowsClauseSym sym = (ThrowsClauseSym)createNode(symFile, 24);
    int count = exceptions.length;

    sym.treeChildren = new Sym[count];

    for (int i = 0; i < count; i++) {

      if (exceptions[i] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }

      sym.treeChildren[i] = (Sym) exceptions[i];
    }

    finishSym(sym);
    return sym;
  }

  @Override
  public  SourceLocalVariable createLocalVariable(int modifiers,
                                                  SourceTypeReference type,
                                                  String name,
                                                  int xdimensions,
                                                  SourceExpression e) {
    // The name and type are required, and the extra dimension count must not be negative. A
    // variable named super with no initializer is refused.
    if (name == null ||
        type == null   ||
        (e == null && "super".equals(name)) ||
        xdimensions < 0) {

      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    LocalVariableSym sym = (LocalVariableSym)createNode(symFile, 17);

    // With an initializer, the name must be a plain identifier. Without one, createSimpleNameSym
    // also admits this and super, but super was already refused above, so only this gets through.
    if (e != null) {
      sym.treeChildren = new Sym[]{ (Sym) type,createSimpleNameSym(name, false),(Sym) e};
    } else {
      sym.treeChildren = new Sym[]{ (Sym) type,createSimpleNameSym(name, true)};
    }

    // Set the extended dimension if necessary.
    sym.varXDimension = (short)xdimensions;

    // Tag it as the kind of variable.
    sym.symAccess = (char)(modifiers & 0x10);
    // Perform post-processing step(s).
    sym.symFormat |= 2;

    // Only bit 0x10 of the modifiers is kept as access, so 0x11 is stored as 0x10.
    // createLocalVariableDeclaration later requires all its variables to carry the same value.
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceLocalVariableDeclaration
      createLocalVariableDeclaration(SourceLocalVariable variable) {
    if (variable == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    return createLocalVariableDeclaration(new SourceLocalVariable[] { variable });
  }

  // same type and access
  @Override
  public SourceLocalVariableDeclaration
     createLocalVariableDeclaration(SourceLocalVariable[] variables) {
    // Same rules as createFieldDeclaration: the first variable's type name and access bits must
    // match all the others. createNode maps kind 18 to LocalVardeclSym.
    if (variables == null ||
        (variables.length == 0) ||
        (variables[0] == null)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    Sym[] variableSyms = new Sym[variables.length];

    SourceTypeReference type = variables[0].getSourceType();
    String typeName = type.getName();
    variableSyms[0] = (Sym) variables[0];

    char symAccess = variableSyms[0].symAccess;

    for (int x = 1; x < variables.length; x++) {
      if (variables[x] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      if (!typeName.
          equals(variables[x].getSourceType().getName())) {
        throw new IllegalArgumentException(typesNotTheSame);
      }
      variableSyms[x] = (Sym) variables[x];
      if (variableSyms[x].symAccess != symAccess) {
         throw new IllegalArgumentException(accessNotTheSame);
      }
    }
    LocalVardeclSym sym=(LocalVardeclSym)
        createNode(symFile, 18);

    sym.treeChildren = variableSyms;
    sym.symAccess = symAccess;
    finishSym(sym);
    return sym;

  }


  @Override
  public  SourceBlock createBlock(SourceElement[] stmts) {
    // Statements and other block elements become children in order. Null or empty input gives an
    // empty block.
    BlockSym sym = (BlockSym)createNode(symFile, 2);
    int elementCount = (stmts == null) ? 0 : stmts.length;

    if (elementCount > 0) {
      sym.treeChildren = new Sym[elementCount];
      for (int i = 0; i < elementCount; i++) {
        if (stmts[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) stmts[i];
      }
    }
    finishSym(sym);
    return sym;
  }

  /*
   * Creates a module declaration
   */

  @Override
  public SourceModule createModule(String moduleName, SourceModuleBody moduleBody) {
    // The module name goes through createNameSym, so dotted names such as a.b.c are accepted and
    // other text throws.
    if (moduleName == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ModuleSym module = (ModuleSym)createNode(symFile, 32);

    module.symAccess = Sym.ty2access((byte)4);

    SyntaxData data = new SyntaxData();

    data.addKid(createNameSym(moduleName));

    // A missing body is replaced by an empty one from createModuleBody with every list null.
    if (moduleBody == null) {
      moduleBody = createModuleBody(null,null,null,null,null);
    }
    data.addKid((Sym) moduleBody);

    // Add all these children up in a syntax data object and build the node.
    module.symData = data;
    module.buildSelf();
    // Perform post-processing step(s).
    finishSym(module);
    return module;
  }

  /*
   * Creates a module body declaration with the given symbology.
   */

  @Override
  public SourceModuleBody createModuleBody(List<SourceModuleRequires> moduleRequires,
                                           List<SourceModuleExports> moduleExports,
                                           List<SourceModuleOpens> moduleOpens,
                                           List<SourceModuleUses> moduleUses,
                                           List<SourceModuleProvides> moduleProvides) {

    // Directives are added grouped by kind in a fixed order: requires, exports, opens, uses,
    // provides. The order of the calls does not depend on how the caller interleaved them, and
    // null lists are skipped.
    ModuleBodySym moduleBody = (ModuleBodySym)createNode(symFile, 33);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module body.
    if (moduleRequires != null) {
      for (SourceModuleRequires thisModuleRequires : moduleRequires) {
        data.addKid((Sym)thisModuleRequires);
      }
    }

    if (moduleExports != null) {
      for (SourceModuleExports thisModuleExports : moduleExports) {
        data.addKid((Sym)thisModuleExports);
      }
    }

    if (moduleOpens != null) {
      for (SourceModuleOpens thisModuleOpens : moduleOpens) {
        data.addKid((Sym)thisModuleOpens);
      }
    }

    if (moduleUses != null) {
      for (SourceModuleUses thisModuleUses : moduleUses) {
        data.addKid((Sym)thisModuleUses);
      }
    }

    if (moduleProvides != null) {
      for (SourceModuleProvides thisModuleProvides : moduleProvides) {
        data.addKid((Sym)thisModuleProvides);
      }
    }

    // Add all these children up in a syntax data object and build the node.
    moduleBody.symData = data;
    moduleBody.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleBody);
    return moduleBody;
  }

  /*
   * Creates a module requires declaration with the given symbology.
   */

  @Override
  public SourceModuleRequires createModuleRequires(String requiredModule) {
    if (requiredModule == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 34 to ModuleRequiresSym. The required module's name, checked as a
    // qualified name, is the only child.
    ModuleRequiresSym moduleRequires = (ModuleRequiresSym)createNode(symFile, 34);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module requires declaration.
    data.addKid(createNameSym(requiredModule));

    // Add all these children up in a syntax data object and build the node.
    moduleRequires.symData = data;
    moduleRequires.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleRequires);
    return moduleRequires;
  }

  /*
   * Creates a module exports declaration with the given symbology.
   */

  @Override
  public SourceModuleExports createModuleExports(String subjectPackage,
                                                 SourceModuleExportsTo exportsToClause) {
    if (subjectPackage == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Children are the package name, checked as a qualified name, and then the optional exports-to
    // clause.
    ModuleExportsSym moduleExports = (ModuleExportsSym)createNode(symFile, 35);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module exports declaration.
    data.addKid(createNameSym(subjectPackage));
    if (exportsToClause != null) {
      data.addKid((Sym)exportsToClause);
    }

    // Add all these children up in a syntax data object and build the node.
    moduleExports.symData = data;
    moduleExports.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleExports);
    return moduleExports;
  }

  /*
   * Creates a module exports to clause declaration with the given symbology.
   */

  @Override
  public SourceModuleExportsTo createModuleExportsTo(List<String> exportsToModuleNames) {
    // An empty list is accepted and gives a clause with no names. Each name is checked as a
    // qualified name.
    if (exportsToModuleNames == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ModuleExportsToSym moduleExportsTo = (ModuleExportsToSym)createNode(symFile, 36);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module exports to clause.
    for (String exportsToModuleName : exportsToModuleNames) {
      data.addKid(createNameSym(exportsToModuleName));
    }

    // Add all these children up in a syntax data object and build the node.
    moduleExportsTo.symData = data;
    moduleExportsTo.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleExportsTo);
    return moduleExportsTo;
  }

  /*
   * Creates a module opens declaration with the given symbology.
   */

  @Override
  public SourceModuleOpens createModuleOpens(String subjectPackage,
                                             SourceModuleOpensTo opensToClause) {
    if (subjectPackage == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 40 to ModuleOpensSym. It is built like exports: package name first,
    // then the optional opens-to clause.
    ModuleOpensSym moduleOpens = (ModuleOpensSym)createNode(symFile, 40);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module opens declaration.
    data.addKid(createNameSym(subjectPackage));
    if (opensToClause != null) {
      data.addKid((Sym)opensToClause);
    }

    // Add all these children up in a syntax data object and build the node.
    moduleOpens.symData = data;
    moduleOpens.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleOpens);
    return moduleOpens;
  }

  /*
   * Creates a module opens to clause declaration with the given symbology.
   */

  @Override
  public SourceModuleOpensTo createModuleOpensTo(List<String> opensToModuleNames) {
    if (opensToModuleNames == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 41 to ModuleOpensToSym. An empty list gives a clause with no names.
    ModuleOpensToSym moduleOpensTo = (ModuleOpensToSym)createNode(symFile, 41);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module opens to clause.
    for (String opensToModuleName : opensToModuleNames) {
      data.addKid(createNameSym(opensToModuleName));
    }

    // Add all these children up in a syntax data object and build the node.
    moduleOpensTo.symData = data;
    moduleOpensTo.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleOpensTo);
    return moduleOpensTo;
  }

  /*
   * Creates a module uses declaration with the given symbology.
   */

  @Override
  public SourceModuleUses createModuleUses(String usedService) {
    if (usedService == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 37 to ModuleUsesSym. The service name, checked as a qualified name, is
    // the only child.
    ModuleUsesSym moduleUses = (ModuleUsesSym)createNode(symFile, 37);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module uses declaration.
    data.addKid(createNameSym(usedService));

    // Add all these children up in a syntax data object and build the node.
    moduleUses.symData = data;
    moduleUses.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleUses);
    return moduleUses;
  }

  /*
   * Creates a module provides declaration with the given symbology.
   */

  @Override
  public SourceModuleProvides createModuleProvides(String nestedInterface,
                                                   SourceModuleProvidesWith providesWithClause) {
    // Both the interface name and the with clause are required, giving exactly two children: the
    // name, then the clause.
    if (nestedInterface == null || providesWithClause == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ModuleProvidesSym moduleProvides = (ModuleProvidesSym)createNode(symFile, 38);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the module provides declaration.
    data.addKid(createNameSym(nestedInterface));
    data.addKid((Sym)providesWithClause);

    // Add all these children up in a syntax data object and build the node.
    moduleProvides.symData = data;
    moduleProvides.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleProvides);
    return moduleProvides;
  }

  /*
   * Creates a module provides with clause declaration with the given symbology.
   */

  @Override
  public SourceModuleProvidesWith createModuleProvidesWith(List<String> providedImplementations) {
    // At least one implementation name is required, whereas the exports-to and opens-to lists may
    // be empty.
    if (providedImplementations == null || providedImplementations.isEmpty()) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ModuleProvidesWithSym moduleProvidesWith = (ModuleProvidesWithSym)createNode(symFile, 39);

    // Create the synthetic data structure for the node creation.
    SyntaxData data = new SyntaxData();

    // Accumulate the parts of the provides with clause.
    for (String providedImplementation : providedImplementations) {
      data.addKid(createNameSym(providedImplementation));
    }

    // Add all these children up in a syntax data object and build the node.
    moduleProvidesWith.symData = data;
    moduleProvidesWith.buildSelf();

    // Perform post-processing step(s).
    finishSym(moduleProvidesWith);
    return moduleProvidesWith;
  }


  // -----------------------------------------------------------------------
  // Sourcelet Statement creation.
  // -----------------------------------------------------------------------

  @Override
  public SourceAssertStatement createAssertStatement(SourceExpression e,
                                                     SourceExpression message) {
    if (e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 44 to AssertStmt. Children are the condition, then the optional
    // message.
    AssertStmt sym = (AssertStmt)createNode(symFile, 44);

    if (message != null) {
      sym.treeChildren = new Sym[]{ (Sym) e,(Sym) message};
    } else {
      sym.treeChildren = new Sym[]{ (Sym) e};
    }
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceBlockStatement createBlockStatement( SourceBlock block) {
    BlockStmt sym=(BlockStmt)createNode(symFile, 45);

    // A null block is replaced by an empty block built from SourceElement.EMPTY_ARRAY.
    if (block == null) {
      block = createBlock(SourceElement.EMPTY_ARRAY);
    }
    sym.treeChildren = new Sym[]{(Sym) block};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceBreakStatement createBreakStatement(String target){
    // The label is optional; when given, it must be a valid identifier and becomes the only child.
    if(target != null) {
      if(!CommonUtilities.isValidIdentifier(target)) {
       throw new IllegalArgumentException(nullOrIllegalArgument);
      }
    }


    BreakStmt sym = (BreakStmt)createNode(symFile, 46);

    if (target != null) {
      sym.treeChildren = new Sym[] {createSimpleNameSym(target, false)};
    }
    finishSym(sym);
    return sym;
  }

  /**
   * {@inheritDoc} The formal parameter list should have one item in it in order to avoid the
   *  IllegalArgumentException.
   */

  @Override
  @Deprecated
  public SourceCatchClause createCatchClause(SourceFormalParameterList  parameters,
                                             SourceBlockStatement block) {
    // Exactly one parameter is required, for example a list holding IOException e. An empty list
    // or two parameters throw.
    if (parameters == null || parameters.getSourceParameters().size() != 1) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    List<SourceVariable> vars = parameters.getSourceParameters();
    SourceVariable var = vars.get(0);

    if (var == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Kind 13, the FormalParameterSym kind in createNode, is converted into a catch parameter. The
    // list must then be factory-made, because its children are cleared afterwards. Kind 28, the
    // CatchParameterSym kind, is used directly. Any other kind throws.
    if (var.getSymbolKind() == 13) {
      FormalsSym formals = (FormalsSym)parameters;

      if ((formals.symFormat & 2) == 0) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      var = createCatchParameter ((SourceFormalParameter) var);
      formals.treeChildren = Sym.EMPTY_ARRAY;
    } else if (var.getSymbolKind() != 28) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    return createCatchClause ((SourceCatchParameter)var,block);
  }

  /**
   * {@inheritDoc}
   */

  @Override
  public SourceCatchClause createCatchClause(SourceCatchParameter parameter,
                                             SourceBlockStatement block) {

    if (parameter == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The catch parameter is wrapped in a one-element formal parameter list as the first child.
    // The block, or an empty block statement when null, is the second.
    FormalsSym parameters = (FormalsSym)
        createFormalParameterList(new SourceFormalParameter[] { parameter } );

    CatchStmt sym = (CatchStmt)createNode(symFile, 47);

    Sym one = (Sym) createClause (block);

    sym.treeChildren = new Sym[]{parameters,one};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceContinueStatement createContinueStatement(String target) {
    if(target != null) {
      if(!CommonUtilities.isValidIdentifier(target)) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
    }

    ContinueStmt sym=(ContinueStmt)createNode(symFile, 48);

    if (target != null) {
      sym.treeChildren = new Sym[] {createSimpleNameSym(target, false)};
    }
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceDoStatement createDoStatement(SourceExpression e,
                                             SourceStatement child) {
    if (e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    DoStmt sym = (DoStmt)createNode(symFile, 49);

    // A condition is wrapped in a WrapperExpr unless it already is one. createExpr stores kind 77
    // for a WrapperExpr, so an already wrapped condition is not wrapped twice. The if, switch,
    // synchronized and while builders use the same test.
    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    Sym one = (Sym) createClause (child);

    // The body comes first and the condition second, the same order as in do body while
    // (condition). A null body becomes an empty statement.
    sym.treeChildren = new Sym[]{one,(Sym) e};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceElseClause createElseClause(SourceStatement child) {
    // createNode maps kind 50 to ElseStmt. A null child becomes an empty statement.
    ElseStmt sym = (ElseStmt)createNode(symFile, 50);

    Sym one = (Sym) createClause (child);

    sym.treeChildren = new Sym[]{one};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceEmptyStatement createEmptyStatement( ) {
    EmptyStmt sym = (EmptyStmt)createNode(symFile, 51);

    finishSym( sym);
    return sym;
  }

  /*
   * Creates an expression statement instance with the given symbology.
   */

  @Override
  public SourceExpressionStatement createExpressionStatement(SourceExpression e) {
    if (e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ExpressionStmt sym = (ExpressionStmt)createNode(symFile, 52);

    sym.treeChildren = new Sym[] { (Sym) e };
    finishSym(sym);
    return sym;
  }

  /**
   * {@inheritDoc } A missing block is replaced by an empty block statement.
   */

  @Override
  public SourceFinallyClause createFinallyClause(SourceBlockStatement child) {

    // The parameter is declared as SourceBlockStatement, so Java picks the block overload of
    // createClause, and null becomes an empty block statement rather than an empty statement.
    FinallyStmt sym = (FinallyStmt)createNode(symFile, 53);
    Sym one;
    one = (Sym) createClause( child);
    sym.treeChildren = new Sym[]{one};
    finishSym(sym);
    return sym;

  }

  @Override
  public SourceForStatement  createForStatement(SourceListExpression inits,
                                                SourceExpression condition,
                                                SourceListExpression updates,
                                                SourceStatement child) {
  // forType 0 marks the expression-list form; createForVariableStatement uses 1 and
  // createForEnhancedStatement uses 2.
  ForStmt sym=(ForStmt)createNode(symFile,54);
  sym.forType=0;
  // Missing init and update lists become empty expression lists. Flag bits then record which
  // header parts are present: 0x20 for a non-empty init list, 0x40 for a condition, 0xffffff80 for
  // a non-empty update list. For example, for (; i < n; ) sets only 0x40.
  if (inits==null)
    inits=createExpressionList();
  if (inits.getOperandCount() > 0)
    sym.symFlags|=0x20;
  if (condition !=null) {
      sym.symFlags|=0x40;
  }
  if (updates==null)
      updates=createExpressionList();
    if (updates.getOperandCount() > 0) {
        sym.symFlags |= 0xffffff80;
    }

  SyntaxData data=new SyntaxData();

  data.addKid((Sym)inits);
  // The condition is passed to addKid even when null. The four entries follow header order: inits,
  // condition, updates, body.
  data.addKid((Sym)condition);
  data.addKid((Sym)updates);
  data.addKid((Sym)createClause(child));
  sym.symData=data;
  sym.buildSelf();
  finishSym(sym);
  return sym;
      }
  @Override
  public SourceForStatement createForVariableStatement(SourceLocalVariableDeclaration variables,
                                                       SourceExpression condition,
                                                       SourceListExpression updates,
                                                       SourceStatement child) {
   if(variables == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The variable form uses forType 1. The declaration takes the place of the init list, so the
    // init flag is not set here.
    ForStmt sym=(ForStmt)createNode(symFile,54);
    sym.forType=1;
    if (condition !=null) {
      sym.symFlags|=0x40;
    }
    if (updates==null)
      updates=createExpressionList();
    if (updates.getOperandCount() > 0)
      sym.symFlags|=0xffffff80;

    SyntaxData data=new SyntaxData();

    data.addKid((Sym)variables);
    data.addKid((Sym)condition);
    data.addKid((Sym)updates);
    data.addKid((Sym)createClause(child));
    sym.symData=data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }
  @Override
  public SourceForStatement createForEnhancedStatement(SourceLocalVariableDeclaration d,SourceExpression collection,SourceStatement child) {
   // The declaration and the collection are required. Children are set directly, without
   // SyntaxData: declaration, collection, then the body or an empty statement.
   if (d==null || collection==null) {
   throw new IllegalArgumentException(nullOrIllegalArgument);
  }
    ForStmt sym=(ForStmt)createNode(symFile,54);
    sym.forType=2;
    SourceStatement last=createClause(child);
    sym.treeChildren=new Sym[] {(Sym)d,(Sym)collection,(Sym)last};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceIfStatement createIfStatement(SourceExpression e,
                                             SourceStatement child) {

    if (e==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    IfStmt sym=(IfStmt)createNode(symFile,55);

    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    Sym one = (Sym) createClause (child);
    sym.treeChildren = new Sym[]{(Sym) e,one};
    finishSym(sym);
    return sym;
  }


  @Override
  public SourceIfStatement createIfStatement(SourceExpression e,
                                             SourceStatement child,
                                             SourceElseClause clause) {

    if (e==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    IfStmt sym=(IfStmt)createNode(symFile,55);

    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    // The else clause is optional and, when given, becomes the third child after the condition and
    // the then-branch.
    Sym one = (Sym) createClause (child);

    // clause may be null

    if (clause == null) {
      sym.treeChildren = new Sym[]{(Sym) e,one};
    } else {
      sym.treeChildren = new Sym[]{(Sym) e,one, (Sym) clause};
    }
    finishSym(sym);
    return sym;
  }





  @Override
  public SourceReturnStatement createReturnStatement(SourceExpression e) {
  // The returned expression is optional; without one, the node has no children set.
  ReturnStmt sym=(ReturnStmt)createNode(symFile,56);
  if (e!=null)
      sym.treeChildren=new Sym[] { (Sym)e };
  finishSym(sym);
  return sym;
  }

  @Override
  public SourceSwitchStatement
         createSwitchStatement(SourceExpression e,
                               SourceBlockStatement switchBlock) {
    if (e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    SwitchStmt sym=(SwitchStmt)createNode(symFile,57);

    // Same wrapping as the other statement builders. A null switch block becomes an empty block
    // statement.
    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    Sym one = (Sym) createClause (switchBlock);
    sym.treeChildren=new Sym[] {(Sym)e,one};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceSynchStatement
           createSynchronizedStatement(SourceExpression e,
                                       SourceBlockStatement block) {

    if (e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 58 to SynchStmt. Children are the wrapped lock expression and the
    // block, or an empty block statement when null.
    SynchStmt sym=(SynchStmt)createNode(symFile,58);

    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    Sym one = (Sym) createClause (block);
    sym.treeChildren = new Sym[]{(Sym) e,one};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceThrowStatement createThrowStatement(SourceExpression e) {

    if (e==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    // A throw needs its expression, which is the only child.
    ThrowStmt sym=(ThrowStmt)createNode(symFile,59);
    sym.treeChildren=new Sym[]{(Sym) e};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceTryStatement
         createTryStatement(SourceBlockStatement tryClause,
                            SourceCatchClause[] catchClauses,
                            SourceFinallyClause finallyClause) {

    TryStmt sym=(TryStmt)createNode(symFile,60);
    SyntaxData data=new SyntaxData();
    // The try block comes first, then each catch clause in array order, then the optional finally
    // clause. A null try block becomes an empty block statement.
    Sym t =  (Sym) createClause (tryClause);

    data.addKid(t);

    int catchCount=(catchClauses==null)?0:catchClauses.length;

    for (int i=0;i<catchCount;i++) {
      if (catchClauses[i] == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      data.addKid((Sym)catchClauses[i]);
    }


    if (finallyClause != null) {
      data.addKid((Sym)finallyClause);
    }

    sym.symData=data;
    sym.buildSelf();
    finishSym(sym);
    return sym;
  }

  @Override
  @Deprecated
  public SourceTryStatement
   createTryCatchStatement(SourceBlockStatement tryClause,
                           SourceFormalParameterList
                           parameters,
                           SourceBlockStatement catchClause) {

    // Deprecated form: the parameter list goes through the deprecated createCatchClause, so it
    // must hold exactly one parameter.
    if (parameters == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    TryStmt sym=(TryStmt)createNode(symFile,60);

    Sym one = (Sym) createClause (tryClause);
    Sym two = (Sym) createCatchClause (parameters,catchClause);

    sym.treeChildren = new Sym[]{one,two};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceTryStatement
                  createTryCatchStatement(SourceBlockStatement tryClause,
                                          SourceCatchParameter parameter,
                                          SourceBlockStatement catchClause) {

    // The parameter is required. The try and catch blocks are optional and default to empty block
    // statements.
    if ( parameter == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    TryStmt sym=(TryStmt)createNode(symFile,60);
    Sym one = (Sym) createClause (tryClause);
    Sym two = (Sym) createCatchClause (parameter,catchClause);
    sym.treeChildren = new Sym[]{one,two};
    finishSym(sym);
    return sym;
  }

  @Override
  @Deprecated
public SourceTryStatement
           createTryCatchFinallyStatement(SourceBlockStatement tryClause,
                                          SourceFormalParameterList
                                          parameters,
                                          SourceBlockStatement catchClause,
                                          SourceBlockStatement finallyClause) {


    if (parameters == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    TryStmt sym=(TryStmt)createNode(symFile,60);
    Sym one = (Sym) createClause (tryClause);
    Sym two = (Sym) createCatchClause (parameters,catchClause);
    Sym three = (Sym) createFinallyClause (finallyClause);

    sym.treeChildren = new Sym[]{one,two,three};
    finishSym(sym);
    return sym;

  }

  @Override
  public SourceTryStatement
       createTryCatchFinallyStatement(SourceBlockStatement tryClause,
  SourceCatchParameter parameter,
                                      SourceBlockStatement catchClause,
                                      SourceBlockStatement finallyClause) {
    if(parameter == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    TryStmt sym=(TryStmt)createNode(symFile,60);

    Sym one = (Sym) createClause (tryClause);
    Sym two = (Sym) createCatchClause (parameter,catchClause);
    Sym three = (Sym) createFinallyClause (finallyClause);

    sym.treeChildren = new Sym[]{one,two,three};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceTryStatement
            createTryFinallyStatement(SourceBlockStatement tryClause,
                                      SourceBlockStatement finallyClause) {

    // Two children, the try block and the finally clause, each defaulting to an empty block when
    // null.
    TryStmt sym=(TryStmt)createNode(symFile,60);
    Sym one = (Sym) createClause (tryClause);
    Sym two = (Sym) createFinallyClause (finallyClause);
    sym.treeChildren = new Sym[]{one,two};
    finishSym(sym);
    return sym;
  }



  @Override
  public SourceWhileStatement createWhileStatement(SourceExpression e,
                                                   SourceStatement child) {
    if(e == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    WhileStmt sym=(WhileStmt)createNode(symFile,61);

    if (e.getSymbolKind() != 77) {
      e = createWrapperExpression(e);
    }
    Sym one = (Sym) createClause (child);
    sym.treeChildren = new Sym[]{(Sym) e,one};
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceStatementLabel  createStatementLabel(String name) {
    if (name == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // createNode maps kind 16 to LabelSym. The label name must be a plain identifier.
    LabelSym sym=(LabelSym)createNode(symFile,16);

    NameSym nameSym =
      createSimpleNameSym(name, false);

    sym.treeChildren = new Sym[] { nameSym };
    finishSym(sym);
    return sym;

  }

  @Override
  public SourceSwitchLabel createSwitchCaseLabel(SourceExpression e) {
    // A null expression leaves the label without children, which is the same node
    // createSwitchDefaultLabel builds.
    SwitchLabelSym sym=(SwitchLabelSym)createNode(symFile,23);

    if (e!=null)
      sym.treeChildren =new Sym[] { (Sym)e };

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceSwitchLabel createSwitchDefaultLabel() {
    SwitchLabelSym sym=(SwitchLabelSym)createNode(symFile,23);

    finishSym(sym);
    return sym;
  }

  /**
   * Java picks between the two createClause overloads by the declared type of the argument. A
   * plain statement defaults to an empty statement; a block statement defaults to an empty block
   * statement.
   */
  private SourceStatement createClause( SourceStatement statement) {
    if (statement != null) {
      return  statement;
    } else {
        return createEmptyStatement( );
    }
  }

  private SourceBlockStatement createClause( SourceBlockStatement statement) {
    if (statement != null) {
      return  statement;
    } else {
      return createBlockStatement( null);
    }
  }

//  -------------------------------- exprs ------------------------------------

  @Override
  public SourceAnnotationExpression createAnnotationExpression(SourceAnnotation annotation) {
    if (annotation == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    // The annotation is the single child of an expression made with opcode 4.
    AnnotateExpr sym = (AnnotateExpr)createExpr(symFile,(byte) 4);

    sym.treeChildren = new Sym[] { (Sym) annotation };
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceArrayAccessExpression createArrayAccess(SourceExpression lhs,
                                                       SourceListExpression dereferences)
 {
    // Both parts are required; the array expression comes first and the index list second.
    if (lhs==null || dereferences==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    ArrayAccessExpr sym=(ArrayAccessExpr)createExpr(symFile,(byte) 16);

    sym.treeChildren = new Sym[] { (Sym) lhs, (Sym) dereferences };
    finishSym(sym);
    return sym;

  }

  @Override
  public SourceListExpression createArrayConstant(SourceExpression[] operands) {
    // Unlike createExpressionList, a null array throws here. An empty array gives a list without
    // children.
    if (operands == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ListExpr sym = (ListExpr)createExpr(symFile,(byte) 5);
    int operandCount = operands.length;

    if (operandCount > 0) {
      sym.treeChildren = new Sym[operandCount];
      for (int i = 0; i < operandCount; i++) {
        if (operands[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) operands[i];
      }
    }
    finishSym(sym);
    return sym;

  }
  @Override
  public SourceAssignmentExpression
         createAssignment(int code,
                          SourceExpression lhs,
                          SourceExpression rhs) {

  // The opcode picks the class through createExpr. If it yields something other than an
  // AssignExpr, the ClassCastException is turned into IllegalArgumentException, so an opcode that
  // is not an assignment is refused as bad input.
  if (lhs==null || rhs==null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  AssignExpr sym;

  try {
      sym=(AssignExpr)createExpr(symFile,(byte)code);
  }
  catch (ClassCastException cce) {
    throw new IllegalArgumentException(cce);
  }

  sym.treeChildren=new Sym[] { (Sym)lhs,(Sym)rhs };
  finishSym(sym);
  return sym;

  }

  @Override
  protected SourceNewArrayExpression
               createNewArrayExpressionImpl(SourceTypeReference type,
                                        SourceListExpression list,
                                        int requiredListCode) {

    if (type == null || list == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The list's expression code must equal the requiredListCode the caller passes, so one method
    // serves both list shapes; a mismatch throws.
    int listCode = list.getExpressionCode();

    if (listCode != requiredListCode) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    ArrayCreatorExpr sym = (ArrayCreatorExpr)createExpr(symFile,(byte) 39);

    sym.treeChildren = new Sym[] { (Sym) type, (Sym) list };
    finishSym(sym);
    return sym;

  }


  @Override
  public SourceNewClassExpression
                createNewClassExpression(SourceExpression lhs,
                                         SourceTypeReference type,
                                         SourceListExpression arguments,
                                         SourceClassBody classBody) {

    if (type == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    ClassCreatorExpr sym=(ClassCreatorExpr)createExpr(symFile,(byte) 40);

    SyntaxData data = new SyntaxData();

    // Children go in order: optional outer expression, type, arguments (an empty argument list
    // when null) and, when a body is given, an anonymous class. That class's tySuper refers to the
    // same type node that is also a child here.
    if (lhs != null) {
      data.addKid((Sym) lhs);
    }
    data.addKid((Sym) type);
    if (arguments == null) {
      arguments =  createArgumentList (SourceExpression.EMPTY_ARRAY);
    }
    data.addKid((Sym)arguments);
    if (classBody != null) {
      SourceClass anonymousClass =  createAnonymousClass (type,classBody);

      data.addKid((Sym) anonymousClass);

    }

    sym.symData=data;
    sym.buildSelf();
    finishSym(sym);
    return sym;

  }

  @Override
  public boolean
             addAnonymousClass(SourceNewClassExpression expr,
                               SourceClassBody classBody) {
    // An expression that already has an anonymous class is refused. An expression with no type
    // gives false and is left unchanged.
    if (expr == null || classBody == null ||
        expr.getAnonymousClass() != null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    SourceTypeReference originalType = expr.getSourceType();

    if (originalType == null) {
      return false;
    }

    // A new type is built from the original's name, so the anonymous class's tySuper is a separate
    // node from the expression's own type child.
    SourceTypeReference clonedType =
      createType(originalType.getName());
    SourceClass anonymousClass =  createAnonymousClass (clonedType,classBody);

    // addSelf attaches the new class to the expression, and true reports the change.
    anonymousClass.addSelf(expr);

    return true;

  }

  private SourceClass
                   createAnonymousClass(SourceTypeReference type,
                                        SourceClassBody body) {
    // The anonymous class has no name child, only the body. The superclass is held in tySuper
    // rather than as a child, flag bits 0xffffff80 are set, and the type kind is set to 0 after
    // finishSym.
    ClassSym sym = (ClassSym)createNode(symFile,3);

    sym.symFlags|=0xffffff80;
    sym.tySuper = (TypeSym) type;
    SyntaxData data = new SyntaxData( );

    data.addKid((Sym) body);
    sym.symData=data;
    sym.buildSelf();
    finishSym(sym);
    sym.setTypeKind (0);
    return sym;

  }

  /**
   * {@inheritDoc} This is solely used for dot referencing a member of a class or object.
   */


  @Override
  public SourceDotExpression createDotReference(SourceExpression lhs,
                                             String name) {
    if(lhs == null || name == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The member name may also be this or super, since createSimpleNameSym is called with true.
    DotExpr sym=(DotExpr)createExpr(symFile,(byte) 19);

    sym.treeChildren =
                new Sym[] { (Sym) lhs,
                                 createSimpleNameSym(name, true) };

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceListExpression
            createExpressionList(SourceExpression[] arguments) {

    // Null or empty arguments give a list without children, and a null element throws.
    ListExpr sym=(ListExpr)createExpr(symFile,(byte) 26);

    if (arguments!=null) {
      int argumentCount=arguments.length;

      if (argumentCount > 0) {
        sym.treeChildren = new Sym[argumentCount];
        for (int i=0;i<argumentCount;i++) {
          if(arguments[i] == null) {
            throw new IllegalArgumentException(nullOrIllegalArgument);
          }
          sym.treeChildren[i]=(Sym)arguments[i];
        }
      }
    }
    finishSym(sym);
    return sym;
  }


  // Basic creation operations

  @Override
  public SourceInfixExpression
            createInfixExpression(int code,
                                  SourceExpression lhs,
                                  SourceExpression rhs) {

    if (lhs==null || rhs==null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    InfixExpr sym;

    try {
      // A ClassCastException from an opcode that is not an infix opcode becomes
      // IllegalArgumentException.
      sym = (InfixExpr)createExpr(symFile,(byte)code);
    }
    catch (ClassCastException cce) {
      throw new IllegalArgumentException(cce);
    }

    sym.treeChildren = new Sym[] { (Sym) lhs, (Sym) rhs };
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceInfixExpression createInfixExpression(int code,
                                                     SourceExpression[] operands) {
    if (operands==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    int l=operands.length;

    // At least two operands are required, so a + b + c can be built as one node with three
    // children.
    if (l<2)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    InfixExpr sym;

    try {
      sym=(InfixExpr)createExpr(symFile,(byte)code);
    }
    catch (ClassCastException cce) {
      throw new IllegalArgumentException(cce);
    }

    {

      int operandCount=operands.length;
    // Allocate an array to hold the operands and populate it.
      sym.treeChildren = new Sym[operandCount];
      for (int i = 0; i < operandCount; i++) {
        if (operands[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }
        sym.treeChildren[i] = (Sym) operands[i];
      }
    }
    finishSym(sym);
    return sym;
  }


  @Override
  public SourceMethodCallExpression
            createMethodCall(SourceExpression lhs,
                             SourceTypeArgument[] typeArguments,
                             String name,
                             SourceListExpression arguments) {
    if (name==null)
      throw new IllegalArgumentException(nullOrIllegalArgument);

    MethodCallExpr sym=(MethodCallExpr)createExpr(symFile,(byte) 24);

    // Children are counted before the array is allocated: the name and the arguments are always
    // present, plus one each for a receiver and for type arguments. For example, foo.<T>bar(x)
    // gives four children (receiver, name, arguments, type arguments), and bar() gives two.
    int childCount=2;

    if (lhs!= null) {
      childCount++;
    }

    SourceTypeArgumentList typeArgList = null;

    if (typeArguments != null) {
      typeArgList = createTypeArgumentList (typeArguments);
      childCount++;
    }

    if (arguments == null) {
     arguments = createArgumentList (SourceExpression.EMPTY_ARRAY);
    }

    sym.treeChildren=new Sym[childCount];

    int addedCount=0;

    if (lhs!=null)
      sym.treeChildren[addedCount++]=(Sym)lhs;

    sym.treeChildren[addedCount++]= createSimpleNameSym(name, true);

    sym.treeChildren[addedCount++]=(Sym)arguments;

    if (typeArgList != null) {
      sym.treeChildren[addedCount++] = (Sym) typeArgList;
    }

    // Checks that the fill order matched the count; it runs only when assertions are enabled.
    assert addedCount==childCount;

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceQuestionExpression
            createQuestionExpression(SourceExpression one,
                                     SourceExpression two,
                                     SourceExpression three) {
    if (one==null || two==null || three==null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The three operands become children in the order given.
    QuestionExpr sym=(QuestionExpr)createExpr(symFile,(byte) 15);

    sym.treeChildren = new Sym[] { (Sym) one, (Sym) two, (Sym) three };
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceSimpleNameExpression createSimpleNameExpression(String name) {
    if(name == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The name is validated before the expression node is made, so an invalid name throws without
    // creating it; this and super are allowed.
    NameSym nameSym =  createSimpleNameSym(name, true);

    SimpleNameExpr sym=(SimpleNameExpr)createExpr(symFile,(byte) 53);

    sym.treeChildren = new Sym[] {nameSym};

    finishSym(sym);
    return sym;

  }
  @Override
  public SourceTypeExpression createTypeExpression(SourceTypeReference type) {

    if (type == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    TypeExpr sym=(TypeExpr)createExpr(symFile,(byte) 54);

    sym.treeChildren = new Sym[] { (Sym) type };
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceIntersectionTypeExpression createIntersectionTypeExpression(SourceTypeReference[] types) {

    // An intersection needs at least two types, such as A & B. Each type is wrapped in its own
    // type expression, and a null entry throws from createTypeExpression.
    if (types == null ||
        (types.length < 2)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    IntersectionTypeExpr sym = (IntersectionTypeExpr)createExpr(symFile,(byte) 60);
    sym.treeChildren = new Sym[types.length];

    for(int x=0;x<types.length;x++) {
      sym.treeChildren[x] = (Sym)createTypeExpression(types[x]);

    }
    finishSym(sym);
    return sym;

  }

  @Override
  public SourceTypecastExpression
                createTypecast(SourceTypeReference type,
                               SourceExpression operand) {

    if (type==null || operand==null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    TypecastExpr sym=(TypecastExpr)createExpr(symFile,(byte) 55);

    // The target type is wrapped in a type expression, which becomes the first child, ahead of the
    // operand.
    TypeExpr typeExpr = (TypeExpr) createTypeExpression(type);

    sym.treeChildren =
                    new Sym[] { (Sym) typeExpr, (Sym) operand };



    finishSym(sym);
    return sym;
  }

  @Override
  public SourceTypecastExpression
                createTypecast(SourceTypeReference[] types,
                               SourceExpression operand) {

    if (types==null || (types.length<2) || operand==null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The two or more types become an intersection type expression, which takes the first child
    // slot that a single type expression fills in the other overload.
    TypecastExpr sym=(TypecastExpr)createExpr(symFile,(byte) 55);

    IntersectionTypeExpr typeCast = (IntersectionTypeExpr) createIntersectionTypeExpression(types);

    sym.treeChildren =
                    new Sym[] { (Sym) typeCast, (Sym) operand };

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceUnaryExpression
                  createUnaryExpression(int code,
                                        SourceExpression operand) {
    if (operand == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    UnaryExpr sym;

    // A ClassCastException from an opcode that is not unary becomes IllegalArgumentException.
    try {
     sym=(UnaryExpr)createExpr(symFile,(byte)code);
    }
    catch (ClassCastException cce) {
      throw new IllegalArgumentException(cce);
    }

    sym.treeChildren =
      new Sym[] { (Sym) operand };

    finishSym(sym);
    return sym;

  }

  @Override
  public SourceWrapperExpression
            createWrapperExpression(SourceExpression operand) {

    if (operand == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    WrapperExpr sym=(WrapperExpr)createExpr(symFile,(byte) 38);

    sym.treeChildren = new Sym[] { (Sym) operand };

    finishSym(sym);
    return sym;

  }

  @Override
  public SourceMethodReferenceExpression createMethodReferenceExpression(SourceExpression lhs,
                                                                         SourceTypeArgument[] typeArguments,
                                                                         String methodName) {
    if (lhs == null || methodName == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Children are the receiver, the optional type-argument list, and the method name last at
    // childLength - 1. With type arguments there are three children and the name sits at index 2;
    // without them there are two and the name sits at index 1.
    SourceTypeArgumentList typeArgList = null;
    if (typeArguments != null) {
      typeArgList = createTypeArgumentList (typeArguments);
    }

    MethodReferenceExpr sym=(MethodReferenceExpr)createExpr(symFile,(byte) 58);

    int childLength = 2 + (typeArgList != null ? 1 : 0);
    sym.treeChildren = new Sym[childLength];
    sym.treeChildren[0] = (Sym)lhs;
    if (typeArgList != null) {
      sym.treeChildren[1] = (Sym)typeArgList;
    }
    sym.treeChildren[childLength-1] =  createSimpleNameSym(methodName, false);
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceLambdaParameter createLambdaParameter(int modifiers,
                                                     SourceTypeReference type,
                                                     String name) {
    // The name must be an identifier. With no type, the parameter is marked inferred and holds
    // only the name. With a type, the children are the type, then the name built through the
    // qualified-name path.
    if (name == null || !CommonUtilities.isValidIdentifier(name)) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    LambdaParameterSym sym = (LambdaParameterSym)createNode(symFile, 31);

    if (type == null) {
      sym.setInferredFormalParamater(true);
      sym.treeChildren = new Sym[]{createSimpleNameSym(name, false)};
    } else {
      sym.treeChildren = new Sym[]{(Sym)type, createNameSym(name)};
    }

    sym.symAccess = (char)modifiers;
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceLambdaExpression
  createLambdaExpression(SourceLambdaParameter[] parameters,
                         SourceElement body) {
    SourceFormalParameterList parameterList;
    // Explicit parameters are always parenthesized. A null or empty array gives an empty formal
    // parameter list.
    if (parameters == null || parameters.length == 0) {
      parameterList = createFormalParameterList();
    } else {
      parameterList = createFormalParameterList(parameters);
    }
    return createLambdaExpression(parameterList, true, body);
  }

  @Override
  public SourceLambdaExpression
  createLambdaExpression(String[] inferredParameterNames, boolean parenthesizeParameters, SourceElement body) {

    // Create each LambdaParameterSym
    SourceFormalParameterList parametersSym;
    // Parentheses are kept for zero names and for two or more. A single name gets them only when
    // parenthesizeParameters is true: x -> x needs one name and false, while (x) -> x needs true.
    boolean addParentheses = true;//This is to correctly catch arg lists with exactly one element
    if (inferredParameterNames == null || inferredParameterNames.length == 0) {
      parametersSym = createFormalParameterList();
    } else {
      LambdaParameterSym[] parameters = new LambdaParameterSym[inferredParameterNames.length];
      for (int x = 0; x < inferredParameterNames.length; x++) {
        // Each inferred parameter is built inline with kind 31, the LambdaParameterSym kind in
        // createNode, marked inferred and holding only its name. Each is finished before it goes
        // into the list.
        parameters[x] = (LambdaParameterSym)createNode(symFile, 31);
        parameters[x].setInferredFormalParamater(true);
        parameters[x].treeChildren = new Sym[]{createSimpleNameSym(inferredParameterNames[x], false)};
        finishSym(parameters[x]);
      }
      parametersSym = createFormalParameterList(parameters);
      addParentheses = inferredParameterNames.length > 1 || parenthesizeParameters;
    }
    return createLambdaExpression(parametersSym, addParentheses, body);
  }


  private SourceLambdaExpression
  createLambdaExpression(SourceFormalParameterList parameters,
                         boolean parenthesizeParameters,
                         SourceElement body) {
    // The body must be kind 2, the BlockSym kind in createNode, or a node passing isFilter((byte)
    // 102). Anything else, or null, throws.
    if (body == null || (body.getSymbolKind() != 2 && !((Sym)body).isFilter((byte) 102))) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
    LambdaExpr sym =  (LambdaExpr)createExpr(symFile, (byte) 59);
    sym.setParenthesizedParameters(parenthesizeParameters);
    int childLength = 2;
    sym.treeChildren = new Sym[childLength];
    sym.treeChildren[0] = (Sym)parameters;
    sym.treeChildren[1] = (Sym)body;

    finishSym(sym);
    return sym;
  }

  @Override
  public SourceLiteralExpression createLiteralExpression(Object object) {
    // LexerLiteral.createConstant decides whether the object can become a literal. Its null result
    // is passed on as null rather than as an exception.
    LexerLiteral literal = LexerLiteral.createConstant(object);
    if(literal == null){
      return null;
    }

    LiteralExpr expr = (LiteralExpr)createExpression(27);
    expr.literal = literal;


    // The source text depends on the literal token. Token 13 is quoted with single quotes and 14
    // with double quotes, each escaped by escapeLiteral, and 15 is written as null. Any other
    // token uses the object's toString, so an object whose toString is 42 gives 42.
    switch(literal.literalToken){
      case 13:
        expr.literalString = "'" + escapeLiteral(object.toString(), '\'') + "'";
        break;
      case 14:
        expr.literalString = "\"" + escapeLiteral(object.toString(), '"') + "\"";
        break;
      case 15:
        expr.literalString = "null";
        break;
      default:
        expr.literalString = object.toString();
    }
    finishSym(expr);
    return expr;
  }

  /**
   * Escapes backslash, newline, carriage return, tab, backspace and form feed, plus the given
   * quote character. With a double-quote quote, the text a"b\c becomes a\"b\\c. Every other
   * character, including the other quote kind, is copied unchanged.
   */
  private static String escapeLiteral(String text, char quote) {
    StringBuilder buf = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '\\': buf.append("\\\\"); break;
        case '\n': buf.append("\\n"); break;
        case '\r': buf.append("\\r"); break;
        case '\t': buf.append("\\t"); break;
        case '\b': buf.append("\\b"); break;
        case '\f': buf.append("\\f"); break;
        default:
          if (c == quote) {
            buf.append('\\');
          }
          buf.append(c);
      }
    }
    return buf.toString();
  }

  @Override
  public SourceExpression createClassLiteralExpression(String fullyQualifiedTypeName){
    // Gives null when createType returns no type. Otherwise the type expression is wrapped in a
    // unary expression with opcode 14.
    SourceTypeReference typeRef = createType(fullyQualifiedTypeName);
    if(typeRef != null) {
      return createUnaryExpression(14,  createTypeExpression(typeRef));
    }else{
      return null;
    }
  }

  // -----------------------------------------------------------------------
  // Source construction of Doc Comments root and elements.
  // -----------------------------------------------------------------------

  @Override
  public SourceDocComment
               createDocComment(SourceDocDescription description,
                                SourceDocBlockTag[] tags) {
    // createNode maps kind 83 to DocCommentSym. The optional description comes first, then the
    // tags in order; a null tag throws.
    DocCommentSym sym = (DocCommentSym)createNode(symFile, 83);

    SyntaxData data = new SyntaxData();

    if (description != null) {
      data.addKid((Sym) description);
    }
    if (tags != null &&
        (tags.length > 0)) {

      int tagCount = tags.length;

      for (int i = 0; i < tagCount; i++) {

        if (tags[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }

        data.addKid((Sym) tags[i]);
      }
    }

    // Add all these children up in a syntax data object and build the node.
    sym.symData = data;
    sym.buildSelf();

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceDocTextFragment createDocTextFragment(String text) {
    if (text == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Create the node and set the exact text for this sym.
    DocTextFragmentSym sym = (DocTextFragmentSym)createDocElement(null, 88);

    // createDocElement is given no owning comment and so leaves symFile unset. This method and the
    // other doc builders set the factory's file themselves.
    sym.symFile = symFile;
    sym.textString = text;

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceDocDescription
         createDocDescription(SourceDocTextFragment[] textFragments) {
    DocDescriptionSym sym = (DocDescriptionSym)createDocElement(null, 84);

    sym.symFile = symFile;

    // Fragments become children only when at least one is given. An empty description gets no
    // SyntaxData, and buildSelf is not called.
    if (textFragments != null &&
        (textFragments.length > 0)) {

      SyntaxData data = new SyntaxData();
      int count = textFragments.length;

      for (int i = 0; i < count; i++) {
        if (textFragments[i] == null) {
          throw new IllegalArgumentException(nullOrIllegalArgument);
        }

        // Need to ensure all but the last end with a newline.
        DocTextFragmentSym textSym = (DocTextFragmentSym) textFragments[i];

        // Every fragment but the last must end in a line break, \n or \r. A fragment a plus a
        // newline followed by b is accepted, while a followed by b throws; the last fragment may
        // end in anything.
        if (i != count - 1) {
          String text = textSym.textString;
          if (!text.endsWith("\n") && !text.endsWith("\r")) {
            throw new IllegalArgumentException(nullOrIllegalArgument);
          }
        }
        data.addKid((Sym) textFragments[i]);
      }
      sym.symData = data;
      sym.buildSelf();
    }
    // Perform post-processing step(s).
    finishSym(sym);
    return sym;

  } // End of createDocDescription()

  @Override
  public final SourceDocTagName createDocTagName(short docTagSymbol) {
    // Accepts 202 to 221 and indexes TAG_words by subtracting 202, so 205 reads TAG_words[3]. The
    // word found is then handled by the String overload.
    if (docTagSymbol < 202 ||
        docTagSymbol >= 222) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    return createDocTagName( TAG_words[docTagSymbol - 202] );
  } // End

  @Override
  public SourceDocTagName createDocTagName(String tagName) {
    if (tagName == null ||
        !tagName.startsWith("@")) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // The tag code comes from DocTagNameSym.lookupTag, and the name is stored as given, @
    // included.
    DocTagNameSym sym = (DocTagNameSym)createDocElement(null, 87);

    sym.symFile = symFile;

    // Resolve the symbol to the proper code value for javadoc tag names.
    sym.tagCode = DocTagNameSym.lookupTag(tagName);

    sym.tagName = tagName;

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceDocReference createDocParameterReference(String parameterName) {
    if (parameterName == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // A parameter reference holds only the parameter name; the class and member fields are not
    // set.
    DocReferenceSym sym = (DocReferenceSym)createDocElement(null, 86);

    sym.symFile = symFile;

    // Set the parameter name.
    sym.refParameterName = parameterName;

    // Perform post-processing step(s).
    finishSym(sym);
    return sym;
  }

  @Override
  public SourceDocReference
           createDocReference(String className, String memberName,
                              String[] parameterTypes) {
  // At least one of the class name and the member name is required, so a reference may name a
  // class, a member or both. Parameter types are copied into a new list, which stays unset when
  // the array is null.
  if (className == null && memberName == null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  DocReferenceSym sym=(DocReferenceSym)createDocElement(null,86);

  sym.symFile=symFile;
  sym.refClassName=className;

  sym.refMemberName=memberName;
  if (parameterTypes != null) {
    sym.refMethodParameters=
               new ArrayList<String>(parameterTypes.length);
    for(String parameterType:parameterTypes) {
      if (parameterType == null) {
        throw new IllegalArgumentException(nullOrIllegalArgument);
      }
      sym.refMethodParameters.add(parameterType);
          }
        }
  finishSym(sym);
  return sym;
      }

  @Override
  public SourceDocBlockTag
         createDocBlockTag(SourceDocTagName name,
         SourceDocReference[] references,
         SourceDocDescription description) {
  // The tag name and the references array are required, but the array may be empty. Children are
  // the name, the references in order, then the optional description. The tag code is copied from
  // the name node after buildSelf.
  if (name == null || references == null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  DocBlockTagSym sym=(DocBlockTagSym)createDocElement(null,82);

  sym.symFile=symFile;
  DocTagNameSym tagNameSym=(DocTagNameSym)name;
  SyntaxData data=new SyntaxData();

  data.addKid(tagNameSym);

  int referenceCount=references.length;

  for (int i=0;i<referenceCount;i++) {
  if (references[i]==null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  data.addKid((Sym)references[i]);
      }
  if(description != null) {
  data.addKid((Sym)description);
      }
  sym.symData=data;
  sym.buildSelf();
  sym.tagCode=tagNameSym.tagCode;
  finishSym(sym);
  return sym;
      }

  @Override
  public SourceDocInlineTag
           createDocInlineTag(SourceDocTagName name,
                              SourceDocReference[] references,
                              SourceDocDescription description) {
  // Built like createDocBlockTag but as an inline tag node of kind 85. The tag code is copied from
  // the name node after buildSelf.
  if (name == null || references == null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  DocInlineTagSym sym=(DocInlineTagSym)createDocElement(null,85);

  sym.symFile=symFile;
  DocTagNameSym tagNameSym=(DocTagNameSym)name;
  SyntaxData data=new SyntaxData();

  data.addKid(tagNameSym);

  int referenceCount=references.length;

  for (int i=0;i<referenceCount;i++) {
  if (references[i]==null)
    throw new IllegalArgumentException(nullOrIllegalArgument);

  data.addKid((Sym)references[i]);
      }

  if(description != null) {
    data.addKid((Sym)description);
  }
  sym.symData=data;
  sym.buildSelf();
  sym.tagCode=tagNameSym.tagCode;
  finishSym(sym);
  return sym;
      }

  // -----------------------------------------------------------------------
  // Utility methods
  // -----------------------------------------------------------------------

  private static void finishSym(Sym sym) {
    // Sets the factory-made bit that createFormalParameter, createCatchParameter and the
    // deprecated createCatchClause test for.
    sym.symFormat |= 2;
  }

  /**
   * Besides the bit, hooks the children to their parent and sets up the skeleton. Java picks this
   * overload when the argument's declared type is TreeSym or a subclass, and the Sym version
   * otherwise.
   */
  private static void finishSym( TreeSym sym) {
    sym.symFormat|=2;
    sym.hookupChildren();
    sym.setupSkeleton();
  }

  // -----------------------------------------------------------------------
  // All around package level routines and constructors
  // -----------------------------------------------------------------------

  public SymFactory(SourceFile file) {
    // Casts the file to FileSym, so a SourceFile of another class throws ClassCastException. A
    // null file passes the cast and is refused by the other constructor.
    this( (FileSym) file);
  }

  public SymFactory(FileSym fileSym) {
    // The field is assigned before the null check, but the exception still stops a factory with no
    // file from being returned.
    symFile = fileSym;
    if (fileSym == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }
  }


  /**
   * Kinds without a case, such as 11 or 62, produce a PlaceholderSym instead of failing, and 6 and
   * 19 share MethodSym. The kind is stored narrowed to a byte, and the file reference is what ties
   * the node to its factory.
   */
  public static Sym createNode(FileSym fileSym, int kind) {
    Sym newNode;

    if (fileSym == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    switch (kind) {
    case 1: {
      newNode = new AnnotateSym();
      break;
    }
    case 2: {
      newNode = new BlockSym();
      break;
    }
    case 3: {
      newNode = new ClassSym();
      break;
    }
    case 4: {
      newNode = new ClassBodySym();
      break;
    }
    case 5: {
      newNode = new InitializerSym();
      break;
    }
    case 6:
    case 19: {
      newNode = new MethodSym();
      break;
    }
    case 7: {
      newNode = new EnumConstantSym();
      break;
    }
    case 8: {
      newNode = new ErrorSym();
      break;
    }
    case 9: {
      newNode = new FieldDeclSym();
      break;
    }
    case 10: {
      newNode = new FieldSym();
      break;
    }
    case 12: {
      newNode = new FormalsSym();
      break;
    }
    case 13: {
      newNode = new FormalParameterSym();
      break;
    }
    case 14: {
      newNode = new ImportSym();
      break;
    }
    case 15: {
      newNode = new InterfacesSym();
      break;
    }
    case 16: {
      newNode = new LabelSym();
      break;
    }
    case 17: {
      newNode = new LocalVariableSym();
      break;
    }
    case 18: {
      newNode = new LocalVardeclSym();
      break;
    }
    case 20: {
      newNode = new NameSym();
      break;
    }
    case 21: {
      newNode = new PackageSym();
      break;
    }
    case 22: {
      newNode = new SuperclassSym();
      break;
    }
    case 23: {
      newNode = new SwitchLabelSym();
      break;
    }
    case 24: {
      newNode = new ThrowsClauseSym();
      break;
    }
    case 25: {
      newNode = new TypeArgumentSym();
      break;
    }
    case 26: {
      newNode = new TypeParameterSym();
      break;
    }
    case 27: {
      newNode = new TypeSym();
      break;
    }
    case 28: {
      newNode = new CatchParameterSym();
      break;
    }
    case 29: {
      newNode = new TypeArgumentListSym();
      break;
    }
    case 30: {
      newNode = new TryResourcesListSym();
      break;
    }
    case 31: {
      newNode = new LambdaParameterSym();
      break;
    }
    case 32: {
      newNode = new ModuleSym();
      break;
    }
    case 33: {
      newNode = new ModuleBodySym();
      break;
    }
    case 34: {
      newNode = new ModuleRequiresSym();
      break;
    }
    case 35: {
      newNode = new ModuleExportsSym();
      break;
    }
    case 36: {
      newNode = new ModuleExportsToSym();
      break;
    }
    case 37: {
      newNode = new ModuleUsesSym();
      break;
    }
    case 38: {
      newNode = new ModuleProvidesSym();
      break;
    }
    case 39: {
      newNode = new ModuleProvidesWithSym();
      break;
    }
    case 40: {
      newNode = new ModuleOpensSym();
      break;
    }
    case 41: {
      newNode = new ModuleOpensToSym();
      break;
    }
    case 42: {
      newNode = new VersionSym();
      break;
    }
    case 43: {
      newNode = new ModifierSym();
      break;
    }
    case 44: {
      newNode = new AssertStmt();
      break;
    }
    case 45: {
      newNode = new BlockStmt();
      break;
    }
    case 46: {
      newNode = new BreakStmt();
      break;
    }
    case 47: {
      newNode = new CatchStmt();
      break;
    }
    case 48: {
      newNode = new ContinueStmt();
      break;
    }
    case 49: {
      newNode = new DoStmt();
      break;
    }
    case 50: {
      newNode = new ElseStmt();
      break;
    }
    case 51: {
      newNode = new EmptyStmt();
      break;
    }
    case 52: {
      newNode = new ExpressionStmt();
      break;
    }
    case 53: {
      newNode = new FinallyStmt();
      break;
    }
    case 54: {
      newNode = new ForStmt();
      break;
    }
    case 55: {
      newNode = new IfStmt();
      break;
    }
    case 56: {
      newNode = new ReturnStmt();
      break;
    }
    case 57: {
      newNode = new SwitchStmt();
      break;
    }
    case 58: {
      newNode = new SynchStmt();
      break;
    }
    case 59: {
      newNode = new ThrowStmt();
      break;
    }
    case 60: {
      newNode = new TryStmt();
      break;
    }
    case 61: {
      newNode = new WhileStmt();
      break;
    }
    case 83: {
      newNode = new DocCommentSym();
      break;
    }
    case 89: {
      newNode = new CommentSym();
      break;
    }
    case 90: {
      newNode = new BlanklineSym();
      break;
    }
    case 91: {
      newNode = new SqljSym();
      break;
    }
    case 92: {
      newNode = new RootSym();
      break;
    }
    case 93: {
      newNode = new TreeSym();
      break;
    }
    default: {
      newNode = new PlaceholderSym();
    }
    }

    // Set the kind value and file reference to the newly minted node.
    newNode.symKind = (byte) kind;
    newNode.symFile = fileSym;
    return newNode;
  }

  public static Expr createExpr(FileSym fileSym, byte opcode) {
    Expr expr;

    if (fileSym == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    // Opcodes run from 1 to 61 and index opt2srcTable at opcode - 1, so opcode 1 reads entry 0.
    // The entry picks the class and becomes symKind, while the opcode itself is kept in
    // exprOptcode.
    if ((opcode < 1) || (opcode >= 62)) {
      throw new IllegalArgumentException("Unknown operator: " + opcode);
    }

    byte type = opt2srcTable[opcode - 1];

    switch (type) { // Actual implementation or exception
    case 62: {
      expr = new AnnotateExpr();
      break;
    }
    case 63: {
      expr = new ArrayAccessExpr();
      break;
    }
    case 64: {
      expr = new AssignExpr();
      break;
    }
    case 65: {
      expr = new DotExpr();
      break;
    }
    case 66: {
      expr = new InfixExpr();
      break;
    }
    case 67: {
      expr = new ListExpr();
      break;
    }
    case 68: {
      expr = new LiteralExpr();
      break;
    }
    case 69: {
      expr = new MethodCallExpr();
      break;
    }
    case 70: {
      expr = new ArrayCreatorExpr();
      break;
    }
    case 71: {
      expr = new ClassCreatorExpr();
      break;
    }
    case 72: {
      expr = new QuestionExpr();
      break;
    }
    case 73: {
      expr = new SimpleNameExpr();
      break;
    }
    case 74: {
      expr = new TypeExpr();
      break;
    }
    case 75: {
      expr = new TypecastExpr();
      break;
    }
    case 76: {
      expr = new UnaryExpr();
      break;
    }
    case 77: {
      expr = new WrapperExpr();
      break;
    }
    case 78: {
      expr = new MethodReferenceExpr();
      break;
    }
    case 79: {
      expr = new LambdaExpr();
      break;
    }
    case 80: {
      expr = new IntersectionTypeExpr();
      break;
    }
    // A table entry with no Expr class leaves expr null, which is reported below as an unknown
    // operator.
    default: {
      expr = null;
    }
    }

    // Set the produced value
    if (expr != null) {
      expr.symKind = type;
      expr.symFile = fileSym;
      expr.exprOptcode = opcode;
    }
    else {
      throw new IllegalArgumentException("Unknown operator: " + opcode);
    }

    return expr;
  }

  public static DocSym createDocElement(DocCommentSym owningSym, int kind) {
    DocSym docSym;

    switch (kind) {
    case 82: {
      docSym = new DocBlockTagSym();
      break;
    }
    case 84: {
      docSym = new DocDescriptionSym();
      break;
    }
    case 85: {
      docSym = new DocInlineTagSym();
      break;
    }
    case 86: {
      docSym = new DocReferenceSym();
      break;
    }
    case 87: {
      docSym = new DocTagNameSym();
      break;
    }
    case 88: {
      docSym = new DocTextFragmentSym();
      break;
    }
    // Unknown kinds are passed to CommonUtilities.panic as text. The null return is reached only
    // if panic returns.
    default: {
      CommonUtilities.panic(kind + "");
      return null;
    }
    }

    docSym.symKind = (byte)kind;
    docSym.docOwning = owningSym;
    // symFile is copied from the owning comment when there is one. With null, as every caller in
    // this class passes, the caller must set it.
    if (owningSym != null) {
      docSym.symFile = owningSym.symFile;
    }

    return docSym;
  } // End of createDocElement()

  protected static void
                      setupSynthetic(Sym sym,
                                      Sym parent,
                                      int index) {
    // Attaches sym to parent, sets access bit 0x1000 and gives it a zero-length span at index, so
    // index 40 makes start and end both 40.
    if (sym == null) {
      throw new IllegalArgumentException(nullOrIllegalArgument);
    }

    sym.symParent = parent;
    sym.symAccess |= 0x1000;

    sym.symStart = index;
    sym.symEnd   = index;
  }


  /**
   * Returns a symbol type name, given a source symbol kind.
   */

  public static String describe(byte symKind) {
    // Kinds 1 to 91 read SRC_words at symKind - 1, and 92 to 97 read SRCX_words at symKind - 92,
    // so 92 gives SRCX_words[0]. Zero, negatives and 98 or more give SRC_invalid.
    if ((0 < symKind) && (symKind < 92)) {
      return SRC_words[symKind - 1];
    }

    if ((92 <= symKind) && (symKind < 98)) {
      return SRCX_words[symKind - 92];
    }
    return "SRC_invalid";
  }

} // End of SymFactory
