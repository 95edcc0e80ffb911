/*
 * Holds fixed checkout objects, built once when Constants is first accessed: several payment
 * methods, delivery-calendar and delivery-selection configs, a locale and a sub-client list. The
 * configs read the bank-slip method through bankSlipMethod. Kotlin initializes object properties
 * in declaration order, so the payment methods must stay declared above the configs that use them.
 * DELIVERY_DATE_CALENDAR_CONFIG takes its window dates from CheckoutTestData at that first access.
 * Later reads keep those dates even after the day changes.
 */
package com.dranero.android.checkout.utils

import com.dranero.android.beesdatasource.datasource.subclient.model.SubClient
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.DeliveryWindow
import com.dranero.android.checkout.entity.paymentmethod.PaymentDescription
import com.dranero.android.checkout.entity.paymentmethod.PaymentError
import com.dranero.android.checkout.entity.paymentmethod.PaymentInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMessages
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaqBadge
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.checkout.entity.paymentmethod.PaymentSettings
import unnamed.CheckoutTestData
import unnamed.OrderInfoFactory
import java.util.Locale

object Constants {
    /**
     * Built from language "es" and country "do". Locale stores the country in upper case.
     */
    val DOMINICAN_LOCALE = Locale("es", "do")

    /**
     * A method with two due days and a FAQ badge that is neither third-party nor points
     * redemption. Its top-level isPointsRedemption is null while metadata.bees.isPointsRedemption
     * is false, because the two flags are set independently.
     */
    private val BANK_SLIP_METHOD = PaymentMethod(
        id = "BANK_SLIP",
        paymentProvider = "paymentProvider",
        type = "BANK_SLIP",
        dueDays = 2,
        displayName = "Boleto para 2 dias",
        bankSlipDisplayName = "Boleto",
        groupType = "BANK_SLIP",
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(isThirdParty = false, isPointsRedemption = false)
        ),
        faq = PaymentMethodFaq(
            text = "text",
            link = "link",
            badge = PaymentMethodFaqBadge(
                text = "text",
                color = "color"
            )
        ),
        isPointsRedemption = null,
        paymentInfo = null,
        messages = null,
        settings = null
    )

    /**
     * The only method here whose metadata marks it as third-party. It has no FAQ, zero due days
     * and an empty bank-slip name.
     */
    private val CREDIT_CARD_ONLINE_METHOD = PaymentMethod(
        id = "CREDIT_CARD_ONLINE",
        type = "CREDIT_CARD_ONLINE",
        groupType = "CREDIT_CARD_ONLINE",
        displayName = "Cartão de Crédito online",
        paymentProvider = "paymentProvider",
        bankSlipDisplayName = "",
        dueDays = 0,
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(isThirdParty = true, isPointsRedemption = false)
        ),
        faq = null,
        isPointsRedemption = null,
        paymentInfo = null,
        messages = null,
        settings = null
    )

    /**
     * Returns the private bank-slip instance. Every read gives that same object, and the calendar
     * and delivery-selection configs also hold it.
     */
    val bankSlipMethod get() = BANK_SLIP_METHOD
    /**
     * Its field values equal BANK_SLIP_METHOD's, but it is a separate instance, so a reference
     * comparison between the two is false.
     */
    private val BANK_SLIP_WITH_FAQ_METHOD = PaymentMethod(
        id = "BANK_SLIP",
        paymentProvider = "paymentProvider",
        type = "BANK_SLIP",
        dueDays = 2,
        displayName = "Boleto para 2 dias",
        bankSlipDisplayName = "Boleto",
        groupType = "BANK_SLIP",
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(isThirdParty = false, isPointsRedemption = false)
        ),
        faq = PaymentMethodFaq(
            text = "text",
            link = "link",
            badge = PaymentMethodFaqBadge(
                text = "text",
                color = "color"
            )
        ),
        isPointsRedemption = null,
        paymentInfo = null,
        messages = null,
        settings = null
    )
    /**
     * The only method with paymentInfo, messages and settings filled in, and the only one with
     * isPointsRedemption true at both levels. Its settings start at 0 points and a 0.0 minimum
     * order.
     */
    private val PAY_WITH_POINTS_METHOD = PaymentMethod(
        id = "PAY_WITH_POINTS",
        paymentProvider = "paymentProvider",
        type = "PAY_WITH_POINTS",
        dueDays = 0,
        displayName = "Pay With Points",
        bankSlipDisplayName = "",
        groupType = "PAY_WITH_POINTS",
        isPointsRedemption = true,
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(isThirdParty = false, isPointsRedemption = true)
        ),
        faq = null,
        paymentInfo = PaymentInfo(
            title = "title",
            details = listOf(
                PaymentDescription("title", "description")
            )
        ),
        messages = PaymentMessages(
            instructions = "instruction",
            button = "title",
            label = "pointsAvailable",
            instructionsBalance = "instructionBalance",
            clearPoints = "clear",
            instructionsRedeem = "instructionRedeem",
            redeemAll = "redeemAll",
            points = "points",
            thumbnail = "thumbnail",
            pointsLabel = "pointsLabel",
            error = PaymentError(
                type = "points",
                message = "minimum"
            )
        ),
        settings = PaymentSettings(points = 0, minOrder = 0.0, ptsRatio = "000")
    )

    /**
     * Its metadata sets points redemption to true while the top-level isPointsRedemption stays
     * null, unlike PAY_WITH_POINTS, where both are true.
     */
    private val GPA_PIX_METHOD = PaymentMethod(
        id = "GPA_PIX",
        paymentProvider = "paymentProvider",
        type = "GPA_PIX",
        displayName = "PIX Online",
        dueDays = 0,
        bankSlipDisplayName = "",
        groupType = "GPA_PIX",
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(isThirdParty = false, isPointsRedemption = true)
        ),
        faq = null,
        isPointsRedemption = null,
        paymentInfo = null,
        messages = null,
        settings = null
    )

    /**
     * A calendar config with no windows and no dates, selectedDate -1L and an empty first
     * argument. Its remaining fields match DELIVERY_DATE_CALENDAR_CONFIG.
     */
    private val EMPTY_CALENDAR_CONFIG = DeliveryDateCalendarConfig(
        "",
        selectedDate = -1L,
        warningMessage = "Warning message",
        paymentMethod = bankSlipMethod,
        deliveryWindows = emptyList(),
        deliveryDates = emptyList(),
        quantity = 1,
        accountId = "",
        vendorId = "vendorId"
    )

    /**
     * The order summary comes from OrderInfoFactory.create() once, at initialization. Every string
     * field is empty and the payment method is the shared bank-slip instance.
     */
    private val DEFAULT_DELIVERY_SELECTION_CONFIG = DeliverySelectionConfig(
        orderSummary = OrderInfoFactory.create(),
        selectedDeliveryDate = "",
        navigationSource = "",
        iklantContextValue = "",
        paymentMethod = bankSlipMethod,
        deliveryDataToken = "",
        deliveryDataTimestamp = ""
    )

    /**
     * A lambda rather than a value, so each call builds a new DeliverySelectionConfig. The
     * argument order flips on the way in: calling it with (true, 100.0) passes total 100.0 and
     * hasDiscount true to OrderInfoFactory.createWithTotal. Its other fields match
     * DEFAULT_DELIVERY_SELECTION_CONFIG.
     */
    private val DELIVERY_SELECTION_SUMMARY_CONFIG_MOCK = { hasDiscount: Boolean, total: Double ->
        DeliverySelectionConfig(
            orderSummary = OrderInfoFactory.createWithTotal(
                total,
                hasDiscount = hasDiscount
            ),
            selectedDeliveryDate = "",
            navigationSource = "",
            iklantContextValue = "",
            paymentMethod = bankSlipMethod,
            deliveryDataToken = "",
            deliveryDataTimestamp = ""
        )
    }

    /**
     * Holds two windows. Window "1" is REGULAR and not flex, running today from 09:00:00 to
     * 17:00:00; window "2" is FLEX and flex, with the same hours tomorrow. Each time joins the
     * CheckoutTestData day string, a space and a clock time. The three trailing positional 0.0
     * values fill the remaining DeliveryWindow parameters.
     */
    val DELIVERY_DATE_CALENDAR_CONFIG = DeliveryDateCalendarConfig(
        "",
        selectedDate = -1L,
        warningMessage = "Warning message",
        paymentMethod = bankSlipMethod,
        deliveryWindows = listOf(
            DeliveryWindow(
                fromTime = "${CheckoutTestData.today()} 09:00:00",
                toTime = "${CheckoutTestData.today()} 17:00:00",
                id = "1",
                isFlex = false,
                windowLabel = "REGULAR",
                0.0,
                0.0,
                0.0
            ),
            DeliveryWindow(
                fromTime = "${CheckoutTestData.tomorrow()} 09:00:00",
                toTime = "${CheckoutTestData.tomorrow()} 17:00:00",
                id = "2",
                isFlex = true,
                windowLabel = "FLEX",
                0.0,
                0.0,
                0.0
            )
        ),
        deliveryDates = emptyList(),
        quantity = 1,
        accountId = "",
        vendorId = "vendorId"
    )
    /**
     * A single SubClient built from three empty strings.
     */
    private val SUB_CLIENTS = listOf(SubClient("", "", ""))
}
