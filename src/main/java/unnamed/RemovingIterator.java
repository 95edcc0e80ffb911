package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Iterador que notifica sobre la remocion de un objeto
 * @param <T> Tipo del objeto.
 */
public class RemovingIterator<T> implements Iterator<T> {

    // Iterador a observar para notificar sobre la eliminacion de objetos
    public final Iterator<T> iterator;

    // Listener para el evento de eliminacion de un objeto
    public final RemovalListener<T> removalListener;

    // Ultimo objeto devuelto por next()
    public T current;

    /**
     * Constructor.
     *
     * @param objects collección de objetos que ademas sea Iterable.
     * @param removalListener instancia del listener.
     */
    public RemovingIterator(final Collection<T> objects,
            final RemovalListener<T> removalListener) {
        this.iterator = objects.iterator();
        this.removalListener = removalListener;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        // The element is kept so that remove() can report it.
        current = iterator.next();
        return current;
    }

    @Override
    public void remove() {
        iterator.remove();
        // The listener runs only after the wrapped iterator has removed the element, so a failing
        // remove() notifies nobody. Null elements are removed without notice.
        if (removalListener != null && current != null) {
            removalListener.onRemoved(current);
        }
    }
}
