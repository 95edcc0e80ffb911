package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.DialogInfo

internal object DialogInfoMapper {
    /**
     * A null input gives null; otherwise descriptions keep their order and the footer splits into
     * left and right.
     */
    fun mapDialogInfo(datasourceDialogInfo: DialogInfo?): PaymentDialogInfo? =
        datasourceDialogInfo?.let {
            PaymentDialogInfo(
                title = it.title,
                descriptions = it.descriptions.map(DialogDescriptionMapper::mapDescription),
                footerLeft = it.footer.left,
                footerRight = it.footer.right
            )
        }
}
