package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the comments above a class or interface declaration: the COPYRIGHT lines inside a comment,
 * the always comments (comment lines outside BEGIN..END), then the class comments.
 */
public class GlobalCommentsEmitter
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
			String[] copyright = settings.getCopyright();
			if (copyright.length > 0)
			{
				blockVector.addElement("/*");
				for (int i = 0; i < copyright.length; i++)
				{
					blockVector.addElement(" * " + copyright[i]);
				}
				blockVector.addElement(" */");
			}
			String[] alwaysComment = settings.getAlwaysComment();
			// These lines are copied as they stand, so they must already carry their own comment
			// markers.
			for (int i = 0; i < alwaysComment.length; i++)
			{
				blockVector.addElement(alwaysComment[i]);
			}
			String[] classComment = settings.getClassComment();
			for (int i = 0; i < classComment.length; i++)
			{
				blockVector.addElement(classComment[i]);
			}
		} catch (Exception ex) {
			// Wraps any runtime failure, such as a null list from Settings, and drops the original
			// exception.
			throw new CodeGeneratorException ("error emitting global comments block");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Global Comments Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
