/*
 * Declares one method that takes a ResponseEnvelope<E> and returns an E.
 */
package unnamed;

public interface Extractor<E> {
    E extract(ResponseEnvelope<E> response);
}
