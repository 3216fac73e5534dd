/*
 * Command-line entry point that compiles one source file into a document and writes that document
 * as XML.
 */
package alrenex.docmodus.compiler;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.output.AurigaWriter;

import java.io.File;

public class CompilerMain {

	// Main method launcher for the DocModus compiler
	public static void main(String[] args) {
		String filePath = null, outputPath = null;
		if (args.length > 0) {
			filePath = args[0];
			if (args.length > 1) {
				outputPath = args[1];
			} else {
				// With only one argument, the output goes beside the source: notes.dm gives
				// notes.dm.xml.
				outputPath = filePath + ".xml";
			}
		} else {
			// With no arguments it exits with status 1 before printing anything.
			System.exit(1);
		}
		System.out.println("DocModus Compiler");
		System.out.println("Version 1.0");
		DocumentBuilder builder = new DocumentBuilder();
		try {
			builder.loadDocument(filePath);
			AurigaWriter writer = new AurigaWriter(builder.getDocument(),
					new File(outputPath));
			writer.saveToXML();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
