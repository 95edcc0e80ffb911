/*
 * Builds one shared set of checkout fixtures: carts, pricing, order info variants, delivery
 * windows, free goods and a fully wired chain of mappers, repositories and interactors ending in
 * checkoutDataSource. Kotlin initializes the object's properties top to bottom on first access, so
 * later fixtures are built from earlier ones (pricing from product, cart from pricing, the
 * orderInfo copies from orderInfo) and the dependency graph is assembled in the same order.
 * Several values are fixed when the object first loads: today's and tomorrow's date strings,
 * random UUID ids and random free-good item counts. Factory functions such as createProduct,
 * createFreeGoods and createOrderSummary return new values on each call.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Charge
import com.dranero.android.beesdatasource.datasource.cart.model.Condition
import com.dranero.android.beesdatasource.datasource.cart.model.ContainerInfo
import com.dranero.android.beesdatasource.datasource.cart.model.CouponItem
import com.dranero.android.beesdatasource.datasource.cart.model.Detail
import com.dranero.android.beesdatasource.datasource.cart.model.Interest
import com.dranero.android.beesdatasource.datasource.cart.model.Message
import com.dranero.android.beesdatasource.datasource.cart.model.MinimumOrder
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdatasource.datasource.cart.model.OrderLimit
import com.dranero.android.beesdatasource.datasource.cart.model.PackageInfo
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.model.Product
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.model.Promotion
import com.dranero.android.beesdatasource.datasource.cart.model.PromotionType
import com.dranero.android.beesdatasource.datasource.cart.model.StatusCouponEnum
import com.dranero.android.beesdatasource.datasource.cart.model.SubClient
import com.dranero.android.beesdatasource.datasource.cart.model.SubClientMessage as CartSubClientMessage
import com.dranero.android.beesdatasource.datasource.cart.model.SubClientRules as CartSubClientRules
import com.dranero.android.beesdatasource.datasource.cart.model.Tax
import com.dranero.android.beesdatasource.datasource.checkout.model.BusinessHour
import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutAccount
import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryRangeInfo
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.checkout.model.SubClient as CheckoutSubClient
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutPoNumberConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.CheckoutTermsOfSalesConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.DeliveryInstructionsConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.EmptiesType
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.OrderSummaryConfigs
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.cartcheckout.commons.model.OrderSummary
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliveryType
import com.dranero.android.checkout.entity.DeliveryWindow
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderLimitMessage
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.deliverycalendar.DeliveryWindowMonth
import com.dranero.android.checkout.entity.parseDateString
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaq
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFaqBadge
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.checkout.entity.subClient.SubClientItem
import com.dranero.android.checkout.entity.subClient.SubClientItemType
import com.dranero.android.checkout.entity.subClient.SubClientMessage
import com.dranero.android.checkout.entity.subClient.SubClientParams
import com.dranero.android.checkout.entity.subClient.SubClientRules
import com.dranero.android.checkout.entity.subClient.SubClientSource
import com.dranero.android.checkout.utils.Constants
import java.math.BigDecimal
import java.util.Calendar
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Being an object, its properties are computed once per class loader. Mutating a shared fixture,
 * such as the free-good item quantities or DeliverySelection.isSelected, is seen by every later
 * reader in the same process.
 */
object CheckoutTestData {

    /**
     * Takes its arguments by position, so the meaning of each literal depends on the order of the
     * Cache constructor parameters. The PickupInfo it ends with has blank location fields and a
     * blank pickup date and business hour.
     */
    val cache = Cache(
        "PO Number",
        "",
        1637943773642,
        1637943773642,
        "",
        "Delivery Instructions",
        null,
        false,
        false,
        false,
        PickupInfo(
            location = Location(
                id = "",
                externalId = "",
                countryCode = "",
                state = "",
                city = "",
                lineOne = ""
            ),
            pickupDate = PickupDate(
                date = "",
                businessHour = BusinessHour("", "", "")
            )
        )
    )

    /**
     * Positional arguments again. The order of the booleans must match the CheckoutConfigs
     * constructor, and only the nested configs name their fields.
     */
    val checkoutConfigs: CheckoutConfigs = CheckoutConfigs(
        "B2B_APP",
        EmptiesType.CHECKBOX,
        CheckoutPoNumberConfigs(
            hasRequiredField = true,
            fieldNameDefaultLabel = ""
        ),
        false,
        true,
        true,
        OrderSummaryConfigs(emptyList(), emptyList()),
        true,
        false,
        CheckoutTermsOfSalesConfigs(
            hasRequiredCheckBox = true,
            htmlText = ""
        ),
        false,
        emptyList(),
        DeliveryInstructionsConfigs(
            enabled = true,
            limit = 10
        ),
        true,
        false,
        false,
        false
    ).apply {
        // multiContractEnabled is not among the constructor arguments, so it is set in apply after
        // the instance is built.
        multiContractEnabled = false
    }

