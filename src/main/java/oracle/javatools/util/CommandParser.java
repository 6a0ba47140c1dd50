/*
 * Parses a command-line argument array against definitions declared beforehand: flag options,
 * valued options, positional parameters, synonyms, superseding sets and presence requirements. The
 * define methods fill shared maps and lists, and parse reads them, so a definition affects only
 * later parse calls. parse pulls tokens through CommandIterator, which can splice in
 * whitespace-separated tokens from "@name" argument files. Tokens starting with '-' are matched to
 * options, and the rest are assigned to parameters in definition order. Text values become typed
 * objects through Converter instances looked up by class. Unknown options, conversion failures and
 * unmet requirements go to protected hook methods that throw CommandException with an error key.
 */
package oracle.javatools.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * A command line parser.
 */
@SuppressWarnings("unchecked")
public class CommandParser {
    /**
     * Registers the built-in converters. One URLConverter instance is shared by the URLPath and
     * Path converters, so all three resolve relative names against the same cached context
     * directory. parse also fetches this converter by URL.class to open "@" argument files.
     */
    public CommandParser() {
        defineConverter(new ByteConverter());
        defineConverter(new ShortConverter());
        defineConverter(new CharacterConverter());
        defineConverter(new IntegerConverter());
        defineConverter(new LongConverter());
        defineConverter(new FloatConverter());
        defineConverter(new DoubleConverter());
        defineConverter(new StringConverter());
        defineConverter(new FileConverter());
        URLConverter urlConverter = new URLConverter();
        defineConverter(urlConverter);
        defineConverter(new URLPathConverter(urlConverter));
        defineConverter(new PathConverter(urlConverter));
        defineConverter(new EnumConverter());
    }

    public void setArgumentFilesEnabled(boolean enabled) {
        this.argumentFilesEnabled = enabled;
    }

    /**
     * When enabled, each value of an array-typed option is split at commas into separate elements.
     * Otherwise each occurrence of the option adds exactly one element.
     */
    public void setCommaListsEnabled(boolean enabled) {
        this.commaListsEnabled = enabled;
    }

    /**
     * Converters are keyed by converter.getType(), so a converter for a type that is already
     * registered replaces it, built-in ones included.
     */
    public void defineConverter(Converter<?> converter) {
        this.converters.put(converter.getType(), converter);
    }

    /**
     * Defines a flag option with a null type, so parse records it with a null value and consumes
     * no value token. Names are given without the leading '-'. The name goes into types (for
     * isDefined) and into options, mapped to itself as its canonical name.
     */
    public void defineOption(String name) {
        if (isDefined(name)) {
            throw new IllegalArgumentException(name + " already defined");
        }
        this.types.put(name, null);
        this.options.put(name, name);
    }

    /**
     * For an array type, every occurrence of the option appends to a list. The type is rejected
     * unless a converter exists for it, or for its component type if it is an array.
     */
    public void defineOption(String name, Class<?> type) {
        if (isDefined(name)) {
            throw new IllegalArgumentException(name + " already defined");
        }
        if (!isConvertable(type)) {
            throw new IllegalArgumentException("no converter defined for " +
                type);
        }
        this.types.put(name, type);
        this.options.put(name, name);
    }

    /**
     * Parameters are filled positionally in the order they are defined. At most one may have an
     * array type; that list parameter absorbs whatever arguments the other parameters leave over.
     */
    public void defineParameter(String name, Class<?> type) {
        if (isDefined(name)) {
            throw new IllegalArgumentException(name + " already defined");
        }
        if (!isConvertable(type)) {
            throw new IllegalArgumentException("no converter defined for " +
                type);
        }
        if (type.isArray()) {
            if (this.listParameterDefined) {
                throw new IllegalArgumentException("list parameter already defined");
            }
            this.listParameterDefined = true;
        }
        this.types.put(name, type);
        this.parameters.add(name);
    }

    /**
     * Arrays are checked by component type, so File[] needs only the File converter.
     */
    private boolean isConvertable(Class<?> type) {
        if (type.isArray()) {
            type = type.getComponentType();
        }
        return this.converters.containsKey(type);
    }

    /**
     * Whenever any member of the set appears on the command line, the stored values of every
     * member are removed first, so the member given last wins. Each option may belong to only one
     * set, and all members share the same names array. Names are checked while they are being
     * stored, so a rejected name leaves the names before it registered.
     */
    public void defineSuperseding(String... names) {
        for (String name : names) {
            if (!isDefined(name)) {
                throw new IllegalArgumentException("option " + name +
                    " not defined");
            }
            if (this.supersedingSets.containsKey(name)) {
                throw new IllegalArgumentException("option " + name +
                    " already in a superseding set");
            }
            this.supersedingSets.put(name, names);
        }
    }

