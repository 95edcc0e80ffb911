/*
 * Declares the two remote item fetches. V1 returns a nullable Items wrapper that is mapped with a
 * stock control type the caller gives. V3 returns a plain list of items with no such argument.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.items

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.productlist.model.Items
import kotlinx.coroutines.flow.Flow

interface ItemsRemoteProvider {
    fun getItemsAsync(url: String, header: Map<String, String>, query: Map<String, String>, solutionType: StockControlType): Flow<Items?>

    fun getItemsAsyncV3(url: String, header: Map<String, String>, query: Map<String, String>): Flow<List<Item>>
}
