/*
 * Extensions that add the given declarations to i(), pass the result to k, and return the same
 * definition.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

fun <T> BeanDefinition<T>.bind(clazz: Declaration<*>): BeanDefinition<T> {
    k(i() + clazz)
    return this
}

fun BeanDefinition<*>.binds(classes: Array<Declaration<*>>): BeanDefinition<*> {
    k(i() + classes)
    return this
}
