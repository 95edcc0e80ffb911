package unnamed

import androidx.compose.runtime.Composable

/** The label's text as Compose shows it ([value]). */
@Composable
operator fun LabelProps.invoke(): String = value
