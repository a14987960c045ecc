/*
 * Feeds one directive file through the generator and compares the sources it writes. An EVENT line
 * yields an event class and an EVENT_AND_RAISER line a raiser interface, while each block's
 * LISTENS_TO and RAISES lines shape the class or interface it declares. Files land below the
 * output folder along their package path, so a PACKAGE line decides the path given to run.file.
 * The checkbox block checks that a widget's changed event is written to, and raised in, the
 * widget's own package.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Event classes, raiser interfaces, and the handlers of a listening class. */
public class EventsJobTest {

	/**
	 * A fresh folder per test holds the directive file and the out directory, so files written by
	 * one test never show up in another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesEventsRaisersAndHandlers() throws Exception {
		// EVENT and EVENT_AND_RAISER stand outside any BEGIN/END block; the three blocks are a
		// class with a package, an interface with none, and a widget in app.gui.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"EVENT Saved",
			"EVENT_AND_RAISER Loaded",
			"BEGIN",
			"PACKAGE app",
			"CLASS Editor",
			"LISTENS_TO Loaded",
			"RAISES app.Saved",
			"END",
			"BEGIN",
			"INTERFACE Watcher",
			"LISTENS_TO Loaded",
			"RAISES Closed",
			"END",
			"BEGIN",
			"PACKAGE app.gui",
			"CHECKBOX Italic",
			"END"
		});

		assertEquals(0, run.status);
		// An event class has only a constructor, which hands its source to the base event.
		assertEquals(lines(
			"public class SavedEvent",
			"extends mit.event.Event",
			"{",
			"",
			"    public SavedEvent( Object source )",
			"    {",
			"        super( source );",
			"    }",
			"}"), run.file("SavedEvent.java"));
		assertEquals(lines(
			"public interface LoadedRaiser",
			"extends mit.event.Raiser",
			"{",
			"}"), run.file("LoadedRaiser.java"));
		// RAISES app.Saved becomes the implemented app.SavedRaiser. LISTENS_TO Loaded adds the
		// Listener supertype, an eventRaised dispatcher with one instanceof branch per listened
		// event, and a handler that casts the event's source to its raiser.
		assertEquals(lines(
			"package app;",
			"",
			"public class Editor",
			"implements mit.event.Listener",
			"         , app.SavedRaiser",
			"{",
			"",
			"    public void eventRaised( mit.event.Event e )",
			"    {",
			"        if ( e instanceof LoadedEvent )",
			"        {",
			"            HandleLoadedEvent( (LoadedEvent)e );",
			"        }",
			"    }",
			"",
			"    public void HandleLoadedEvent( LoadedEvent e )",
			"    {",
			"        LoadedRaiser raiser = (LoadedRaiser)e.getSource();",
			"    }",
			"}"), run.file("app/Editor.java"));
		// an interface extends its supertypes and declares its handlers
		assertEquals(lines(
			"public interface Watcher",
			"extends mit.event.Listener",
			"         , ClosedRaiser",
			"{",
			"",
			"    public void HandleLoadedEvent( LoadedEvent e );",
			"}"), run.file("Watcher.java"));
		// "gui" is no ".ui" segment: the event stays in the widget's package
		assertTrue(run.file("app/gui/ItalicCheckBox.java").contains("            new ItalicChangedEvent( this ).raise() ;"));
		// The event class sits beside the widget in app/gui, not in a separate event package.
		assertTrue(run.wrote("app/gui/ItalicChangedEvent.java"));
	}
}
