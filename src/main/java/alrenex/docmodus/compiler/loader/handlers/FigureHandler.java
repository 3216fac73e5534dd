/*
 * Adds a figure to the default section, e.g. '@figure Chart \src chart.png' gives title Chart and
 * source chart.png. A missing argument becomes null.
 */
package alrenex.docmodus.compiler.loader.handlers;

import alrenex.docmodus.compiler.loader.DocumentBuilder;
import alrenex.docmodus.compiler.loader.IHandler;
import alrenex.docmodus.model.Figure;

import java.util.Map;

public class FigureHandler implements IHandler {

	@Override
	public void handleTag(DocumentBuilder docBuilder, Map<String, String> argMap)
			throws Exception {
		String title = argMap.get("text");
		String src = argMap.get("src");

		Figure figure = new Figure(src, title);
		docBuilder.getDocument().getDefaultSection().addElement(figure);
	}
}
