/*
 * Holds a fixed sample composable that shows a caption above the ic_id_badge drawable in a Column.
 * Because it is stored as a lambda value, every caller shares the same instance.
 */
package com.dranero.android.beesdsm.components.hexadsm.card.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dranero.android.beesdsm.R

@Suppress("ktlint")
internal object ComposableSingletons {

    //region Card

    internal object GenericCardKt {

        internal val lambda_1: @Composable () -> Unit = {
            Column {
                Text("Our Little Card Example")
                Image(
                    painterResource(id = R.drawable.ic_id_badge),
                    contentDescription = "Teste"
                )
            }
        }

    }

    //endregion

}
