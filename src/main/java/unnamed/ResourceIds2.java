/*
 * Holds two integer resource IDs, set once in the static initializer.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131099876;
        secondResId = 2131099981;
    }

}
