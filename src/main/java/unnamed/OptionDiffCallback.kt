package unnamed

import androidx.recyclerview.widget.DiffUtil

/** The preference list's diff (PreferenceAdapter): an option is the same by id, unchanged by equality. */
object OptionDiffCallback : DiffUtil.ItemCallback<OptionForDisplay>() {
    override fun areItemsTheSame(oldItem: OptionForDisplay, newItem: OptionForDisplay) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OptionForDisplay, newItem: OptionForDisplay) = oldItem == newItem
}
