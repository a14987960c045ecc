/*
 * Checks the fields and accessor methods generated from GETSET, GET, SET, GETUPDATE and UPDATE
 * directives. It checks them both for a class and for an interface. Each assertTrue passes the
 * generated text as its message, so a failure prints the whole file.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Accessors and their fields. */
public class AccessorsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesEachFieldOnceAndItsAccessors() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Counter",
			"GETSET int Count:5",
			"GET static long Total",
			"SET String Name",
			"/** The owner. */",
			"GETUPDATE Person Owner",
			"UPDATE boolean Ready",
			"END",
			"BEGIN",
			"INTERFACE Counted",
			"GETSET boolean Active",
			"END"
		});

		assertEquals(0, run.status);
		String counter = run.file("Counter.java");
		// The expected order puts the instance fields first and the static total last. Count takes
		// its initial value 5 from the ":5" part, and the other fields take default values.
		assertTrue(counter, counter.startsWith(lines(
			"public class Counter",
			"{",
			"    private int count = 5;",
			"    private String name = null;",
			"    private Person person = null;",
			"    private boolean ready = true;",
			"    private static long total = 0;",
			"")));
		assertTrue(counter, counter.contains(lines(
			"    public void setCount(int count)",
			"    {",
			"        this.count = count;",
			"    }")));
		// The javadoc written before GETUPDATE is repeated above both generated methods. The field
		// is named after the type, person, not after Owner.
		assertTrue(counter, counter.contains(lines(
			"/** The owner. */",
			"    public void updateOwner(Person person)",
			"    {",
			"        this.person = person;",
			"    }")));
		assertTrue(counter, counter.contains(lines(
			"/** The owner. */",
			"    public Person getOwner()",
			"    {",
			"        return this.person;",
			"    }")));
		assertTrue(counter, counter.contains("    public long getTotal()"));
		assertTrue(counter, counter.contains("    public void updateReady(boolean ready)"));

		String counted = run.file("Counted.java");
		// In an interface only declarations are written, and the boolean getter uses the "is"
		// prefix.
		assertTrue(counted, counted.contains(lines("    void setActive(boolean active);", "", "    boolean isActive();")));
	}
}
