/*
 * Makes the document header the current rich text, then processes the tag's text, nested [@...]
 * tags included, into it.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class HeaderHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		// The header stays current until a blank line or the end of the file clears it.
		builder.setCurrRichText(builder.getDocument().getHeader());

		String headerText = argMap.get("text");
		builder.getRichTextProcessor().process(headerText);
	}

}
