/*
 * A dynamic-form field that lets the user pick options, either as inline checkboxes
 * (showAllOptions) or in a dialog opened from a button (bindOpenDialog), with picks held in
 * selectedOptions. Builder-style with* and bind* calls set state and return this; withOptions and
 * withOptionsType need to run before either display call, since the checkboxes are built from
 * options at that point. Each checkbox listener adds or removes its option and reports to
 * SupportAnalytics, and the dialog buttons turn the selection into removable chips. getValue,
 * isValid and getDescription2 read selectedOptions, except that a hidden field reports its stored
 * value.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.crs.R
import com.dranero.android.crs.common.util.addOptionView
import com.dranero.android.crs.common.extensions.setCheckedListener
import com.dranero.android.crs.common.extensions.setCloseIconListener
import com.dranero.android.crs.common.extensions.setTextAppearanceCompat
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.FieldSegment
import com.dranero.android.crs.model.dynamicforms.Options
import com.google.android.material.chip.Chip

open class CustomOptionsFieldView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomOptionsField(ctx, attributeSet, defStyleAttr) {
    private lateinit var customOptionsFieldBinding: CustomOptionsFieldBinding

    /**
     * Assigned only when the dialog button is clicked; the checkbox listener reads it only for
     * boxes built with isRdOptions true, which exist only after that assignment.
     */
    private lateinit var alertDialogCustomOptionsBinding: AlertDialogCustomOptionsBinding

    private var optionsType: OptionsType = OptionsType.CHECKBOX

    private var options: Array<Options> = arrayOf()

    private var selectedOptions = arrayListOf<Options>()

    /**
     * Holds the checkboxes from the latest build (inline or dialog); it is cleared before each
     * rebuild, and reset and setError retint whatever it holds.
     */
    private var checkBoxes = arrayListOf<CheckBox>()

    /**
     * Last option toggled by any checkbox, passed to analytics with each answer event.
     */
    private var currentOptions: Options? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        customOptionsFieldBinding = CustomOptionsFieldBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Hides the error text and anchor and puts the default tint back on the current checkboxes,
     * undoing setError.
     */
    override fun reset() {
        with(customOptionsFieldBinding) {
            sptvErrorMessage.visibility = View.GONE
            vErrorAnchor.visibility = View.GONE
        }
        if (checkBoxes.size > 0) checkBoxes.forEach { it.buttonTintList = getCheckBoxColorListForDefault() }
    }

    /**
     * Appends one Boolean per option in options order, true when selectedOptions holds an equal
     * option. Example: options [A, B, C], selected [B] gives [false, true, false].
     */
    private fun fillCheckedItems(
        checkedItems: ArrayList<Boolean>,
        selectedOptions: ArrayList<Options>,
        options: Array<Options>
    ) {
        for (option in options) {
            if (selectedOptions.size > 0) {
                if (this.containsOption(selectedOptions, option)) {
                    checkedItems.add(true)
                } else {
                    checkedItems.add(false)
                }
            } else {
                checkedItems.add(false)
            }
        }
    }

    /**
     * First entry applies to the unchecked state, second to checked; the error list below uses one
     * color for both.
     */
    private fun getCheckBoxColorListForDefault(): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.custom_option_check_box_color, null),
                ResourcesCompat.getColor(
                    resources, R.color.custom_option_check_box_checked_color, null
                )
            )
        )
    }

    private fun getCheckBoxColorListForError(): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ResourcesCompat.getColor(resources, R.color.input_stroke_color, null),
                ResourcesCompat.getColor(resources, R.color.input_stroke_color, null)
            )
        )
    }

    override fun createField(title: String?, isOptional: Boolean): CustomOptionsFieldView {
        this.title = title
        this.optional = isOptional
        with(customOptionsFieldBinding) { FieldViewHelper.bindTitle(tvTitle, title ?: "", isOptional) }
        return this
    }

    /**
     * A hidden field returns its stored value; otherwise each selected option gives its tagValue,
     * or its label when tagValue is null. Example: A (tag "a") and B (no tag, label "Bee") give
     * ["a", "Bee"].
     */
    override fun getValue(): Any? {
        return if (this.field?.hidden == true) {
            field?.value
        } else {
            selectedOptions.map { it.tagValue ?: it.label }
        }
    }

    /**
     * True only with at least one selection; the optional flag is not consulted here.
     */
    override fun isValid(): Boolean {
        return if (selectedOptions.size > 0) true else false
    }

    override fun setError(error: String) {
        with(customOptionsFieldBinding) {
            sptvErrorMessage.text = error
            sptvErrorMessage.visibility = View.VISIBLE
            vErrorAnchor.visibility = View.VISIBLE
        }
        if (checkBoxes.size > 0) checkBoxes.forEach { it.buttonTintList = getCheckBoxColorListForError() }
    }

    override fun bindText(text: String?): CustomOptionsFieldView {
        this.text = text
        return this
    }

    override fun bindPlaceholder(placeholder: String?): CustomOptionsFieldView {
        this.placeholder = placeholder
        return this
    }

    /**
     * A null or empty description leaves any earlier description and its visibility unchanged.
     */
    override fun bindDescription(description: String?): CustomOptionsFieldView {
        with(description) {
            if (!description.isNullOrEmpty()) {
                this@CustomOptionsFieldView.description = description
                customOptionsFieldBinding.sptvDescription.text = description
                customOptionsFieldBinding.sptvDescription.visibility = View.VISIBLE
            }
        }
        return this
    }

    override fun bindOptional(isOptional: Boolean): CustomOptionsFieldView {
        this.optional = isOptional
        return this
    }

    override fun getPlaceholder2(): String {
        return optionsType.type
    }

    /**
     * Inline mode: hides the dialog button and adds one checkbox per option into cofOptions, each
     * prechecked when already selected.
     */
    fun showAllOptions(): CustomOptionsFieldView {
        with(customOptionsFieldBinding) {
            ccbSelectMoreItems.visibility = View.GONE
            cofOptions.visibility = View.VISIBLE
        }
        fillCheckedItems(ArrayList(), selectedOptions, options)
        checkBoxes.clear()
        for (i in options.indices) {
            addOptionCheckBox(i, customOptionsFieldBinding.cofOptions)
        }
        return this
    }

    /**
     * Rebuilds all chips from selectedOptions, one per option in selection order, and hides the
     * group when nothing is selected.
     */
    private fun refreshChips() {
        with(customOptionsFieldBinding) {
            if (selectedOptions.size > 0) {
                cgAnchor.visibility = View.VISIBLE
            } else {
                cgAnchor.visibility = View.GONE
            }
        }
        customOptionsFieldBinding.cgAnchor.removeAllViews()
        for (option in selectedOptions) {
            val chip = View.inflate(context, R.layout.b_chip_state, null) as Chip
            customOptionsFieldBinding.cgAnchor.addView(chip)
            styleChip(chip, option)
            chip.setText(option.label)
            chip.isCloseIconVisible = true
            // The close icon drops this option from the selection and removes only its own chip.
            chip.setCloseIconListener(this, View.OnClickListener { v ->
                chipGroupOnRemove(v, option)
            })
        }
    }

    /**
     * remove returns false when the option is no longer in the list, and that result is logged.
     */
    private fun chipGroupOnRemove(view: View, options: Options) {
        val removed = selectedOptions.remove(options)
        AppLogger.debug("removed_${options.label} $removed")
        customOptionsFieldBinding.cgAnchor.apply {
            removeView(view)
            // Visibility follows the chips left in the group, so removing the last chip hides it.
            visibility = if (childCount > 0) View.VISIBLE else View.GONE
        }
    }

    private fun styleChip(chip: Chip, options: Options) {
        chip.setEnsureMinTouchTargetSize(false)
        chip.closeIconTint = ContextCompat.getColorStateList(chip.context, R.color.gray2)
        chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, R.color.neutral3)
        chip.isCloseIconVisible = true
        chip.text = options.label
    }

    /**
     * Dialog mode: the button shows this field's label, and each click builds a new dialog binding
     * and a fresh set of checkboxes checked from selectedOptions.
     */
    fun bindOpenDialog(): CustomOptionsFieldView {
        with(selectedOptions) { removeAll(selectedOptions) }
        with(customOptionsFieldBinding) {
            ccbSelectMoreItems.visibility = View.VISIBLE
            ccbSelectMoreItems.text = this@CustomOptionsFieldView.label
        }
        customOptionsFieldBinding.ccbSelectMoreItems.setOnClickListener { it ->
            reset()
            val checkedItems = arrayListOf<Boolean>()
            fillCheckedItems(checkedItems, selectedOptions, options)

            for (option in options) {
                if (selectedOptions.size > 0) {
                    checkedItems.add(containsOption(selectedOptions, option))
                } else {
                    checkedItems.add(false)
                }
            }
            val builder = AlertDialog.Builder(context)
            // Assigned by builder.show() at the end of the click; the button listeners read it
            // only when tapped, which is after show.
            lateinit var alertDialog: AlertDialog
            alertDialogCustomOptionsBinding =
                AlertDialogCustomOptionsBinding.inflate(LayoutInflater.from(context))
            with(alertDialogCustomOptionsBinding) {
                tvTitle.text = getSummary()
            }
            builder.setView(alertDialogCustomOptionsBinding.root)

            checkBoxes.clear()
            for (i in options.indices) {
                addOptionCheckBox(i, alertDialogCustomOptionsBinding.cofOptions, true)
            }
            // Apply starts enabled only with an existing selection; the checkbox listener changes
            // it later only for MULTISELECT.
            alertDialogCustomOptionsBinding.ccbApply.isEnabled = selectedOptions.size > 0
            alertDialogCustomOptionsBinding.ccbApply.isClickable = selectedOptions.size > 0
            // The dialog's message view shows the field description and is hidden when none was
            // bound.
            with(alertDialogCustomOptionsBinding.sptvErrorMessage) {
                visibility = if (this@CustomOptionsFieldView.description == null) View.GONE
                else View.VISIBLE
                text = this@CustomOptionsFieldView.description
            }
            // Cancel and Apply do the same thing: checkbox toggles have already changed
            // selectedOptions, so neither one undoes them, and both just redraw the chips and
            // close.
            alertDialogCustomOptionsBinding.ccbCancel.setOnClickListener {
                refreshChips()
                alertDialog.dismiss()
            }
            alertDialogCustomOptionsBinding.ccbApply.setOnClickListener {
                refreshChips()
                alertDialog.dismiss()
            }
            // Checks every dialog checkbox and relies on their checked listeners to add the
            // options to selectedOptions before the chips are rebuilt.
            alertDialogCustomOptionsBinding.ccbSelectAll.setOnClickListener {
                checkBoxes.forEach { it.isChecked = true }
                refreshChips()
                alertDialog.dismiss()
            }
            alertDialog = builder.show()
        }
        return this
    }

    /**
     * For a hidden field, looks for options whose tagValue equals the stored value: exactly one
     * match gives its label ("-" if the label is null), while zero or several matches give "-".
     * Example: two options tagged "x" with value "x" yield "-".
     */
    override fun getDescription2(): String {
        return if (field?.hidden == true) {
            var description = "-"
            var countMatched = 0
            for (option in options) {
                if (option.tagValue == field?.value) {
                    if (countMatched > 0) {
                        description = "-"
                        break
                    }
                    description = option.label ?: "-"
                    countMatched++
                }
            }
            description
        } else {
            // Labels are joined with ";\n", so [A, B] becomes "A;\nB"; a null label appears as
            // "null".
            selectedOptions.map { it.label }.joinToString(
                separator = ";\n"
            )
        }
    }

    fun withId(id: String): CustomOptionsFieldView {
        this.id = id
        return this
    }

    fun withAgentDescription(agentDescription: String?): CustomOptionsFieldView {
        this.agentDescription = agentDescription
        return this
    }

    fun withSegment(segment: FieldSegment?): CustomOptionsFieldView {
        this.segmentEvent = segment
        return this
    }

    fun withField(field: Field): CustomOptionsFieldView {
        this.field = field
        return this
    }

    fun withComponentId(componentId: String?): CustomOptionsFieldView {
        this.componentId = componentId
        return this
    }

    fun withLabel(label: String?): CustomOptionsFieldView {
        this.label = label
        return this
    }

    fun withOptions(options: Array<Options>): CustomOptionsFieldView {
        this.options = options
        return this
    }

    fun withOptionsType(type: OptionsType): CustomOptionsFieldView {
        this.optionsType = type
        return this
    }

    /**
     * Matches by equals on Options, so the same option must compare equal across lists.
     */
    private fun containsOption(arraySearch: ArrayList<Options>, optionToFind: Options): Boolean {
        return arraySearch.contains(optionToFind)
    }

    /**
     * The checkbox id is the option index, so inline and dialog sets reuse the same ids;
     * isRdOptions picks addOptionView over a plain addView and marks the box as belonging to the
     * dialog.
     */
    private fun addOptionCheckBox(i: Int, group: RadioGroup, isRdOptions: Boolean = false) {
        val checkBox = CheckBox(context)
        checkBox.text = options[i].label
        checkBox.setTextAppearanceCompat(com.dranero.android.crs.R.style.text_checkbox)
        checkBox.id = i
        checkBox.isChecked = containsOption(selectedOptions, options[i])

        checkBox.apply {
            buttonTintList = ContextCompat.getColorStateList(context, R.color.neutral6)
            if (isRdOptions) addOptionView(group, checkBox) else group.addView(
                checkBox
            )

            checkBoxes.add(checkBox)
            // Checking clears any error, appends the option and reports an answer; unchecking
            // removes it and reports too. In a MULTISELECT dialog, Apply is enabled on the first
            // check and disabled, with an extra false report, once the selection becomes empty.
            setCheckedListener(this@CustomOptionsFieldView) { _, isChecked ->
                currentOptions = options[i]
                if (isChecked) {
                    if (optionsType == OptionsType.MULTISELECT && isRdOptions) {
                        if (!alertDialogCustomOptionsBinding.ccbApply.isEnabled) {
                            alertDialogCustomOptionsBinding.ccbApply.isEnabled = true
                            alertDialogCustomOptionsBinding.ccbApply.isClickable = true
                        }
                    }
                    reset()
                    selectedOptions.add(options[i])
                    SupportAnalytics.trackFieldAnswered(
                        true, "SELECTED_OPTION", field, currentOptions
                    )
                } else {
                    selectedOptions.remove(options[i])
                    SupportAnalytics.trackFieldAnswered(
                        true, "SELECTED_OPTION", field, currentOptions
                    )
                    if (selectedOptions.size == 0) {
                        if (optionsType == OptionsType.MULTISELECT && isRdOptions) {
                            if (alertDialogCustomOptionsBinding.ccbApply.isEnabled) {
                                alertDialogCustomOptionsBinding.ccbApply.isEnabled = false
                                alertDialogCustomOptionsBinding.ccbApply.isClickable = false
                                SupportAnalytics.trackFieldAnswered(
                                    false, "SELECTED_OPTION", field, currentOptions
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
