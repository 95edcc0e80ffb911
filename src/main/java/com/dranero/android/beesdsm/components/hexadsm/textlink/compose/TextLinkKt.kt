package com.dranero.android.beesdsm.components.hexadsm.textlink.compose

import android.text.method.LinkMovementMethod
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.textlink.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textlink.TextLink

/**
 * Test tag applied to the wrapped view, so UI tests can find it by this name.
 */
const val TEXT_LINK_COMPONENT_NAME = "textLink"
@Composable
fun TextLink(modifier: Modifier = Modifier, parameters: Parameters) {
    val context = LocalContext.current
    val modifierWithTestTag = modifier.testTag(TEXT_LINK_COMPONENT_NAME)

    // AndroidView runs the factory once per view and reruns only update on recomposition, so the
    // view is rebuilt when its text, size or type changes, and update sets the current click action.
    key(parameters.text, parameters.size, parameters.textLinkType) {
    AndroidView(
        factory = { TextLink(context, parameters) },
        modifier = modifierWithTestTag,
        update = { textView ->
            textView.movementMethod = LinkMovementMethod.getInstance()
            parameters.onClickListener?.let { listener -> textView.setOnClickListener { listener() } }
        },
    )
    }
}
