package com.dranero.android.beeshome

import android.os.Looper
import com.dranero.android.beeshome.features.home.model.LoadingState
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** A home section's view model loads on the app's dispatchers: runs the main looper until [loading] ends (ten seconds at most). */
fun awaitLoaded(loading: StateFlow<LoadingState>) {
    val until = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (loading.value != LoadingState.NOT_LOADING && System.currentTimeMillis() < until)
    assertEquals(LoadingState.NOT_LOADING, loading.value)
}
