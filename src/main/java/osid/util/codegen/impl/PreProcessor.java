package osid.util.codegen.impl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * This class, PreProcessor, is the PreProcessor in this
 * Reference Implementation of the OKI Code Generator Framework.
 * 
 * Syntax
 * comments substitution
 * [TAGNAME]
 * substituted by properties file entry
 */
public class PreProcessor implements osid.util.codegen.PreProcessor {
    
    /** Modifers for processing, etc. */

    private Properties globalCommentsProperties = new Properties();  
    private Properties localCommentsProperties = new Properties();
    private String delimiter = null;    
    private boolean verbose = true;
    private String globalCommentsFilename = null;
    private String localCommentsFilename = null;

    /** set properties-file source for comments: locals */
    public void setLocalCommentsFilename(String fName) throws CodeGeneratorException {
	this.localCommentsFilename = fName;
    }

    /** set properties-file source for comments: globals */
    public void setGlobalCommentsFilename(String fName) throws CodeGeneratorException {
	this.globalCommentsFilename = fName;
    }
    
    
    /** set the delimiter */
    public void setDelimiter(String delimiter) throws CodeGeneratorException {
	this.delimiter = delimiter;
    }
    
    /** set whether or not to emit messages at runtime */
    public void setVerbose(boolean verboseFlag) throws CodeGeneratorException {
	verbose = verboseFlag;
    }
    
    /** get the delimiter value */
    public String getDelimiter() throws CodeGeneratorException {
	return delimiter;
    }
    
    /** retrieve whether verbose flag is on */
    public boolean isVerbose() throws CodeGeneratorException {
	return verbose;
    }
    
    /** makes String array out of Reader */
    public String[] process( java.io.Reader reader) throws CodeGeneratorException {
	// Reads every line first, so a stream is preprocessed the same way as an array.
	String[] result = null;
	Vector v = new Vector();
	try {
	    BufferedReader in = new BufferedReader(reader);
	    String nextLine = "";
	    while ((nextLine = in.readLine()) != null) {
		v.addElement( nextLine );
	    }
	    result = new String[ v.size() ];
	    for (int i=0; i < v.size(); i++)	    
		result[i] = (String) v.elementAt(i);
	}
	catch (FileNotFoundException ex) {
	    throw new CodeGeneratorException( "java.io.FileNotFoundException encountered" );
	}
	catch (IOException ex) {
	    throw new CodeGeneratorException( "java.io.IOException encountered" );
	}
	return process(result);
    }


