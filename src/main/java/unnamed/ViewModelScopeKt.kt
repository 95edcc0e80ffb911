package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public val ViewModel.viewModelScope: CoroutineScope
    get() {
        val existing: CoroutineScope? =
            getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
        if (existing != null) {
            return existing
        }
        // setTagIfAbsent keeps any scope already stored under the key and returns it, so every
        // caller receives the same scope.
        return setTagIfAbsent(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }
