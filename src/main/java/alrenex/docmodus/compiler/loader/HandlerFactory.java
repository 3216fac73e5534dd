/*
 * Maps each tag name to the one handler instance that serves it. DocumentBuilder looks up the word
 * after the leading '@' here and throws an exception when the tag is unknown.
 */
package alrenex.docmodus.compiler.loader;

import alrenex.docmodus.compiler.loader.handlers.CommentHandler;
import alrenex.docmodus.compiler.loader.handlers.FigureHandler;
import alrenex.docmodus.compiler.loader.handlers.FooterHandler;
import alrenex.docmodus.compiler.loader.handlers.HeaderHandler;
import alrenex.docmodus.compiler.loader.handlers.IncludeHandler;
import alrenex.docmodus.compiler.loader.handlers.LinkHandler;
import alrenex.docmodus.compiler.loader.handlers.ListHandler;
import alrenex.docmodus.compiler.loader.handlers.ListItemHandler;
import alrenex.docmodus.compiler.loader.handlers.PropertyHandler;
import alrenex.docmodus.compiler.loader.handlers.SectionHandler;
import alrenex.docmodus.compiler.loader.handlers.TextHandler;
import alrenex.docmodus.compiler.loader.handlers.TitleHandler;

import java.util.HashMap;

public class HandlerFactory {

	private HashMap<String, IHandler> handlerMap = new HashMap<String, IHandler>();

	public HandlerFactory() {
		handlerMap.put("~", new CommentHandler());
		handlerMap.put("section", new SectionHandler());
		handlerMap.put("list", new ListHandler());
		handlerMap.put("*", new ListItemHandler());
		// Plain lines reach this key because the builder puts the '@#text ' prefix on untagged
		// lines.
		handlerMap.put("#text", new TextHandler());
		handlerMap.put("title", new TitleHandler());
		handlerMap.put("set", new PropertyHandler());
		handlerMap.put("link", new LinkHandler());
		handlerMap.put("header", new HeaderHandler());
		handlerMap.put("footer", new FooterHandler());
		handlerMap.put("figure", new FigureHandler());

		// The '!' is part of the key because '@!' lines are handled as soon as they are read, not
		// buffered with the plain lines that follow.
		handlerMap.put("!include", new IncludeHandler());
	}

	public IHandler getHandler(String tag) {
		return handlerMap.get(tag);
	}
}
