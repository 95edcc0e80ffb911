/*
 * Turns a version-3 order response and an optional normalized account into the UI model for the
 * order details screen. mapToUiModel builds that model field by field. It hands each item to
 * mapItemToProductListItem, the status header to mapStatus and the address to
 * handleNormalizedAccountAddress, and it gets the edit and cancel flags from the small check
 * methods. Every amount is formatted with the configured locale, so a missing price shows as zero
 * currency, while an absent or zero discount or deposit becomes an empty string. The only state is
 * the injected configuration, which gives the locale, the feature flags and the fee translations,
 * so calls can come in any order.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.mapper

import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.commons.OrderRules
import com.dranero.android.orderhistory.commons.OrderTransparencyV3Mapper
import com.dranero.android.orderhistory.commons.constants.OrderHistoryConstants
import com.dranero.android.orderhistory.commons.date.formatStringToDate
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.enums.PaymentMethod
import com.dranero.android.orderhistory.models.api.UnitOfMeasure
import com.dranero.android.orderhistory.models.api.v3.Item
import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ComboItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.CurrentValues
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.EmptiesItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.FifoParams
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDeliveries
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderDetailsUiModel
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OrderStatusItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.OriginalValues
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.PickupInformation
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductDescription
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.ProductListItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.SummaryItem
import com.dranero.android.orderhistory.ui.orderdetails.hexa.models.TaxesItem
import com.dranero.android.orderhistory.usecase.models.NormalizedAccount
import com.dranero.android.orderhistory.utils.parseIsoDate
import com.dranero.android.sdk.commons.extensions.formatCurrency

class OrderDetailsHexaMapperV3(private val configuration: OrderHistoryConfiguration) : OrderDetailsHexaMapper {

    /**
     * Null items or combos lists stay null rather than empty. The empties row appears only when
     * totalAmount is above zero, and its price is always a formatted zero. A combo's unit price is
     * its total, or its price when there is no total, divided by quantity, and quantity defaults
     * to 1: a total of 30.0 with quantity 3 gives 10.0. The GPA PIX flag is true only when the
     * payment method is GPA_PIX and the status is PENDING_PAYMENT.
     */
    override fun mapToUiModel(model: OrderResponseV3, normalizedAccount: NormalizedAccount?): OrderDetailsUiModel {
        return OrderDetailsUiModel(
            isEditProductEnabled = isEditProductsEnabled(model),
            productsList = model.items?.mapNotNull { item -> mapItemToProductListItem(item) },
            emptiesItem = model.empties?.totalAmount?.takeIf { totalAmount -> totalAmount > 0 }?.let { EmptiesItem(it.toString(), formatPrice(0.0)) },
            combosList = model.combos?.map { combosV3 ->
                ComboItem(
                    formatPrice((combosV3.total ?: combosV3.price)?.div(combosV3.quantity ?: 1)),
                    combosV3?.quantity?.toString() ?: "0",
                    when {
                        // A non-empty title wins over comboPlatformId, and the name falls back to
                        // an empty string when both are missing.
                        !combosV3.title.isNullOrEmpty() -> combosV3.title
                        !combosV3.comboPlatformId.isNullOrEmpty() -> combosV3.comboPlatformId
                        else -> ""
                    },
                    formatPrice(combosV3.total ?: combosV3.price)
                )
            },
            summaryItem = SummaryItem(
                formatPrice(model.summary?.subtotal),
                getFormattedValueOrEmpty(model.summary?.discount),
                model.summary?.taxes?.map { tax -> TaxesItem(formatPrice(tax.value), getTaxId(tax.id)) },
                model.summary?.charges?.map { charge -> TaxesItem(formatPrice(charge.value), getTaxId(charge.type)) },
                formatPrice(model.summary?.total),
                getFormattedValueOrEmpty(model.summary?.dynamicValues?.deposit)
            ),
            isCancellable = isCancellable(model),
            deliveryInfo = handleNormalizedAccountAddress(normalizedAccount),
            order = OrderTransparencyV3Mapper.mapOrderResponseV3(model),
            isReorderEnabled = configuration.isReorderEnabled,
            isHelpAndSupportEnabled = configuration.isOrderHelpSupportEnabled,
            isGpaPixPaymentMethod = (model.payment?.paymentMethod == PaymentMethod.GPA_PIX.name && model.status == OrderStatus.PENDING_PAYMENT.name),
            statusItem = mapStatus(model)
        )
    }

    /**
     * Builds one product row. It never returns null, so the mapNotNull in the caller keeps every
     * item. Unit and item counts of zero show as empty strings. itemSizeName drops a trailing ".0"
     * from the size, then appends the unit and the container name, so 500.0, "ml" and "Can" give
     * "500ml Can". When all three are missing, the trim leaves "". pricePerUnit and typeOfUnit are
     * both null unless a unit-of-measure entry matches typeOfUnit.
     */
    private fun mapItemToProductListItem(item: Item): ProductListItem {
        return ProductListItem(
            name = when {
                !item.name.isNullOrEmpty() -> item.name
                !item.vendorItemId.isNullOrEmpty() -> item.vendorItemId
                else -> ""
            },
            description = ProductDescription(
                packageUnitCount = item.packageV3?.unitCount?.takeIf { it != 0 }?.toString() ?: "",
                packageItemCount = item.packageV3?.itemCount?.takeIf { it != 0 }?.toString() ?: "",
                itemSizeName = (item.container?.size?.toString()?.removeSuffix(".0") ?: "")
                    .plus(item.container?.unitOfMeasurement ?: "")
                    .plus(" ").plus(item.container?.name ?: "").trim()
            ),
            packaging = item.packageV3?.unitOfMeasurement ?: "",
            originalValues = OriginalValues(
                price = item.summaryItem?.originalPrice?.let { formatPrice(it) },
                total = if (item.summaryItem?.originalTotal != item.summaryItem?.total) {
                    // Null whenever the original total equals the current total, including when
                    // both are null.
                    item.summaryItem?.originalTotal?.let { formatPrice(it) }
                } else null,
                quantity = if (item.quantity != item.originalQuantity) {
                    // Shown only when the quantity changed, converted to Int before printing.
                    item.originalQuantity?.toInt()?.toString()
                } else null
            ),
            currentValues = CurrentValues(
                price = formatPrice(item.summaryItem?.price),
                total = formatPrice(item.summaryItem?.total),
                quantity = item.quantity?.toInt()?.toString() ?: "0",
                pricePerUnit = getFormattedBrowsePriceInclDiscounts(item.unitOfMeasure, item.typeOfUnit),
                typeOfUnit = getTypeOfUnitAvailable(item.unitOfMeasure, item.typeOfUnit)?.lowercase(configuration.locale),
                totalIsZero = item.summaryItem?.total == 0.0
            ),
            discount = item.summaryItem?.discount?.let { it != 0.0 },
            fifo = when {
                // A FIFO block is made only when there is a non-empty expiration date. The date
                // uses the pattern "d 'de' MMM 'de' yyyy" in the configured locale, and the colour
                // defaults to an empty string when itemClassification is null.
                item.expirationDate.orEmpty().isNotEmpty() -> FifoParams(
                    expirationDate = OrderRules.formatExpirationDate(item.expirationDate, "d 'de' MMM 'de' yyyy", configuration.locale),
                    color = item.itemClassification ?: ""
                )
                else -> null
            },
            returnable = item.container?.returnable ?: false,
            containerId = item.key ?: "",
            vendorItemId = item.vendorItemId ?: "",
            isEditEnabled = item.type == "REGULAR"
        )
    }

    /**
     * Product editing needs all three conditions: the server marks an editable section whose name
     * is in EDIT_ITEMS_QUANTITY with value true, the configuration flag is on, and at least one
     * item has type "REGULAR". A missing editableSections list counts as false.
     */
    private fun isEditProductsEnabled(model: OrderResponseV3): Boolean {
        val isOrderProductQuantityEditEnabled =
                configuration.isOrderProductQuantityEditEnabled

        val isQtyEditableOrder = model.editableSections?.any { sections -> OrderHistoryConstants.EDIT_ITEMS_QUANTITY.contains(sections.name) && sections.value } ?: false
        val containsNonRegularItems = model.items?.any { item -> item.type == "REGULAR" } == true

        return (isQtyEditableOrder && isOrderProductQuantityEditEnabled && containsNonRegularItems)
    }

    /**
     * Passes the Order overload to the interface's own implementation unchanged.
     */
    override fun mapToUiModel(order: Order, account: NormalizedAccount?): OrderDetailsUiModel? {
        return super.mapToUiModel(order, account)
    }

    /**
     * Starts from the account's deliveryAddress, with city and state defaulting to empty. When a
     * multiContractDeliveryAddress exists, it then overwrites all four fields, so the
     * multi-contract address takes precedence. A null account gives empty address fields and a
     * null name.
     */
    private fun handleNormalizedAccountAddress(account: NormalizedAccount?): DeliveryInformation {
        var addressString = ""
        var cityString = ""
        var stateString = ""
        var zipcodeString = ""

        if (account != null && account.deliveryAddress != null) {
            account.deliveryAddress?.let {
                addressString = it.address
                cityString = it.city ?: ""
                stateString = it.state ?: ""
                zipcodeString = it.zipcode
            }
        }

        // The address lines are trimmed, blank ones are dropped and the rest are joined by
        // newlines: " Rua A ", null and "Apt 2" become "Rua A\nApt 2".
        account?.multiContractDeliveryAddress?.apply {
            addressString = listOf(
                    address,
                    address2,
                    address3
            ).map {
                it.orEmpty().trim()
            }.filterNot {
                it.isNullOrEmpty()
            }.joinToString("\n")
            cityString = city
            stateString = state
            zipcodeString = zipcode
        }

        // City, state and zipcode collapse into one display line, with separators only between the
        // parts that are present.
        val city = formatCityState(cityString, stateString, zipcodeString)
        return DeliveryInformation(
                name = account?.displayName,
                address = addressString,
                city = city
        )
    }

    /**
     * The status comes from both the status string and the delivery type. The vendor's ERP order
     * number replaces the regular order number only when the configuration prioritizes it and it
     * is non-empty. The original price is an empty string unless it differs from the total.
     */
    private fun mapStatus(model: OrderResponseV3): OrderStatusItem {
        val status = OrderStatus.getOrderStatus(
                model.status ?: "",
                model.delivery?.type
        )
        return OrderStatusItem(
                status = status,
                orderId = if (configuration.isErpOrderNumberPrioritized && !model.vendor?.orderNumber.isNullOrEmpty()) {
                    model.vendor?.orderNumber ?: ""
                } else {
                    model.orderNumber ?: ""
                },
                price = formatPrice(model.summary?.total),
                originalPrice = if (model.summary?.originalTotal
                        != model.summary?.total) {
                    model.summary?.originalTotal?.let {
                        formatPrice(it)
                    } ?: ""
                } else "",
                seller = model.vendor?.displayName ?: "",
                placementDate = model.placementDate?.parseIsoDate(),
                cancellationReason = if (model.payment?.paymentMethod == PaymentMethod.GPA_PIX.name && model.status == OrderStatus.CANCELLED.name) {
                    // The PIX-specific cancellation text is checked first, so a cancelled GPA_PIX
                    // order never gets the generic cancelled text. Any status other than CANCELLED
                    // or DENIED yields resource id 0.
                    R.string.order_details_pix_canceled
                } else {
                    when (model.status) {
                        OrderStatus.CANCELLED.name -> R.string.order_history_status_cancelled_text
                        OrderStatus.DENIED.name -> R.string.order_history_status_denied_text
                        else -> 0
                    }
                },
                pickupInfo = if (model.delivery?.type.equals("PICKUP", true)) PickupInformation(
                        model.delivery?.location,
                        model.delivery?.distributionCenter?.minDate?.parseIsoDate(false),
                        model.delivery?.distributionCenter?.maxDate?.parseIsoDate(false)
                ) else null,
                delivery = model.delivery?.let { delivery ->
                    OrderDeliveries(
                        deliveryDate = delivery.date?.formatStringToDate(configuration.locale),
                        minDate = delivery.distributionCenter?.minDate?.parseIsoDate(),
                        maxDate = delivery.distributionCenter?.maxDate?.parseIsoDate(),
                        minDay = delivery.distributionCenter?.minDays?.takeIf { it != 0 }?.toString() ?: "",
                        maxDay = delivery.distributionCenter?.maxDays?.takeIf { it != 0 }?.toString() ?: ""
                    )
                },
                locale = configuration.locale,
                isDeliveryDateEditEnabled = isDeliveryDateEditEnabled(model)
        )
    }

    /**
     * Cancelling needs the server's isCancellable to be true and a status that is not CANCELLED,
     * PENDING_CANCELLATION, DELIVERED or PICKED_UP. The status is parsed from the status string
     * alone, with null passed as "".
     */
    private fun isCancellable(model: OrderResponseV3) =
            model.cancellation?.isCancellable == true
                    && OrderStatus.getOrderStatus(
                            model.status ?: ""
                    ) != OrderStatus.CANCELLED
                    && OrderStatus.getOrderStatus(
                            model.status ?: ""
                    ) != OrderStatus.PENDING_CANCELLATION
                    && OrderStatus.getOrderStatus(
                            model.status ?: ""
                    ) != OrderStatus.DELIVERED
                    && OrderStatus.getOrderStatus(
                            model.status ?: ""
                    ) != OrderStatus.PICKED_UP

    /**
     * Date editing needs the configuration flag, where null counts as off, and an editable section
     * named in EDIT_DELIVERY_DATE with value true.
     */
    private fun isDeliveryDateEditEnabled(model: OrderResponseV3): Boolean {
        val isDeliveryDateEditEnabled = (
                configuration.isOrderDeliveryDateEditEnabled ?: false
                )

        val isDeliveryDateEditable = model.editableSections?.any { sections ->
            OrderHistoryConstants.EDIT_DELIVERY_DATE.contains(sections.name) && sections.value
        } ?: false

        return isDeliveryDateEditable && isDeliveryDateEditEnabled
    }

    /**
     * Null is formatted as 0.0, so callers always get a currency string, never an empty one.
     */
    private fun formatPrice(value: Double?): String {
        return configuration.locale.formatCurrency(value ?: 0.0)
    }

    /**
     * Both null and exactly 0.0 give "", so optional amounts such as the discount or deposit
     * disappear instead of showing a zero amount.
     */
    private fun getFormattedValueOrEmpty(value: Double?): String {
        return if (value == null || value == 0.0) {
            ""
        } else configuration.locale.formatCurrency(value)
    }

    /**
     * Null when no unit-of-measure entry matches, or when the matched entry has no
     * browsePriceInclDiscounts.
     */
    private fun getFormattedBrowsePriceInclDiscounts(uom: List<UnitOfMeasure>?, typePerUnit: String?): String? {
        val browsePriceInclDiscount = getUomByType(uom, typePerUnit)?.browsePriceInclDiscounts
        return if (browsePriceInclDiscount != null) formatPrice(browsePriceInclDiscount) else null
    }

    /**
     * Returns the caller's typePerUnit as given, not the matched entry's type, and only when a
     * match exists.
     */
    private fun getTypeOfUnitAvailable(uom: List<UnitOfMeasure>?, typePerUnit: String?): String? {
        val browsePriceInclDiscount = getUomByType(uom, typePerUnit)
        return if (browsePriceInclDiscount != null) typePerUnit else null
    }

    /**
     * Takes the first entry whose type equals typePerUnit ignoring case, and null when the list is
     * null or nothing matches.
     */
    private fun getUomByType(uom: List<UnitOfMeasure>?, typePerUnit: String?): UnitOfMeasure? {
        return uom?.firstOrNull { it.type.equals(typePerUnit, true) }
    }

    /**
     * Each blank/non-blank combination has its own layout. "Recife", "PE" and "50000" give
     * "Recife, PE 50000". A blank city gives "PE 50000", a blank state gives "Recife, 50000" and a
     * blank zipcode gives "Recife, PE". A lone non-blank field is returned by itself.
     */
    private fun formatCityState(deliveryCity: String, deliveryState: String, deliveryZipCode: String): String =
            when {
                deliveryCity.isBlank() && deliveryState.isBlank() && deliveryZipCode.isBlank() -> ""
                deliveryCity.isBlank().not() && deliveryState.isBlank().not() && deliveryZipCode.isBlank().not() -> String.format("%s, %s %s", deliveryCity, deliveryState, deliveryZipCode)
                deliveryCity.isBlank() && deliveryState.isBlank() -> String.format("%s", deliveryZipCode)
                deliveryCity.isBlank() && deliveryZipCode.isBlank() -> String.format("%s", deliveryState)
                deliveryState.isBlank() && deliveryZipCode.isBlank() -> String.format("%s", deliveryCity)
                deliveryZipCode.isBlank() -> String.format("%s, %s", deliveryCity, deliveryState)
                deliveryCity.isBlank() -> String.format("%s %s", deliveryState, deliveryZipCode)
                deliveryState.isBlank() -> String.format("%s, %s", deliveryCity, deliveryZipCode)
                else -> ""
            }

    /**
     * Finds the translation list whose language equals the locale's language tag, then the entry
     * keyed by this id. It falls back to the raw id, or to "" when the id is null.
     */
    private fun getTaxId(taxId: String?): String = this.configuration.feesTranslationList?.find { it.language == this.configuration.locale.toLanguageTag() }?.translations?.find { it.key == taxId }?.value ?: taxId.orEmpty()

}
