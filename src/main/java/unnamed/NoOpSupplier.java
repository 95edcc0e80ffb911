package unnamed;

import java.util.List;

/**
 * Stateless supplier. get always returns ImmutableLists.empty(), so share INSTANCE.
 */
public final class NoOpSupplier implements Supplier {
    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    @Override
    public final Object get() {
        // Reading the list makes sure ListHolder is initialized.
        List list = ListHolder.list;
        return ImmutableLists.empty();
    }
}
