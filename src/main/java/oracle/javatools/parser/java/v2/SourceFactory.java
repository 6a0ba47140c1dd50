package oracle.javatools.parser.java.v2;

import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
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

/**
 * This factory type can create most any major source element, including
 * files and java element types.
 */
public abstract class SourceFactory implements JavaConstants, JavadocTokens
{
  /**
   * Get an empty SourceFile that has a parse tree for the specified JDK.
   * Use the methods on the SourceFile to add the types and packages
   * that should be declared in the file.
   *<p>
   * Use the methods on the SourceFile to populate it. More convenient methods
   * are available on the types themselves.
   * @param kind The JDK version number of the corresponding release.
   * @return A Source file with a parse tree for the specified release
   * @deprecated Use {@link #createFile(JdkVersion)}
   */
  @Deprecated
  public static SourceFile createFile(int kind)
  {
    return createFile(JdkVersion.getJdkVersion((byte)kind));
  }
  
  /**
   * Get an empty SourceFile that has a parse tree for the specified JDK.
   * Use the methods on the SourceFile to add the types and packages
   * that should be declared in the file.
   *<p>
   * Use the methods on the SourceFile to populate it. More convenient methods
   * are available on the types themselves.
   * @param version Specify a {@link JdkVersion} for the corresponding release.
   * @return A Source file with a parse tree for the specified release
   */
  public static SourceFile createFile(JdkVersion version)
  {
    FileSym file = SymFactory.createFile();
    file.setJdkVersion(version);
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    file.pinTextBuffer(buffer);
    Sym filenode = SymFactory.createNode(file,92);
    filenode.symFormat|=2;
    file.symStart=file.symEnd=0;
    filenode.symStart=filenode.symEnd=0;
    file.treeChildren=new Sym[] {filenode};
    file.bufferChangeId=-1;
    file.buildSelf();
    file.symFormat|=2;
    file.hookupChildren();
    file.symFormat=0;
    filenode.symFormat=0;
    return file;
  }
  
  /**
   * @return The source file that this factory creates.
   */
  public abstract SourceFile getSourceFile();
  
  /**
   * Create an element of the given element type.
   * @param element The element type to create.
   * @return The newly created element
   */
  public abstract SourceElement createSourceElement(int element);
  
  public abstract SourceExpression createExpression(int element);
  
  public abstract SourceName createName(String name);
  
  /**
   * Create a SourceVersion from its text.
   * @param name The version text
   * @return The created SourceVersion
   * @see SourceVersion
   */
  public abstract SourceVersion createVersion(String name);
  
  /**
   * Create a SourceModifier representing the specified modifier.
   * @param id The modifier
   * @return The created modifier
   */
  public abstract SourceModifier createModifier(char id);
  
  /**
   * Type creator method that accepts a primitive typecode.
   * @param primitiveType A primitive type code.
   * @return The appropriate input source type. Array depth is 0.
   */
  public final SourceTypeReference createType(byte primitiveType)
  {
    if (primitiveType<0 || primitiveType>=10) {
      throw new IllegalArgumentException("Unknown primitive type: "+primitiveType);
    }
    PrimitiveType type=PrimitiveType.PRIMITIVE_objects[primitiveType];
    String typeName=type.getName();
    return createType(typeName,0);
  }
  
  /**
   * Dynamic type creator. Prefer {@link #createType(String,int)} to 
   * this method if the array depth is known.
   * @param typename A valid java type.
   * @return The appropriate type.
   * @see #createTypeFromText(String)
   */
  public final SourceTypeReference createType(String typename)
  {
    return createTypeFromText(typename);
  }
  
  /**
   * Static type creator. Prefer {@link #createType(String)} to this method
   * if the array depth is not known.
   * @param typename A valid java type.
   * @param arraydepth The array depth, if known.
   * @return The appropriate type
   */
  public abstract SourceTypeReference createType(String typename,int arraydepth);

  /**
   * Create a source type argument from the inputs.
   * @param wildcardKind The wildcard kind of the argument.
   * @param type The type argument type.
   * @return The type argument
   */
  public abstract SourceTypeArgument createTypeArgument(int wildcardKind, SourceTypeReference type);
  
  /**
   * Create a type argument from a string representing the argument. 
   * 
   * @param argument The argument. The argument may be
   * bound (<code>java.util.Date</code>) or
   * unbound (<code>?</code>).
   * 
   * @return The created type argument.
   */
  public abstract SourceTypeArgument createTypeArgumentFromText(String argument);
 
  /**
   * Create a type argument list from the inputs.
   * @param types The types of the arguments that should appear in the list
   * @return The constituent list
   */
  public abstract SourceTypeArgumentList createTypeArgumentList(SourceTypeArgument[] types);

  /**
   * Create a new comment containing the specified text.
   * @param commentText The text of the comment.
   * @return A new comment using the supplied text
   * @see SourceLexicalComment
   */
  public abstract SourceLexicalComment createComment(String commentText);
  
  /**
   * Create a blank line
   * @return A blank line
   */
  public abstract SourceLexicalBlankline createBlankline();
  
  /** Create a method block from the text (with braces) 
      @see #createBlockFromText(String)*/
  public final SourceBlock createBlock(String blocktext){return createBlockFromText(blocktext);}
  /** Create a class from a text representation 
      @see #createClassFromText(String)*/
  public final SourceClass createClass(String classtext){return createClassFromText(classtext);}
  /** Create a javadoc comment from a text representation 
      @see #createDocCommentFromText(String)*/
  public final SourceDocComment createDocComment(String commenttext){return createDocCommentFromText(commenttext);}
  /** Create an expression from a text representation 
      @see #createExpressionFromText(String)*/
  public final SourceExpression createExpression(String exprtext){return createExpressionFromText(exprtext);}
  /** Create a member from a text representation 
      @see #createMemberFromText(String)*/
  public final SourceMember createMember(String membertext){return createMemberFromText(membertext);}
  /** Create a statement from a text representation 
      @see #createStatementFromText(String)*/
  public final SourceStatement createStatement(String stmttext){return createStatementFromText(stmttext);}
  
  /**
   * Create a new annotation from its text.
   * 
   * @param typename The text of the annotation
   * @return The new annotation
   */
  public abstract SourceAnnotation createAnnotationFromText(String typename);
  /**
   * Create a block element from the text representation. The result of this
   * call can be any block element type, so the caller should test
   * the type of the result before casting it, e.g.
   * <pre>
   *   SourceElement tree=factory.createBlockElementFromText("{}");
   *   if (tree instanceof SourceBlock) {
   *     SourceBlock block=(SourceBlock)tree;
   *     ...
   * </pre>
   * @param text The block element text
   * 
   * @return The created element
   */
  public abstract SourceBlockElement createBlockElementFromText(String text);
  public abstract SourceDocComment createDocCommentFromText(String text);
  public abstract SourceExpression createExpressionFromText(String text);
  public abstract SourceStatement createStatementFromText(String text);
  public abstract SourceMember createMemberFromText(String text);
  public abstract SourceBlock createBlockFromText(String text);
  public abstract SourceClass createClassFromText(String text);
  
  /**
   * Create a doc block tag from the text of a single tag, e.g. "@return the total".
   * @param text The text of the tag
   * @return A doc block tag
   */
  public abstract SourceDocBlockTag createDocBlockTagFromText(String text);
  
  /**
   * Create a inline tag from text, e.g. "{@link Class}". See also 
   * {@link #createDocBlockTagFromText(String)}.
   */
  public abstract SourceDocInlineTag createDocInlineTagFromText(String text);
  
  /**
   * Create a type from text of a valid type.
   * 
   * @return The type created
   */
  public abstract SourceTypeReference createTypeFromText(String text);
  
  /**
   * Create a doc member reference from the text.
   */
  public abstract SourceDocReference createDocMemberReferenceFromText(String memberreference);
  
  /**
   * Allows creation of an annotation with the specified type and no arguments.
   * @param annotationtype The annotation type of the annotation
   * 
   * @return The annotation without arguments
   * @see #createAnnotation(SourceTypeReference, SourceListExpression)
   * @see #createAnnotation(String, SourceListExpression)
   */
  public final SourceAnnotation createAnnotation(SourceTypeReference annotationtype)
  {
    return createAnnotation(annotationtype,null);
  }
  
