/*
 * Each tag handler acts on the builder, given the tag's arguments keyed by name.
 */
package alrenex.docmodus.compiler.loader;

import java.util.Map;

public interface IHandler {

	void handleTag(DocumentBuilder builder, Map<String, String> argMap)
			throws Exception;

}
