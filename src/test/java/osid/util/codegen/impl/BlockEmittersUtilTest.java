/*
 * Unit tests of the BlockEmittersUtil helpers used by the emitters. Settings keeps its always
 * values in shared state, so each test cleans up what it adds.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rules the emitters rest on: the throws clause, the comments of an element, and the API
 * package qualification. Each test sets the shared Settings values it reads.
 */
public class BlockEmittersUtilTest {

	private BlockEmittersUtil util = new BlockEmittersUtil();

	@Test
	public void theThrowsClauseListsTheBlocksThenTheAlwaysExceptionsOnce() throws Exception {
		Settings settings = new Settings();
		assertEquals("", util.makeThrowsSuffix(settings));

		settings.addThrowsException("a.api.Denied");
		settings.addThrowsException("IOError");
		settings.addAlwaysThrowsException("Denied");
		settings.addAlwaysThrowsException("Failure");
		// The block exceptions come first, in order, then the always exceptions. The always Denied
		// is left out because the block already lists a.api.Denied.
		assertEquals("throws a.api.Denied, IOError, Failure", util.makeThrowsSuffix(settings));

		settings.setThrowsNothing(true);
		// setThrowsNothing(true) empties the clause even though exceptions are listed.
		assertEquals("", util.makeThrowsSuffix(settings));
		// Removing the always exceptions keeps them from leaking into other tests in the same JVM.
		settings.removeAlwaysThrowsException("Denied");
		settings.removeAlwaysThrowsException("Failure");
	}

	@Test
	public void anElementsCommentsRunFromItsKeyToTheNextKeyOrEndMarker() throws Exception {
		String[] comments = {
			"220void a()", "/**", " * a", " */", "000",
			"231int B", "// b",
			"240String C", "// c" };

		// A key's comments are the lines after it up to the next key or the "000" marker, so here
		// the three javadoc lines stop before "000".
		assertArrayEquals(new String[] { "/**", " * a", " */" }, util.getAssociatedComments(comments, "220void a()"));
		assertArrayEquals(new String[] { "// b" }, util.getAssociatedComments(comments, "231int B"));
		// The last key runs to the end of the array, and an unknown key gets an empty array.
		assertArrayEquals(new String[] { "// c" }, util.getAssociatedComments(comments, "240String C"));
		assertArrayEquals(new String[0], util.getAssociatedComments(comments, "220void b()"));
	}

	@Test
	public void typesWithoutAPackageAreQualifiedWithTheApiPackage() throws Exception {
		Settings settings = new Settings();
		settings.setAPIPackageName(null);
		// With a null API package the signature comes back unchanged.
		assertEquals("Person find(Key k)", util.prependPackageSpecial("Person find(Key k)", settings));

		settings.setAPIPackageName("a.api");
		// Every unqualified reference type, including the element type of an array, gets "a.api.".
		// Primitives, modifiers and already dotted names such as java.util.Date stay as they are,
		// and so does the missing space after the comma.
		assertEquals("public a.api.Person find(a.api.Key k, int n, java.util.Date d,a.api.Part[] parts)",
			util.prependPackageSpecial("public Person find(Key k, int n, java.util.Date d,Part[] parts)", settings));
		assertEquals("    static void clear()", util.prependPackageSpecial("    static void clear()", settings));
		// The constructor name is not prefixed, but its argument type is.
		assertEquals("public Cart(a.api.Factory factory)", util.prependPackageSpecial("public Cart(Factory factory)", settings));
		assertEquals("x.Y[] createY(int dimension)", util.prependPackageSpecial("x.Y[] createY(int dimension)", settings));
	}
}