  /**
   * Name-based annotation creator. Creates an annotation without arguments.
   * @param name The name of the annotation type.
   * @return A new annotation without arguments
   * @see #createAnnotation(String, SourceListExpression)
   */
  public final SourceAnnotation createAnnotation(String name)
  {
    return createAnnotation(name,null);
  }
  
  /**
   * Create an annotation of the given type.
   * @param annotationtype The type of the annotation to create
   * @param arguments The annotation arguments. The list can be null.
   * @return A new annotation containing the arguments
   */
  public abstract SourceAnnotation createAnnotation(SourceTypeReference annotationtype,SourceListExpression arguments);
  
  /**
   * Name-based annotation creator.
   * @param name The name of the annotation type.
   * @param arguments An expression list, or null.
   * @return A new annotation with the specified arguments
   */
  public abstract SourceAnnotation createAnnotation(String name,SourceListExpression arguments);
  
  /**
   * Create an annotation argument from the supplied text.
   */
  public abstract SourceExpression createAnnotationArgumentFromText(String argument);
  
  /**
   * Extends none. Call {@link #createTypeParameter(String, SourceTypeReference[])}
   * to create one or more extends clause.
   */
  public final SourceTypeParameter createTypeParameter(String formalTypename)
  {
    return createTypeParameter(formalTypename,(SourceTypeReference[])null);
  }
  
  /**
   * Create a generic type parameter with the specified single bound.
   * 
   * @param formalTypename The name of the formal type. This name must be a simple type name
   * without array depth.
   * 
   * @param typeBound The bound of the type parameter
   * @return The desired type parameter
   */
  public final SourceTypeParameter createTypeParameter(String formalTypename, SourceTypeReference typeBound)
  {
    SourceTypeReference bounds[]=new SourceTypeReference[] {typeBound};
    return createTypeParameter(formalTypename,bounds);
  }

  /**
   * Create a generic type parameter with the specified bounds.
   * 
   * @param formalTypename The name of the formal type. This name must be a simple type name
   * without array depth.
   * 
   * @param typeBounds One or more extends clauses
   * @return The desired type parameter
   */
  public abstract SourceTypeParameter createTypeParameter(String formalTypename, SourceTypeReference[] typeBounds);
  
  public abstract SourcePackage createPackageDeclaration(String packagePath);

  public final SourceImport createImportDeclaration(String importPath)
  {
    return createImportDeclaration(0,importPath);
  }
  
  public abstract SourceImport createImportDeclaration(int modifiers,String importPath);
  
  /**
   * Simple class type creator.
   * @param classKind The kind of type to be created
   * @param className The name of the class.
   */
  public final SourceClass createClass(int classKind,String className)
  {
    return createClass(classKind,className,null,null,null,null);
  }
  
  /**
   * Type creator that allows creation of a type; use
   * null for the interfaces clause if there are no
   * interfaces.
   * 
   * @param classKind The kind of type to be created. For non-interfaces,
   * the superclassClause can be supplied as well.
   * @param className The name of the result type
   * @param superclassClause The superclass clause, or null for Object
   * @param interfacesClause The interfaces clause or null for none
   * @param classBody The class body, possibly empty
   * @return The new class
   */
  public final SourceClass createClass(
    int classKind, 
    String className,
    SourceSuperclassClause superclassClause, 
    SourceInterfacesClause interfacesClause, 
    SourceClassBody classBody)
  {
    return createClass(classKind,className,null,superclassClause,interfacesClause, classBody);
  }
  
  /**
   * Type creator that allows creation of a type.
   * 
   * @param classKind The kind of type to be created. For non-interfaces,
   * the superclassClause can be supplied as well.
   * @param className The name of the result type
   * @param typeParameters The generic type parameters.If null, this is a normal
   * non-generic class. 
   * @param superclassClause The superclass clause, or null for Object
   * @param interfacesClause The interfaces clause or null for none
   * @param classBody The class body, possibly empty
   * @return The new class
   */
  public abstract SourceClass createClass(
    int classKind, 
    String className,
    SourceTypeParameter typeParameters[],
    SourceSuperclassClause superclassClause, 
    SourceInterfacesClause interfacesClause, 
    SourceClassBody classBody);
  
  /**
   * Add an anonymous class body to a class creation expression.
   * @param anonymousCreator A new annoymous class creation expression
   * @param classBody An anonymous class body
   * @return The result of adding the body to the creator
   * @see #createNewClassExpression(SourceExpression,SourceTypeReference,SourceListExpression,SourceClassBody)
   */
  public abstract boolean addAnonymousClass(SourceNewClassExpression anonymousCreator,SourceClassBody classBody);
  
  /**
   * Constructor creator without type parameters.
   * 
   * @param formalParameters The constructor arguments
   * @param throwsClause The throws clause of the constructor.
   * @param constructorBody The constructor body
   * @return The constructor
   */
  public final SourceMethod createConstructor(SourceFormalParameterList formalParameters, SourceThrowsClause throwsClause,SourceBlock constructorBody)
  {
    return createConstructor(null,formalParameters, throwsClause, constructorBody);
  }
  
  /**
   * Create a constructor
   * @param typeParameters The generic type parameters of the constructor; null
   * or empty for a normal non-generic constructor
   * @param formalParameters The constructor argument list
   * @param throwsClause The throws clause
   * @param constructorBody The body of the constructor
   * @return The new constructor.
   */
  public abstract SourceMethod createConstructor(
    SourceTypeParameter[] typeParameters,
    SourceFormalParameterList formalParameters, 
    SourceThrowsClause throwsClause,
    SourceBlock constructorBody);

  /**
   * Method creator, supplying the return type, name, formal parameters, throws clause and body.
   * @param returnType The return type of the method
   * @param name The name of the method
   * @param parameters The parameters of the method
   * @param throwsClause The throws clause of the method
   * @param body The body of the method
   * @return The newly created method
   */
  public final SourceMethod createMethod(SourceTypeReference returnType, String name, SourceFormalParameterList parameters, SourceThrowsClause throwsClause,  SourceBlock body)
  {
    return createMethod(SourceTypeParameter.EMPTY_ARRAY,returnType,name,parameters,throwsClause,body);
  }
  
  /**
   * Method creator, supplying the type parameters, return type, name, formal parameters, throws clause and body.
   * @param typeParameters The generic type parameters.
   * @param returnType The return type of the method
   * @param name The name of the method
   * @param formalParameters The parameters of the method
   * @param throwsClause The throws clause of the method
   * @param body The body of the method
   * @return The newly created method
   */
  public abstract SourceMethod createMethod(SourceTypeParameter[] typeParameters,SourceTypeReference returnType,    String name,SourceFormalParameterList formalParameters, SourceThrowsClause throwsClause, SourceBlock body);
  
  /**
   * Allows creation of an enum constant.
   * @param name The name of the constant
   * @param arguments The constructor arguments
   * @param classBody The class body of the constant
   * @return The newly created enum constant
   */
  public abstract SourceEnumConstant createEnumConstant(String name,SourceListExpression arguments, SourceClassBody classBody);
  
  /**
   * Create an instance class initializer.
   * @param body The body of the instance initializer
   * @return The newly created initializer
   */
  public final SourceClassInitializer createInstanceInitializer(SourceBlock body)
  {
    return createClassInitializer(0,body);
  }

  /**
   * Create a static initializer
   * @param body The body of the initializer
   * @return The newly created initializer
   */
  public final SourceClassInitializer createStaticInitializer(SourceBlock body)
  {
    // 8 is the static modifier
    return createClassInitializer(8,body);
  }
  
  /**
   * The preferred creation of class initializer is through
   * the static and instance initializer methods.
   * @deprecated
   */
  @Deprecated
  public abstract SourceClassInitializer createClassInitializer(int modifiers, SourceBlock body);
  
  /**
   * Create a field variable from a local variable.
   * @return The newly created field variable
   */
  public abstract SourceFieldVariable createFieldVariable(SourceLocalVariable variable);
  
