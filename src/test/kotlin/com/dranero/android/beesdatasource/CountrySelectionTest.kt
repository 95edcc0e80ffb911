/*
 * Checks how SingleTargetUseCase turns the zones in the remote-config default
 * "sta_configuration_v2" into a country choice. Each test first writes the zones as a default
 * through the zones helper. It then resolves the use case from the Koin instance that
 * DataSourceTestRule starts, so the zones are in place before the lookup.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.sta.domain.SingleTargetUseCase
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountrySelectionTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    /**
     * Builds the prod block's zones array from the codes, joined by ", ". For example, zones("AR",
     * "PY") yields two zone objects with codes AR and PY, each with primaryLanguageCode es.
     */
    private fun zones(vararg codes: String) = Firebase.remoteConfig.setDefaultsAsync(
        mapOf(
            "sta_configuration_v2" to """{"prod": {"configs": {"zones": [${
                codes.joinToString { """{"code": "$it", "primaryLanguageCode": "es"}""" }
            }]}}}"""
        )
    )

    @Test
    fun `with several zones a country must be chosen among them`() {
        zones("AR", "PY")
        val countries = dataSource.koin.get<SingleTargetUseCase>()
        assertEquals(true, countries.isGlobalMultipleCountryNotSelected())

        // "uy" is not among the zones, so no country counts as selected. "py" below matches zone
        // PY even though the case differs.
        countries.setGlobalSelectedCountry("uy")
        assertNull(countries.getCountrySelected())

        countries.setGlobalSelectedCountry("py")
        assertEquals("PY", countries.getCountrySelected()?.code)
        assertEquals(false, countries.isGlobalMultipleCountryNotSelected())
    }

    @Test
    fun `one zone or none asks for no choice`() {
        zones("AR")
        assertEquals(false, dataSource.koin.get<SingleTargetUseCase>().isGlobalWithMultipleCountry())

        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
        assertEquals(emptyList<Any>(), dataSource.koin.get<SingleTargetUseCase>().getCountriesList())
    }
}
