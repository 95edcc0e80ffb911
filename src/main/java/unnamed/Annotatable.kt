/*
 * Requires implementers to expose one read-only annotations value.
 */
package unnamed

public interface Annotatable {
    public val annotations: Annotations
}
