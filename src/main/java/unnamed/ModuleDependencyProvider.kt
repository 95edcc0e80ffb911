/*
 * Declares the module descriptors a module depends on, as direct and friend lists plus a set of
 * all of them.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

interface ModuleDependencyProvider {
    val dependencies: List<ModuleDescriptorImpl>
    val friendDependencies: List<ModuleDescriptorImpl>
    val allDependencies: Set<ModuleDescriptorImpl>
}
