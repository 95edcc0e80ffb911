/*
 * Draws a fixed-size box filled with a color from resources, as a small separator mark.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun VSeparator(){
    // size sets both width and height, so this is a 2 by 2 dp square, not a line.
    Box (
        modifier = Modifier
            .size(2.dp)
            .background(colorResource(R.color.bz_nl_dark_support))
    )
}
