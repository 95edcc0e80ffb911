/*
 * Turns an OrderSummary into OrderSummaryViewData whose fields are DataReady wrappers holding
 * locale currency text or null. Each private helper applies one field's display rule. Most rules
 * show an amount only when it is strictly positive. Taxes and the deposit can also show a zero
 * amount when their type is listed in displayableTypesWhenZeroValue. Comparisons use BigDecimal
 * compareTo, so 0.00 counts as zero.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.AggregateAmountFields
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData.ItemViewData
import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData.ItemViewData.DataReady
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.cartcheckout.commons.model.OrderSummary.AggregateAmountType
import com.dranero.android.cartcheckout.commons.model.OrderSummary.ChargeType
import com.dranero.android.cartcheckout.commons.model.OrderSummary.ChargeType.FRANCHISING
import com.dranero.android.cartcheckout.commons.model.OrderSummary.ChargeType.LOGISTIC_COST
import com.dranero.android.cartcheckout.commons.model.OrderSummary.TaxType
import com.dranero.android.cartcheckout.commons.model.OrderSummary.TaxType.DEPOSIT_AMOUNT
import com.dranero.android.cartcheckout.commons.model.OrderSummary.TaxType.GST
import com.dranero.android.cartcheckout.commons.model.OrderSummary.TaxType.QST
import com.dranero.android.sdk.commons.extensions.formatCurrency
import java.math.BigDecimal
import java.util.Locale

class OrderSummaryViewDataMapper(
    private val locale: Locale
) {

    companion object

    /**
     * A null order summary yields the default OrderSummaryViewData and drops summaryDto; otherwise
     * summaryDto is passed through as is.
     */
    fun toViewData(
        dto: OrderSummary?,
        summaryDto: PointsSummary?
    ) = if (dto != null) {
        OrderSummaryViewData(
            subtotal = dto.subtotal.toReadyData(),
            overprice = dto.getAggregateAmountData(
                AggregateAmountType.OVERPRICE
            ),
            tax = dto.getTaxableSubtotalData(dto.tax),
            gst = dto.getTaxData(GST),
            qst = dto.getTaxData(QST),
            logisticCost = dto.getChargeData(LOGISTIC_COST),
            franchising = dto.getChargeData(FRANCHISING),
            loanDeduction = dto.getShippingData(),
            deliveryFee = dto.getSubtotalData(),
            paymentMethodFee = dto.getTipData(),
            deposit = dto.getDepositData(),
            discount = dto.getCreditData(),
            couponSavingsDiscount = dto.getDiscountData(),
            total = dto.total.toReadyData(),
            summary = summaryDto
        )
    } else {
        OrderSummaryViewData()
    }

    /**
     * Returns null only for null input; all currency text is produced here with the injected
     * locale.
     */
    private fun formatNumber(number: Number?): String? =
        number?.let { locale.formatCurrency(it) }

    /**
     * Unlike the other helpers, zero is formatted here, so subtotal and total show 0 instead of
     * being hidden.
     */
    private fun BigDecimal?.toReadyData() =
        ItemViewData.DataReady(this.takeIf { it != null }?.let {
            formatNumber(it)
        })

    /**
     * Reads loanDeduction: 12.5 gives formatted text, while 0 or a negative amount gives
     * DataReady(null).
     */
    private fun OrderSummary.getShippingData(): DataReady =
        loanDeduction
            .takeIf {
                it > BigDecimal.ZERO
            }?.let { DataReady(formatNumber(it)) } ?: DataReady(null)

    /**
     * Same positive-only rule, applied to deliveryFee.
     */
    private fun OrderSummary.getSubtotalData(): DataReady =
        deliveryFee
            .takeIf {
                it > BigDecimal.ZERO
            }?.let { DataReady(formatNumber(it)) } ?: DataReady(null)

    /**
     * A zero deposit is formatted when DEPOSIT_AMOUNT is listed in displayableTypesWhenZeroValue;
     * that listing also lets a negative deposit through.
     */
    private fun OrderSummary.getDepositData(): DataReady =
        (DEPOSIT_AMOUNT in displayableTypesWhenZeroValue || deposit > BigDecimal.ZERO)
            .let { shouldDisplayData ->
                if (shouldDisplayData) {
                    formatNumber(deposit)
                } else {
                    null
                }
            }.let { DataReady(it) }

    /**
     * Reads discount and prefixes a minus: 5 becomes "-" followed by formatNumber(5); a
     * non-positive amount gives null.
     */
    private fun OrderSummary.getCreditData(): DataReady =
        discount
            .takeIf {
                it > BigDecimal.ZERO
            }?.let {
                DataReady("-${formatNumber(it)}")
            } ?: DataReady(null)

    /**
     * Same minus-prefixed rule, applied to couponSavingsDiscount.
     */
    private fun OrderSummary.getDiscountData(): DataReady =
        couponSavingsDiscount
            .takeIf {
                it > BigDecimal.ZERO
            }?.let {
                DataReady("-${formatNumber(it)}")
            } ?: DataReady(null)

    /**
     * Uses the first aggregate entry of the given type. A missing entry gives DataReady(null). A
     * found entry always carries AggregateAmountFields.OVERPRICE, with no value when its total is
     * null or non-positive.
     */
    private fun OrderSummary.getAggregateAmountData(aggregateAmountType: AggregateAmountType): DataReady =
        aggregateAmount.firstOrNull { it.type == aggregateAmountType }
            ?.let { type ->
                DataReady(
                    value = type.total
                        .takeIf { it != null && it > BigDecimal.ZERO }
                        ?.let { formatNumber(type.total) }, AggregateAmountFields.OVERPRICE
                )
            } ?: DataReady(null)

    /**
     * Takes the first tax of the given type. Its amount shows when positive, or at zero when the
     * type is in displayableTypesWhenZeroValue. A null amount or an absent tax gives no value.
     */
    private fun OrderSummary.getTaxData(taxType: TaxType): DataReady =
        taxes.find { it.type == taxType }.let {
            DataReady(
                value = it?.run {
                    val shouldDisplayZeroValue = displayableTypesWhenZeroValue.contains(this.type)

                    this.taxAmount
                        .takeIf {
                            (it != null && it > BigDecimal.ZERO) ||
                                shouldDisplayZeroValue
                        }
                }?.let { formatNumber(it) }
            )
        }

    /**
     * First charge matching the type; an absent charge, a null total or a non-positive total gives
     * DataReady(null).
     */
    private fun OrderSummary.getChargeData(categoryType: ChargeType): DataReady =
        charges.find {
            it.type == categoryType
        }?.let {
            DataReady(
                value = it.total
                    .takeIf { it != null && it > BigDecimal.ZERO }
                    ?.let { formatNumber(it) }
            )
        } ?: DataReady(null)

    // The taxable subtotal is only shown when no GST or QST tax is present
    private fun OrderSummary.getTaxableSubtotalData(value: BigDecimal?): DataReady {
        // Any GST or QST entry hides the value, even one with a zero amount; a positive value is
        // also required, so a tax of 10 is shown and 0 is not.
        val show = taxes.none { data ->
            data.type in listOf(
                TaxType.GST,
                TaxType.QST
            )
        }
        return DataReady(
            value.takeIf { it != null && it > BigDecimal.ZERO && show }?.let { formatNumber(it) }
        )
    }

    /**
     * Reads paymentMethodFee and shows it only when strictly positive.
     */
    private fun OrderSummary.getTipData(): DataReady {
        val value = paymentMethodFee
            .takeIf { it > BigDecimal.ZERO }

        return DataReady(value = value?.let { formatNumber(it) })
    }
}
