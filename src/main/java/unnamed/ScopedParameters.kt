package unnamed

import org.koin.core.scope.Scope

/**
 * Class to wrap together scoped parameters info
 *
 * @property koin koin container instance
 * @property scope scope of instance
 * @property parametersFactory factory for creating parameters that will be passed for instantiation
 */
class ScopedParameters(
    val koin: c86,
    val scope: Scope,
    val parametersFactory: (() -> nz2)? = null
) {
    /**
     * Built once, at construction; without a factory, oz2.a() is used instead.
     */
    val parameters: nz2 = parametersFactory?.invoke() ?: oz2.a()
}
