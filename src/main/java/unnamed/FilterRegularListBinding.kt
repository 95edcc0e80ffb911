/*
 * Wraps an inflated filter_regular_list layout so a filter's options page reaches its top bar,
 * options list and apply button as typed fields. inflate builds the tree and passes it to bind,
 * which casts the root and looks up the three children by id. Code holding an already inflated
 * view can call bind directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dranero.android.shopexcommons.R
import com.dranero.android.shopexcommons.shared_components.BottomSheetTopBarComponent
import com.dranero.android.shopexcommons.shared_components.ListComponent
import com.dranero.android.shopexcommons.shared_components.RegularListActions
import com.dranero.android.shopexcommons.shared_components.RegularListComponent
import com.dranero.android.shopexcommons.shared_components.RegularListProps

/**
 * Typed references for R.layout.filter_regular_list: a filter's options page with its top bar,
 * the options list and the apply button.
 */
class FilterRegularListBinding private constructor(
    private val rootView: LinearLayout,
    val topBar: BottomSheetTopBarComponent,
    val listComponent: ListComponent<RegularListComponent, RegularListProps, RegularListActions, RegularListStyles>,
    val applyButton: Button
) : ViewBinding {

    /**
     * The LinearLayout to place in the sheet or attach to a parent.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * No parent is given, so the root gets default layout params and is not attached anywhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FilterRegularListBinding = inflate(inflater, null, false)

        /**
         * JvmStatic makes this a static method, so Java code calls
         * FilterRegularListBinding.inflate directly.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FilterRegularListBinding {
            // The parent only shapes the root's layout params; attaching is left to the next line.
            val root = inflater.inflate(R.layout.filter_regular_list, parent, false)
            // When parent is null, nothing is attached, even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException unless the root is a LinearLayout. The ids are looked up
         * anywhere in the root's tree.
         */
        @JvmStatic
        fun bind(rootView: View): FilterRegularListBinding = FilterRegularListBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.topBar),
            rootView.findViewById(R.id.listComponent),
            rootView.findViewById(R.id.applyButton)
        )
    }
}
