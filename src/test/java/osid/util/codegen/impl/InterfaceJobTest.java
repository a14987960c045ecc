/*
 * Checks the text written for an INTERFACE block: the EXTENDS name, methods whose arguments come
 * from METHOD_ARG lines, and comment lines carried over as they stand above the method that
 * follows them.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An interface from a directive file. */
public class InterfaceJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheInterfaceWithItsMethodsAndTheirComments() throws Exception {
		// The indented comment lines are copied into the output above move, indentation kept.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"INTERFACE Shape",
			"EXTENDS Drawable",
			"    /**",
			"     * Moves the shape.",
			"     */",
			"METHOD void move",
			"METHOD_ARG int dx",
			"METHOD_ARG int dy",
			"METHOD double area()",
			"END"
		});

		assertEquals(0, run.status);
		// Each argument after the first starts its own line with a leading comma, and a multi-line
		// signature's semicolon goes on a line of its own.
		assertEquals(lines(
			"public interface Shape",
			"extends Drawable",
			"{",
			"",
			"    /**",
			"     * Moves the shape.",
			"     */",
			"    void move(int dx",
			"            , int dy)",
			"   ;",
			"",
			"    double area();",
			"}"), run.file("Shape.java"));
	}

	@Test
	public void aCommentGoesOnlyAboveTheMethodThatFollowsIt() throws Exception {
		// A comment line between two METHOD lines lands between them, unindented, and not above
		// now().
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"INTERFACE Clock",
			"METHOD long now()",
			"// Sets the time.",
			"METHOD void set(long time)",
			"END"
		});

		String clock = run.file("Clock.java");
		assertTrue(clock, clock.contains(lines("", "    long now();", "", "// Sets the time.", "    void set(long time);")));
	}
}