    /**
     * After parsing, at least one of the names must be present; Requirement.verify checks this at
     * the end of parse.
     */
    public void defineRequirement(String... names) {
        if (names.length == 0) {
            throw new IllegalArgumentException("names.length == 0");
        }
        for (String option : names) {
            if (!isDefined(option)) {
                throw new IllegalArgumentException("name " + option +
                    " not parameter or option");
            }
        }
        this.requirements.add(new Requirement(null, names, false));
    }

    /**
     * Exactly one of the names must be present. With none present, requirementsUnsatisfied is
     * called; with two or more, the first two present names go to
     * conditionalRequirementAbsentUnsatisfied.
     */
    public void defineRequirementExact(String... names) {
        if (names.length == 0) {
            throw new IllegalArgumentException("names.length == 0");
        }
        for (String option : names) {
            if (!isDefined(option)) {
                throw new IllegalArgumentException("name " + option +
                    " not parameter or option");
            }
        }
        this.requirements.add(new Requirement(null, names, true));
    }

    /**
     * If precedent is present, at least one antecedent must be present. With an empty antecedents
     * array, any use of precedent fails the check.
     */
    public void defineRequirementPresent(String precedent,
                                     String... antecedents) {
        if (!isDefined(precedent)) {
            throw new IllegalArgumentException(precedent + " not defined");
        }
        for (String option : antecedents) {
            if (!isDefined(option)) {
                throw new IllegalArgumentException(option + " not defined");
            }
        }
        this.requirements.add(new Requirement(precedent, antecedents, false));
    }

    /**
     * If precedent is present, no antecedent may be present; the first antecedent found present is
     * reported.
     */
    public void defineRequirementAbsent(String precedent,
                                     String... antecedents) {
        if (!isDefined(precedent)) {
            throw new IllegalArgumentException(precedent + " not defined");
        }
        for (String option : antecedents) {
            if (!isDefined(option)) {
                throw new IllegalArgumentException(option + " not defined");
            }
        }
        this.requirements.add(new Requirement(precedent, antecedents, true));
    }

    /**
     * The synonym maps to the canonical name in options, so parse stores values under name, and it
     * copies name's type. Parameters can't have synonyms because they are matched by position, not
     * by spelling.
     */
    public void defineSynonym(String name, String synonym) {
        if (!isDefined(name)) {
            throw new IllegalArgumentException("option " + name +
                " not defined");
        }
        if (this.parameters.contains(name)) {
            throw new IllegalArgumentException(name + " is a parameter");
        }
        if (isDefined(synonym)) {
            throw new IllegalArgumentException(synonym + " already defined");
        }
        this.options.put(synonym, name);
        this.types.put(synonym, this.types.get(name));
    }

    /**
     * The lookup goes through the TypeMap with the given class, and the result is cast without a
     * check. A type without a converter yields whatever the map returns for a missing key.
     */
    public <T> Converter<T> getConverter(Class<T> type) {
        return (Converter<T>)this.converters.get(type);
    }

    /**
     * Returns null for flag options; a synonym reports the type of its canonical option.
     */
    public Class getType(String name) {
        if (!isDefined(name)) {
            throw new IllegalArgumentException("name " + name +
                " not defined");
        }
        return this.types.get(name);
    }

    public boolean isArgumentFilesEnabled() {
        return this.argumentFilesEnabled;
    }

    public boolean isCommaListsEnabled() {
        return this.commaListsEnabled;
    }
    
    /**
     * True for options, synonyms and parameters, because each define method puts the name into
     * types.
     */
    public boolean isDefined(String name) {
        return this.types.containsKey(name);
    }

    public boolean isParameter(String name) {
        return this.parameters.contains(name);
    }

    public boolean isOption(String name) {
        return this.options.containsKey(name);
    }

    public void defineIgnorableOption(String name) {
        // The name is compared without its leading '-'; an undefined option equal to it is skipped
        // silently by parse.
        this.ignorableOptions.add(name);
    }

    public void defineIgnorableOptionPrefix(String name) {
        // Any undefined option whose name (without '-') starts with this prefix is skipped
        // silently.
        this.ignorableOptionPrefixes.add(name);
    }

    public void defineIgnorableOptions(Set<String> options) {
        // Strips one leading '-'. A trailing ':' marks a prefix and is kept: "-J:" becomes prefix
        // "J:" matching "J:foo", while "-verbose" becomes the exact name "verbose".
        for (String name: options) {
            if (name.startsWith("-")) name = name.substring(1);
            if (name.endsWith(":")) {
                defineIgnorableOptionPrefix(name);
            }
            else {
                defineIgnorableOption(name);
            }
        }
    }

