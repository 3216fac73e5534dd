/*
 * Body element holding ListItem entries; getItems returns them as an array in insertion order.
 */
package alrenex.docmodus.model;

import java.util.Vector;

public class List implements IBodyElement {
	
	private Vector<ListItem> items = new Vector<ListItem>();
	
	public List () {
	}

	public void addItem (ListItem item) {
		items.add(item);
	}
	
	public ListItem[] getItems () {
		return items.toArray(new ListItem[] {});
	}
	
	
}
