/*
 * Property delegate type whose setter is both a settable-property setter and a one-argument
 * function.
 */
package unnamed

import kotlin.jvm.functions.Function1

interface SetterProperty<V> : Delegate<V>, SettableProperty<V> {
    override val setter: SetterFunction<V>

    interface SetterFunction<V> : SettableProperty.Setter<V>, Function1<V, Unit>
}
