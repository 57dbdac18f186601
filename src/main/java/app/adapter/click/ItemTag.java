/*
 * Generic marker interface that declares no members for implementers to provide.
 */
package app.adapter.click;

public interface ItemTag<T> {
}
