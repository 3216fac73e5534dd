/*
 * An unformatted run of text inside RichText, fixed at construction.
 */
package alrenex.docmodus.model;

public class PlainText implements IRichTextElement {
	
	private String text;
	
	public PlainText (String text) {
		super();
		this.text = text;
	}
	
	public String getText () {
		return text;
	}

}
