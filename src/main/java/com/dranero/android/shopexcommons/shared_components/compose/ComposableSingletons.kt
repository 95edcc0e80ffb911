/*
 * Holds seven prebuilt composable lambdas, each drawing one fixed message icon through DSMImage.
 * Each lambda is created once when the object initialises, so any caller passing one of these
 * fields as content hands over the same instance on every recomposition. Each body runs in the
 * same order: it tests the changed flags and the composer, then either calls composer.N() or takes
 * the drawing branch. That branch opens a trace event only when ComposerKt.O() is true, draws the
 * image, and calls ComposerKt.Y() under the same check. The lambdas differ only in their drawable,
 * their key and trace label, and one test tag.
 */
package com.dranero.android.shopexcommons.shared_components.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt

import com.dranero.android.beesdsm.components.hexadsm.image.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImageKt

import unnamed.ComposableLambdaFactory
import com.dranero.android.shopexcommons.R

// Shared composable lambdas drawing the icons of the product search messages.
object `ComposableSingletons$ProductSearchMessageComposeKt` {

    /**
     * Draws the search message icon. The integer passed to create is the same value used as the
     * traceEventStart key below; every lambda here pairs its two keys this way.
     */
    val lambda1: (Composer, Int) -> Unit = ComposableLambdaFactory.create(1260784313, false,
        { composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.l()) {
                // The mask keeps only bits 0, 1 and 3 of changed. Worked cases: changed = 2 gives
                // 2 and 11 = 2, so this line runs when composer.l() is true; changed = 6 also
                // gives 2 because bit 2 is masked off; changed = 3 gives 3, so the image is drawn.
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    // The label is a fixed string naming this lambda, and it is passed only while
                    // the ComposerKt.O() check holds.
                    ComposerKt.traceEventStart(1260784313, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-1.<anonymous> (ProductSearchMessageCompose.kt:52)")
                }
                // The drawable id is turned into its decimal string with String.valueOf before
                // going into Parameters, so DSMImage receives the resource as text, drawn with the
                // SQUARE shape and Fill.FIT. All other Parameters and DSMImage arguments are the
                // same constants in all seven lambdas.
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.search_message_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    // Guarded by the same ComposerKt.O() check as the start call above, so a trace
                    // is started and closed under matching conditions.
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Same steps as lambda1, but draws the alert message icon.
     */
    val lambda2: (Composer, Int) -> Unit = ComposableLambdaFactory.create(688940803, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(688940803, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-2.<anonymous> (ProductSearchMessageCompose.kt:80)")
                }
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.alert_message_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Draws the info message icon.
     */
    val lambda3: (Composer, Int) -> Unit = ComposableLambdaFactory.create(1135671251, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1135671251, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-3.<anonymous> (ProductSearchMessageCompose.kt:114)")
                }
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.info_message_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Draws the same info_message_icon as lambda3 with identical parameters. Only the key and
     * trace label differ, so either field renders the same image.
     */
    val lambda4: (Composer, Int) -> Unit = ComposableLambdaFactory.create(1505610021, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1505610021, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-4.<anonymous> (ProductSearchMessageCompose.kt:153)")
                }
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.info_message_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Draws the web-exclusive icon with no test tag.
     */
    val lambda5: (Composer, Int) -> Unit = ComposableLambdaFactory.create(1195393224, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1195393224, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-5.<anonymous> (ProductSearchMessageCompose.kt:192)")
                }
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.web_exclusive_found_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Draws the same web-exclusive icon as lambda5 and adds a test tag to it.
     */
    val lambda6: (Composer, Int) -> Unit = ComposableLambdaFactory.create(-336218066, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(-336218066, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-6.<anonymous> (ProductSearchMessageCompose.kt:231)")
                }
                // testTag wraps the already sized modifier, so UI tests can find this image by the
                // text "Web Exclusive Found Icon". The image from lambda5 has no tag and cannot be
                // looked up this way.
                DSMImageKt.DSMImage(TestTagKt.testTag(SizeKt.l(Modifier.l0, 0.0F, 1, null), "Web Exclusive Found Icon"),
                    Parameters(java.lang.String.valueOf(R.drawable.web_exclusive_found_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit

    /**
     * Draws the error message icon, following the same skip, trace and draw order as the lambdas
     * above.
     */
    val lambda7: (Composer, Int) -> Unit = ComposableLambdaFactory.create(1641375107, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.l()) {
                composer.N()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.traceEventStart(1641375107, changed, -1,
                        "com.dranero.android.shopexcommons.shared_components.compose.ComposableSingletons\$ProductSearchMessageComposeKt.lambda-7.<anonymous> (ProductSearchMessageCompose.kt:265)")
                }
                // Apart from the drawable, this call is identical to the call in lambda1.
                DSMImageKt.DSMImage(SizeKt.l(Modifier.l0, 0.0F, 1, null),
                    Parameters(java.lang.String.valueOf(R.drawable.error_message_icon), SQUARE.INSTANCE, null, Fill.FIT, null, null, null, 116, null),
                    null, composer, Parameters.`$stable` shl 3 or 6, 4)
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }) as (Composer, Int) -> Unit
}