  /**
   * Create a field declaration. Note that other methods allow bypassing
   * the call to create the member variable explicitly.
   * 
   * @param variable The variable to be included in the field declaration
   * @return The newly created field declaration
   * @see #createFieldVariable(int, SourceTypeReference, String, SourceExpression)
   */
  public final SourceFieldDeclaration createFieldDeclaration(SourceLocalVariable variable)
  {
    SourceFieldVariable fieldVariable=createFieldVariable(variable);
    return createFieldDeclaration(fieldVariable);
  }
 
  /**
   * Create a declaration from the supplied field.
   * @param fieldVariable The field variable
   * @return The field declaration
   */
  public abstract SourceFieldDeclaration createFieldDeclaration(SourceFieldVariable fieldVariable);
  
  /**
   * Create a field declaration from the supplied fields.
   * @param variables The field variables
   * @return The newly created field declaration
   */
  public abstract SourceFieldDeclaration createFieldDeclaration(SourceFieldVariable[] variables);
  
  /**
   * Create a field declaration from a local variable declaration.
   * <b>Warning!</b> don't confuse {@link SourceFactory} with
   * {@link SymFactory}.
   * @param declaration The declaration to be wrapped
   * @return A wrapper
   */
  public abstract SourceFieldDeclaration createFieldDeclaration(SourceLocalVariableDeclaration declaration);

  /**
   * Create a superclass clause.
   * @param type The superclass type
   * @return The superclass clause
   */
  public abstract SourceSuperclassClause createSuperclassClause(SourceTypeReference type);
  
  /**
   * Create a single interface clause. Use the method that also takes a list
   * of types in order to create more than one interface clause.
   * @param interfaceType The interface type.
   * @return The interface clause.
   */
  public final SourceInterfacesClause createInterfacesClause(SourceTypeReference interfaceType)
  {
    SourceTypeReference types[]=new SourceTypeReference[] {interfaceType};
    return createInterfacesClause(types);
  }

  /**
   * Create an interfaces clause.
   * @param interfaces An array of interfaces to appear in the list
   * @return The interfaces clause
   */
  public abstract SourceInterfacesClause createInterfacesClause(SourceTypeReference[] interfaces);
   
  public final SourceClassBody createClassBody()
  {
    return createClassBody(SourceMember.EMPTY_ARRAY);
  }
  
  public final SourceClassBody createClassBody(SourceMember member)
  {
    SourceMember[] members={member};
    return createClassBody(members);
  }
  
  public abstract SourceClassBody createClassBody(SourceMember memberList[]);
  
  /**
  * Create a formal parameter. In the case where you want to create a number
  * of parameters, it is good to create a {@link SourceFormalParameterList} rather
  * than a standalone parameter, to get the correct syntax. 
  * @param variable Method parameter variable.
  * @return The formal parameter
  * @see #createFormalParameterList(SourceLocalVariable[])
  * @see #createFormalParameterList(SourceFormalParameter[])
  */
 public abstract SourceFormalParameter createFormalParameter(SourceLocalVariable variable);
 
 /** Create a catch parameter from a type name and a name.
  * 
  * @param catchParameterTypeName The name of the parameter type.
  * @param name The name of the parameter
  * @return The catch parameter created
  */
 public SourceCatchParameter createCatchParameter(String catchParameterTypeName, String name)
 {
   return createCatchParameter(createType(catchParameterTypeName),name);
 }
 
 /** 
  * Create a catch parameter from a parameter type and name.
  * @param catchParameterType The type of the parameter
  * @param name The name of the parameter
  * @return The catch parameter created
  */
 public abstract SourceCatchParameter createCatchParameter(SourceTypeReference catchParameterType, String name);

 /** Create disjunctive types catch parameter from a list of parameter types 
  * and a name.
  * @param catchParameterTypes The variable's types.
  * @param name The variable's name.
  * @return The catch parameter created
  */
 public abstract SourceCatchParameter createCatchParameter(List<SourceTypeReference> catchParameterTypes, String name);

public final SourceFormalParameterList createFormalParameterList()
 {
   return createFormalParameterList(SourceFormalParameter.EMPTY_ARRAY);
 }
 
 /**
  * Create a list with a single formal parameter as its contents.
  * @param variable The parameter variable
  * @return The formal parameter list
  */
 public final SourceFormalParameterList createFormalParameterList(SourceLocalVariable variable)
 {
   SourceFormalParameter element=createFormalParameter(variable);
   return createFormalParameterList(element);
 }
 
 /**
  * Allows creation of a formal parameter list from the supplied arguments.
  * @param arguments The parameter variables that should appear in the list.
  * A null value is similar to an empty array.
  * @return The newly created list
  * @see #createFormalParameterList(SourceLocalVariable)
  * @see #createFormalParameterList(SourceFormalParameter[])
  */
public final SourceFormalParameterList createFormalParameterList(final SourceLocalVariable[] arguments)
 {
   if (arguments==null) {
     return createFormalParameterList();
   }
   int count=arguments.length;
   SourceFormalParameter[] elements=new SourceFormalParameter[count];
   for (int i=0;i<count;i++) {
     elements[i]=createFormalParameter(arguments[i]);
   }
   return createFormalParameterList(elements);
 }
 
 /**
  * Allows creation of a formal parameter list containing the (single)
  * supplied argument.
  * @param element The parameter
  * @return The parameter list
  */
public final SourceFormalParameterList createFormalParameterList(SourceFormalParameter element)
 {
   SourceFormalParameter[] elements={element};
   return createFormalParameterList(elements);
 }
 
 /**
  * Most general formal parameter list constructor.
  * @param arguments The arguments of the list
  * @return The newly created list
  */
public abstract SourceFormalParameterList createFormalParameterList(SourceFormalParameter[] arguments);
  
 /**
  * Create a throws clause with a single exception type. Use the method
  * with an array of types to create more complex throws.
  * @param parameter The exception type
  * @return The throws clause
  */
public final SourceThrowsClause createThrowsClause(SourceTypeReference parameter)
 {
   SourceTypeReference[] params={parameter};
   return createThrowsClause(params);
 }
 
 /**
  * Method for creating a throws clause.
  * @param parameters The exception types.
  * @return The throws clause created
  */
public abstract SourceThrowsClause createThrowsClause(SourceTypeReference[] parameters);

 /**
  * Creates a field variable named <var>name</var> with the indicated
  * modifiers, type, array dimensions and initializer.
  * @param modifiers The modifiers of the field
  * @param type The basic type of the field
  * @param name The name of the field
  * @param dims The number of array dimensions on the variable name.
  * @param initializer The initializer of the field
  * @return The newly created field variable
  */
 public abstract SourceFieldVariable createFieldVariable
   (
     int modifiers,
     SourceTypeReference type, 
     String name, 
     int dims, 
     SourceExpression initializer
   );

 /**
  * Field creator without modifiers or initializer.
  * The equivalent to this method is <code>createFieldVariable(0,type,name,0,null)</code>,
  * i.e., no modifiers and no array declaration.
  * @param type The type of the field
  * @param name The name of the field
  * @return The newly created variable
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  * @see #createFieldVariable(int,SourceTypeReference,String,SourceExpression)
  */
 public final SourceFieldVariable createFieldVariable(SourceTypeReference type, String name)
 {
   return createFieldVariable(0,type,name);
 }
 
 /**
  * Calling <code>createFieldVariable(modifiers,type,name,0,null)</code>.
  * @param modifiers The modifiers or zero
  * @param type The type of the field
  * @param name The name of the field
  * @return The newly created variable
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceFieldVariable createFieldVariable(int modifiers, SourceTypeReference type, String name)
 {
   return createFieldVariable(modifiers,type,name,null);
 }
 
 /**
  * Field creation of variable with no modifiers but with an initializer; equivalent
  * to a call to {@link #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)}
  * using mods=0 and dims=0.
  * @param type The type of the field
  * @param name The name of the field
  * @param initializer The initializer
  * @return The newly created variable
  */
 public final SourceFieldVariable createFieldVariable(SourceTypeReference type, String name,SourceExpression initializer)
 {
   return createFieldVariable(0,type,name,initializer);
 }

