/*
 * Shows a list of feature flags in a RecyclerView, each row with a name, an explanation and a
 * toggle switch. The adapter keeps one global enabled value and passes it to each holder on bind.
 * The holder reads the switch's checked state from the provider and reports only user-made toggles
 * to the checked listener. Changing the global value rebinds every row so the switches pick it up.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class FeatureListAdapter<T: FeatureFlag>(
    val items: List<T>,
    val provider: FeatureFlagRepository,
    val checkedListener: (FeatureFlag, Boolean) -> Unit,
    private var featureEnabled: Boolean
) : RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder<T>>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder<T> {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.listItem, parent, false)

        return FeatureViewHolder(view, provider, checkedListener)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder<T>, position: Int) {
        holder.bind(items[position], featureEnabled)
    }

    fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
        // Rebinds all rows so each switch's enabled state matches the new value; without it, rows
        // keep the old state until they are recycled.
        notifyDataSetChanged()
    }


    class FeatureViewHolder<T: FeatureFlag>(
        val view: View,
        val provider: FeatureStateProvider,
        val checkedListener: (FeatureFlag, Boolean) -> Unit
    ): RecyclerView.ViewHolder(view) {
        fun bind(feature: T, isFeatureEnabled: Boolean) {
            view.findViewById<TextView>(ViewIds.featName).text = feature.feature
            view.findViewById<TextView>(ViewIds.featExp).text = feature.explanation

            val switch = view.findViewById<SwitchCompat>(ViewIds.featSwitch)
            // On a recycled holder the previous row's listener is still attached here, but the
            // change it sees is not a press, so it reports nothing.
            switch.isChecked = provider.getState(feature)
            // The listener is replaced on each bind so it captures this row's feature.
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                dispatchCheckChange(this, feature, buttonView, isChecked)
            }

            // Only switches of flags marked as features follow the global enabled state; other
            // switches are always enabled.
            if (feature.isFeature) {
                switch.isEnabled = isFeatureEnabled
            } else {
                switch.isEnabled = true
            }
        }

        companion object {
            // Only user presses are reported; programmatic setChecked calls are ignored.
            fun dispatchCheckChange(viewHolder: FeatureViewHolder<*>, feature: FeatureFlag, buttonView: CompoundButton, isChecked: Boolean) {
                if (buttonView.isPressed) {
                    viewHolder.checkedListener.invoke(feature, isChecked)
                }
            }
        }
    }
}
