/*
 * Copies 2D affine transforms between Android's row-major 3x3 Matrix and a 16-value column-major
 * 4x4 array, in both directions. The 4x4 to 3x3 path rejects any z component, and the 3x3 to 4x4
 * path fills the z row and column as identity.
 */
package unnamed

import android.graphics.Matrix

/**
 * Index mapping from 4x4 to 3x3 is 0→0, 4→1, 12→2, 1→3, 5→4, 13→5, 3→6, 7→7, 15→8; for example,
 * translation at 12 and 13 lands in Android's MTRANS_X and MTRANS_Y.
 */
internal fun Matrix.setFrom(matrix: FloatArray) {
    require(
        // Only 2D affine transforms can be represented by an Android Matrix.
        matrix[2] == 0f &&
            matrix[6] == 0f &&
            matrix[10] == 1f &&
            matrix[14] == 0f &&
            matrix[8] == 0f &&
            matrix[9] == 0f &&
            matrix[11] == 0f,
    ) {
        "Android does not support arbitrary transforms"
    }
    // The caller's array serves as the 3x3 buffer for setValues, so its first nine values are
    // saved here and written back afterward.
    val matrix0 = matrix[0]
    val matrix1 = matrix[1]
    val matrix2 = matrix[2]
    val matrix3 = matrix[3]
    val matrix4 = matrix[4]
    val matrix5 = matrix[5]
    val matrix6 = matrix[6]
    val matrix7 = matrix[7]
    val matrix8 = matrix[8]
    val matrix12 = matrix[12]
    val matrix13 = matrix[13]
    val matrix15 = matrix[15]
    matrix[0] = matrix0
    matrix[1] = matrix4
    matrix[2] = matrix12
    matrix[3] = matrix1
    matrix[4] = matrix5
    matrix[5] = matrix13
    matrix[6] = matrix3
    matrix[7] = matrix7
    matrix[8] = matrix15
    setValues(matrix)
    matrix[0] = matrix0
    matrix[1] = matrix1
    matrix[2] = matrix2
    matrix[3] = matrix3
    matrix[4] = matrix4
    matrix[5] = matrix5
    matrix[6] = matrix6
    matrix[7] = matrix7
    matrix[8] = matrix8
}

/**
 * Writes the values of [Matrix] into this existing 4x4 [FloatArray].
 */
internal fun FloatArray.setFrom(matrix: Matrix) {
    matrix.getValues(this)

    val value0 = this[0]
    val value1 = this[1]
    val value2 = this[2]
    val value3 = this[3]
    val value4 = this[4]
    val value5 = this[5]
    val value6 = this[6]
    val value7 = this[7]
    val value8 = this[8]

    this[0] = value0
    this[1] = value3
    // getValues filled only the first nine slots, so the z row and column are set to identity
    // here.
    this[2] = 0f
    this[3] = value6

    this[4] = value1
    this[5] = value4
    this[6] = 0f
    this[7] = value7

    this[8] = 0f
    this[9] = 0f
    this[10] = 1f
    this[11] = 0f

    this[12] = value2
    this[13] = value5
    this[14] = 0f
    this[15] = value8
}
