/*
 * Shows a search-result message panel made of an image, a text and one button, whose content is
 * chosen by the status in the props passed to render. The layout is inflated in init before the
 * child views are looked up, so the three view fields depend on that order. render first applies
 * any click listener from the props. Then a nested function for the status sets the image, text
 * and button. Only the empty-with-filters case installs its own listener, which opens a filter
 * bottom sheet built from a view model of the fragment hosting this view.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.shopexcommons.ui.fragments.FilterBottomSheetFragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ComponentView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranero.android.shopexcommons.R.layout as LayoutIds2
import unnamed.ProductSearchMessageProps
import com.dranero.android.shopexcommons.R

class ProductSearchMessageLayoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<ProductSearchMessageProps, Void, Void> {

    init {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // the findViewById initializers below rely on; they run after this block because Kotlin
        // runs initializers in textual order.
        LayoutInflater.from(context).inflate(LayoutIds2.product_search_message_layout, this)
    }

    private val messageImage: ImageView = findViewById(R.id.message_image)
    val textView: TextView = findViewById(R.id.message_text)
    val button: Button = findViewById(R.id.message_button)

    private fun openFilters(view: View) {
        // Requires the context to be a FragmentActivity and this view to sit inside a Fragment,
        // since FragmentManager.findFragment throws otherwise.
        val activity = context as FragmentActivity
        val bundle = Bundle()
        // The sheet is opened with a default-constructed ShopexFacets under the key facets, not
        // with facets taken from the current search.
        bundle.putParcelable("facets", ShopexFacets())
        activity.getSupportFragmentManager().let {
            FragmentManager.findFragment<Fragment>(this).run {
                // The FilterViewModel is resolved through Koin against the hosting fragment, so
                // the sheet receives that fragment's instance.
                val facetListVM = this.getViewModel<FilterViewModel>()

                FilterBottomSheetFragment.newInstance(facetListVM).apply {
                    arguments = bundle
                }.also { fragment ->
                    fragment.show(
                        it,
                        "FilterBottomSheetFragment",
                    )
                }
            }
        }
    }

    override fun render(props: ProductSearchMessageProps) {
        fun renderForInit() {
            messageImage.setImageResource(R.drawable.ic_search_init)
            textView.setText(R.string.search_init_message)
            // The init state offers no action, so the button text is left as it was.
            button.visibility = View.GONE
        }

        fun renderForError() {
            messageImage.setImageResource(R.drawable.ic_search_error)
            textView.setText(R.string.search_error_message)
            button.setText(R.string.try_again)
            button.visibility = View.VISIBLE
        }
        fun renderForSuccess() {
            messageImage.setImageResource(R.drawable.ic_search_empty)
            textView.setText(R.string.search_empty_message)
            button.setText(R.string.search_empty_button)
            button.visibility = View.VISIBLE
        }

        fun renderForNetworkError() {
            messageImage.setImageResource(R.drawable.ic_search_error)
            textView.setText(R.string.network_error_message)
            button.setText(R.string.try_again)
            button.visibility = View.VISIBLE
        }

        fun renderForEmptyWithFacets() {
            messageImage.setImageResource(R.drawable.ic_search_empty)
            textView.setText(R.string.empty_with_filters_message)
            button.setText(R.string.edit_filters)
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                openFilters(it)
            }
        }

        fun renderForExclusives() {
            messageImage.setImageResource(R.drawable.ic_search_error)
            textView.setText(R.string.web_exclusives_message)
            button.setText(R.string.web_exclusives_button)
            button.visibility = View.VISIBLE
        }
        // This is applied before the status switch, so the empty-with-filters branch replaces this
        // listener with its own; a null listener leaves whatever listener the button already has.
        props.onClickListener?.let {
            button.setOnClickListener(it)
        }
        when (props.status) {
            ProductSearchStatus.INIT -> renderForInit()
            ProductSearchStatus.ERROR -> renderForError()
            ProductSearchStatus.EMPTY -> renderForSuccess()
            ProductSearchStatus.NETWORK_ERROR -> renderForNetworkError()
            ProductSearchStatus.EMPTY_WITH_FILTERS -> renderForEmptyWithFacets()
            ProductSearchStatus.WEB_EXCLUSIVES -> renderForExclusives()
            else -> {}
        }
    }
}
