/*
 * Declares three composable lookups, each taking an enabled flag and returning a ValueHolder of
 * zl1.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeValueProvider {
    @Composable
    fun provideSelected(enabled: Boolean): ValueHolder<zl1>

    @Composable
    fun provideEnabled(enabled: Boolean): ValueHolder<zl1>

    @Composable
    fun provideDefault(enabled: Boolean): ValueHolder<zl1>
}
