/*
 * Gathers the network, repository and use-case Koin modules; modules is built once, while each
 * createModules call returns a new list.
 */
package unnamed

import com.dranero.android.crs.di.modules.networkModule
import com.dranero.android.crs.di.modules.repositoryModule
import com.dranero.android.crs.di.modules.useCaseModule
import org.koin.core.module.Module

object CustomerSupportModules {

    val modules: List<Module> = createModules()

    fun createModules() = listOf(
        networkModule,
        repositoryModule,
        useCaseModule
    )
}
