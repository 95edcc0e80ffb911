/*
 * Hosts a fragment in Compose by wrapping a FragmentContainerView in AndroidView. A saved view id
 * and a saved flag ensure the caller's transaction is committed only once, and later updates
 * instead tell the FragmentManager the container is available.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

@Composable
fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: FragmentManager,
    commit: FragmentTransaction.(containerId: Int) -> Unit,
) {
    // The id is saved so a recreated view reuses the same id and the FragmentManager can match its
    // fragments to it.
    val containerId = rememberSaveable { mutableStateOf(View.generateViewId()) }
    val initialized = rememberSaveable { mutableStateOf(false) }

    AndroidView(
        factory = { context ->
            FragmentContainerView(context)
                .apply {
                    id = containerId.value
                }
        },
        modifier = modifier,
        update = {
            if (!initialized.value) {
                fragmentManager.beginTransaction()
                    .apply { commit(it.id) }
                    .commit()
                // Set after committing so later updates never add the fragment again.
                initialized.value = true
            } else {
                // The transaction is already committed, so the manager is only notified of the
                // container.
                notifyContainerAvailable(fragmentManager, it)
            }
        }
    )
}

// FragmentManager.onContainerAvailable is not public, so it is reached through reflection
private fun notifyContainerAvailable(
    fragmentManager: FragmentManager,
    container: FragmentContainerView
) {
    val method =
        FragmentManager::class.java.getDeclaredMethod(
            "onContainerAvailable",
            FragmentContainerView::class.java
        ).apply {
            // Without this, invoking the non-public method throws an access exception.
            isAccessible = true
        }

    method.invoke(fragmentManager, container)
}

fun <T : Fragment> getCommitFunction(fragment: T, tag: String): FragmentTransaction.(Int) -> Unit =
    { containerId -> replace(containerId, fragment, tag) }
