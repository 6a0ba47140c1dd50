/*
 * Supplies the Italian texts for CSS parser and validator messages as a
 * java.util.ListResourceBundle, so ResourceBundle lookup can pick this class for an Italian locale
 * by its "_it" suffix. One static table pairs each string key with its translated text, and
 * getContents hands that table to the ResourceBundle machinery, which reads it into a lookup map
 * on first use. The public String constants below repeat every key, so callers can name a message
 * by a field the compiler checks instead of a literal. Keys missing here fall through to a parent
 * bundle of the same base name, if the lookup chain has one.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * Resource bundle for CSS messages
 */
public class CSSBundle_it extends ListResourceBundle
{
   /**
   * Constructs a CSSBundle_it object.
   */
  public CSSBundle_it()
  {
  }
  /**
   * Returns the static table itself, not a copy. ListResourceBundle calls this once, when it first
   * builds its key map, so rows must be complete before the first getString or getObject on this
   * bundle.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element pair, key first and text second. ListResourceBundle throws
   * NullPointerException if any key or text is null, and if a key repeats, the later row replaces
   * the earlier one. When passed to java.text.MessageFormat, {0} and {1} are filled by position:
   * MSG_EXPECTED_INSTEAD with arguments "{" and ";" becomes Previsto "{" invece di ";". In that
   * syntax the doubled apostrophe in MSG_NOT_A_KEYWORD prints as a single one. The comma after the
   * last row is legal in a Java array initializer.
   */
  final static Object[][] contents = new Object[][]
  {
    // --- names of tokens ---
    {"NAME",                     "nome"                                                 },
    {"IDENTIFIER",               "identificativo"                                       },
    {"HEX",                      "esadecimale"                                          },
    {"URI_CHAR",                 "Carattere URI"                                        },
    {"DIGIT",                    "cifra"                                                },

    // --- Validation messages ---
    {"MSG_FATAL_ERROR",          "Errore irreversibile"                                 },
    {"MSG_ERROR",                "Errore"                                               },
    {"MSG_WARNING",              "Avvertenza"                                           },
    {"MSG_ILLEGAL_IDENT",        "Identificativo {0} non valido"                        },
    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Valore non valido per la proprietà: {0}"        },
    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY",
                      "Valore parola chiave non valido: {0} per la proprietà: {1}"      },
    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY",
                      "Valore primitivo non valido: {0} per la proprietà: {1}"          },

    // --- CSS parser messages ---
    {"MSG_EXPECTED_INSTEAD",      "Previsto \"{0}\" invece di \"{1}\""                  },
    {"MSG_UNEXPECTED",            "{0} non previsto"                                    },
    {"MSG_EXPECTED",              "Previsto {0}"                                        },
    {"MSG_UNEXPECTED_AFTER",      "\"{0}\" non previsto dopo \"{1}\""                   },
    {"MSG_EXPECTED_COUNTER_FUN",  "Prevista funzione contatore"                         },
    {"MSG_EXPECTED_COUNTER_NAME", "Previsto nome contatore"                             },
    {"MSG_EXPECTED_IDENT",        "Previsto identificativo"                             },
    {"MSG_UNEXPECTED_TOKEN",          "Token non previsto: {0}"                         },
    {"MSG_UNEXPECTED_IDENT",          "Identificativo non previsto: \"{0}\""            },
    {"MSG_UNEXPECTED_TOKEN_AFTER",    "Token non previsto dopo \"{0}\""                 },
    {"MSG_EXPECTED_MORE_ARGS",        "Previsti più argomenti"                          },
    {"MSG_EXPECTED_STRING",           "Previsto valore di stringa"                      },
    {"MSG_EXPECTED_STRING_OR",        "Previsto valore di stringa o \"{0}\""            },
    {"MSG_ILLEGAL_KEYWORD",           "Parola chiave non valida: \"{0}\""               },
    {"MSG_NOT_A_KEYWORD",             "L''identificativo \"{0}\" non è una parola chiave" },
    {"MSG_INVALID_CONTENT",           "Contenuto non valido"                            },
    {"MSG_DUPLICATE_PSEUDO_ELEMENT",  "Pseudoelemento duplicato"                        },
    {"MSG_UNKNOWN_PSEUDO_FUN",        "Pseudofunzione sconosciuta"                      },
    {"MSG_UNEXPECTED_EOF",        "Fine file non prevista"                              },
    {"MSG_EXPECTED_EOF",          "Prevista fine file"                                  },
    {"MSG_ILLEGAL_ENCODING",      "Codifica non valida: \"{0}\""                        },
    {"MSG_ILLEGAL_NUMBER_FORMAT", "Formato numerico non valido"                         },
    {"MSG_CAN_NOT_OPEN",          "Impossibile aprire il file del foglio di stile {0}"  },
    {"MSG_UNKNOWN_PROPERTY",      "Proprietà sconosciuta \"{0}\""                       },
    {"MSG_EXPECTED_STRING_URI",   "Previsto valore di stringa o URI"                    },
    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "Carattere non previsto, previsto {0}"            },
    {"MSG_AN_UNEXPECTED_CHAR",    "Carattere non previsto"                              },
    {"MSG_UNEXPECTED_CHAR",       "Carattere non previsto {0}"                          },
    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR",  "Carattere non previsto {0}, previsto {1}"   },
    {"MSG_UNKNOWN_PSEUDO_CLASS",  "Pseudoclasse sconosciuta: {0}"                       },
    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "Pseudo elemento sconosciuto: {0}"                   },
    {"MSG_UNKNOWN_FUNCTION",      "Funzione sconosciuta: \"{0}\""                       },
    {"MSG_AT_RULE_AS_FIRST_STATEMENT", "Regola @ {0} come primissima istruzione"        },
    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "Regola @ {0} prima di tutti i set di regole"        },
    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",
                              "Gli pseudoelementi possono apparire solo dopo l'oggetto del selettore"     },
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "Tipo di selettore discendente non valido"        },
    {"MSG_NOT_IMPLEMENTED_CSS2",        "Non implementato in CSS2"                        },
    {"MSG_NOT_SUPPORTED_FEATURE",       "Funzione non supportata"                         },
    {"MSG_NOT_SUPPORTED_CSS1",          "Non supportato in CSS1: {0}"                     },
    {"MSG_SYNTAX_ERROR",                "Errore di sintassi"                              },
    {"MSG_UNKNOWN_ERROR",               "Errore sconosciuto"                              },
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2",  "Tipo di selettore 2 discendente non valido"      },
    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION",  "Operatore non valido per la funzione"           },
    {"MSG_UNSIGNED_INTEGER_EXPECTED",      "Numero intero senza segno previsto"             },
    {"MSG_EXPECTED_1_OR_2",                "Previsto {0} o {1}"                             },
    {"MSG_EXPECTED_URL_MATCHING_FUNCTION",  "Prevista funzione di URL corrispondente"       },
    {"MSG_EXPECTED_IDENT_OR_PRECENT",       "Previsto identificativo o percentuale"         },
  } ;



  // names of grammar elements and tokens

   public static final String NAME                       =  "NAME";
   /**
    * Like NAME above, this and every constant below holds exactly its own field name, which is
    * also a key in contents. Renaming a key means changing both the table row and the constant.
    * Otherwise getString on the old value throws MissingResourceException unless a parent bundle
    * still supplies it.
    */
   public static final String IDENTIFIER                 =  "IDENTIFIER";
   public static final String HEX                        =  "HEX";
   public static final String URI_CHAR                   =  "URI_CHAR";
   public static final String DIGIT                      =  "DIGIT";

  // validation messages

   public static final String MSG_FATAL_ERROR            = "MSG_FATAL_ERROR";
   /**
    * These fields are compile-time constants, so javac copies their values into the classes that
    * use them. A changed value only reaches those callers after they are recompiled.
    */
   public static final String MSG_ERROR                  = "MSG_ERROR";
   public static final String MSG_WARNING                = "MSG_WARNING";
   public static final String MSG_ILLEGAL_IDENT          = "MSG_ILLEGAL_IDENT";
   /**
    * This key's text takes one argument, the property, while the keyword and primitive variants
    * below take two: first the bad value, then the property. For example, arguments "bold" and
    * "color" give Valore parola chiave non valido: bold per la proprietà: color.
    */
   public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY
                                                         = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
   public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY
                                                         = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
   public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY
                                                         = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";

  // CSS parser message strings

   public static final String MSG_EXPECTED_INSTEAD       = "MSG_EXPECTED_INSTEAD";
   /**
    * MSG_UNEXPECTED takes the unexpected item as {0}. MSG_UNEXPECTED_AFTER takes it as {0} and the
    * preceding item as {1}, and quotes both, so swapping the arguments swaps their places in the
    * sentence.
    */
   public static final String MSG_UNEXPECTED             = "MSG_UNEXPECTED";
   public static final String MSG_EXPECTED               = "MSG_EXPECTED";
   public static final String MSG_UNEXPECTED_AFTER       = "MSG_UNEXPECTED_AFTER";
   public static final String MSG_EXPECTED_COUNTER_FUN   = "MSG_EXPECTED_COUNTER_FUN";
   public static final String MSG_EXPECTED_COUNTER_NAME  = "MSG_EXPECTED_COUNTER_NAME";
   public static final String MSG_EXPECTED_IDENT         = "MSG_EXPECTED_IDENT";

   /**
    * MSG_UNEXPECTED_IDENT wraps its argument in quotes inside the text, while MSG_UNEXPECTED_TOKEN
    * prints it bare. MSG_UNEXPECTED_TOKEN_AFTER names only the preceding item, not the token
    * itself.
    */
   public static final String MSG_UNEXPECTED_TOKEN           = "MSG_UNEXPECTED_TOKEN";
   public static final String MSG_UNEXPECTED_IDENT           = "MSG_UNEXPECTED_IDENT";
   public static final String MSG_UNEXPECTED_TOKEN_AFTER     = "MSG_UNEXPECTED_TOKEN_AFTER";
   public static final String MSG_EXPECTED_MORE_ARGS         = "MSG_EXPECTED_MORE_ARGS";
   public static final String MSG_EXPECTED_STRING            = "MSG_EXPECTED_STRING";
   /**
    * The single argument here is the alternative that was also acceptable. For example, "none"
    * gives Previsto valore di stringa o "none".
    */
   public static final String MSG_EXPECTED_STRING_OR         = "MSG_EXPECTED_STRING_OR";
   public static final String MSG_ILLEGAL_KEYWORD            = "MSG_ILLEGAL_KEYWORD";
   public static final String MSG_NOT_A_KEYWORD              = "MSG_NOT_A_KEYWORD";
   public static final String MSG_INVALID_CONTENT            = "MSG_INVALID_CONTENT";
   public static final String MSG_DUPLICATE_PSEUDO_ELEMENT   = "MSG_DUPLICATE_PSEUDO_ELEMENT";
   public static final String MSG_UNKNOWN_PSEUDO_FUN         = "MSG_UNKNOWN_PSEUDO_FUN";

   /**
    * MSG_ILLEGAL_ENCODING, MSG_CAN_NOT_OPEN and MSG_UNKNOWN_PROPERTY each take one argument. The
    * others in this group take none, so any arguments passed to them do not show in the text.
    */
   public static final String MSG_UNEXPECTED_EOF         = "MSG_UNEXPECTED_EOF";
   public static final String MSG_EXPECTED_EOF           = "MSG_EXPECTED_EOF";
   public static final String MSG_ILLEGAL_ENCODING       = "MSG_ILLEGAL_ENCODING";
   public static final String MSG_ILLEGAL_NUMBER_FORMAT  = "MSG_ILLEGAL_NUMBER_FORMAT";
   public static final String MSG_CAN_NOT_OPEN           = "MSG_CAN_NOT_OPEN";
   public static final String MSG_UNKNOWN_PROPERTY       = "MSG_UNKNOWN_PROPERTY";
   public static final String MSG_EXPECTED_STRING_URI    = "MSG_EXPECTED_STRING_URI";

   /**
    * The four character messages differ only in arguments. MSG_AN_UNEXPECTED_CHAR takes none.
    * MSG_UNEXPECTED_CHAR takes the found character. MSG_EXPECTING_INSTEAD_OF_CHAR takes only what
    * was expected. MSG_EXPECTING_INSTEAD_OF_THE_CHAR takes the found character as {0} and the
    * expected one as {1}.
    */
   public static final String MSG_EXPECTING_INSTEAD_OF_CHAR
                                                         = "MSG_EXPECTING_INSTEAD_OF_CHAR";
   public static final String MSG_AN_UNEXPECTED_CHAR     = "MSG_AN_UNEXPECTED_CHAR";
   public static final String MSG_UNEXPECTED_CHAR        = "MSG_UNEXPECTED_CHAR";
   public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR
                                                         = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
   /**
    * The pseudo-class and pseudo-element texts print their argument bare, while
    * MSG_UNKNOWN_FUNCTION quotes it.
    */
   public static final String MSG_UNKNOWN_PSEUDO_CLASS   = "MSG_UNKNOWN_PSEUDO_CLASS";
   public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
   public static final String MSG_UNKNOWN_FUNCTION       = "MSG_UNKNOWN_FUNCTION";
   /**
    * Both at-rule texts take the rule name as {0} and print it after "Regola @".
    */
   public static final String MSG_AT_RULE_AS_FIRST_STATEMENT
                                                         = "MSG_AT_RULE_AS_FIRST_STATEMENT";
   public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS
                                                         = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
   public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR
                                                         = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
   public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR
                                                         = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
   /**
    * MSG_NOT_IMPLEMENTED_CSS2 and MSG_NOT_SUPPORTED_FEATURE take no arguments, while
    * MSG_NOT_SUPPORTED_CSS1 appends its one argument after the colon.
    */
   public static final String MSG_NOT_IMPLEMENTED_CSS2
                                                         = "MSG_NOT_IMPLEMENTED_CSS2";
   public static final String MSG_NOT_SUPPORTED_FEATURE  = "MSG_NOT_SUPPORTED_FEATURE";
   public static final String MSG_NOT_SUPPORTED_CSS1     = "MSG_NOT_SUPPORTED_CSS1";
   public static final String MSG_SYNTAX_ERROR           = "MSG_SYNTAX_ERROR";
   public static final String MSG_UNKNOWN_ERROR          = "MSG_UNKNOWN_ERROR";
   /**
    * This is a separate key from MSG_ILLEGAL_DESCENDANT_SELECTOR, with its own table row. Lookup
    * never falls back from one to the other.
    */
   public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2
                                                    = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
   public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION
                                                    = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
   public static final String MSG_UNSIGNED_INTEGER_EXPECTED
                                                    = "MSG_UNSIGNED_INTEGER_EXPECTED";
   /**
    * Takes two alternatives in order. For example, "(" and "," give Previsto ( o ,.
    */
   public static final String MSG_EXPECTED_1_OR_2
                                                    = "MSG_EXPECTED_1_OR_2";
   public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION
                                                    = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
   /**
    * Lookup compares key strings exactly, so this value must match its table row character for
    * character, including the spelling PRECENT.
    */
   public static final String MSG_EXPECTED_IDENT_OR_PRECENT
                                                    = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
