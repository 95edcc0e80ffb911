/*
 * Checks how configuration repositories read remote-config defaults. The JSON under a key is split
 * by environment, and the block for the app's environment supplies the configs. Once a country is
 * selected, a key with that country's suffix is merged over the base key. A key that lacks the
 * environment's block throws NoFirebaseProviderConfigsException. The last test builds the facade
 * URL from the remote pattern, the environment and the country.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.location.models.sharedpreferences.Country
import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepository
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepository
import com.dranero.android.beesdatasource.exceptions.NoFirebaseProviderConfigsException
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
class RemoteConfigDefaultsTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    /**
     * Holds prod and qa blocks with different languages, so the values read show which block was
     * chosen.
     */
    private val multiLanguage = """
        {"prod": {"enabled": true, "configs": {"supportedLanguages": ["es-AR", "en-US"],
         "defaultLanguage": "es-AR", "shouldCheckDeviceLanguage": true}},
         "qa": {"enabled": true, "configs": {"supportedLanguages": ["pt-BR"], "defaultLanguage": "pt-BR"}}}
    """.trimIndent()

    @Test
    fun `a module reads its configs from the defaults of the app's environment`() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("multilanguage_configuration" to multiLanguage))

        val configs = dataSource.koin.get<MultiLanguageRepository>().getConfigs()

        // The prod values are read, not qa's pt-BR.
        assertEquals(listOf("es-AR", "en-US"), configs.supportedLanguages)
        assertEquals("es-AR", configs.defaultLanguage)
        assertEquals(true, configs.shouldCheckDeviceLanguage)
    }

    @Test
    fun `the selected country's key is merged over the base key`() {
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "multilanguage_configuration" to multiLanguage,
                "multilanguage_configuration_AR" to """{"prod": {"configs": {"defaultLanguage": "en-US"}}}"""
            )
        )
        // Selecting AR makes the _AR key apply, so the selection has to happen before getConfigs.
        dataSource.koin.get<LocationRepository>().setGlobalSelectedCountry(Country("AR"))

        val configs = dataSource.koin.get<MultiLanguageRepository>().getConfigs()

        // defaultLanguage comes from the AR key, while supportedLanguages, absent there, stays
        // from the base key. The merge therefore works field by field.
        assertEquals("en-US", configs.defaultLanguage)
        assertEquals(listOf("es-AR", "en-US"), configs.supportedLanguages)
    }

    @Test(expected = NoFirebaseProviderConfigsException::class)
    fun `a key without a block for the environment has no configs`() {
        // Only a uat block exists, so the prod block being looked up is missing.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("multilanguage_configuration" to """{"uat": {"enabled": true}}"""))

        dataSource.koin.get<MultiLanguageRepository>().getConfigs()
    }

    @Test
    fun `the facade url fills the remote pattern with environment and country`() {
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf("debug_configuration" to """{"prod": {"endpoints": {"debugBaseURL": "https://%s-%s-%s.example"}}}""")
        )
        val configuration = dataSource.koin.get<BeesConfigurationRepository>()

        configuration.setEnvironment("UAT")
        configuration.setFacadeCountry("AR")

        // The environment and country are set in upper case and appear in lower case in the URL.
        assertEquals("https://uat-ar.example", configuration.getFacadeUrl())
    }
}
