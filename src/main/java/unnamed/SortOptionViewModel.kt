/*
 * Tracks the user's pick among the sort options while a sort choice is being made. It also reports
 * through LiveData whether that pick differs from the option that was selected when the view model
 * was created.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.base.custom_views.sort.SortOption

class SortOptionViewModel(val sortViewData: SortLoadData) : ViewModel() {

    /**
     * Falls back to the first option when nothing was preselected. This throws if sortOptions is
     * empty.
     */
    var selectedOption: SortOption = sortViewData.selectedSortOption ?: sortViewData.sortOptions.first()
    private val mutableHasChanged: MutableLiveData<Boolean> = MutableLiveData()
    val hasChanged: LiveData<Boolean> = mutableHasChanged

    private fun updateHasChanged(option: SortOption) {
        // Compares by fieldName. When no option was preselected, every pick counts as a change.
        mutableHasChanged.setValue(option.fieldName != sortViewData.selectedSortOption?.fieldName)
    }

    /**
     * Finds the position of the selection by fieldName, or returns -1 if no option matches.
     */
    fun getSelectedIndex(): Int {
        var index = 0

        for (option in sortViewData.sortOptions) {
            if (option.fieldName == selectedOption.fieldName) {
                return index

            } else {
                index += 1
            }
        }

        return -1
    }

    fun select(option: SortOption) {
        updateHasChanged(option)
        selectedOption = option
    }
}
