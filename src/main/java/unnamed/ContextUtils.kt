/*
 * Context helpers that build resource URIs, restart the app from its splash screen, reload Koin
 * modules, read the version name and show toasts.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

import com.dranero.android.beesdatasource.datasource.cart.di.CartDataSourceDI
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.tapwiser.ui.SplashActivity

fun Context.resourceToUri(resourceId: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resourceId))
        .appendPath(resources.getResourceTypeName(resourceId))
        .appendPath(resources.getResourceEntryName(resourceId))
        .build()
}

fun Context.restartApp() {
    // Cart modules are reloaded before the splash activity is requested.
    loadCartModules()
    Intent(this, SplashActivity::class.java).apply {
        // These flags clear the existing task, so the splash screen starts a new one.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(this)
        // Ends the process right after the launch request, so nothing after this line runs.
        Runtime.getRuntime().exit(0)
    }
}

fun loadDataSourceModules(){
    DataSourceDI.module.apply {
        // Unloading before loading replaces this module's definitions instead of layering a second
        // copy.
        unloadKoinModules(this)
        loadKoinModules(this)
    }
}

fun loadCartModules(){
    listOf(CartDataSourceDI.module).apply {
        // Same unload-then-load order as above, applied to the cart module list.
        unloadKoinModules(this)
        loadKoinModules(this)
    }
}

/** The app's version name from its package info, or "" when the package manager has none. */
fun Context.getAppVersionName(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull().orEmpty()

/** Messages shown over the screen from places that hold only a context. */
object ContextUtils {
    fun showMessage(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
    }
}
