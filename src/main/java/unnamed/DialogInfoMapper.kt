/*
 * Converts a datasource DialogInfo into a DialogInfoModel, mapping each description through
 * DialogDescriptionMapper and lifting the footer's left and right up to top-level fields; a null
 * input returns null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.DialogInfo

internal object DialogInfoMapper {
    fun mapDialogInfo(datasourceDialogInfo: DialogInfo?): DialogInfoModel? =
        datasourceDialogInfo?.let {
            DialogInfoModel(
                title = it.title,
                descriptions = it.descriptions.map(DialogDescriptionMapper::mapDescription),
                left = it.footer.left,
                right = it.footer.right
            )
        }
}
