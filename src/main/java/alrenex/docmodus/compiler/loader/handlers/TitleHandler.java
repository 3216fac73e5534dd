/*
 * Sets the document title to the '@title' text. If the tag carries no text, the title is null.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class TitleHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		String title = argMap.get("text");
		builder.getDocument().setTitle(title);
	}

}
