/*
 * Holds a version string as a leaf symbol: it keeps the value non-null, copies it on clone, shows
 * it quoted in verbose output and prints it verbatim.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceVersion;

public final class VersionSym extends Sym implements SourceVersion {

    public String versionString = "";


    // *** Public Accessors ***

    public String getText() {
        return versionString;
    }

    public void setText(String newTextVersion) {
        // A null argument stores the empty string here, yet the raw argument, null included, still
        // goes to setTextImpl.
        versionString = newTextVersion != null ? newTextVersion : "";
        setTextImpl(newTextVersion);
    }
    
    public String getVersion() {
        return versionString;
    }

    public void setVersion(String newVersion) {
        // The version and the text are one value, so this only delegates.
        setText(newVersion);
    }
    
    public Sym cloneSelf(FileSym newFile) {
        VersionSym newBud;
        
        newBud = (VersionSym)super.cloneSelf(newFile);
        newBud.versionString = this.versionString;
        return newBud;
    }

    /**
     * @see oracle.javatools.parser.java.v2.internal.symbol.Sym#verboseSelf
     */
    protected void verboseSelf(StringBuilder text) {
        // Appends a space, then the version in double quotes.
        text.append(' ').append('"').append(versionString).append('"');
    }

    // *** Formatting Methods ***
    
    /**
     * @param driver The format driver to invoke
     */
    protected void printSelf(FormatDriver driver) {
        driver.print(this);
    }

    public void print(PrintWriter writer, int argument) {
        writer.print(versionString);
    }

    public void print(PrintWriter writer) {
        writer.print(versionString);
    }
}
