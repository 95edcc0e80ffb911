/*
 * Holds a sample RadioGroup that keeps its error message in remembered state and builds Parameters
 * from it with index 2 selected at first. The remembered click handler flips that state, which
 * recomposes the group with new Parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.radiogroup.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.dranero.android.beesdsm.components.hexadsm.radiogroup.Parameters

/**
 * Turns off the naming and magic-number lint checks for this object's sample values, such as the
 * item index 2.
 */
@Suppress("ClassName", "MagicNumber")
internal object ComposableSingletonsRadioGroupKt {

    // Sample RadioGroup whose error message is toggled on every selection change
    val `lambda-1`: @Composable () -> Unit = {
        val errorMessage = remember { mutableStateOf<String?>(null) }
        val params = Parameters(
            items = listOf(
                "Radio Button 1",
                "Radio Button 2",
                "Radio Button 3",
                "Radio Button 4",
                "Radio Button 5"
            ),
            initialSelectedItem = 2,
            errorMessage = errorMessage.value
        )
        RadioGroup(
            parameters = params,
            onClick = remember(errorMessage) {
                { _: Int, _: String ->
                    if (errorMessage.value == null) {
                        // The message is read into Parameters during composition, so setting it
                        // here recomposes the RadioGroup with the error shown. The clicked index
                        // and label are ignored.
                        errorMessage.value = "Error message"
                    } else {
                        // Setting it back to null hides the error again, so two clicks return the
                        // group to how it started.
                        errorMessage.value = null
                    }
                }
            }
        )
    }
}
