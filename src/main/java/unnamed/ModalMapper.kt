/*
 * Copies a data-source Modal into the cart entity Modal, field by field: the title, the message
 * and both button texts.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.Modal

class ModalMapper : ListMapper<Modal?, com.dranero.android.cart.entity.Modal?>() {
    override fun mapItem(data: Modal?): com.dranero.android.cart.entity.Modal? {
        // A null input maps to null.
        return data?.let {
            com.dranero.android.cart.entity.Modal(
                btnCancel = it.btnCancel,
                title = it.title,
                message = it.message,
                btnConfirm = it.btnConfirm
            )
        }
    }
}
