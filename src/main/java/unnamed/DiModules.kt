/*
 * Gathers the dependency-injection modules of the deals, browse commons, data source and SDK log
 * libraries into one combined collection using the plus operator.
 */
package unnamed

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.deals.di.getAllModules
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI

object DiModules {

    val modules =
        getAllModules() +
                BrowseCommonsDI.modules +
                DataSourceDI.module +
                SdkLogsModuleDI.module

    const val SIZE = 8
}
