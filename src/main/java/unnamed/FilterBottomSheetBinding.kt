/*
 * Wraps an inflated filter_bottom_sheet layout so the filter sheet's code reaches its container,
 * header, filter row list and apply button as typed fields. inflate builds the tree and passes it
 * to bind, which casts the root and looks up the four children by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.dranero.android.shopexcommons.R
import com.dranero.android.shopexcommons.shared_components.BottomSheetTopBarComponent
import com.dranero.android.shopexcommons.shared_components.ListComponent

/**
 * Typed references for R.layout.filter_bottom_sheet: the filter sheet's container, its top bar,
 * the list of filter rows and the apply button.
 */
class FilterBottomSheetBinding private constructor(
    private val rootView: CoordinatorLayout,
    val bottomSheetContainer: LinearLayout,
    val header: BottomSheetTopBarComponent,
    val listComponent: ListComponent<ComponentView<BaseProps, StabilityHolder, StyleBase>, BaseProps, StabilityHolder, StyleBase>,
    val applyButton: Button
) : ViewBinding {

    /**
     * The CoordinatorLayout at the top of the sheet's layout.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's layout params come from defaults rather than from
         * any container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FilterBottomSheetBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FilterBottomSheetBinding {
            // The parent only supplies layout params here; whether the root is added to it is
            // decided on the next line.
            val root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false)
            // A null parent means nothing is added, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
         * The four ids are searched through the whole tree under the root.
         */
        @JvmStatic
        fun bind(rootView: View): FilterBottomSheetBinding = FilterBottomSheetBinding(
            rootView as CoordinatorLayout,
            rootView.findViewById(R.id.bottomSheetContainer),
            rootView.findViewById(R.id.header),
            rootView.findViewById(R.id.listComponent),
            rootView.findViewById(R.id.applyButton)
        )
    }
}
