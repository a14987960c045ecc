/*
 * Runs a generation with LOCALIZE and ALWAYS_LOCALIZE directives, then checks both the generated
 * code and the dictionary files the run writes to the folder named by a system property. Each
 * localized component gets a localize() method that reads its texts from a dictionary, using keys
 * built from the class name and a role, plus a locale handler. The run stores each text in an
 * en_US properties file and a reversed copy in a reversi_US file. The load helper reads those
 * files back for the checks.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The localize() method and the US and reversi dictionary entries it reads. */
public class LocalizationJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void localizeReadsTheEntriesTheRunStores() throws Exception {
		// The property is set before the run, so the dictionary files land in this test's folder.
		File dictionaries = folder.newFolder("dictionaries");
		System.setProperty("osid.dictionary.dir", dictionaries.getPath());
		// The labeled text field's colon-separated parts feed the hostField keys checked below;
		// for example, 20 becomes hostFieldColumns and "the server" becomes its tooltip.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ALWAYS_LOCALIZE Labels en US",
			"EVENT Noted",
			"BEGIN",
			"BUTTON Save",
			"LOCALIZE Labels en US",
			"END",
			"BEGIN",
			"LABELED_TEXTFIELD host:Host:localhost:20:the server",
			"THROWS FieldException",
			"LOCALIZE",
			"END",
			"BEGIN",
			"SCROLLABLE_LIST names",
			"LOCALIZE",
			"END",
			"BEGIN",
			"CLASS Options",
			"EXTENDS javax.swing.JPanel",
			"BORDER new javax.swing.border.TitledBorder(\"Options\")",
			"LOCALIZE",
			"END",
			"BEGIN",
			"CLASS PlainThing",
			"EXTENDS java.util.Observable",
			"LOCALIZE",
			"END"
		});

		assertEquals(0, run.status);
		String button = run.file("SaveButton.java");
		// The constructor fetches the dictionary for the current locale and then calls localize(),
		// so the texts are in place once the button is built.
		assertTrue(button, button.contains(lines(
			"            dictionary = dictionaryManager.getDictionary( \"mit.dictionary\", locale );",
			"            localize();")));
		// localize() points the dictionary at the Labels file and the en US locale from the
		// LOCALIZE line, then reads the text and mnemonic under keys made of the class name
		// followed by the property.
		assertTrue(button, button.contains(lines(
			"    private void localize()",
			"    throws osid.dictionary.DictionaryException",
			"    {",
			"        dictionary.setFilename(\"Labels\");",
			"            dictionary.setDefaultLocale( new java.util.Locale(\"en\",\"US\",\"\") );",
			"        setText( (String)dictionary.getEntry(\"SaveButtonText\") );",
			"        setMnemonic( ((String)dictionary.getEntry(\"SaveButtonMnemonic\")).charAt(0) );",
			"    }")));
		// A button's addNotify() starts by calling the superclass's.
		assertTrue(button, button.contains(lines("    {", "        super.addNotify();")));
		// a class that is not a component has no addNotify() to call
		assertTrue(run.file("PlainThing.java").contains(lines("    public void addNotify()", "    {", "        try")));
		// The event class, like PlainThing, has an addNotify() that goes straight into its try.
		assertTrue(run.file("NotedEvent.java").contains(lines("    public void addNotify()", "    {", "        try")));
		String field = run.file("hostField.java");
		assertTrue(field, field.contains("        String toolTipTextFromDictionary = (String)dictionary.getEntry(\"hostFieldToolTipText\");"));
		// the locale handler catches what localize() throws
		assertTrue(field, field.contains("        catch(FieldException | osid.dictionary.DictionaryException dex)"));
		// its own LOCALIZE and ALWAYS_LOCALIZE give a component one locale handler
		String options = run.file("Options.java");
		// When the first and last index agree, the handler is declared exactly once.
		assertEquals(options, options.indexOf("    public void HandleLocaleChangedEvent("), options.lastIndexOf("    public void HandleLocaleChangedEvent("));
		assertTrue(run.file("namesList.java").contains("(String)dictionary.getEntry(\"namesListTitledBorder\",dictionary.getDefaultLocale())) );"));

		// The en_US file holds the texts as given: the mnemonic is the first letter of the button
		// text, and a list's or panel's border title is its name or the title from BORDER.
		Properties us = load(new File(dictionaries, "mit.dictionary_en_US.properties"));
		assertEquals("Save", us.getProperty("SaveButtonText"));
		assertEquals("S", us.getProperty("SaveButtonMnemonic"));
		assertEquals("Host:", us.getProperty("hostFieldLabel"));
		assertEquals("the server", us.getProperty("hostFieldToolTipText"));
		assertEquals("names", us.getProperty("namesListTitledBorder"));
		assertEquals("Options", us.getProperty("OptionsTitledBorder"));
		// The reversi file holds each text reversed: Save becomes evaS, and the mnemonic e is the
		// first letter of that. hostFieldLabel keeps its colon at the end, giving tsoH:, and the
		// column count 20 is stored unchanged.
		Properties reversi = load(new File(dictionaries, "mit.dictionary_reversi_US.properties"));
		assertEquals("evaS", reversi.getProperty("SaveButtonText"));
		assertEquals("e", reversi.getProperty("SaveButtonMnemonic"));
		assertEquals("tsoH:", reversi.getProperty("hostFieldLabel"));
		assertEquals("20", reversi.getProperty("hostFieldColumns"));
		assertEquals("seman", reversi.getProperty("namesListTitledBorder"));
		assertEquals("snoitpO", reversi.getProperty("OptionsTitledBorder"));
	}

	/**
	 * Reads a properties file; try-with-resources closes the stream even when loading throws.
	 */
	private static Properties load(File file) throws Exception {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}
}
