/*
 * An ordered sequence of inline elements. getElements returns a new array, so changing that array
 * leaves the stored sequence unchanged.
 */
package alrenex.docmodus.model;

import java.util.Vector;

public class RichText {
	
	private Vector<IRichTextElement> elements = new Vector<IRichTextElement>();
	
	public void addElement (IRichTextElement element) {
		elements.add(element);
	}
	
	public IRichTextElement[] getElements () {
		return elements.toArray(new IRichTextElement[] {});
	}
}
