/*
 * Wraps another AppCompatDelegate so that an activity's base context carries the locale held by
 * BeesConfigurationRepository, while the wrapped delegate keeps all other delegate work.
 * Lifecycle, content, action bar, menu, night-mode and view-inflation calls go straight to
 * superDelegate and return its results. onCreate and onDestroy also keep the static delegate
 * registry pointing at this wrapper rather than at the wrapped delegate. The repository is looked
 * up through Koin lazily, the first time attachBaseContext2 needs a locale.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import org.koin.java.KoinJavaComponent
import unnamed.LocaleContextWrapper

/**
 * Forwards every call to superDelegate. Only attachBaseContext2 adds behaviour, wrapping the
 * context with the repository's locale. It stands in this package because AppCompatDelegate's
 * constructor and its active-delegate registry are package-private.
 */
internal class LocaleAwareDelegate(private val superDelegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * After this method the registry holds this wrapper and not superDelegate, so code that walks
     * the active delegates reaches the wrapper. onDestroy later removes that same entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        superDelegate.onCreate(savedInstanceState)

        // Runs only after the wrapped delegate's onCreate has finished.
        removeActivityDelegate(superDelegate)
        addActiveDelegate(this)
    }

    override fun onDestroy() {
        superDelegate.onDestroy()
        // The wrapped delegate is destroyed first, then this delegate leaves the active delegates.
        removeActivityDelegate(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        superDelegate.onPostCreate(savedInstanceState)
    }

    override fun onStart() {
        superDelegate.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        superDelegate.onSaveInstanceState(outState)
    }

    override fun onStop() {
        superDelegate.onStop()
    }

    override fun onPostResume() {
        superDelegate.onPostResume()
    }

    override fun requestWindowFeature(featureId: Int): Boolean {
        return superDelegate.requestWindowFeature(featureId)
    }

    override fun setContentView(layoutResId: Int) {
        superDelegate.setContentView(layoutResId)
    }

    override fun setContentView(view: View?) {
        superDelegate.setContentView(view)
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        superDelegate.addContentView(view, params)
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        superDelegate.setSupportActionBar(toolbar)
    }

    override fun setTitle(title: CharSequence?) {
        superDelegate.setTitle(title)
    }

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return superDelegate.startSupportActionMode(callback)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        return superDelegate.setContentView(view, params)
    }

    override fun applyDayNight(): Boolean {
        return superDelegate.applyDayNight()
    }

    /**
     * For an incoming context C, the result is LocaleContextWrapper.wrap of
     * superDelegate.attachBaseContext2 applied to the base-class result for C, with the repository
     * locale. Nothing is cached, so each call reads the locale again.
     */
    override fun attachBaseContext2(context: Context): Context {
        // The base class runs first, then superDelegate, and the locale wrap is applied last, so
        // its locale sits outermost.
        return wrapWithLocale(superDelegate.attachBaseContext2(super.attachBaseContext2(context)))
    }

    override fun <T : View> findViewById(id: Int): T? {
        return superDelegate.findViewById(id)
    }

    override fun getSupportActionBar(): ActionBar? {
        return superDelegate.supportActionBar
    }

    override fun getLocalNightMode(): Int {
        return superDelegate.localNightMode
    }

    /**
     * Night mode is stored only in superDelegate. The getter above and this setter read and write
     * the same value, so the wrapper keeps no copy of its own that could drift.
     */
    override fun setLocalNightMode(mode: Int) {
        superDelegate.localNightMode = mode
    }

    override fun getMenuInflater(): MenuInflater {
        return superDelegate.menuInflater
    }

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? {
        return superDelegate.drawerToggleDelegate
    }

    override fun hasWindowFeature(featureId: Int): Boolean {
        return superDelegate.hasWindowFeature(featureId)
    }

    /**
     * Installs superDelegate's view factory, and createView below then hands inflation to that
     * same delegate.
     */
    override fun installViewFactory() {
        superDelegate.installViewFactory()
    }

    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? {
        return superDelegate.createView(parent, name, context, attrs)
    }

    /**
     * Like night mode, this flag lives only in superDelegate, and both the setter and the getter
     * go through it.
     */
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) {
        superDelegate.isHandleNativeActionModesEnabled = enabled
    }

    override fun isHandleNativeActionModesEnabled(): Boolean {
        return superDelegate.isHandleNativeActionModesEnabled
    }

    override fun invalidateOptionsMenu() {
        superDelegate.invalidateOptionsMenu()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        superDelegate.onConfigurationChanged(newConfig)
    }

    /**
     * Resolved from Koin on first use, so Koin must be started before attachBaseContext2 runs.
     */
    private val configurationRepository: Lazy<BeesConfigurationRepository> =
        KoinJavaComponent.inject(BeesConfigurationRepository::class.java)

    /**
     * The first read of value resolves the Koin binding, and later reads return that same
     * instance, as a Kotlin Lazy does.
     */
    private fun getConfigurationRepository() = configurationRepository.value

    /**
     * Calls getLocale on every wrap, so the locale handed to LocaleContextWrapper is whatever the
     * repository returns at the moment the context is attached.
     */
    private fun wrapWithLocale(base: Context) =
        LocaleContextWrapper.wrap(
            context = base,
            locale = getConfigurationRepository().getLocale()
        )
}
