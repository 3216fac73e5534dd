/*
 * Body element for an image, holding a source and a title that are fixed at construction.
 */
package alrenex.docmodus.model;

public class Figure implements IBodyElement {
	
	private String src;
	private String title;
	
	public Figure (String src, String title) {
		super();
		this.src = src;
		this.title = title;
	}
	
	public String getSource () {
		return src;
	}
	
	public String getTitle () {
		return title;
	}

}
