/*
 * Marker type for anything a Section can hold in its body.
 */
package alrenex.docmodus.model;

public interface IBodyElement {
}
