package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Comments, dropped lines, tag substitution, copyright and close comments. */
public class CommentsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void placesEachKindOfCommentAndDropsWhatIsOmitted() throws Exception {
		File global = folder.newFile("global.properties");
		// ORG refers to [AUTHOR], so the expected "Engines of" line shows that nested tags are
		// substituted too.
		Files.write(global.toPath(), Arrays.asList("AUTHOR=Ada", "ORG=Engines of [AUTHOR]"));
		File local = folder.newFile("local.properties");
		// The local AUTHOR overrides the global one everywhere, including inside ORG's value.
		Files.write(local.toPath(), Arrays.asList("AUTHOR=Grace"));
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"# a dropped line",
			"COPYRIGHT (c) 2026 Example",
			"CLOSE_COMMENT end of file",
			"ALWAYS_COMMENT  * @version 1.0",
			"// Made by [ORG].",
			"EVENT Saved",
			"/#",
			"BEGIN",
			"CLASS Hidden",
			"END",
			"#/",
			"BEGIN",
			"/**",
			" * By [AUTHOR].",
			" */",
			"CLASS Doc",
			"/**",
			" * Counts.",
			" */",
			"METHOD int count()",
			"END",
			"BEGIN",
			"OMIT_COMMENTS",
			"// dropped class comment",
			"CLASS Bare",
			"/**",
			" * Dropped.",
			" */",
			"METHOD void f()",
			"END",
			"BEGIN",
			"CLASS OkButton",
			"/** The OK button. */",
			"BUTTON Ok",
			"END"
		}, global.getPath(), local.getPath());

		assertEquals(0, run.status);
		// Lines between "/#" and "#/" are ignored, so the Hidden class is never written.
		assertFalse(run.wrote("Hidden.java"));
		assertEquals(lines(
			"/*",
			" * (c) 2026 Example",
			" */",
			"// Made by Engines of Grace.",
			"/**",
			" * By Grace.",
			" */",
			"public class Doc",
			"{",
			"",
			"/**",
			" * Counts.",
			" * @version 1.0",
			" */",
			"    public int count()",
			"    {",
			"    }",
			"}",
			"/*",
			" * end of file",
			" */"), run.file("Doc.java"));
		// OMIT_COMMENTS drops the class and method comments, but the always comment is still
		// written inside its own javadoc pair.
		assertEquals(lines(
			"/*",
			" * (c) 2026 Example",
			" */",
			"// Made by Engines of Grace.",
			"public class Bare",
			"{",
			"",
			"/**",
			" * @version 1.0",
			" */",
			"    public void f()",
			"    {",
			"    }",
			"}",
			"/*",
			" * end of file",
			" */"), run.file("Bare.java"));
		// The EVENT directive outside any block makes SavedEvent, and it gets the same header
		// comments.
		assertTrue(run.file("SavedEvent.java").startsWith(lines(
			"/*",
			" * (c) 2026 Example",
			" */",
			"// Made by Engines of Grace.",
			"public class SavedEvent")));
		// A comment before BUTTON is placed above the generated class declaration.
		assertTrue(run.file("OkButton.java").startsWith(lines(
			"/*",
			" * (c) 2026 Example",
			" */",
			"// Made by Engines of Grace.",
			"/** The OK button. */",
			"public class OkButton")));
	}
}