    public CommandModel parse(String[] arguments) throws CommandException {
        // Works in two phases: first options are applied and other tokens collected, then the
        // collected tokens are bound to parameters, then requirements are checked in the order
        // they were defined. The first failing check throws. A token such as "-5" counts as option
        // "5", not as a parameter.
        CommandModel parse = new CommandModel(this);
        List<String> parameterList = new ArrayList<String>();

        URLConverter converter;
        // A null converter disables "@" expansion in CommandIterator.
        if (this.argumentFilesEnabled) {
            converter = (URLConverter)getConverter(URL.class);
        }
        else {
            converter = null;
        }
        
        CommandIterator iterator =
            new CommandIterator(arguments, converter);
        try {
            while (iterator.hasNext()) {

                String parameterOrOption = iterator.next();
                // An empty-string argument has no '-' at index 0, so it is collected as a
                // parameter.
                if (!parameterOrOption.isEmpty() && parameterOrOption.charAt(0) == '-') {
                    String option = parameterOrOption.substring(1);
                    // invalidOption throws unless the name is ignorable. When it returns, only
                    // this token is skipped, so a value written after an ignored option is read as
                    // the next argument.
                    if (!this.options.containsKey(option)) {
                        invalidOption(option);
                        continue; // an ignorable option
                    }
                    // Resolves synonyms so that the model is keyed only by canonical names.
                    option = this.options.get(option);
                    Class<?> type = this.types.get(option);
                    // The set includes this option itself, so an earlier list for an array option
                    // is cleared as well, and only the values from this occurrence remain.
                    if (this.supersedingSets.containsKey(option)) {
                        String[] options = this.supersedingSets.get(option);
                        for (String superseded : options) {
                            parse.remove(superseded);
                        }
                    }
                    if (type == null) {
                        // A flag is recorded with a null value; no value token is consumed.
                        parse.setValue(option, null);
                    }
                    else {
                        Class<?> componentType;
                        if (type.isArray()) {
                            componentType = type.getComponentType();
                        }
                        else {
                            componentType = type;
                        }
                        // The value is simply the next token, even if it starts with '-': "-o -v"
                        // gives option o the value "-v".
                        if (!iterator.hasNext()) {
                            missingOptionValue(option, componentType);
                        }
                        String text = iterator.next();
                        if (type.isArray()) {
                            String[] elements;
                            if (this.commaListsEnabled) {
                                // For example "a,,b" yields "a", "", "b", while "a,b," yields only
                                // two elements because String.split drops trailing empty strings.
                                elements = text.split(",");
                            }
                            else {
                                elements = new String[] { text };
                            }
                            // Each element is converted separately; a failing element stops the
                            // parse after the earlier elements were already added to the model.
                            for (String element: elements) {
                                Object value = convertOptionValue(option, componentType, element);
                                parse.addValue(option, value);
                            }
                        }
                        else {
                            Object value =
                                convertOptionValue(option, componentType, text);
                            parse.setValue(option, value);
                        }
                    }
                }
                else {
                    parameterList.add(parameterOrOption);
                }
            }
        }
        finally {
            // Releases any argument-file reader that is still open when an exception ends the loop
            // early.
            iterator.close();
        }

        Map<String, String> parameterDescriptions = new HashMap<String, String>();
        // LinkedHashSet iteration gives the definition order, which is the positional order.
        Iterator<String> parameterIterator = this.parameters.iterator();
        int i = 0;
        while (i < parameterList.size()) {
            String parameter = parameterList.get(i++);
            if (!parameterIterator.hasNext()) {
                // There are more positional arguments than defined parameters, with no list
                // parameter to absorb them.
                unexpectedParameter(parameter);
            }
            String name  = parameterIterator.next();
            Class<?> type = this.types.get(name);
            String description = parameter;
            if (type.isArray()) {
                type = type.getComponentType();
                // The list takes every argument not needed by the other parameters. Example:
                // parameters in, files[], out with arguments a b c d e gives length 5 - 3 + 1 = 3,
                // so files gets b, c, d and out gets e.
                int length =
                    parameterList.size() - this.parameters.size() + 1;
                if (length <= 0) {
                    // With fewer arguments than parameters, the list still takes one argument, and
                    // the parameters after it stay unset; only requirements can reject that.
                    length = 1;
                }
                if (length > 1) {
                    description += "...";
                }
                do {
                    Object value =
                        convertParameterValue(name, type, parameter);
                    parse.addValue(name, value);
                    if (--length == 0) {
                        break;
                    }
                    parameter = parameterList.get(i++);
                } while (true);
            }
            else {
                Object value = convertParameterValue(name, type, parameter);
                parse.setValue(name, value);
            }
            parameterDescriptions.put(name, description);
        }

        for (Requirement requirement: this.requirements) {
            // Runs after all tokens are applied, so requirements see the final state, after
            // superseding removals.
            requirement.verify(parse);
        }
        return parse;
    }

    /**
     * getType is the registration key, and getTypeDescription names the type in conversion error
     * messages. convert receives the declared target class, which lets the enum converter read
     * that class's constants. Any exception from convert is caught by convertOptionValue or
     * convertParameterValue.
     */
    public interface Converter<T> {
        public Class<T> getType();

        public String getTypeDescription();

        public T convert(String string, Class<T> type) throws Exception;
    }

    private class StringConverter implements Converter<String> {
        public Class<String> getType() {
            return String.class;
        }

