/*
 * Makes the document footer the current rich text, then processes the tag's text, nested [@...]
 * tags included, into it.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class FooterHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		// The footer stays current until a blank line or the end of the file clears it.
		builder.setCurrRichText(builder.getDocument().getFooter());

		String footerText = argMap.get("text");
		builder.getRichTextProcessor().process(footerText);
	}

}
