/*
 * Gives a plain ArrayList of SubCategory its own type name, adding no behavior.
 */
package com.dranero.android.crs.model.dynamicforms

import unnamed.SubCategory

class SubCategoryList: ArrayList<SubCategory>()