 /**
  * Field creation of variable with modifiers and an initializer; equivalent
  * to a call to {@link #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)}
  * using dims=0.
  * @param modifiers The modifiers or zero
  * @param type The type of the field
  * @param name The name of the field
  * @param initializer The initializer
  * @return The newly created variable
  */
 public final SourceFieldVariable createFieldVariable(int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
 {
   return createFieldVariable(modifiers,type,name,0,initializer);
 }

 /**
  * Field declaration creation with no modifiers and no initializer.
  * @param type The type of the field
  * @param name The name of the field
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceFieldDeclaration createFieldDeclaration(SourceTypeReference type, String name)
 {
   SourceFieldVariable v=createFieldVariable(type,name);
   return createFieldDeclaration(v);
 }

 /**
  * Field declaration creation with specified modifiers and no initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the field
  * @param name The name of the field
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceFieldDeclaration createFieldDeclaration(int modifiers, SourceTypeReference type, String name)
 {
   SourceFieldVariable v=createFieldVariable(modifiers,type,name);
   return createFieldDeclaration(v);
 }

 /**
  * Field declaration creation of an unmodified variable with an initializer.
  * @param type The type of the field
  * @param name The name of the field
  * @param initializer The initializer of the field
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceFieldDeclaration createFieldDeclaration(SourceTypeReference type, String name, SourceExpression initializer)
 {
   SourceFieldVariable v=createFieldVariable(type,name,initializer);
   return createFieldDeclaration(v);
 }

 /**
  * Field declaration creation with specified modifiers and an initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the field
  * @param name The name of the field
  * @param initializer The initializer of the field
  * @see #createFieldVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceFieldDeclaration createFieldDeclaration(int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
 {
   SourceFieldVariable v=createFieldVariable(modifiers,type,name,initializer);
   return createFieldDeclaration(v);
 }

 /**
  * Creates a local variable; prefer {@link #createLocalVariable(SourceTypeReference,String)} for simple local
  * variables.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @param dims The number of array dimensions on the variable name
  * @param initializer The initializer of the local variable
  * @return The newly created local variable
  */
 public abstract SourceLocalVariable createLocalVariable
   (
     int modifiers,
     SourceTypeReference type,
     String name,
     int dims,
     SourceExpression initializer
   );
 
 /**
  * Variable creation of an unmodified variable with no initializer.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @see #createLocalVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceLocalVariable createLocalVariable(SourceTypeReference type, String name)
 {
   return createLocalVariable(0,type,name,0,null);
 }
 
 /**
  * Variable creation with specified modifiers and no initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @see #createLocalVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceLocalVariable createLocalVariable(int modifiers, SourceTypeReference type, String name)
 {
   return createLocalVariable(modifiers,type,name,0,null);
 }

 /**
  * Variable creation of an unmodified variable with an initializer.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @param initializer The initializer of the local variable
  * @see #createLocalVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceLocalVariable createLocalVariable(SourceTypeReference type, String name, SourceExpression initializer)
 {
   return createLocalVariable(0,type,name,0,initializer);
 }

 /**
  * Variable creation with specified modifiers and an initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @param initializer The initializer of the local variable
  * @see #createLocalVariable(int,SourceTypeReference,String,int,SourceExpression)
  */
 public final SourceLocalVariable createLocalVariable(int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
 {
   return createLocalVariable(modifiers,type,name,0,initializer);
 }

 /**
  * Declaration of a single unmodified local variable with no initializer.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @see #createLocalVariableDeclaration(SourceLocalVariable)
  */
 public final SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceTypeReference type, String name)
 {
   SourceLocalVariable v=createLocalVariable(type,name);
   return createLocalVariableDeclaration(v);
 }

 /**
  * Declaration of a single local variable with specified modifiers and no initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @see #createLocalVariableDeclaration(SourceLocalVariable)
  */
 public final SourceLocalVariableDeclaration createLocalVariableDeclaration(int modifiers, SourceTypeReference type, String name)
 {
   SourceLocalVariable v=createLocalVariable(modifiers,type,name);
   return createLocalVariableDeclaration(v);
 }

 /**
  * Declaration of a single unmodified local variable with an initializer.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @param initializer The initializer of the local variable
  * @see #createLocalVariableDeclaration(SourceLocalVariable)
  */
 public final SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceTypeReference type, String name, SourceExpression initializer)
 {
   SourceLocalVariable v=createLocalVariable(type,name,initializer);
   return createLocalVariableDeclaration(v);
 }

 /**
  * Declaration of a single local variable with specified modifiers and an initializer.
  * @param modifiers The modifier codes, or zero for no modifiers.
  * @param type The type of the local variable
  * @param name The name of the local variable
  * @param initializer The initializer of the local variable
  * @see #createLocalVariableDeclaration(SourceLocalVariable)
  */
 public final SourceLocalVariableDeclaration createLocalVariableDeclaration(int modifiers, SourceTypeReference type, String name, SourceExpression initializer)
 {
   SourceLocalVariable v=createLocalVariable(modifiers,type,name,initializer);
   return createLocalVariableDeclaration(v);
 }

 /**
  * Method for creating a simple local variable declaration.
  * 
  * @return The newly created local variable declaration
  */
 public abstract SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceLocalVariable variable);
 
 /**
  * Create a declaration from a list of local variables.
  * @return The newly created local variable declaration
  */
 public abstract SourceLocalVariableDeclaration createLocalVariableDeclaration(SourceLocalVariable[] variables);
 
 public abstract SourceModule createModule(String name, SourceModuleBody body);

 public abstract SourceModuleBody createModuleBody(List<SourceModuleRequires> requires, List<SourceModuleExports> exports, List<SourceModuleOpens> opens, List<SourceModuleUses> uses, List<SourceModuleProvides> provides);

 public abstract SourceModuleRequires createModuleRequires(String module);

 public abstract SourceModuleExports createModuleExports(String packageName, SourceModuleExportsTo exportsTo);

 public abstract SourceModuleExportsTo createModuleExportsTo(List<String> modules);

 public abstract SourceModuleOpens createModuleOpens(String packageName, SourceModuleOpensTo opensTo);

 public abstract SourceModuleOpensTo createModuleOpensTo(List<String> modules);

 public abstract SourceModuleUses createModuleUses(String serviceName);

 public abstract SourceModuleProvides createModuleProvides(String serviceName, SourceModuleProvidesWith providesWith);

 public abstract SourceModuleProvidesWith createModuleProvidesWith(List<String> implementations);

 /**
  * Create an empty block. The following calls are equivalent:
  * <pre>
  * block=factory.createBlock(new SourceElement[] {});
  * block=factory.createBlock();
  * </pre>
  * @return An empty block
  */
 public final SourceBlock createBlock()
 {
   return createBlock(SourceElement.EMPTY_ARRAY);
 }
 
 /**
  * Create a block from the specified array of elements.
  * @param elements Any number of body elements.
  * @return A newly created block with the specified children; can be
  * empty.
  */
 public abstract SourceBlock createBlock(SourceElement[] elements);
 
 /**
  * Create an assert statement element.
  * @param condition The asserted condition
  * @param message The message
  * @return The newly created statement
  */
 public abstract SourceAssertStatement createAssertStatement(SourceExpression condition,SourceExpression message);
 
 /**
  * Create a block statement.
  * 
  * @param block The block of the statement
  * @return The newly created block statement
  */
 public abstract SourceBlockStatement createBlockStatement(SourceBlock block);
 
 /**
  * Creates a break statement element.
  * 
  * @param targetLabelName The name of the label to which execution breaks.
  * 
  * @return The newly created statement
  */
 public abstract SourceBreakStatement createBreakStatement(String targetLabelName);

 /**
  * Calls the actual creator method to generate a catch clause.
  * @see #createCatchClause(SourceCatchParameter,SourceBlockStatement)
  */
 @Deprecated
 public final SourceCatchClause createCatchClause(SourceLocalVariable argument,SourceBlockStatement child)
 {
   SourceFormalParameterList parameters=createFormalParameterList(new SourceLocalVariable[] {argument});
   return createCatchClause(parameters,child);
 }
 
 /**
  * Calls the actual creator method to generate a catch clause.
  * @see #createCatchClause(SourceCatchParameter,SourceBlockStatement)
  */
 @Deprecated
 public abstract SourceCatchClause createCatchClause(SourceFormalParameterList argument,SourceBlockStatement child);
 
 public abstract SourceCatchClause createCatchClause(SourceCatchParameter parameter, SourceBlockStatement child);
 
 /**
  * Create a continue statement.
  * @param continueLabelName The name of the continue target label
  * @return The new continue statement
  */
 public abstract SourceContinueStatement createContinueStatement(String continueLabelName);
 
 public abstract SourceDoStatement createDoStatement(SourceExpression condition,SourceStatement child);
 
 public abstract SourceElseClause createElseClause(SourceStatement child);
 
 public abstract SourceEmptyStatement createEmptyStatement();

 /**
  * Create a statement from an expression.
  * @param expression The statement
  * @return The statement created
  */
 public abstract SourceExpressionStatement createExpressionStatement(SourceExpression expression);

 public abstract SourceFinallyClause createFinallyClause(SourceBlockStatement child);
 
 /**
  * Create a for statement. Each of <var>init</var> and <var>update</var>
  * is wrapped into an expression list. See also
  * {@link #createForVariableStatement(SourceLocalVariableDeclaration, SourceExpression, SourceListExpression, SourceStatement)}. 
  * @param init The initialization expression
  * @param test The test to be made inside the statement
  * @param update The update expression
  * @param child The body of the for loop
  * @return The newly created for statement
  * @see #createForVariableStatement(SourceLocalVariableDeclaration, SourceExpression, SourceListExpression, SourceStatement)
  * @see #createForEnhancedStatement(SourceLocalVariableDeclaration, SourceExpression, SourceStatement)
  */
