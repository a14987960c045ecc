/*
 * Checks which package, and so which directory, each class is written to. ALWAYS_PACKAGE holds
 * until the API, IMPL, UI and EVENT package directives take over. After that, a plain class goes
 * to the impl package, a Swing subclass to the UI package and an event to the event package, and a
 * block's own PACKAGE line overrides the impl choice. A GET type with no package gets the api
 * package.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The package a class goes to, chosen by the package directives and its superclass. */
public class PackagesJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eachClassGoesToThePackageItsSuperclassCallsFor() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ALWAYS_PACKAGE z.pkg",
			"BEGIN",
			"CLASS Zed",
			"END",
			"API_PACKAGE a.api",
			"IMPL_PACKAGE a.impl",
			"UI_PACKAGE a.ui",
			"EVENT_PACKAGE a.event",
			"ALWAYS_EXTENDS a.Base",
			"BEGIN",
			"CLASS Thing",
			"GET Part Piece",
			"END",
			"BEGIN",
			"CLASS Pane",
			"EXTENDS javax.swing.JPanel",
			"END",
			"BEGIN",
			"EVENT Saved",
			"END",
			"BEGIN",
			"PACKAGE a.util",
			"CLASS Tool",
			"END"
		});

		assertEquals(0, run.status);
		String thing = run.file("a/impl/Thing.java");
		// ALWAYS_EXTENDS a.Base gives Thing its superclass; Zed, written before that line, has
		// none.
		assertTrue(thing, thing.startsWith("package a.impl;\n\npublic class Thing\nextends a.Base\n"));
		assertTrue(thing, thing.contains("    private a.api.Part part = null;"));
		assertTrue(thing, thing.contains("    public a.api.Part getPiece()"));
		assertTrue(run.file("a/ui/Pane.java").startsWith("package a.ui;"));
		assertTrue(run.file("a/event/SavedEvent.java").startsWith("package a.event;"));
		assertTrue(run.file("a/util/Tool.java").startsWith("package a.util;"));
		assertTrue(run.file("z/pkg/Zed.java").startsWith("package z.pkg;\n\npublic class Zed\n{"));
	}
}
