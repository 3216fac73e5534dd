/*
 * Holds the document tree being built: top-level sections, title, key-sorted properties, header
 * and footer. Builders add sections through addSection, addSubsection and endSubsection, which
 * track the current section and a stack of its ancestors.
 */
package alrenex.docmodus.model;

import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;

public class Document {
	
	private Vector<Section> sections = new Vector<Section>();
	private Section defaultSection;
	private Stack<Section> sectionStack;
	private String title;
	private TreeMap<String, String> properties = new TreeMap<String, String>();
	private RichText header = new RichText();
	private RichText footer = new RichText();
	
	/**
	 * A top-level section becomes current, and any ancestor stack is discarded.
	 */
	public void addSection (Section section) {
		sections.add(section);
		defaultSection = section;
		sectionStack = new Stack<Section>();
	}
	
	/**
	 * With no current section the new one is top-level; otherwise it nests under the current
	 * section, which is pushed.
	 */
	public void addSubsection (Section section) {
		if (defaultSection == null)
			addSection(section);
		else {
			defaultSection.addElement(section);
			sectionStack.push(defaultSection);
			defaultSection = section;
		}
	}
	
	/**
	 * Returns to the parent section. At top level the current section becomes null, so the next
	 * addSubsection starts a new top-level section.
	 */
	public void endSubsection () {
		if (sectionStack.empty()) {
			if (defaultSection != null)
				defaultSection = null;
		}
		else defaultSection = sectionStack.pop();
	}
	
	public Section getDefaultSection () {
		return defaultSection;
	}
	
	public Section[] getSections () {
		return sections.toArray(new Section[] {} );
	}
	
	public void setTitle (String title) {
		this.title = title;
	}
	
	public String getTitle () {
		return title;
	}
	
	public void setProperty(String name, String value) {
		properties.put(name, value);
	}
	
	public Map getProperties() {
		return properties;
	}
	
	public RichText getHeader() {
		return header;
	}
	
	public RichText getFooter() {
		return footer;
	}

}
