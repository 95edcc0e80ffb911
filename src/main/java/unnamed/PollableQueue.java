/*
 * Narrows the inherited queue contract, redeclaring poll to return the element type T.
 */
package unnamed;

public interface PollableQueue<T> extends QueueInterface<T> {
    @Override
    T poll();
}
