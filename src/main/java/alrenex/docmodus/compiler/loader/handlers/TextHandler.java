/*
 * Processes the joined plain text that the builder tagged '#text' into the current rich text,
 * creating a paragraph if needed.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class TextHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		builder.getRichTextProcessor().process(argMap.get("text"));
	}

}