    /**
     * Private and not read anywhere else in this object.
     */
    private val promotion = Promotion(
        minQuantity = 1,
        type = PromotionType.FREE_ITEM
    )

    /**
     * Base product for the three copies below. Editing a field here also changes
     * productWithContainer, productWithPackage, productWithPackageAndContainer and
     * pricing.products.
     */
    val product: Product = Product(
        sku = "123-abc",
        id = "1",
        name = "Product name",
        imageUrl = "image url",
        quantity = 1,
        productBasePrice = 1.2,
        originalPrice = 2.0,
        unitPrice = 1.0,
        finalUnitPrice = 2.0,
        finalPrice = 1.0,
        inventoryCount = 1000,
        packageInfo = PackageInfo(),
        fees = emptyList()
    )

    val coupon = CouponItem(
        couponCode = "1",
        status = StatusCouponEnum.VALID,
        message = "message"
    )

    /**
     * Same message text, type and id as the first entry of orderLimitMessages.
     */
    val pickupLimitMessage = OrderLimitMessage(
        message = "Pickup Limit: X Beer boxes total. " +
                "Pickup Limit: X Beer boxes total. " +
                "Pickup Limit: X Beer boxes total.",
        type = "WARNING",
        id = ModuleMessageEnum.MAX_ORDER_PICKUP
    )

    /**
     * Two entries, one per ModuleMessageEnum id: a WARNING for the pickup maximum and a SUCCESS
     * for the standard pickup minimum.
     */
    val orderLimitMessages = listOf(
        OrderLimitMessage(
            message = "Pickup Limit: X Beer boxes total. " +
                    "Pickup Limit: X Beer boxes total. " +
                    "Pickup Limit: X Beer boxes total.",
            type = "WARNING",
            id = ModuleMessageEnum.MAX_ORDER_PICKUP
        ),
        OrderLimitMessage(
            message = "Minimum has been met for delivery and pickup",
            type = "SUCCESS",
            id = ModuleMessageEnum.MIN_ORDER_STANDARD_PICKUP
        )
    )
    const val dataLabel = "DATA"

    val deliveryRange = DeliveryRangeInfo("1", "5")

    /**
     * The three copies differ from product only in container, packageInfo or both, which gives one
     * fixture for each combination of the two optional fields.
     */
    val productWithContainer = product.copy(
        container = ContainerInfo("Teste")
    )

    val productWithPackage = product.copy(
        packageInfo = PackageInfo(productName = "Teste")
    )

    val productWithPackageAndContainer = product.copy(
        packageInfo = PackageInfo(productName = "Teste"),
        container = ContainerInfo("Teste")
    )

    /**
     * Used inside pricing through a qualified reference, so it must stay declared above pricing.
     */
    val minimumOrder = MinimumOrder(
        message = "lorem ipsum lorem ipso",
        total = 66
    )

    val message = Message(
        message = "lorem ipsum",
        type = "WARNING",
        severity = null
    )

    /**
     * The qualified references CheckoutTestData.product, minimumOrder and message are not caught
     * by the compiler's forward-reference check. If those properties moved below this one, they
     * would still be unset when pricing is built. Each tax and charge name appears twice, once
     * with an amount and once with a null amount. orderLimitMessages repeats the texts of the
     * orderLimitMessages list above, but as Message with the enum in severity.
     */
    val pricing = Pricing(
        customerId = "0099812392",
        cartId = "CART_ID",
        products = listOf(CheckoutTestData.product),
        minimumOrder = CheckoutTestData.minimumOrder,
        totalItemsPrice = 1.0,
        totalItemsPricePerCase = 2.0,
        totalDeliveryFees = 3.0,
        totalFees = 4.0,
        totalTaxes = listOf(
            Tax(name = "QST", amount = 2.0),
            Tax(name = "GST", amount = 2.0),
            Tax(name = "QST", amount = null),
            Tax(name = "GST", amount = null)
        ),
        totalCharges = listOf(
            Charge(name = "FRANCHISING", amount = 3.0),
            Charge(name = "LOGISTIC_COST", amount = 3.0),
            Charge(name = "FRANCHISING", amount = null),
            Charge(name = "LOGISTIC_COST", amount = null)
        ),
        packageContainerPrice = 7.0,
        totalFin = 5.0,
        messages = listOf(CheckoutTestData.message),
        discount = 6.0,
        interestInfo = createInterest(),
        orderLimitMessages = OrderLimit(
            listOf(
                Message(
                    message = "Pickup Limit: X Beer boxes total. Pickup Limit: X Beer boxes total. Pickup Limit: X Beer boxes total.",
                    type = "WARNING",
                    severity = ModuleMessageEnum.MAX_ORDER_PICKUP
                ),
                Message(
                    message = "Minimum has been met for delivery and pickup",
                    type = "SUCCESS",
                    severity = ModuleMessageEnum.MIN_ORDER_STANDARD_PICKUP
                )
            )
        )
    )

