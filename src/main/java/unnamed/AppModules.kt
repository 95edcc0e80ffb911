package unnamed

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.deals.di.CommonModules
import com.dranero.android.deals.di.getAllModules
import com.dranero.android.deals.di.getCoreModule
import com.dranero.android.deals.di.getMappersModule
import com.dranero.android.deals.di.getRepositoriesModule
import com.dranero.android.deals.di.getUseCaseModule
import com.dranero.android.deals.di.getViewModelsModule
import com.dranero.android.deals.features.commonsmappers.di.getCommonsMappersModule
import com.dranero.android.deals.features.freegoodsdetails.presentation.di.getFreeGoodsDetailsModule
import com.dranero.android.deals.features.interactivecombodetails.di.getInteractiveCombosModule
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI

/**
 * Single list that gathers the dependency modules of every feature the app wires together.
 */
object AppModules {
    /**
     * Plain list concatenation: each getter's modules are appended in the order written, and
     * duplicates are kept rather than merged.
     */
    val modules = getRepositoriesModule().plus(getMappersModule()) +
        getUseCaseModule() +
        getViewModelsModule() +
        BrowseCommonsDI.getModules() +
        BeesDsmDI.getModules() +
        SdkLogsModuleDI.getModules() +
        getAllModules() +
        getSegmentModules() +
        getCoreModule() +
        CommonModules.getSharedUseCasesModule() +
        SDKFeatureFlagsModuleDI.getModules() +
        DataModuleRegistry.getModules() +
        BrowseDomainDI.getModules() +
        DataSourceDI.getModule() +
        getInteractiveCombosModule() +
        getFreeGoodsDetailsModule() +
        getCommonsMappersModule()
}
