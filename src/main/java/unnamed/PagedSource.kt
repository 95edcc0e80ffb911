/*
 * An ObservableValue of T that also returns an ObservableValue for each numbered page.
 */
package unnamed

public interface PagedSource<T> : ObservableValue<T> {
    public fun getPage(number: Int): ObservableValue<T>
}
