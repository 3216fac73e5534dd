/*
 * Rich text that can also be placed in a section body.
 */
package alrenex.docmodus.model;

public class Paragraph extends RichText implements IBodyElement {
}
