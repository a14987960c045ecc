/*
 * Writes the eventRaised method of a generated listening class, as a list of source lines. It
 * writes the method only when the Settings say a class is being made and names at least one
 * listener. The method holds an if/else-if chain with one instanceof test per listener, and each
 * test casts the event and calls the matching Handle method. When verbose, each emitted line is
 * also printed.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the mit.event.Listener method of a listening class, eventRaised, which hands each raised
 * event to the Handle&lt;Name&gt;Event method written for its listener.
 */
public class EventRaisedMethodEmitter
implements osid.util.codegen.BlockEmitter
{
	/**
	 * Defaults to true, so every emitted line is echoed to standard output until setVerbose(false)
	 * is called.
	 */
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
			String[] listener = settings.getListener();
			// With an empty listener list no method is written at all and emit returns an empty
			// array.
			if (settings.isMakingClass() && listener.length > 0)
			{
				blockVector.addElement("");
				blockVector.addElement("    public void eventRaised( mit.event.Event e )");
				blockVector.addElement("    {");
				for (int i = 0; i < listener.length; i++)
				{
					String eventClass = listener[i] + "Event";
					// The first listener opens the chain with "if" and later ones use "else if",
					// so only the first matching branch runs. An event that matches no listener is
					// ignored.
					blockVector.addElement("        " + (i == 0 ? "if" : "else if") + " ( e instanceof " + eventClass + " )");
					blockVector.addElement("        {");
					// The cast uses the listener name as given, while the handler name passes it
					// through StringUtil.trimPackagePrefix.
					blockVector.addElement("            Handle" + StringUtil.trimPackagePrefix(listener[i]) + "Event( (" + eventClass + ")e );");
					blockVector.addElement("        }");
				}
				blockVector.addElement("    }");
			}
		} catch (Exception ex) {
			// Any failure inside the block, including a null listener array, is reported only
			// through this message, and the cause is not kept.
			throw new CodeGeneratorException ("error emitting event raised method block");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Event Raised Method Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
