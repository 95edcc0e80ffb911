/*
 * Decides how a URL should be opened by resolving every activity that can view it as a browsable
 * link. It returns Internal when this app is among them; otherwise it returns External carrying a
 * chooser over one explicit intent per resolved activity, or null when nothing resolves.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

class BrowserIntentFactory(private val context: Context) {

    fun createBrowserIntent(url: String): BrowserIntentResult {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
            }

        val filteredIntents = mutableListOf<Intent>()
        val resolvedActivities = context.packageManager.queryIntentActivities(intent, 0)

        if (resolvedActivities.isNotEmpty()) {
            resolvedActivities.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // The return exits createBrowserIntent entirely, so this app's own handler wins
                // even when other packages were resolved before it.
                if (context.packageName == packageName) return BrowserIntentResult.Internal(url)
                val filteredIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        setPackage(packageName)
                        // Setting the class name targets the exact resolved activity, not just its
                        // package.
                        setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name,
                        )
                    }
                filteredIntents.add(filteredIntent)
            }

            val initialIntent = filteredIntents.firstOrNull()

            // Example: three resolved browsers give a chooser built on the first intent, with the
            // other two passed as initial intents.
            val combinedIntent: Intent? =
                initialIntent?.let {
                    // The chooser title comes from R.string.open_with, and every other filtered
                    // intent is also passed as an initial intent.
                    Intent.createChooser(it, context.getString(R.string.open_with))
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, filteredIntents.drop(1).toTypedArray<Parcelable>())
                }

            return BrowserIntentResult.External(combinedIntent)
        }

        // Reached when no activity resolves the URL, leaving the caller with no intent to start.
        return BrowserIntentResult.External(null)
    }
}
