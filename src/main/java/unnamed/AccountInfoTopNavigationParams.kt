package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Background
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Type
import com.dranero.android.beesdsm.R.string as StringResources

/**
 * The parameters required for AccountInfoTopNavigationComposeParams
 *
 * @property context The android context.
 * @property titleResourceId The resource id of the title.
 * @property type The appearance of the AccountInfoTopNavigation
 * @property onBackIconClicked A function invoked when the back button is clicked.
 * @property mainComponent The main component displayed in center of the AccountInfoTopNavigation
 * @property background The background used for the AccountInfoTopNavigation
 */
internal data class AccountInfoTopNavigationComposeParams(
    val context: Context,
    @StringRes val titleResourceId: Int = StringResources.defaultTitle,
    val type: Type = Type.SIMPLE,
    val onBackIconClicked: (() -> Unit)? = null,
    val mainComponent: (@Composable () -> Unit)? = null,
    val background: Background = Background.MONO,
)
