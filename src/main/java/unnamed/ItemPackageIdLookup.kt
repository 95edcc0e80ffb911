/*
 * Returns the first ItemPackageId entry whose type equals this string, or null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

fun String?.fromType(): ItemPackageId? =
    ItemPackageId.values().firstOrNull { it.type == this }