public final SourceForStatement createForStatement
  (
    SourceExpression init, 
    SourceExpression test, 
    SourceExpression update, 
    SourceStatement child
  )
{
  SourceListExpression initialization=createExpressionList(init);
  SourceListExpression increments=createExpressionList(update);
  return createForStatement(initialization,test,increments,child);
}

/**
 * Create a for statement using lists of initializations. Use
 * {@link #createForVariableStatement(SourceLocalVariableDeclaration, SourceExpression, SourceListExpression, SourceStatement)}
 * if a variable declaration is needed.
 * @param initialization A list of initialization expressions
 * @param test The test to be made inside the statement
 * @param update A list of update expressions
 * @param child The body of the for loop
 * @return The newly created for statement
 * @see #createForVariableStatement(SourceLocalVariableDeclaration, SourceExpression, SourceListExpression, SourceStatement)
 * @see #createForEnhancedStatement(SourceLocalVariableDeclaration, SourceExpression, SourceStatement)
 */
public abstract SourceForStatement createForStatement
  (
    SourceListExpression initialization, 
    SourceExpression test, 
    SourceListExpression update, 
    SourceStatement child
  );

/**
 * Create a for statement. Since java for statements support variable declarations,
 * a separate method is needed for those cases. See also
 * {@link #createForStatement(SourceExpression, SourceExpression, SourceExpression, SourceStatement)}.
 * 
 * @param init A local variable
 * 
 * @param test The test to be made inside the statement
 * 
 * @param update The update expression
 * 
 * @param child The body of the for loop
 * 
 * @return The newly created for statement
 * 
 * @see #createForStatement(SourceExpression, SourceExpression, SourceExpression, SourceStatement)
 * @see #createForEnhancedStatement(SourceLocalVariableDeclaration, SourceExpression, SourceStatement)
 */
public final SourceForStatement createForVariableStatement
  (
    SourceLocalVariable init, 
    SourceExpression test, 
    SourceExpression update, 
    SourceStatement child
  )
{
  SourceLocalVariableDeclaration variables=createLocalVariableDeclaration(init);
  SourceListExpression increments=createExpressionList(update);
  return createForVariableStatement(variables,test,increments,child);
}

/**
 * Create a for statement. Since java for statements support variable declarations,
 * a separate method is needed for those cases.
 * 
 * @param init A local variable declaration
 * 
 * @param test The test to be made inside the statement
 * 
 * @param update A list of update expressions
 * 
 * @param child The body of the for loop
 * @return The newly created for statement
 * 
 * @see #createForVariableStatement(SourceLocalVariable, SourceExpression, SourceExpression, SourceStatement)
 * @see #createForEnhancedStatement(SourceLocalVariableDeclaration, SourceExpression, SourceStatement)
 */
public abstract SourceForStatement createForVariableStatement
  (
    SourceLocalVariableDeclaration init, 
    SourceExpression test, 
    SourceListExpression update,
    SourceStatement child
  );


/**
 * This convenience method turns the supplied variable into a local variable,
 * puts it into a new enhanced for statement, with collection as the collection
 * to iterate over.
 * 
 * @param typeName The type name of the local variable.
 * @param variableName The name of the local variable
 * @param collectionText The text of the collection to iterate over.
 * @param child The body of the statement.
 * @return The enhanced for statement
 * @see #createLocalVariable(SourceTypeReference, String)
 * @see #createForEnhancedStatement(SourceLocalVariable, SourceExpression, SourceStatement)
 * 
 */
public final SourceForStatement createForEnhancedStatement
  (
    String typeName,
    String variableName,
    String collectionText,
    SourceStatement child
  )
{
  SourceTypeReference type=createType(typeName);
  SourceLocalVariable variable=createLocalVariable(type,variableName);
  SourceExpression collection=createExpression(collectionText);
  return createForEnhancedStatement(variable,collection,child);
}

/**
 * Create a for statement for the "for (var : collection)" looping form 
 * (typically called 'enhanced' for loops).
 * 
 * @param variable The loop variable
 * 
 * @param collection A collection or array whose elements are to be iterated
 * over.
 * 
 * @param child The body of the statement.
 * 
 * @return The enhanced for statement
 * @see #createForEnhancedStatement(SourceLocalVariableDeclaration, SourceExpression, SourceStatement)
 * @see #createForEnhancedStatement(String, String, String, SourceStatement)
 * 
 */
public final SourceForStatement createForEnhancedStatement
  (
    SourceLocalVariable variable,
    SourceExpression collection,
    SourceStatement child
  )
{
  SourceLocalVariableDeclaration loopVariable=createLocalVariableDeclaration(variable);
  return createForEnhancedStatement(loopVariable,collection,child);
}

/**
 * Creates an enhanced for statement.
 * @param loopVariable The loop variable declaration
 * @param collection The collection to iterate over
 * @param child The body of the statement.
 * @return The enhanced for statement
 * @see #createForEnhancedStatement(String, String, String, SourceStatement)
 */
