/*
 * Defines the shared numbering for diagnostics from a Java source scanner, parser and compiler:
 * severity levels, category bits, and a dense run of codes from 1 to 127, each written as an
 * offset from ERROR_base. Each code minus ERROR_base indexes two parallel string arrays:
 * ERROR_keys holds a lookup key and ERROR_words holds default English text. A code, its key and
 * its text must therefore sit at the same position. Phase ranges split the codes by the stage that
 * reports them, and ERROR_warnings lists the codes named as warnings. Adding a code means changing
 * the constant, both arrays, the upper bounds and, for a warning, the warnings list together.
 */
package oracle.javatools.parser.java.v2;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Constants for error numbers produced in the JavaSource Parser Version 2
 *
 * The ranges of numbers reserved for each phase of parsing (scanner, parser,
 * compiler) are given by the ERROR_*_base and ERROR_*_max constants below.
 */
public
interface JavaErrors {

  /**
   * Severity levels rise in value from ZERO through NOTE, LINT, WARNING and ERROR to FATAL, so a
   * larger number is the more serious level; they are a separate scale from the error codes below,
   * and no code here is tied to a level.
   */
  int SEVERITY_ZERO = 0;

  int SEVERITY_NOTE = 1;

  int SEVERITY_LINT = 2;

  int SEVERITY_WARNING = 3;

  int SEVERITY_ERROR = 4;

  int SEVERITY_FATAL = 5;

  /**
   * Category 0 sets no bit, so it shares no bit with any of the phase categories.
   */
  int ERROR_CATEGORY_unclassified = 0;

  /**
   * Phase categories are single bits (1, 2, 4) rather than consecutive numbers, so they can be
   * combined with bitwise OR; COMPILE is 4, not 3, because 3 would be SCAN and PARSE together.
   */
  int ERROR_CATEGORY_SCAN = 1;

  int ERROR_CATEGORY_PARSE = 2;

  int ERROR_CATEGORY_COMPILE = 4;

  /**
   * 0xFFFF sets all sixteen low bits, which covers SCAN, PARSE and COMPILE and any further
   * category bit up to 0x8000.
   */
  int ERROR_CATEGORY_ALL = 0xFFFF;

  /** a null value meaning "no error" */
  short ERROR_none                              =   0;

  /** the base error number **/
  short ERROR_base                              =   1;

