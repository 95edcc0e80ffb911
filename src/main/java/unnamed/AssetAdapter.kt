/*
 * Shows Assets in a RecyclerView with single selection and optional paging. Callers append rows
 * with addAssets. Binding the last row calls onPagination when paging is enabled, so the caller
 * can load more and append it. A click stores the row's adapter position in selectedPosition and
 * highlights that row. It then asks the previously selected row to rebind, where
 * updateSelectionState clears its highlight, and finally fires onAssetSelected; selectedAsset
 * reads the chosen item.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.model.dynamicforms.Assets

class AssetAdapter(
    private val context: Context,
    private val isPaginationEnabled: Boolean,
    private val onPagination: () -> Unit,
    private val onAssetSelected: () -> Unit
) : RecyclerView.Adapter<AssetAdapter.AssetViewHolder>() {

    private val assets = mutableListOf<Assets>()
    /**
     * -1 means nothing is selected; any other value is an index into assets.
     */
    private var selectedPosition = -1

    /**
     * Only appends to the list; no notify method is called here.
     */
    fun addAssets(listAssets: List<Assets>) {
        assets.addAll(listAssets)
    }

    override fun getItemCount(): Int = assets.size

    override fun onBindViewHolder(
        holder: AssetViewHolder,
        position: Int
    ) {
        val currentAsset = assets[position]
        holder.bind(currentAsset)

        // Request the next page once the last item is bound.
        if (isPaginationEnabled && position == assets.size - 1) {
            // Runs on every bind of the last position, so each rebind of that row requests again.
            onPagination()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssetViewHolder {
        val itemLayout = ItemAssetsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AssetViewHolder(itemLayout)
    }

    /**
     * Null until a row is clicked; after that, the asset at the stored position.
     */
    val selectedAsset: Assets?
        get() = if (selectedPosition != -1) assets[selectedPosition] else null

    inner class AssetViewHolder(private val binding: ItemAssetsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(asset: Assets) {
            // Runs first, so a recycled holder shows or hides the highlight by the current
            // selectedPosition.
            updateSelectionState()

            binding.textSerialNumber.text =
                context.getString(R.string.asset_serial_number, asset.serialNumber)

            binding.textTag.text = context.getString(R.string.asset_tag, asset.tag)

            binding.textCategoryBrand.text =
                context.getString(R.string.asset_category_brand, asset.category, asset.brand)

            // Without a category, drop the spaces of the formatted text.
            if (asset.category.isNullOrEmpty()) {
                // replace removes every space in the formatted text, not only those beside the
                // missing category.
                binding.textCategoryBrand.text =
                    context.getString(R.string.asset_category_brand, asset.category, asset.brand)
                        .replace(" ", "", false)
            }

            if (asset.serialNumber.isNullOrEmpty()) {
                // INVISIBLE keeps the view's space in the row, unlike GONE.
                binding.textSerialNumber.visibility = View.INVISIBLE
            }

            if (asset.tag.isNullOrEmpty()) {
                binding.textTag.visibility = View.INVISIBLE
            }

            setClickListener()
        }

        fun setClickListener() {
            itemView.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            binding.selectedIndicator.visibility = View.VISIBLE
            binding.cardAsset.setStrokeColor(
                ContextCompat.getColor(
                    context,
                    R.color.stroke_selected
                )
            )
            // Refresh the previously selected item before moving the selection here.
            if (selectedPosition != adapterPosition) {
                // The old position is passed before being overwritten; when that row rebinds,
                // updateSelectionState takes the else branch and restores its default stroke.
                notifyItemChanged(selectedPosition)
                selectedPosition = adapterPosition
            }

            onAssetSelected()
        }

        /**
         * No selection hides the indicator, this row selected shows it, and another row selected
         * hides it and resets the stroke colour.
         */
        fun updateSelectionState() {
            when {
                selectedPosition == -1 -> {
                    binding.selectedIndicator.visibility = View.GONE
                }
                selectedPosition == adapterPosition -> {
                    binding.selectedIndicator.visibility = View.VISIBLE
                }
                else -> {
                    binding.selectedIndicator.visibility = View.GONE

                    binding.cardAsset.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.stroke_default
                        )
                    )
                }
            }
        }
    }
}
