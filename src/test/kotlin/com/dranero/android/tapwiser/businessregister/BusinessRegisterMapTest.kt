/*
 * Checks the map component from the business-register Koin module by registering its move and
 * position listeners, then feeding it a camera start and stop. The test then reads the move flags,
 * the reported coordinates, the component type and the validation result. Koin is started with the
 * test instance and stopped after each test, so the next test's startKoin finds no running
 * context.
 */
package com.dranero.android.tapwiser.businessregister

import android.app.Application
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseComponentType
import com.dranero.android.accessmanagement.iam.ui.newbusinessregister.base.BaseMapComponent
import com.dranero.android.tapwiser.di.BusinessRegisterDI
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessRegisterMapTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh Koin.
     */
    private val koin = startKoin { modules(BusinessRegisterDI.module) }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun `dragging the map reports the moves and then the place under the marker`() {
        val map = koin.get<BaseMapComponent>()
        val moves = mutableListOf<Boolean>()
        var place: Pair<Double, Double>? = null
        map.getIterationWithMap { moves += it }
        map.getLatLongPosition { lat, long -> place = lat to long }

        (map as CustomMapView).onCameraStartMove()
        map.onCameraStopMove(LatLng(-34.6037, -58.3816))

        assertEquals(BaseComponentType.MAP_VIEW, map.type)
        // The start of the move reports true and its stop reports false, in that order.
        assertEquals(listOf(true, false), moves)
        assertEquals(-34.6037 to -58.3816, place)
        assertFalse(map.validate().isValid)
    }
}