  /**
   * Each code is ERROR_base plus an offset, and that offset is the code's index in ERROR_keys and
   * ERROR_words; for example ERROR_NUMBER_FORMAT is 1 + 3 = 4, so its key is ERROR_keys[3],
   * "V2_NUMBER_FORMAT", and its text is ERROR_words[3], "Number format error.". Codes 1 to 3 lie
   * below ERROR_SCAN_base and so fall in no phase range.
   */
  short ERROR_UNKNOWN                           =   1 +  0;
  short ERROR_INTERNAL                          =   1 +  1;
  short ERROR_NOT_IMPLEMENTED_YET               =   1 +  2;
  /**
   * Code 4 equals ERROR_SCAN_base, the first scanner code; the scanner range runs through
   * ERROR_INVALID_ESCAPE_SEQUENCE, code 11.
   */
  short ERROR_NUMBER_FORMAT                     =   1 +  3;
  short ERROR_NUMERIC_OVERFLOW                  =   1 +  4;
  short ERROR_NUMERIC_UNDERFLOW                 =   1 +  5;
  /**
   * Each phase range has a catch-all code: this one (7) for the scanner, ERROR_PARSE_GENERIC (27)
   * for the parser and ERROR_COMPILE_GENERIC (51) for the compiler.
   */
  short ERROR_SCAN_GENERIC                      =   1 +  6;
  short ERROR_INVALID_STRING_LITERAL            =   1 +  7;
  short ERROR_EMPTY_CHAR_LITERAL                =   1 +  8;
  short ERROR_INVALID_CHAR_LITERAL              =   1 +  9;
  short ERROR_INVALID_ESCAPE_SEQUENCE           =   1 + 10;
  /**
   * Code 12 equals both ERROR_SCAN_max and ERROR_PARSE_base, which is why the ranges read as base
   * inclusive and max exclusive: this is the first parser code, not a scanner one.
   */
  short ERROR_CONSTRUCTOR_NAME                  =   1 + 11;
  short ERROR_EMPTY_EXPRESSION                  =   1 + 12;
  /**
   * ERROR_EXPECTING_ONE and ERROR_EXPECTING_TWO map to texts with one and two numbered
   * placeholders, "Expecting {0}." and "Expecting {0} or {1}.", so they differ in how many values
   * fill the message.
   */
  short ERROR_EXPECTING_ONE                     =   1 + 13;
  short ERROR_EXPECTING_TWO                     =   1 + 14;
  short ERROR_EXTENDS_NOT_ALLOWED               =   1 + 15;
  short ERROR_EXTENDS_TOO_MANY                  =   1 + 16;
  short ERROR_ILLEGAL_LABEL                     =   1 + 17;
  short ERROR_ILLEGAL_START_OF_EXPR             =   1 + 18;
  short ERROR_IMPLEMENTS_NOT_ALLOWED            =   1 + 19;
  short ERROR_LONE_CATCH                        =   1 + 20;
  short ERROR_LONE_ELSE                         =   1 + 21;
  short ERROR_LONE_FINALLY                      =   1 + 22;
  short ERROR_LONE_TRY                          =   1 + 23;
  short ERROR_MISSING_CONDITION                 =   1 + 24;
  short ERROR_MODIFIER_REPEATED                 =   1 + 25;
  short ERROR_PARSE_GENERIC                     =   1 + 26;
  short ERROR_REQUIRE_BLOCK                     =   1 + 27;
  short ERROR_UNEXPECTED                        =   1 + 28;
  /**
   * WARNING_METHOD_NAME, code 30, lies inside the parser range even though it is a warning; the
   * phase ranges do not separate warnings from errors, and only ERROR_warnings does.
   */
  short WARNING_METHOD_NAME                     =   1 + 29;
  short ERROR_ASSERT_IDENTIFIER                 =   1 + 30;
  /**
   * Codes 31 and 32 share the key "V2_ASSERT_IDENTIFIER" and the same text, so only the number
   * tells the error from the warning; going from the key back to a code cannot tell them apart.
   */
  short WARNING_ASSERT_IDENTIFIER               =   1 + 31;
  short ERROR_ILLEGAL_ANNOTATION                =   1 + 32;
  short ERROR_ILLEGAL_VARARGS                   =   1 + 33;
  short ERROR_ILLEGAL_DEFAULT                   =   1 + 34;
  short ERROR_ILLEGAL_TYPE_PARAMETERS           =   1 + 35;
  short ERROR_EXPECTING_TYPE                    =   1 + 36;
  /**
   * Code 38 is the last one below ERROR_PARSE_max (39), and so it is the last parser code.
   */
  short ERROR_ANONYMOUS_CLASS_CONSTRUCTOR       =   1 + 37;
  /**
   * Code 39 equals ERROR_COMPILE_base; from here up to ERROR_max, every code is in the compiler
   * range.
   */
  short ERROR_ABSTRACT_CLASS                    =   1 + 38;
  short ERROR_AMBIGUOUS_IMPORT                  =   1 + 39;
  short ERROR_AMBIGUOUS_REF                     =   1 + 40;
  short ERROR_CANCELLED                         =   1 + 41;
  /**
   * Its text takes two placeholders, {0} for the value's type and {1} for the variable's type, in
   * that order; ERROR_CANT_TYPECAST uses the same order.
   */
  short ERROR_CANT_ASSIGN                       =   1 + 42;
  short ERROR_CANT_EXTEND_ENUM                  =   1 + 43;
  short ERROR_CANT_EXTEND_FINAL                 =   1 + 44;
  short ERROR_CANT_EXTEND_INTERFACE             =   1 + 45;
  /**
   * Index 46 holds the text "Interface may not extend a non-interface type."; the text a code gets
   * comes from its array position, not from the constant's name.
   */
  short ERROR_CANT_IMPLEMENT_CLASS              =   1 + 46;
  short ERROR_CANT_TYPECAST                     =   1 + 47;
  short ERROR_CHECK_EXCEPTION                   =   1 + 48;
  short ERROR_CLASS_CIRCULARITY                 =   1 + 49;
  short ERROR_COMPILE_GENERIC                   =   1 + 50;
  short ERROR_DUPLICATE                         =   1 + 51;
  short ERROR_FORWARD_REFERENCE                 =   1 + 52;
  short ERROR_IMPORT_NOT_FOUND                  =   1 + 53;
  short ERROR_INVALID_EXPR_STMT                 =   1 + 54;
  short ERROR_INVALID_NAME                      =   1 + 55;
  short ERROR_INVALID_OPERATION                 =   1 + 56;
  short ERROR_INVALID_SUPERTYPE                 =   1 + 57;
  short ERROR_MEMBER_NOT_FOUND                  =   1 + 58;
  short ERROR_METHOD_NOT_FOUND                  =   1 + 59;
  /**
   * This constant still holds code 61 and slot 60 in both arrays, and its constant and entries
   * have to stay: deleting an array entry would shift every later key and text onto the wrong
   * code.
   */
  @Deprecated
  short ERROR_MULTIPLE_COMPONENTS               =   1 + 60;
  short ERROR_NAME_NOT_FOUND                    =   1 + 61;
  short ERROR_NOT_ACCESSIBLE                    =   1 + 62;
  short ERROR_NOT_ANNOTATION_TYPE               =   1 + 63;
  short ERROR_NOT_ASSIGNABLE                    =   1 + 64;
  short ERROR_NOT_GENERIC_TYPE                  =   1 + 65;
  short ERROR_NOT_THROWABLE                     =   1 + 66;
  short ERROR_ONLY_STATIC_ACCESS                =   1 + 67;
  short ERROR_REQUIRE_ARRAY                     =   1 + 68;
  short ERROR_REQUIRE_FINAL                     =   1 + 69;
  short ERROR_REQUIRE_OBJECT                    =   1 + 70;
  short ERROR_REQUIRE_OUTER_CLASS               =   1 + 71;
  short ERROR_TYPE_ARGUMENT_MISMATCH            =   1 + 72;
  short ERROR_TYPE_NOT_ALLOWED                  =   1 + 73;
  short ERROR_TYPE_NOT_FOUND                    =   1 + 74;
  short ERROR_VOID_RETURN                       =   1 + 75;
  /**
   * WARNING_IMPORT_UNUSED and the two doc-reference warnings after it carry a "Warning:" prefix
   * inside their own text, while the earlier warnings at 30 and 32 do not.
   */
  short WARNING_IMPORT_UNUSED                   =   1 + 76;
  short WARNING_DOC_REFERENCE_NOT_FOUND         =   1 + 77;
  short WARNING_AMBIGUOUS_DOC_REFERENCE         =   1 + 78;
  short ERROR_MISSING_METHOD_BODY               =   1 + 79;
  /**
   * Code 81 reuses the key "V2_INVALID_NAME" and the text of ERROR_INVALID_NAME (code 56), so the
   * two differ only in their number and in being listed in ERROR_warnings.
   */
  short WARNING_INVALID_NAME                    =   1 + 80;
  short ERROR_BREAK_OUTSIDE_SWITCH_OR_LOOP      =   1 + 81;
  short ERROR_CONTINUE_OUTSIDE_OF_LOOP          =   1 + 82;
  short ERROR_MISSING_CASE_OR_DEFAULT_LABEL     =   1 + 83;
  short ERROR_TYPE_IS_NOT_DISJUNCTIVE           =   1 + 84;
  short ERROR_TYPE_IS_NOT_AUTOCLOSEABLE         =   1 + 85;
  short ERROR_MISSING_RETURN                    =   1 + 86;
  short WARNING_FINALLY_CANNOT_COMPLETE         =   1 + 87;
  short ERROR_FINAL_ALREADY_ASSIGNED            =   1 + 88;
  short ERROR_VARIABLE_NOT_ASSIGNED             =   1 + 89;
  short ERROR_CANNOT_ASSIGN_FINAL               =   1 + 90;
  short ERROR_UNREACHABLE_STATEMENT             =   1 + 91;
  short ERROR_MODIFIER_NOT_ALLOWED              =   1 + 92;
  short ERROR_GENERIC_TYPE                      =   1 + 93;
  short ERROR_SUPER_NOT_FIRST                   =   1 + 94;
  short ERROR_THIS_NOT_FIRST                    =   1 + 95;
  short ERROR_ILLEGAL_DIAMOND                   =   1 + 96;
  short ERROR_TYPE_IS_NOT_ITERABLE              =   1 + 97;
  short ERROR_ABSTRACT_METHOD_CALL              =   1 + 98;
  short ERROR_TARGET_NOT_FUNCTIONAL_INTERFACE   =   1 + 99;
  /**
   * Offsets written without spacing are still consecutive: 100 here, then 101, and so on up to
   * 126. The sequence has no gaps, which keeps each offset equal to its array index.
   */
  short ERROR_INCOMPATIBLE_WITH_FUNCTIONAL_INTERFACE_TARGET  =1+100;
  short ERROR_CANNOT_INSTANTIATE_ENUMS          =   1 +  101;
  short ERROR_REQUIRE_FINAL_OR_EFFECTIVELY_FINAL = 1 + 102;
  short ERROR_ILLEGAL_METHOD_VISIBILITY_OVERRIDE = 1 + 103;
  short ERROR_ILLEGAL_METHOD_RETURN_TYPE_OVERRIDE= 1 + 104;
  short ERROR_ILLEGAL_METHOD_THROW_TYPE_OVERRIDE= 1 + 105;
  short ERROR_ILLEGAL_OVERRIDE_ANNOTATION = 1 + 106;
  short ERROR_MISSING_ANNOTATION_ARGUMENT = 1 + 107;
  short ERROR_MISSING_ANNOTATION_ELEMENT_NAME = 1+108;
  short ERROR_CYCLIC_ANNOTATION_TYPE_REFERENCE = 1+109;
  short ERROR_ANNOTATION_ELEMENT_NAME_NOT_FOUND = 1+110;
  short ERROR_INVALID_ANNOTATION_MEMBER_TYPE = 1 + 111;
  short ERROR_NOT_A_CONSTANT_EXPRESSION =  1 + 112;
  short ERROR_REQUIRE_VARIABLE =           1 + 113;
  /**
   * The text "Incompatible types, require {0}, found {1}." puts the required type first and the
   * found type second.
   */
  short ERROR_INCOMPATIBLE_TYPES =         1 + 114;
  short ERROR_ILLEGAL_ARRAY_INITIALIZER =  1 + 115;
  short ERROR_EXCEPTION_NEVER_THROWN =     1 + 116;
  short WARNING_SWITCH_CASE_FALL_THROUGH = 1 + 117;
  short ERROR_ILLEGAL_METHOD_ARGUMENT_EXPRESSION = 1+118;
  /**
   * The three generic compiler codes wrap one message value in "Error: {0}.", "Note: {0}." and
   * "Warning: {0}."; only the warning code is listed in ERROR_warnings, so the note code is not
   * counted as a warning there.
   */
  short ERROR_GENERIC_COMPILER_ERROR =     1 + 119;
  short NOTE_GENERIC_COMPILER_NOTE =       1 + 120;
  short WARNING_GENERIC_COMPILER_WARNING = 1 + 121;
  short ERROR_WRONG_TARGET_META_ANNOTATION = 1+ 122;
  short ERROR_WRONG_RECEIVER_TYPE =        1 + 123;
  /**
   * Codes 125, 126 and 127 are all warnings, and they close both ERROR_warnings and the compiler
   * range.
   */
  short WARNING_UNCHECKED_CONVERSION =     1 + 124;
  short WARNING_DIAMOND_REDUNDANT_TYPE_ARGUMENTS = 1+ 125;
  /**
   * Code 127 is the last code, and ERROR_max is 128, one past it. A new code 1 + 127 would equal
   * ERROR_max, so ERROR_max, ERROR_COMPILE_max, both arrays and, for a warning, ERROR_warnings
   * must all move with it.
   */
  short WARNING_POTENTIAL_LAMBDA =         1 + 126;
  /** the "error" number representing the maximum error number **/
  short ERROR_max = ERROR_base + 127;

