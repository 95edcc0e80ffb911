/*
 * Routes analytics calls to the out-of-stock, product, quantity, action and screen executors, and
 * stamps most of them with current and previous screen names that it keeps as mutable state. Calls
 * made before setScreenNames send empty strings for both names. Out-of-stock events always use the
 * stored names, while product and action events accept an optional screen name that falls back to
 * the stored current screen.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.deals.segment.deals.segmentevent.oos.OutOfStockEventExecutor
import com.dranero.android.deals.segment.deals.segmentevent.productevents.ProductEventExecutor
import java.util.HashMap

class ProductTracker(
    private val quantityInteraction: ScreenEventExecutor,
    private val productEventsExecutor: ProductEventExecutor,
    private val outOfStockEventExecutor: OutOfStockEventExecutor,
    private val actionsInteraction: ActionsInteraction,
    private val screenEventExecutor: AnalyticsEventExecutor
) {
    private var currentScreen = ""
    private var previousScreen = ""

    // OOS
    suspend fun trackItemQuantity(eventType: OutOfStockEvent, item: CartItem, quantity: Int?) {
        outOfStockEventExecutor.trackItemEvent(item, quantity, eventType, currentScreen, previousScreen)
    }

    suspend fun trackOutOfStockItems(eventType: OutOfStockEvent, items: List<CartItem>) {
        outOfStockEventExecutor.trackItemsEvent(items, eventType, currentScreen, previousScreen)
    }

    suspend fun trackPromotionEvent(
        eventType: OutOfStockEvent,
        promotions: List<Deals>,
        promotionQuantity: Int? = null,
        promotionId: String? = null
    ) {
        outOfStockEventExecutor.trackPromotionEvent(
            promotions = promotions,
            quantity = promotionQuantity,
            id = promotionId,
            event = eventType,
            screen = currentScreen,
            referrer = previousScreen
        )
    }

    // PRODUCT
    suspend fun trackProductEvent(event: TrackingEvent, screenName: String? = null) {
        productEventsExecutor.invoke(event, screenName ?: currentScreen, previousScreen)
    }

    // ACTION
    fun trackActionEvent(event: AnalyticsEvent, screenName: String? = null) {
        // Quantity interactions go to the ScreenEventExecutor held as quantityInteraction, and
        // every other event goes to actionsInteraction; neither receives the previous screen.
        when (event) {
            is AnalyticsEvent.OnQuantityInteraction -> {
                quantityInteraction.trackEvent(event, screenName ?: currentScreen)
            }
            else -> actionsInteraction.trackEvent(event, screenName ?: currentScreen)
        }
    }

    // SCREEN
    fun updateScreenName(previousScreen: String? = "", currentScreen: String) {
        // The two names are forwarded in swapped order; an omitted previousScreen is empty, which
        // setScreenNames treats as blank.
        setScreenNames(currentScreen, previousScreen)
    }

    fun trackScreenEvent(screenName: String? = null, name: String, properties: HashMap<String, Any>) {
        // screenName is passed through as given, null included, without the stored-screen fallback
        // that the other methods apply.
        screenEventExecutor.trackScreenEvent(screenName, name, properties)
    }

    fun setScreenNames(currentScreen: String, previousScreen: String?) {
        this.currentScreen = currentScreen
        // A null or blank previous name, whitespace included, falls back to the new current name.
        // Example: current "home" with no referrer stores "home" as both names.
        this.previousScreen = if (previousScreen == null || previousScreen.isBlank()) this.currentScreen else previousScreen
    }
}
