/*
 * Combines the data-layer dependency modules of the browse features (deals, core, mappers, cart,
 * search, account relationships, home, categories) into one collection, built once when the object
 * is first used.
 */
package unnamed

import com.dranero.android.browsedata.accountrelationship.accountRelationshipsDataModule
import com.dranero.android.browsedata.cart.di.getCartModule
import com.dranero.android.browsedata.core.di.getCoreModule
import com.dranero.android.browsedata.deals.di.modules as dealsModules
import com.dranero.android.browsedata.home.di.allModules as homeModules
import com.dranero.android.browsedata.mappers.di.mappersDataModule
import com.dranero.android.browsedata.productpage.category.di.CategoriesDataDI
import com.dranero.android.browsedata.search.repository.di.searchModule

internal object DataModuleRegistry {
    /**
     * Joined with plus, so the order follows this list; getCoreModule and getCartModule run only
     * once, when the object initializes.
     */
    val modules = dealsModules +
        getCoreModule() +
        mappersDataModule +
        getCartModule() +
        searchModule +
        accountRelationshipsDataModule +
        homeModules +
        CategoriesDataDI.categoriesDataModule
}
