package unnamed

import org.koin.core.KoinApplication

/**
 * Stops Koin
 */
fun stopKoin() = DefaultKoinContext.stopKoin()

/**
 * Load a module
 */
fun loadModule(module: Module) = DefaultKoinContext.loadModule(module)

/**
 * Load a set of modules
 */
fun loadModules(modules: List<Module>) = DefaultKoinContext.loadModules(modules)

/**
 * Unload a module
 */
fun unloadModule(module: Module) = DefaultKoinContext.unloadModule(module)

/**
 * Unload a set of modules
 */
fun unloadModules(modules: List<Module>) = DefaultKoinContext.unloadModules(modules)

/**
 * Starts Koin in the given context
 */
fun startKoinWithContext(
    koinContext: KoinModuleConfigurer = DefaultKoinContext,
    appDeclaration: KoinApplication.() -> Unit
) = DefaultKoinContext.startKoin(koinContext, appDeclaration)
