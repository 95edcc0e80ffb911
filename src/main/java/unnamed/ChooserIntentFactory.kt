/*
 * Builds a chooser for opening a signed URL in another app, with one browsable VIEW intent for
 * each matching activity outside this package. It returns null when no activity resolves the URL,
 * or when every match belongs to this app. For example, if activities from packages A and B and
 * from this app resolve, the collected list is [A, B]. B becomes the chooser target and A is
 * offered as an initial intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable

class ChooserIntentFactory {
    fun createViewIntentChooser(signedUrl: String, context: Context): Intent? {

        val viewIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(signedUrl)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
            }

        val initialIntents = mutableListOf<Intent>()
        // Flags of 0 return every activity the package manager resolves for the browsable view
        // intent, with no extra filtering.
        val resInfo: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(viewIntent, 0)
        if (resInfo.isNotEmpty()) {
            for (resolveInfo in resInfo) {
                val packageName: String = resolveInfo.activityInfo.packageName
                // Only other apps are offered as targets
                if (context.packageName != packageName) {
                    // Each target gets its own intent because the package and class set below pin
                    // it to exactly one activity.
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(signedUrl)).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        }
                    intent.setPackage(packageName)
                    // Setting both package and class name makes the entry open that exact activity
                    // rather than letting the system pick again.
                    intent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name
                    )
                    initialIntents.add(intent)
                }
            }

            // The last collected intent becomes the chooser target, and the remaining ones are
            // passed as initial intents.
            return initialIntents.lastOrNull()?.let { firstIntent ->
                Intent.createChooser(
                    firstIntent,
                    context.getString(R.string.label_where_to_open),
                )
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.dropLast(1).toTypedArray<Parcelable>())
            }
        }
        // Also reached when the query returns nothing, so callers must handle a null chooser.
        return null
    }
}
