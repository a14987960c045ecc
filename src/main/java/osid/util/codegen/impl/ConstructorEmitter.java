/*
 * Builds the source lines of a class constructor from one class's Settings. emit first gathers the
 * CONSTRUCTOR_LINE statements, addWidgetSetup appends the widget statements in a fixed order, and
 * only then is it decided whether a constructor is written: for a class, when INCLUDE_CONSTRUCTOR
 * is set or at least one statement exists. Statements are kept without the ending ";" and get it
 * when written. The delimiter field splits radio button group and menu arguments, so setDelimiter
 * must be called before emit for those widgets.
 */
package osid.util.codegen.impl;

import java.util.StringTokenizer;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Emits the constructor of a class: its comments, the CONSTRUCTOR arguments, no throws clause, and
 * the CONSTRUCTOR_LINE statements. For the widget classes it then sets the widget up with one
 * statement a value: layout, border, opacity, preferred size, text, the declared fields put into
 * the widget, ADD components and visibility. A class with neither gets no constructor.
 */
public class ConstructorEmitter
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
			Vector statements = new Vector();
			String[] line = settings.getConstructorLine();
			for (int i = 0; i < line.length; i++)
			{
				statements.addElement(StringUtil.trim(line[i], ";"));
			}
			addWidgetSetup(settings, statements);

			// Statements are gathered before this check because widget setup alone can force a
			// constructor: a button class with no CONSTRUCTOR_LINE still gets one holding its
			// setText call.
			if (settings.isMakingClass() && (settings.isIncludeConstructor() || statements.size() > 0))
			{
				BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();
				String className = (settings.getClassName() != null) ? settings.getClassName() : settings.getAbstractClassName();
				String args = settings.getConstructorArgs();

				blockVector.addElement("");
				// Comments are looked up under "200" followed by the argument text, as in "200int
				// x"; with null args the key is "200null".
				String[] comments = blockEmittersUtil.getAssociatedComments(settings.getComment(), "200" + args);
				for (int i = 0; i < comments.length; i++)
				{
					blockVector.addElement(comments[i]);
				}
				// Null args give an empty parameter list, "public Foo()".
				blockVector.addElement("    public " + className + "(" + (args == null ? "" : args) + ")");
				blockVector.addElement("    {");
				for (int i = 0; i < statements.size(); i++)
				{
					blockVector.addElement("        " + statements.elementAt(i) + ";");
				}
				blockVector.addElement("    }");
			}
		} catch (Exception ex) {
			throw new CodeGeneratorException ("error emitting constructor block");
		}
		String[] result = new String[blockVector.size()];
		blockVector.copyInto(result);
		for (int i = 0; verbose && i < result.length; i++)
		{
			System.out.println("Constructor Emitter is emitting..." + result[i]);
		}
		return result;
	}

	/** Adds the statements, without ";", that set up a widget from its settings. */
	private void addWidgetSetup(osid.util.codegen.Settings settings, Vector statements) throws CodeGeneratorException
	{
		if (settings.getLayout() != null)
		{
			statements.addElement("setLayout( " + settings.getLayout() + " )");
		}
		if (settings.isUsingGridBagLayout())
		{
			// Both layout statements may be emitted; the GridBagLayout one comes later, so at run
			// time it is the layout in effect.
			statements.addElement("setLayout( new java.awt.GridBagLayout() )");
		}
		if (settings.getBorderSetting() != null)
		{
			statements.addElement("setBorder( " + settings.getBorderSetting() + " )");
		}
		if (settings.getOpaqueSetting() != null)
		{
			statements.addElement("setOpaque( " + settings.getOpaqueSetting() + " )");
		}
		if (settings.getPreferredSize() != null)
		{
			statements.addElement("setPreferredSize( " + settings.getPreferredSize() + " )");
		}
		// as in the dictionary entries, a button's text defaults to its name
		if (settings.isMakingButton())
		{
			// With BUTTON name "OK" and no text, this emits setText( "OK" ).
			String text = (settings.getButtonText() != null) ? settings.getButtonText() : settings.getButtonName();
			statements.addElement("setText( \"" + text + "\" )");
		}
		if (settings.isMakingRadioButton())
		{
			String text = (settings.getRadioButtonText() != null) ? settings.getRadioButtonText() : settings.getRadioButtonName();
			statements.addElement("setText( \"" + text + "\" )");
		}
		if (settings.isMakingRadioButtonGroup())
		{
			// the group's name, then its members, at the delimiter: a radio button for each
			// member, in the group and in the panel
			StringTokenizer st = new StringTokenizer(settings.getRadioButtonGroup(), delimiter);
			// The first token, the group's name, is discarded; "colors:Red:Green" with delimiter
			// ":" gives radioButton_0 with text "Red" and radioButton_1 with "Green". An argument
			// with no token makes nextToken throw, which emit turns into a CodeGeneratorException.
			st.nextToken();
			statements.addElement("javax.swing.ButtonGroup buttonGroup = new javax.swing.ButtonGroup()");
			for (int i = 0; st.hasMoreTokens(); i++)
			{
				String button = "radioButton_" + i;
				statements.addElement("mit.swing.xJRadioButton " + button + " = new mit.swing.xJRadioButton()");
				statements.addElement(button + ".setText( \"" + st.nextToken() + "\" )");
				statements.addElement("buttonGroup.add( " + button + " )");
				statements.addElement("add( " + button + " )");
			}
		}
		if (settings.isMakingCheckBox())
		{
			statements.addElement("setText( \"" + settings.getCheckBox() + "\" )");
		}
		if (settings.isMakingMessageBox() && settings.getMessageBoxText() != null)
		{
			statements.addElement("message = \"" + settings.getMessageBoxText() + "\"");
		}
		if (settings.isMakingTextArea())
		{
			statements.addElement("add( textArea )");
		}
		if (settings.isMakingTable())
		{
			statements.addElement("add( jsp )");
		}
		if (settings.isMakingScrollableList())
		{
			// The generated class must declare list, listModel, jsp and selectionPanel; the
			// preferred size keeps the panel's computed height and replaces only the width with
			// the scrollable list width.
			statements.addElement("list.setModel( listModel )");
			statements.addElement("jsp.setViewportView( list )");
			statements.addElement("selectionPanel.add( jsp )");
			statements.addElement("selectionPanel.setPreferredSize( new java.awt.Dimension( "
								  + settings.getScrollableListWidth() + ", selectionPanel.getPreferredSize().height ) )");
			statements.addElement("add( selectionPanel )");
		}
		if (settings.isMakingMenuBar())
		{
			// a MENU entry is the menu's text, then its items, at the delimiter
			String[] menu = settings.getMenu();
			for (int i = 0; i < menu.length; i++)
			{
				StringTokenizer st = new StringTokenizer(menu[i], delimiter);
				boolean first = true;
				while (st.hasMoreTokens())
				{
					String nextToken = st.nextToken();
					// Tokens that are a single space are skipped: "File: :Open" gives the menu
					// text "File" and one item "Open".
					if (nextToken.length() == 0 || nextToken.equals(" "))
					{
						continue;
					}
					if (first)
					{
						statements.addElement("menu_" + i + ".setText( \"" + nextToken + "\" )");
						first = false;
					}
					else
					{
						// Each item is given this as its ActionListener, so the generated class
						// must implement ActionListener to compile.
						statements.addElement("menu_" + i + ".add( \"" + nextToken + "\" ).addActionListener( this )");
					}
				}
				// Each MENU entry gets a field menu_0, menu_1, … numbered by its position in the
				// MENU list.
				statements.addElement("add( menu_" + i + " )");
			}
		}
		String[] add = settings.getAdd();
		for (int i = 0; i < add.length; i++)
		{
			statements.addElement("add( " + add[i] + " )");
		}
		// Visibility is set last, after every component has been added.
		if (settings.isVisible())
		{
			statements.addElement("setVisible( true )");
		}
	}
}
