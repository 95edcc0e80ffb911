/*
 * Holds a named ArrayList of FormField that adds no behavior of its own.
 */
package com.dranero.android.crs.model.dynamicforms

import unnamed.FormField

class FieldModel : ArrayList<FormField>()
