/*
 * Converts payment methods in both directions between the data-source model and the checkout
 * entity. The nested metadata and FAQ are rebuilt inline. Info, messages and settings are handed
 * to their own mappers and skipped when null. Both directions uppercase the FAQ badge text.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodBeesInformation
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodFaqBadge
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodMetadata
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod as UNVPaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq as UNVPaymentMethodFaq
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaqBadge as UNVPaymentMethodFaqBadge
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata as UNVPaymentMethodMetadata

internal object PaymentMethodMapper2 : DataRemoteMapper<PaymentMethod, UNVPaymentMethod>() {
    override fun toDomain(data: PaymentMethod): UNVPaymentMethod {
        val vendorPaymentMethod = data.vendorPaymentMethod
        val paymentMethod = data.paymentMethod
        val description = data.description
        val subDescription = data.subDescription
        val paymentTerm = data.paymentTerm
        // A null thumbnail becomes "". toRemote then sends "" back, so a null thumbnail does not
        // come back as null after a round trip.
        val thumbnail = data.thumbnail ?: ""
        // Metadata is read without null checks, so the data model must always supply
        // paymentMethodMetadata and its bees information.
        val paymentMethodMetadata = UNVPaymentMethodMetadata(
            bees = PaymentMethodBees(
                hasExternalIntegration = data.paymentMethodMetadata.paymentMethodBeesInformation.hasExternalIntegration,
                mustHaveOrderCreated = data.paymentMethodMetadata.paymentMethodBeesInformation.mustHaveOrderCreated,
                dialogInfo = data.paymentMethodMetadata.paymentMethodBeesInformation.dialogInfo
            )
        )
        // A missing FAQ stays null. When present, its badge is dereferenced directly, and its text
        // is uppercased, for example "new" becomes "NEW".
        val faq = data.faq?.let {
            UNVPaymentMethodFaq(
                text = it.text,
                link = it.link,
                badge = UNVPaymentMethodFaqBadge(
                    text = it.badge.text.uppercase(),
                    color = it.badge.color
                )
            )
        }
        // A missing provider becomes "", the same way as thumbnail.
        val paymentProvider = data.paymentProvider ?: ""
        val selected = data.selected
        val info = data.info?.let {
            PaymentInfoMapper.toDomain(
                it
            )
        }
        val messages = data.messages?.let {
            PaymentMessagesMapper.toDomain(
                it
            )
        }
        // Settings go through the shared DEFAULT instance of PaymentSettingsMapper2, and the same
        // instance is used in toRemote.
        val paymentSettings = data.settings?.let {
            PaymentSettingsMapper2.DEFAULT.toDomain(
                it
            )
        }
        // The amount is carried as its string form, and toRemote turns that string back into a
        // number with parseBigDecimal.
        val amount = data.amount?.toString()
        val amountDescription = data.amountDescription
        // The arguments are positional, so their order must match the entity constructor. Here
        // vendorPaymentMethod comes before paymentMethod, and thumbnail before paymentProvider.
        return UNVPaymentMethod(
            vendorPaymentMethod,
            paymentMethod,
            description,
            subDescription,
            paymentTerm,
            thumbnail,
            paymentProvider,
            paymentMethodMetadata,
            faq,
            selected,
            info,
            messages,
            paymentSettings,
            amount,
            amountDescription
        )
    }

    fun toRemote(data: UNVPaymentMethod): PaymentMethod {
        return PaymentMethod(
            data.paymentMethod,
            data.vendorPaymentMethod,
            data.description,
            data.subDescription,
            data.paymentTerm,
            data.paymentProvider,
            data.thumbnail,
            paymentMethodMetadata = PaymentMethodMetadata(
                PaymentMethodBeesInformation(
                    hasExternalIntegration = data.metadata.bees.hasExternalIntegration,
                    mustHaveOrderCreated = data.metadata.bees.mustHaveOrderCreated,
                    dialogInfo = data.metadata.bees.dialogInfo
                )
            ),
            faq = data.faq?.let {
                // Fully qualified to avoid a clash with the imported entity PaymentMethodFaq
                // alias. The badge text is uppercased again.
                com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethodFaq(
                    text = it.text,
                    link = it.link,
                    badge = PaymentMethodFaqBadge(
                        text = it.badge.text.uppercase(),
                        color = it.badge.color
                    )
                )
            },
            selected = data.selected,
            info = data.info?.let {
                // Each nested mapper is asked for the reverse conversion, and null sections stay
                // null.
                PaymentInfoMapper.toRemote(
                    it
                )
            },
            messages = data.messages?.let {
                PaymentMessagesMapper.toRemote(
                    it
                )
            },
            settings = data.settings?.let {
                PaymentSettingsMapper2.DEFAULT.toRemote(
                    it
                )
            },
            amount = data.amount?.let { parseBigDecimal(it) },
            amountDescription = data.amountDescription
        )
    }
}
