package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * CSSBundle_pl.java
 * CSS bundle file.
 */
public class CSSBundle_pl extends ListResourceBundle 
{
	/**
	 * ListResourceBundle's own lookup code calls this, not the parser; the base class reads the
	 * key/value pairs from the returned array and answers getString and getObject from them, so
	 * every row must be a two-element array with a String key first.
	 */
	public Object[][] getContents() 
    {
        // Returns the single static table, so every instance of this bundle serves the same pairs.
        return contents;
    }

    /* Resource keys */
    public static final String NAME = "NAME";
    /**
     * The rows in contents refer to these constants rather than to literals, so changing a
     * constant's value moves its entry with it, but a caller that still passes the old literal
     * string would then miss the entry; the plain nouns from NAME to DIGIT take no arguments and
     * read as single words.
     */
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";
    /**
     * The three severity keys hold plain labels with no placeholders, while the MSG_ keys that
     * follow mix fixed messages with templates that take positional arguments.
     */
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    /**
     * Arguments go by position: the row comments show {0} as the rejected keyword or primitive
     * value and {1} as the property it was given for, so reporting keyword bold on property color
     * means passing bold first and color second.
     */
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    /**
     * {0} is the expected text and {1} what was found; with "{" and "x" the English gloss reads:
     * Expecting "{", instead of "x".
     */
    public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
    public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
    public static final String MSG_EXPECTED = "MSG_EXPECTED";
    public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
    public static final String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
    public static final String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
    public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
    public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
    public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
    public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
    public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
    public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
    public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
    public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
    public static final String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
    public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
    public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
    public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
    public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
    public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
    public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
    public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
    /**
     * These four character messages differ only in their arguments: MSG_AN_UNEXPECTED_CHAR takes
     * none, MSG_UNEXPECTED_CHAR takes the character as {0}, MSG_EXPECTING_INSTEAD_OF_THE_CHAR
     * takes the character as {0} and the expected text as {1}, and MSG_EXPECTING_INSTEAD_OF_CHAR,
     * despite its name, takes only the expected text as {0}.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    /**
     * Both @ rule messages take the rule's name as {0} and quote it in the text.
     */
    public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
    public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
    public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
    public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
    public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
    public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
    public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
    public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
    /**
     * This key has its own text, separate from MSG_ILLEGAL_DESCENDANT_SELECTOR, because it names
     * the second selector; the two are not interchangeable.
     */
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
    /**
     * Both alternatives come from the arguments, so with {0} set to a and {1} set to b the English
     * gloss reads: a or b expected.
     */
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
	
