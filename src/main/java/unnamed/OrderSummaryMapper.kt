package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AggregateAmount
import com.dranero.android.beesdatasource.datasource.cart.model.Charge
import com.dranero.android.beesdatasource.datasource.cart.model.Tax
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.AggregateAmountFields
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.ChargesFields
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import java.math.BigDecimal

/**
 * Mapper to convert [OrderSummaryMapperParameters] to [OrderSummary]
 */
class OrderSummaryMapper(
    private val interestMapper: InterestMapper
) : ListMapper<OrderSummaryMapperParameters, OrderSummary>() {

    /**
     * valueOf is exact and case-sensitive. A null id throws at !!, and an unknown one throws
     * IllegalArgumentException; runCatching turns both into null, which the filter below drops.
     */
    private fun parseAggregateAmountFields(aggregateAmountId: String?) =
        runCatching { AggregateAmountFields.valueOf(aggregateAmountId!!) }.getOrNull()

    internal fun parseAggregateAmountType(name: String?) = OrderSummary.AggregateAmountType.fromBusinessNaming(name)

    private fun parseChargesFields(chargeId: String?) =
        runCatching { ChargesFields.valueOf(chargeId!!) }.getOrNull()

    internal fun parseChargeType(name: String?) = OrderSummary.ChargeType.fromBusinessNaming(name)

    /**
     * Unlike the other two parsers, a null or unknown tax id yields GST instead of null, so no tax
     * is ever dropped.
     */
    private fun parseTaxesFields(taxId: String?) =
        runCatching { TaxesFields.valueOf(taxId!!) }.getOrDefault(TaxesFields.GST)

    internal fun parseTaxType(name: String?) = OrderSummary.TaxType.fromBusinessNaming(name)

    /**
     * Going through toString means a Double total such as 0.1 becomes exactly 0.1, not its binary
     * expansion. A null total becomes zero.
     */
    private fun AggregateAmount.toAggregateAmount() =
        OrderSummary.AggregateAmount(
            parseAggregateAmountType(this.type),
            this.total?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        )

    private fun Charge.toCharge() =
        OrderSummary.Charge(
            parseChargeType(this.type),
            this.total?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        )

    override fun mapItem(data: OrderSummaryMapperParameters): OrderSummary {
        val pricing = data.pricing
        // Holds showZeroValues, which feeds displayableTypesWhenZeroValue below.
        val taxes = data.showZeroValues
        val interest = interestMapper.toDomain(pricing.interest)
        // The unnamed arguments are positional, so their order must match OrderSummary's
        // constructor. The 0L and BigDecimal.ZERO slots are always fixed values.
        return OrderSummary(
            BigDecimal(pricing.subtotal.toString()),
            pricing.aggregateAmount
                .filter { parseAggregateAmountFields(it.type) != null }
                .map { it.toAggregateAmount() },
            BigDecimal(pricing.taxAmount.toString()),
            pricing.taxes.map { it.toTax() },
            BigDecimal(pricing.depositAmount.toString()),
            BigDecimal(pricing.couponSavingsDiscount.toString()),
            interest.paymentMethodDetail?.value
                ?.let { BigDecimal(it.toString()) }
                ?: BigDecimal.ZERO,
            interestMapper.toDomain(pricing.interest).interestDetail?.value
                ?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
            BigDecimal(pricing.discountAmount.toString()),
            0L,
            BigDecimal.ZERO,
            BigDecimal(pricing.total.toString()),
            displayableTypesWhenZeroValue = taxes.map { OrderSummary.TaxType.fromBusinessNaming(it.name) },
            charges = pricing.charges
                .filter { parseChargesFields(it.type) != null }
                .map { it.toCharge() },
            loanDeduction = BigDecimal(pricing.loanDeduction.toString())
        )
    }

    /**
     * The tax id first becomes a TaxesFields constant, and that constant's name is then resolved
     * by fromBusinessNaming. An unknown id is looked up as GST.
     */
    private fun Tax.toTax() = OrderSummary.Tax(
        type = parseTaxesFields(taxId).let { parseTaxType(it.name) },
        taxAmount = taxAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
    )
}
