package osid.util.codegen;

/**
  * Use this interface to pre-process lines of text for the Reader.
  * Typically, this will be applied to multiple lines of text in a file.
  *
  * Pre-processing may involve, mark-up, removal of trailing new line characters,
  * modifying primary content, or other task common regardless of line-specific
  * processing control typically performed later by the Reader.
  */
public interface PreProcessor {
	public void setDelimiter (String delimiter) throws CodeGeneratorException;
	public void setVerbose (boolean verbose) throws CodeGeneratorException;
	public void setGlobalCommentsFilename (String value) throws CodeGeneratorException;
	public void setLocalCommentsFilename (String value) throws CodeGeneratorException;

	public String getDelimiter() throws CodeGeneratorException;
	public boolean isVerbose() throws CodeGeneratorException;

	/**
	 * java.io.Reader is written out in full because an unqualified Reader here would mean this
	 * package's own Reader interface.
	 */
	public String[] process (java.io.Reader reader) throws CodeGeneratorException;
	/**
	 * Returns the same String array type that Reader.read(parser, lines) accepts.
	 */
	public String[] process (String[] input) throws CodeGeneratorException;
}
