/*
 * Supplies the Portuguese text of the Java formatter's command-line messages as a
 * ListResourceBundle: a two-column table maps each message key to its localized string, and
 * getContents hands that table to the ResourceBundle machinery, which builds its key lookup from
 * it. The public String constants repeat every key so callers can name a message without retyping
 * the literal. Because the class name adds the _pt suffix to the base name JavaFormatterBundle,
 * ResourceBundle.getBundle picks it for Portuguese locales, and a more specific Portuguese bundle
 * falls back to it for any key it lacks. Several values hold {n} markers that the caller fills in
 * when formatting.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; ResourceBundle.getBundle creates it reflectively through the implicit
 * public no-argument constructor, so the class and that constructor must stay public.
 */
public class JavaFormatterBundle_pt extends ListResourceBundle
{

    /**
  * Bundle contents.
  */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy; ListResourceBundle reads it
        // to build its lookup, and a row whose key or value is null makes that load fail with a
        // NullPointerException.
        return contents;
    }

    /**
     * Each row is a {key, value} pair, and the key must be a String because ListResourceBundle
     * casts it; if a key appeared twice, the later row would replace the earlier one in the
     * lookup. Accented letters are written as Unicode escape sequences, which the compiler turns
     * into characters before parsing, so the source reads the same under any file encoding. The
     * trailing comma after the last row is legal Java and adds no empty row.
     */
    static final Object[][] contents =
    {
        //
        // Format message
        //     Usage message for the command java -jar javaformatter jar
        //
        {
            "formatter.usage.message",
            "\n" +
            "Reformata ficheiros e diret\u00f3rios independentes.\n" +
            "\n" +
            "Utiliza\u00e7\u00e3o\n" +
            "  java -jar javaformatter.jar op\u00e7\u00e3o... ficheiro...\n" +
            "  java -jar javaformatter.jar op\u00e7\u00e3o...\n" +
            "\n" +
            "Par\u00e2metros\n" +
            "  ficheiro        Diret\u00f3rios ou ficheiros para reformata\u00e7\u00e3o.\n" +
            "\n" +
            "Op\u00e7\u00f5es\n" +
            "  -codestyle  Indicar a seguir o nome do ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo.\n" +
            "  -create     Indicar a seguir o nome do ficheiro. Deste modo, ser\u00e1 criado um ficheiro de op\u00e7\u00f5es\n" +
            "              de estilo de c\u00f3digo, o qual \u00e9 poss\u00edvel utilizar com a op\u00e7\u00e3o -codestyle.\n" +
            "  -encoding   Seguido da codifica\u00e7\u00e3o; por exemplo, UTF-8.\n" +
            "  -quiet      Imprimir apenas os erros e o resultado final.\n" +
            "  -recursive  Os ficheiros s\u00e3o pesquisados recursivamente nos diret\u00f3rios.\n" +
            "  -source     Seguido do n\u00famero da vers\u00e3o do JDK; por exemplo, 1.6.\n" +
            "  \n" +
            "Exemplos\n" +
            "  java -jar javaformatter.jar -create op\u00e7\u00f5es.xml\n" +
            "    Cria um novo ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo em op\u00e7\u00f5es.xml\n" +
            "  java -jar javaformatter.jar -codestyle op\u00e7\u00f5es.xml ficheiro1.java\n" +
            "    Reformata o ficheiro1.java atrav\u00e9s da utiliza\u00e7\u00e3o das op\u00e7\u00f5es de estilo de c\u00f3digo do ficheiro op\u00e7\u00f5es.xml\n" +
            "  java -jar javaformatter.jar -codestyle op\u00e7\u00f5es.xml diret\u00f3rio1\n" +
            "    Reformata os ficheiros no diret\u00f3rio1 atrav\u00e9s da utiliza\u00e7\u00e3o das op\u00e7\u00f5es de estilo de c\u00f3digo do ficheiro op\u00e7\u00f5es.xml\n" +
            "  java -jar javaformatter.jar -codestyle op\u00e7\u00f5es.xml -recursive diret\u00f3rio1\n" +
            "    Reformata recursivamente os ficheiros no diret\u00f3rio1\n" +
            "  "
        },

        //
        // Format message
        //     File not found
        //
        {
            "formatter.error.file.not.found",
            "Erro: n\u00e3o \u00e9 poss\u00edvel encontrar o ficheiro {0}"
        },
        //
        // Format message
        //     Exception Reading Code Style Option File
        //
        {
            "formatter.error.reading.code.style.option.file",
            "Erro: exce\u00e7\u00e3o devolvida na leitura do ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo: {0}"
        },
        //
        // Format message
        //     Invalid Code Style Option Entry
        //
        {
            "formatter.error.invalid.code.style.option.entry",
            "Erro: a entrada da op\u00e7\u00e3o de estilo de c\u00f3digo \u00e9 inv\u00e1lida: {0}"
        },
        //
        // Format message
        //     Other options incompatible with -create
        //
        {
            "formatter.error.create.only.option",
            "Erro: n\u00e3o s\u00e3o permitidas outras op\u00e7\u00f5es com a op\u00e7\u00e3o -create"
        },
        //
        // Format message
        //     Code Style option file exists during creation
        //
        {
            "formatter.code.style.option.file.exists",
            "O ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo {0} existe; substituir (s/n)?"
        },

        //
        // Format message
        //     No -codestyle file name
        //
        {
            "formatter.error.no.code.style.file",
            "Erro: falta o nome do ficheiro de estilo de c\u00f3digo"
        },
        //
        // Format message
        //     Code Style Option File Created
        //
        {
            "formatter.code.style.option.file.created",
            "Foi criado o ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo {0}"
        },
        //
        // Format message
        //     Exception Writting Code Style Option File
        //
        {
            "formatter.error.writing.code.style.option.file",
            "Erro: exce\u00e7\u00e3o devolvida na escrita do ficheiro de op\u00e7\u00f5es de estilo de c\u00f3digo: {0}"
        },
        //
        // Format message
        //     Not a Java File
        //
        {
            "formatter.error.no.java.file",
            "Erro: o ficheiro {0} n\u00e3o \u00e9 um ficheiro Java"
        },
        //
        // Format message
        //     Unknown Options
        //
        {
            "formatter.error.unknown.option",
            "Erro: op\u00e7\u00e3o desconhecida {0}"
        },
        //
        // Format message
        //     Arguments
        //
        {
            "formatter.arguments",
            "Argumentos:"
        },
        //
        // Format message
        //     No -codestyle option
        //
        {
            "formatter.error.no.code.style.option",
            "Erro: falta a op\u00e7\u00e3o -codestyle"
        },
        //
        // Format message
        //     No root files or directories to format
        //
        {
            "formatter.error.no.files.or.directories",
            "Erro: n\u00e3o existem ficheiros ou diret\u00f3rios para formata\u00e7\u00e3o!"
        },
        //
        // Format message
        //     Total format time
        //
        {
            "formatter.total.time",
            "Tempo total ({0} mil\u00e9simos de segundo) {1} horas {2} minutos {3} segundos {4} mil\u00e9simos de segundo"
        },
        //
        // Format message
        //     Files formatted
        //
        {
            "formatter.format.done",
            "{0} ficheiro(s) formatado(s), o que causou {1} erro(s)"
        },
        //
        // Format message
        //     Formatting file
        //
        {
            "formatter.formatting.file",
            "A formatar {0}"
        },
        //
        // Format message
        //     No -source number
        //
        {
            "formatter.error.no.source.number",
            "Erro: falta o n\u00famero de -source"
        },
        //
        // Format message
        //     Invalid -source number
        //
        {
            "formatter.error.invalid.source.number",
            "Erro: o n\u00famero de -source \u00e9 inv\u00e1lido; \u00e9 necess\u00e1rio que seja 1.5, 1.6, etc."
        },
        //
        // Format message
        //     Exception Formatting File
        //
        {
            "formatter.error.formatting.file",
            "Erro: exce\u00e7\u00e3o devolvida na formata\u00e7\u00e3o do ficheiro: {0}"
        },
        //
        // Format message
        //     Unable to get source element; skipping
        //
        {
            "formatter.error.unable.to.get.source.file",
            "Erro: incapaz de obter o ficheiro de origem; a ignorar o ficheiro"
        },
        //
        // Format message
        //     Source file has errors; skipping
        //
        {
            "formatter.error.source.has.errors",
            "Erro: a origem tem erros de sintaxe; a ignorar o ficheiro"
        },
        //
        // Format message
        //   Format file failed; skipping
        //   
        {
            "formatter.error.format.failed",
            "Erro: falha na reformata\u00e7\u00e3o; a ignorar o ficheiro"
        },
        //
        // Format message
        //     No Encoding
        //
        {
            "formatter.error.no.encoding",
            "Erro: falta a codifica\u00e7\u00e3o"
        },
        //
        // Format message
        //     Encoding not supported
        //
        {
            "formatter.error.unsupported.encoding",
            "Erro: codifica\u00e7\u00e3o n\u00e3o suportada: {0}"
        },
        //
        // Format message
        //     Unknown Encoding
        //
        {
            "formatter.error.unknown.encoding",
            "Erro: codifica\u00e7\u00e3o desconhecida: {0}"
        },
        //
        // Format message
        //     File has no read write access; skipping
        //
        {
            "formatter.error.file.no.read.write.access",
            "Erro: o ficheiro n\u00e3o tem acesso de leitura e escrita; a ignorar o ficheiro"
        },
    };

    /**
     * Each constant must match, character for character, the key of a row in the table above; a
     * mismatch makes getString on that key fall through every bundle in the chain and end in
     * MissingResourceException. As compile-time constants these values are copied into calling
     * classes when those compile, so changing one means recompiling its users.
     */
    public static final String FORMATTER_USAGE_MESSAGE                      = "formatter.usage.message";
    /**
     * The message's single argument, {0}, is the name of the file that could not be found.
     */
    public static final String FORMATTER_ERROR_FILE_NOT_FOUND               = "formatter.error.file.not.found";
    /**
     * The value ends with a colon followed by {0}, so the caller passes the detail of the
     * exception that stopped the read; the writing-error key below follows the same pattern.
     */
    public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE =
        "formatter.error.reading.code.style.option.file";
    public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY =
        "formatter.error.invalid.code.style.option.entry";
    public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION           = "formatter.error.create.only.option";
    /**
     * The value is a yes/no prompt ending in (s/n)?, with {0} as the option file name, and it
     * offers s and n as the answers.
     */
    public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS      =
        "formatter.code.style.option.file.exists";
    public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE           = "formatter.error.no.code.style.file";
    public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED     =
        "formatter.code.style.option.file.created";
    public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE =
        "formatter.error.writing.code.style.option.file";
    public static final String FORMATTER_ERROR_NO_JAVA_FILE                 = "formatter.error.no.java.file";
    /**
     * {0} is the option text that was not recognised.
     */
    public static final String FORMATTER_ERROR_UNKNOWN_OPTION               = "formatter.error.unknown.option";
    public static final String FORMATTER_ARGUMENTS                          = "formatter.arguments";
    public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION         = "formatter.error.no.code.style.option";
    public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES      =
        "formatter.error.no.files.or.directories";
    /**
     * The five arguments are ordered as total milliseconds, then hours, minutes, seconds and
     * leftover milliseconds; for a total of 3723004 ms they would be 3723004, 1, 2, 3 and 4, since
     * 3600000 + 120000 + 3000 + 4 = 3723004.
     */
    public static final String FORMATTER_TOTAL_TIME                         = "formatter.total.time";
    /**
     * {0} is the count of files formatted and {1} the count of errors; the (s) endings let one
     * string read correctly for both singular and plural counts.
     */
    public static final String FORMATTER_FORMAT_DONE                        = "formatter.format.done";
    public static final String FORMATTER_FORMATTING_FILE                    = "formatter.formatting.file";
    public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER             = "formatter.error.no.source.number";
    /**
     * The value names 1.5 and 1.6 as example values for -source and has no placeholder, so the
     * rejected text is not echoed back.
     */
    public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER        =
        "formatter.error.invalid.source.number";
    public static final String FORMATTER_ERROR_FORMATTING_FILE              = "formatter.error.formatting.file";
    public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE    =
        "formatter.error.unable.to.get.source.file";
    public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS            =
        "formatter.error.source.has.errors";
    public static final String FORMATTER_ERROR_FORMAT_FAILED                =
        "formatter.error.format.failed";
    public static final String FORMATTER_ERROR_NO_ENCODING                  =
        "formatter.error.no.encoding";
    /**
     * {0} is the encoding name, placed after a colon; the unknown-encoding key below takes the
     * name the same way.
     */
    public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING         =
        "formatter.error.unsupported.encoding";
      public static final String FORMATTER_ERROR_UNKNOWN_ENCODING         =
           "formatter.error.unknown.encoding";
      /**
       * The value has no placeholder, so the message does not name the skipped file; a new message
       * needs both a row in the table and a constant here, and a locale bundle lacking the row
       * falls back to its parent in the chain.
       */
      public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS =
          "formatter.error.file.no.read.write.access";

}