    /**
     * Only paymentProvider carries a non-empty string. The four trailing nullable fields are null
     * and numberOfPayments is zero.
     */
    val paymentMethod = PaymentMethod(
        promotionCode = "",
        id = "",
        name = "",
        type = "",
        numberOfPayments = 0,
        brand = "",
        paymentProvider = "paymentProvider",
        metadata = PaymentMethodMetadata(
            bees = PaymentMethodBees(
                allowedFinancialStatement = false,
                monthlyAccountStatement = false
            )
        ),
        faq = PaymentMethodFaq(
            faqType = "",
            faqTypeDisabled = "",
            badge = PaymentMethodFaqBadge(
                text = "",
                backgroundColor = ""
            )
        ),
        status = null,
        floatingAllowed = null,
        allowedOffline = null,
        currentAccountClientCode = null
    )

    /**
     * getToday() is evaluated once, when the object loads, so this date stays fixed even if tests
     * run past midnight. It holds three cart items with ids 1 to 3, each with quantity 1 and its
     * own AnalyticsData from createAnalyticsData.
     */
    val cart = CheckoutCart(
        CheckoutTestData.pricing,
        getToday(),
        "DELIVERY_WINDOW_ID",
        Constants.getDefaultPaymentMethod(),
        paymentMethod,
        listOf(
            CartItem(
                id = "1",
                quantity = 1,
                data = createAnalyticsData()
            ),
            CartItem(
                id = "2",
                quantity = 1,
                data = createAnalyticsData()
            ),
            CartItem(
                id = "3",
                quantity = 1,
                data = createAnalyticsData()
            )
        ),
        emptyList()
    )

    /**
     * Both reward items share id "id", name, price and objective. They differ only in productType
     * (COMBO_DT and COMBO_DT_3P).
     */
    val productTypeSelection = Rewards2(
        isSelected = true,
        rewardItems = listOf(
            RewardItem(
                id = "id",
                name = "name",
                price = 1000,
                freeQuantityObjective = 12,
                productType = ProductType.COMBO_DT
            ),
            RewardItem(
                id = "id",
                name = "name",
                price = 1000,
                freeQuantityObjective = 12,
                productType = ProductType.COMBO_DT_3P
            )
        )
    )

    /**
     * Mirrors productTypeSelection's two entries as RedeemableItem2. Only orderInfo receives it,
     * and the copies of orderInfo inherit it.
     */
    private val productSelection = ProductSelection(
        isSelected = true,
        redeemableItems = listOf(
            RedeemableItem2(
                id = "id",
                productType = ProductType.COMBO_DT,
                name = "name",
                price = 1000,
                freeQuantityObjective = 12
            ),
            RedeemableItem2(
                id = "id",
                productType = ProductType.COMBO_DT_3P,
                name = "name",
                price = 1000,
                freeQuantityObjective = 12
            )
        )
    )

    /**
     * Unselected, with no reward items and both price thresholds set to zero.
     */
    val emptyProductTypeSelection = Rewards2(
        isSelected = false, rewardItems = emptyList(),
        orderPriceInfo = OrderPriceInfo(
            totalPriceToUnblock = 0,
            totalPriceToUnlock = 0
        )
    )

    /**
     * Built with the first createCheckoutAccount flag set to true. Its first two arguments repeat
     * the customer id also used by user and pricing.customerId.
     */
    private val checkoutAccount = createCheckoutAccount(true)

    /**
     * The id equals pricing.customerId.
     */
    val user = User(
        id = "0099812392",
        email = "username@mail.com",
        phone = "0123456789"
    )

    val checkoutRepository = DeliveryWindowMapper()

    val deliveryRepository = DeliveryRepository()

    val priceCalculator = PriceCalculator()

    val orderSummaryMapper = OrderSummaryMapper()
    /**
     * DateFormatterMapper is created twice. The aggregator gets one instance and MessagesMapper
     * gets a separate one.
     */
    private val checkoutAggregator = CheckoutAggregator(
        AnalyticsDataMapper(),
        PricePerUnitMapper(),
        MessageMapper(),
        ListMapper(),
        CountedCollectionMapper(),
        DateFormatterMapper(),
        MessagesMapper(DateFormatterMapper())
    )

    val conditionMapper = ConditionMapper()

    /**
     * Shares the public conditionMapper instance, so tests that read conditionMapper see the same
     * object the cart chain uses.
     */
    val cartMapper = CartDetailMapper(conditionMapper)

