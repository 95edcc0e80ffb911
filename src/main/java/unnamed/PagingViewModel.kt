package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A view model of a paged list: it tells the state of the list's first load. */
abstract class PagingViewModel : ViewModel() {
    val loadState: MutableLiveData<AppendState> = MutableLiveData(AppendState.Idle)
}
