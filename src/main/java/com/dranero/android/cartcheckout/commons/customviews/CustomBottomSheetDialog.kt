/*
 * A Material bottom sheet dialog that shows a title, a message, a close icon and up to three
 * optional action buttons: confirm, cancel and remove. The three-argument constructor inflates the
 * layout, binds it and sets it as the sheet content. show() then fills the header, wires the close
 * icon, picks either the vertical or the horizontal button row, configures the buttons in that row
 * and displays the dialog. Because show() depends on the binding, and only that constructor sets
 * it, instances must be built through it.
 */
package com.dranero.android.cartcheckout.commons.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.java.KoinJavaComponent
import unnamed.CustomBottomSheetBinding
import com.dranero.android.cartcheckout.R

class CustomBottomSheetDialog constructor(
    context: Context,
    theme: Int = R.style.CustomBottomSheetDialogTheme
) : BottomSheetDialog(
    context,
    theme
) {

    /**
     * Injected lazily through Koin, so the repository is first resolved when isFrench runs during
     * show().
     */
    private val beesConfigurationRepository by KoinJavaComponent.inject<BeesConfigurationRepository>(
        BeesConfigurationRepository::class.java
    )

    /**
     * Assigned only in the secondary constructor, and read by every setup method.
     */
    private lateinit var binding: CustomBottomSheetBinding

    constructor(
        context: Context,
        root: ViewGroup,
        layoutInflater: LayoutInflater
    ) : this(context, R.style.CustomBottomSheetDialogTheme) {
        // attachToRoot is false, so root only supplies layout params; setContentView attaches the
        // view instead.
        val view = layoutInflater.inflate(R.layout.custom_bottom_sheet, root, false)
        binding = CustomBottomSheetBinding.bind(view)
        // BottomSheetDialog places this view inside its own sheet container, which gives it the
        // bottom sheet behaviour.
        super.setContentView(view)
    }

    /**
     * Only the language code is compared, so French locales in any region match.
     */
    private fun isFrench() = beesConfigurationRepository.getLocale().language == "fr"

    private fun setupCloseButton() {
        with(binding.closeButton) {
            setIcon(Icon(context, Parameters(Size.TINY, Name.X)))
            // cancel() runs any cancel listener and then dismisses the dialog.
            setOnClickListener { cancel() }
        }
    }

    private fun setupHeader(title: String, message: String) {
        with(binding) {
            this.title.text = title
            this.message.text = message
        }
    }

    private fun setupHorizontalContainer(
        confirmButton: CustomBottomSheetButton? = null,
        cancelButton: CustomBottomSheetButton? = null,
        removeButton: CustomBottomSheetButton? = null,
    ) {
        // A null button leaves its view at whatever visibility the layout declares.
        confirmButton?.also {
            // When color is null, the button keeps its existing background.
            it.color?.let { color -> binding.confirmButton.setButtonBackgroundColor(color) }
            with(binding.confirmButton) {
                visibility = View.VISIBLE
                text = (it.text)
                // The action receives the dialog itself; the dialog is not dismissed here, so the
                // action must close it if needed.
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
        // The cancel button never gets a custom color, even when one is supplied.
        cancelButton?.also {
            with(binding.cancelButton) {
                visibility = View.VISIBLE
                text = (it.text)
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
        removeButton?.also {
            it.color?.let { color -> binding.removeButton.setButtonBackgroundColor(color) }
            with(binding.removeButton) {
                visibility = View.VISIBLE
                text = (it.text)
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
    }

    /**
     * Mirrors setupHorizontalContainer, but sets up the vertical-row views.
     */
    private fun setupVerticalContainer(
        confirmButton: CustomBottomSheetButton? = null,
        cancelButton: CustomBottomSheetButton? = null,
        removeButton: CustomBottomSheetButton? = null,
    ) {
        confirmButton?.also {
            it.color?.let { color -> binding.confirmButtonVertical.setButtonBackgroundColor(color) }
            with(binding.confirmButtonVertical) {
                visibility = View.VISIBLE
                text = (it.text)
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
        cancelButton?.also {
            with(binding.cancelButtonVertical) {
                visibility = View.VISIBLE
                text = (it.text)
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
        removeButton?.also {
            it.color?.let { color -> binding.removeButtonVertical.setButtonBackgroundColor(color) }
            with(binding.removeButtonVertical) {
                visibility = View.VISIBLE
                text = (it.text)
                setOnClickListener { _ ->
                    it.action.invoke(this@CustomBottomSheetDialog)
                }
            }
        }
    }

    /**
     * The vertical row needs both isVertical and a French locale; for example, isVertical = true
     * with an English locale still shows the horizontal row.
     */
    fun show(
        title: String,
        message: String,
        confirmButton: CustomBottomSheetButton? = null,
        cancelButton: CustomBottomSheetButton? = null,
        removeButton: CustomBottomSheetButton? = null,
        isVertical: Boolean = false
    ) {
        setupHeader(title, message)
        setupCloseButton()
        // Vertical button layout is only used for French locales
        if (isFrench() && isVertical) {
            // The other container is hidden so that only one button row is ever visible.
            binding.buttonVerticalContainer.visibility = View.VISIBLE
            binding.buttonHorizontalContainer.visibility = View.GONE
            setupVerticalContainer(confirmButton, cancelButton, removeButton)
        } else {
            binding.buttonVerticalContainer.visibility = View.GONE
            binding.buttonHorizontalContainer.visibility = View.VISIBLE
            setupHorizontalContainer(confirmButton, cancelButton, removeButton)
        }
        // Called last, so the dialog appears with every view already configured.
        super.show()
    }
}
