/*
 * Builds a ParametersHolder from up to five values, or an empty one.
 */
package unnamed

import org.koin.core.error.DefinitionParameterException

fun parametersOf(vararg parameters: Any?): ParametersHolder {
    // Six or more arguments throw, while zero to five are wrapped as a list.
    if (parameters.size > 5)
        throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return ParametersHolder(parameters.toList())
}

fun emptyParametersHolder(): ParametersHolder = ParametersHolder()
