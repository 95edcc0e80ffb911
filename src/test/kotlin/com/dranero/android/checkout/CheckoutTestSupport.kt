package com.dranero.android.checkout

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.checkout.fragment.dsm.CheckoutContentFragment
import com.dranero.android.checkout.fragment.hexaDsm.CheckoutContentHexaDsmFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import unnamed.CartViewModelActions

/** Idles the main looper until [value] gives something, for at most [seconds]. */
fun <T> waitFor(what: String, seconds: Long = 40, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("$what did not come within $seconds s")
}

/**
 * The app's remote-config defaults, [configs] put first in the checkout configuration's configs and its
 * delivery windows asked at [deliveryWindows].
 */
fun checkoutConfigs(context: Context, configs: String, deliveryWindows: String = "delivery-windows") {
    val defaults = remoteConfigDefaults(context)
    defaults["checkout_configuration"] = (defaults["checkout_configuration"] as String)
        .replace("\"configs\": {", "\"configs\": {$configs")
        .replace("\"deliveryWindows\": \"delivery-windows\"", "\"deliveryWindows\": \"$deliveryWindows\"")
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
}

/** The app started to its main screen with the checkout's [configs] (see [checkoutConfigs]); the main graph's host. */
fun AppStartRule.startWithCheckoutConfigs(configs: String, deliveryWindows: String = "delivery-windows"): NavHostFragment {
    val main = launch().runUntil(MainActivity::class.java)!!
    checkoutConfigs(application, configs, deliveryWindows)
    return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
}

/**
 * A cart of [quantity] [sku] for the signed-in account with [paymentMethod] chosen for its seller (as the
 * payment selection keeps it), opened by the cart's checkout action; the graph reaches [destination]
 * (the classic checkout unless told). The cart's id.
 */
fun AppStartRule.openCheckout(
    host: NavHostFragment,
    sku: String = "sku-lager-6",
    quantity: Int = 4,
    paymentMethod: String = "CASH",
    destination: Int = R.id.checkoutContentFragment
): String {
    val cartId = runBlocking { koin.get<CartRepository>().insert(CartItem(sku, quantity)) }!!.carts.single().id
    koin.choosePaymentMethod(paymentMethod)
    koin.get<CartViewModelActions> { parametersOf(host.navController) }.onCartClick(cartId, "vendor-1")
    assertEquals(destination, host.navController.awaitDestination(destination))
    return cartId
}

/** The classic checkout on screen (the one the user sees, should the screen be made again). */
fun NavHostFragment.classicCheckout(what: String = "the checkout screen") = waitFor(what) {
    (childFragmentManager.primaryNavigationFragment as? CheckoutContentFragment)?.takeIf { it.view != null }
}

/** The HexaDsm checkout on screen. */
fun NavHostFragment.hexaDsmCheckout(what: String = "the HexaDsm checkout") = waitFor(what) {
    childFragmentManager.primaryNavigationFragment as? CheckoutContentHexaDsmFragment
}

/** [method] chosen for the seller (vendor-1) of the signed-in account, as the payment selection keeps it. */
fun Koin.choosePaymentMethod(method: String) {
    val methods = get<PaymentMethodRepository>()
    runBlocking { methods.getAll("acc-1", "vendor-1") }
    methods.saveSelected("vendor-1", method)
}
