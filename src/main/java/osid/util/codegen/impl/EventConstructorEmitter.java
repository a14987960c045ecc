package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the constructor of an event class, which the raising code calls as "new NameEvent( this )":
 * it hands the raising object to mit.event.Event.
 */
public class EventConstructorEmitter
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
			// Emitter's own event classes for lists, fields, check boxes and tables name their
			// event without the making flag
			if (settings.isMakingClass() && (settings.isMakingEvent() || settings.getEvent() != null))
			{
				blockVector.addElement("");
				blockVector.addElement("    public " + settings.getClassName() + "( Object source )");
				blockVector.addElement("    {");
				blockVector.addElement("        super( source );");
				blockVector.addElement("    }");
			}
		} catch (Exception ex) {
			throw new CodeGeneratorException ("error emitting event constructor block");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Event Constructor Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
