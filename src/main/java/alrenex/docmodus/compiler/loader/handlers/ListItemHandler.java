/*
 * Adds an item to the default section's current list and makes that item the current rich text.
 * The tag's text and any nested tags therefore go inside the item.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;
import alrenex.docmodus.model.ListItem;

import java.util.Map;

public class ListItemHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {

		ListItem item = new ListItem();
		builder.getDocument().getDefaultSection().getCurrList().addItem(item);
		builder.setCurrRichText(item);

		String itemText = argMap.get("text");
		builder.getRichTextProcessor().process(itemText);
	}

}
