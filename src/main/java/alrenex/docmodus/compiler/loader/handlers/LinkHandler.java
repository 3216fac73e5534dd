/*
 * Appends a link, made from the leading text and the url argument, to the current rich text. A
 * paragraph is opened if none is current.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;
import alrenex.docmodus.model.Link;

import java.util.Map;

public class LinkHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		Link link = new Link(argMap.get("text"), argMap.get("url"));
		builder.getCurrRichText().addElement(link);
	}

}
