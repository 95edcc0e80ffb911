/*
 * Builds and shows a Snackbar whose content is a custom inflated layout styled by an ActionState.
 * showCustomSnackbar inflates the binding and hands it to applyStateToBinding for the background,
 * icon, tint and text. It then attaches a dismiss listener and inserts the layout into the
 * Snackbar's own view. Finally it pins the Snackbar to the top of the screen with a margin based
 * on display size. Any exception along this path is caught and logged instead of propagated.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import unnamed.R.color as ColorRes3
import unnamed.R.drawable as SnackbarDrawables

/**
 *  Internal Helper
 *
 *  Applies the dynamic state (background, icon, text, etc.)
 *  to the SnackBar layout.
 */
fun applyStateToBinding(
    binding: CustomSnackBarBinding,
    textRes: Int,
    iconRes: Int,
    state: ActionState
) {
    val container = binding.container
    val context = binding.root.context

    val bgRes: Int
    // colorRes stays null for Confirmed, so no color filter is set and the icon keeps its own
    // colors.
    val colorRes: Int?

    // Determine appearance based on current ActionState
    when (state) {
        ActionState.Pending -> {
            bgRes = SnackbarDrawables.pendingBackground
            colorRes = ColorRes3.pendingTint
        }
        ActionState.Dismissed -> {
            bgRes = SnackbarDrawables.dismissedBackground
            colorRes = ColorRes3.dismissedTint
        }
        ActionState.Confirmed -> {
            bgRes = SnackbarDrawables.confirmedBackground
            colorRes = null
        }
    }

    // Apply background and icon tint
    container.background = ContextCompat.getDrawable(context, bgRes)
    binding.myAccountSnackDisplayImageStatus.setImageDrawable(
        ContextCompat.getDrawable(binding.root.context, iconRes)
    )

    colorRes?.let {
        binding.myAccountSnackDisplayImageStatus.setColorFilter(
            ContextCompat.getColor(binding.root.context, it)
        )
    }

    // Adjust icon padding for dismiss state
    if (state == ActionState.Dismissed) {
        // These padding values are raw pixels, not dp; other states leave the existing padding as
        // it is.
        binding.myAccountSnackDisplayImageStatus.setPadding(4, 4, 4, 4)
    }

    // Set the message text
    binding.message.setText(textRes)
}

/**
 *  Displays a custom SnackBar using a custom layout.
 */
fun Snackbar.showCustomSnackbar(
    inflater: LayoutInflater,
    textRes: Int,
    iconRes: Int,
    customSnackBarState: ActionState,
    sdkLogsDI: AnalyticsLogger
) {
    runCatching {
        val binding = CustomSnackBarBinding.inflate(inflater)
        val context = binding.root.context

        applyStateToBinding(binding, textRes, iconRes, customSnackBarState)
        SnackbarHelper.attachDismissListener(binding, this)

        view.background = ContextCompat.getDrawable(context, ColorRes3.snackbarBackground)

        (view as Snackbar.SnackbarLayout).apply {
            // Index 0 puts the custom layout first among the Snackbar's existing children.
            addView(binding.root, 0)

            // Force SnackBar to TOP
            (layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.TOP
                val dims = binding.root.context.getDisplayDimensions()
                val width = dims["width"]
                // Narrow screens get a smaller margin, chosen by height; otherwise the default applies
                @Suppress("MagicNumber") var topMargin = 165
                // Example: a display 720 wide and 1280 high gets 80, and one 720 wide and 400 high
                // gets 40; a width of 1080 or a missing width keeps 165.
                if (width != null && width <= 800) {
                    dims["height"]?.let { height ->
                        topMargin = if (height >= 480) 80 else 40
                    }
                }
                this.topMargin = topMargin
                // Reassigning layoutParams makes the view apply the changed gravity and margin.
                layoutParams = this
            }
        }
        // show() runs only if every step above succeeded; a failed cast, for example, skips it and
        // is logged.
        show()
    }.onFailure { throwable ->
        sdkLogsDI.logSdkError(this::class.java.simpleName, throwable)
    }
}
