package oracle.javatools.parser.java.v2;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Operator codes of expressions (OPT_base..OPT_max, exclusive). The tables
 * OPT_words, OPT_tokens and OPT_precedence are indexed by the code minus
 * OPT_base.
 */
public interface JavaOperators
{
  byte OPT_base = 1;
  byte OPT_ADD = 1;
  byte OPT_ADD_ASSIGN = 2;
  byte OPT_AND = 3;
  byte OPT_ANNOTATION = 4;
  byte OPT_ARRAY_CONSTANT = 5;
  byte OPT_ASSIGN = 6;
  byte OPT_BITAND = 7;
  byte OPT_BITAND_ASSIGN = 8;
  byte OPT_BITNOT = 9;
  byte OPT_BITOR = 10;
  byte OPT_BITOR_ASSIGN = 11;
  byte OPT_BITXOR = 12;
  byte OPT_BITXOR_ASSIGN = 13;
  byte OPT_CLASS = 14;
  byte OPT_CONDITIONAL = 15;
  byte OPT_DEREF = 16;
  byte OPT_DIV = 17;
  byte OPT_DIV_ASSIGN = 18;
  byte OPT_DOT = 19;
  byte OPT_EQ = 20;
  byte OPT_GE = 21;
  byte OPT_GT = 22;
  byte OPT_INSTANCEOF = 23;
  byte OPT_INVOKE = 24;
  byte OPT_LE = 25;
  byte OPT_LIST = 26;
  byte OPT_LITERAL = 27;
  byte OPT_LSHIFT = 28;
  byte OPT_LSHIFT_ASSIGN = 29;
  byte OPT_LT = 30;
  byte OPT_SUB = 31;
  byte OPT_SUB_ASSIGN = 32;
  byte OPT_MOD = 33;
  byte OPT_MOD_ASSIGN = 34;
  byte OPT_MUL = 35;
  byte OPT_MUL_ASSIGN = 36;
  byte OPT_NEGATE = 37;
  byte OPT_NESTED = 38;
  byte OPT_NEW_ARRAY = 39;
  byte OPT_NEW_CLASS = 40;
  byte OPT_NOT = 41;
  byte OPT_NE = 42;
  byte OPT_OR = 43;
  byte OPT_POSITIVE = 44;
  byte OPT_POSTDEC = 45;
  byte OPT_POSTINC = 46;
  byte OPT_PREDEC = 47;
  byte OPT_PREINC = 48;
  byte OPT_QUALIFIED_SUPER = 49;
  byte OPT_QUALIFIED_THIS = 50;
  byte OPT_RSHIFT = 51;
  byte OPT_RSHIFT_ASSIGN = 52;
  byte OPT_SIMPLE_NAME = 53;
  byte OPT_TYPE = 54;
  byte OPT_TYPECAST = 55;
  byte OPT_URSHIFT = 56;
  byte OPT_URSHIFT_ASSIGN = 57;
  byte OPT_METHOD_REFERENCE = 58;
  byte OPT_LAMBDA = 59;
  byte OPT_INTERSECTION_TYPE = 60;
  byte OPT_ERROR = 61;

  byte OPT_max = 62;