  /**
   * Phase ranges share their boundaries, each base being the previous max; with base inclusive and
   * max exclusive, scanner codes are 4 to 11, parser codes 12 to 38 and compiler codes 39 to 127.
   */
  short ERROR_SCAN_base         =   4;
  short ERROR_SCAN_max          =  12;
  short ERROR_PARSE_base        =  12;
  short ERROR_PARSE_max         =  39;
  short ERROR_COMPILE_base      =  39;
  /**
   * ERROR_COMPILE_max is written as 128 rather than as ERROR_max, so it equals ERROR_max only
   * while both are kept in step by hand.
   */
  short ERROR_COMPILE_max       = 128;

  /**
   * ERROR_keys and ERROR_words each hold 127 entries, one per code from 1 to 127, looked up at
   * code minus ERROR_base. ERROR_none (0) and ERROR_max (128) have no entry, so indexing with
   * either, at -1 or 127, would fall outside the arrays. ERROR_warnings, after them, lists every
   * WARNING_ code once, in ascending order from 30 to 127, and is the only place here that marks a
   * code as a warning.
   */
  @CodeSharingSafe("StaticField")
          String[] ERROR_keys = {
          "V2_UNKNOWN",
          "V2_INTERNAL",
          "V2_NOT_IMPLEMENTED_YET",
          "V2_NUMBER_FORMAT",
          "V2_NUMERIC_OVERFLOW",
          "V2_NUMERIC_UNDERFLOW",
          "V2_SCAN_GENERIC",
          "V2_INVALID_STRING_LITERAL",
          "V2_EMPTY_CHAR_LITERAL",
          "V2_INVALID_CHAR_LITERAL",
          "V2_INVALID_ESCAPE_SEQUENCE",
          "V2_CONSTRUCTOR_NAME",
          "V2_EMPTY_EXPRESSION",
          "V2_EXPECTING_ONE",
          "V2_EXPECTING_TWO",
          "V2_EXTENDS_NOT_ALLOWED",
          "V2_EXTENDS_TOO_MANY",
          "V2_ILLEGAL_LABEL",
          "V2_ILLEGAL_START_OF_EXPR",
          "V2_IMPLEMENTS_NOT_ALLOWED",
          "V2_LONE_CATCH",
          "V2_LONE_ELSE",
          "V2_LONE_FINALLY",
          "V2_LONE_TRY",
          "V2_MISSING_CONDITION",
          "V2_MODIFIER_REPEATED",
          "V2_PARSE_GENERIC",
          "V2_REQUIRE_BLOCK",
          "V2_UNEXPECTED",
          "V2_METHOD_NAME",
          "V2_ASSERT_IDENTIFIER",
          "V2_ASSERT_IDENTIFIER",
          "V2_ILLEGAL_ANNOTATION",
          "V2_ILLEGAL_VARARGS",
          "V2_ILLEGAL_DEFAULT",
          "V2_ILLEGAL_TYPE_PARAMETERS",
          "V2_EXPECTING_TYPE",
          "V2_ANONYMOUS_CLASS_CONSTRUCTOR",
          "V2_ABSTRACT_CLASS",
          "V2_AMBIGUOUS_IMPORT",
          "V2_AMBIGUOUS_REF",
          "V2_CANCELLED",
          "V2_CANT_ASSIGN",
          "V2_CANT_EXTEND_ENUM",
          "V2_CANT_EXTEND_FINAL",
          "V2_CANT_EXTEND_INTERFACE",
          "V2_CANT_IMPLEMENT_CLASS",
          "V2_CANT_TYPECAST",
          "V2_CHECK_EXCEPTION",
          "V2_CLASS_CIRCULARITY",
          "V2_COMPILE_GENERIC",
          "V2_DUPLICATE",
          "V2_FORWARD_REFERENCE",
          "V2_IMPORT_NOT_FOUND",
          "V2_INVALID_EXPR_STMT",
          "V2_INVALID_NAME",
          "V2_INVALID_OPERATION",
          "V2_INVALID_SUPERTYPE",
          "V2_MEMBER_NOT_FOUND",
          "V2_METHOD_NOT_FOUND",
          "V2_MULTIPLE_COMPONENTS",
          "V2_NAME_NOT_FOUND",
          "V2_NOT_ACCESSIBLE",
          "V2_NOT_ANNOTATION_TYPE",
          "V2_NOT_ASSIGNABLE",
          "V2_NOT_GENERIC_TYPE",
          "V2_NOT_THROWABLE",
          "V2_ONLY_STATIC_ACCESS",
          "V2_REQUIRE_ARRAY",
          "V2_REQUIRE_FINAL",
          "V2_REQUIRE_OBJECT",
          "V2_REQUIRE_OUTER_CLASS",
          "V2_TYPE_ARGUMENT_MISMATCH",
          "V2_TYPE_NOT_ALLOWED",
          "V2_TYPE_NOT_FOUND",
          "V2_VOID_RETURN",
          "V2_IMPORT_UNUSED",
          "V2_DOC_REFERENCE_NOT_FOUND",
          "V2_AMBIGUOUS_DOC_REFERENCE",
          "V2_MISSING_METHOD_BODY",
          "V2_INVALID_NAME",
          "V2_BREAK_OUTSIDE_SWITCH_OR_LOOP",
          "V2_CONTINUE_OUTSIDE_OF_LOOP",
          "V2_MISSING_CASE_OR_DEFAULT_LABEL",
          "V2_TYPE_IS_NOT_DISJUNCTIVE",
          "V2_TYPE_IS_NOT_AUTOCLOSEABLE",
          "V2_MISSING_RETURN",
          "V2_FINALLY_CANNOT_COMPLETE",
          "V2_FINAL_ALREADY_ASSIGNED",
          "V2_VARIABLE_NOT_ASSIGNED",
          "V2_CANNOT_ASSIGN_FINAL",
          "V2_UNREACHABLE_STATEMENT",
          "V2_MODIFIER_NOT_ALLOWED",
          "V2_GENERIC_TYPE",
          "V2_SUPER_NOT_FIRST",
          "V2_THIS_NOT_FIRST",
          "V2_ILLEGAL_DIAMOND",
          "V2_TYPE_IS_NOT_ITERABLE",
          "V2_ABSTRACT_METHOD_CALL",
          "V2_TARGET_NOT_FUNCTIONAL_INTERFACE",
          "V2_INCOMPATIBLE_WITH_FUNCTIONAL_INTERFACE_TARGET",
          "V2_CANNOT_INSTANTIATE_ENUMS",
          "V2_REQUIRE_FINAL_OR_EFFECTIVELY_FINAL",
          "V2_ILLEGAL_METHOD_VISIBILITY_OVERRIDE",
          "V2_ILLEGAL_METHOD_RETURN_TYPE_OVERRIDE",
          "V2_ILLEGAL_METHOD_THROW_TYPE_OVERRIDE",
          "V2_ILLEGAL_OVERRIDE_ANNOTATION",
          "V2_MISSING_ANNOTATION_ARGUMENT",
          "V2_MISSING_ANNOTATION_ELEMENT_NAME",
          "V2_CYCLIC_ANNOTATION_TYPE_REFERENCE",
          "V2_ANNOTATION_ELEMENT_NAME_NOT_FOUND",
          "V2_INVALID_ANNOTATION_MEMBER_TYPE",
          "V2_NOT_A_CONSTANT_EXPRESSION",
          "V2_REQUIRE_VARIABLE",
          "V2_INCOMPATIBLE_TYPES",
          "V2_ILLEGAL_ARRAY_INITIALIZER",
          "V2_EXCEPTION_NEVER_THROWN",
          "V2_SWITCH_CASE_FALL_THROUGH",
          "V2_ILLEGAL_METHOD_ARGUMENT_EXPRESSION",
          "V2_GENERIC_COMPILER_ERROR",
          "V2_GENERIC_COMPILER_NOTE",
          "V2_GENERIC_COMPILER_WARNING",
          "V2_WRONG_TARGET_META_ANNOTATION",
          "V2_WRONG_RECEIVER_TYPE",
          "V2_UNCHECKED_CONVERSION",
          "V2_DIAMOND_REDUNDANT_TYPE_ARGUMENTS",
          "V2_POTENTIAL_LAMBDA",
  };

