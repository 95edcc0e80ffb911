/*
 * Holds six composable lambdas, each built once when the object is first accessed and then reused
 * from its field rather than recreated. Four have empty bodies and render nothing. The other two
 * each render one Button with fixed text and a variant.
 */
package com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import unnamed.ComposableLambdaFactory

object `ComposableSingletons$EmptyStatePageLevelKt` {
    /**
     * Each field passes its own integer, false and the body to ComposableLambdaFactory.create,
     * then casts the result back to a composable function type.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        ComposableLambdaFactory.create(1522451004, false, @Composable {}) as @Composable () -> Unit

    internal val `lambda-2`: @Composable () -> Unit =
        ComposableLambdaFactory.create(-1352547987, false, @Composable {}) as @Composable () -> Unit

    internal val `lambda-3`: @Composable () -> Unit =
        ComposableLambdaFactory.create(1631743375, false, @Composable {}) as @Composable () -> Unit

    internal val `lambda-4`: @Composable () -> Unit =
        ComposableLambdaFactory.create(1579275661, false, @Composable {}) as @Composable () -> Unit

    internal val `lambda-5`: @Composable () -> Unit =
        ComposableLambdaFactory.create(-243911602, false, @Composable {
            Button(Parameters(text = "Action1", variant = ButtonVariant.SECONDARY), {})
        }) as @Composable () -> Unit

    internal val `lambda-6`: @Composable () -> Unit =
        ComposableLambdaFactory.create(-2067098865, false, @Composable {
            // This differs from the Action1 button only in its label and in using the PRIMARY
            // variant.
            Button(Parameters(text = "Action2", variant = ButtonVariant.PRIMARY), {})
        }) as @Composable () -> Unit
}