        public String getTypeDescription() {
            return "string";
        }

        public String convert(String string, Class<String> type) {
            return string;
        }
    }

    private class ByteConverter implements Converter<Byte> {
        public Class<Byte> getType() {
            return Byte.class;
        }

        public String getTypeDescription() {
            return "byte";
        }

        /**
         * Non-numeric or out-of-range text such as "300" makes Byte.valueOf throw
         * NumberFormatException, which is reported through the conversion-failed hooks.
         */
        public Byte convert(String string, Class<Byte> type) {
            return Byte.valueOf(string);
        }
    }

    private class ShortConverter implements Converter<Short> {
        public Class<Short> getType() {
            return Short.class;
        }

        public String getTypeDescription() {
            return "short integer";
        }

        public Short convert(String string, Class<Short> type) {
            return Short.valueOf(string);
        }
    }

    private class CharacterConverter implements Converter<Character> {
        public Class<Character> getType() {
            return Character.class;
        }

        public String getTypeDescription() {
            return "character";
        }

        public Character convert(String string, Class<Character> type) {
            // Only text of length exactly one is accepted; "" and "ab" are both rejected.
            if (string.length() != 1) {
                throw new IllegalArgumentException(string +
                    " not a single character");
            }
            return Character.valueOf(string.charAt(0));
        }
    }

    private class IntegerConverter implements Converter<Integer> {
        public Class<Integer> getType() {
            return Integer.class;
        }

        public String getTypeDescription() {
            return "integer";
        }

        public Integer convert(String string, Class<Integer> type) {
            return Integer.valueOf(string);
        }
    }

    private class LongConverter implements Converter<Long> {
        public Class<Long> getType() {
            return Long.class;
        }

        public String getTypeDescription() {
            return "long integer";
        }

        public Long convert(String string, Class<Long> type) {
            return Long.valueOf(string);
        }
    }

    private class FloatConverter implements Converter<Float> {
        public Class<Float> getType() {
            return Float.class;
        }

        public String getTypeDescription() {
            return "float";
        }

        public Float convert(String string, Class<Float> type) {
            return Float.valueOf(string);
        }
    }

    private class DoubleConverter implements Converter<Double> {
        public Class<Double> getType() {
            return Double.class;
        }

        public String getTypeDescription() {
            return "double";
        }

        public Double convert(String string, Class<Double> type) {
            return Double.valueOf(string);
        }
    }

    private class FileConverter implements Converter<File> {
        public Class<File> getType() {
            return File.class;
        }

        public String getTypeDescription() {
            return "file";
        }

        /**
         * The path is kept as given and is not resolved against the context directory, unlike the
         * URL and Path conversions.
         */
        public File convert(String string, Class<File> type) {
            return new File(string);
        }
    }

    private class PathConverter implements Converter<Path> {
        private PathConverter(URLConverter urlConverter) {
            this.urlConverter = urlConverter;
        }

        public Class<Path> getType() {
            return Path.class;
        }

        public String getTypeDescription() {
            return "path";
        }

        public Path convert(String string, Class<Path> type)
                throws MalformedURLException, URISyntaxException {
            // Going through the URL converter means relative names resolve against the same
            // context directory as URLs, and "file:" URLs are accepted. Paths.get throws for a URI
            // with no installed file system provider, which counts as a failed conversion.
            return Paths.get(this.urlConverter.convert(string, URL.class).toURI());
        }
        
        private final URLConverter urlConverter;
    }

    private class EnumConverter implements Converter<Enum> {
        public Class<Enum> getType() {
            return Enum.class;
        }

        public String getTypeDescription() {
            return "keyword";
        }

        public Enum convert(String string, Class<Enum> type) {
            // Names are matched case-insensitively against the constants of the declared enum
            // class, so "fast", "FAST" and "Fast" all match FAST.
            Enum[] constants = type.getEnumConstants();
            for (Enum constant: constants) {
                if (string.equalsIgnoreCase(constant.name())) {
                    return constant;
                }
            }
            String description;
            // The error lists the lowercased names: for constants FAST and SLOW the message is
            // expected one of "fast", "slow"; with a single constant FAST it is expected fast.
            if (constants.length == 1) {
                description = constants[0].name().toLowerCase();
            }
            else {
                StringBuilder buffer = new StringBuilder("one of ");
                for (int i = 0; i < constants.length; i++) {
                    if (i > 0) {
                        buffer.append(", ");
                    }
                    buffer.append('"').append(constants[i].name().toLowerCase()).append('"');
                }
                description = buffer.toString();
            }
            throw new IllegalArgumentException("expected " + description);
        }
    }

    private class URLConverter implements Converter<URL> {
        public Class<URL> getType() {
            return URL.class;
        }

        public String getTypeDescription() {
            return "URL";
        }

