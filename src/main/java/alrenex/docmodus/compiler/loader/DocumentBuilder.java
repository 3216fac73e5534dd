package alrenex.docmodus.compiler.loader;

import alrenex.docmodus.model.Document;
import alrenex.docmodus.model.Paragraph;
import alrenex.docmodus.model.RichText;

import java.io.File;
import java.util.HashMap;
import java.util.Stack;

/**
 * Reads source lines, groups them into tagged statements and passes each to the handler registered
 * for its tag.
 */
public class DocumentBuilder {

	private Document document;

	private HandlerFactory handlerFactory;
	private StringBuffer lineBuf;
	private RichText currRichText;
	private RichTextProcessor rtProcessor;
	private InputSource currSource;
	private Stack<InputSource> inputStack = new Stack<InputSource>();
	private String sourceBase;
	private int indent = 0;

	public DocumentBuilder() {
		handlerFactory = new HandlerFactory();
		rtProcessor = new RichTextProcessor(this);
	}

	public void loadDocument(String srcPath) throws Exception {
		newDocument();

		File initialSource = new File(srcPath);
		if (initialSource.getParent() != null) {
			// Includes resolve against the first file's directory, not the including file's; a
			// bare file name gives the working directory.
			sourceBase = initialSource.getParent();
		} else {
			sourceBase = ".";
		}
		handleFile(srcPath);
	}

	public void handleFile(String srcPath) throws Exception {
		System.out.println(indentStr() + "Compiling " + srcPath + ":");
		indent += 4;
		// Saving the current source lets an included file return to its includer's exact line.
		inputStack.push(currSource);
		currSource = new InputSource(srcPath);
		InputSource source = currSource;

		String line = null;
		try {
			while ((line = currSource.nextLine()) != null) {
				handleLine(line);
			}
		} finally {
			source.close();
		}
		// The end of a file ends its last statement and paragraph, as a blank line does, before
		// the includer's source is restored.
		handleTagBuffer();
		currRichText = null;
		currSource = inputStack.pop();
		indent -= 4;
		System.out.println(indentStr() + "OK");
	}

	public String getSourceBase() {
		return sourceBase;
	}

	public int getCurrentLine() {
		return currSource.getLineCount();
	}

	public String getSourceName() {
		return currSource.getSourceName();
	}

	private void newDocument() {
		document = new Document();
		lineBuf = new StringBuffer();
	}

	private void handleLine(String line) throws Exception {
		// A "^^" splits one physical line into several logical lines, each handled as its own
		// line.
		if (line.contains("^^")) {
			handleMultiline(line);
			return;
		}

		String trimmedLine = line.trim();
		if (trimmedLine.length() == 0) {
			// Handle end of paragraph
			handleTagBuffer();
			currRichText = null;
			return;
		}
		if (trimmedLine.startsWith("@")) {
			// If the line is tagged, we process the following lines
			// as the line argument.
			handleTagBuffer();
			// Lines starting with "@!" run at once, so an include is never merged with following
			// lines.
			if (trimmedLine.startsWith("@!")) {
				handleTaggedLine(trimmedLine);
			} else {
				lineBuf.append(trimmedLine);
			}
		} else {
			// If the line is not tagged, we concatenate and process it
			// as a plain text
			if (lineBuf.length() != 0) {
				lineBuf.append(' ');
			} else {
				// Untagged text opens an implicit "@#text" statement; later plain lines join it
				// with one space.
				lineBuf.append("@#text ");
			}
			lineBuf.append(trimmedLine);
		}
	}

	private void handleMultiline(String line) throws Exception {
		String[] sublines = line.split("\\^\\^");
		for (int i = 0; i < sublines.length; i++) {
			handleLine(sublines[i]);
		}
	}

	void handleTaggedLine(String line) throws Exception {
		String tag = "";
		String argString = "";
		String[] args = {};
		HashMap<String, String> argMap = new HashMap<String, String>();

		int spacePos = line.indexOf(" ");
		if (spacePos > 0) {
			// Split the line by arguments
			tag = line.substring(1, spacePos);
			argString = line.substring(spacePos + 1);
			if (!argString.startsWith("\\")) {
				argString = "text " + argString;
			}

			if (argString != null && argString.length() != 0) {
				args = argString.split("\\\\");
				for (String arg : args) {
					arg = arg.trim();
					String argName = "", argValue = "";
					int pos = arg.indexOf(" ");
					if (pos > 0) {
						argName = arg.substring(0, pos);
						argValue = arg.substring(pos, arg.length()).trim();
					} else {
						argName = arg;
					}
					argName.replace("\\", "");
					argMap.put(argName, argValue);
				}
			}
		} else {
			tag = line.substring(1, line.length());
		}
		IHandler handler = handlerFactory.getHandler(tag);
		if (handler == null) {
			throw new Exception(currSource.getSourceName() + ": "
					+ " Unknown tag: '" + tag + "' at "
					+ currSource.getLineCount());
		}
		// Handle the tag
		handler.handleTag(this, argMap);
	}

	private void handleTagBuffer() throws Exception {
		if (lineBuf.length() != 0) {
			// Preprocessing first keeps backslashes inside "[@...]" from being split as argument
			// separators.
			handleTaggedLine(rtProcessor.preprocess(lineBuf.toString()));
			lineBuf = new StringBuffer();
		}
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * Sets the current rich text.
	 * 
	 * @param richText
	 *            the current rich text
	 */
	public void setCurrRichText(RichText richText) {
		currRichText = richText;
	}

	/** Returns the current rich text, possibly creating it. */
	public RichText getCurrRichText() {
		if (currRichText == null) {
			Paragraph para = new Paragraph();
			document.getDefaultSection().addElement(para);
			currRichText = para;
		}
		return currRichText;
	}

	public RichTextProcessor getRichTextProcessor() {
		return rtProcessor;
	}

	public String indentStr() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < indent; i++) {
			buf.append(' ');
		}
		return buf.toString();
	}
}
