package osid.util.codegen.impl;

import java.util.StringTokenizer;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * This class, MenuBarActionPerformedMethodEmitter is an Emitter in this
 * OKI OSID Code Generator Framework Reference Implementation for Java.
 * 
 * It is used when making a class with a menu bar.
 */
public class MenuBarActionPerformedEmitter implements osid.util.codegen.BlockEmitter 
{
	/* ----------------------------------------------------------------- */

	/** A Boolean that indicates whether to emit message or not at runtime. */
	private boolean verbose    = true;

	/** stores the delimiter */
	private String delimiter = null;

	/** stores the directory */
	private String directory = null;
	
	/** set whether or not to emit messages at runtime */
	public void setVerbose(boolean verboseFlag) throws CodeGeneratorException
	{
		verbose = verboseFlag;
	}
	
	/** set the delimiter used in parsing templates */
	public void setDelimiter(String delimiter) throws CodeGeneratorException
	{
		this.delimiter = delimiter;
	}
	
	/** set the directory where files are held */
	public void setDirectory(String directory) throws CodeGeneratorException
	{
		this.directory = directory;
	}

	/** returns whether or not the verbose flag is on */
	public boolean isVerbose() throws CodeGeneratorException
	{
		return verbose;
	}

	/** returns the delimiter */
	public String getDelimiter() throws CodeGeneratorException
	{
		return delimiter;
	}

	/** returns the directory */
	public String getDirectory() throws CodeGeneratorException
	{
		return directory;
	}

	/**
	 * Returns an empty array when no menu bar is being made; otherwise returns the lines of an
	 * actionPerformed method that raises one event per menu item.
	 */
	public String[] emit(osid.util.codegen.Settings s) throws CodeGeneratorException
	{
		if (!s.isMakingMenuBar())
		{
			return new String[0];
		}
		
		String[] result = null;
		Vector   vr     = new Vector();

		try
		{
			vr.addElement("");  /* start on new blank line */
			
			vr.addElement("    public void actionPerformed(java.awt.event.ActionEvent ae)" );
			vr.addElement("    {" );
			
			String[] menu = s.getMenu();
			String prefix = "        if";
			String menuItemEventPackage = s.getEventPackageName();
			if (menuItemEventPackage == null)
				menuItemEventPackage = "";
			else
				menuItemEventPackage += ".";
			if (s.getEventPackageName() == null && s.getPackageName() != null)
			{
				String packageName = s.getPackageName();
				// With no event package configured, a package name containing ".ui" after its
				// first character gives the event package: everything from ".ui" on becomes
				// ".event.", so "a.b.ui.menu" gives "a.b.event.".
				if (packageName.indexOf(".ui") > 0)	
					menuItemEventPackage = packageName.substring(0,packageName.indexOf(".ui")) + ".event.";
			}
			// The prefix is not reset per menu, so all items of all menus form one if/else-if
			// chain and at most one branch runs per action.
			for (int i=0; i < menu.length; i++)
			{
				StringTokenizer st = new StringTokenizer( menu[i], delimiter );
				int tokenCount = 0;
				while ( st.hasMoreTokens() )
				{
					String nextToken = st.nextToken();
					// Blank and single-space tokens are skipped without counting, so they never
					// take the place of the first token.
					if (nextToken == null || nextToken.length() == 0 || nextToken.equals(" ") )
					{
						/* do nothing */
					}
					else
					{
						if (tokenCount > 0)
						{
							/* every token after the first names a menu item */
							String menuItem = nextToken;

							vr.addElement(prefix + "(ae.getActionCommand().equals(" + '"' + menuItem + '"' + "))");
							vr.addElement("        {");
							// The event class name is the package text, which ends with a dot
							// when there is one, followed directly by the item name.
							vr.addElement("            new " + menuItemEventPackage + menuItem + "Event( this ).raise();");
							vr.addElement("        }");
							prefix = "        else if";
						}
						tokenCount += 1;
					}
				}
			}
			
			vr.addElement("    }");
		}
		
		catch (Exception ex)
		{
			throw new CodeGeneratorException( "error emitting menu bar's action performed method");
		}

		int size = vr.size();
		result = new String[size];

		for (int i = 0; i < size; i++)
		{
			result[i] = (String) vr.elementAt(i);
			
			// Verbose defaults to true here, so each emitted line is echoed unless turned off.
			if (verbose)
			{
				System.out.println("Menu Bar Action Performed Method Emitter is emitting..." + vr.elementAt(i) );
			}
		}
		
		return (result);
	}

}