  //NOTE: When adding a new error code, please update ERROR_keys
          //as well and keep in step the arrays.

  @CodeSharingSafe("StaticField")
          String[] ERROR_words = {
          "Unknown error.",
          "Internal error.",
          "Not implemented yet.",
          "Number format error.",
          "Numeric overflow.",
          "Numeric underflow.",
          "Generic scanner error.",
          "Invalid string literal.",
          "Empty character literal.",
          "Invalid character literal.",
          "Invalid escape sequence.",
          "Constructor must be named the same as a class.",
          "Empty expression.",
          "Expecting {0}.",
          "Expecting {0} or {1}.",
          "{0} does not allow 'extends'.",
          "Classes may only extend one class.",
          "May only label blocks and loop statements.",
          "Illegal start of expression.",
          "{0} does not allow 'implements'.",
          "'catch' without a 'try'.",
          "'else' without an 'if'.",
          "'finally' without a 'try'.",
          "'try' with neither 'catch' nor 'finally'.",
          "Missing conditional expression.",
          "Modifier was repeated.",
          "Generic parser error.",
          "Requires block.",
          "Unexpected token {0}.",
          "Method has the same name as the enclosing class.",
          "'assert' used as an identifier.",
          "'assert' used as an identifier.",
          "May only annotate declarations.",
          "Variable arguments only allowed on the last parameter.",
          "Only annotation types may have default method return values.",
          "Type parameters are not allowed here.",
          "Expecting a type.",
          "Constructors are not allowed in anonymous classes.",
          "Cannot instantiate abstract class.",
          "Ambiguous import.",
          "Ambiguous reference.",
          "Compilation cancelled.",
          "Cannot assign value of type {0} to variable of type {1}.",
          "Classes may not extend an enumeration type.",
          "Cannot extend or override a final declaration.",
          "Classes may not extend an interface type.",
          "Interface may not extend a non-interface type.",
          "Cannot cast value of type {0} to variable of type {1}.",
          "Exception {0} must be caught or declared to be thrown.",
          "Class circularity error.",
          "Generic compiler error.",
          "Duplicate definition of {0}.",
          "Illegal forward reference.",
          "Import {0} not found.",
          "Not a valid expression statement.",
          "Invalid identifier/name.",
          "Operation not allowed on {0}.",
          "Cannot extend or implement type {0}.",
          "Type or field {0} not found in {1}.",
          "Method {0} not found in {1}.",
          "May not use single-element syntax with multiple elements.",
          "Name {0} not found.",
          "Access not allowed to {0}.",
          "{0} is not an annotation type.",
          "{0} is not assignable.",
          "{0} is not a generic type.",
          "{0} is not a subtype of java/lang/Throwable.",
          "Access to {0} not allowed from static context.",
          "{0} is not an array type.",
          "{0} is not a final variable, cannot be accessed from an inner class.",
          "A non-null reference object is required here.",
          "Requires an enclosing instance of {0}.",
          "Could not match type arguments on {0}.",
          "A type reference is not allowed here.",
          "Type {0} not found.",
          "Cannot return a value from a void method.",
          "Warning: Import unused.",
          "Warning: Doc reference {0} not found.",
          "Warning: Doc reference {0} is ambiguous.",
          "Missing method body, or declare as abstract.",
          "Invalid identifier/name.",
          "Break outside switch or loop.",
          "Continue outside of loop.",
          "Missing case or default label.",
          "Type is not disjunctive.",
          "Type does not implement java.lang.AutoCloseable.",
          "Missing return.",
          "Finally clause cannot complete normally.",
          "Final variable {0} might already have been assigned.",
          "Variable {0} might not have been initialized.",
          "Cannot assign to final variable {0}.",
          "Unreachable statement.",
          "Modifier {0} not allowed here.",
          "{0} is a generic type.",
          "Call to super must be first statement in constructor.",
          "Call to this must be first statement in constructor.",
          "Illegal use of diamond syntax.",
          "Type does not implement java.lang.Iterable.",
          "Cannot call abstract method {0} in {1}.",
          "Expression needs compatible functional interface target.",
          "Expression is incompatible with the functional interface target.",
          "Cannot instantiate enums.",
          "{0} is not a final or effectively final variable.",
          "Illegal override of {0}, incompatible visibilities.",
          "Illegal override of {0}, incompatible return types.",
          "Illegal override of {0}, incompatible throw types.",
          "Illegal @Override annotation.",
          "Missing annotation argument for element {0}.",
          "Missing annotation element name.",
          "Cyclic annotation type reference {0}.",
          "Annotation element name {0} not found.",
          "Invalid annotation member type {0}.",
          "The expression is not a constant expression.",
          "Expression is not a variable.",
          "Incompatible types, require {0}, found {1}.",
          "Illegal array initializer.",
          "Exception {0} is never thrown.",
          "Possible fall-through into case.",
          "Illegal method argument expression.",
          "Error: {0}.",
          "Note: {0}.",
          "Warning: {0}.",
          "Annotation type has an incompatible @Target meta-annotation.",
          "The receiver type does not match the enclosing class type.",
          "Unchecked conversion.",
          "Redundant type arguments.",
          "Potential lambda."
  };

  //NOTE: When adding a new warning code, please update ERROR_warnings
          // as well and keep in step the arrays.

  @CodeSharingSafe("StaticField")
          short[] ERROR_warnings = {
          WARNING_METHOD_NAME,
          WARNING_ASSERT_IDENTIFIER,
          WARNING_IMPORT_UNUSED,
          WARNING_DOC_REFERENCE_NOT_FOUND,
          WARNING_AMBIGUOUS_DOC_REFERENCE,
          WARNING_INVALID_NAME,
          WARNING_FINALLY_CANNOT_COMPLETE,
          WARNING_SWITCH_CASE_FALL_THROUGH,
          WARNING_GENERIC_COMPILER_WARNING,
          WARNING_UNCHECKED_CONVERSION,
          WARNING_DIAMOND_REDUNDANT_TYPE_ARGUMENTS,
          WARNING_POTENTIAL_LAMBDA
  };
}
