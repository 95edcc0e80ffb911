package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.rewards.data.domain.model.Challenge

/** What the camera is opened with: the photo challenge whose photo it takes. */
data class CameraFragmentArgs(val challenge: Challenge) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return CameraFragmentArgs(requireNotNull(bundle.getParcelable("challenge")))
        }
    }
}