    /**
     * The cart chain runs cartMapper → cartRepository → cartInteractor. checkoutDataSource
     * receives both cartRepository and cartInteractor, so they are one and the same repository.
     */
    val cartRepository = CartRepository(cartMapper)

    val cartInteractor = CartInteractor(cartRepository)

    val cartUseCase = CartUseCase()

    val productTypeRepository: ProductTypeRepository = ProductTypeRepository()

    val deliveryWindowProvider = DeliveryWindowProvider()

    val paymentMethodProvider = PaymentMethodProvider()

    val checkoutValidator = CheckoutValidator()

    private val freeGoodItemMapper = FreeGoodItemMapper()

    /**
     * The free-good and reward collaborators below are private and reach tests only through
     * checkoutDataSource.
     */
    private val freeGoodRepository = FreeGoodRepository(freeGoodItemMapper)

    private val rewardSummaryMapper = RewardSummaryMapper()

    private val redeemableItemMapper = RedeemableItemMapper()

    private val rewardsMapper = RewardsMapper()

    private val cartItemRepository = CartItemRepository(redeemableItemMapper)

    val subClientDataSource = SubClientDataSource()
    val subClientRepository = SubClientRepository(SubClientMapper())

    val orderLimitProvider = OrderLimitProvider()

    /**
     * Receives the same subClientDataSource, subClientRepository and orderLimitProvider instances
     * that are exposed as public properties.
     */
    val subClientInteractor = SubClientInteractor(subClientDataSource, subClientRepository, orderLimitProvider)

    val couponProvider = CouponProvider()

    private val summaryDialogMapper = SummaryDialogMapper()

    private val rewardsRepository = RewardsRepository(rewardSummaryMapper, rewardsMapper)

    val orderInfoRepository = OrderInfoRepository(
        KeyListMapper()
    )

    /**
     * Arguments are positional. Their order must follow the CheckoutDataSource constructor, and
     * every dependency must already be initialized above this line.
     */
    val checkoutDataSource = CheckoutDataSource(
        checkoutAggregator,
        cartUseCase,
        cartInteractor,
        checkoutValidator,
        cartRepository,
        rewardsRepository,
        cartItemRepository,
        subClientInteractor,
        freeGoodRepository,
        orderInfoRepository,
        couponProvider,
        summaryDialogMapper
    )

    /**
     * Private and used only by orderInfo. orderInfoWithWarnings builds its own params with a rules
     * first argument of "unique" instead of "".
     */
    private val subClientParams = SubClientParams(
        true, SubClientRules("", true, SubClientSource.ANY), listOf(
            SubClientMessage(
                "text 1",
                AlertType.INFO
            )
        )
    )

    /**
     * The cart-model counterpart of subClientParams. It holds the same values, but the enums are
     * passed as strings via toString().
     */
    val subClient = SubClient(
        true, CartSubClientRules(
            "",
            true, SubClientSource.ANY.toString()
        ), listOf(
            CartSubClientMessage(
                "text 1",
                AlertType.INFO.toString()
            )
        )
    )

    /**
     * The id is a random UUID fixed at load. The copies derived from orderInfo below keep this id,
     * its products and its summary, and change only messages or freeGoods. Its subClientDataItem
     * is of type SUB_CLIENT with an id, name and tax id filled in.
     */
    val orderInfo = OrderInfo(
        myTruck = "myTruck_123456",
        items = createProducts(),
        freeGoods = createFreeGoods(),
        summary = createOrderSummary(),
        id = UUID.randomUUID().toString(),
        messages = emptyList(),
        creationDate = "2020-01-01",
        ticket = "AB5405640154689",
        submitDate = "2020-01-02",
        reward = productTypeSelection,
        productSelection = productSelection,
        isDrainOriginOrder = true,
        subClient = CheckoutSubClient("true", null),
        subClientParams = subClientParams,
        subClientDataItem = SubClientItem(
            SubClientItemType.SUB_CLIENT,
            true,
            false,
            "id",
            "name",
            "taxId"
        )
    )

    /**
     * Compared with orderInfo: it has no productSelection, the sub client's second argument is ""
     * instead of null, the rules carry "unique", and the data item is NOT_ASSIGN with its three
     * strings null.
     */
    val orderInfoWithWarnings = OrderInfo(
        myTruck = "myTruck_123456",
        items = createProducts(),
        freeGoods = createFreeGoods(),
        summary = createOrderSummary(),
        id = UUID.randomUUID().toString(),
        messages = emptyList(),
        creationDate = "2020-01-01",
        ticket = "AB5405640154689",
        submitDate = "2020-01-02",
        reward = productTypeSelection,
        isDrainOriginOrder = true,
        subClient = CheckoutSubClient("true", ""),
        subClientParams = SubClientParams(
            true, SubClientRules(
                "unique",
                true, SubClientSource.ANY
            ),
            listOf(
                SubClientMessage(
                    "text 1",
                    AlertType.INFO
                )
            )
        ),
        subClientDataItem = SubClientItem(
            SubClientItemType.NOT_ASSIGN,
            false,
            false,
            null,
            null,
            null
        )
    )

