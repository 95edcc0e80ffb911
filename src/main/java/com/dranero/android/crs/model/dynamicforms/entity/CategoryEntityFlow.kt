/*
 * A named ArrayList of DynamicFormItem with no behavior of its own.
 */
package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import unnamed.DynamicFormItem

@Keep
class CategoryEntityFlow : ArrayList<DynamicFormItem>()