public abstract SourceForStatement createForEnhancedStatement
  (
    SourceLocalVariableDeclaration loopVariable,
    SourceExpression collection,
    SourceStatement child
  );
  
 /**
  * Create an if statement without an else clause.
  * @param test The test, which must be a boolean
  * expression.
  * @param trueClause The result child clause
  * @return A newly created if statement
  * @see #createElseClause(SourceStatement)
  */
 public abstract SourceIfStatement createIfStatement(SourceExpression test, SourceStatement trueClause);
 
 /**
  * Create an if statement with the supplied clauses.
  * @param test The test clause
  * @param trueClause The true clause
  * @param elseClause The else clause
  * @return The if statement
  */
 public abstract SourceIfStatement createIfStatement
   (
     SourceExpression test,
     SourceStatement trueClause, 
     SourceElseClause elseClause
   );
 
 public final SourceIfStatement createIfElseStatement
   (
     SourceExpression test,
     SourceStatement trueClause, 
     SourceStatement elseClause
   )
 {
   return createIfStatement(test,trueClause,createElseClause(elseClause));
 }
 /**
  * Create a return statement from the expression element
  * @return The return statement
  * @see #createStatementFromText(String)
  */
 public abstract SourceReturnStatement createReturnStatement(SourceExpression expression);

 public abstract SourceSwitchStatement createSwitchStatement(SourceExpression test,SourceBlockStatement list);
 
 public abstract SourceSynchStatement createSynchronizedStatement
   (
     SourceExpression lock, 
     SourceBlockStatement block
   );
  
 /**
  * Throw statement creator.
  * @param expression The expression to be thrown
  * @return The newly created throw statement
  */
 public abstract SourceThrowStatement createThrowStatement(SourceExpression expression);
 
 /**
  * Create a try statement.
  * @param tryClause The body of the try statement
  * @param catches Handler catches
  * @param finallyClause The finally clause, or null if there isn't one
  * @return The newly created try statement
  * @see SourceFactory#createStatementFromText(String)
  */
 public abstract SourceTryStatement createTryStatement
   (
     SourceBlockStatement tryClause,
     SourceCatchClause[] catches,
     SourceFinallyClause finallyClause
   );
 
 /**
  * Create a classic try statement. This call creates a formal parameter list
  * for the single catch parameter, and delegates to 
  * {@link #createTryCatchStatement(SourceBlockStatement, SourceFormalParameterList, SourceBlockStatement)}. 
  * @param tryClause The supplied try block
  * @param formalArgument The single catch parameter
  * @param catchClause The catch
  * @return The newly created try statement
  * @see #createTryCatchStatement(SourceBlockStatement, SourceFormalParameterList, SourceBlockStatement)
  */
 @Deprecated
 public final SourceTryStatement createTryCatchStatement
   (
     SourceBlockStatement tryClause,
     SourceLocalVariable formalArgument,
     SourceBlockStatement catchClause
   )
 {
   SourceFormalParameterList parameters=createFormalParameterList(formalArgument);
   return createTryCatchStatement(tryClause,parameters,catchClause);
 }
 
 /**
 * Create a classic try statement. This call creates a formal parameter list
 * for the single catch parameter, and delegates to 
 * {@link #createTryCatchStatement(SourceBlockStatement, SourceFormalParameterList, SourceBlockStatement)}. 
 * @param tryClause The supplied try block
 * @param formalArgument The single catch parameter
 * @param catchClause The catch
 * @return The newly created try statement
 */
@Deprecated
 public final SourceTryStatement createTryCatchStatement
   (
     SourceBlockStatement tryClause,
     SourceFormalParameter formalArgument,
     SourceBlockStatement catchClause
   )
 {
   SourceFormalParameterList parameters=createFormalParameterList(formalArgument);
   return createTryCatchStatement(tryClause,parameters,catchClause);
 }
 
 /**
  * Create a classic try statement.
  * @param tryClause The supplied try block
  * @param catchArguments The formal parameter list for the catch
  * @param catchClause The catch
  * @return The newly created try statement
  * @see #createFormalParameterList(SourceLocalVariable)
  * @see #createFormalParameterList(SourceLocalVariable[])
  * @see #createFormalParameterList(SourceFormalParameter) 
  */
 @Deprecated
 public abstract SourceTryStatement createTryCatchStatement
   (
     SourceBlockStatement tryClause,
     SourceFormalParameterList catchArguments,
     SourceBlockStatement catchClause
   );
 
public abstract SourceTryStatement createTryCatchStatement
(
  SourceBlockStatement tryClause,
  SourceCatchParameter catchArgument,
  SourceBlockStatement catchClause
);


/**
 * Create the "try/catch/finally" statement.
 * @param tryClause The supplied try block
 * @param formalArgument The catch parameter.
 * @param catchClause The catch
 * @param finallyClause The finally block
 * @return The newly created try statement
 */
@Deprecated
public final SourceTryStatement createTryCatchFinallyStatement
(
  SourceBlockStatement tryClause,
  SourceLocalVariable formalArgument,
  SourceBlockStatement catchClause,
  SourceBlockStatement finallyClause
)
{
  SourceFormalParameterList parameters=createFormalParameterList(formalArgument);
  return createTryCatchFinallyStatement(tryClause,parameters,catchClause,finallyClause);
}
/**
 * Create the "try/catch/finally" statement.
 * @param tryClause The supplied try block
 * @param formalArgument The catch parameter.
 * @param catchClause The catch
 * @param finallyClause The finally block
 * @return The newly created try statement
 */
@Deprecated
public final SourceTryStatement createTryCatchFinallyStatement
(
  SourceBlockStatement tryClause,
  SourceFormalParameter formalArgument,
  SourceBlockStatement catchClause,
  SourceBlockStatement finallyClause
)
{
  SourceFormalParameterList parameters=createFormalParameterList(formalArgument);
  return createTryCatchFinallyStatement(tryClause,parameters,catchClause,finallyClause);
}
/**
 * Create the "try/catch/finally" statement.
 * @param tryClause The supplied try block
 * @param catchArguments The catch parameters.
 * @param catchClause The catch
 * @param finallyClause The finally block
 * @return The newly created try statement
 */
@Deprecated
public abstract SourceTryStatement createTryCatchFinallyStatement
(
  SourceBlockStatement tryClause,
  SourceFormalParameterList catchArguments,
  SourceBlockStatement catchClause,
  SourceBlockStatement finallyClause
);

public abstract SourceTryStatement createTryCatchFinallyStatement
(
  SourceBlockStatement tryClause,
  SourceCatchParameter catchArgument,
  SourceBlockStatement catchClause,
  SourceBlockStatement finallyClause
);

/**
 * Create a try/finally block
 * @param tryClause The supplied try block
 * @param finallyClause The supplied finally block
 * @return The newly created try statement
 */
public abstract SourceTryStatement createTryFinallyStatement
(
  SourceBlockStatement tryClause,
  SourceBlockStatement finallyClause
);

/**
 * Create a list of try resources from variable declarations.
 * 
 * @deprecated use {@link #createTryResourcesList(SourceTryResourcesElement[])}
 * 
 * @return The resources list
 */
@Deprecated
public abstract SourceTryResourcesList createTryResourcesList(SourceLocalVariableDeclaration[] resources);

/**
 * Create a list of try resources.
 * 
 * @return The resources list
 */
public abstract SourceTryResourcesList createTryResourcesList(SourceTryResourcesElement[] resources);

/**
 * Create a while statement.
 * @param test The test element
 * @param child The body of the while statement
 * @return A newly created while statement.
 */
public abstract SourceWhileStatement createWhileStatement(SourceExpression test,SourceStatement child);

/**
 * Allow creation of a statement label.
 * @param labelName The name of the label
 * @return A label
 * @see #createSwitchCaseLabel(SourceExpression)
 * @see #createSwitchDefaultLabel()
 */
public abstract SourceStatementLabel createStatementLabel(String labelName);

/**
 * Allow creation of a case label with an expression; the expression
 * should be a constant expression
 *
 * @param expression The case expression
 *
 * @see #createSwitchDefaultLabel()
 * @see #createStatementLabel(String)
 */
public abstract SourceSwitchLabel createSwitchCaseLabel(SourceExpression expression);

/**
 * Create a default case label.
 *
 * @see #createSwitchCaseLabel(SourceExpression)
 * @see #createStatementLabel(String)
 */
public abstract SourceSwitchLabel createSwitchDefaultLabel();

/**
 * Create an annotation expression element from a source annotation.
 * 
 * @param annotation The annotation to be wrapped
 * @return The expression representing the source annotation
 */
public abstract SourceAnnotationExpression createAnnotationExpression(SourceAnnotation annotation);

/**
 * Creates an empty argument list. This is equivalent to
 * <code>createExpressionList()</code>.
 * @return A newly created empty list
 */
public final SourceListExpression createArgumentList()
{
  return createExpressionList();
}

/**
 * Creates a new argument list from the specified expression.
 * @param argument The element that is to be the single constituency of the result.
 * @return The newly created list
 * @see #createArgumentList()
 * @see #createExpressionList(SourceExpression)
 */
public final SourceListExpression createArgumentList(SourceExpression argument)
{
  return createExpressionList(argument);
}

/**
 * Create a new expression list from the supplied array. This method is provided
 * for completeness.
 * @return The newly created list
 */
public final SourceListExpression createArgumentList(SourceExpression[] contents)
{
  return createExpressionList(contents);
}

/**
 * Create a new array access expression
 * @param array The array in the expression
 * @param subscripts The subscripts in the expression
 * @return The newly created array reference expression
 */
public abstract SourceArrayAccessExpression createArrayAccess(SourceExpression array, SourceListExpression subscripts);

/**
 * Requires keyword-free form.
 * @param values The values in the array
 * @return The newly created array initializer
 */
