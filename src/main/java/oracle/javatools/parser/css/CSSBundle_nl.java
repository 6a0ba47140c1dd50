/*
 * Supplies the Dutch text for the CSS parser's messages as a ListResourceBundle. The contents
 * table pairs each key with its localized string, and getContents hands that table to the
 * ResourceBundle machinery, which builds its lookup map from it. The public String constants
 * repeat every key, so callers can pass a constant to getString instead of typing the key as a
 * literal. Texts holding {0} or {1} are patterns whose numbered slots the caller fills with
 * arguments, so the slot numbers must stay in step with what each caller passes.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Dutch locales because of the _nl suffix on the
 * base name CSSBundle. A key missing here is looked up in the parent bundle, if the loader set
 * one. If no bundle has the key, getString throws MissingResourceException.
 */
public class CSSBundle_nl extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, so writing into the returned rows would
     * change the table for every later lookup. ListResourceBundle throws NullPointerException if
     * any key or value in it is null.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element {key, text} pair, and keys are matched exactly and
     * case-sensitively. The trailing comma after the last row is legal in a Java array
     * initializer. An escaped \" puts a literal double quote around the inserted argument. No text
     * contains a single quote, which would start a quoted section and hide the {0} slots if the
     * text were formatted with java.text.MessageFormat.
     */
    static final Object[][] contents = { 
        { "NAME", "Naam"}, 
        { "IDENTIFIER", "ID"}, 
        { "HEX", "Hex"}, 
        { "URI_CHAR", "URI-teken"}, 
        { "DIGIT", "cijfer"}, 
        { "MSG_FATAL_ERROR", "Fatale fout"}, 
        { "MSG_ERROR", "Fout"}, 
        { "MSG_WARNING", "Waarschuwing"}, 
        { "MSG_ILLEGAL_IDENT", "Ongeldige ID {0}"}, 
        { "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Ongeldige waarde voor eigenschap {0}"}, 
        { "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Ongeldige sleutelwoordwaarde {0} voor eigenschap {1}"}, 
        { "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Ongeldige primitieve waarde {0} voor eigenschap {1}"}, 
        { "MSG_EXPECTED_INSTEAD", "\"{0}\" wordt verwacht in plaats van \"{1}\"."}, 
        { "MSG_UNEXPECTED", "{0} wordt niet verwacht."},
        { "MSG_EXPECTED", "{0} wordt verwacht."},
        { "MSG_UNEXPECTED_AFTER", "\"{0}\" wordt verwacht na \"{1}\"."}, 
        { "MSG_EXPECTED_COUNTER_FUN", "Tellerfunctie wordt verwacht."}, 
        { "MSG_EXPECTED_COUNTER_NAME", "Tellernaam wordt verwacht."}, 
        { "MSG_EXPECTED_IDENT", "ID wordt verwacht."}, 
        { "MSG_UNEXPECTED_TOKEN", "Onverwacht token: {0}"}, 
        { "MSG_UNEXPECTED_IDENT", "Onverwachte ID: \"{0}\""}, 
        { "MSG_UNEXPECTED_TOKEN_AFTER", "Onverwacht token na \"{0}\""}, 
        { "MSG_EXPECTED_MORE_ARGS", "Er worden meer argumenten verwacht."}, 
        { "MSG_EXPECTED_STRING", "Stringwaarde wordt verwacht."}, 
        { "MSG_EXPECTED_STRING_OR", "Verwacht stringwaarde of \"{0}\"."}, 
        { "MSG_ILLEGAL_KEYWORD", "Ongeldig sleutelwoord: \"{0}\""}, 
        { "MSG_NOT_A_KEYWORD", "ID \"{0}\" is geen sleutelwoord."}, 
        { "MSG_INVALID_CONTENT", "Ongeldige inhoud"}, 
        { "MSG_DUPLICATE_PSEUDO_ELEMENT", "Dubbel pseudo-element"}, 
        { "MSG_UNKNOWN_PSEUDO_FUN", "Onbekende pseudofunctie"}, 
        { "MSG_UNEXPECTED_EOF", "Onverwacht einde van bestand"}, 
        { "MSG_EXPECTED_EOF", "Einde van bestand wordt verwacht."}, 
        { "MSG_ILLEGAL_ENCODING", "Ongeldige codering: \"{0}\""}, 
        { "MSG_ILLEGAL_NUMBER_FORMAT", "Ongeldige getalnotatie"}, 
        { "MSG_CAN_NOT_OPEN", "Kan opmaakprofielbestand {0} niet openen."}, 
        { "MSG_UNKNOWN_PROPERTY", "Onbekende eigenschap \"{0}\""}, 
        { "MSG_EXPECTED_STRING_URI", "Verwacht string of URI-waarde."}, 
        { "MSG_EXPECTING_INSTEAD_OF_CHAR", "Onverwacht teken. Verwacht {0}."}, 
        { "MSG_AN_UNEXPECTED_CHAR", "Een onverwacht teken"}, 
        { "MSG_UNEXPECTED_CHAR", "Teken {0} wordt niet verwacht."}, 
        { "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Niet teken {0} maar {1} wordt verwacht."}, 
        { "MSG_UNKNOWN_PSEUDO_CLASS", "Onbekende pseudoklasse: {0}"}, 
        { "MSG_UNKNOWN_PSEUDO_ELEMENT", "Onbekend pseudo-element: {0}"}, 
        { "MSG_UNKNOWN_FUNCTION", "Onbekende functie: \"{0}\""}, 
        { "MSG_AT_RULE_AS_FIRST_STATEMENT", "{0} At-Rule als het allereerste statement"}, 
        { "MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "{0} At-Rule vóór alle Rule-Sets"}, 
        { "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "Pseudo-elementen mogen alleen voorkomen na het onderwerp van de selector."}, 
        { "MSG_ILLEGAL_DESCENDANT_SELECTOR", "Ongeldig selectortype afhankelijkheid"}, 
        { "MSG_NOT_IMPLEMENTED_CSS2", "Niet geïmplementeerd in CSS2"}, 
        { "MSG_NOT_SUPPORTED_FEATURE", "Geen ondersteunde functie"}, 
        { "MSG_NOT_SUPPORTED_CSS1", "Niet ondersteund in CSS1: {0}"},
        { "MSG_SYNTAX_ERROR", "Syntaxisfout"}, 
        { "MSG_UNKNOWN_ERROR", "Onbekende fout"}, 
        { "MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Ongeldig selector 2-type afhankelijkheid"}, 
        { "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Ongeldige operator voor functie"}, 
        { "MSG_UNSIGNED_INTEGER_EXPECTED", "Geheel getal zonder voorteken verwacht"}, 
        { "MSG_EXPECTED_1_OR_2", "{0} of {1} wordt verwacht."}, 
        { "MSG_EXPECTED_URL_MATCHING_FUNCTION", "Functie voor URL-matchproces wordt verwacht."}, 
        { "MSG_EXPECTED_IDENT_OR_PRECENT", "ID of percentage wordt verwacht."},
    };

    /**
     * Each constant's value equals its own name and one key in contents, in the same order. Adding
     * or renaming a message means changing both places. These first five label kinds of lexical
     * item rather than whole messages.
     */
    public static final String NAME=	"NAME";
    public static final String IDENTIFIER=	"IDENTIFIER";
    public static final String HEX=	"HEX";
    public static final String URI_CHAR=	"URI_CHAR";
    public static final String DIGIT=	"DIGIT";
    /**
     * The three severity labels take no arguments.
     */
    public static final String MSG_FATAL_ERROR=	"MSG_FATAL_ERROR";
    public static final String MSG_ERROR=	"MSG_ERROR";
    public static final String MSG_WARNING=	"MSG_WARNING";
    /**
     * Messages from here on may carry numbered slots. This one takes a single argument, the
     * offending identifier.
     */
    public static final String MSG_ILLEGAL_IDENT=	"MSG_ILLEGAL_IDENT";
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY=	"MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    /**
     * Two slots: {0} is the keyword and {1} the property it was given to. The next key uses the
     * same order for a primitive value.
     */
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY=	"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY=	"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    /**
     * {0} is the text that was expected and {1} the text actually found, each shown inside double
     * quotes. For example, arguments ";" and "}" fill both quoted places in that order.
     */
    public static final String MSG_EXPECTED_INSTEAD=	"MSG_EXPECTED_INSTEAD";
    public static final String MSG_UNEXPECTED=	"MSG_UNEXPECTED";
    public static final String MSG_EXPECTED=	"MSG_EXPECTED";
    public static final String MSG_UNEXPECTED_AFTER=	"MSG_UNEXPECTED_AFTER";
    public static final String MSG_EXPECTED_COUNTER_FUN=	"MSG_EXPECTED_COUNTER_FUN";
    public static final String MSG_EXPECTED_COUNTER_NAME=	"MSG_EXPECTED_COUNTER_NAME";
    public static final String MSG_EXPECTED_IDENT=	"MSG_EXPECTED_IDENT";
    /**
     * Takes one argument, the token that was read; the next key quotes an identifier the same way.
     */
    public static final String MSG_UNEXPECTED_TOKEN=	"MSG_UNEXPECTED_TOKEN";
    public static final String MSG_UNEXPECTED_IDENT=	"MSG_UNEXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN_AFTER=	"MSG_UNEXPECTED_TOKEN_AFTER";
    public static final String MSG_EXPECTED_MORE_ARGS=	"MSG_EXPECTED_MORE_ARGS";
    public static final String MSG_EXPECTED_STRING=	"MSG_EXPECTED_STRING";
    /**
     * The single slot names the one alternative accepted besides a string value.
     */
    public static final String MSG_EXPECTED_STRING_OR=	"MSG_EXPECTED_STRING_OR";
    public static final String MSG_ILLEGAL_KEYWORD=	"MSG_ILLEGAL_KEYWORD";
    public static final String MSG_NOT_A_KEYWORD=	"MSG_NOT_A_KEYWORD";
    public static final String MSG_INVALID_CONTENT=	"MSG_INVALID_CONTENT";
    public static final String MSG_DUPLICATE_PSEUDO_ELEMENT=	"MSG_DUPLICATE_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_PSEUDO_FUN=	"MSG_UNKNOWN_PSEUDO_FUN";
    public static final String MSG_UNEXPECTED_EOF=	"MSG_UNEXPECTED_EOF";
    public static final String MSG_EXPECTED_EOF=	"MSG_EXPECTED_EOF";
    /**
     * The argument is the encoding name, shown in double quotes.
     */
    public static final String MSG_ILLEGAL_ENCODING=	"MSG_ILLEGAL_ENCODING";
    public static final String MSG_ILLEGAL_NUMBER_FORMAT=	"MSG_ILLEGAL_NUMBER_FORMAT";
    /**
     * {0} names the style sheet file that could not be opened.
     */
    public static final String MSG_CAN_NOT_OPEN=	"MSG_CAN_NOT_OPEN";
    public static final String MSG_UNKNOWN_PROPERTY=	"MSG_UNKNOWN_PROPERTY";
    public static final String MSG_EXPECTED_STRING_URI=	"MSG_EXPECTED_STRING_URI";
    /**
     * One slot, for what was expected in place of the character read.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR=	"MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR=	"MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR=	"MSG_UNEXPECTED_CHAR";
    /**
     * {0} is the character found and {1} the character expected, in that order in the Dutch text.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR=	"MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    /**
     * The next three keys each take one argument, the unknown pseudo-class, pseudo-element or
     * function name.
     */
    public static final String MSG_UNKNOWN_PSEUDO_CLASS=	"MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT=	"MSG_UNKNOWN_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_FUNCTION=	"MSG_UNKNOWN_FUNCTION";
    /**
     * {0} fills the slot just before the words At-Rule; the next key places its argument the same
     * way.
     */
    public static final String MSG_AT_RULE_AS_FIRST_STATEMENT=	"MSG_AT_RULE_AS_FIRST_STATEMENT";
    public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS=	"MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
    public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR=	"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR=	"MSG_ILLEGAL_DESCENDANT_SELECTOR";
    public static final String MSG_NOT_IMPLEMENTED_CSS2=	"MSG_NOT_IMPLEMENTED_CSS2";
    public static final String MSG_NOT_SUPPORTED_FEATURE=	"MSG_NOT_SUPPORTED_FEATURE";
    /**
     * Of the support messages, only this one takes an argument, the item not supported.
     */
    public static final String MSG_NOT_SUPPORTED_CSS1=	"MSG_NOT_SUPPORTED_CSS1";
    public static final String MSG_SYNTAX_ERROR=    "MSG_SYNTAX_ERROR";
    public static final String MSG_UNKNOWN_ERROR=	"MSG_UNKNOWN_ERROR";
    /**
     * Like the descendant-selector key above, this one takes no argument.
     */
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2=	"MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION=	"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED=	"MSG_UNSIGNED_INTEGER_EXPECTED";
    /**
     * Two slots for the two alternatives, joined by the Dutch word for "or".
     */
    public static final String MSG_EXPECTED_1_OR_2=	"MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION=	"MSG_EXPECTED_URL_MATCHING_FUNCTION";
    /**
     * Last key; like every constant here, its value must match the key spelled in contents
     * exactly, or lookups through it fail.
     */
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT=	"MSG_EXPECTED_IDENT_OR_PRECENT";
}
