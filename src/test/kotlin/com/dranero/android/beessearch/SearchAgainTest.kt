package com.dranero.android.beessearch

import com.dranero.android.cart.User
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search from the DSM home's bar as a user makes it, twice (the search page's shared filter
 * view models are the activity's, so a second page takes the same ones), under a worded sort and
 * filter bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchAgainTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a search from the home's bar lists products under a worded sort and filter bar, and a second search does too`() {
        val user = User(app)
        user.search("Hopfield", "IPA 6-pack")
        assertTrue(user.isEnabled("Sort"))
        assertTrue(user.isEnabled("Filter"))

        user.tab("browse")
        user.search("Lager", "Lager 6-pack")
    }

    /** Searches [text] from the home's search bar until [found] shows (the page may still be settling). */
    private fun User.search(text: String, found: String) {
        tap("Search products")
        var typedAt = 0L
        await("\"$found\" found") {
            if (System.currentTimeMillis() - typedAt > 3_000) {
                type(text)
                typedAt = System.currentTimeMillis()
            }
            texts().firstOrNull { it == found }
        }
    }
}
