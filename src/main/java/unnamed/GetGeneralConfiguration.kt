package unnamed

import java.util.Locale

/**
 * The support feature's general settings: the locale it shows and formats in.
 */
data class GetGeneralConfiguration(val locale: Locale) {

    /**
     * The agent the support's web pages are asked with: the device's HTTP agent.
     */
    fun userAgent(): String = System.getProperty("http.agent").orEmpty()
}