        public URL convert(String string, Class<URL> type) throws MalformedURLException {
            // Decides whether the text names a URL with a protocol or a local file path, and
            // converts files into normalized absolute "file" URLs.
            string = string.trim();

            int length = string.length();
            int i = 0;
            int j;

            // The "url:" prefix is skipped only while searching for the protocol; the full string
            // is still passed to the URL constructor.
            if (string.startsWith("url:")) {
                j = 4;
            }
            else {
                j = 0;
            }
            boolean protocolSpecified = false;
            for (i = j; i < length; i++) {
                char c = string.charAt(i);
                if (c == '/') {
                    break;
                }
                else if (c == ':') {
                    // the text before the colon is only a protocol if it
                    // is valid; otherwise this could be an absolute
                    // Windows path.
                    String protocol = string.substring(j, i);
                    protocolSpecified = isValid(protocol);
                    break;
                }
            }

            URL url;
            if (protocolSpecified) {
                // The context directory URL is the base, so the URL constructor resolves relative
                // specs against it.
                url = new URL(contextURL(), string);
                LOG.trace("converted {0} to {1}, protocol", string, url);
            }
            else {
                File file = new File(string);
                
                // A relative path is resolved against the context directory, and normalize() folds
                // "." and ".." segments, so "a/../b" becomes the context directory's "b".
                if (isRelative(file)) {
                    file = new File(contextFile(), string);
                }
                url = file.toURI().normalize().toURL();
                LOG.trace("converted {0} to {1}, no protocol", string, url);
            }

            return url;
        }

        private boolean isRelative(File file) {
            if (file.isAbsolute()) {
                return false;
            }
            if (file.getPath().charAt(0) == '\\') {
                // for the Windows oddity in which a "\c:\winnt"
                // is actually absolute.
                return false;
            }
            return true;
        }

        private File contextFile() {
            // The directory is computed once and cached, so later changes to the system properties
            // are not seen by this converter.
            if (this.contextFile != null) {
                return this.contextFile;
            }
            // The "ide.startingcwd" property takes precedence over "user.dir".
            String directory = System.getProperty("ide.startingcwd");
            if (directory == null) {
                directory = System.getProperty("user.dir");
            }
            // One pair of enclosing double quotes is removed, so "\"C:\\work\"" becomes C:\work.
            if (directory.startsWith("\"") && directory.endsWith("\"")) {
                directory = directory.substring(1, directory.length() - 1);
            }
            this.contextFile = new File(directory);
            return this.contextFile;
        }

        private URL contextURL() throws MalformedURLException {
            if (this.contextURL != null) {
                return this.contextURL;
            }
            // Cached like contextFile and derived from it, so both always refer to the same
            // directory.
            this.contextURL = contextFile().toURI().toURL();
            return this.contextURL;
        }

        private boolean isValid(String protocol) {
            // A valid protocol has at least two characters, starts with a letter and then uses
            // only letters, digits, '.', '+' or '-'. "c" is rejected, so "c:\dir" stays a file
            // path, while "svn+ssh" is accepted.
            int length = protocol.length();
            if (length < 2) {
                return false;
            }
            char c = protocol.charAt(0);
            if (!Character.isLetter(c)) {
                return false;
            }
            for (int i = 1; i < length; i++) {
                c = protocol.charAt(i);
                if (!(Character.isLetterOrDigit(c) ||c == '.' ||
                      c == '+' || c == '-')) {
                    return false;
                }
            }
            return true;
        }

        private File contextFile;

        private URL contextURL;
    }

    private class URLPathConverter implements Converter<URLPath> {
        private URLPathConverter(URLConverter urlConverter) {
            this.urlConverter = urlConverter;
        }

        public URLPath convert(String string, Class<URLPath> type) throws MalformedURLException {
            // Splits at the platform path separator and converts each segment with the shared URL
            // converter. On Unix "lib/a.jar:lib/b.jar" gives two URLs, both resolved against the
            // context directory. A string without separators gives a single-element path.
            URLPath path = new URLPath();
            int i = 0;
            while (true) {
                int j = string.indexOf(File.pathSeparatorChar, i);
                if (j < 0) {
                    path.add(this.urlConverter.convert(string.substring(i), URL.class));
                    break;
                }
                path.add(this.urlConverter.convert(string.substring(i, j), URL.class));
                i = j + 1;
            }
            return path;
        }

        public Class<URLPath> getType() {
            return URLPath.class;
        }

        public String getTypeDescription() {
            return "URLPath";
        }

        private URLConverter urlConverter;
    }

