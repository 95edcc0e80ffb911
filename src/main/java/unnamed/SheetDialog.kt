package unnamed

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.dokar.sheets.SheetLayout
import java.util.UUID

/**
 * A full-screen dialog hosting a SheetLayout. Dismissal goes only through onDismissRequest,
 * because cancel() does nothing.
 */
internal class SheetDialog(
    internal var onDismissRequest: () -> Unit,
    internal var behaviors: DialogSheetProperties,
    private val composeView: View,
    dialogId: UUID,
) : Dialog(composeView.context, R.style.SheetDialogTheme) {
    private val sheetLayout: SheetLayout

    init {
        window?.run {
            // requestFeature must run before setContentView, or the platform throws.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
            // A transparent background with no dim means only the sheet's own content draws over
            // the app.
            setDimAmount(0f)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // Content is laid out behind the navigation bar, with stable insets.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        } ?: error("Dialog has no window")

        sheetLayout = SheetLayout(context).apply {
            // Unique tag for this dialog's compose view.
            setTag(R.id.compose_view_saveable_id_tag, "SheetDialog:$dialogId")
            clipChildren = false
        }
        // Clipping is turned off through the decor view tree, so the sheet can draw outside its
        // parent bounds.
        window!!.decorView.let { decorView ->
            if (decorView is ViewGroup) {
                disableClipChildren(decorView)
            }
        }
        setContentView(sheetLayout)

        // Hand the owners of the hosting compose view down to the sheet layout.
        sheetLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        sheetLayout.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        sheetLayout.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())

        // Runs last, once the window and content exist. Later changes come through applyBehaviors
        // again.
        applyBehaviors(behaviors)
    }

    /**
     * Disposes the composition attached to the underlying [SheetLayout].
     */
    fun disposeComposition() {
        sheetLayout.disposeComposition()
    }

    /**
     * Maps from [SecureFlagPolicy] to the underlying [WindowManager.LayoutParams.FLAG_SECURE]
     * attribute.
     *
     * @param secureFlagPolicy  the policy to apply.
     * @param isSecureFlagSetOnParent  whether [WindowManager.LayoutParams.FLAG_SECURE] is set on
     * the parent to this dialog.
     * @return `false` if [WindowManager.LayoutParams.FLAG_SECURE] should be unset, `true` if should
     * be set.
     */
    private fun resolveSecureFlag(
        secureFlagPolicy: SecureFlagPolicy,
        isSecureFlagSetOnParent: Boolean
    ): Boolean = when (secureFlagPolicy) {
        SecureFlagPolicy.Inherit -> isSecureFlagSetOnParent
        SecureFlagPolicy.SecureOff -> false
        SecureFlagPolicy.SecureOn -> true
    }

    /**
     * Utility function to detect if the window that contains this [View] has
     * [WindowManager.LayoutParams.FLAG_SECURE] set on it.
     */
    private fun View.isFlagSecureEnabled(): Boolean {
        val windowParams = rootView.layoutParams as? WindowManager.LayoutParams
        if (windowParams != null) {
            return (windowParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
        }
        return false
    }

    /**
     * Updates the [WindowManager.LayoutParams.FLAG_SECURE] bit using the passed in
     * [secureFlagPolicy] as well as whether its parent has the same flag set.
     */
    fun updateSecureFlag(secureFlagPolicy: SecureFlagPolicy) {
        // Passing FLAG_SECURE as the mask changes only that bit. Its inverse as the value clears
        // it, and the flag itself sets it.
        window!!.setFlags(
            if (resolveSecureFlag(
                    secureFlagPolicy,
                    composeView.isFlagSecureEnabled()
                )
            ) {
                WindowManager.LayoutParams.FLAG_SECURE
            } else {
                WindowManager.LayoutParams.FLAG_SECURE.inv()
            },
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onBackPressed() {
        // A back press only requests dismissal; the owner decides whether the dialog actually
        // closes.
        if (behaviors.dismissOnBackPress) {
            onDismissRequest()
        }
    }

    override fun cancel() {
        // Do nothing. We handle dismiss requests.
    }

    fun setContent(parentComposition: CompositionContext, children: @Composable () -> Unit) {
        sheetLayout.a(parentComposition, children)
    }

    fun applyBehaviors(behaviors: DialogSheetProperties) {
        // Stored so that onBackPressed reads the latest dismissOnBackPress.
        this.behaviors = behaviors

        // Inherit reads FLAG_SECURE from the hosting view's window each time behaviors are
        // applied.
        updateSecureFlag(behaviors.securePolicy)

        window!!.run {
            setSoftInputMode(behaviors.softInputMode)
            setStatusBarColor(behaviors.statusBarColor.toArgb())
            setNavigationBarColor(behaviors.navigationBarColor.toArgb())
            WindowCompat.getInsetsController(this, this.decorView).apply {
                isAppearanceLightStatusBars = behaviors.isLightStatusBar
                isAppearanceLightNavigationBars = behaviors.isLightNavigationBar
            }
        }
    }

    private companion object {
        // Disables clipping on the view group and its descendants, stopping at the sheet layout.
        fun disableClipChildren(viewGroup: ViewGroup) {
            viewGroup.clipChildren = false
            if (viewGroup is SheetLayout) return
            for (i in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(i) as? ViewGroup)?.let {
                    disableClipChildren(it)
                }
            }
        }
    }
}
