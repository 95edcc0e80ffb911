/*
 * Tests the location SDK's address search and the business register map that uses it, with
 * Google's PlacesClient answered by a dynamic proxy. The proxy answers findAutocompletePredictions
 * with one prediction, or with a failed task when the query holds a dash, and it records every
 * query in queries; fetchPlace gets one fixed place, and any other client method throws.
 * SdkKoinRule loads the data source, location and access management modules plus a module
 * supplying the client, dispatchers and request wrapper. awaitValue steps the main looper one
 * frame at a time until a read gives a value, so results held by the SDK or shown in views can be
 * asserted.
 */
package com.dranero.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.tapwiser.di.AccessManagementIntegrationDI
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import com.dranero.android.accessmanagement.iam.ui.businessregister.activity.BusinessRegisterSubmittedActivity
import com.dranero.android.accessmanagement.iam.ui.nbr.NBRActivity
import com.dranero.android.beesdsm.beescustomerdsm.components.attrs.AddressParameters
import com.dranero.android.beesdsm.components.hexadsm.buildButtonId
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.commons.core.RequestWrapperImpl
import com.dranero.android.sdk.location.di.SdkLocationModuleDI
import com.dranero.android.sdk.location.domain.bridge.LocationSdk
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PlaceClientProvider
import unnamed.RequestWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationSearchTest {

    /**
     * Every autocomplete query in the order sent; the zip code test compares the whole list.
     */
    private val queries = mutableListOf<String>()

    /** The Places service as the client sees it: one street, found by a query without a dash. */
    private val placesClient = Proxy.newProxyInstance(
        PlacesClient::class.java.classLoader,
        arrayOf(PlacesClient::class.java)
    ) { _, method, args ->
        when (method.name) {
            "findAutocompletePredictions" -> {
                // A null query is recorded as empty.
                val query = (args[0] as FindAutocompletePredictionsRequest).query.orEmpty()
                queries += query
                // Any dash fails the lookup, so a dashed zip code fails its first search, as the
                // retry test needs.
                if (query.contains("-")) {
                    Tasks.forException<FindAutocompletePredictionsResponse>(IllegalStateException("no match for $query"))
                } else {
                    // The same single prediction comes back whatever the query.
                    Tasks.forResult(
                        FindAutocompletePredictionsResponse.newInstance(
                            listOf(
                                AutocompletePrediction.builder("place-1")
                                    .setFullText("Av. Corrientes 1234, Buenos Aires")
                                    .setSecondaryText("Buenos Aires")
                                    .build()
                            )
                        )
                    )
                }
            }
            "fetchPlace" -> {
                // The requested id is echoed into the place, and every other detail is fixed.
                val placeId = (args[0] as FetchPlaceRequest).placeId
                // These coordinates are the ones the register test expects back as -34.6037 and
                // -58.3816.
                Tasks.forResult(
                    FetchPlaceResponse.newInstance(
                        Place.builder()
                            .setId(placeId)
                            .setDisplayName("Av. Corrientes 1234")
                            .setFormattedAddress("Av. Corrientes 1234, C1043 Buenos Aires")
                            .setLocation(LatLng(-34.6037, -58.3816))
                            .setAddressComponents(AddressComponents.newInstance(emptyList()))
                            .build()
                    )
                )
            }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PlacesClient

    @get:Rule
    val sdk = SdkKoinRule(
        DataSourceDI.module + SdkLocationModuleDI.module + AccessManagementIntegrationDI.modules + module {
            // What the app shell provides: the places client, the dispatchers and the request wrapper.
            single { PlaceClientProvider(placesClient) }
            single { CoroutineContextProvider() }
            // factory builds a new wrapper on each lookup, unlike the singles above.
            factory<RequestWrapper> { RequestWrapperImpl() }
        }
    )

    /**
     * An empty rule, so the composition it searches is the register activity's own.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun <T> awaitValue(read: () -> T?): T {
        // At most 200 rounds, each advancing the looper 16 ms and sleeping 10 ms: about 3.2 s of
        // looper time and at least 2 s of real time.
        repeat(200) {
            // A frame's worth of the main looper's clock, so that views lay out what they were given.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A non-null read ends the wait at once with that value.
            read()?.let { return it }
            Thread.sleep(10)
        }
        // Reached only if every read was null.
        throw AssertionError("no value")
    }

    @Test
    fun `an address search lists the places the service suggests`() {
        val location = sdk.koin.get<LocationSdk>()

        // The query has no dash, so the first lookup succeeds.
        location.getPlaces("Corrientes")

        val places = awaitValue { location.places.value }
        assertEquals("place-1", places.single().placeId)
        // The prediction sets only full and secondary text, so primaryText is expected as the part
        // of the full text before the secondary text.
        assertEquals("Av. Corrientes 1234", places.single().primaryText)
        assertEquals("Buenos Aires", places.single().secondaryText)
    }

    @Test
    fun `a zip code with a dash that finds nothing is searched again without it`() {
        val location = sdk.koin.get<LocationSdk>()

        // C1043-AAZ holds a dash, so the proxy fails it.
        location.getPlacesByZipCode("C1043-AAZ")

        val place = awaitValue { location.placeDetail.value }
        // Two queries: the original, then the same code without the dash, which the proxy answers.
        assertEquals(listOf("C1043-AAZ", "C1043AAZ"), queries)
        // The address is fetchPlace's formatted address, not the prediction's text.
        assertEquals("Av. Corrientes 1234, C1043 Buenos Aires", place.address)
        // A delta of 0 requires exactly the latitude set on the place.
        assertEquals(-34.6037, place.latLng.latitude, 0.0)
    }

    @Test
    fun `the business register's map takes the address picked in the search`() {
        // A plain activity launches the registration flow for vendor-2.
        val vendorPage = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.koin.get<IdentityAccessManagementInterface>().goToNBR3P(vendorPage, "vendor-2")
        // The intent that goToNBR3P started is read back and used to build NBRActivity, so the
        // activity gets its extras, vendor-2 among them.
        val register = Robolectric.buildActivity(NBRActivity::class.java, shadowOf(vendorPage).nextStartedActivity).setup().get()

        // The map's address field: its edit link opens the search.
        compose.onNodeWithTag(AddressParameters.ADDRESS.buildButtonId()).assertIsEnabled().performClick()
        // Lets the click's effects settle before the views are read.
        compose.waitForIdle()
        val query = register.findViewById<EditText>(R.id.nbr_address_search_query)
        assertTrue(query.isEnabled)
        // No dash, so the proxy's single result comes back.
        query.setText("Corrientes")
        val results = register.findViewById<RecyclerView>(R.id.nbr_address_search_results)
        // Waits until the results list has laid out its first row.
        val row = awaitValue { results.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(row.isEnabled)
        // Picking the row leads to the fetched place, whose formatted address the map then shows.
        row.performClick()

        val address = "Av. Corrientes 1234, C1043 Buenos Aires"
        // Waits until the map shows the fetched address before moving on.
        awaitValue { compose.onAllNodesWithText(address).fetchSemanticsNodes().firstOrNull() }
        // The next button is found by its string resource, so the lookup follows that resource's
        // text.
        compose.onNodeWithText(register.getString(R.string.nbr_map_next)).assertIsEnabled().performClick()

        // resultIntent is the intent passed to setResult, read through Robolectric's shadow.
        val handed = shadowOf(register).resultIntent
        assertEquals(address, handed.getStringExtra("address"))
        // The coordinates come back as strings of the place's doubles.
        assertEquals("-34.6037", handed.getStringExtra("latitude"))
        assertEquals("-58.3816", handed.getStringExtra("longitude"))
        // The vendor id handed in at the start is carried through to the result.
        assertEquals("vendor-2", handed.getStringExtra(NBRActivity.EXTRA_VENDOR_ID))
        // After setting the result, the register starts BusinessRegisterSubmittedActivity.
        assertEquals(
            BusinessRegisterSubmittedActivity::class.java.name,
            shadowOf(register).nextStartedActivity.component?.className
        )
    }
}
