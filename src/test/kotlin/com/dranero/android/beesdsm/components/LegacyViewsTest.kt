/*
 * Checks view-based components inside a Robolectric AppCompatActivity: the toolbar's title,
 * account and account-switch dialog, which parts a toolbar type hides, and the alert message
 * view's texts. Each test starts Koin with the logging and design-system modules and builds a
 * themed activity first, then stops Koin afterwards.
 */
package com.dranero.android.beesdsm.components

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.customviews.AlertMessageView
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar
import com.dranero.android.beesdsm.components.toolbar.BeesToolbarType
import com.dranero.android.beesdsm.components.toolbar.account.models.AccountItem
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyViewsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(listOf(SdkLogsModuleDI.module) + BeesDsmDI.modules)
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity before setup runs onCreate, so views
        // built from it resolve the app theme's attributes.
        controller.get().setTheme(com.dranero.android.tapwiser.argentina.R.style.Bees_Theme_App)
        activity = controller.setup().get()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun `the toolbar shows its title and account, and switching account reports the chosen one`() {
        val toolbar = BeesToolbar(activity)
        activity.setContentView(toolbar)
        toolbar.setBottomNavEnabled(true)
        toolbar.setType(BeesToolbarType.HOME)
        toolbar.title = "Shop"
        toolbar.setAccounts(
            listOf(
                AccountItem(id = "1", title = "Corner store", data = "first", isSelected = true),
                AccountItem(id = "2", title = "Bar downtown", data = "second"),
            )
        )
        // Runs pending main-looper tasks so that updates posted by the setters reach the views
        // before they are read.
        shadowOf(activity.mainLooper).idle()

        assertEquals("Shop", toolbar.findViewById<TextView>(R.id.toolbar_bees_title).text.toString())
        val account = toolbar.findViewById<TextView>(R.id.toolbar_bees_account)
        assertEquals("Corner store", account.text.toString())
        assertTrue(toolbar.isSubtitleVisible())

        account.also { assertTrue(it.isEnabled) }.performClick()
        // Tapping the account is expected to open an AlertDialog; getLatestDialog returns the most
        // recent one shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.listView.adapter.isEnabled(1))
        // Clicks list position 1, the second account, with 1 as the row id. Idling again lets the
        // choice reach accountLiveData and the account label.
        dialog.listView.performItemClick(null, 1, 1)
        shadowOf(activity.mainLooper).idle()

        assertEquals("2", toolbar.accountLiveData.value?.id)
        assertEquals("Bar downtown", account.text.toString())
    }

    @Test
    fun `a toolbar type hides what it does not use`() {
        // This toolbar is never attached to the activity; setType alone is expected to set each
        // part's visibility.
        val toolbar = BeesToolbar(activity)
        toolbar.setType(BeesToolbarType.RIO_PAR_EDIT_LIST)

        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.toolbar_bees_title).visibility)
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.toolbar_checkmark_icon).visibility)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.toolbar_bees_search).visibility)
    }

    @Test
    fun `the alert message view shows its message and details`() {
        // The setters are expected to write through to the message and details TextViews at once,
        // with no looper idle.
        val alert = AlertMessageView(activity)
        alert.message = "Your order is on its way"
        alert.buttonDetailsMessage = "See details"

        assertEquals("Your order is on its way", alert.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("See details", alert.findViewById<TextView>(R.id.textButtonDetailsMessage).text.toString())
    }
}
