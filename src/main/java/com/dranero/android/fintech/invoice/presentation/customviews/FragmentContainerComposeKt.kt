@file:JvmName("FragmentContainerComposeKt")

package com.dranero.android.fintech.invoice.presentation.customviews

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import unnamed.x4a

fun FragmentContainerCompose(
    fragmentManager: FragmentManager?,
    fragment: Fragment,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var resolvedModifier: Modifier? = modifier
    val groupComposer: Composer = composer.k(259237154)
    // modifier is the third parameter, so its default flag is bit 4 rather than bit 1.
    if (defaults and 4 != 0) {
        resolvedModifier = Modifier.l0
    }
    if (ComposerKt.O()) {
        ComposerKt.Z(
            259237154,
            changed,
            -1,
            "com.dranero.android.fintech.invoice.presentation.customviews.FragmentContainerCompose (FragmentContainerCompose.kt:13)"
        )
    }
    // Hosts the fragment in a new container view with a generated id.
    AndroidView_androidKt.a(
        object : Function1<Context, FragmentContainerView> {
            // Each created container gets a fresh id. A transaction on that id is built with u and
            // l only when a manager is given; otherwise the container is returned with no
            // fragment.
            override fun invoke(context: Context): FragmentContainerView {
                val generateViewId: Int = View.generateViewId()
                val fragmentContainerView = FragmentContainerView(context)
                fragmentContainerView.setId(generateViewId)
                if (fragmentManager != null) {
                    val transaction = fragmentManager.beginTransaction()
                    if (transaction != null) {
                        val updatedTransaction = transaction.u(generateViewId, fragment)
                        updatedTransaction?.l()
                    }
                }
                return fragmentContainerView
            }
        },
        resolvedModifier,
        null,
        groupComposer,
        (changed shr 3) and 0x70,
        4
    )
    if (ComposerKt.O()) {
        ComposerKt.Y()
    }
    val scope = groupComposer.n() ?: return
    scope.a(object : Function2<Composer, Int, Unit> {
        override fun invoke(restartComposer: Composer, flags: Int) {
            FragmentContainerCompose(
                fragmentManager,
                fragment,
                resolvedModifier,
                restartComposer,
                x4a.a(changed or 1),
                defaults
            )
        }
    })
}
