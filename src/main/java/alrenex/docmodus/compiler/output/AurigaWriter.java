/*
 * Serializes a Document model into a UTF-8 XML file using the xmlenc XMLOutputter. saveToXML opens
 * the target file and creates the outputter that every write method shares. writeDocument then
 * emits, in a fixed order, the meta info, the formatting properties, the header, a document-body
 * holding all sections followed by a nested table of content, and finally the footer. Sections and
 * their subsections are walked recursively. Body or rich-text elements of any type not tested for
 * are skipped and produce no output.
 */
package alrenex.docmodus.compiler.output;

import alrenex.docmodus.model.Document;
import alrenex.docmodus.model.Figure;
import alrenex.docmodus.model.IBodyElement;
import alrenex.docmodus.model.IRichTextElement;
import alrenex.docmodus.model.Link;
import alrenex.docmodus.model.List;
import alrenex.docmodus.model.ListItem;
import alrenex.docmodus.model.Paragraph;
import alrenex.docmodus.model.PlainText;
import alrenex.docmodus.model.RichText;
import alrenex.docmodus.model.Section;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import org.znerd.xmlenc.InvalidXMLException;
import org.znerd.xmlenc.XMLOutputter;

/**
 * Data transfer format to Auriga. 
 */
public class AurigaWriter {
	
	private Document doc; // document object to be transfered to Auriga
	private XMLOutputter output;  // XML writer
	private File outputFile;  // target file for the XML content
	
	/**
	 * Only stores the model and the target file; nothing is written until saveToXML is called.
	 */
	public AurigaWriter (Document doc, File target) throws Exception {
		this.doc = doc;
		outputFile = target;
	}
	public void saveToXML() throws Exception {
		FileOutputStream os = new FileOutputStream(outputFile);
		OutputStreamWriter outWriter = new OutputStreamWriter(os,"UTF-8");
		BufferedWriter out = new BufferedWriter (outWriter) ;
		// The outputter lives in a field because all write methods use it, so calling
		// writeDocument before saveToXML fails on a null outputter.
		output = new XMLOutputter(out, "UTF-8");
		try {
			output.declaration();
			writeDocument();
		} finally {
			os.close();
		}
	}
	
	/**
	 * endDocument closes the document element that startTag left open; the table of content sits
	 * inside document-body, after the sections.
	 */
	public void writeDocument() throws Exception {
		output.startTag("document");
		createMetaInfo();
		addFormattingInfo();
		addHeader();
		output.startTag("document-body");
		createSections();
		createTableOfContent();
		output.endTag(); //document-body
		addFooter();
		output.endDocument();
	}
	
	private void createSections() throws IllegalStateException, IllegalArgumentException, IOException {
		for (Section sec : doc.getSections()) {
			addSection(sec);
		}
	}
	
	private void createTableOfContent() throws Exception {
		output.startTag("table-of-content");
		for (Section sec : doc.getSections()) {
			addSectionItem(sec);
		}
		output.endTag(); // table-of-content
	}
	
	/**
	 * Emits one link per section pointing at its id, with the links for its nested subsections
	 * placed inside it, so the table mirrors the section tree. Example: section a containing
	 * section b gives link #a holding a's title and then link #b.
	 */
	private void addSectionItem(Section sec) throws Exception {
		output.startTag("link");
		output.attribute("href", "#" + sec.getId());
		output.pcdata(sec.getTitle());
		for (IBodyElement element : sec.getElements()) {
			if (element instanceof Section) {
				addSectionItem((Section)element);
			}
		}
		output.endTag();
	}
	
	/**
	 * Writes the document meta info (the title).
	 * @throws Exception 
	 */
	private void createMetaInfo() throws Exception {
		output.startTag("document-meta-info");
		output.startTag("title");
		output.pcdata(doc.getTitle());
		output.endTag();
		output.endTag();
	}
	
	private void addFormattingInfo() throws IllegalStateException, IllegalArgumentException, IOException {
		output.startTag("document-formatting-info");
		// Properties come from a TreeMap, so their elements appear in key order; each key becomes
		// an element name and must therefore be a valid XML name.
		Iterator iter = doc.getProperties().keySet().iterator();
		while (iter.hasNext()) {
			String property = (String)iter.next();
			// The two stylesheet keys carry their value as a url attribute, while every other
			// value becomes text content.
			if ("stylesheet".equals(property) || "stylesheet-fo".equals(property)) {
				output.startTag(property);
				output.attribute("url", (String)doc.getProperties().get(property));
				output.endTag();
			} else {
				output.startTag(property);
				output.pcdata((String)doc.getProperties().get(property));
				output.endTag();
			}
		}
		output.endTag();
	}
	
	/**
	 * Plain text is written directly, and each Link becomes an a element whose href is the link
	 * URL.
	 */
	private void addRichText(RichText rt) throws IllegalStateException, IllegalArgumentException, InvalidXMLException, IOException {
		for (IRichTextElement rte : rt.getElements()) {
			if (rte instanceof PlainText) {
				output.pcdata(((PlainText)rte).getText());
			} else if (rte instanceof Link) {
				Link link = (Link)rte;
				output.startTag("a");
				output.attribute("href", link.getUrl());
				output.pcdata(link.getText());
				output.endTag();
			}
		}
	}
	
	private void addHeader() throws IllegalStateException, IllegalArgumentException, InvalidXMLException, IOException {
		output.startTag("document-header");
		addRichText(doc.getHeader());
		output.endTag();
	}
	
	private void addFooter() throws IllegalStateException, IllegalArgumentException, IOException {
		output.startTag("document-footer");
		addRichText(doc.getFooter());
		output.endTag();
	}
	
	/**
	 * The title becomes the label attribute and the id becomes the name attribute, which the
	 * table-of-content links target.
	 */
	private void addSection (Section sec) throws IllegalStateException, IllegalArgumentException, IOException {
		output.startTag("section");
		output.attribute("label", sec.getTitle());
		output.attribute("name", sec.getId());
		for (IBodyElement element : sec.getElements()) {
			if (element instanceof Paragraph) {
				output.startTag("p");
				addRichText((Paragraph)element);
				output.endTag();				
			} else if (element instanceof List) {
				output.startTag("ul");
				List list = (List)element;
				for (ListItem li : list.getItems()) {
					output.startTag("li");
					addRichText(li);
					output.endTag();
				}
				output.endTag();
			} else if (element instanceof Figure) {
				Figure fig = (Figure)element;
				output.startTag("p");
				output.startTag("img");
				output.attribute("src", fig.getSource());
				output.attribute("alt", fig.getTitle());
				output.endTag();
				output.endTag();
			}
		}
		// The section element closes before its subsections are written. Nested sections therefore
		// come out as following sibling section elements, in depth-first order.
		output.endTag();
		for (IBodyElement element : sec.getElements()) {
			if (element instanceof Section) {
				addSection((Section)element);
			}
		}		
	}
}
