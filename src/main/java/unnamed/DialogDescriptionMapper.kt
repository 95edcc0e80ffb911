package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.DialogDescription as DialogDescriptionModel

/**
 * One description of a payment method's information dialog.
 */
object DialogDescriptionMapper {
    fun mapDescription(description: DialogDescriptionModel): DialogDescription =
        DialogDescription(description.title, description.description)
}
