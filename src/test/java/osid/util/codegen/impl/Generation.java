package osid.util.codegen.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: runs the start on directive lines written to a file in a folder, and reads back
 * the exit status, standard error and the files written below folder/out.
 */
final class Generation {

	final File out;
	final int status;
	final String errors;

	private Generation(File out, int status, String errors) {
		this.out = out;
		this.status = status;
		this.errors = errors;
	}

	/** Runs the start on the lines; extra arguments follow the directive file and output folder. */
	static Generation run(File folder, String[] lines, String... extraArguments) throws IOException {
		File directives = new File(folder, "directives.txt");
		Files.write(directives.toPath(), Arrays.asList(lines));
		File out = new File(folder, "out");
		List<String> args = new ArrayList<String>();
		args.add(directives.getPath());
		args.add(out.getPath());
		args.addAll(Arrays.asList(extraArguments));
		return start(out, args.toArray(new String[0]));
	}

	/** Runs the start on the arguments, keeping what it prints on standard error. */
	static Generation start(File out, String... args) {
		PrintStream standardError = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors, true));
		try {
			int status = CodeGenerator.run(args);
			return new Generation(out, status, errors.toString());
		} finally {
			System.setErr(standardError);
		}
	}

	/** The lines of a written file joined with "\n", the path taken below the output folder. */
	String file(String path) throws IOException {
		return String.join("\n", Files.readAllLines(new File(out, path).toPath()));
	}

	boolean wrote(String path) {
		return new File(out, path).isFile();
	}

	/** Joins lines with "\n", to look for a run of lines in a file. */
	static String lines(String... lines) {
		return String.join("\n", lines);
	}
}
