/*
 * Declares a generator that turns one Settings into a String array of output; verbose, delimiter
 * and directory are configurable properties, each with a matching getter.
 */
package osid.util.codegen;

/**
  *	Use this interface to emit one or more blocks of code.
  */
public interface BlockEmitter {
	public void setVerbose (boolean verbose) throws CodeGeneratorException;
	public void setDelimiter (String delimiter) throws CodeGeneratorException;
	public void setDirectory (String directory) throws CodeGeneratorException;
	
	public boolean isVerbose() throws CodeGeneratorException;
	public String getDelimiter() throws CodeGeneratorException;
	public String getDirectory() throws CodeGeneratorException;

	/**
	 * Takes a single Settings, unlike Emitter, which maps an array of them to EmittedCode.
	 */
	public String[] emit (Settings settings) throws CodeGeneratorException;
}
