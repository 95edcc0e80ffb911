package com.dranero.android.rewards.ui.main

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What the rewards entry is opened with: the rewards link (`deepLink`, as the main graph's
 * `toRewards` sets it), or an empty one from the menu.
 */
data class RewardsMainFragmentArgs(val uri: Uri = Uri.EMPTY) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable(DEEP_LINK, uri) }

    companion object {
        private const val DEEP_LINK = "deepLink"

        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsMainFragmentArgs {
            bundle.classLoader = RewardsMainFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return RewardsMainFragmentArgs(bundle.getParcelable<Uri>(DEEP_LINK) ?: Uri.EMPTY)
        }
    }
}