    /**
     * Leaves out every sub client argument. Its content matches secondaryOrderInfo, and only the
     * random id differs between them.
     */
    val orderInfoWithoutSubClient = OrderInfo(
        myTruck = "myTruck_123456",
        items = createProducts(),
        freeGoods = createFreeGoods(),
        summary = createOrderSummary(),
        id = UUID.randomUUID().toString(),
        messages = emptyList(),
        creationDate = "2020-01-01",
        ticket = "AB5405640154689",
        submitDate = "2020-01-02",
        reward = productTypeSelection,
        isDrainOriginOrder = true
    )

    /**
     * Each createProducts() and createFreeGoods() call returns new random ids and counts, so this
     * instance does not equal orderInfoWithoutSubClient.
     */
    val secondaryOrderInfo = OrderInfo(
        myTruck = "myTruck_123456",
        items = createProducts(),
        freeGoods = createFreeGoods(),
        summary = createOrderSummary(),
        id = UUID.randomUUID().toString(),
        messages = emptyList(),
        creationDate = "2020-01-01",
        ticket = "AB5405640154689",
        submitDate = "2020-01-02",
        reward = productTypeSelection,
        isDrainOriginOrder = true
    )

    /**
     * Empty strings for myTruck, dates and ticket, a null summary and a null isDrainOriginOrder.
     * Items and free goods are still filled.
     */
    val blankOrderInfo = OrderInfo(
        myTruck = "",
        items = createProducts(),
        freeGoods = createFreeGoods(),
        summary = null,
        id = UUID.randomUUID().toString(),
        messages = emptyList(),
        creationDate = "",
        ticket = "",
        submitDate = "",
        reward = productTypeSelection,
        isDrainOriginOrder = null
    )

    const val deliveryNotice = "Deliveries are made on Mondays, Wednesdays and Fridays"

    /**
     * Same order as orderInfo, with one WARNING message whose third value is the
     * FLEXIBLE_DELIVERY_DATE name.
     */
    val orderInfoWithSelection = orderInfo.copy(messages = createWarningMessages())

    /**
     * Replaces messages with a single ERROR message that has no extra fields.
     */
    val orderInfoWithTaxes = orderInfo.copy(messages = createErrorMessages())

    /**
     * Replaces messages with one ERROR message carrying ORDER_TOTAL's value and a title.
     */
    val orderInfoWithFreeGoods = orderInfo.copy(messages = createOrderTotalMessages())

    /**
     * Calls assignFreeGoodQuantities, which builds a new free-good list, so these free goods are
     * not the ones held by orderInfo.
     */
    val orderInfoWithAssignedFreeGoods = orderInfo.copy(freeGoods = assignFreeGoodQuantities())

    val orderInfoWithWarningsAndAssignedFreeGoods =
        orderInfoWithWarnings.copy(freeGoods = assignFreeGoodQuantities())

    /**
     * Six deal free goods, each with 1 or 2 items of quantity 0.
     */
    val orderInfoWithDealFreeGoods = orderInfo.copy(freeGoods = createDealFreeGoods())

    /**
     * Four free goods, each with exactly one item of quantity 5, because Random.nextInt(1, 2) can
     * only return 1.
     */
    val orderInfoWithRandomFreeGoods = orderInfo.copy(freeGoods = createRandomFreeGoods())

    /**
     * Each window runs from 09:00:00 to 17:00:00 on its day, with id "1" for today and "2" for
     * tomorrow. Here the flag and type are paired: today is false/REGULAR and tomorrow is
     * true/FLEX.
     */
    val mixedDeliveryWindows = listOf(
        DeliveryWindow((getToday() + " 09:00:00"), (getToday() + " 17:00:00"),
            "1", false, "REGULAR", 0.0, 0.0, 0.0),
        DeliveryWindow((getTomorrow() + " 09:00:00"), (getTomorrow() + " 17:00:00"),
            "2", true, "FLEX", 0.0, 0.0, 0.0)
    )

    /**
     * Both days are false/REGULAR.
     */
    val regularDeliveryWindows = listOf(
        DeliveryWindow((getToday() + " 09:00:00"), (getToday() + " 17:00:00"),
            "1", false, "REGULAR", 0.0, 0.0, 0.0),
        DeliveryWindow((getTomorrow() + " 09:00:00"), (getTomorrow() + " 17:00:00"),
            "2", false, "REGULAR", 0.0, 0.0, 0.0)
    )

