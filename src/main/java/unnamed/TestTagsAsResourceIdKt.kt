/*
 * Exposes the Android testTagsAsResourceId semantics property as a read-write extension by
 * delegating to its key.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var SemanticsPropertyReceiver.testTagsAsResourceId by SemanticsPropertiesAndroid.TestTagsAsResourceId
