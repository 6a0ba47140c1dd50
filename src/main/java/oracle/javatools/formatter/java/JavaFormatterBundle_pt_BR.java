/*
 * Supplies the Brazilian Portuguese text of the Java formatter's command-line messages as a
 * ListResourceBundle: a two-column table pairs each message key with its localized string,
 * getContents returns that table, and the public constants repeat the keys for callers. The _pt_BR
 * suffix on the base name makes ResourceBundle.getBundle choose this class for Locale("pt", "BR"),
 * ahead of the _pt bundle, which it consults only for keys missing here. Since this table defines
 * every key the _pt table does, none of these lookups reach it. Several values contain {n} markers
 * that the caller supplies when formatting.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Keeps no per-instance state; the bundle loader instantiates it by reflection with the implicit
 * public no-argument constructor, so the class and that constructor must remain public.
 */
public class JavaFormatterBundle_pt_BR extends ListResourceBundle
{

    /**
 * Bundle contents.
 */
    @Override
    public Object[][] getContents()
    {
        // Hands back the same static array on every call, without copying; ListResourceBundle
        // loads its lookup from it and rejects a null key or value with a NullPointerException.
        return contents;
    }

    /**
     * Rows are {key, value} pairs whose keys must be Strings, since ListResourceBundle casts them;
     * a repeated key would let the later row override the earlier one. Accented characters are
     * Unicode escape sequences resolved by the compiler, so the file compiles identically whatever
     * source encoding is set. The comma after the final row is permitted in Java array
     * initializers and creates no extra entry.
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
            "Reformata arquivos e diret\u00f3rios stand-alone.\n" +
            "\n" +
            "Uso\n" +
            "  java -jar javaformatter.jar option... file...\n" +
            "  java -jar javaformatter.jar option...\n" +
            "\n" +
            "Par\u00e2metros\n" +
            "  file        Diret\u00f3rios ou arquivos a serem reformatados.\n" +
            "\n" +
            "Op\u00e7\u00f5es\n" +
            "  -codestyle  Siga esta op\u00e7\u00e3o pelo nome do arquivo da op\u00e7\u00e3o de estilo.\n" +
            "  -create     Siga esta op\u00e7\u00e3o por um nome de arquivo. Isso criar\u00e1 um estilo de c\u00f3digo\n" +
            "              option file que pode ser usado com a op\u00e7\u00e3o -codestyle.\n" +
            "  -encoding   Seguido pela codifica\u00e7\u00e3o, por exemplo UTF-8.\n" +
            "  -quiet      Somente erros de impress\u00e3o e resultado final.\n" +
            "  -recursive  Os diret\u00f3rios s\u00e3o pesquisados recursivamente pelos arquivos.\n" +
            "  -source     Seguido pelo n\u00famero da vers\u00e3o do JDK, por exemplo, 1.6.\n" +
            "  \n" +
            "Exemplos\n" +
            "  java -jar javaformatter.jar -create options.xml\n" +
            "    Cria um novo arquivo de op\u00e7\u00f5es de estilo de c\u00f3digo em options.xml\n" +
            "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
            "    Reformata file1.java usando as op\u00e7\u00f5es de estilo do c\u00f3digo com o uso de options.xml\n" +
            "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
            "    Reformata arquivos no directory1 usando as op\u00e7\u00f5es de estilo de c\u00f3digo de options.xml\n" +
            "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
            "    Reformata recursivamente os arquivos do directory1\n" +
            "  "
        },

        //
        // Format message
        //     File not found
        //
        {
            "formatter.error.file.not.found",
            "Erro: n\u00e3o \u00e9 poss\u00edvel localizar o arquivo {0}"
        },
        //
        // Format message
        //     Exception Reading Code Style Option File
        //
        {
            "formatter.error.reading.code.style.option.file",
            "Erro: exce\u00e7\u00e3o gerada ao ler o arquivo de op\u00e7\u00e3o de estilo de c\u00f3digo: {0}"
        },
        //
        // Format message
        //     Invalid Code Style Option Entry
        //
        {
            "formatter.error.invalid.code.style.option.entry",
            "Erro: entrada de op\u00e7\u00e3o de estilo de c\u00f3digo inv\u00e1lido: {0}"
        },
        //
        // Format message
        //     Other options incompatible with -create
        //
        {
            "formatter.error.create.only.option",
            "Erro: nenhuma outra op\u00e7\u00e3o permitida com a op\u00e7\u00e3o -create"
        },
        //
        // Format message
        //     Code Style option file exists during creation
        //
        {
            "formatter.code.style.option.file.exists",
            "O arquivo de op\u00e7\u00e3o de estilo de c\u00f3digo {0} j\u00e1 existe, sobregrav\u00e1-lo (s/n)?"
        },

        //
        // Format message
        //     No -codestyle file name
        //
        {
            "formatter.error.no.code.style.file",
            "Erro: nome do arquivo de estilo do c\u00f3digo n\u00e3o encontrado"
        },
        //
        // Format message
        //     Code Style Option File Created
        //
        {
            "formatter.code.style.option.file.created",
            "Arquivo {0} de op\u00e7\u00e3o de estilo de c\u00f3digo criado"
        },
        //
        // Format message
        //     Exception Writting Code Style Option File
        //
        {
            "formatter.error.writing.code.style.option.file",
            "Erro: exce\u00e7\u00e3o gerada ao gravar o arquivo de op\u00e7\u00e3o de estilo de c\u00f3digo: {0}"
        },
        //
        // Format message
        //     Not a Java File
        //
        {
            "formatter.error.no.java.file",
            "Erro: arquivo {0} n\u00e3o \u00e9 um arquivo Java"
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
            "Erro: op\u00e7\u00e3o -codestyle n\u00e3o encontrada"
        },
        //
        // Format message
        //     No root files or directories to format
        //
        {
            "formatter.error.no.files.or.directories",
            "Erro: nenhum arquivo ou diret\u00f3rio para ser formatado!"
        },
        //
        // Format message
        //     Total format time
        //
        {
            "formatter.total.time",
            "Tempo total ({0} milissegundos) {1} horas {2} minutos {3} segundos {4} milissegundos"
        },
        //
        // Format message
        //     Files formatted
        //
        {
            "formatter.format.done",
            "{0} arquivos formatados causando {1} erros"
        },
        //
        // Format message
        //     Formatting file
        //
        {
            "formatter.formatting.file",
            "Formatando {0}"
        },
        //
        // Format message
        //     No -source number
        //
        {
            "formatter.error.no.source.number",
            "Erro: n\u00famero de -source n\u00e3o encontrado"
        },
        //
        // Format message
        //     Invalid -source number
        //
        {
            "formatter.error.invalid.source.number",
            "Erro: n\u00famero de -source inv\u00e1lido, deve ser 1.5, 1.6, etc."
        },
        //
        // Format message
        //     Exception Formatting File
        //
        {
            "formatter.error.formatting.file",
            "Erro: exce\u00e7\u00e3o gerada ao formatar o arquivo: {0}"
        },
        //
        // Format message
        //     Unable to get source element; skipping
        //
        {
            "formatter.error.unable.to.get.source.file",
            "Erro: n\u00e3o \u00e9 poss\u00edvel obter o arquivo de recurso; ignorando arquivo"
        },
        //
        // Format message
        //     Source file has errors; skipping
        //
        {
            "formatter.error.source.has.errors",
            "Erro: a origem tem erros de sintaxe; ignorando o arquivo"
        },
        //
        // Format message
        //   Format file failed; skipping
        //   
        {
            "formatter.error.format.failed",
            "Erro: falha na reformata\u00e7\u00e3o; ignorando o arquivo"
        },
        //
        // Format message
        //     No Encoding
        //
        {
            "formatter.error.no.encoding",
            "Erro: codifica\u00e7\u00e3o n\u00e3o encontrada"
        },
        //
        // Format message
        //     Encoding not supported
        //
        {
            "formatter.error.unsupported.encoding",
            "Erro: codifica\u00e7\u00e3o: {0} n\u00e3o suportada"
        },
        //
        // Format message
        //     Unknown Encoding
        //
        {
            "formatter.error.unknown.encoding",
            "Erro: codifica\u00e7\u00e3o: {0} desconhecida"
        },
        //
        // Format message
        //     File has no read write access; skipping
        //
        {
            "formatter.error.file.no.read.write.access",
            "Erro: o arquivo n\u00e3o tem acesso de leitura e grava\u00e7\u00e3o, ignorando o arquivo"
        },
    };

    /**
     * Every constant has to equal the key of a table row exactly, or a getString call with it
     * finds nothing in this bundle or its parents and throws MissingResourceException. The values
     * are compile-time constants and are inlined into the classes that use them, so editing one
     * requires recompiling those classes.
     */
    public static final String FORMATTER_USAGE_MESSAGE                      = "formatter.usage.message";
    /**
     * {0} carries the name of the file that was not located.
     */
    public static final String FORMATTER_ERROR_FILE_NOT_FOUND               = "formatter.error.file.not.found";
    /**
     * The exception detail comes in as {0} after the colon; the writing-error key further down
     * works the same way.
     */
    public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE =
        "formatter.error.reading.code.style.option.file";
    public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY =
        "formatter.error.invalid.code.style.option.entry";
    public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION           = "formatter.error.create.only.option";
    /**
     * The prompt asks whether to overwrite the existing file named by {0} and offers s or n as the
     * reply.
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
     * {0} holds the option string that was not recognised.
     */
    public static final String FORMATTER_ERROR_UNKNOWN_OPTION               = "formatter.error.unknown.option";
    public static final String FORMATTER_ARGUMENTS                          = "formatter.arguments";
    public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION         = "formatter.error.no.code.style.option";
    public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES      =
        "formatter.error.no.files.or.directories";
    /**
     * Arguments run total milliseconds, hours, minutes, seconds, remaining milliseconds; for
     * example, 7261005 ms gives 7261005, 2, 1, 1 and 5, because 7200000 + 60000 + 1000 + 5 =
     * 7261005.
     */
    public static final String FORMATTER_TOTAL_TIME                         = "formatter.total.time";
    /**
     * {0} is the number of files formatted and {1} the number of errors; both nouns are always
     * plural here, so a count of 1 still reads with plural wording.
     */
    public static final String FORMATTER_FORMAT_DONE                        = "formatter.format.done";
    public static final String FORMATTER_FORMATTING_FILE                    = "formatter.formatting.file";
    public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER             = "formatter.error.no.source.number";
    /**
     * Lists 1.5 and 1.6 as sample values and has no placeholder, so the rejected value is not
     * shown.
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
     * The encoding name goes into {0}, between the colon and the closing words, and the
     * unknown-encoding key below places it identically.
     */
    public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING         =
        "formatter.error.unsupported.encoding";
      public static final String FORMATTER_ERROR_UNKNOWN_ENCODING         =
           "formatter.error.unknown.encoding";
      /**
       * This message has no argument, so the skipped file is not named; adding a new message means
       * adding both a table row and a constant, and any key missing here is looked up in the _pt
       * bundle instead.
       */
      public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS =
          "formatter.error.file.no.read.write.access";

}
