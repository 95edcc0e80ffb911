/*
 * Helpers for opening web links. queryBrowserApps narrows the browser activities to those whose
 * package answers the Custom Tabs service action. openUrl uses that list to choose between a
 * Custom Tab and a plain ACTION_VIEW intent. loadFontOrNull turns any exception thrown while
 * loading a font into null.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.rewards.base.exceptions.NoBrowserDetectedException

/**
 * Returns the installed browsers that also provide a Custom Tabs service.
 */
fun Context.queryBrowserApps(): List<ResolveInfo> {
    val activityIntent =
        Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("https", "", null))

    val browserApps = packageManager.queryIntentActivities(activityIntent, 0)

    val connectableBrowsers = ArrayList<ResolveInfo>()

    for (browser in browserApps) {
        val serviceIntent =
            Intent().apply {
                // Only packages that resolve a service for this action are kept; other browsers
                // are dropped.
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(browser.activityInfo.packageName)
            }
        val serviceInfo = packageManager.resolveService(serviceIntent, 0)
        if (serviceInfo != null) {
            connectableBrowsers.add(browser)
        }
    }
    return connectableBrowsers
}

fun Context.loadFontOrNull(
    fontId: Int,
): Typeface? =
    runCatching {
        ResourcesCompat.getFont(this, fontId)
    }.getOrNull()

/**
 * Opens a url in the in-app browser, falling back to an external browser when needed.
 */
@Throws(NoBrowserDetectedException::class)
fun openUrl(context: Context?, url: String?) {
    // Null arguments and URLs that are not http or https are rejected before any package lookup.
    if (url == null || context == null || !URLUtil.isNetworkUrl(url)) {
        throw IllegalArgumentException()
    }

    val browserApps = context.queryBrowserApps()

    // With no Custom Tabs browser, it falls back to a generic view intent and throws only if
    // nothing at all can handle it.
    if (browserApps.isEmpty()) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            throw NoBrowserDetectedException()
        }
    } else {
        val toolbarColor = ContextCompat.getColor(context, R.color.toolbarBackground)

        val customTab =
            CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(toolbarColor)
                        .build(),
                )

        customTab.setStartAnimations(context, 0, 0)
        val customTabIntent = customTab.build()

        val chromeBrowser =
            browserApps.find {
                it.activityInfo.packageName == "com.android.chrome"
            }

        // Chrome is preferred when it offers Custom Tabs; otherwise the intent names no package
        // and resolution is left to the system.
        if (chromeBrowser != null) {
            customTabIntent.intent.setPackage("com.android.chrome")
        }

        customTabIntent.launchUrl(context, Uri.parse(url))
    }
}
