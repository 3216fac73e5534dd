/*
 * A single list entry, made only of rich text.
 */
package alrenex.docmodus.model;

public class ListItem extends RichText {
}
