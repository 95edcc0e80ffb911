/*
 * Koin parameter holder that returns the given state for requests of class o and passes every
 * other request to InstanceContext.
 */
package unnamed

import androidx.lifecycle.o
import org.koin.core.error.DefinitionParameterException
import kotlin.reflect.KClass

internal class StateParametersHolder(private val state: o, values: List<Any?>) : InstanceContext(values){

    /**
     * Class equality is exact, so a subtype or supertype of o goes to the inherited lookup.
     */
    @Throws(DefinitionParameterException::class)
    override fun <T : Any> get(clazz: KClass<T>): T =
        if (clazz == o::class) state as T else super.get(clazz)

    companion object {
        // Reuses the values of an existing parameter holder and adds the state.
        fun create(state: o, params: InstanceContext) =
            StateParametersHolder(state, params.values)
    }
}
