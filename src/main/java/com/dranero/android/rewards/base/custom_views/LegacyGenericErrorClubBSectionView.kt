/*
 * An error section that shows a message and a logo taken from XML attributes, with equal top and
 * bottom padding from a dimension resource applied at construction. setMessage replaces the text
 * later with a string resource.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.rewards.databinding.LegacyGenericErrorClubBSectionViewBinding
import unnamed.layoutInflater
import unnamed.loadResourceWithCallbacks
import com.dranero.android.rewards.R

class LegacyGenericErrorClubBSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The two-argument inflate attaches the layout to this view.
     */
    val binding: LegacyGenericErrorClubBSectionViewBinding =
        LegacyGenericErrorClubBSectionViewBinding.inflate(context.layoutInflater, this)

    init {
        val resources = resources

        // This runs after the View constructor, so it replaces any top and bottom padding given in
        // XML while keeping the left and right values.
        resources.getDimensionPixelSize(R.dimen.error_section_padding).also {
            setPadding(paddingLeft, it, paddingRight, it)
        }

        with(context) {
            val styledAttributes = obtainStyledAttributes(attrs, R.styleable.LegacyGenericErrorClubBSectionView, defStyle, defStyleRes)
            setViewDataDefaults(styledAttributes)
            styledAttributes.recycle()
        }
    }

    private fun setViewDataDefaults(styledAttributes: TypedArray) {
        with(styledAttributes) {
            // With no message attribute this is null and the text view shows nothing.
            val message = getString(R.styleable.LegacyGenericErrorClubBSectionView_message)
            // A missing logo attribute falls back to default_logo.
            val logoDrawable = getResourceId(R.styleable.LegacyGenericErrorClubBSectionView_logo, R.drawable.default_logo)

            binding.messageTextView.text = message

            binding.logo.loadResourceWithCallbacks(logoDrawable)
        }
    }

    fun setMessage(messageId: Int) {
        binding.messageTextView.text = resources.getString(messageId)
    }
}
