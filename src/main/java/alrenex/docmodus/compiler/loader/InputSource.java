/*
 * Reads one source file line by line and counts the lines read, so error messages can name the
 * file and the current line. The caller must close it.
 */
package alrenex.docmodus.compiler.loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class InputSource {

	private String sourceName;
	private BufferedReader reader;
	private int lineCount = 0;

	public InputSource(String srcPath) throws FileNotFoundException {
		FileInputStream is = new FileInputStream(new File(srcPath));
		reader = new BufferedReader(new InputStreamReader(is));

		sourceName = "File: " + srcPath;
		lineCount = 0;
	}

	public String nextLine() throws IOException {
		String line = reader.readLine();
		if (line != null) {
			// Only real lines raise the count, so at end of file it equals the number of lines
			// read.
			++lineCount;
		}
		return line;
	}

	public void close() throws IOException {
		reader.close();
	}

	public int getLineCount() {
		return lineCount;
	}

	public String getSourceName() {
		return sourceName;
	}

}
