/*
 * Holds one generated source file, its name, its lines and its target directory, set and read back
 * with no checks. The setters keep the caller's references, so an array changed after setContent
 * shows through getContent.
 */
package osid.util.codegen.impl;

import osid.util.codegen.CodeGeneratorException;

/**
 * One generated source file: its name, its lines and the directory it belongs in.
 */
public class EmittedCode implements osid.util.codegen.EmittedCode {

	private String name = null;
	/**
	 * Starts empty, so getContent before any setContent returns no lines instead of null.
	 */
	private String[] content = new String[0];
	private String directory = null;

	public void setName(String name) throws CodeGeneratorException {
		this.name = name;
	}

	public void setContent(String[] content) throws CodeGeneratorException {
		this.content = content;
	}

	public void setDirectory(String directory) throws CodeGeneratorException {
		this.directory = directory;
	}

	public String getName() throws CodeGeneratorException {
		return name;
	}

	public String[] getContent() throws CodeGeneratorException {
		return content;
	}

	public String getDirectory() throws CodeGeneratorException {
		return directory;
	}
}
