/*
 * Checks NOT_IMPLEMENTED. A marked method, and the methods a marked GETSET, LIST, VECTOR or
 * HIERARCHY writes, get bodies that throw the class's first THROWS exception with the
 * unimplemented code, while unmarked methods keep their normal bodies. With no THROWS in the
 * class, the stubs are instead empty or return a default.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Methods left unimplemented throw the class's first exception. */
public class NotImplementedJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anUnimplementedBodyThrowsTheFirstExceptionAsUnimplemented() throws Exception {
		// The lower-case not_implemented getset line is marked just like the upper-case ones.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Later",
			"THROWS LaterException",
			"THROWS OtherException",
			"INCLUDE_DEFAULT_RETURN",
			"NOT_IMPLEMENTED METHOD int compute()",
			"not_implemented getset int Count",
			"METHOD void done()",
			"END",
			"BEGIN",
			"CLASS Soon",
			"NOT_IMPLEMENTED LIST String Titles",
			"NOT_IMPLEMENTED VECTOR Book Shelf",
			"NOT_IMPLEMENTED HIERARCHY Node Child",
			"END"
		});

		assertEquals(0, run.status);
		String later = run.file("Later.java");
		assertTrue(later, later.contains(lines(
			"    public int compute()",
			"   throws LaterException, OtherException",
			"    {",
			"        throw new LaterException",
			"            (org.osid.OsidException.UNIMPLEMENTED);",
			"    }")));
		// The setter of the marked GETSET throws as well; the name Count gives the argument name
		// count.
		assertTrue(later, later.contains(lines(
			"    public void setCount(int count)",
			"   throws LaterException, OtherException",
			"    {",
			"        throw new LaterException",
			"            (org.osid.OsidException.UNIMPLEMENTED);",
			"    }")));
		// done() is not marked, so its body stays empty, though it keeps the class's throws
		// clause.
		assertTrue(later, later.contains(lines(
			"    public void done()",
			"   throws LaterException, OtherException",
			"    {",
			"    }")));

		// with no exception to throw, collection stubs are empty or return a default
		String soon = run.file("Soon.java");
		// A void stub is empty, and a stub returning an array returns null.
		assertTrue(soon, soon.contains(lines(
			"    public void removeTitles(String titles)",
			"    {",
			"    }",
			"",
			"    public String[] getTitles()",
			"    {",
			"        return null;",
			"    }")));
		// A stub returning an int count returns 0.
		assertTrue(soon, soon.contains(lines(
			"    public int getShelfCount()",
			"    {",
			"        return 0;",
			"    }")));
		assertTrue(soon, soon.contains(lines(
			"    public Node[] getChild()",
			"    {",
			"        return null;",
			"    }")));
	}
}
