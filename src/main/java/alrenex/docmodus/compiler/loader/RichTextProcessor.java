package alrenex.docmodus.compiler.loader;

import alrenex.docmodus.model.PlainText;
import alrenex.docmodus.model.RichText;

public class RichTextProcessor {

	private DocumentBuilder builder;

	public RichTextProcessor(DocumentBuilder builder) {
		this.builder = builder;
	}

	public void process(String text) throws Exception {
		RichText target = builder.getCurrRichText();
		if (!text.contains("[@")) {
			// no recursive structure inside
			PlainText plainText = new PlainText(text);
			target.addElement(plainText);
			return;
		}
		int startPos = 0, endPos = 0;
		for (int pos = 0; (startPos = text.indexOf("[@", pos)) >= 0; pos = endPos + 1) {
			target.addElement(new PlainText(text.substring(pos, startPos)));
			endPos = text.indexOf("]", startPos);
			String nestedStr = text.substring(startPos + 1, endPos).replace(
					"\u0002", "\\"); // unescape the escape character
			builder.handleTaggedLine(nestedStr);
		}
		if (startPos < 0) {
			startPos = endPos + 1;
		}
		endPos = text.length();
		target.addElement(new PlainText(text.substring(startPos, endPos)));
	}

	/**
	 * Preprocesses a line by replacing the escape characters (backslash)
	 * inside the rich text "[@" ... "]". We do it to prevent misinterpretation
	 * of escape characters in subsequent processing steps.
	 * 
	 * @param str
	 *            a plain string
	 * @return processed string
	 */
	public String preprocess(String str) {

		if (!str.contains("[@")) {
			// no recursive structure inside
			return str;
		}
		StringBuffer buf = new StringBuffer();

		int startPos = 0, endPos = 0;
		for (int pos = 0; (startPos = str.indexOf("[@", pos)) >= 0; pos = endPos) {
			// The text outside [@ ... ] is left unchanged
			buf.append(str.substring(pos, startPos));

			endPos = str.indexOf("]", startPos);
			String nestedStr = str.substring(startPos, endPos);
			buf.append(nestedStr.replace("\\", "\u0002")); // escape the escape
															// char (selected
															// rarely used
															// symbol)
		}
		if (startPos < 0) {
			startPos = endPos;
		}
		endPos = str.length();
		buf.append(str.substring(startPos, endPos));

		return buf.toString();
	}
}
