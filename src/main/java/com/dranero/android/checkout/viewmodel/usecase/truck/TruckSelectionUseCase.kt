/*
 * Looks up a truck colour and image for a vendor id on the IO dispatcher. A fixed table is filled
 * once per instance in init. Unknown ids fall back to a default image, so a lookup always yields a
 * pair.
 */
package com.dranero.android.checkout.viewmodel.usecase.truck

import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import kotlinx.coroutines.withContext
import com.dranero.android.checkout.R

class TruckSelectionUseCase(
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
) {

    /**
     * The key is a vendor id. The value is Pair(color resource, drawable resource), in that order.
     */
    private val truckImages = HashMap<String, Pair<Int, Int>>()

    /**
     * Nine ids cycle through the first, second and third colour/image pairs in turn, so each pair
     * is shared by three vendors.
     */
    init {
        truckImages["13e5acaa-064c-4ff0-a616-ce3520d66ce5"] = Pair(R.color.firstTruckColor, R.drawable.first_truck_image)
        truckImages["2abf054e-4c48-4634-b390-b982efd056ea"] = Pair(R.color.secondTruckColor, R.drawable.second_truck_image)
        truckImages["cf9721b3-17e6-42f4-94b6-7837a8d89946"] = Pair(R.color.thirdTruckColor, R.drawable.third_truck_image)
        truckImages["3c5eece4-ac37-44e3-a95e-a264802a7dfe"] = Pair(R.color.firstTruckColor, R.drawable.first_truck_image)
        truckImages["70b33632-6bce-4eeb-95a2-ba0be90bf908"] = Pair(R.color.secondTruckColor, R.drawable.second_truck_image)
        truckImages["7cea584a-9007-4092-914f-3357a93ed52e"] = Pair(R.color.thirdTruckColor, R.drawable.third_truck_image)
        truckImages["c4c09157-d045-4271-8c18-d8b99187fd00"] = Pair(R.color.firstTruckColor, R.drawable.first_truck_image)
        truckImages["dec2a3ed-926c-4441-8abb-aa1f6b433b47"] = Pair(R.color.secondTruckColor, R.drawable.second_truck_image)
        truckImages["cc8e0da1-6d9c-44db-8056-1702b9fcfe00"] = Pair(R.color.thirdTruckColor, R.drawable.third_truck_image)
    }

    /**
     * The table is read-only after init, so the IO switch only moves the lookup off the caller's
     * thread.
     */
    suspend fun getTruckImage(vendorId: String) = withContext(coroutineContextProvider.io()) {
        // An unknown id, for example "x", gives Pair(thirdTruckColor, default_truck_image): the
        // third colour with the default image.
        truckImages[vendorId] ?: Pair(R.color.thirdTruckColor, R.drawable.default_truck_image)
    }
}
