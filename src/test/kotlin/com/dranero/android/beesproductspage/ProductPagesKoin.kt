package com.dranero.android.beesproductspage

import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.home.di.HomeDI
import com.dranero.android.beesproductspage.di.ProductPagesModules
import com.dranero.android.beesproductspage.di.ProductsPageDI
import com.dranero.android.beessearch.di.SearchDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.browsedomain.pallet.di.palletModule

/** The product pages' modules with the data, browse, home and search modules they take, as the start loads them. */
val productPagesModules = DataSourceDI.module + BrowseCommonsDI.modules + palletModule + BrowseDomainDI.getModules() +
    HomeDI.homeModule + CollectionsDI.module + SearchDI.searchModule + ProductsPageDI.modules + ProductPagesModules.module
