/*
 * Exposes the imported rioModule unchanged through this object's module property.
 */
package unnamed

import com.dranero.android.beesproductspage.di.rioModule

object BeesProductsPageDefaults {

    val module = rioModule
}
