/*
 * Copies each cart summary sub-item's sort, text, value, FAQ and type, unchanged, into a help
 * item.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.SummarySubItem

class SummarySubItemMapper : ListMapper<SummarySubItem, HelpItem>() {

    override fun mapItem(data: SummarySubItem) = HelpItem(
        sort = data.sort,
        text = data.text,
        value = data.value,
        faq = data.faq,
        type = data.type
    )
}
