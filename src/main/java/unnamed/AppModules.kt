/*
 * Collects the dependency-injection modules of the deals, browse, design-system, logging,
 * feature-flag and data layers into one list held by AppModules.
 */
package unnamed

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.deals.di.CommonModules
import com.dranero.android.deals.di.getAllModules
import com.dranero.android.deals.di.core
import com.dranero.android.deals.di.mappers
import com.dranero.android.deals.di.moduleRepositories
import com.dranero.android.deals.di.moduleViewModels
import com.dranero.android.deals.di.useCase
import com.dranero.android.deals.features.commonsmappers.di.getCommonsMappersModule
import com.dranero.android.deals.features.freegoodsdetails.presentation.di.freeGoodsDetailsModule
import com.dranero.android.deals.features.interactivecombodetails.di.getInteractiveCombosModule
import com.dranero.android.deals.segment.di.getSegmentModules
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI

object AppModules {
    /**
     * Evaluated once, on first access to AppModules, so getAllModules(), getSegmentModules() and
     * the other function calls run a single time and later reads share the same value. The chain
     * is read left to right, so the resulting order follows the order written here, and a new
     * module is added by appending it to the chain.
     */
    val modules = moduleRepositories.plus(mappers) +
        useCase +
        moduleViewModels +
        BrowseCommonsDI.modules +
        BeesDsmDI.modules +
        SdkLogsModuleDI.module +
        getAllModules() +
        getSegmentModules() +
        core +
        CommonModules.sharedUseCasesModule +
        SDKFeatureFlagsModuleDI.modules +
        DataModuleRegistry.modules +
        BrowseDomainDI.getModules() +
        DataSourceDI.module +
        getInteractiveCombosModule() +
        freeGoodsDetailsModule +
        getCommonsMappersModule()
}