	/**
	 * Rows are key/value pairs in the same order as the constants, each followed by an English
	 * gloss; the order does not affect lookup, because the base class builds a map from the keys,
	 * and a key listed twice would have its later row replace the earlier one. Escaped double
	 * quotes inside a value print as literal quotes around the argument. If callers format these
	 * strings with java.text.MessageFormat, any single quote added to a value would have to be
	 * doubled to appear in the output.
	 */
	static final Object[][] contents = 
    {
				    {NAME, "nazwa"},						/* name */
				    {IDENTIFIER, "identyfikator"},					/* identifier */
				    {HEX, "szesnastkowo"},							/* hex */
    			    {URI_CHAR, "znak URI"},						/* URI character */
				    {DIGIT, "cyfra"},								/* digit */
				    {MSG_FATAL_ERROR, "B\u0142\u0105d krytyczny"},					/* Fatal Error */
				    {MSG_ERROR, "B\u0142\u0105d"},						/* Error */
				    {MSG_WARNING, "Ostrze\u017cenie"},					/* Warning */
				    {MSG_ILLEGAL_IDENT, "Niedozwolony identyfikator {0}"},					/* Illegal identifier {0} */
				    {MSG_ILLEGAL_VALUE_FOR_PROPERTY, "Niedozwolona warto\u015b\u0107 w\u0142a\u015bciwo\u015bci: {0}"},					/* Illegal value for property: {0} */
				    {MSG_ILLEGAL_KEYWORD_FOR_PROPERTY, "Niedozwolona warto\u015b\u0107 s\u0142owa kluczowego: {0} dla w\u0142a\u015bciwo\u015bci: {1}"},					/* Illegal keyword value: {0} for property: {1} */
				    {MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY, "Niedozwolona warto\u015b\u0107 podstawowa: {0} dla w\u0142a\u015bciwo\u015bci: {1}"},					/* Illegal primitive value: {0} for property: {1} */
				    {MSG_EXPECTED_INSTEAD, "Oczekiwano \"{0}\", a nie \"{1}\"."},					/* Expecting "{0}", instead of "{1}". */
				    {MSG_UNEXPECTED, "Nieoczekiwane: {0}"},					/* Unexpected: {0} */
				    {MSG_EXPECTED, "Oczekiwano: {0}"},					/* Expected: {0} */
				    {MSG_UNEXPECTED_AFTER, "Nieoczekiwane \"{0}\" po \"{1}\""},					/* Unexpected "{0}" after "{1}" */
				    {MSG_EXPECTED_COUNTER_FUN, "Oczekiwano funkcji licznika"},					/* Expected Counter Function */
				    {MSG_EXPECTED_COUNTER_NAME, "Oczekiwano nazwy licznika"},					/* Expected Counter Name */
				    {MSG_EXPECTED_IDENT, "Oczekiwano identyfikatora"},					/* Expected Identifier */
				    {MSG_UNEXPECTED_TOKEN, "Nieoczekiwany token: {0}"},					/* Unexpected token: {0} */
				    {MSG_UNEXPECTED_IDENT, "Nieoczekiwany identyfikator: {0}"},					/* Unexpected identifier: {0} */
				    {MSG_UNEXPECTED_TOKEN_AFTER, "Nieoczekiwany token po \"{0}\""},					/* Unexpected token after "{0}" */
				    {MSG_EXPECTED_MORE_ARGS, "Oczekiwano wi\u0119cej argument\u00f3w"},					/* Expected more arguments */
				    {MSG_EXPECTED_STRING, "Oczekiwano warto\u015bci napisowej"},					/* Expected string value */
				    {MSG_EXPECTED_STRING_OR, "Oczekiwano warto\u015bci napisowej lub \"{0}\""},					/* Expected string value or "{0}" */
				    {MSG_ILLEGAL_KEYWORD, "Niepoprawne s\u0142owo kluczowe: {0}"},					/* Illegal Keyword: {0} */
				    {MSG_NOT_A_KEYWORD, "Identyfikator \"{0}\" nie jest s\u0142owem kluczowym"},					/* Identifier "{0}" is not a keyword */
				    {MSG_INVALID_CONTENT, "Niepoprawna zawarto\u015b\u0107"},					/* Invalid content */
				    {MSG_DUPLICATE_PSEUDO_ELEMENT, "Zduplikowany pseudoelement"},					/* Duplicated Pseudo Element */
				    {MSG_UNKNOWN_PSEUDO_FUN, "Nieznana pseudofunkcja"},					/* Unknown Pseudo Function */
				    {MSG_UNEXPECTED_EOF, "Nieoczekiwany koniec pliku"},					/* Unexpected End of File */
				    {MSG_EXPECTED_EOF, "Oczekiwano ko\u0144ca pliku"},					/* Expected End of File */
				    {MSG_ILLEGAL_ENCODING, "Niedozwolone kodowanie: {0}"},					/* Illegal Encoding {0} */
				    {MSG_ILLEGAL_NUMBER_FORMAT, "Niedozwolony format liczby"},					/* Illegal Number format */
				    {MSG_CAN_NOT_OPEN, "Nie mo\u017cna otworzy\u0107 pliku arkusza styl\u00f3w {0}"},					/* Can not open style sheet file {0} */
				    {MSG_UNKNOWN_PROPERTY, "Nieznana w\u0142a\u015bciwo\u015b\u0107 \"{0}\""},					/* Unknown property "{0}" */
				    {MSG_EXPECTED_STRING_URI, "Oczekiwano warto\u015bci napisowej lub URI"},					/* Expected string or URI value */
				    {MSG_EXPECTING_INSTEAD_OF_CHAR, "Nieoczekiwany znak, oczekiwano {0}"},					/* Unexpected char, expected {0} */
				    {MSG_AN_UNEXPECTED_CHAR, "Nieoczekiwany znak"},					/* Unexpected Character */
				    {MSG_UNEXPECTED_CHAR, "Nieoczekiwany znak {0}"},					/* Unexpected char {0} */
				    {MSG_EXPECTING_INSTEAD_OF_THE_CHAR, "Nieoczekiwany znak {0}, oczekiwano {1}"},					/* Unexpected char {0}, expected {1} */
		            {MSG_UNKNOWN_PSEUDO_CLASS, "Nieznana pseudoklasa: {0}"},					/* Unknown pseudo class {0}*/
		            {MSG_UNKNOWN_PSEUDO_ELEMENT, "Nieznany pseudoelement: {0}"},					/* Unknown pseudo element {0}*/
		            {MSG_UNKNOWN_FUNCTION, "Nieznana funkcja: \"{0}\""},					/* Unknown function {0}*/
		            {MSG_AT_RULE_AS_FIRST_STATEMENT, "Regu\u0142a @ \"{0}\" jako pierwsza instrukcja"},					/* @ rule "{0}" as first statement*/
		            {MSG_AT_RULE_BEFORE_ALL_RULE_SETS, "Regu\u0142a @ \"{0}\" przed wszystkimi zestawami regu\u0142"},					/* @ rule "{0}" before all rule sets*/
		            {MSG_PSEUDO_ELEMENT_AFTER_SELECTOR, "Pseudoelementy mog\u0105 wyst\u0119powa\u0107 wy\u0142\u0105cznie po podmiocie selektora"},					/* Pseudo elements can appear only after selector's subject*/
		            {MSG_ILLEGAL_DESCENDANT_SELECTOR, "Niedozwolony typ selektora zst\u0119pnego (kontekstowego)"},					/* Illegal type of descendent selector*/
		            {MSG_NOT_IMPLEMENTED_CSS2, "Niezaimplementowane w CSS2"},					/* Not Implemented in CSS2 */
		            {MSG_NOT_SUPPORTED_FEATURE, "Nieobs\u0142ugiwana funkcja"},					/* Not Supported Feature */
		            {MSG_NOT_SUPPORTED_CSS1, "Nieobs\u0142ugiwane w CSS1: {0}"},					/* Not supported in CSS1: {0} */
		            {MSG_SYNTAX_ERROR, "B\u0142\u0105d sk\u0142adni"},					/* Syntax Error */
		            {MSG_UNKNOWN_ERROR, "Nieznany b\u0142\u0105d"},				    /* Unknown Error */
		            {MSG_ILLEGAL_DESCENDANT_SELECTOR2, "Niedozwolony typ drugiego selektora zst\u0119pnego (kontekstowego)"},		/* Illegal type of second descendant selector */
		            {MSG_ILLEGAL_OPERATOR_FOR_FUNCTION, "Niedozwolony operator dla funkcji"},		/* Illegal operator for function */
		            {MSG_UNSIGNED_INTEGER_EXPECTED, "Oczekiwano liczby ca\u0142kowitej bez znaku"},		/* Unsigned integer expected */
		            {MSG_EXPECTED_1_OR_2, "Oczekiwano {0} lub {1}"},		/* {0} or {1} expected */
		            {MSG_EXPECTED_URL_MATCHING_FUNCTION, "Oczekiwano funkcji uzgadniania adresu URL"},		/* Expected URL matching function */
		            {MSG_EXPECTED_IDENT_OR_PRECENT, "Oczekiwano identyfikatora lub procentu"},		/* Expected identifier or percent */   
    };
}
