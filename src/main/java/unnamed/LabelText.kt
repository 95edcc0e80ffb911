package unnamed

import androidx.compose.runtime.Composable

/** A card label's text: the props' text, empty when there are none. */
@Composable
fun labelText(props: ComponentProps?): String = props?.asString().orEmpty()
