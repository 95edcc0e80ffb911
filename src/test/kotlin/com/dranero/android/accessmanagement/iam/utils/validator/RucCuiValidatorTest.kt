/*
 * Checks RucCuiValidator's verdict for documents of each type, including no type chosen and an
 * unknown type.
 */
package com.dranero.android.accessmanagement.iam.utils.validator

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RucCuiValidatorTest {

    /**
     * isValid returns a pair whose first element is the verdict.
     */
    private fun valid(document: String, type: String) = RucCuiValidator(document, type).isValid().first

    @Test
    fun `a document passes only at the length and prefix its type asks for`() {
        assertEquals(true, valid("12345678", "DNI"))
        assertEquals(false, valid("1234567", "DNI"))
        assertEquals(true, valid("20123456789", "RUC"))
        assertEquals(false, valid("30123456789", "RUC"))
        assertEquals(true, valid("123456789012", "PASAPORTE"))
        assertEquals(false, valid("12345678901A", "PASAPORTE"))
    }

    @Test
    fun `no type chosen passes and an unknown type fails`() {
        // An empty document with type "-" yields the whole pair (true, -1).
        assertEquals(Pair(true, -1), RucCuiValidator("", "-").isValid())
        assertEquals(false, valid("12345678", "CE"))
    }
}
