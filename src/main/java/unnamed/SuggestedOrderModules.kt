package unnamed

import org.koin.core.module.Module

/**
 * The Koin modules of the suggested-order SDK. None of its code is in this tree, so it brings no
 * definitions.
 */
object SuggestedOrderModules {
    val modules: List<Module> = emptyList()
}
