/*
 * Holds one composable lambda that draws the challenge image through DSMImage with a square aspect
 * ratio, fitted to its bounds.
 */
package com.dranero.android.rewards.ui.challenges.compose.challengeSection

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.R


object `ComposableSingletons$ChallengeSectionComponentKt` {
  /**
   * The drawable's resource id is converted to its string form before it is passed as the image
   * parameter.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    DSMImage(
        parameters = Parameters(R.drawable.challenge_image.toString(),
            aspectRatio = SQUARE, fill = Fill.FIT)
    )
  }
}
