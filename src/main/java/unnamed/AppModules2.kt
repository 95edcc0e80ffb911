package unnamed

import com.dranero.android.crs.di.modules.networkModule
import com.dranero.android.crs.di.modules.repositoryModule
import com.dranero.android.crs.di.modules.useCaseModule

object AppModules2 {

    /**
     * Built once, when the object is first accessed. Calling createModules again returns a new
     * list.
     */
    val modules: List<ClassFactoryCache> = createModules()

    fun createModules() = listOf(
        networkModule,
        repositoryModule,
        useCaseModule
    )
}
