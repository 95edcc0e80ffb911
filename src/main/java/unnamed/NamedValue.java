/*
 * Wraps one string; the static getValue throws NullPointerException for a null holder.
 */
package unnamed;

public final class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    public static String getValue(NamedValue namedValue){
        return namedValue.value;
    }
}
