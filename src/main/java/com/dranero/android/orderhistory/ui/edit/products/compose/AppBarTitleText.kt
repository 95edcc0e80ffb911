package com.dranero.android.orderhistory.ui.edit.products.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme

/** The edit screens' toolbar title: the heading style in the primary label colour. */
@Composable
fun AppBarTitleText(title: String) {
    Text(
        text = title,
        style = BeesTheme.typography.h5.copy(
            color = colorResource(R.color.color_interface_neutral_label_primary)
        )
    )
}
