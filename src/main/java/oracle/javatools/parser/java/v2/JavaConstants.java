/*
 * Collects the parser's shared constants: reusable empty instances, numeric kind codes for source
 * elements, model elements and declared types, modifier bit masks, and primitive-type codes that
 * index parallel lookup tables. Kind codes come in contiguous groups described by a base
 * (inclusive) and a max (exclusive), and each group's base equals the previous group's max.
 * Checking membership is therefore a range comparison, and the description tables are indexed by
 * code minus the overall base. The interface extends the token, error, operator and preference
 * constant interfaces, so a class that implements it sees all of them without qualification.
 */
package oracle.javatools.parser.java.v2;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Java constants for shared use within the parser.
 * 
 */

public interface JavaConstants extends JavaTokens, JavaErrors,
        JavaOperators, JavaPreferences
{

    /*
     * -- Global
     */

    /* A common place for an empty collection instance for reuse. */
    @CodeSharingSafe("StaticField")
    public static final Collection kEmptyCollection =
        Collections.EMPTY_LIST;

    /* A common place for an empty object array instance for reuse. */
    @CodeSharingSafe("StaticField")
    public static final Object[] EMPTY_OBJECT_ARRAY =
        new Object[0];

    /* A common place for an empty string array instance for reuse. */
    @CodeSharingSafe("StaticField")
    public static final String[] EMPTY_STRING_ARRAY =
            new String[0];

    /*
     * --- Source Element Types -- the ordered list of all SourceElement types.
     */

    /* The reserved invalid type. */
    public static final byte SRC_invalid = 0;

    /* The root type. */
    public static final byte SRC_base = 1;

    /* Annotation. */
    public static final byte SRC_ANNOTATION = 1;

    /* Block. */
    public static final byte SRC_BLOCK = 2;

    /* Class, interface, enum or annotation type. */
    public static final byte SRC_CLASS = 3;

    /* Class body. */
    public static final byte SRC_CLASS_BODY = 4;

    /* Static and instance initializers. */
    public static final byte SRC_CLASS_INITIALIZER = 5;

    /* Constructor declaration. */
    public static final byte SRC_CONSTRUCTOR_D = 6;

    /* Enum constant declaration. */
    public static final byte SRC_ENUM_CONSTANT_D = 7;

    /* Error location. */
    public static final byte SRC_ERROR = 8;

    /* Declares one or more fields (variables) */
    public static final byte SRC_FIELD_D = 9;

    /* An element of a list of field declarations. */
    public static final byte SRC_FIELD_VARIABLE = 10;

    /* Source file. */
    public static final byte SRC_FILE = 11;

    /* List of zero or more formal parameters. */
    public static final byte SRC_FORMAL_PARAMETER_LIST = 12;

    /* Formal parameter. */
    public static final byte SRC_FORMAL_PARAMETER = 13;

    /* Import declarations, both normal and static forms. */
    public static final byte SRC_IMPORT_D = 14;

    /* Interfaces to implement clause. */
    public static final byte SRC_INTERFACES_CLAUSE = 15;

    /* Labeled statements. */
    public static final byte SRC_LABEL = 16;

    /* Local variable. */
    public static final byte SRC_LOCAL_VARIABLE = 17;

    /* Local variable declaration. */
    public static final byte SRC_LOCAL_VARIABLE_D = 18;

    /* Method declaration. */
    public static final byte SRC_METHOD_D = 19;

    /* Name. */
    public static final byte SRC_NAME = 20;

    /* Package declaration. */
    public static final byte SRC_PACKAGE_D = 21;

    /* Superclass extends clause for a class or type. */
    public static final byte SRC_SUPERCLASS_CLAUSE = 22;

    /* Switch label. */
    public static final byte SRC_SWITCH_LABEL = 23;

    /* Throws clause. */
    public static final byte SRC_THROWS_CLAUSE = 24;

    /* Type argument. */
    public static final byte SRC_TYPE_ARGUMENT = 25;

    /* Type parameter declaration. */
    public static final byte SRC_TYPE_PARAMETER = 26;

    /* Type reference. */
    public static final byte SRC_TYPE_REF = 27;

    /* Catch parameter. */
    public static final byte SRC_CATCH_PARAMETER = 28;

    /* List of type arguments. */
    public static final byte SRC_TYPE_ARGUMENT_LIST = 29;

    /* List of try-with-resources. */
    public static final byte SRC_TRY_RESOURCES_LIST = 30;

    /* Lambda parameter. */
    public static final byte SRC_LAMBDA_PARAMETER = 31;

    /* Modules. */
    public static final byte SRC_MODULE = 32;

    /* Modules. */
    public static final byte SRC_MODULE_BODY = 33;

    /* Modules. */
    public static final byte SRC_MODULE_REQUIRES = 34;

    /* Modules. */
    public static final byte SRC_MODULE_EXPORTS = 35;

    /* Modules. */
    public static final byte SRC_MODULE_EXPORTS_TO = 36;

    /* Modules. */
    public static final byte SRC_MODULE_USES = 37;

    /* Modules. */
    public static final byte SRC_MODULE_PROVIDES = 38;

    /* Modules. */
    public static final byte SRC_MODULE_PROVIDES_WITH = 39;

    /* Modules. */
    public static final byte SRC_MODULE_OPENS = 40;

    /* Modules. */
    public static final byte SRC_MODULE_OPENS_TO = 41;

    /* Modules. */
    public static final byte SRC_VERSION = 42;

    /* Modifier. */
    public static final byte SRC_MODIFIER = 43;

    /* Statements. */
    public static final byte SRC_STMT_base = 44;

    /**
     * The statement group covers 44 to 61 inclusive, with SRC_STMT_base equal to this first code.
     * Its description is SRC_words[44 - SRC_base] = SRC_words[43], "assert statement".
     */
    public static final byte SRC_STMT_ASSERT = 44;

    /**
     * Code 45 maps to SRC_words[44], "block statement". Inserting a kind anywhere above would
     * shift this and every later code, and would need a matching table entry at the same position.
     */
    public static final byte SRC_STMT_BLOCK = 45;

    /**
     * Code 46 maps to SRC_words[45], "break statement".
     */
    public static final byte SRC_STMT_BREAK = 46;

    /**
     * Code 47 is grouped with statements even though its description is "catch clause"
     * (SRC_words[46]).
     */
    public static final byte SRC_STMT_CATCH = 47;

    /**
     * Code 48 maps to SRC_words[47], "continue statement".
     */
    public static final byte SRC_STMT_CONTINUE = 48;

    /**
     * Code 49 maps to SRC_words[48], "do statement".
     */
    public static final byte SRC_STMT_DO = 49;

    /**
     * Code 50 also counts as a statement by range, and its text is "else clause".
     */
    public static final byte SRC_STMT_ELSE = 50;

    /**
     * Code 51 maps to SRC_words[50], "empty statement".
     */
    public static final byte SRC_STMT_EMPTY = 51;

    /**
     * Code 52 maps to SRC_words[51], "expression statement". This is a statement kind, distinct
     * from the expression codes that start at 62.
     */
    public static final byte SRC_STMT_EXPRESSION = 52;

    /**
     * Code 53 maps to SRC_words[52], "finally clause", and lies inside the statement range.
     */
    public static final byte SRC_STMT_FINALLY = 53;

    /**
     * Code 54 maps to SRC_words[53], "for statement". Which loop form it is gets recorded
     * separately by the FOR_ codes.
     */
    public static final byte SRC_STMT_FOR = 54;

    /**
     * Code 55 maps to SRC_words[54], "if statement".
     */
    public static final byte SRC_STMT_IF = 55;

    /**
     * Code 56 maps to SRC_words[55], "return statement".
     */
    public static final byte SRC_STMT_RETURN = 56;

    /**
     * Code 57 maps to SRC_words[56], "switch statement".
     */
    public static final byte SRC_STMT_SWITCH = 57;

    /**
     * Code 58 maps to SRC_words[57], "synchronized statement".
     */
    public static final byte SRC_STMT_SYNCH = 58;

    /**
     * Code 59 maps to SRC_words[58], "throw statement".
     */
    public static final byte SRC_STMT_THROW = 59;

    /**
     * Code 60 maps to SRC_words[59], "try statement".
     */
    public static final byte SRC_STMT_TRY = 60;

    /**
     * This is the last statement code, 61, mapping to SRC_words[60], "while statement".
     * SRC_STMT_max is one higher, so a range test with a strict upper bound includes it.
     */
    public static final byte SRC_STMT_WHILE = 61;

    /* Place holder for last statement */
    public static final byte SRC_STMT_max = 62; // exclusive

    /* Expressions -- in alphabetical order. */
    public static final byte SRC_EXPR_base = 62;

    /* Annotation expression. */
    public static final byte SRC_EXPR_ANNOTATION = 62;

    /* Array access expression. */
    public static final byte SRC_EXPR_ARRAY_ACCESS = 63;

    /* Assignment expression. */
    public static final byte SRC_EXPR_ASSIGNMENT = 64;

    /* Dot expression. */
    public static final byte SRC_EXPR_DOT = 65;

    /* Infix expression. */
    public static final byte SRC_EXPR_INFIX = 66;

    /* Lists of expressions. */
    public static final byte SRC_EXPR_LIST = 67;

    /* Literal expression. */
    public static final byte SRC_EXPR_LITERAL = 68;

    /* Method invocation with or without arguments. */
    public static final byte SRC_EXPR_METHOD_CALL = 69;

    /* Array allocation with or without initializers. */
    public static final byte SRC_EXPR_NEW_ARRAY = 70;

    /* Class instantiation. */
    public static final byte SRC_EXPR_NEW_CLASS = 71;

    /* Ternary operation. */
    public static final byte SRC_EXPR_QUESTION = 72;

    /* Simple name expression. */
    public static final byte SRC_EXPR_SIMPLE_NAME = 73;

    /* Type expression. */
    public static final byte SRC_EXPR_TYPE = 74;

    /* Type conversion or explicit cast. */
    public static final byte SRC_EXPR_TYPECAST = 75;

    /* Arbitrary unary operation. */
    public static final byte SRC_EXPR_UNARY = 76;

    /* Wrapper expression. */
    public static final byte SRC_EXPR_WRAPPER = 77;

    /* Method reference. */
    public static final byte SRC_EXPR_METHOD_REFERENCE = 78;

    /* Lambda expression. */
    public static final byte SRC_EXPR_LAMBDA = 79;

    /* Intersection type expression. */
    public static final byte SRC_EXPR_INTERSECTION_TYPE = 80;

    /* Error expression. */
    public static final byte SRC_EXPR_ERROR = 81;

    // end of expressions
    public static final byte SRC_EXPR_max = 82; // exclusive

    /*
     * Doc elements
     */

    public static final byte SRC_DOC_base = 82;

    /**
     * The doc group starts here at 82, so SRC_DOC_BLOCK_TAG, SRC_DOC_base and SRC_EXPR_max are all
     * equal. Its description is SRC_words[81], "doc block tag".
     */
    public static final byte SRC_DOC_BLOCK_TAG = 82;

    /**
     * Code 83 maps to SRC_words[82], "doc comment".
     */
    public static final byte SRC_DOC_COMMENT = 83;

    /**
     * Code 84 maps to SRC_words[83], "doc description".
     */
    public static final byte SRC_DOC_DESCRIPTION = 84;

    /**
     * Code 85 maps to SRC_words[84], "doc inline tag".
     */
    public static final byte SRC_DOC_INLINE_TAG = 85;

    /**
     * Code 86 maps to SRC_words[85], "doc reference".
     */
    public static final byte SRC_DOC_REFERENCE = 86;

    /**
     * Code 87 maps to SRC_words[86], "doc tag name".
     */
    public static final byte SRC_DOC_TAG_NAME = 87;

    /**
     * This is the last doc code, 88, mapping to SRC_words[87], "doc text fragment".
     */
    public static final byte SRC_DOC_TEXT = 88;

    /**
     * The exclusive bound 89 doubles as SRC_LEX_base, so a code is a doc element when 82 <= code <
     * 89.
     */
    public static final byte SRC_DOC_max = 89; // exclusive

    /*
     * Lexical types
     */

    /* Comment. */
    public static final byte SRC_LEX_base = 89;

    /**
     * The lexical group holds kinds that are not produced by parsing. Code 89 maps to
     * SRC_words[88], "comment".
     */
    public static final byte SRC_LEX_COMMENT = 89;

    /* Blank line. */
    public static final byte SRC_LEX_BLANKLINE = 90;

    /* SQLJ directive. */
    @Deprecated
    public static final byte SRC_LEX_SQLJ = 91;

    /**
     * The exclusive bound 92 equals SRC_max. SRC_words therefore holds exactly 92 - 1 = 91
     * entries, and adding a kind requires raising both bounds together.
     */
    public static final byte SRC_LEX_max = 92; // exclusive

    /* Place holder for last Java (and lexical) element type. */
    public static final byte SRC_max = 92;

    /*
     * Table of source element descriptions indexed by source element type minus SRC_base.
     */
    @CodeSharingSafe("StaticField")
    static public final String[] SRC_words =
        { //
          "annotation", // SRC_ANNOTATION == SRC_base
          "block",      // SRC_BLOCK
          "class",      // SRC_CLASS
          "class body", // SRC_CLASS_BODY
          "class initializer", // SRC_CLASS_INITIALIZER
          "constructor declaration", // SRC_CONSTRUCTOR_D
          "enum constant declaration", // SRC_ENUM_CONSTANT_D
          "error",      // SRC_ERROR
          "field declaration", // SRC_FIELD_D
          "field variable", // SRC_FIELD_VARIABLE
          "file",       // SRC_FILE
          "formal parameter list", // SRC_FORMAL_PARAMETER_LIST
          "formal parameter", // SRC_FORMAL_PARAMETER
          "import declaration", // SRC_IMPORT_D
          "interfaces clause", // SRC_INTERFACES_CLAUSE
          "label",      // SRC_LABEL
          "local variable", // SRC_LOCAL_VARIABLE
          "local variable_declaration", // SRC_LOCAL_VARIABLE_D
          "method declaration", // SRC_METHOD_D
          "name",       // SRC_NAME
          "package declaration", // SRC_PACKAGE_D
          "superclass clause", // SRC_SUPERCLASS_CLAUSE
          "switch label", // SRC_SWITCH_LABEL
          "throws clause", // SRC_THROWS_CLAUSE
          "type argument", // SRC_TYPE_ARGUMENT
          "type parameter", // SRC_TYPE_PARAMETER
          "type reference", // SRC_TYPE_REF
          "catch parameter", // SRC_CATCH_PARAMETER
          "type argument list", // SRC_TYPE_ARGUMENT_LIST
          "try resources list", // SRC_TRY_RESOURCES_LIST
          "lambda parameter", // SRC_LAMBDA_PARAMETER
          "module",            // SRC_MODULE
          "module body",       // SRC_MODULE_BODY
          "module requires",   // SRC_MODULE_REQUIRES
          "module exports",    // SRC_MODULE_EXPORTS
          "module exports to", // SRC_MODULE_EXPORTS_TO
          "module uses",       // SRC_MODULE_USES
          "module provides",   // SRC_MODULE_PROVIDES
          "module provides with", // SRC_MODULE_PROVIDES_WITH
          "module opens",      // SRC_MODULE_OPENS
          "module opens to",   // SRC_MODULE_OPENS_TO
          "version",           // SRC_VERSION
          "modifier",          // SRC_MODIFIER

          /* Statements */
          "assert statement",       // SRC_STMT_ASSERT
          "block statement",        // SRC_STMT_BLOCK
          "break statement",        // SRC_STMT_BREAK
          "catch clause",           // SRC_STMT_CATCH
          "continue statement",     // SRC_STMT_CONTINUE
          "do statement",           // SRC_STMT_DO
          "else clause",            // SRC_STMT_ELSE
          "empty statement",        // SRC_STMT_EMPTY
          "expression statement",   // SRC_STMT_EXPRESSION
          "finally clause",         // SRC_STMT_FINALLY
          "for statement",          // SRC_STMT_FOR
          "if statement",           // SRC_STMT_IF
          "return statement",       // SRC_STMT_RETURN
          "switch statement",       // SRC_STMT_SWITCH
          "synchronized statement", // SRC_STMT_SYNCH
          "throw statement",        // SRC_STMT_THROW
          "try statement",          // SRC_STMT_TRY
          "while statement",        // SRC_STMT_WHILE

          /* Expressions */
          "annotation expression",        // SRC_EXPR_ANNOTATION == SRC_STMT_max == SRC_EXPR_base
          "array access expression",      // SRC_EXPR_ARRAY_ACCESS
          "assignment expression",        // SRC_EXPR_ASSIGNMENT
          "dot expression",               // SRC_EXPR_DOT
          "infix expression",             // SRC_EXPR_INFIX
          "list expression",              // SRC_EXPR_LIST
          "literal expression",           // SRC_EXPR_LITERAL
          "method call expression",       // SRC_EXPR_METHOD_CALL
          "new array expression",         // SRC_EXPR_NEW_ARRAY
          "new class expression",         // SRC_EXPR_NEW_CLASS
          "question expression",          // SRC_EXPR_QUESTION
          "simple name expression",       // SRC_EXPR_SIMPLE_NAME
          "type expression",              // SRC_EXPR_TYPE
          "typecast expression",          // SRC_EXPR_TYPECAST
          "unary expression",             // SRC_EXPR_UNARY
          "wrapper expression",           // SRC_EXPR_WRAPPER
          "method reference expression",  // SRC_EXPR_METHOD_REFERENCE
          "lambda expression",            // SRC_EXPR_LAMBDA
          "intersection type expression", // SRC_EXPR_INTERSECTION_TYPE
          "error expression",             // SRC_EXPR_ERROR

          /*
           * Doc element types
           */
          "doc block tag", // SRC_DOC_BLOCK_TAG == SRC_EXPR_max == SRC_DOC_base
          "doc comment", // SRC_DOC_COMMENT
          "doc description", // SRC_DOC_DESCRIPTION
          "doc inline tag", // SRC_DOC_INLINE_TAG
          "doc reference", // SRC_DOC_REFERENCE
          "doc tag name", // SRC_DOC_TAG_NAME
          "doc text fragment", // SRC_DOC_TEXT

          /* Non-parse types */
          "comment", // SRC_LEX_COMMENT == SRC_DOC_max == SRC_LEX_base
          "blank line", // SRC_LEX_BLANKLINE
          "sqlj directive", // SRC_LEX_SQLJ
        };

    /*
     * Table mapping container element types in a parse tree to the expected expression source type.
     */
    @CodeSharingSafe("StaticField")
    static final byte[] opt2srcTable =
        { SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX, SRC_EXPR_ANNOTATION, SRC_EXPR_LIST,
            SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_UNARY, SRC_EXPR_INFIX,
            SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_UNARY, SRC_EXPR_QUESTION,
            SRC_EXPR_ARRAY_ACCESS, SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_DOT, SRC_EXPR_INFIX,
            SRC_EXPR_INFIX, SRC_EXPR_INFIX, SRC_EXPR_INFIX, SRC_EXPR_METHOD_CALL, SRC_EXPR_INFIX,
            SRC_EXPR_LIST, SRC_EXPR_LITERAL, SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX,
            SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_INFIX,
            SRC_EXPR_ASSIGNMENT, SRC_EXPR_UNARY, SRC_EXPR_WRAPPER, SRC_EXPR_NEW_ARRAY, SRC_EXPR_NEW_CLASS,
            SRC_EXPR_UNARY, SRC_EXPR_INFIX, SRC_EXPR_INFIX, SRC_EXPR_UNARY, SRC_EXPR_UNARY,
            SRC_EXPR_UNARY, SRC_EXPR_UNARY, SRC_EXPR_UNARY, SRC_EXPR_UNARY, SRC_EXPR_UNARY,
            SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_SIMPLE_NAME, SRC_EXPR_TYPE, SRC_EXPR_TYPECAST,
            SRC_EXPR_INFIX, SRC_EXPR_ASSIGNMENT, SRC_EXPR_METHOD_REFERENCE, SRC_EXPR_LAMBDA,
            SRC_EXPR_INTERSECTION_TYPE, SRC_EXPR_ERROR };

    /*
     * --- Element Types -- each value identifies a specific element type.
     */

    /* The reserved invalid type. */
    public static final byte ELEM_invalid = 0;

    /* The root type. */
    public static final byte ELEM_base = 1;

    /* Nothing particular. */
    public static final byte ELEM_NOTHING = 1;

    /* Annotation. */
    public static final byte ELEM_ANNOTATION = 2;

    /* Class. */
    public static final byte ELEM_CLASS = 3;

    /* Annotation component. */
    public static final byte ELEM_COMPONENT = 4;

    /* Field. */
    public static final byte ELEM_FIELD = 5;

    /* File. */
    public static final byte ELEM_FILE = 6;

    /* Local variable (or parameter) element. */
    public static final byte ELEM_LOCAL_VARIABLE = 7;

    /* Method. */
    public static final byte ELEM_METHOD = 8;

    /* Package. */
    public static final byte ELEM_PACKAGE = 9;

    /* Type variable. */
    public static final byte ELEM_TYPE_VARIABLE = 10;

    /* Wild card type. */
    public static final byte ELEM_WILDCARD_TYPE = 11;

    /* Intersection type. */
    public static final byte ELEM_INTERSECTION_TYPE = 12;

    /* Modules. */
    public static final byte ELEM_MODULE = 13;

    /* Modules. */
    public static final byte ELEM_MODULE_REQUIRES = 14;

    /* Modules. */
    public static final byte ELEM_MODULE_EXPORTS = 15;

    /* Modules. */
    public static final byte ELEM_MODULE_USES = 16;

    /* Modules. */
    public static final byte ELEM_MODULE_PROVIDES = 17;

    /* Modules. */
    public static final byte ELEM_MODULE_OPENS = 18;

    /* Compiled expression. */
    public static final byte ELEM_EXPRESSION = 19;

    /* Compiled import. */
    public static final byte ELEM_IMPORT = 20;

    /* Compiled this or super. */
    public static final byte ELEM_SELF_VARIABLE = 21;

    /* Compiled statement label. */
    public static final byte ELEM_STATEMENT_LABEL = 22;

    /* Compiled temporary variable. */
    public static final byte ELEM_TMP_VARIABLE = 23;

    /*
     * Place holder for last Java element type.
     */
    public static final byte ELEM_max = 24;

    /*
     * Table of element descriptions indexed by element type minus ELEM_base.
     */
    @CodeSharingSafe("StaticField")
    static public final String[] ELEM_words =
        { //
          "nothing in particular", // ELEM_NOTHING == ELEM_base
          "annotation", // ELEM_ANNOTATION
          "class", // ELEM_CLASS
          "annotation component", // ELEM_COMPONENT
          "field", // ELEM_FIELD
          "file", // ELEM_FILE
          "local variable", // ELEM_LOCAL_VARIABLE
          "method", // ELEM_METHOD
          "package", // ELEM_PACKAGE
          "type variable", // ELEM_TYPE_VARIABLE
          "wildcard type", // ELEM_WILDCARD_TYPE
          "intersection type", // ELEM_INTERSECTION_TYPE
          "module", // ELEM_MODULE
          "module requires", // ELEM_MODULE_REQUIRES
          "module exports", // ELEM_MODULE_EXPORTS
          "module uses", // ELEM_MODULE_USES
          "module provides", // ELEM_MODULE_PROVIDES
          "module opens", // ELEM_MODULE_OPENS
          "compiled expression", // ELEM_EXPRESSION
          "compiled import", // ELEM_IMPORT
          "compiled self variable", // ELEM_SELF_VARIABLE
          "compiled statement label", // ELEM_STATEMENT_LABEL
          "compiled temporary variable", // ELEM_TMP_VARIABLE
        };

    /*
     * --- Type Types
     */

    /* The reserved invalid type. */
    public static final byte TY_invalid = -1;

    /* Java type. Indicates class. */
    public static final byte TY_CLASS = 0;

    /* Java type. Indicates interface. */
    public static final byte TY_INTERFACE = 1;

    /* Java type. Indicates enum. */
    public static final byte TY_ENUM = 2;

    /* Java type. Indicates annotation. */
    public static final byte TY_ANNOTATE = 3;

    /* Java type. Indicates module. */    
    public static final byte TY_MODULE = 4;

    /*
     * Place holder for last Java type.
     */
    public static final byte TY_max = 5;

    /*
     * Table of type descriptions indexed by the type.
     */
    @CodeSharingSafe("StaticField")
    static public final String[] TY_words =
        { //
          "class", // TY_CLASS
          "interface", // TY_INTERFACE
          "enum", // TY_ENUM
          "@interface", // TY_ANNOTATE
          "module", // TY_MODULE
        };

    /*
     * --- Modifiers, Annotations and Access -- (grouped by applicable kinds of elements).
     */
    public static final char ACC_none = 0x0;

    /**
     * Modifiers are single bits in a 16-bit unsigned char, so any combination fits without sign
     * problems. For example, public static final is 0x01 | 0x08 | 0x10 = 0x19.
     */
    public static final char ACC_PUBLIC = 0x01;

    /**
     * Each access level has its own bit, so a mask can record two levels at once; nothing in the
     * constants themselves prevents that.
     */
    public static final char ACC_PRIVATE = 0x02;

    /**
     * Testing for this modifier is (flags & 0x04) != 0, independent of the other access bits.
     */
    public static final char ACC_PROTECTED = 0x04;

    /**
     * 0x08 is not shared with any other modifier name here, so it reads as static for every
     * element kind.
     */
    public static final char ACC_STATIC = 0x08;

    /**
     * 0x10 is likewise unshared among these constants.
     */
    public static final char ACC_FINAL = 0x10;

    /**
     * Bit 0x20 is shared with ACC_SUPER, ACC_OPEN and ACC_TRANSITIVE. A set 0x20 bit can only be
     * interpreted once the element kind is known: method, class, module or requires.
     */
    public static final char ACC_SYNCHRONIZED = 0x20;

    /**
     * This carries the same value as ACC_SYNCHRONIZED, so a mask cannot show which of the two was
     * meant; the element kind decides.
     */
    public static final char ACC_SUPER = 0x20;

    /**
     * This is the same 0x20 bit again, for the module-related use implied by its name.
     */
    public static final char ACC_OPEN = 0x20;
  
    /**
     * This is the same 0x20 bit again; only the element kind separates it from synchronized.
     */
    public static final char ACC_TRANSITIVE = 0x20;
     
    /**
     * Bit 0x40 is shared with ACC_BRIDGE and ACC_STATIC_PHASE, so its meaning again depends on the
     * element kind.
     */
    public static final char ACC_VOLATILE = 0x40;

    /**
     * This has the same value as ACC_VOLATILE, so a test of 0x40 on a method and on a field
     * answers different questions.
     */
    public static final char ACC_BRIDGE = 0x40;

    /**
     * This is the third name for bit 0x40.
     */
    public static final char ACC_STATIC_PHASE = 0x40;
    
    /**
     * Bit 0x80 is shared with ACC_VARARGS. On a field it reads as transient, on a method as
     * variable arity.
     */
    public static final char ACC_TRANSIENT = 0x80;

    /**
     * This has the same value as ACC_TRANSIENT, so the element kind decides which one applies.
     */
    public static final char ACC_VARARGS = 0x80;

    /**
     * 0x100 is used by no other constant here.
     */
    public static final char ACC_NATIVE = 0x100;

    /**
     * Bit 0x200 is shared with ACC_DEFAULT, so a set 0x200 bit means interface or default
     * depending on the element it belongs to.
     */
    public static final char ACC_INTERFACE = 0x200;
    
    /**
     * This reuses ACC_INTERFACE's value, so it must not be tested on a class mask expecting a
     * distinct answer.
     */
    public static final char ACC_DEFAULT = 0x200;
    
    /**
     * 0x400 is not shared with any other modifier name in this list.
     */
    public static final char ACC_ABSTRACT = 0x400;

    /**
     * 0x800 sits between abstract and synthetic with no overlapping name.
     */
    public static final char ACC_STRICTFP = 0x800;

    /**
     * 0x1000 is the bit just below ACC_ANNOTATION.
     */
    public static final char ACC_SYNTHETIC = 0x1000;

    /**
     * 0x2000 is also the value of ACCX_HIDDEN, and ACCX_DEPRECATED equals ACC_PUBLIC. The
     * extension flags therefore cannot be told apart from these if both kinds are ORed into one
     * mask.
     */
    public static final char ACC_ANNOTATION = 0x2000;

    /**
     * 0x4000 is the second-highest bit of the 16-bit char.
     */
    public static final char ACC_ENUM = 0x4000;

    /**
     * 0x8000 is the top bit of the char. Since char is unsigned, it stays positive when widened to
     * int, and it is shared with ACC_MANDATED.
     */
    public static final char ACC_MODULE = 0x8000;

    /**
     * This has the same value as ACC_MODULE, so which one applies depends on the element kind.
     */
    public static final char ACC_MANDATED =  0x8000;

    /* Extension -- deprecated. */
    public static final char ACCX_DEPRECATED = 0x01;

    /* Extension -- hidden details identified -- i.e., not presented in code assist. */
    public static final char ACCX_HIDDEN = 0x2000;

    /*
     * --- For Loop Types
     */
    public static final byte FOR_EXPRESSION = 0;

    /**
     * The FOR_ values are plain codes, not bits, so a for statement has exactly one of 0, 1 or 2.
     */
    public static final byte FOR_VARIABLE_D = 1;

    /**
     * This is the highest for-loop code; any new form would take 3.
     */
    public static final byte FOR_ENHANCED = 2;

    /*
     * --- Bounds
     */
    public static final byte BOUND_NARROW = 0;

    /**
     * The bound codes are distinct values from 0 to 3 rather than bit flags, so only one applies
     * at a time.
     */
    public static final byte BOUND_EXTENDS = 1;

    /**
     * Code 2 lies between BOUND_EXTENDS and BOUND_NONE.
     */
    public static final byte BOUND_SUPER = 2;

    /**
     * This is the highest bound code.
     */
    public static final byte BOUND_NONE = 3;

    /*
     * --- Primitives and Special Cases -- in binary promotion order
     * 
     * NOTE: Each value is an index into the PRIMITIVE_ tables below.
     */
    public static final byte PRIMITIVE_invalid = -1;

    /**
     * Valid primitive codes satisfy PRIMITIVE_min <= code < PRIMITIVE_max, that is 0 to 9. Every
     * PRIMITIVE_ table has exactly 10 entries in this order.
     */
    public static final byte PRIMITIVE_min = 0; // included in range

    /**
     * Index 0 gives descriptor "Z" and boxed type "java/lang/Boolean", and PRIMITIVE_unary maps it
     * to itself.
     */
    public static final byte PRIMITIVE_BOOLEAN = 0;

    /**
     * Index 1 gives descriptor "B", and unary promotion maps it to PRIMITIVE_INT.
     */
    public static final byte PRIMITIVE_BYTE = 1;

    /**
     * Index 2 gives descriptor "C" and boxed type "java/lang/Character", and unary promotion gives
     * PRIMITIVE_INT.
     */
    public static final byte PRIMITIVE_CHAR = 2;

    /**
     * Index 3 gives descriptor "S", and it also promotes to PRIMITIVE_INT under PRIMITIVE_unary.
     */
    public static final byte PRIMITIVE_SHORT = 3;

    /**
     * Index 4 gives descriptor "I" and boxed type "java/lang/Integer". Boxed names use slashes
     * rather than dots.
     */
    public static final byte PRIMITIVE_INT = 4;

    /**
     * Index 5 uses descriptor "J", not "L", and boxes to "java/lang/Long".
     */
    public static final byte PRIMITIVE_LONG = 5;

    /**
     * Index 6 gives descriptor "F", and unary promotion leaves it as PRIMITIVE_FLOAT.
     */
    public static final byte PRIMITIVE_FLOAT = 6;

    /**
     * Index 7 is the last numeric primitive, with descriptor "D". Indexes 8 and 9, for null and
     * void, follow it.
     */
    public static final byte PRIMITIVE_DOUBLE = 7;

    /*
     * The null type
     */
    public static final byte PRIMITIVE_NULL = 8;

    /*
     * The void type
     */
    public static final byte PRIMITIVE_VOID = 9;

    /**
     * The exclusive bound 10 equals every table's length, so PRIMITIVE_invalid (-1) or any other
     * out-of-range code must be rejected before indexing, or an ArrayIndexOutOfBoundsException
     * follows.
     */
    public static final byte PRIMITIVE_max = 10; // exclusive

    /**
     * Arrays implement the interfaces listed here.
     */
    @CodeSharingSafe("StaticField")
    static public final String[] ARRAY_implements = 
        new String[] { "java/lang/Cloneable", "java/io/Serializable" };

    /*
     * --- Token Counterparts for Java Primitive Types -- indexed by PRIMITIVE_xxx
     */
    @CodeSharingSafe("StaticField")
    static public final short[] PRIMITIVE_tokens =
        {
          97,  // boolean
          99,  // byte
          102, // char
          130, // short
          120, // int
          122, // long
          113, // float
          108, // double
          15,  // null
          141  // void
        };

    /*
     * --- Primitive Type Signatures Forms (all code no punctuation) -- indexed by PRIMITIVE_xxx
     */
    @CodeSharingSafe("StaticField")
    static public final String[] PRIMITIVE_descriptors =
        {
          "Z", // boolean
          "B", // byte
          "C", // char
          "S", // short
          "I", // int
          "J", // long
          "F", // float
          "D", // double
          "*", // null
          "V", // void
        };

    /*
     * --- Primitive Type Boxed Types -- indexed by PRIMITIVE_xxx
     */
    @CodeSharingSafe("StaticField")
    static public final String[] PRIMITIVE_autoboxes =
        { //
          "java/lang/Boolean", // boolean
          "java/lang/Byte", // byte
          "java/lang/Character", // char
          "java/lang/Short", // short
          "java/lang/Integer", // int
          "java/lang/Long", // long
          "java/lang/Float", // float
          "java/lang/Double", // double
          "java/lang/Object", // null
          null, // void
    };

    /*
     * --- Primitive Unary Promotion -- indexed by PRIMITIVE_xxx
     */
    @CodeSharingSafe("StaticField")
    static public final byte[] PRIMITIVE_unary =
        {
          PRIMITIVE_BOOLEAN, // boolean
          PRIMITIVE_INT, // byte
          PRIMITIVE_INT, // char
          PRIMITIVE_INT, // short
          PRIMITIVE_INT, // int
          PRIMITIVE_LONG, // long
          PRIMITIVE_FLOAT, // float
          PRIMITIVE_DOUBLE, // double
          PRIMITIVE_NULL, // null
          PRIMITIVE_VOID, // void
        };

    /*
     * --- Primitive Binary Promotion -- indexed by PRIMITIVE_xxx of both operands; PRIMITIVE_invalid if not applicable
     */
    @CodeSharingSafe("StaticField")
    static public final byte[][] PRIMITIVE_binary =
        {
          { 0, -1, -1, -1, -1, -1, -1, -1, -1, -1 }, // boolean
          { -1, 4, 4, 4, 4, 5, 6, 7, -1, -1 },       // byte
          { -1, 4, 4, 4, 4, 5, 6, 7, -1, -1 },       // char
          { -1, 4, 4, 4, 4, 5, 6, 7, -1, -1 },       // short
          { -1, 4, 4, 4, 4, 5, 6, 7, -1, -1 },       // int
          { -1, 5, 5, 5, 5, 5, 6, 7, -1, -1 },       // long
          { -1, 6, 6, 6, 6, 6, 6, 7, -1, -1 },       // float
          { -1, 7, 7, 7, 7, 7, 7, 7, -1, -1 },       // double
          { -1, -1, -1, -1, -1, -1, -1, -1, 8, -1 }, // null
          { -1, -1, -1, -1, -1, -1, -1, -1, -1, 9 }  // void
        };

    /**
     * The shared string is "package-info" with no file extension attached.
     */
    public static final String PACKAGE_INFO = "package-info";

}
