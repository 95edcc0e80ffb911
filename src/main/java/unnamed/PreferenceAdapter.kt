/*
 * Shows OptionForDisplay items as checkboxes in a RecyclerView, with ListAdapter diffing them
 * through OptionDiffCallback. Each view holder sets its checkbox listener once, and every change
 * is reported as the bound option's id and the new checked state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PreferenceAdapter(
    private val onToggle: (optionId: String, isChecked: Boolean) -> Unit
) : ListAdapter<OptionForDisplay, PreferenceAdapter.PreferenceViewHolder>(OptionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.default_preference_item, parent, false)
        return PreferenceViewHolder(view, onToggle)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        val preference = getItem(position)
        holder.bind(preference)
    }

    class PreferenceViewHolder(
        itemView: View,
        onToggle: (optionId: String, isChecked: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        private val checkBox = itemView.findViewById<CheckBox>(R.id.option_checkbox)
        private var option: OptionForDisplay? = null

        init {
            // The listener reads whichever option is bound at the moment of the change, so a
            // holder reused for another item reports that item's id; before the first bind nothing
            // is reported.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                option?.let { onToggle(it.id, isChecked) }
            }
        }

        fun bind(option: OptionForDisplay) {
            // Assigned before the checkbox is updated, so any listener call caused by the lines
            // below sees this option.
            this.option = option
            checkBox.text = option.name
            checkBox.isChecked = option.selected
        }
    }
}
