package oracle.javatools.parser.java.v2;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Token codes produced by the Java lexer. Literal tokens occupy the range
 * TK_LITERAL_base..TK_LITERAL_max (exclusive), operators and separators the
 * range TK_OPERATOR_base..TK_OPERATOR_max and keywords the range
 * TK_KEYWORD_base..TK_KEYWORD_max. The word tables are indexed by the token
 * minus the base of its range.
 */
public interface JavaTokens
{
  /*
   * --- Lexical tokens
   */

  /* End of input. */
  short TK_EOF = 0;

  /* Identifier. */
  short TK_IDENTIFIER = 4;

  /* A SQLJ "#sql ... ;" clause. */
  short TK_SQLJ_CLAUSE = 6;

  /*
   * --- Literals
   */
  short TK_LITERAL_base = 8;

  short TK_INT_LITERAL = 8;
  short TK_LONG_LITERAL = 9;
  short TK_FLOAT_LITERAL = 10;
  short TK_DOUBLE_LITERAL = 11;
  /* true or false. */
  short TK_BOOLEAN_LITERAL = 12;
  short TK_CHAR_LITERAL = 13;
  short TK_STRING_LITERAL = 14;
  short TK_NULL_LITERAL = 15;

  short TK_LITERAL_max = 16;

  /*
   * --- Comments
   */

  /* A "//" comment. */
  short TK_LINE_COMMENT = 24;

  /* A block comment. */
  short TK_BLOCK_COMMENT = 25;

  /* A documentation comment, starting with two stars. */
  short TK_DOC_COMMENT = 26;

  /*
   * --- Operators and separators, indexed in OP_words by token minus
   * TK_OPERATOR_base.
   */
  short TK_OPERATOR_base = 32;

  short TK_AND_EQ = 32;          // &=
  short TK_ASSIGN = 33;          // =
  short TK_BITAND = 34;          // &
  short TK_BITNOT = 35;          // ~
  short TK_BITOR = 36;           // |
  short TK_BITXOR = 37;          // ^
  short TK_COLON = 38;           // :
  short TK_COMMA = 39;           // ,
  short TK_DECREMENT = 40;       // --
  short TK_DIV = 41;             // /
  short TK_DIV_EQ = 42;          // /=
  short TK_DOT = 43;             // .
  short TK_EQ = 44;              // ==
  short TK_GE = 45;              // >=
  short TK_GT = 46;              // >
  short TK_HASH = 47;            // # (javadoc references only)
  short TK_INCREMENT = 48;       // ++
  short TK_LBRACE = 49;          // {
  short TK_LBRACKET = 50;        // [
  short TK_LE = 51;              // <=
  short TK_LOGICAL_AND = 52;     // &&
  short TK_LOGICAL_NOT = 53;     // !
  short TK_LOGICAL_OR = 54;      // ||
  short TK_LPAREN = 55;          // (
  short TK_LSHIFT = 56;          // <<
  short TK_LSHIFT_EQ = 57;       // <<=
  short TK_LT = 58;              // <
  short TK_MINUS = 59;           // -
  short TK_MINUS_EQ = 60;        // -=
  short TK_MOD = 61;             // %
  short TK_MOD_EQ = 62;          // %=
  short TK_MUL = 63;             // *
  short TK_MUL_EQ = 64;          // *=
  short TK_NE = 65;              // !=
  short TK_OR_EQ = 66;           // |=
  short TK_PLUS = 67;            // +
  short TK_PLUS_EQ = 68;         // +=
  short TK_QUESTION = 69;        // ?
  short TK_RBRACE = 70;          // }
  short TK_RBRACKET = 71;        // ]
  short TK_RPAREN = 72;          // )
  short TK_RSHIFT = 73;          // >>
  short TK_RSHIFT_EQ = 74;       // >>=
  short TK_SEMICOLON = 75;       // ;
  short TK_URSHIFT = 76;         // >>>
  short TK_URSHIFT_EQ = 77;      // >>>=
  short TK_XOR_EQ = 78;          // ^=
  short TK_AT = 79;              // @ (1.5)
  short TK_ELLIPSIS = 80;        // ... (1.5)
  short TK_DOUBLE_COLON = 81;    // :: (8)
  short TK_ARROW = 82;           // -> (8)

  short TK_OPERATOR_max = 83;

  /*
   * --- Keywords, indexed in KW_words by token minus TK_KEYWORD_base. The
   * keywords of 1.3 come first in alphabetical order, then the later ones.
   */
  short TK_KEYWORD_base = 96;

