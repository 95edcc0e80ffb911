/*
 * Converts between the domain and data-source StockControlType enums by constant name. valueOf
 * throws IllegalArgumentException when the other enum lacks that name.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType as DataSourceStockControlType
import com.dranero.android.browsedomain.outofstock.model.StockControlType

fun StockControlType.toDataSourceType() = DataSourceStockControlType.valueOf(this.name)

fun DataSourceStockControlType.toDomainType() = StockControlType.valueOf(this.name)
