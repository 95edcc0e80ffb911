package unnamed

import androidx.compose.runtime.Composable

/** A component's text as Compose shows it: its string resource filled with its values, else its value. */
@Composable
fun resolveText(props: ComponentProps): String = props.asString()