public abstract SourceListExpression createArrayConstant(SourceExpression[] values);

/**
 * Assignment expression from a text LHS and RHS.
 * @param operator The assignment operator
 * @see #createExpression(String)
 */
public SourceAssignmentExpression createAssignment(int operator, String leftHandSide, String rightHandSide)
{
  SourceExpression lhs=createExpression(leftHandSide);
  SourceExpression rhs=createExpression(rightHandSide);
  return createAssignment(operator,lhs,rhs);
}

/**
 * Create an assignment expression.
 * @param operator The assignment operator
 * @param leftHandSide A LHS lvalue expression
 * @param rightHandSide A RHS rvalue expression
 * @return The newly created assignment expression
 */
public abstract SourceAssignmentExpression createAssignment(int operator, SourceExpression leftHandSide, SourceExpression rightHandSide);

/**
 * Legacy class creation call.
 * 
 * @param qualifierExpression The qualifier expression, or null
 * @param classType The type of the class to create
 * @param arguments The constructor arguments
 * @param classBody The anonymous class body, or null
 * 
 * @return The newly created class creation expression
 * 
 * @deprecated Use {@link #createNewClassExpression(SourceExpression, SourceTypeReference, SourceListExpression, SourceClassBody)}
 * 
 * @see #createNewClassExpression(SourceExpression, SourceTypeReference, SourceListExpression, SourceClassBody)
 * 
 */
@Deprecated
public final SourceNewClassExpression createClassCreator
  (
    SourceExpression qualifierExpression,
    SourceTypeReference classType, 
    SourceListExpression arguments, 
    SourceClassBody classBody
  )
{
  return createNewClassExpression(qualifierExpression,classType,arguments,classBody);
}

/**
 * Create a new dot reference expression with the specified parts.
 * @param lhs The expression on the LHS of the dot
 * @param name The name on the RHS of the dot
 * @return The newly created dot reference
 */
public abstract SourceDotExpression createDotReference(SourceExpression lhs,String name);

/**
 * Create an empty expression list, in case the caller wants to fill up the list
 * using methods on the list itself.
 * @return An expression list
 */
public final SourceListExpression createExpressionList()
{
  return createExpressionList(SourceExpression.EMPTY_ARRAY);
}

/**
 * Create an expression list with one element in it. To create an expression list
 * with more than one element in it, use {@link #createExpressionList(SourceExpression[])}.
 * @param argument The single element in the list; if null, a null array
 * is passed on instead.
 * @return An expression that contains at most one element
 */
public final SourceListExpression createExpressionList(SourceExpression argument)
{
  if (argument!=null) {
    return createExpressionList(new SourceExpression[] {argument});
  }
  return createExpressionList((SourceExpression[])null);
}

/**
 * Create the most general expression list, which will have the specified
 * contents.
 * @param contents The expressions.
 * @return The expression list.
 */
public abstract SourceListExpression createExpressionList(SourceExpression[] contents);

/**
 * Create a binary infix expression.
 * @param operator The operator
 * 
 * @param lhs The left operand
 * @param rhs The right operand
 * 
 * @return The infix expression
 * 
 * @see #createInfixExpression(int, SourceExpression[])
 * @see #createExpressionFromText(String)
 */
public abstract SourceInfixExpression createInfixExpression(int operator,SourceExpression lhs,SourceExpression rhs);

/**
 * Create an infix expression from an array of operands.
 * 
 * @return The infix expression
 * @see #createInfixExpression(int, SourceExpression, SourceExpression)
 */
public abstract SourceInfixExpression createInfixExpression(int operator,SourceExpression[] operands);

/**
 * Create an instanceof expression.
 * @param lhs The LHS of the instanceof operation
 * @param rhs The type on the RHS of the instanceof operation
 * @return The instanceof expression
 */
public final SourceInfixExpression createInstanceof(SourceExpression lhs,SourceTypeReference rhs)
{
  // 23 is the instanceof operator
  return createInfixExpression(23,lhs,createTypeExpression(rhs));
}

public final SourceMethodCallExpression createMethodCall(SourceExpression lhs, String methodName, SourceListExpression arguments)
{
  return createMethodCall(lhs,null,methodName,arguments);
}

/**
 * Method call expression creator
 * @param lhs The expression on the LHS of the dot
 *  
 * @param typeArguments An array of type arguments; may be null or empty
 * 
 * @param methodName The name of the method
 * 
 * @param arguments The arguments
 * 
 * @return The newly created method expression.
 */
public abstract SourceMethodCallExpression createMethodCall(SourceExpression lhs, SourceTypeArgument[] typeArguments, String methodName, SourceListExpression arguments);

/**
 * Create a new initialized array expression.
 * @param type The type of the array to be created
 * @param arrayconst The array initializer.
 * @return The newly created expression
 * @see #createNewUninitializedArrayExpression(SourceTypeReference, SourceListExpression)
 */
public final SourceNewArrayExpression createNewInitializedArrayExpression(SourceTypeReference type, SourceListExpression arrayconst)
{
  // 5 is the initialized new-array operator
  return createNewArrayExpressionImpl(type,arrayconst,5);
}

/**
 * Create an uninitialized array expression.
 * @param type A valid array type
 * @param subscripts A list containing the dimensions.
 * @return The correct expression
 * @see #createNewInitializedArrayExpression(SourceTypeReference, SourceListExpression)
 * @see #createNewArrayExpressionImpl(SourceTypeReference, SourceListExpression, int)
 */
public final SourceNewArrayExpression createNewUninitializedArrayExpression(SourceTypeReference type, SourceListExpression subscripts)
{
  // 26 is the dimensioned new-array operator
  return createNewArrayExpressionImpl(type,subscripts,26);
}

/**
 * Creates either a dimensioned or an initialized new array expression.
 * @param type The type of the array
 * @param arrayconstant The dimensions or the array initializer
 * @param operator The new-array operator
 * @return A new array expression.
 */
protected abstract SourceNewArrayExpression createNewArrayExpressionImpl(SourceTypeReference type, SourceListExpression arrayconstant,int operator);

/**
 * Creates a class creation expression, optionally qualified as in
 * "anOuter.new Inner()".
 * @param outer Null, or the qualifying expression
 * @param classType The type of the class to create
 * @param arguments The list of arguments to the constructor
 * @param classBody Null, or an anonymous class body
 * @return The newly created class creator
 */
public abstract SourceNewClassExpression createNewClassExpression
  (
    SourceExpression outer,
    SourceTypeReference classType, 
    SourceListExpression arguments,
    SourceClassBody classBody
  );

/**
 * Create a question (conditional) expression.
 * @param expression The condition
 * @param trueClause The value if the condition holds
 * @param falseClause The value otherwise
 * @return A newly created expression
 */
public abstract SourceQuestionExpression createQuestionExpression
  (
    SourceExpression expression,
    SourceExpression trueClause,
    SourceExpression falseClause
  );

/**
 * Create a simple name expression from the simple name.
 *@see #createExpressionFromText(String)
 *
 */
public abstract SourceSimpleNameExpression createSimpleNameExpression(String simplename);

/**
 * Allow creation of a type expression from the supplied type name.
 * @param type A valid type.
 * 
 * @return The newly created type expression
 */
public final SourceTypeExpression createTypeExpression(String type)
{
  return createTypeExpression(createType(type));
}

public abstract SourceTypeExpression createTypeExpression(SourceTypeReference type);

/**
 * Allows creation of an intersection element.
 * @return The intersection type created.
 */
public abstract SourceIntersectionTypeExpression createIntersectionTypeExpression(SourceTypeReference[] types);

/**
 * Typecast expression factory for a single type.
 *
 * @return The typecast expression.
 */
public abstract SourceTypecastExpression createTypecast(SourceTypeReference type,SourceExpression expression);

/**
 * Typecast expression factory for one or more types (an intersection cast).
 *
 * @param types The cast types
 * @param expression The expression to cast
 * @return The typecast expression.
 */
public abstract SourceTypecastExpression createTypecast(SourceTypeReference types[], SourceExpression expression);

public abstract SourceUnaryExpression createUnaryExpression(int operator, SourceExpression operandExpression);

