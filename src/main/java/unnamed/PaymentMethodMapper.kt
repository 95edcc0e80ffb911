package unnamed

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentDescription
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentError
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentInfo
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMessages
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodBeesInformation
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodFaq
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodFaqBadge
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodMetadata
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentSettings
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod as CheckoutPaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata as CheckoutPaymentMethodMetadata

object PaymentMethodMapper {
    fun mapToDomain(paymentMethod: PaymentMethod) = with(paymentMethod) {
        // Pay-with-points form. The metadata is flattened into hasExternalIntegration plus a
        // dialogInfo passed through DialogInfoMapper; mustHaveOrderCreated, amount and
        // amountDescription are not carried over. this.paymentMethod reads the receiver's field,
        // because a bare paymentMethod would resolve to the function's own parameter.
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

    /** A data-source payment method as checkout keeps it; a missing thumbnail or provider becomes empty. */
    fun toDomain(paymentMethod: PaymentMethod) = with(paymentMethod) {
        // The amount goes out via toPlainString, so a BigDecimal of 1E+3 becomes "1000" rather
        // than scientific notation, and a null amount stays null.
        CheckoutPaymentMethod(
            vendorPaymentMethod = vendorPaymentMethod,
            paymentMethod = this.paymentMethod,
            description = description,
            subDescription = subDescription,
            paymentTerm = paymentTerm,
            thumbnail = thumbnail.orEmpty(),
            paymentProvider = paymentProvider.orEmpty(),
            metadata = CheckoutPaymentMethodMetadata(
                with(paymentMethodMetadata.paymentMethodBeesInformation) {
                    // Positional arguments, so their order has to match PaymentMethodBees'
                    // constructor. Unlike mapToDomain, dialogInfo is passed through as is.
                    PaymentMethodBees(hasExternalIntegration, mustHaveOrderCreated, dialogInfo)
                }
            ),
            faq = FaqMapper.toDomain(faq),
            selected = selected,
            info = info?.let { PaymentInfoMapper.toDomain(it) },
            messages = messages?.let { PaymentMessagesMapper.toDomain(it) },
            settings = settings?.let { PaymentSettingsMapper.toDomain(it) },
            amount = amount?.toPlainString(),
            amountDescription = amountDescription
        )
    }

    /** Checkout's payment method back in the data source's model, e.g. to keep the vendor's list. */
    fun toRemote(paymentMethod: CheckoutPaymentMethod) = with(paymentMethod) {
        PaymentMethod(
            paymentMethod = this.paymentMethod,
            vendorPaymentMethod = vendorPaymentMethod,
            description = description,
            subDescription = subDescription,
            paymentTerm = paymentTerm,
            paymentProvider = paymentProvider,
            thumbnail = thumbnail,
            paymentMethodMetadata = PaymentMethodMetadata(
                with(metadata.bees) { PaymentMethodBeesInformation(hasExternalIntegration, mustHaveOrderCreated, dialogInfo) }
            ),
            faq = faq?.let { PaymentMethodFaq(it.text, it.link, PaymentMethodFaqBadge(it.badge.text, it.badge.color)) },
            selected = selected,
            info = info?.let { info ->
                PaymentInfo(info.title, info.descriptions?.map { PaymentDescription(it.title, it.description) })
            },
            messages = messages?.let {
                // Built positionally, so the order here must follow PaymentMessages' constructor;
                // the nested error is rebuilt only when present.
                PaymentMessages(
                    it.instruction, it.title, it.pointsAvailable, it.instructionBalance, it.clear, it.instructionRedeem,
                    it.redeemAll, it.points, it.thumbnail, it.pointsLabel,
                    it.error?.let { error -> PaymentError(error.points, error.minimum) }
                )
            },
            settings = settings?.let { PaymentSettings(it.minimum, it.conversionRate, it.mask) },
            amount = amount?.toBigDecimalOrNull(),
            amountDescription = amountDescription
        )
    }
}
