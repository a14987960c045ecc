/*
 * Produces the last lines of a generated class or interface: a closing brace, then, only when
 * CLOSE_COMMENT has entries, those entries wrapped in a block comment with each prefixed by " * ".
 * The result always holds at least the brace.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the closing brace of a class or interface, then the CLOSE_COMMENT lines inside a comment.
 */
public class CloseEmitter
implements osid.util.codegen.BlockEmitter
{
	private boolean verbose = true;
	private String  delimiter = null;
	private String  directory = null;

	public void setVerbose (boolean state) throws CodeGeneratorException {
		verbose = state;
	}

	public void setDelimiter (String _delimiter) throws CodeGeneratorException {
		delimiter = _delimiter;
	}

	public void setDirectory (String _directory) throws CodeGeneratorException {
		directory = _directory;
	}

	public boolean isVerbose () throws CodeGeneratorException {
		return verbose;
	}

	public String getDelimiter () throws CodeGeneratorException {
		return delimiter;
	}

	public String getDirectory () throws CodeGeneratorException {
		return directory;
	}

	public String[] emit(osid.util.codegen.Settings settings) throws CodeGeneratorException
	{
		Vector blockVector = new Vector();
		try {
			blockVector.addElement("}");
			String[] closeComment = settings.getCloseComment();
			if (closeComment.length > 0)
			{
				blockVector.addElement("/*");
				for (int i = 0; i < closeComment.length; i++)
				{
					blockVector.addElement(" * " + closeComment[i]);
				}
				blockVector.addElement(" */");
			}
		} catch (Exception ex) {
			throw new CodeGeneratorException ("error emitting close block");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		// verbose starts true, so every line is echoed unless setVerbose(false) was called.
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Close Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