    /**
     * Both days are true/FLEX.
     */
    val flexDeliveryWindows = listOf(
        DeliveryWindow((getToday() + " 09:00:00"), (getToday() + " 17:00:00"),
            "1", true, "FLEX", 0.0, 0.0, 0.0),
        DeliveryWindow((getTomorrow() + " 09:00:00"), (getTomorrow() + " 17:00:00"),
            "2", true, "FLEX", 0.0, 0.0, 0.0)
    )

    /**
     * Turns today's formatted string back into a Calendar through parseDateString, then applies
     * clearTime. It is computed once at load, like getToday's other uses.
     */
    private val startTimeMillis: Long = parseDateString(getToday()).clearTime().timeInMillis
    private val endTimeMillis: Long = parseDateString(getTomorrow()).clearTime().timeInMillis

    /**
     * Matches createProduct's field values, but with the fixed id "123" and skuId "SKU code"
     * instead of random UUIDs. BigDecimal(95.0) is exact because 95.0 is representable as a
     * double.
     */
    val productCommons = ProductCommons(
        id = "123",
        skuId = "SKU code",
        minUnits = 2,
        productType = ProductType.REGULAR,
        productName = "Product",
        productDescription = "Product Description",
        rating = 5.0,
        discountAmount = BigDecimal.ZERO,
        price = BigDecimal(95.0),
        listPrice = BigDecimal(100.0),
        originalPrice = BigDecimal(100.0),
        imageUrl = "",
        stockQty = 999999L,
        packageInfo = PackageInfo2(
            shortDescription = "Short package description"
        ),
        pricePerUnit = PricePerUnit(BigDecimal.TEN, "kg")
    )

    /**
     * Fourteen entries with identical business hours, and the list is not sorted by date.
     */
    val pickupDates = listOf(
        PickupDate("2023-01-18", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-01-19", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-02-01", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-02-15", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-05", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-06", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-07", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-08", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-09", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-10", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-15", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-04-05", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-06", BusinessHour("", "09:00", "17:00")),
        PickupDate("2023-03-07", BusinessHour("", "09:00", "17:00"))
    )

    /**
     * Returns a mutable list of four products. Because each comes from createProduct, all of them
     * except the first get fresh random ids on each call.
     */
    fun createProducts(): ArrayList<ProductCommons> {
        // The first product is blanked (empty id, sku, name, manufacturer) and its analytics are
        // populated. The second has the opposite flags. The third and fourth carry null strings
        // for every nullable analytics field.
        return arrayListOf(
            createProduct(ProductType.COMBO_DISCOUNT).copy(
                id = "",
                skuId = "",
                productName = "",
                imageUrl = "imageUrl",
                manufacturerName = "",
                packageInfo = PackageInfo2(),
                productAnalytics = ProductAnalytics(
                    "", "", "", "", false, 0, "", "", "1", true, true,
                    "promotionType", "dealName", "vendorDealId", 0, 0, 0
                )
            ),
            createProduct(ProductType.REGULAR).copy(
                productAnalytics = ProductAnalytics(
                    "brand", "category", "dealDescription", "dealId", true, 0, "id", "type", "2",
                    false, false, "", "", "", 0, 0, 0
                )
            ),
            createProduct(ProductType.COMBO_DISCOUNT).copy(
                productAnalytics = ProductAnalytics(
                    null, null, null, null, false, 0, null, null, null, false, false,
                    null, null, null, 0, 0, 0
                )
            ),
            createProduct(ProductType.COMBO_FREE_GOOD).copy(
                productAnalytics = ProductAnalytics(
                    null, null, null, null, false, 0, null, null, null, false, false,
                    null, null, null, 0, 0, 0
                )
            )
        )
    }

    /**
     * Every call produces new UUID id and skuId values, so two products built here never share
     * ids. All prices and the stock are fixed.
     */
    fun createProduct(productType: ProductType): ProductCommons {
        return ProductCommons(
            id = UUID.randomUUID().toString(),
            skuId = UUID.randomUUID().toString(),
            minUnits = 2,
            productType = productType,
            productName = "Product",
            productDescription = "Product Description",
            rating = 5.0,
            discountAmount = BigDecimal.ZERO,
            price = BigDecimal(95.0),
            listPrice = BigDecimal(100.0),
            originalPrice = BigDecimal(100.0),
            imageUrl = "",
            stockQty = 999999L,
            packageInfo = PackageInfo2(
                shortDescription = "Short package description"
            ),
            pricePerUnit = PricePerUnit(BigDecimal.TEN, "kg")
        )
    }

    /**
     * The final constructor argument is true here. createTomorrowDeliverySelection passes false
     * and sets isSelected afterwards.
     */
    fun createTodayDeliverySelection(): DeliverySelection {
        return DeliverySelection(getToday(), DeliveryType.REGULAR, 10.0, 0.0, 0.0, "123", true)
    }

