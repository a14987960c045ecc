package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the package line, global comments, the comments kept for the class's widget and event
 * directives and the class header up to the opening brace: the class, or
 * the abstract class when only that name is set, its superclass, then mit.event.Listener for a
 * listening class, each raiser's Raiser interface and the IMPLEMENTS interfaces.
 */
public class ClassDeclarationEmitter
implements osid.util.codegen.BlockEmitter
{
	private boolean verbose = true;
	private String  delimiter = null;
	private String  directory = null;

	/**
	 * The opcodes of EVENT, EVENT_AND_RAISER, BUTTON, RADIO_BUTTON, RADIO_BUTTON_GROUP, CHECKBOX,
	 * LABELED_TEXTFIELD, MENU_BAR, MENU_ITEM, SCROLLABLE_LIST, MESSAGE_BOX and TABLE, whose
	 * preceding comments Reader keeps under the opcode and the argument.
	 */
	private static final String WIDGET_AND_EVENT_OPCODES = " 400 401 720 723 726 730 740 751 752 760 765 770 ";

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
			String packageName = StringUtil.trim(settings.getPackageName(), ";");
			if (packageName != null)
			{
				blockVector.addElement("package " + packageName + ";");
				blockVector.addElement("");
			}

			GlobalCommentsEmitter gce = new GlobalCommentsEmitter ();
			gce.setVerbose (verbose);
			String[] comments = gce.emit(settings);
			for (int i = 0; i < comments.length; i++)
			{
				blockVector.addElement(comments[i]);
			}

			String[] comment = settings.getComment();
			for (int i = 0; i < comment.length; i++)
			{
				if (comment[i].length() > 3 && WIDGET_AND_EVENT_OPCODES.indexOf(" " + comment[i].substring(0, 3) + " ") != -1)
				{
					String[] lines = new BlockEmittersUtil().getAssociatedComments(comment, comment[i]);
					for (int j = 0; j < lines.length; j++)
					{
						blockVector.addElement(lines[j]);
					}
				}
			}

			if (settings.getClassName() == null && settings.getAbstractClassName() != null)
			{
				blockVector.addElement("public abstract class " + settings.getAbstractClassName());
			}
			else
			{
				blockVector.addElement("public class " + settings.getClassName());
			}
			if (settings.getExtendsName() != null)
			{
				blockVector.addElement("extends " + settings.getExtendsName());
			}

			// the first of listener, raisers and interfaces gets "implements", the rest a comma
			Vector implemented = new Vector();
			if (settings.getListener().length > 0)
			{
				implemented.addElement("mit.event.Listener");
			}
			String[] raiser = settings.getRaiser();
			for (int i = 0; i < raiser.length; i++)
			{
				implemented.addElement(raiser[i] + "Raiser");
			}
			String[] implement = settings.getImplementsInterface();
			for (int i = 0; i < implement.length; i++)
			{
				implemented.addElement(implement[i]);
			}
			for (int i = 0; i < implemented.size(); i++)
			{
				blockVector.addElement((i == 0 ? "implements " : "         , ") + implemented.elementAt(i));
			}

			blockVector.addElement("{");
		} catch (Exception ex) {
			throw new CodeGeneratorException ("error emitting class declaration");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Class Declaration Emitter is emitting..." + result[i]);
		}
		return result;
	}
}
