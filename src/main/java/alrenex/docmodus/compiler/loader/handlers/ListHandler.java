/*
 * Starts a list in the default section, or ends the current list when an end argument is present.
 * For '@list \end', the split yields the key end.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class ListHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		if (argMap.containsKey("end")) {
			builder.getDocument().getDefaultSection().endList();
		} else {
			builder.getDocument().getDefaultSection().createList();
		}
	}

}
