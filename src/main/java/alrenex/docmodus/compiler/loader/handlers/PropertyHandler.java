/*
 * Sets a document property: '@set lang \= en' splits into text=lang and '='=en, which sets
 * property lang to en.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;

import java.util.Map;

public class PropertyHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		String property = argMap.get("text");
		String value = argMap.get("=");
		builder.getDocument().setProperty(property, value);
	}

}