    /**
     * Drops blank lines, lines inside /# ... #/ blocks and lines starting with '#'. Comment lines
     * get "COMMENT " and tag substitution; for other lines the first word is upper-cased, so
     * "method void f()" becomes "METHOD void f()".
     */
    public String[] process(String[] content ) throws CodeGeneratorException {
	String[] result = null;
	Vector   v     = new Vector();

	boolean ignoring = false;
	
	boolean commenting = false;

	try {
	    // Comment files are reloaded on every call into the same Properties, so earlier keys
	    // persist. A missing file only prints a message, when verbose.
	    FileInputStream globalComments = new FileInputStream(globalCommentsFilename );
	    globalCommentsProperties.load(globalComments);
	    globalComments.close();
	} catch (Exception ex) {
	    if (verbose) System.out.println("did not locate default comment file " + globalCommentsFilename );
	}

	try {
	    FileInputStream localComments = new FileInputStream( localCommentsFilename );
	    localCommentsProperties.load(localComments);
	    localComments.close();
	} catch (Exception ex) {
	    if (verbose) System.out.println("did not locate default comment file " + localCommentsFilename );	
	}
	
	try
	    {
		for (int i=0; i < content.length; i++)
		    {
			String nextLine = content[i];

			String trimmedLine = nextLine.trim();
			
			/***************************************************************************/
			if (trimmedLine.length() > 0) { // prevents blowup
			    /* blocks that generate templates which require ignores */
			    if ( trimmedLine.startsWith("/#" ) ) {
				// The "/#" line sets ignoring and is dropped; the "#/" line also starts with '#',
				// so neither marker reaches the output.
				ignoring = true;
			    }
			    else if ( trimmedLine.startsWith("#/" ) ) {
				if (ignoring) {
				    ignoring = false;
				}
				else {
				    // i is the zero-based index into content.
				    throw new CodeGeneratorException( "end of comment block encoutered without start of ignore block at line " + i );
				}
			    }

			    /* comments substitution
			     * c-style only
			     */
			    if (
				// skip lines inside ignore blocks and lines starting with #
				(!ignoring && !trimmedLine.startsWith("#"))
				) {
				if (
				    trimmedLine.startsWith("/*") && 
				    trimmedLine.indexOf("*/") == -1
				    ) {
				    commenting = true;
				    v.addElement("COMMENT " + commentSubstitution(nextLine) );
				    
				}
				else if (
					 trimmedLine.indexOf("*/") != -1
					 ) {
				    commenting = false;
				    v.addElement("COMMENT " + commentSubstitution(nextLine));
				    
				}
				/* implicitly assumes that statement of form:
				 * / * comment * /
				 * at least with no trailing characters
				 */
				else if (
					 !commenting /* single line comment lines excepted, too */
					 &&
					 !trimmedLine.startsWith("//")
					 ) {

				    // Only a space separates the first word; a tab does not.
				    if (trimmedLine.indexOf(" ") == -1) {
					v.addElement( trimmedLine.toUpperCase() );
				    }
				    else {
					String firstWord = trimmedLine.substring( 0, trimmedLine.indexOf(" ") );
					String remainder = trimmedLine.substring( trimmedLine.indexOf(" ") );
					v.addElement( firstWord.toUpperCase() + remainder );
				    }
				}
				else {
				    /* we're in the middle of a (multi-line) comment */
				    v.addElement("COMMENT " + commentSubstitution(nextLine));
				    
				}
			    }
			}
		    }
		result = new String[ v.size() ];
		for (int i=0; i < v.size(); i++)	    
		    result[i] = (String) v.elementAt(i);
		return (result);
	    }
	catch (CodeGeneratorException ex)
	    {
		// its own message, which names the line
		throw ex;
	    }
	catch (Exception ex)
	    {
		throw new CodeGeneratorException( "error during preprocessing");
	    }
    }
    
    /** in: line from get tag  out: substituted line */
    public String commentSubstitution( String in ) throws CodeGeneratorException {
	// Replaces each [TAG] with its local property, or else its global one, and substitutes tags
	// inside that value recursively. An unknown tag, an unopened "]" or an unclosed "[" throws
	// a CodeGeneratorException that names it.
	String out = "";

	String leftDelimiter = "[";
	String rightDelimiter = "]";
	
	boolean inTag = false;
	String tag = null;

	if (in.indexOf( leftDelimiter ) == -1 &&
	    in.indexOf( rightDelimiter ) != -1) {
	    throw new CodeGeneratorException("tag: " + in + " was closed without being opened." );
	}

	for (int i=0; i < in.length(); i++) {
	    String next = in.substring(i, i+1);
	    if ( next.equals( leftDelimiter )) {
		if (inTag)
		    inTag = false;
		else {
		    inTag = true;
		    tag = "";
		}
	    }
	    else if (inTag && next.equals( rightDelimiter )) {
		inTag = false;

		boolean isAnotherKindOfTag = false; 
		// Empty tags such as "[]" or "[ ]" are written back unchanged.
		if (tag.trim().equals("")) isAnotherKindOfTag = true;
		try {
		    // numeric tags are kept as they are
		    new Integer(tag);
		    isAnotherKindOfTag = true;
		}
		catch (NumberFormatException ex) { }			


		if (!isAnotherKindOfTag) {
		
		    String s = localCommentsProperties.getProperty( tag );
		    // A local entry shadows a global entry with the same key.
		    if (s != null)
			out += commentSubstitution(s);
		    else {
			s = globalCommentsProperties.getProperty( tag );
			if (s != null)
			    out += commentSubstitution(s);
			else {
			    throw new CodeGeneratorException( "could not find the substitution for " + 
						leftDelimiter + tag + rightDelimiter );
			}
		    }
		}
		else
		    out += leftDelimiter + tag + rightDelimiter;

	    }
	    else if (inTag) {
		tag += next;
	    }
	    else
		out += next;

	}
	if (inTag) {
	    throw new CodeGeneratorException("tag: " + leftDelimiter + 
			       tag + " was opened but not closed");
	}
	
	return out;
    }
}
