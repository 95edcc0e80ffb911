package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import org.koin.java.KoinJavaComponent

/**
 * Forwards every call to superDelegate. Only attachBaseContext2 adds behaviour, wrapping the
 * context with the repository's locale.
 */
internal class LocaleAwareDelegate(private val superDelegate: DelegateBase) : DelegateBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        superDelegate.onCreate(savedInstanceState)

        // Runs only after the wrapped delegate's onCreate has finished.
        bindHost(superDelegate)
        registerHost(this)
    }

    override fun onDestroy() {
        superDelegate.onDestroy()
        // The wrapped delegate is destroyed first, then this delegate is bound back as host.
        bindHost(this)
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

    override fun setTitle(titleId: Int) {
        superDelegate.setTitle(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        superDelegate.setTitle(title)
    }

    override fun startActionMode(callback: ActionModeHandle.Callback): ActionModeHandle? {
        return superDelegate.startActionMode(callback)
    }

    override fun attachContentView(view: View?, params: ViewGroup.LayoutParams?) {
        return superDelegate.attachContentView(view, params)
    }

    override fun applyDayNight(): Boolean {
        return superDelegate.applyDayNight()
    }

    override fun attachBaseContext2(context: Context): Context {
        // The base class runs first, then superDelegate, and the locale wrap is applied last, so
        // its locale sits outermost.
        return wrapWithLocale(superDelegate.attachBaseContext2(super.attachBaseContext2(context)))
    }

    override fun <T : View> findViewById(id: Int): T? {
        return superDelegate.findViewById(id)
    }

    override fun actionBarHandle(): ActionBarHandle? {
        return superDelegate.actionBarHandle()
    }

    override fun localNightMode(): Int {
        return superDelegate.localNightMode()
    }

    override fun menuInflater(): MenuInflater {
        return superDelegate.menuInflater()
    }

    override fun drawerToggleDelegate(): DrawerToggleDelegate? {
        return superDelegate.drawerToggleDelegate()
    }

    override fun invalidateOptionsMenu() {
        superDelegate.invalidateOptionsMenu()
    }

    override fun onLowMemory() {
        superDelegate.onLowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        superDelegate.onConfigurationChanged(newConfig)
    }

    /**
     * Resolved from Koin on first use, so Koin must be started before attachBaseContext2 runs.
     */
    private val configurationRepository: Lazy<BeesConfigurationRepository> =
        KoinJavaComponent.inject(BeesConfigurationRepository::class.java)

    private fun getConfigurationRepository() = configurationRepository.value

    private fun wrapWithLocale(base: Context) =
        LocaleContextWrapper.wrap(
            base = base,
            locale = getConfigurationRepository().getLocale()
        )
}
