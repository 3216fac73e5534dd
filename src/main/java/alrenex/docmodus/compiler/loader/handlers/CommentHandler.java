/*
 * Ignores its arguments, so an '@~' line and any plain lines joined to it add nothing to the
 * document.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class CommentHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		// Do nothing
	}

}
