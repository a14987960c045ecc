/*
 * Produces, from one class's Settings, the source lines of an addNotify() method, or no lines at
 * all. emit reads the ADD_NOTIFY_LINE statements and the localizing flag, builds the method in a
 * Vector in a fixed order (super call, dictionary lookup and localize, then the statements) and
 * copies it into an array. The verbose, delimiter and directory fields are only stored and read
 * back; the output depends on the Settings alone.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits addNotify(): it calls super.addNotify() when the class extends an awt or swing class;
 * for a localizing class it then gets the "mit.dictionary" dictionary for the class's locale, as
 * Emitter gets its own, and localizes; last come the ADD_NOTIFY_LINE statements. A class with
 * neither gets no addNotify().
 */
public class AddNotifyMethodEmitter
implements osid.util.codegen.BlockEmitter
{
	/**
	 * Starts true, so a caller that wants no console echo must call setVerbose(false) before emit.
	 */
	private boolean verbose = true;
	private String  delimiter = null;
	private String  directory = null;
	private osid.util.codegen.CodeGeneratorManager codeGeneratorManager = null;

	public AddNotifyMethodEmitter (osid.util.codegen.CodeGeneratorManager codeGeneratorManager) {
		this.codeGeneratorManager = codeGeneratorManager;
	}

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
			String[] line = settings.getAddNotifyLine();
			// Nothing is produced unless a class is being made, and then only if it localizes or
			// has at least one line; for example, isLocalizing false with two ADD_NOTIFY_LINE
			// entries still gives a method holding those two statements.
			if (settings.isMakingClass() && (settings.isLocalizing() || line.length > 0))
			{
				blockVector.addElement("");
				blockVector.addElement("    public void addNotify()");
				blockVector.addElement("    {");
				// only a component's superclass (an awt or swing class, as Reader tells one) has addNotify()
				String extendsName = settings.getExtendsName();
				// A plain substring test: "javax.swing.JPanel" and "java.awt.Frame" both get the
				// super call, while a null superclass or one whose name holds neither word gets
				// none.
				if (extendsName != null && (extendsName.indexOf("awt") != -1 || extendsName.indexOf("swing") != -1))
				{
					blockVector.addElement("        super.addNotify();");
				}
				if (settings.isLocalizing())
				{
					// The generated code uses the fields dictionaryManager, dictionary and locale
					// and a localize() method, so the generated class must declare them to
					// compile; any failure there is caught and only its message printed.
					blockVector.addElement("        try");
					blockVector.addElement("        {");
					blockVector.addElement("            dictionaryManager = (osid.dictionary.DictionaryManager)osid.OsidLoader.getManager( \"osid.dictionary.DictionaryManager\", \"osid.dictionary.impl\", null );");
					blockVector.addElement("            dictionary = dictionaryManager.getDictionary( \"mit.dictionary\", locale );");
					blockVector.addElement("            localize();");
					blockVector.addElement("        }");
					blockVector.addElement("        catch( Exception ex )");
					blockVector.addElement("        {");
					blockVector.addElement("            System.out.println( ex.getMessage() );");
					blockVector.addElement("        }");
				}
				for (int i = 0; i < line.length; i++)
				{
					blockVector.addElement("        " + StringUtil.trim(line[i], ";") + ";");
				}
				blockVector.addElement("    }");
			}
		} catch (Exception ex) {
			throw new CodeGeneratorException ("error emitting add notify method block");
		}
		// An empty Vector still yields a zero-length array, never null, so callers can append the
		// result unconditionally.
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Add Notify Method Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
