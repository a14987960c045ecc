/*
 * Checks merging of hand-written code. MERGE_FROM names a file whose blocks each start with a
 * marker line and end at the next one, and the MergeEnd line closes the last block. A MERGE line
 * tags the directive after its colon with a marker, and a LISTENS_TO handler takes the block named
 * Merge plus the handler's name. A marker with no block stops the run with status 1.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Hand-written method bodies and event handlers merged from a merge file. */
public class MergeJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void takesEachBodyFromTheBlockThatItsNumberMarks() throws Exception {
		File merge = folder.newFile("merge.txt");
		Files.write(merge.toPath(), Arrays.asList(
			"Merge1",
			"        return 42;",
			"Merge2",
			"        System.exit(code);",
			"MergeHandleSaveEvent",
			"        System.out.println(\"saved\");",
			"MergeEnd"));
		// Keyword case does not matter: merge and method in lower case work like MERGE and METHOD,
		// and the METHOD_ARG after the merged stop still applies to it.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Worker",
			"MERGE_FROM " + merge.getPath(),
			"MERGE Merge1:METHOD int compute()",
			"merge Merge2:method void stop",
			"METHOD_ARG int code",
			"LISTENS_TO Save",
			"END"
		});

		assertEquals(0, run.status);
		String worker = run.file("Worker.java");
		assertTrue(worker, worker.contains(lines(
			"    public int compute()",
			"    {",
			"        return 42;",
			"    }")));
		assertTrue(worker, worker.contains(lines(
			"    public void stop(int code)",
			"    {",
			"        System.exit(code);",
			"    }")));
		// The merged body goes after the line that casts the source to its raiser.
		assertTrue(worker, worker.contains(lines(
			"    public void HandleSaveEvent( SaveEvent e )",
			"    {",
			"        SaveRaiser raiser = (SaveRaiser)e.getSource();",
			"        System.out.println(\"saved\");",
			"    }")));
	}

	@Test
	public void aNumberWithNoBlockInTheFileEndsTheRun() throws Exception {
		File merge = folder.newFile("merge.txt");
		// The merge file is empty, so Merge7 has no block to take.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Worker",
			"MERGE_FROM " + merge.getPath(),
			"MERGE Merge7:METHOD int compute()",
			"END"
		});

		assertEquals(1, run.status);
		// The error names the step that failed, not the missing marker.
		assertEquals("error emitting Methods block", run.errors.trim());
	}
}
