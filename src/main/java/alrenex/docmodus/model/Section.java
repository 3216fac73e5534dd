/*
 * A node of the document tree: a titled section with an id, whose ordered body may hold
 * paragraphs, lists, figures and nested sections. It also remembers the list that createList last
 * opened, so a builder can keep adding items to it until endList clears it.
 */
package alrenex.docmodus.model;

import java.util.Vector;

public class Section implements IBodyElement {
	
	private String title;
	private String id;
	private Vector<IBodyElement> bodyElements = new Vector<IBodyElement>();
	
	private List currList;
	
	public Section () {
	}
	
	public void addElement (IBodyElement element) {
		bodyElements.add(element);
	}
	
	public List createList () {
		currList = new List();
		bodyElements.add(currList);
		return currList;
	}
	
	public void endList () {
		currList = null;
	}
	
	public List getCurrList () {
		return currList;
	}
	
	public void setTitle (String title) {
		this.title = title;
	}
	
	public String getTitle () {
		return title;
	}
	
	public IBodyElement[] getElements () {
		return bodyElements.toArray(new IBodyElement[] {} );
	}
	
	public void setId (String id) {
		this.id = id;
	}
	
	public String getId () {
		return this.id;
	}
}
