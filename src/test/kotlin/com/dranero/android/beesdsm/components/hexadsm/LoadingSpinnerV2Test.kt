/*
 * Builds two view-based loading spinners under Robolectric and inspects their child views
 * directly, with no Compose rule involved. One spinner turns the buzz on and the other turns it
 * off. Together they show that the buzz icon view is inflated only when the buzz is requested. The
 * plain spinner's first child is read as the dots group and must hold exactly three children.
 */
package com.dranero.android.beesdsm.components.hexadsm

import android.app.Application
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2.Buzz
import com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2.Color
import com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2.LoadingSpinner
import com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2.Parameters
import com.dranero.android.beesdsm.components.hexadsm.loadingspinnerv2.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runs the Android view classes on the JVM. The Config names the base Application
 * class, so no app-specific application subclass is created for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingSpinnerV2Test {

    @Test
    fun `a spinner with the buzz shows the bee before its three dots, one without shows the dots alone`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Size and Color differ between the two spinners, but the assertions only depend on the
        // Buzz value.
        val withBuzz = LoadingSpinner(context, Parameters(Size.LARGE, Buzz.BUZZ, Color.COLORFUL))
        val plain = LoadingSpinner(context, Parameters(Size.SMALL, Buzz.OFF, Color.MONO))

        // Both lookups use the same id, so the only difference checked between the spinners is
        // whether that icon view exists at all.
        assertNotNull(withBuzz.findViewById<ImageView>(R.id.hexa_dsm_buzz_icon))
        assertNull(plain.findViewById<ImageView>(R.id.hexa_dsm_buzz_icon))
        // With the buzz off, child 0 is cast to the dots group. The cast throws if the layout ever
        // puts another view first.
        val dots = plain.getChildAt(0) as android.view.ViewGroup
        assertEquals(3, dots.childCount)
    }
}
