/*
 * Compiles the file named by the '@!include' text in place through builder.handleFile, adding its
 * content to the same document.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.io.File;
import java.util.Map;

public class IncludeHandler implements IHandler {
	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {

		String srcPath = argMap.get("text");

		srcPath = resolveAbsPath(builder.getSourceBase(), srcPath);
		builder.handleFile(srcPath);
	}

	/**
	 * A path that exists from the working directory, or is absolute, stays as given. Any other
	 * path is joined to the base: docs and ch1.dm give docs/ch1.dm.
	 */
	private String resolveAbsPath(String basePath, String path) {
		File f = new File(path);
		if (f.exists()) {
			return path;
		} else if (f.isAbsolute()) {
			return path; // file not found; reading it reports the missing file
		} else {
			return basePath + File.separator + path;
		}
	}
}
