/*
 * Wraps an inflated filter_alphabet_list layout so callers reach its top bar, letters list and
 * apply button as typed fields. inflate builds the view tree and hands it to bind. bind casts the
 * root and finds the three children by id. Callers that already hold the inflated view can call
 * bind directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dranero.android.shopexcommons.R
import com.dranero.android.shopexcommons.shared_components.AlphabetListActions
import com.dranero.android.shopexcommons.shared_components.AlphabetListComponent
import com.dranero.android.shopexcommons.shared_components.AlphabetListProps
import com.dranero.android.shopexcommons.shared_components.BottomSheetTopBarComponent
import com.dranero.android.shopexcommons.shared_components.ListComponent

/**
 * Typed references for R.layout.filter_alphabet_list: a filter's alphabetical options page with
 * its top bar, the letters list and the apply button.
 */
internal class FilterAlphabetListBinding private constructor(
    private val rootView: LinearLayout,
    val topBar: BottomSheetTopBarComponent,
    val list: ListComponent<AlphabetListComponent, AlphabetListProps, AlphabetListActions, StyleBase>,
    val applyButton: Button
) : ViewBinding {

    /**
     * The LinearLayout to attach to a parent or set as a sheet's content.
     */
    override fun getRoot(): LinearLayout = rootView

    /**
     * The JvmStatic methods compile to static methods, so Java callers write
     * FilterAlphabetListBinding.inflate just as with generated bindings.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FilterAlphabetListBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FilterAlphabetListBinding {
            // Inflating against the parent without attaching lets the root take layout params
            // suited to the parent's type; the attach, if any, happens on the next line.
            val root = inflater.inflate(R.layout.filter_alphabet_list, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast throws ClassCastException unless the layout's root is a LinearLayout. Each
         * child is looked up by its id anywhere in the tree.
         */
        @JvmStatic
        fun bind(rootView: View): FilterAlphabetListBinding = FilterAlphabetListBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.topBar),
            rootView.findViewById(R.id.list),
            rootView.findViewById(R.id.applyButton)
        )
    }
}