  /**
   * Descriptions of the operators, indexed by code minus OPT_base.
   */
  @CodeSharingSafe("StaticField")
  String[] OPT_words =
    {
      "+",                   // OPT_ADD
      "+=",                  // OPT_ADD_ASSIGN
      "&&",                  // OPT_AND
      "annotation",          // OPT_ANNOTATION
      "array constant",      // OPT_ARRAY_CONSTANT
      "=",                   // OPT_ASSIGN
      "&",                   // OPT_BITAND
      "&=",                  // OPT_BITAND_ASSIGN
      "~",                   // OPT_BITNOT
      "|",                   // OPT_BITOR
      "|=",                  // OPT_BITOR_ASSIGN
      "^",                   // OPT_BITXOR
      "^=",                  // OPT_BITXOR_ASSIGN
      "class literal",       // OPT_CLASS
      "?:",                  // OPT_CONDITIONAL
      "array access",        // OPT_DEREF
      "/",                   // OPT_DIV
      "/=",                  // OPT_DIV_ASSIGN
      ".",                   // OPT_DOT
      "==",                  // OPT_EQ
      ">=",                  // OPT_GE
      ">",                   // OPT_GT
      "instanceof",          // OPT_INSTANCEOF
      "method call",         // OPT_INVOKE
      "<=",                  // OPT_LE
      "list",                // OPT_LIST
      "literal",             // OPT_LITERAL
      "<<",                  // OPT_LSHIFT
      "<<=",                 // OPT_LSHIFT_ASSIGN
      "<",                   // OPT_LT
      "-",                   // OPT_SUB
      "-=",                  // OPT_SUB_ASSIGN
      "%",                   // OPT_MOD
      "%=",                  // OPT_MOD_ASSIGN
      "*",                   // OPT_MUL
      "*=",                  // OPT_MUL_ASSIGN
      "unary -",             // OPT_NEGATE
      "parentheses",         // OPT_NESTED
      "new array",           // OPT_NEW_ARRAY
      "new class",           // OPT_NEW_CLASS
      "!",                   // OPT_NOT
      "!=",                  // OPT_NE
      "||",                  // OPT_OR
      "unary +",             // OPT_POSITIVE
      "postfix --",          // OPT_POSTDEC
      "postfix ++",          // OPT_POSTINC
      "prefix --",           // OPT_PREDEC
      "prefix ++",           // OPT_PREINC
      "qualified super",     // OPT_QUALIFIED_SUPER
      "qualified this",      // OPT_QUALIFIED_THIS
      ">>",                  // OPT_RSHIFT
      ">>=",                 // OPT_RSHIFT_ASSIGN
      "simple name",         // OPT_SIMPLE_NAME
      "type",                // OPT_TYPE
      "typecast",            // OPT_TYPECAST
      ">>>",                 // OPT_URSHIFT
      ">>>=",                // OPT_URSHIFT_ASSIGN
      "method reference",    // OPT_METHOD_REFERENCE
      "lambda",              // OPT_LAMBDA
      "intersection type",   // OPT_INTERSECTION_TYPE
      "error"                // OPT_ERROR
    };

  /**
   * The token of each operator, indexed by code minus OPT_base; 0 where the
   * expression has no operator token of its own.
   */
  @CodeSharingSafe("StaticField")
  short[] OPT_tokens =
    {
      67,   // OPT_ADD
      68,   // OPT_ADD_ASSIGN
      52,   // OPT_AND
      79,   // OPT_ANNOTATION
      49,   // OPT_ARRAY_CONSTANT
      33,   // OPT_ASSIGN
      34,   // OPT_BITAND
      32,   // OPT_BITAND_ASSIGN
      35,   // OPT_BITNOT
      36,   // OPT_BITOR
      66,   // OPT_BITOR_ASSIGN
      37,   // OPT_BITXOR
      78,   // OPT_BITXOR_ASSIGN
      103,  // OPT_CLASS
      69,   // OPT_CONDITIONAL
      50,   // OPT_DEREF
      41,   // OPT_DIV
      42,   // OPT_DIV_ASSIGN
      43,   // OPT_DOT
      44,   // OPT_EQ
      45,   // OPT_GE
      46,   // OPT_GT
      119,  // OPT_INSTANCEOF
      55,   // OPT_INVOKE
      51,   // OPT_LE
      0,    // OPT_LIST
      0,    // OPT_LITERAL
      56,   // OPT_LSHIFT
      57,   // OPT_LSHIFT_ASSIGN
      58,   // OPT_LT
      59,   // OPT_SUB
      60,   // OPT_SUB_ASSIGN
      61,   // OPT_MOD
      62,   // OPT_MOD_ASSIGN
      63,   // OPT_MUL
      64,   // OPT_MUL_ASSIGN
      59,   // OPT_NEGATE
      55,   // OPT_NESTED
      124,  // OPT_NEW_ARRAY
      124,  // OPT_NEW_CLASS
      53,   // OPT_NOT
      65,   // OPT_NE
      54,   // OPT_OR
      67,   // OPT_POSITIVE
      40,   // OPT_POSTDEC
      48,   // OPT_POSTINC
      40,   // OPT_PREDEC
      48,   // OPT_PREINC
      133,  // OPT_QUALIFIED_SUPER
      136,  // OPT_QUALIFIED_THIS
      73,   // OPT_RSHIFT
      74,   // OPT_RSHIFT_ASSIGN
      0,    // OPT_SIMPLE_NAME
      0,    // OPT_TYPE
      55,   // OPT_TYPECAST
      76,   // OPT_URSHIFT
      77,   // OPT_URSHIFT_ASSIGN
      81,   // OPT_METHOD_REFERENCE
      82,   // OPT_LAMBDA
      34,   // OPT_INTERSECTION_TYPE
      0     // OPT_ERROR
    };

