package osid.util.codegen;

/**
  * Use this interface to parse strings for directives and associated values such
  * as property names. A directive is a control word followed by arguments to that 
  * control such as a property name of a class.
  */
public interface DirectiveParser {
	/**
	 * This is half of the isDirective test, since a string needs this delimiter pattern as well as
	 * a keyword. Changing it changes which strings count as directives.
	 */
	public void setDelimiter (String delimiter) throws CodeGeneratorException;
	public void setArgumentDelimiter(String delimiter) throws CodeGeneratorException;
	public void setMatchUpperCase (boolean value) throws CodeGeneratorException;
	public void setVerbose (boolean verbose) throws CodeGeneratorException;
	
	/** Returns 0-based index into number of directives. Returns -1 if no directive. **/
	public int getOpcode () throws CodeGeneratorException;

	/** Returns 0-based indices for array of opcodes. Returns -1 in array if no directive. **/
	public int[] getOpcodes () throws CodeGeneratorException;

	/** If any, the char sequence immediately following the opcode is returned. **/
	public String getArgument() throws CodeGeneratorException;

	/** Same as getArgument() but for many opcodes. **/
	public String[] getArguments() throws CodeGeneratorException;

	/**
	 * The singular form of getKeywords, like the other singular and plural pairs in this
	 * interface.
	 */
	public String getKeyword() throws CodeGeneratorException;
	public String[] getKeywords() throws CodeGeneratorException;

	/** Returns int representing grouping of this (those) directive(s) when found. **/
	public int getStandAloneType() throws CodeGeneratorException;

	/** Returns list of aloneTypes for all given opcodes. Returns -1 in array if no directive. **/
	public int[] getStandAloneTypes() throws CodeGeneratorException;

	public String getDelimiter() throws CodeGeneratorException;
	public String getArgumentDelimiter() throws CodeGeneratorException;
	public boolean isMatchUpperCase () throws CodeGeneratorException;
	public boolean isVerbose () throws CodeGeneratorException;

	/** Returns true if string has parser delimiter pattern AND keyword pattern. **/
	public boolean isDirective (String directive) throws CodeGeneratorException;

	/** Same as isDirective(String) but for many. **/
	public boolean[] isDirective (String[] directive) throws CodeGeneratorException;

	/**
	 * This is the single-string form of setValues. The overload below takes opcodes, keywords and
	 * indicators as separate arrays instead.
	 */
	public void setValues (String tokens) throws CodeGeneratorException;

	/** Convenience for a large number of directives. **/
	public void setValues (int[] opcodes, String[] keywords, 
	                       int[] standAloneIndicators, 
	                       int[] argumentIndicators,
						   int[] argumentCounters)
	  throws CodeGeneratorException;
}