    /**
     * The list is mutable and holds new selections from each call: today first, then tomorrow with
     * isSelected set.
     */
    fun createDeliveryWindowMonth(): DeliveryWindowMonth {
        return DeliveryWindowMonth(
            "April 2023",
            mutableListOf(createTodayDeliverySelection(), createTomorrowDeliverySelection())
        )
    }

    fun createTomorrowDeliverySelection(): DeliverySelection {
        val selection = DeliverySelection(getTomorrow(), DeliveryType.REGULAR, 10.0, 0.0, 0.0, "123", false)
        selection.isSelected = true
        return selection
    }

    /**
     * Uses the device's default time zone and the current instant. The string is produced by
     * formatTimestamp with the pattern yyyy-MM-dd, after clearTime is applied to the calendar.
     */
    fun getToday(): String {
        val calendar = Calendar.getInstance()
        return calendar.clearTime().timeInMillis.formatTimestamp("yyyy-MM-dd")
    }

    fun getTomorrow(): String {
        val calendar = Calendar.getInstance()
        // Calendar.add carries over into month and year. For example, adding one day to the last
        // day of a month gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.clearTime().timeInMillis.formatTimestamp("yyyy-MM-dd")
    }

    fun createFreeGoods(): List<FreeGood> {
        val freeGoods = mutableListOf<FreeGood>()
        // Random.nextInt(1, 3) excludes its upper bound, so each of the three free goods gets 1 or
        // 2 items and never an empty list. assignFreeGoodQuantities relies on this when it calls
        // first().
        repeat(3) { pos ->
            freeGoods.add(createFreeGood(pos, Random.nextInt(1, 3)))
        }
        return freeGoods
    }

    fun createDealFreeGoods(): List<FreeGood> {
        val freeGoods = mutableListOf<FreeGood>()
        // Also 1 or 2 items per free good, six free goods in total, using createDealFreeGood's
        // item quantity of 0.
        repeat(6) { pos ->
            freeGoods.add(createDealFreeGood(pos, Random.nextInt(1, 3)))
        }
        return freeGoods
    }

    fun createRandomFreeGoods(): List<FreeGood> {
        val freeGoods = mutableListOf<FreeGood>()
        repeat(4) {
            freeGoods.add(
                createRandomFreeGood(it, Random.nextInt(1, 2))
            )
        }
        return freeGoods
    }

    /**
     * itemQuantity defaults to 0 to 2, so a default call can yield a free good with no items. The
     * default item quantity is 5 and type is nullable.
     */
    fun createRandomFreeGood(
        number: Int,
        itemQuantity: Int = Random.nextInt(0, 3),
        quantityItem: Int = 5,
        type: String? = "DEAL"
    ): FreeGood {
        val items = mutableListOf<FreeGoodItem>()
        repeat(itemQuantity) {
            items.add(createFreeGoodItem(it, quantityItem))
        }

        // maxQuantityValidation holds the number of items created, not the per-item quantity. For
        // example, itemQuantity 2 gives items sku0 and sku1 and a maximum of 2.0.
        return FreeGood(
            id = UUID.randomUUID().toString(),
            planogramId = UUID.randomUUID().toString(),
            triggerBrandId = "Reason $number",
            maxQuantityValidation = itemQuantity.toDouble(),
            items = items,
            creationTime = "2021-01-01",
            type = type
        ).copy()
    }

    /**
     * Identical to createRandomFreeGood except that the default per-item quantity is 0.
     */
    fun createDealFreeGood(
        number: Int,
        itemQuantity: Int = Random.nextInt(0, 3),
        quantityItem: Int = 0,
        type: String? = "DEAL"
    ): FreeGood {
        val items = mutableListOf<FreeGoodItem>()
        repeat(itemQuantity) {
            items.add(createFreeGoodItem(it, quantityItem))
        }

        return FreeGood(
            id = UUID.randomUUID().toString(),
            planogramId = UUID.randomUUID().toString(),
            triggerBrandId = "Reason $number",
            maxQuantityValidation = itemQuantity.toDouble(),
            items = items,
            creationTime = "2021-01-01",
            type = type
        ).copy()
    }

    /**
     * Same construction as the two functions above, but with a non-null type that defaults to
     * PARTIAL_FREE_GOOD and a default per-item quantity of 0.
     */
    fun createFreeGood(
        number: Int,
        itemQuantity: Int = Random.nextInt(0, 3),
        quantityItem: Int = 0,
        type: String = "PARTIAL_FREE_GOOD"
    ): FreeGood {
        val items = mutableListOf<FreeGoodItem>()
        repeat(itemQuantity) {
            items.add(createFreeGoodItem(it, quantityItem))
        }

        return FreeGood(
            id = UUID.randomUUID().toString(),
            planogramId = UUID.randomUUID().toString(),
            triggerBrandId = "Reason $number",
            maxQuantityValidation = itemQuantity.toDouble(),
            items = items,
            creationTime = "2021-01-01",
            type = type
        ).copy()
    }

