/*
 * Builds objects by reflection, filling each constructor parameter from a Koin scope looked up by
 * the parameter's class.
 */
package unnamed

import java.lang.reflect.Constructor
import org.koin.core.scope.Scope

internal fun newInstanceWithArgs(args: Array<Any?>, constructor: Constructor<out Any>): Any =
    if (args.isEmpty()) {
        constructor.newInstance()
    } else {
        constructor.newInstance(*args)
    }

internal fun resolveConstructorArgs(constructor: Constructor<*>, context: Scope): Array<Any> {
    val size = constructor.parameterTypes.size
    return if (size == 0) {
        emptyArray()
    } else {
        // Slots start as Unit, and the loop below replaces every one.
        val args = Array<Any>(size) {}
        for (i in 0 until size) {
            val argType = constructor.parameterTypes[i]
            val kotlinType = argType.kotlin
            // The lookup is by class alone, with no qualifier and no parameters.
            args[i] = context.get<Any>(kotlinType, null, null)
        }
        args
    }
}
