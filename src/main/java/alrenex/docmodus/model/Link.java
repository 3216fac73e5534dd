package alrenex.docmodus.model;

/**
 * Inline link, written as an a element with the url as its href.
 */
public class Link implements IRichTextElement {
	
	private String text;
	private String url;
	
	public Link (String text, String url) {
		super();
		this.text = text;
		this.url = url;
	}
	
	public String getText () {
		return text;
	}
	
	public String getUrl () {
		return url;
	}

}
