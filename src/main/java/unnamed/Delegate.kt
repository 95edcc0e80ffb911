/*
 * A property that can be read by calling it, exposing its delegate and a getter.
 */
package unnamed

interface Delegate<V> : ReflectedProperty<V>, () -> V {
    public abstract val delegate: Any
    public abstract override val getter: unnamed.Delegate.DelegateGetter<V>

    public interface DelegateGetter<V> : ReflectedProperty.Getter<V>, () -> V {
    }
}
