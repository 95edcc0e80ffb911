package com.dranero.android.beesdsm.beescustomerdsm.components.apistatus

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.beescustomerdsm.components.stillloading.StillLoadingType
import com.dranero.android.beesdsm.components.hexadsm.emptystate.ConnectionErrorType
import java.net.SocketTimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val MILLIS_PER_SECOND = 1_000L

/**
 * State of a screen's API call: while loading, [isDelayed] turns true once [initialTime] seconds
 * pass without [stopCountdown] (the "still loading" message); on failure, the kind of error shown.
 */
class ApiStatusViewModel(private val initialTime: Int) : ViewModel() {

    private val delayed = MutableStateFlow(false)
    val isDelayed: StateFlow<Boolean> = delayed.asStateFlow()

    var loadingType: StillLoadingType = StillLoadingType.Bees
        private set

    var connectionErrorType: ConnectionErrorType = ConnectionErrorType.CONNECTION_ERROR
        private set

    private var countdown: Job? = null

    /** A skeleton when the screen gives one, else the bee animation. */
    fun updateLoadingType(composable: (@Composable () -> Unit)?) {
        loadingType = composable?.let { StillLoadingType.Skeleton(it) } ?: StillLoadingType.Bees
    }

    /** A timeout has its own message; any other failure is shown as a connection error. */
    fun updateConnectionErrorType(throwable: Throwable) {
        connectionErrorType =
            if (throwable is SocketTimeoutException) ConnectionErrorType.TIMEOUT else ConnectionErrorType.CONNECTION_ERROR
    }

    /** Starts counting once; a running countdown is left as it is. */
    fun startCountdown() {
        if (countdown?.isActive == true) return
        countdown = viewModelScope.launch {
            delay(initialTime * MILLIS_PER_SECOND)
            delayed.value = true
        }
    }

    fun stopCountdown() {
        countdown?.cancel()
        countdown = null
        delayed.value = false
    }
}
