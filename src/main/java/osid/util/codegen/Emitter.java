/*
 * Counterpart of BlockEmitter for many records at once: emit maps a Settings array to an
 * EmittedCode array, with the same verbose, delimiter and directory properties.
 */
package osid.util.codegen;

/**
  *	Use this interface to emit 1 or more <code>EmittedCode</code>'s.
  */
public interface Emitter {
	public void setVerbose (boolean verbose) throws CodeGeneratorException;
	public void setDelimiter (String delimiter) throws CodeGeneratorException;
	public void setDirectory (String directory) throws CodeGeneratorException;
	
	public boolean isVerbose() throws CodeGeneratorException;
	public String getDelimiter() throws CodeGeneratorException;
	public String getDirectory() throws CodeGeneratorException;

	public EmittedCode[] emit (Settings[] settings) throws CodeGeneratorException;
}
