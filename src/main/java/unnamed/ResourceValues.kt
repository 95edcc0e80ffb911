package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** A colour resource's value in a composable. */
@Composable
fun resourceColor(@ColorRes id: Int): Color = colorResource(id)

/** A dimension resource's value in a composable. */
@Composable
fun resourceDimension(@DimenRes id: Int): Dp = dimensionResource(id)
