/*
 * Maps a Category to a form Options entry, copying its fields; every result starts unselected.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Options

fun Category.toOptions() =
    Options(
        id = this.id,
        name = this.name,
        isSelected = false,
        description = this.description,
        segment = this.segment,
        value = this.value,
        label = this.label
    )
