package oracle.javatools.parser.java.v2;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Indexes of the formatting preferences, and the values of the wrapping
 * preferences. Wrapping preferences are int valued: INTEGER_NEVER_WRAP,
 * INTEGER_WRAP_IF_LONG or INTEGER_ALWAYS_WRAP (PREF_WRAP_DOT_CHAIN gives its
 * own values); the others are booleans or counts as noted.
 */
public interface JavaPreferences
{
  /*
   * --- Values of the wrapping preferences
   */
  @CodeSharingSafe("StaticField")
  Integer INTEGER_NEVER_WRAP = Integer.valueOf(0);
  @CodeSharingSafe("StaticField")
  Integer INTEGER_WRAP_IF_LONG = Integer.valueOf(1);
  @CodeSharingSafe("StaticField")
  Integer INTEGER_ALWAYS_WRAP = Integer.valueOf(2);

  /*
   * --- Indentation
   */
  int PREF_INDENT_SIZE = 0;                      // int, spaces per level
  int PREF_USE_TABS = 1;                         // boolean
  int PREF_TAB_SIZE = 2;                         // int
  int PREF_RIGHT_MARGIN = 3;                     // int, column where lines are wrapped
  int PREF_INDENT_BLOCK_CONTENTS = 5;            // boolean
  int PREF_INDENT_CONTROL_BLOCK_BRACES = 6;      // boolean
  int PREF_INDENT_CASE_LABELS = 7;               // boolean
  int PREF_TRAILING_COMMENT_SPACES = 8;          // int
  int PREF_BLANKLINES_PRESERVE = 9;              // int
  int PREF_BLANKLINES_AFTER_PACKAGE = 10;        // int
  int PREF_BLANKLINES_AFTER_IMPORTS = 11;        // int
  int PREF_BLANKLINES_BETWEEN_TYPES = 12;        // int, between top level types
  int PREF_BLANKLINES_BETWEEN_MEMBERS = 13;      // int
  int PREF_BLANKLINES_BETWEEN_FIELDS = 14;       // int, between two field declarations
  int PREF_BLANKLINES_EMPTY_METHOD = 29;         // int
  int PREF_BLANKLINES_EMPTY_BLOCK = 30;          // int

  /*
   * --- Line breaks (booleans)
   */
  int PREF_NEWLINE_BEFORE_CLASS_BRACE = 31;     // class, enum and module bodies
  int PREF_NEWLINE_BEFORE_METHOD_BRACE = 32;    // method, constructor and initializer bodies
  int PREF_NEWLINE_BEFORE_BRACE = 34;
  int PREF_NEWLINE_BEFORE_ARRAY_INIT_BRACE = 35;
  int PREF_NEWLINE_AFTER_CASE = 36;
  int PREF_NEWLINE_BEFORE_ELSE = 40;
  int PREF_NEWLINE_BEFORE_DO_WHILE = 41;
  int PREF_NEWLINE_BEFORE_CATCH = 42;
  int PREF_NEWLINE_BEFORE_FINALLY = 43;
  int PREF_NEWLINE_BEFORE_SWITCH_BRACE = 44;
  int PREF_NEWLINE_BEFORE_FOR_BRACE = 45;
  int PREF_NEWLINE_BEFORE_IF_BRACE = 46;
  int PREF_NEWLINE_BEFORE_ELSE_BRACE = 47;
  int PREF_NEWLINE_BEFORE_SYNCHRONIZED_BRACE = 48;
  int PREF_NEWLINE_BEFORE_TRY_BRACE = 49;
  int PREF_NEWLINE_BEFORE_CATCH_BRACE = 50;
  int PREF_NEWLINE_BEFORE_DO_BRACE = 51;
  int PREF_NEWLINE_BEFORE_WHILE_BRACE = 52;
  int PREF_NEWLINE_BEFORE_FINALLY_BRACE = 53;
  int PREF_NEWLINE_AFTER_CASE_BLOCK = 55;

  /*
   * --- Spaces (booleans)
   */
  int PREF_SPACE_BEFORE_COMMA = 57;
  int PREF_SPACE_AFTER_COMMA = 58;
  int PREF_SPACE_BEFORE_SEMICOLON = 59;
  int PREF_SPACE_AFTER_SEMICOLON = 60;
  int PREF_SPACE_BEFORE_QUESTION = 61;
  int PREF_SPACE_AFTER_QUESTION = 62;
  int PREF_SPACE_BEFORE_COLON = 63;
  int PREF_SPACE_AFTER_COLON = 64;
  int PREF_SPACE_AFTER_CAST = 65;
  int PREF_SPACE_BEFORE_ARGUMENTS = 66;
  int PREF_SPACE_BEFORE_PARAMETERS = 67;         // before the '(' of a method declaration
  int PREF_SPACE_AFTER_CONTROL_KEYWORD = 68;
  int PREF_SPACE_AROUND_ASSIGNMENT = 69;
  int PREF_SPACE_AROUND_BINARY_OPERATOR = 70;
  int PREF_SPACE_INSIDE_PARENS = 71;
  int PREF_SPACE_INSIDE_BRACKETS = 72;
  int PREF_SPACE_BEFORE_BRACE = 73;
  int PREF_SPACE_AROUND_ARROW = 74;

  /*
   * --- Wrapping
   */
  int PREF_ALIGN_WRAPPED = 76;                   // boolean
  int PREF_WRAP_EXTENDS_IMPLEMENTS = 77;         // wrap value
  int PREF_WRAP_THROWS = 79;                     // wrap value
  /**
   * Wrapping at the dots of a chain: 0 never; 1 every link of a chain of three or more on a line
   * of its own; 2 always at a dot after a call; 3 (the default) at the dots only when the line
   * passes the right margin.
   */
  int PREF_WRAP_DOT_CHAIN = 81;
  int PREF_WRAP_FOR_HEADER = 82;                 // wrap value
  int PREF_WRAP_EXPRESSION = 83;                 // wrap value
  int PREF_WRAP_CONDITIONAL = 84;                // wrap value
  int PREF_WRAP_ARRAY_INIT = 85;                 // wrap value
  int PREF_WRAP_ARGUMENTS = 86;                  // wrap value
  int PREF_WRAP_ANONYMOUS_CLASS = 87;            // wrap value
  int PREF_WRAP_PARAMETERS = 88;                 // wrap value
  int PREF_WRAP_ENUM_CONSTANTS = 89;             // wrap value
  int PREF_WRAP_PARAMETER_ANNOTATIONS = 91;      // wrap value
  int PREF_WRAP_ANNOTATIONS_WITH_ARGUMENTS = 93; // wrap value
  int PREF_WRAP_ANNOTATIONS = 94;                // wrap value
  int PREF_WRAP_TYPE_ANNOTATIONS = 95;           // wrap value
  int PREF_WRAP_BEFORE_BINARY_OPERATOR = 96;     // boolean
  int PREF_WRAP_BEFORE_CONDITIONAL = 97;         // boolean
  int PREF_WRAP_ASSERT_MESSAGE = 99;             // wrap value
  int PREF_BREAK_AFTER_NEWLINE_STRING = 100;     // boolean
  int PREF_WRAP_BEFORE_DOT = 101;                // boolean

  /*
   * --- Other (booleans)
   */
  int PREF_QUALIFY_TYPES = 107;
  int PREF_CUDDLE_EMPTY_BRACES = 109;
  int PREF_ALIGN_VARIABLE_NAMES = 111;
  int PREF_OUTDENT_ARRAY_INIT = 112;
  int PREF_OUTDENT_LAMBDA_BODY = 113;
}
