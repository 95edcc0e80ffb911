/*
 * Checks Rule.validate for several rule kinds and for an unknown kind.
 */
package com.dranero.android.accessmanagement.iam.utils.validator

import android.app.Application
import com.dranero.android.accessmanagement.iam.model.dynamicbusinessregister.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuleValidatorTest {

    /**
     * validate returns a pair; its second element tells whether the field passes.
     */
    private fun passes(key: String, value: String, fieldValue: String) = Rule(key, value).validate(fieldValue).second

    @Test
    fun `a business-register field passes each rule of its kind`() {
        assertEquals(true, passes("MIN_LENGTH", "3", "abc"))
        assertEquals(false, passes("MIN_LENGTH", "3", "ab"))
        assertEquals(true, passes("ONLY_ALPHANUMERIC", "", "Abc123"))
        assertEquals(false, passes("ONLY_ALPHANUMERIC", "", "Abc-123"))
        assertEquals(false, passes("REQUIRED", "true", ""))
        // The value can hold several comma-separated prefixes; "2045" passes because it starts
        // with "20".
        assertEquals(true, passes("STARTS_WITH", "10,20", "2045"))
        assertEquals(false, passes("ENDS_WITH", "-AR", "123-BR"))
    }

    @Test
    fun `a rule of an unknown kind lets the field pass and comes back with its outcome`() {
        val rule = Rule("NOT_A_RULE", "x")
        // The pair's first element is the rule itself, so the caller gets back the rule together
        // with its outcome.
        assertEquals(Pair(rule, true), rule.validate(""))
    }
}