    /**
     * id and planogramId both come from number, the item's index within its free good. Items at
     * the same index in different free goods therefore share them; only productId is a random
     * UUID.
     */
    fun createFreeGoodItem(number: Int, quantity: Int): FreeGoodItem {
        return FreeGoodItem(
            id = "sku$number",
            planogramId = "sku$number",
            imageUrl = "www.someurl.com",
            productId = UUID.randomUUID().toString(),
            productName = "Item $number",
            productDescription = "Item Description $number",
            quantity = quantity
        ).copy()
    }

    /**
     * The amounts are fixed literals, not computed from createProducts or pricing.
     */
    fun createOrderSummary(): OrderSummary {

        return OrderSummary(
            productsPrice = BigDecimal(123),
            itemsTotalPrice = BigDecimal(433),
            taxes = listOf(
                OrderSummary.Tax(OrderSummary.TaxType.QST, BigDecimal(2)),
                OrderSummary.Tax(OrderSummary.TaxType.GST, BigDecimal(2))
            ),
            totalAmount = BigDecimal(444),
            finResultAmount = BigDecimal.TEN,
            saleTaxesAmount = BigDecimal.ZERO,
            totalConsignment = BigDecimal.ZERO,
            discount = BigDecimal.TEN,
            priceInCents = 100,
            totalEmptiesAmount = BigDecimal.ZERO,
            totalRedeem = BigDecimal(1000),
            taxSummary = TaxesFields.values().map { OrderSummary.TaxType.fromName(it.name) },
            charges = listOf(
                OrderSummary.Charge(OrderSummary.ChargeType.FRANCHISING, BigDecimal(3)),
                OrderSummary.Charge(OrderSummary.ChargeType.LOGISTIC_COST, BigDecimal(3))
            ),
            amountToPayDAS = BigDecimal.ZERO
        ).copy()
    }

    /**
     * Returns a new instance with the same fixed values on each call. The three cart items each
     * hold their own copy.
     */
    fun createAnalyticsData(): AnalyticsData {
        return AnalyticsData(
            "A",
            "B",
            "C",
            "D",
            true,
            "TESTE",
            5,
            "F",
            "S",
            "5"
        )
    }

    /**
     * withPoNumberRequired is the fourth constructor argument. The other values are constants.
     */
    fun createCheckoutAccount(withPoNumberRequired: Boolean): CheckoutAccount {
        return CheckoutAccount(
            "0099812392",
            "0099812392",
            "Test Account",
            withPoNumberRequired,
            true,
            "BRF",
            "12345678901"
        )
    }

    /**
     * A single Detail with a single Condition. All rates and both Interest amounts are 0.0.
     */
    fun createInterest(): Interest {
        val condition = Condition("type", 0.0)

        val detail = Detail(
            interestId = "interestId",
            externalId = "externalId",
            type = "type",
            nominalAnnualRate = 0.0,
            tooltipNominalAnnualRate = "message",
            conditions = listOf(condition)
        )

        return Interest(0.0, 0.0, listOf(detail))
    }

    // Sets the first item of each free good to the free good's maximum quantity
    fun assignFreeGoodQuantities(): List<FreeGood> {
        // Builds new free goods through createFreeGoods, which guarantees at least one item each,
        // so first() cannot hit an empty list.
        val freeGoods = createFreeGoods()
        // Mutates the items in place. For example, a free good with 2 items has
        // maxQuantityValidation 2.0, so item sku0 gets quantity 2 and sku1 keeps 0.
        freeGoods.forEach { freeGood ->
            freeGood.items.first().quantity = freeGood.maxQuantityValidation.roundToInt()
        }

        return freeGoods
    }

    /**
     * The third argument is the enum's name. createOrderTotalMessages passes the enum's value
     * property instead.
     */
    fun createWarningMessages(): List<CheckoutMessage> = listOf(
        CheckoutMessage(
            "lorem ipsum",
            "WARNING",
            ModuleMessageEnum.FLEXIBLE_DELIVERY_DATE.name
        )
    )

    /**
     * Passes only text and type, leaving any further CheckoutMessage parameters at their defaults.
     */
    fun createErrorMessages(): List<CheckoutMessage> {
        return listOf(
            CheckoutMessage(
                "lorem ipsum",
                "ERROR"
            )
        )
    }

    /**
     * The only message factory here that supplies a fourth, title argument.
     */
    fun createOrderTotalMessages(): List<CheckoutMessage> {
        return listOf(
            CheckoutMessage(
                "lorem ipsum",
                "ERROR",
                ModuleMessageEnum.ORDER_TOTAL.value,
                "title"
            )
        )
    }
}
