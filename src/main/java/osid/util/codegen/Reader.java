/*
 * Builds Settings records from input text with a DirectiveParser's help. The three read forms
 * accept a java.io.Reader, a java.io.Reader plus a PreProcessor, or a String array.
 * PreProcessor.process returns a String array of the kind the third form takes. This interface's
 * own name hides java.io.Reader, so that type is written fully qualified.
 */
package osid.util.codegen;

/**
  * Use this interface to read lines of text.
  */
public interface Reader {
	public void setDelimiter (String delimiter) throws CodeGeneratorException;
	public void setVerbose (boolean verbose) throws CodeGeneratorException;
	
	public String getDelimiter () throws CodeGeneratorException;
	public boolean isVerbose () throws CodeGeneratorException;

	public Settings[] read 
	  (DirectiveParser parser, java.io.Reader reader) 
	   throws CodeGeneratorException;

	public Settings[] read 
	  (DirectiveParser parser, java.io.Reader reader, PreProcessor preProcessor) 
	   throws CodeGeneratorException;

	public Settings[] read (DirectiveParser parser, String[] lines) 
	  throws CodeGeneratorException;
}
