/*
 * Shows a list of combo groups in a RecyclerView, and draws each row either as Compose content or
 * as an inflated view layout, depending on properties.isRedeemComposeEnabled. Each bind works on
 * the group's selected variant and sends user actions back through the constructor callbacks:
 * adding to cart, clearing a combo's error, quantity updates and edit-text focus. In the
 * view-based row, QuantitySelector.Factory decides whether quantity is chosen with the inline
 * picker plus add button or with a Compose dropdown, and setDropdownShown shows one of these and
 * hides the other. Error alerts and cart-success alerts are drawn into one alert ComposeView per
 * row.
 */
package com.dranero.android.rewards.ui.redeem

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.rewards.base.custom_views.QuantityPickerLayout
import com.dranero.android.rewards.compose.components.RedeemDropdownIncrementPicker
import com.dranero.android.rewards.compose.components.RewardsButton
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.ui.redeem.compose.RedeemAlert
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction
import com.dranero.android.rewards.ui.redeem.compose.RedeemContent
import com.dranero.android.rewards.R.string as ColorTokens
import com.dranero.android.rewards.databinding.ComboItemBinding
import unnamed.QuantitySelector
import unnamed.RedeemAdapterProperties
import unnamed.RedeemContentProperties
import unnamed.toComboCardState
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.crs.common.extensions.hide
import unnamed.isStockBlocked
import unnamed.layoutInflater
import unnamed.loadUrl
import com.dranero.android.crs.common.extensions.show
import unnamed.toComboState
import androidx.compose.ui.res.stringResource
import com.dranero.android.rewards.R

/**
 * The callbacks are the adapter's only path back to its owner. The Int returned by onComboUpdate
 * becomes the picker's new value after manual editing, so the owner may return a value other than
 * the one typed. In the dropdown path that return value is ignored.
 */
