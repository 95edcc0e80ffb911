package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.SummaryDialog

/**
 * The summary's help dialog; a summary without one gets an empty dialog.
 */
class SummaryDialogMapper : ListMapper<SummaryDialog?, SummaryDialogModel>() {

    override fun mapItem(data: SummaryDialog?) = SummaryDialogModel(
        title = data?.title.orEmpty(),
        faqContent = data?.content.orEmpty()
    )
}
