/*
 * Checks the Vector fields and the methods generated from LIST, VECTOR and HIERARCHY in a class,
 * and the declarations only in an interface.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Collection methods and their fields. */
public class CollectionsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheVectorFieldsAndTheMethodsThatUseThem() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Library",
			"LIST String Titles",
			"LIST static int Codes",
			"/** The shelf. */",
			"VECTOR Book Shelf",
			"HIERARCHY Node Child",
			"END",
			"BEGIN",
			"INTERFACE Catalog",
			"LIST String Titles",
			"END"
		});

		assertEquals(0, run.status);
		String library = run.file("Library.java");
		// LIST and HIERARCHY name the field from the element name as written plus "Vector", while
		// VECTOR lowercases its first letter (shelfVector). A static LIST gives a static field.
		assertTrue(library, library.startsWith(lines(
			"public class Library",
			"{",
			"    private java.util.Vector TitlesVector = new java.util.Vector();",
			"    private static java.util.Vector CodesVector = new java.util.Vector();",
			"    private java.util.Vector shelfVector = new java.util.Vector();",
			"    private java.util.Vector ChildVector = new java.util.Vector();")));
		assertTrue(library, library.contains(lines(
			"    public void addTitles(String titles)",
			"    {",
			"        TitlesVector.addElement(titles);",
			"    }")));
		// The get method copies each element into a typed array, casting it back from Object.
		assertTrue(library, library.contains("             result[i] = (String)TitlesVector.elementAt(i);"));
		// The javadoc above VECTOR is carried onto the generated methods, here onto insertShelfAt.
		assertTrue(library, library.contains(lines(
			"/** The shelf. */",
			"    public void insertShelfAt(Book shelf,int index)",
			"    {",
			"        shelfVector.insertElementAt(shelf,index);",
			"    }")));
		assertTrue(library, library.contains("        return (Book)shelfVector.elementAt(index);"));
		// The HIERARCHY remove method takes an includeChildren flag, and its expected body is only
		// the removeElement call.
		assertTrue(library, library.contains(lines(
			"    public void removeChild(Node node,boolean includeChildren)",
			"    {",
			"        ChildVector.removeElement(node);",
			"    }")));

		String catalog = run.file("Catalog.java");
		// The interface gets add, remove and get declarations with no fields.
		assertTrue(catalog, catalog.contains(lines(
			"    void addTitles(String titles);",
			"    void removeTitles(String titles);",
			"    String[] getTitles();")));
	}
}
