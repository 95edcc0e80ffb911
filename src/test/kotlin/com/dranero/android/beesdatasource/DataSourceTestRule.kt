/*
 * A JUnit rule that starts Koin around each test and exposes it through koin, so tests can resolve
 * data-layer objects from it.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.di.DataSourceDI
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Starts Koin with the data layer's modules as the app start loads them.
 */
class DataSourceTestRule : ExternalResource() {

    /**
     * Set in before(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var koin: Koin
        private set

    override fun before() {
        val application = RuntimeEnvironment.getApplication() as Application
        koin = startKoin {
            androidContext(application)
            modules(DataSourceDI.module)
        }.koin
    }

    /**
     * The database is closed while Koin still runs, because koin.get needs a running Koin.
     * stopKoin then lets the next test's startKoin succeed instead of failing on an already
     * started Koin.
     */
    override fun after() {
        koin.get<AppDatabase>().close()
        stopKoin()
    }
}
