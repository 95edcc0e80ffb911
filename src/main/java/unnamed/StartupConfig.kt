package unnamed

import com.dranero.android.tapwiser.BuildConfig

/**
 * How this build starts: a global build serves several countries and asks for one.
 */
class StartupConfig(val isGlobal: Boolean = BuildConfig.IS_GLOBAL)
