/*
 * Shows one FreeGoodEntry's title and description, with a factory that inflates its own layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The constructor is private, so holders come only from create.
 */
class SummaryViewHolder private constructor(
    private val binding: SummaryBinding
) : BaseItemViewHolder<FreeGoodEntry>(binding.root) {

    override fun bind(data: FreeGoodEntry) {
        with(binding) {
            titleText.text = data.title
            descriptionText.text = data.description
        }
    }

    companion object {
        fun create(parent: ViewGroup): SummaryViewHolder {
            val binding =
                SummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SummaryViewHolder(binding)
        }
    }
}
