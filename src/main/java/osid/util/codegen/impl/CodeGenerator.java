/*
 * Command-line driver that wires the pipeline: a manager creates the directive parser,
 * pre-processor, reader and emitter, each given its delimiter and verbosity. The reader turns the
 * directive file into an array of Settings, the emitter turns those into EmittedCode, and each
 * result is written as UTF-8 lines in its own directory. The order is fixed because the reader
 * needs the configured parser and pre-processor, and the emitter needs every Settings at once.
 */
package osid.util.codegen.impl;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import osid.util.codegen.CodeGeneratorException;

/**
 * The start: reads a directive file and writes the Java source files it describes.
 *
 * Usage: CodeGenerator directiveFile outputDirectory [globalComments.properties
 * [localComments.properties]] [-verbose]
 */
public class CodeGenerator {

	private static final String USAGE =
		"usage: java osid.util.codegen.impl.CodeGenerator <directive file> <output directory>"
		+ " [<global comments file> [<local comments file>]] [-verbose]";

	public static void main(String[] args) {
		System.exit(run(args));
	}

	/**
	 * Runs the generator and returns the exit status: 0 when every file was written, 1 after a
	 * message on standard error.
	 */
	public static int run(String[] args) {
		boolean verbose = false;
		String[] files = new String[4];
		int count = 0;
		// "-verbose" may appear anywhere; other arguments fill files in order, and a fifth sets
		// count to -1 so the usage check below rejects it.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-verbose")) {
				verbose = true;
			} else if (count < files.length) {
				files[count++] = args[i];
			} else {
				count = -1;
				break;
			}
		}
		// Fewer than two names, or too many, print usage; omitted comment files leave files[2] and
		// files[3] null, and those nulls go to the pre-processor as they are.
		if (count < 2) {
			System.err.println(USAGE);
			return 1;
		}
		// Gives the emitter a directory that ends in "/": "out" becomes "out/".
		String directory = files[1].endsWith("/") ? files[1] : files[1] + "/";

		try {
			CodeGeneratorManager manager = new CodeGeneratorManager();

			osid.util.codegen.DirectiveParser parser = manager.createDirectiveParser();
			parser.setDelimiter(" ");
			parser.setArgumentDelimiter(":");
			parser.setMatchUpperCase(true);
			parser.setVerbose(verbose);

			osid.util.codegen.PreProcessor preProcessor = manager.createPreProcessor();
			preProcessor.setDelimiter(":");
			preProcessor.setVerbose(verbose);
			preProcessor.setGlobalCommentsFilename(files[2]);
			preProcessor.setLocalCommentsFilename(files[3]);

			osid.util.codegen.Reader reader = manager.createReader();
			reader.setDelimiter(":");
			reader.setVerbose(verbose);

			osid.util.codegen.Settings[] settings;
			try (FileReader in = new FileReader(files[0])) {
				settings = reader.read(parser, in, preProcessor);
			}

			osid.util.codegen.Emitter emitter = manager.createEmitter();
			emitter.setDelimiter(":");
			emitter.setVerbose(verbose);
			emitter.setDirectory(directory);
			osid.util.codegen.EmittedCode[] code = emitter.emit(settings);

			for (int i = 0; i < code.length; i++) {
				File folder = new File(code[i].getDirectory());
				// mkdirs also returns false when the folder already exists, so its result is not
				// checked; a folder that cannot be made shows up when the PrintWriter fails to
				// open the file, as an IOException caught below.
				folder.mkdirs();
				File file = new File(folder, code[i].getName());
				try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
					String[] lines = code[i].getContent();
					for (int j = 0; j < lines.length; j++) {
						out.println(lines[j]);
					}
				}
				System.out.println("wrote " + file.getPath());
			}
		} catch (CodeGeneratorException ex) {
			System.err.println(ex.getMessage());
			return 1;
		} catch (IOException ex) {
			System.err.println(ex.getMessage());
			return 1;
		}
		return 0;
	}
}