internal class RedeemAdapter(
    val properties: RedeemAdapterProperties,
    val addComboToCart: (ComboVO) -> Unit,
    val clearErrorOnCombo: (String) -> Unit,
    val onEditTextFocused: () -> Unit,
    val onEvent: (RedeemCartAction) -> Unit,
    val onComboUpdate: (ComboVO, Int) -> Int,
) : ListAdapter<CombosVO, RedeemAdapter.RedeemViewHolder>(diffCallback) {

    /**
     * getItem reads from the list last submitted to ListAdapter, so position must be a current
     * adapter position.
     */
    override fun onBindViewHolder(holder: RedeemViewHolder, position: Int) {
        val combosVO: CombosVO = getItem(position)
        holder.bind(combosVO)
    }

    /**
     * viewType is not used. The choice depends only on the flag in properties, so every row built
     * by one adapter instance is of the same kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemViewHolder {
        val redeemViewHolder: RedeemViewHolder = if (properties.isRedeemComposeEnabled) {
            val viewCompose = ComposeView(parent.context)
            ComboComposeViewHolder(viewCompose)
        } else {
            val binding =
                ComboItemBinding.inflate(parent.context.layoutInflater, parent, false)
            ComboViewHolder(binding)
        }
        return redeemViewHolder
    }

    /**
     * Each bind replaces the whole composition with RedeemContent for the new group. No view state
     * is carried over from the previous item, so recycling needs no extra reset.
     */
    private inner class ComboComposeViewHolder(private val composeView: ComposeView) :
        RedeemViewHolder(composeView) {

        override fun bind(combosVO: CombosVO) {
            composeView.setContent {
                RedeemContent(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.comboPadding))
                        .fillMaxWidth(),
                    combosVO = combosVO,
                    properties = RedeemContentProperties(
                        lineLimit = properties.lineLimit,
                        isRedeemMultiplePackagesEnabled = properties.isRedeemComposeEnabled,
                        0,
                        changeVariantFromCombosVOUseCase = properties.changeVariantFromCombosVOUseCase
                    ),
                    onEvent = onEvent
                )
            }
        }
    }

    /**
     * Fields cache children of the inflated binding. bind is called again on every recycle, so
     * each bind has to set every view it depends on.
     */
    private inner class ComboViewHolder(
        private val binding: ComboItemBinding,
    ) : RedeemViewHolder(binding.root) {

        /**
         * Used to turn the resolvable texts on ComboVO (button label, points, limit) into strings.
         */
        private val viewResources: Resources = binding.root.resources

        private val comboQuantitySelector: QuantityPickerLayout =
            binding.comboQuantitySelector

        private var addButton: RewardsButton = binding.addButton

        private val dropDownComposeView: ComposeView = binding.dropDownComposeView

        private val comboPackage: TextView = binding.comboPackage

        private val comboPackageType: TextView = binding.comboPackageType

        private val comboPackageContent: LinearLayout = binding.comboPackageContent

        private val alertComposeView: ComposeView = binding.comboAlertComposeView

        /**
         * Only comboVOByVariantSelected is shown. When the user switches variant, the row changes
         * only after the adapter is rebound with an updated CombosVO.
         */
        override fun bind(combosVO: CombosVO) {
            val comboSelected = combosVO.comboVOByVariantSelected

            // The click clears the combo's error before it adds to cart, so an old error alert
            // does not stay up next to the new action.
            binding.addButton.configure(
                buttonText = comboSelected.toComboCardState().resolve(viewResources),
                isEnabled = true,
                onClick = {
                    clearErrorOnCombo(comboSelected.id)
                    addComboToCart(comboSelected)
                },
                size = Size.SMALL,
                buttonVariant = ButtonVariant.SECONDARY,
                buttonWidth = ButtonWidth.FULL_WIDTH,
                state = comboSelected.toComboState()
            )
            comboQuantitySelector.apply {
                setInitialValue(comboSelected.quantity)
                // When editing is done, the last interaction is first recorded on the combo's
                // tracking attributes, then the picker shows whatever onComboUpdate returns. For
                // example, if the user types 12 and the callback returns 10, the picker shows 10.
                setOnEditingDoneListener {
                    comboSelected.trackingAttributes.lastInteraction = lastInteraction
                    currentValue = onComboUpdate(comboSelected, currentValue)
                }
                setEditTextFocusedListener(onEditTextFocused)
            }

            binding.comboTitle.text = comboSelected.title
            binding.comboPoints.text = comboSelected.points.resolve(viewResources)
            binding.comboImage.loadUrl(comboSelected.image, R.drawable.combo_placeholder)
            // The opacity overlay appears only when isStockBlocked reports the combo as blocked.
            binding.comboOpacityView.isVisible = comboSelected.isStockBlocked()
            // Displaying comboLimit
            binding.comboLimit.text = comboSelected.limit.resolve(viewResources)
            // A null pack gives a null unit, which hides the package section.
            bindPackageInfo(unitOfMeasurement = comboSelected.pack?.unitOfMeasurement)
            showAlert(comboSelected)
            // The truck badge is set up and shown only when display3PMessage is true. Otherwise it
            // is hidden, so a recycled row does not keep an old badge.
            binding.dt3pBadge.apply {
                if (comboSelected.display3PMessage) {
                    setIcon(
                        Icon(
                            context = binding.dt3pBadge.context,
                            parameters = Parameters(
                                size = IconSize.TINY,
                                name = Name.TRUCK_ICON
                            )
                        )
                    )
                    show()
                } else {
                    hide()
                }
            }
            // Visibility follows stockVisibility. When stock is null, the text is not changed
            // here.
            binding.comboStock.apply {
                isVisible = comboSelected.stockVisibility
                comboSelected.stock?.let {
                    text = it.message
                }
            }

            // The factory's result picks the quantity control. For NoneSelection nothing is
            // changed, so the picker, add button and dropdown keep the visibility they had before.
            when (val quantitySelector = QuantitySelector.Factory.forCombo(
                comboVO = comboSelected,
                isRedeemMultiplePackagesEnabled = properties.isRedeemComposeEnabled
            )) {
                is QuantitySelector.DisabledSelection -> bindQuantityPicker(comboSelected)
                is QuantitySelector.Dropdown -> configureDropdown(
                    picker = quantitySelector,
                    comboVO = comboSelected,
                    lineLimit = properties.lineLimit
                )

                is QuantitySelector.NoneSelection -> {}
            }
        }


        /**
         * Success alert whose message formats cartAlertMessage with formatArgs. Both closing the
         * alert and its auto-hide clear the combo's error state through the same callback.
         */
        @Composable
        private fun BuildRedeemCardCarouselAlert(comboVO: ComboVO, formatArgs: Any) {
            RedeemAlert(
                message = stringResource(
                    ColorTokens.cartAlertMessage,
                    formatArgs
                ),
                alertType = AlertType.SUCCESS,
                onCloseClick = { clearErrorOnCombo(comboVO.id) },
                alertTime = AlertTime.Default,
                onHideCallback = { clearErrorOnCombo(comboVO.id) }
            )
        }

        /**
         * Switches the row to dropdown mode and composes the dropdown picker. Its error and add
         * callbacks redraw the row's shared alert view.
         */
        private fun configureDropdown(
            picker: QuantitySelector.Dropdown,
            comboVO: ComboVO,
            lineLimit: Int,
        ) {
            // Must run before composing, so the inline picker and add button are hidden and cannot
            // be used together with the dropdown.
            setDropdownShown(true)
            dropDownComposeView.setContent {
                RedeemDropdownIncrementPicker(
                    lineLimit = lineLimit,
                    picker = picker,
                    combo = comboVO,
                    shouldChangeVariant = {},
                    onShowError = {
                        alertComposeView.setContent {
                            // Making the alert view visible happens inside the composed content,
                            // so it takes effect only when this content composes.
                            alertComposeView.show()
                            RedeemAlert(
                                message = comboVO.errorType.message.asString(),
                                onCloseClick = { clearErrorOnCombo(comboVO.id) })
                        }
                    },
                    onAddButtonClicked = {
                        clearErrorOnCombo(comboVO.id)
                        addComboToCart(comboVO.copy(quantity = it))
                        onComboUpdate(comboVO, it)
                        alertComposeView.setContent {
                            // After a dropdown add, the order is: clear the error, add a copy of
                            // the combo with the chosen quantity, report the quantity, then show
                            // the success alert. The alert appears only when vendorName is neither
                            // null nor empty.
                            if (!comboVO.vendorName.isNullOrEmpty()) {
                                alertComposeView.show()
                                BuildRedeemCardCarouselAlert(comboVO, comboVO.vendorName)
                            }
                        }
                    }
                )
            }
        }

        /**
         * Returns the row to inline-picker mode. The `== false` check means a null stock leaves
         * selection enabled, and only a present stock with isRedeemAllowed false disables it.
         */
        private fun bindQuantityPicker(combo: ComboVO) {
            setDropdownShown(false)
            if (combo.stock?.isRedeemAllowed == false) {
                comboQuantitySelector.disableSelection()
            } else {
                comboQuantitySelector.enableSelection()
            }
        }

        /**
         * A null or empty unit hides the container, the label and the unit text together. For
         * example, "" gives hasPackage false. The label text is set in every case, and the unit
         * text is set even when it is hidden.
         */
        private fun bindPackageInfo(unitOfMeasurement: String?) {
            val hasPackage = unitOfMeasurement.isNullOrEmpty().not()
            comboPackageContent.isVisible = hasPackage
            comboPackage.isVisible = hasPackage
            comboPackageType.isVisible = hasPackage
            comboPackageType.text = unitOfMeasurement
            comboPackage.text = comboPackage.context.getText(ColorTokens.packageLabel)
        }

        /**
         * An error takes priority over a cart alert. If both showError and showCartAlert are true,
         * only the error is drawn. If neither is true, the content is empty, but the view is not
         * hidden here.
         */
        private fun showAlert(comboVO: ComboVO) {
            alertComposeView.setContent {
                when {
                    comboVO.showError -> {
                        alertComposeView.show()
                        RedeemAlert(
                            message = comboVO.errorType.message.asString(),
                            onCloseClick = { clearErrorOnCombo(comboVO.id) })
                    }

                    comboVO.showCartAlert -> {
                        alertComposeView.show()
                        // With no vendor name, an empty string is passed as the format argument,
                        // so the message is still shown.
                        BuildRedeemCardCarouselAlert(comboVO, comboVO.vendorName ?: "")
                    }

                    else -> {}
                }
            }
        }

        /**
         * Keeps the two quantity modes exclusive. shown = true hides the picker, disables the add
         * button and sets it to GONE, and shows the dropdown. false does the reverse.
         */
        private fun setDropdownShown(shown: Boolean) {
            comboQuantitySelector.isVisible = !shown
            addButton.apply {
                buttonIsEnabled = !shown
                visibility = if (!shown) View.VISIBLE else View.GONE
            }
            dropDownComposeView.isVisible = shown
        }

    }

    /**
     * Common base for both row kinds, so onBindViewHolder can call bind without knowing which kind
     * was created.
     */
    internal abstract inner class RedeemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind(combosVO: CombosVO)
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CombosVO>() {
            override fun areItemsTheSame(oldItem: CombosVO, newItem: CombosVO): Boolean {
                // Two groups count as the same row when the ids of their first combos match and
                // the ids of their second combos match. Two null seconds also match, so (A, null)
                // and (A, null) are the same item, while (A, B) and (A, null) are not.
                return oldItem.first.id == newItem.first.id &&
                    oldItem.second?.id == newItem.second?.id
            }

            // Contents are compared with equals. When the items are the same but not equal, the
            // row is rebound, which redraws its selected variant and alerts.
            override fun areContentsTheSame(oldItem: CombosVO, newItem: CombosVO): Boolean {
                return oldItem == newItem
            }
        }
    }
}