    /**
     * Encodes the four kinds of rule. With a null precedent, absent=false means at least one name
     * must be present and absent=true means exactly one. With a precedent, absent=false means at
     * least one antecedent must be present when the precedent is, and absent=true means none may
     * be.
     */
    private static class Requirement {
        private Requirement(String precedent, String[] antecedents, boolean absent) {
            this.precedent = precedent;
            this.antecedents = antecedents;
            this.absent = absent;
        }
        private void verify(CommandModel model) throws CommandException {
            if (this.precedent == null) {
                if (this.absent) {
                    // Tracks the first and second present names; the loop stops as soon as a
                    // second one is found.
                    String precedent = null;
                    String antecedent = null;
                    for (String requirement: this.antecedents) {
                        if (model.isPresent(requirement)) {
                            if (precedent != null) {
                                antecedent = requirement;
                                break;
                            }
                            precedent = requirement;
                        }
                    }
                    if (precedent == null) {
                        // No name in the exactly-one set is present.
                        model.getParser().requirementsUnsatisfied(this.antecedents);
                    }
                    else if (antecedent != null) {
                        // Two names are present; the first two found are reported as conflicting.
                        model.getParser().conditionalRequirementAbsentUnsatisfied(precedent, antecedent);
                    }
                }
                else {
                    boolean satisfied = false;
                    for (String requirement: this.antecedents) {
                        // The assignment keeps the presence of the last name checked, so satisfied
                        // is true only if the loop stopped on a present name.
                        if (satisfied = model.isPresent(requirement)) {
                            break;
                        }
                    }
                    if (!satisfied) {
                        model.getParser().requirementsUnsatisfied(this.antecedents);
                    }
                }
            }
            else {
                // When the precedent is absent, the conditional rule doesn't apply and nothing is
                // checked.
                if (model.isPresent(this.precedent)) {
                    if (!this.absent) {
                        boolean present = false;
                        for (String antecedent: this.antecedents) {
                            if (present = model.isPresent(antecedent)) {
                                break;
                            }
                        }
                        if (!present) {
                            model.getParser().conditionalRequirementPresentUnsatisfied(this.precedent, this.antecedents);
                        }
                    }
                    else {
                        for (String antecedent: this.antecedents) {
                            // The hook throws, so only the first present antecedent is reported.
                            if (model.isPresent(antecedent)) {
                                model.getParser().conditionalRequirementAbsentUnsatisfied(this.precedent, antecedent);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Null for the unconditional rules created by defineRequirement and
         * defineRequirementExact.
         */
        String precedent;

        String[] antecedents;

        boolean absent;
    }

    private static class CommandIterator {
        private CommandIterator(String[] arguments, URLConverter converter) {
            this.commandLine = new ArrayIterator<String>(arguments);
            this.converter = converter;
        }
        
        public boolean hasNext() throws CommandException {
            // A buffered token from an earlier hasNext call is returned by next without reading
            // again.
            if (this.next != null) {
                return true;
            }
            while (true) {
                if (this.file != null) {
                    if (this.file.hasNext()) {
                        this.next = this.file.next();
                        return true;
                    }
                    // The file iterator closes itself when it runs out, so dropping it returns to
                    // the command line.
                    this.file = null;
                }
                else if (this.commandLine.hasNext()) {
                    String next = this.commandLine.next();
                    // Only command-line arguments are checked for '@'; a token read from an
                    // argument file is returned as is, so nested "@" names are not expanded.
                    if (!next.isEmpty() && next.charAt(0) == '@' && this.converter != null) {
                        this.file = new FileIterator(next.substring(1), this.converter);
                    }
                    else {
                        this.next = next;
                        return true;
                    }
                }
                else {
                    return false;
                }
            }
        }
        
        public String next() throws CommandException {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Clearing next hands the buffered token over, so the following hasNext fetches a new
            // one.
            String next = this.next;
            this.next = null;
            return next;
        }
        
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        private void close() {
            // Needed only when parsing stops before a file is exhausted; a fully read file has
            // already closed itself.
            if (this.file != null) {
                this.file.close();
                this.file = null;
            }
        }

        private Iterator<String> commandLine;

        private FileIterator file;

        private String next;

        private URLConverter converter;
        
        /**
         * Splits an argument file into tokens at whitespace, honouring double quotes within a
         * line. Tokens never span lines.
         */
        private static class FileIterator {
            public FileIterator(String name, URLConverter converter) throws CommandException {
                try {
                    this.url = converter.convert(name, URL.class);
                    this.reader = new BufferedReader(new InputStreamReader(URLFileSystem.openInputStream(this.url)));
                }
                catch (Throwable exception) {
                    argumentFileNotFound(name, exception);
                }
            }
            
            public boolean hasNext() throws CommandException {
                // A null reader means the file was closed at its end or after a read error.
                if (this.reader == null) {
                    return false;
                }
                while (true) {
                    if (this.index < this.line.length()) {
                        // Skips whitespace between tokens on the current line.
                        if (Character.isWhitespace(this.line.charAt(this.index))) {
                            this.index++;
                        }
                        else {
                            return true;
                        }
                    }
                    else {
                        try {
                            // Moves on to the next line; a null line means end of file, which
                            // closes the reader.
                            this.index = 0;
                            this.line = this.reader.readLine();
                            if (this.line != null) {
                                continue;
                            }
                            close();
                            return false;
                        }
                        catch (Throwable exception) {
                            close();
                            // The hook throws, so the loop ends here with a CommandException
                            // carrying the platform path name.
                            argumentFileNotReadable(URLFileSystem.getPlatformPathName(this.url), exception);
                        }
                    }
                }
            }
            
            public String next() throws CommandException {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // A quoted token runs to the next quote on the same line, or to the line end if
                // there is none. In `"my file"x`, the first call returns "my file", and the next
                // call returns "x".
                if (this.line.charAt(this.index) == '"') {
                    this.index++;
                    int start = this.index;
                    while (this.index < this.line.length()) {
                        if (this.line.charAt(this.index) == '"') {
                            return this.line.substring(start, this.index++);
                        }
                        this.index ++;
                    }
                    return this.line.substring(start, this.index);
                }
                // Unquoted tokens end at whitespace, so a quote inside one, as in a"b, stays part
                // of the token.
                int start = this.index;
                while (this.index < this.line.length() && !Character.isWhitespace(this.line.charAt(this.index))) {
                    this.index++;
                }
                return this.line.substring(start, this.index);
            }
            
            public void remove() {
                throw new UnsupportedOperationException();
            }
            
            ////// Collaboration
            
            protected Object argumentFileNotFound(String name, Throwable exception) throws CommandException {
                // Wraps any failure to convert the name or open its stream, so a bad URL and a
                // missing file report the same error key.
                throw new CommandException(exception, "argument-file-not-found", name, exception);
            }
            
            protected Object argumentFileNotReadable(String name, Throwable exception) throws CommandException {
                throw new CommandException(exception, "argument-file-not-readable", name, exception);
            }
            
            private void close() {
                if (this.reader != null) {
                    try {
                        this.reader.close();
                    }
                    catch (IOException exception) {
                        // no need to handle this
                    }
                    finally {
                        this.reader = null;
                    }
                }
            }

            private URL url;
            
            private BufferedReader reader;
            
            /**
             * Starting with an empty line makes the first hasNext read the first line of the file.
             */
            private String line = "";
            
            /**
             * Position of the next unread character in line.
             */
            private int index;
            
        }
    }
    
    private <T> Object convertOptionValue(String name, Class<T> type, String argument) throws CommandException {
        // Any Throwable from the converter, such as NumberFormatException, goes to
        // optionValueConversionFailed together with the converter's type description. If an
        // overriding hook returns instead of throwing, its result becomes the stored value.
        Converter<T> converter = getConverter(type);
        try {
            return converter.convert(argument, type);
        }
        catch (Throwable exception) {
            return optionValueConversionFailed(name, converter.getTypeDescription(), argument, exception);
        }
    }

    private <T> Object convertParameterValue(String name, Class<T> type, String argument) throws CommandException {
        // Same as convertOptionValue, but failures go to parameterValueConversionFailed.
        Converter<T> converter = getConverter(type);
        try {
            return converter.convert(argument, type);
        }
        catch (Throwable exception) {
            return parameterValueConversionFailed(name, converter.getTypeDescription(), argument, exception);
        }
    }

    ////// Collaboration

    protected void invalidOption(String name) throws CommandException {
        // The name arrives without its '-'. Returning normally makes parse skip the token, which
        // is how ignorable options are passed over.
        if (this.ignorableOptions.contains(name)) {
            return;
        }
        // Prefix match, so a prefix "J:" accepts "J:foo" but not "J".
        for (String ignorable: this.ignorableOptionPrefixes) {
            if (name.startsWith(ignorable)) {
                return;
            }
        }
        throw new CommandException("invalid-option", name);
    }

    protected void missingOptionValue(String name, Class type) throws CommandException {
        // The type passed is the component type for array options, that is, the type of a single
        // value.
        throw new CommandException("missing-option-value", name, type);
    }

    protected Object optionValueConversionFailed(String name,
                                               String typeDescription,
                                               String argument,
                                               Throwable exception) throws CommandException {
        // The converter's message is passed along with the error key so the message can include
        // the cause.
        throw new CommandException(exception, "option-value-conversion-failed", name, typeDescription, argument, exception.getMessage());
    }

    protected void unexpectedParameter(String name) throws CommandException {
        // Receives the first argument that has no parameter left to bind to.
        throw new CommandException("unexpected-parameter", name);
    }

    protected Object parameterValueConversionFailed(String name,
                                                  String typeDescription,
                                                  String argument,
                                                  Throwable exception) throws CommandException {
        throw new CommandException(exception, "parameter-value-conversion-failed", name, typeDescription, argument, exception.getMessage());
    }

    protected void requirementsUnsatisfied(String[] requirements) throws CommandException {
        // The key names which kinds of names were listed. For the names in (a parameter) and -v,
        // -w (options), the key is "parameter-options-requirements-unsatisfied" with lists "in"
        // and "v, w". With no parameters the key starts with "noparameters".
        String parametersKey = "noparameters";
        StringBuffer parametersList = new StringBuffer();
        String optionsKey = "nooptions";
        StringBuffer optionsList = new StringBuffer();
        for (int i = 0; i < requirements.length; i++) {
            String name = requirements[i];
            if (this.parameters.contains(name)) {
                parametersKey = "parameter";
                if (parametersList.length() > 0) {
                    parametersKey = "parameters";
                    parametersList.append(", ");
                }
                parametersList.append(name);
            }
            else {
                optionsKey = "option";
                if (optionsList.length() > 0) {
                    optionsKey = "options";
                    optionsList.append(", ");
                }
                optionsList.append(name);
            }
        }
        throw new CommandException(parametersKey + '-' + optionsKey + "-requirements-unsatisfied", parametersList, optionsList);
    }

    protected void conditionalRequirementPresentUnsatisfied(String precedent, String[] antecedents) throws CommandException {
        // The key is built from the precedent's kind plus the antecedent kinds. A precedent option
        // o with a parameter p and options a, b gives "option-parameter-options-not-present" with
        // arguments o, "p" and "-a, -b". Option names get a '-' prefix, parameter names don't, and
        // a kind with no names contributes null and nothing to the key.
        StringBuffer key = new StringBuffer();
        if (this.parameters.contains(precedent)) {
            key.append("parameter");
        }
        else {
            key.append("option");
        }
        List<String> antecedentParameters = new ArrayList<String>(antecedents.length);
        List<String> antecedentOptions = new ArrayList<String>(antecedents.length);
        for (String antecedent: antecedents) {
            if (this.parameters.contains(antecedent)) {
                antecedentParameters.add(antecedent);
            }
            else {
                antecedentOptions.add(antecedent);
            }
        }
        String antecedentParameterString;
        switch (antecedentParameters.size()) {
            case 0:
                antecedentParameterString = null;
                break;
            case 1:
                key.append("-parameter");
                antecedentParameterString = antecedentParameters.get(0);
                break;
            default:
                key.append("-parameters");
                antecedentParameterString = String.join(", ", antecedentParameters);
                break;
        }
        StringBuilder antecedentOptionsString;
        switch (antecedentOptions.size()) {
            case 0:
                antecedentOptionsString = null;
                break;
            case 1:
                key.append("-option");
                antecedentOptionsString = new StringBuilder("-").append(antecedentOptions.get(0));
                break;
            default:
                key.append("-options");
                antecedentOptionsString = new StringBuilder("-").append(antecedentOptions.get(0));
                for (int i = 1; i < antecedentOptions.size(); i++) {
                    antecedentOptionsString.append(", -");
                    antecedentOptionsString.append(antecedentOptions.get(i));
                }
                break;
        }
        key.append("-not-present");
        throw new CommandException(key.toString(), precedent, antecedentParameterString, antecedentOptionsString);
    }

    protected void conditionalRequirementAbsentUnsatisfied(String precedent, String antecedent) throws CommandException {
        // The key combines both kinds, such as "option-parameter-not-absent" for an option
        // precedent and a parameter antecedent. The exactly-one check also uses it for two
        // conflicting names.
        StringBuffer key = new StringBuffer();
        if (this.parameters.contains(precedent)) {
            key.append("parameter");
        }
        else {
            key.append("option");
        }
        key.append('-');
        if (this.parameters.contains(antecedent)) {
            key.append("parameter");
        }
        else {
            key.append("option");
        }
        key.append("-not-absent");
        throw new CommandException(key.toString(), precedent, antecedent);
    }

    /**
     * Maps every accepted option spelling, synonyms included, to its canonical name. Parameters
     * are never entered here.
     */
    private Map<String, String> options = new HashMap<String, String>();

    /**
     * Insertion order is the positional order used by parse.
     */
    private Set<String> parameters = new LinkedHashSet<String>();

    /**
     * Holds every defined name, including options, synonyms and parameters, so isDefined relies on
     * it. Values are null for flag options.
     */
    private Map<String, Class<?>> types = new HashMap<String, Class<?>>();

    /**
     * Enforces the rule of a single array-typed parameter.
     */
    private boolean listParameterDefined = false;

    /**
     * Checked in insertion order at the end of each parse.
     */
    private List<Requirement> requirements = new ArrayList<Requirement>();

    /**
     * Maps each member option to the names array of its superseding set.
     */
    private Map<String, String[]> supersedingSets = new HashMap<String, String[]>();

    private boolean argumentFilesEnabled;

    private boolean commaListsEnabled;

    /**
     * Keyed by the class each converter reports from getType.
     */
    private TypeMap<Object, Converter<?>> converters =
        new TypeMap<Object, Converter<?>>();

    @CodeSharingSafe("StaticField")
    private static final Log LOG = new Log("command");

    /**
     * Exact names, stored without the leading '-', that invalidOption accepts silently.
     */
    private Set<String> ignorableOptions = new HashSet<String>();

    /**
     * Prefixes, stored without the leading '-', that invalidOption accepts silently.
     */
    private Set<String> ignorableOptionPrefixes = new HashSet<String>();

}
