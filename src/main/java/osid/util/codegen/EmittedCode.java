/*
 * Serializable holder for one generated unit, made of a name, String array content and a target
 * directory, each with paired accessors.
 */
package osid.util.codegen;

public interface EmittedCode
	extends java.io.Serializable {
	public void setName (String name) throws CodeGeneratorException;
	public void setContent (String[] content) throws CodeGeneratorException;
	public void setDirectory (String directory) throws CodeGeneratorException;

	public String getName () throws CodeGeneratorException;
	public String[] getContent () throws CodeGeneratorException;
	public String getDirectory () throws CodeGeneratorException;
}
