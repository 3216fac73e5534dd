/*
 * Marker type for the inline pieces of RichText, such as PlainText.
 */
package alrenex.docmodus.model;

public interface IRichTextElement {
}
