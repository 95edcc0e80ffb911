/*
 * Sets the key isViewModel to true through the definition's f() result.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

fun BeanDefinition<*>.setIsViewModel() {
    f().a("isViewModel", true)
}