  short TK_ABSTRACT = 96;
  short TK_BOOLEAN = 97;
  short TK_BREAK = 98;
  short TK_BYTE = 99;
  short TK_CASE = 100;
  short TK_CATCH = 101;
  short TK_CHAR = 102;
  short TK_CLASS = 103;
  short TK_CONST = 104;
  short TK_CONTINUE = 105;
  short TK_DEFAULT = 106;
  short TK_DO = 107;
  short TK_DOUBLE = 108;
  short TK_ELSE = 109;
  short TK_EXTENDS = 110;
  short TK_FINAL = 111;
  short TK_FINALLY = 112;
  short TK_FLOAT = 113;
  short TK_FOR = 114;
  short TK_GOTO = 115;
  short TK_IF = 116;
  short TK_IMPLEMENTS = 117;
  short TK_IMPORT = 118;
  short TK_INSTANCEOF = 119;
  short TK_INT = 120;
  short TK_INTERFACE = 121;
  short TK_LONG = 122;
  short TK_NATIVE = 123;
  short TK_NEW = 124;
  short TK_PACKAGE = 125;
  short TK_PRIVATE = 126;
  short TK_PROTECTED = 127;
  short TK_PUBLIC = 128;
  short TK_RETURN = 129;
  short TK_SHORT = 130;
  short TK_STATIC = 131;
  short TK_STRICTFP = 132;
  short TK_SUPER = 133;
  short TK_SWITCH = 134;
  short TK_SYNCHRONIZED = 135;
  short TK_THIS = 136;
  short TK_THROW = 137;
  short TK_THROWS = 138;
  short TK_TRANSIENT = 139;
  short TK_TRY = 140;
  short TK_VOID = 141;
  short TK_VOLATILE = 142;
  short TK_WHILE = 143;
  /* Keyword from 1.4 on. */
  short TK_ASSERT = 144;
  /* Keyword from 1.5 on. */
  short TK_ENUM = 145;

  /* Exclusive end of the keywords of 1.1 to 1.3. */
  short TK_KEYWORD_13_max = 144;
  /* Exclusive end of the keywords of 1.4. */
  short TK_KEYWORD_14_max = 145;
  /* Exclusive end of all keywords (1.5 and later). */
  short TK_KEYWORD_max = 146;

  /**
   * Keyword spellings, indexed by token minus TK_KEYWORD_base.
   */
  @CodeSharingSafe("StaticField")
  String[] KW_words =
    {
      "abstract", "boolean", "break", "byte", "case", "catch", "char",
      "class", "const", "continue", "default", "do", "double", "else",
      "extends", "final", "finally", "float", "for", "goto", "if",
      "implements", "import", "instanceof", "int", "interface", "long",
      "native", "new", "package", "private", "protected", "public",
      "return", "short", "static", "strictfp", "super", "switch",
      "synchronized", "this", "throw", "throws", "transient", "try", "void",
      "volatile", "while", "assert", "enum"
    };

  /**
   * Reserved words that are not keywords but have a token of their own
   * (DW_values, in the same order).
   */
  @CodeSharingSafe("StaticField")
  String[] DW_words = { "true", "false", "null" };

  @CodeSharingSafe("StaticField")
  short[] DW_values = { TK_BOOLEAN_LITERAL, TK_BOOLEAN_LITERAL, TK_NULL_LITERAL };

  /**
   * Operator spellings, indexed by token minus TK_OPERATOR_base.
   */
  @CodeSharingSafe("StaticField")
  String[] OP_words =
    {
      "&=", "=", "&", "~", "|", "^", ":", ",", "--", "/", "/=", ".", "==",
      ">=", ">", "#", "++", "{", "[", "<=", "&&", "!", "||", "(", "<<",
      "<<=", "<", "-", "-=", "%", "%=", "*", "*=", "!=", "|=", "+", "+=",
      "?", "}", "]", ")", ">>", ">>=", ";", ">>>", ">>>=", "^=", "@", "...",
      "::", "->"
    };

  /**
   * Operators that can start an expression (prefix operators).
   */
  @CodeSharingSafe("StaticField")
  short[] OP_prefix =
    {
      TK_INCREMENT, TK_DECREMENT, TK_LOGICAL_NOT, TK_BITNOT, TK_PLUS, TK_MINUS
    };

  /**
   * Operators that continue an expression: the assignment, relational,
   * shift and other infix operators.
   */
  @CodeSharingSafe("StaticField")
  short[] OP_binary =
    {
      TK_ASSIGN, TK_PLUS_EQ, TK_MINUS_EQ, TK_MUL_EQ, TK_DIV_EQ, TK_MOD_EQ,
      TK_AND_EQ, TK_OR_EQ, TK_XOR_EQ, TK_LSHIFT_EQ, TK_RSHIFT_EQ,
      TK_URSHIFT_EQ,
      TK_LT, TK_LE, TK_GT, TK_GE, TK_EQ, TK_NE,
      TK_LSHIFT, TK_RSHIFT, TK_URSHIFT,
      TK_PLUS, TK_MINUS, TK_MUL, TK_DIV, TK_MOD, TK_LOGICAL_AND,
      TK_LOGICAL_OR, TK_BITAND, TK_BITOR, TK_BITXOR
    };
}
