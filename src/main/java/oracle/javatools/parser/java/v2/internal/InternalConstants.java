package oracle.javatools.parser.java.v2.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavadocTokens;

/**
    Useful definitions for the bowels of the Java parser implementation.
*/
public interface InternalConstants
  extends JavaConstants, JavadocTokens
{
  boolean       FORMAT_V2 = false;

  @CodeSharingSafe("StaticField")
  List          kEmptyList = Collections.EMPTY_LIST;
  @CodeSharingSafe("StaticField")
  Set           kEmptySet = Collections.EMPTY_SET;
  @CodeSharingSafe("StaticField")
  Map           kEmptyMap = Collections.EMPTY_MAP;

  //**********************************************************************
  //  parser types
  //**********************************************************************

  byte          PARSE_ANNOTATION = 1;
  byte          PARSE_BLOCK = 2;
  byte          PARSE_BLOCK_ELEMENT = 3;
  byte          PARSE_CLASS = 4;
  byte          PARSE_EXPRESSION = 5;
  byte          PARSE_JAVADOC = 6;
  byte          PARSE_MEMBER = 7;
  byte          PARSE_STATEMENT = 8;
  byte          PARSE_TY_REFERENCE = 9;
  byte          PARSE_TYPE_ARGUMENT = 10;
  byte          PARSE_ANNOTATION_ARGUMENT = 11;

  //**********************************************************************
  //  for flags used in SourceObject.m_flags
  //**********************************************************************

  /**
      Define the scope of some object or expression.
  */
  byte          SYMFL_SCOPE = 0x01;
  /**
      Indicate that an object or expression is not visible to any error-
      recovery mechanisms.
      For type arguments,
      the right angle bracket has been consumed connected to this
      parameter.  This could compromise error recovery if this parameter
      is encountered on a thrown error and is told to recover, and thus
      should thereby be invisible.
      For types,
      tells that the type was created after recovery and should not be
      visible velow the level of the node that performed recovery.
  */
  byte          SYMFL_INVISIBLE = 0x02;
  byte          SYMFL_SKELETON = 0x04;

  /**
      For annotations,
      tells that the first expression element seen under this annotation
      is a JavaTypeReference.
      For qualified names under a type,
      tells that the possible annotations on the type should not be
      interpreted as annotations on the type.
      For types,
      tells that annotations scan down to a possible type.
  */
  byte          SYMFL_ANNOTATION_POSSIBLE_TYPE = (byte)0x80;
  /**
      For types,
      tells that a scan over annotations to preceding JavadocForElement
      could terminate.
  */
  byte          SYMFL_INNER_TYPE_ANNOTATION = 0x40;
  /**
      For a block,
      tells that no local variables were declared in the block.
  */
  byte          SYMFL_BLOCK_NO_LOCAL_VARIABLES = (byte)0x80;
  /**
      For a block,
      tells that no local classes were declared in the block.
  */
  byte          SYMFL_BLOCK_NO_LOCAL_CLASSES = 0x40;
  /**
      For a java class,
      tells whether the class was anonymous, without a name.
      For a java method,
      tells whether the method has an anonymous body.
  */
  byte          SYMFL_CLASS_ANONYMOUS = (byte)0x80;
  /**
      A java class or interface or enum may end with an extra semicolon,
      which must be tracked in order to survive to the final formatting
      and output phase.
  */
  byte          SYMFL_CLASS_TRAILING_SEMICOLON = 0x40;
  /**
      In an enum,
      represents any trailing semicolon after the last enum element.
  */
  byte          SYMFL_CLASS_ENUM_CONSTANTS_TRAILING_SEMICOLON = 0x20;
  /**
      In an enum,
      represents any trailing comma after the last enum element.
  */
  byte          SYMFL_CLASS_ENUM_CONSTANTS_TRAILING_COMMA = 0x10;
  /**
      A java method may end with an extra semicolon,
      which must be tracked in order to survive to the final formatting
      and output phase.
  */
  byte          SYMFL_METHOD_TRAILING_SEMICOLON = (byte)0x80;
  /**
      A java initializer may end with an extra semicolon,
      which must be tracked in order to survive to the final formatting
      and output phase.
  */
  byte          SYMFL_INITIALIZER_TRAILING_SEMICOLON = (byte)0x80;
  /**
      For a CommentLine or CommentMarkLine,
      signals that there is a printable "commentmark" at the left of the
      comment line.
      This bit will not be set for \r-\n line endings,
      since this is not "formattable newline".
  */
  byte          SYMFL_COMMENT_LINE_START = 0x40;
  /**
      For a CommentLine or CommentMarkLine,
      signals that there is a printable "commentmark" at the right of the
      comment line.
      This bit will not be set for \r-\n line endings,
      since this is not "formattable newline".
  */
  byte          SYMFL_COMMENT_LINE_END = (byte)0x80;
  /**
      A container expression has a parenthesis-parentheses nest.
  */
  byte          SYMFL_CONTAINER_EXPR = (byte)0x80;
  /**
      The last formal parameter is a varargs parameter.
  */
  byte          SYMFL_DOC_VARARGS_METHOD = 0x40;
  /**
      JavadocBlock ended with a newline not generating a CommentLine.
  */
  byte          SYMFL_DOC_NEWLINE_END = (byte)0x80;
  /**
      An expression element ends with an unexpected comma (nothing following it),
      which must be tracked in order to survive to the final formatting and
      output phase.
  */
  byte          SYMFL_EXPR_EXTRA_COMMA = 0x20;
  /**
      Used to inform the formatter that the NamedExpression with this bit set
      possibly represents a package.
  */
  byte          SYMFL_EXPR_MAYBE_PACKAGE = 0x40;
  /**
      Set on expressions which must be lvalues.
      In Java all lvalues are equivalent to variables,
      so there is no need to differentiate by expression type.
  */
  byte          SYMFL_EXPR_LVALUE = (byte)0x80;
  /**
      Set on a statement which represents the initial part of a "for",
      enhanced or not.
  */
  byte          SYMFL_FOR_INITIALIZER = 0x20;
  /**
      Set on the conditional boolean expression of a normal "for".
  */
  byte          SYMFL_FOR_CONDITIONAL = (byte)0x40;
  /**
      Set on the incrementor expressions of a normal "for".
  */
  byte          SYMFL_FOR_UPDATE = (byte)0x80;

  /**
      The file has been parsed with an ignoring archives
      error-recovery savepoint.
  */
  byte          SYMFL_FILE_NO_AUTO_SAVEPOINT = (byte)0x80;

  //**********************************************************************
  //  for struct FormatData::m_flags
  //**********************************************************************

  /**
      Just a general marker that the internal structures of the data
      are horrendously squirrely and something must be done about that right fast!
  */
  byte          FORMAT_DIRTY = 0x01;
  /**
      Just a general marker that the internal structures of the data
      are dirty and something must be done about that right fast,
      but the filter should recreate everything when real source comes along.
  */
  byte          FORMAT_NEW = 0x02;
  /**
      Just a general marker for the initial use of saved text,
      been there saved that!
      Later can signal whose text has been used,
      as a means to allow constructions to be verified.
  */
  byte          FORMAT_SAVED_TEXT = 0x04;
  /**
      Indicates that the FormatData information is initialized to contain
      information for access levels.
  */
  byte          FORMAT_SET_ACCESS = 0x08;
  /**
      Some FormatData containers cannot be simplified,
      the most obvious situation is a container of parentheses inside
      of a container of actual parentheses.
  */
  byte          FORMAT_DONT_SIMPLIFY = 0x10;

  //**********************************************************************
  //  for Decl::getFlags
  //**********************************************************************

      /**
          Used to signal that this object has already been used a source
          for debugging or tracing of the parser itself.
      */
  char          OBJFL_PROCESSED = 0x01;
      /**
          Tells that some non-final variable has been captured by
          an anonymous class.
      */
  char          OBJFL_VARIABLE_CAPTURED = (char)0x80;
      /**
          Set when import is found to be invalid.
      */
  char          OBJFL_IMPORT_INVALID = '@';
      /**
          Tells that an import was used in some reference during
          type evaluation.
      */
  char          OBJFL_IMPORT_USED = (char)0x80;
      /**
          Sentinel used during Type evaluation to prevent depth-first
          circular recursion.
          Concurrent procedures used for different purposes should
          not happen upon TypeSym objects with this bit set.
      */
  char          OBJFL_TYPESYM_IN_RESOLUTION = (char)0x80;

  //**********************************************************************
  //  for SourceElement::getImplicitBits()
  //**********************************************************************

  char  IMPLICIT_none = '\0';
  char  IMPLICIT_INTERFACE          = 0x0600;
  char  IMPLICIT_MEMBER_INTERFACE   = 0x0608;
  char  IMPLICIT_INTERFACE_METHOD   = 0x0401;
  char  IMPLICIT_INTERFACE_FIELD    = 0x0019;

  char  IMPLICIT_INTERFACE_CLASS     = 0x0009;
  char  IMPLICIT_INTERFACE_INTERFACE = 0x0609;
  char  IMPLICIT_INTERFACE_TYPE      = IMPLICIT_INTERFACE_CLASS;
  char  IMPLICIT_ENUM               = 0x4000;
  char  IMPLICIT_MEMBER_ENUM        = 0x4008;
  char  IMPLICIT_ENUM_CONSTANT      = 0x4019;
  char  IMPLICIT_ANNOTATE           = 0x2600;

  //**********************************************************************
  //  for SourceClass::linkOwnerVariable
  //**********************************************************************

  byte  REQUIRETY_none = 0;
  byte  REQUIRETY_BOOLEAN = 0x01;
  byte  REQUIRETY_INTEGRAL = 0x02;
  byte  REQUIRETY_FLOATING = 0x04;
  /**
      Don't use in general.
  */
  byte  REQUIRETY_NONARRAY = 0x08;
  byte  REQUIRETY_ARRAY = 0x10;
  byte  REQUIRETY_BITWISE = REQUIRETY_BOOLEAN|REQUIRETY_INTEGRAL;
  byte  REQUIRETY_NUMERIC = REQUIRETY_INTEGRAL|REQUIRETY_FLOATING;
  byte  REQUIRETY_REFERENCE = REQUIRETY_NONARRAY|REQUIRETY_ARRAY;

  //**********************************************************************
  //  for SourceExpr::m_exprAux,
  //  for getComment().getExprAux()
  //**********************************************************************

      byte      SRCX_ROOT = 0x5c;
      byte      SRCX_CONTAINER = 0x5d;
      byte      SRCX_INDEX = 0x5e;
      byte      SRCX_OPERATION = 0x5f;
      byte      SRCX_SAVEPOINT = 0x60;
      byte      SRCX_TRANSACTION = 0x61;
      byte      SRCX_max = 0x62;
      @CodeSharingSafe("StaticField")
      String[]  SRCX_words =
      {
        "root",
        "container","index","operation",      // for container elements
        "savepoint","transaction"              // for possible savepoint elements
      };

  //**********************************************************************
  //  for filter objects
  //  for pattern match prototype objects
  //**********************************************************************

  byte          FILTER_none = -1;
  byte          FILTER_ALL = 0;
    byte  FILTER_base = SRCX_max;
    byte  FILTER_MEMBER_D = FILTER_base+0;
      byte  FILTER_MEMBER_BUT_NOT_INIT = FILTER_base+1;
    byte  FILTER_BLOCK_ELEMENT = FILTER_base+2;
    byte  FILTER_STMT = FILTER_base+3;
    byte  FILTER_EXPR = FILTER_base+4;
    byte  FILTER_SCOPE = FILTER_base+5;
    byte  FILTER_SKELETON = FILTER_base+6;
  byte   FILTER_DOC_TAG = FILTER_base+7;
  byte   FILTER_DOC_SYM = FILTER_base+8;
  byte   FILTER_LEXICAL_SYM = FILTER_base+9;
  byte  FILTER_DUMMY_EXPR = FILTER_base+10;
  byte  FILTER_FORMAL_PARAMETER = FILTER_base+11;
    byte  FILTER_TRY_RESOURCES_ELEMENT = FILTER_base+12;
    byte  FILTER_SIMPLE_max = FILTER_base+13;  // Don't use
    byte  FILTER_SIMPLE_base = 0;  // Don't use
    byte  FILTER_MEMBER_VARIABLE = FILTER_base+13;
      byte  FILTER_FIELD_VARIABLE = FILTER_base+14;
    byte  FILTER_LOCAL_VARIABLE = FILTER_base+15;
  byte   FILTER_max = FILTER_base+16;
    byte  FILTER_COMPLEX_base = FILTER_max-3;  // Don't use
    byte  FILTER_COMPLEX_max = FILTER_max;

  //**********************************************************************
  //  for Parser::m_bindings
  //**********************************************************************

  int               BINDING_invalid = 0;
  int          BINDING_base = 1;
  int       BINDING_FORMAT_min = BINDING_base+0;
    int       BINDING_TEXT = BINDING_base+0;
    int       BINDING_SYM = BINDING_base+1;
    int       BINDING_FORMAT = BINDING_base+2;
  int       BINDING_FORMAT_max = BINDING_base+3;

  int       BINDING_COMPILE_min = BINDING_base+3;
    int       BINDING_CONTEXT = BINDING_base+3;
    int       BINDING_CLASSOBJ = BINDING_base+4;
    int       BINDING_TYPE_VARIABLE_OBJ = BINDING_base+5;
    int       BINDING_ANNOTATE = BINDING_base+6;
    int       BINDING_IMPORT_OBJ = BINDING_base+7;
    int       BINDING_FILE_OBJ = BINDING_base+8;
    int       BINDING_METHOD_OBJ = BINDING_base+9;
    int       BINDING_OBJECT_SYM_FLAGS = BINDING_base+10;
    int       BINDING_TYPE = BINDING_base+11;
    int       BINDING_ENUM_CONSTANT = BINDING_base+12;
    int       BINDING_EXPR = BINDING_base+13;
    int       BINDING_DOC_REFERENCE = BINDING_base+14;
    int       BINDING_DOC_REFERENCE_CLASS = BINDING_base+15;
    int       BINDING_METHOD = BINDING_base+16;
    int       BINDING_DECLARED_METHODS = BINDING_base+17;
    int       BINDING_DECLARED_METHODS_BY_NAME = BINDING_base+18;
    int       BINDING_DECLARED_FIELDS = BINDING_base+19;
  int       BINDING_COMPILE_max = BINDING_base+20;

  int       BINDING_CACHE_min = BINDING_base+20;
    int       BINDING_CACHE_DECLARED_CLASSES = BINDING_base+20;
    int       BINDING_CACHE_LOCAL_VARIABLES = BINDING_base+21;
    int       BINDING_CACHE_LOCAL_CLASSES = BINDING_base+22;
  int       BINDING_CACHE_max = BINDING_base+23;
    int       BINDING_EXTRA_TYPE_ANNOTATIONS = BINDING_base+23;
  int       BINDING_max = BINDING_base+24;

  @CodeSharingSafe("StaticField")
  String[]      BINDING_words = {
    "Saved text",
    "Corresponding sym mapping",
    "Reformat data",
    "Caller context",
    "ClassObj compiled info",
    "TypeVariableObj compiled info",
    "AnnotateObj compiled info",
    "ImportObj compiled info",
    "FileObj compiled info",
    "MethodObj compiled info",
    "ObjectSymFlags compiled info",
    "Type compiled info",
    "EnumConstant compiled info",
    "Expr compiled info",
    "DocReference compiled info",
    "DocReference class compiled info",
    "Method compiled info",
    "Declared methods",
    "Declared methods by name",
    "Declared fields",
    "Cache declared classes",
    "Cache local variables",
    "Cache local classes",
    "Extra type annotations"
    };

  //**********************************************************************
  //  for direct object operations
  //**********************************************************************

  byte          DO_invalid = 0;
  byte          DO_LINK_CHILD = 1;
  byte          DO_REPLACE_CHILD = 2;
  byte          DO_UNLINK_CHILD = 3;
  /**
    Set access on a child or assign a posted access.
  */
  byte          DO_SET_ACCESS = 4;
  byte          DO_SET_TEXT = 5;
  /**
      Tell the FormatData to format application of all its appropriate
      FormatElementXML methods, with respect to FormatElement::formatNode.
  */
  byte          DO_FORMAT_ALL = 6;
  /**
      Tell the FormatData to format application of all its appropriate
      FormatElementXML methods, with respect to FormatElement::formatNode.
  */
  byte          DO_FORMAT_SPECIAL = 7;
  byte          DO_SET_SYM_FLAGS = 8;
}
