package com.dranero.android.rewards

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A photo challenge as the app runs it (the suggested list's card, the app's Koin, the seed user signed
 * in, the backend stand-in on loopback): its offer's "Take photo" opens the camera, the camera app's
 * photo is compressed and sent, the success page follows, and its Done leaves the challenge waiting for
 * review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsPhotoChallengeTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a photo challenge's photo is taken, sent and acknowledged`() {
        shadowOf(app.application.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA)
        val (main, navController) = app.openMain()
        navController.openRewards("bees://rewards?page=suggested")
        navController.awaitDestination(R.id.challengeListFragment)
        awaitViewTexts(main) { "Show your cooler" in it }
        (main.findViewById<RecyclerView>(R.id.rvChallengesRecyclerView)).findViewHolderForAdapterPosition(0)!!.itemView.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.clubBChallengeDetailsFragment, navController.awaitDestination(R.id.clubBChallengeDetailsFragment))

        awaitComposeTexts(main) { "Take photo" in it }
        clickable(main, text = "Take photo").click()
        assertEquals(R.id.cameraFragment, navController.awaitDestination(R.id.cameraFragment))

        // The camera app: writes its photo where the app's file provider pointed it, and answers OK.
        val capture = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val photoFile = app.application.filesDir.listFiles { f -> f.name.startsWith("PhotoChallenge_") }!!.single()
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photoFile)
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)

        assertEquals(R.id.photoUploadSuccessFragment, navController.awaitDestination(R.id.photoUploadSuccessFragment))
        val sent = app.backend.photoOf("acc-1", "ch-photo-cooler")
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), sent?.take(2))

        awaitComposeTexts(main) { "Done" in it }
        clickable(main, text = "Done").click()
        assertEquals(R.id.clubBChallengeDetailsFragment, navController.awaitDestination(R.id.clubBChallengeDetailsFragment))
        val after = awaitComposeTexts(main) { "We will let you know when your points are in." in it }
        assertTrue(after.toString(), "Take photo" !in after)
    }
}
