/*
 * Interface with no members; implementing it adds no methods or behavior.
 */
package app.ads;

public interface EmptyMarker {
}
