/*
 * Opens a titled subsection in the document, or closes the current one when an end argument is
 * given.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;
import alrenex.docmodus.model.Section;

import java.util.Map;

public class SectionHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception {
		if (!argMap.containsKey("end")) {
			Section section = new Section();
			builder.getDocument().addSubsection(section);
			section.setTitle(argMap.get("text"));

			// Without an id argument, the id is derived from the title: 'Getting Started' gives
			// getting_started.
			String id = argMap.get("id");
			if (id == null) {
				id = argMap.get("text").replaceAll(" ", "_");
				id = id.toLowerCase();
			}
			section.setId(id);
		} else {
			builder.getDocument().endSubsection();
		}
	}

}