  /**
   * The binding level of each operator, indexed by code minus OPT_base: 1
   * binds tightest (member access, calls), 15 loosest (assignment, lambda).
   * An operand whose level is greater than its operator's needs parentheses.
   * 0 means the expression takes no part in precedence (names, literals,
   * lists, parentheses).
   */
  @CodeSharingSafe("StaticField")
  byte[] OPT_precedence =
    {
      5,  // OPT_ADD
      15, // OPT_ADD_ASSIGN
      12, // OPT_AND
      0,  // OPT_ANNOTATION
      0,  // OPT_ARRAY_CONSTANT
      15, // OPT_ASSIGN
      9,  // OPT_BITAND
      15, // OPT_BITAND_ASSIGN
      3,  // OPT_BITNOT
      11, // OPT_BITOR
      15, // OPT_BITOR_ASSIGN
      10, // OPT_BITXOR
      15, // OPT_BITXOR_ASSIGN
      1,  // OPT_CLASS
      14, // OPT_CONDITIONAL
      1,  // OPT_DEREF
      4,  // OPT_DIV
      15, // OPT_DIV_ASSIGN
      1,  // OPT_DOT
      8,  // OPT_EQ
      7,  // OPT_GE
      7,  // OPT_GT
      7,  // OPT_INSTANCEOF
      1,  // OPT_INVOKE
      7,  // OPT_LE
      0,  // OPT_LIST
      0,  // OPT_LITERAL
      6,  // OPT_LSHIFT
      15, // OPT_LSHIFT_ASSIGN
      7,  // OPT_LT
      5,  // OPT_SUB
      15, // OPT_SUB_ASSIGN
      4,  // OPT_MOD
      15, // OPT_MOD_ASSIGN
      4,  // OPT_MUL
      15, // OPT_MUL_ASSIGN
      3,  // OPT_NEGATE
      0,  // OPT_NESTED
      1,  // OPT_NEW_ARRAY
      1,  // OPT_NEW_CLASS
      3,  // OPT_NOT
      8,  // OPT_NE
      13, // OPT_OR
      3,  // OPT_POSITIVE
      2,  // OPT_POSTDEC
      2,  // OPT_POSTINC
      3,  // OPT_PREDEC
      3,  // OPT_PREINC
      1,  // OPT_QUALIFIED_SUPER
      1,  // OPT_QUALIFIED_THIS
      6,  // OPT_RSHIFT
      15, // OPT_RSHIFT_ASSIGN
      0,  // OPT_SIMPLE_NAME
      0,  // OPT_TYPE
      3,  // OPT_TYPECAST
      6,  // OPT_URSHIFT
      15, // OPT_URSHIFT_ASSIGN
      1,  // OPT_METHOD_REFERENCE
      15, // OPT_LAMBDA
      0,  // OPT_INTERSECTION_TYPE
      0   // OPT_ERROR
    };
}