public abstract SourceWrapperExpression createWrapperExpression(SourceExpression expression);

/**
 * Method reference expression creator.
 * @param lhs The expression on the LHS of the method reference
 *  
 * @param typeArguments An array of type arguments; may be null or empty
 * 
 * @param methodName The name of the method
 * 
 * @return The newly created method reference expression.
 */
public abstract SourceMethodReferenceExpression createMethodReferenceExpression(SourceExpression lhs, SourceTypeArgument[] typeArguments, String methodName);

/**
 * @param modifiers A bitset indicating any modifiers allowed in lambdas in the current Java 
 * version
 * @param type The type of the parameter, or null for none
 * @param name The name of the parameter
 * @return A new lambda parameter
 */
public abstract SourceLambdaParameter createLambdaParameter(int modifiers, SourceTypeReference type,String name);

/**
 * Create a lambda expression with the supplied parameters.
 * @param parameters The parameters
 * @param body The body
 * @return The newly created lambda
 */
public abstract SourceLambdaExpression createLambdaExpression(SourceLambdaParameter[] parameters,SourceElement body);

/**
 * Convenience method to create a lambda expression from parameter texts.
 * 
 * @param parameters The parameter texts
 * @param parenthetical Should parentheses include the parameter list?
 * @param body The body
 * @return The newly created lambda
 */
public abstract SourceLambdaExpression createLambdaExpression(String parameters[],boolean parenthetical, SourceElement body);

/**
 * A literal expression factory.
 * @param value A literal value; see {@link SourceLiteralExpression#getLiteralValue()} for
 * more information.
 * @return Some literal expression
 */
public abstract SourceLiteralExpression createLiteralExpression(Object value);

/**
 * Create a class literal (e.g., <var>name</var>.class).
 * @param type The type name.
 * @return A class literal expression
 */
public abstract SourceExpression createClassLiteralExpression(String type);

/**
 * Create a doc text fragment from the supplied text.
 *
 * @param fragment The text fragment.
 * @return The text fragment using this text.
 *
 */
public abstract SourceDocTextFragment createDocTextFragment(String fragment);

/**
 * Create a tag name from the supplied name code.
 *
 * @param nameCode The code of the tag name
 * @return The tag name
 */
public abstract SourceDocTagName createDocTagName(short nameCode);

/**
 * Create a tag name with the given text.
 *
 * @param name The tag name text
 * @return The tag name
 * @see #createDocTagName(short)
 */
public abstract SourceDocTagName createDocTagName(String name);

/**
 * Create a comment that contains no description and no tags.
 * @return The comment that contains no text
 */
public final SourceDocComment createDocComment()
{
  return createDocComment((SourceDocDescription)null);
}

/**
 * Create a comment using the supplied description and no tags.
 *
 * @param description The description to use as the content lines, or null for no description
 * @return The new comment
 */
public final SourceDocComment createDocComment(SourceDocDescription description)
{
  return createDocComment(description,(SourceDocBlockTag[])null);
}

/**
 * Create a comment using the supplied description and a single block tag.
 *
 * @param description The description to use as the content lines, or null for no description
 * @param tag An initial block tag to add, or null for none
 * @return The new comment
 */
public final SourceDocComment createDocComment(SourceDocDescription description,SourceDocBlockTag tag)
{
  SourceDocBlockTag[] tags=tag==null?null:new SourceDocBlockTag[] {tag};
  return createDocComment(description,tags);
}

/**
 * Create a comment using the supplied description and block tags.
 *
 * @param description The description, or null for no description
 * @param tags The block tags, or null for none
 * @return The new comment
 */
public abstract SourceDocComment createDocComment(SourceDocDescription description,SourceDocBlockTag[] tags);

/**
 * Create an empty description.
 *
 * @return The new description
 */
public final SourceDocDescription createDocDescription()
{
  return createDocDescription((SourceDocTextFragment[])null);
}

/**
 * Create a description with a single line.
 *
 * @param line The line, or null for none
 * @return The new description
 */
public final SourceDocDescription createDocDescription(SourceDocTextFragment line)
{
  SourceDocTextFragment[] lines=line==null?null:new SourceDocTextFragment[] {line};
  return createDocDescription(lines);
}

/**
 * Create a description from the supplied lines.
 *
 * @param lines The lines, or null for none
 * @return The new description
 */
public abstract SourceDocDescription createDocDescription(SourceDocTextFragment[] lines);

/**
 * Create a doc reference to a class.
 *
 * @param qualifiedClassname The class name
 * @return The new reference
 */
public final SourceDocReference createDocClassReference(String qualifiedClassname)
{
  return createDocReference(qualifiedClassname,null,null);
}

/**
 * Create a doc reference to a member.
 *
 * @param qualifiedClassname The class name
 * @param fieldName The member name
 * @return The new reference
 */
public final SourceDocReference createDocMemberReference(String qualifiedClassname, String fieldName)
{
  return createDocReference(qualifiedClassname,fieldName,null);
}

/**
 * Create a doc reference to a method.
 *
 * @param qualifiedClassname The class name
 * @param methodName The method name
 * @param args The parameter type names
 * @return The new reference
 */
public final SourceDocReference createDocMethodReference(String qualifiedClassname, String methodName,String[] args)
{
  return createDocReference(qualifiedClassname,methodName,args);
}

/**
 * Create a doc reference to a parameter.
 *
 * @param paramElementName The parameter name
 * @return The new reference
 */
public abstract SourceDocReference createDocParameterReference(String paramElementName);

/**
 * See {@link #createDocClassReference(String)}, {@link #createDocMemberReference(String, String)}
 * and {@link #createDocMethodReference(String, String, String[])}.
 *
 * @param classnameText The class name
 * @param memberOrParamText The member name, or null
 * @param methodArgumentTypenameTexts The method parameter type names, or null
 * @return The new reference
 */
public abstract SourceDocReference createDocReference(String classnameText,String memberOrParamText,String methodArgumentTypenameTexts[]);

/**
 * Create a block tag without references or description.
 * @param tagName The tag name
 * @return The new block tag
 */
public final SourceDocBlockTag createDocBlockTag(SourceDocTagName tagName)
{
  return createDocBlockTag(tagName,SourceDocReference.EMPTY_ARRAY,null);
}

public final SourceDocBlockTag createDocBlockTag(SourceDocTagName tagName, SourceDocDescription tagDescription)
{
  return createDocBlockTag(tagName,SourceDocReference.EMPTY_ARRAY,tagDescription);
}

public final SourceDocBlockTag createDocBlockTag(SourceDocTagName tagName, SourceDocReference reference,SourceDocDescription tagDescription)
{
  SourceDocReference references[]=new SourceDocReference[] {reference};
  return createDocBlockTag(tagName,references,tagDescription);
}

/**
 * Create a block tag.
 * @param tagName The tag name
 * @param references The references of the tag
 * @param tagDescription The description of the tag
 * @return The new block tag
 */
public abstract SourceDocBlockTag createDocBlockTag(SourceDocTagName tagName, SourceDocReference references[], SourceDocDescription tagDescription);

/**
 * Create an inline tag without references or description.
 * @param tagName The tag name
 * @return The new inline tag
 */
public final SourceDocInlineTag createDocInlineTag(SourceDocTagName tagName)
{
  return createDocInlineTag(tagName,SourceDocReference.EMPTY_ARRAY,null);
}

public final SourceDocInlineTag createDocInlineTag(SourceDocTagName tagName, SourceDocDescription tagDescription)
{
  return createDocInlineTag(tagName,SourceDocReference.EMPTY_ARRAY,tagDescription);
}

public final SourceDocInlineTag createDocInlineTag(SourceDocTagName tagName, SourceDocReference reference,SourceDocDescription tagDescription)
{
  SourceDocReference references[]=new SourceDocReference[] {reference};
  return createDocInlineTag(tagName,references,tagDescription);
}

/**
 * Create an inline tag.
 * @param tagName The tag name
 * @param references The references of the tag
 * @param tagDescription The description of the tag
 * @return The new inline tag
 */
public abstract SourceDocInlineTag createDocInlineTag(SourceDocTagName tagName, SourceDocReference references[], SourceDocDescription tagDescription);

}
