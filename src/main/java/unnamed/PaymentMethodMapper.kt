package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod

object PaymentMethodMapper {
    /**
     * Maps a data-source payment method to the pay-with-points model; a missing thumbnail or
     * provider becomes an empty string, while absent info, messages and settings stay null.
     */
    fun mapToDomain(paymentMethod: PaymentMethod) = with(paymentMethod) {
        PayWithPointsPaymentMethod(
            faq = FaqMapper.toDomain(faq),
            paymentMethod = this.paymentMethod,
            vendorPaymentMethod = vendorPaymentMethod,
            description = description,
            subDescription = subDescription,
            paymentTerm = paymentTerm,
            thumbnail = thumbnail.orEmpty(),
            paymentProvider = paymentProvider.orEmpty(),
            hasExternalIntegration = paymentMethodMetadata
                .paymentMethodBeesInformation.hasExternalIntegration,
            dialogInfo = DialogInfoMapper.mapDialogInfo(
                paymentMethodMetadata.paymentMethodBeesInformation.dialogInfo
            ),
            selected = selected,
            info = info?.let { PaymentInfoMapper.toDomain(it) },
            messages = messages?.let { PaymentMessagesMapper.toDomain(it) },
            settings = settings?.let { PaymentSettingsMapper.toDomain(it) },
        )
    }
}
