/*
 * Built from fixed-size design-system Skeleton blocks, so every loading row has the same shape
 * whatever the list holds.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.editscreen.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.Skeleton

/**
 * An edit-list entry while the list loads: placeholders of the product image and its name.
 */
@Composable
fun ShoppingListEditItemSkeleton(modifier: Modifier = Modifier) {
    // Centred vertically, so the short text bar lines up with the middle of the 72 dp image block;
    // 16 dp separates the two.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Square image placeholder, 72 by 72 dp with 8 dp corners.
        Skeleton(height = 72.dp, width = 72.dp, corner = RoundedCornerShape(8.dp))
        // A single text-line bar, 200 dp wide whatever the product's name.
        Skeleton(height = 16.dp, width = 200.dp, corner = RoundedCornerShape(4.dp))
    }
}
