@file:JvmName("FragmentContainerComposeKt")

package com.dranero.android.fintech.invoice.presentation.customviews

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

@Composable
fun FragmentContainerCompose(
    fragmentManager: FragmentManager?,
    fragment: Fragment,
    modifier: Modifier = Modifier
) {
    // Hosts the fragment in a new container view with a generated id.
    AndroidView(
        factory = { context ->
            // Each created container gets a fresh id. A transaction on that id is built and
            // committed only when a manager is given; otherwise the container is returned with no
            // fragment.
            val generateViewId: Int = View.generateViewId()
            val fragmentContainerView = FragmentContainerView(context)
            fragmentContainerView.setId(generateViewId)
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(generateViewId, fragment).commit()
            }
            fragmentContainerView
        },
        modifier = modifier
    )
}
