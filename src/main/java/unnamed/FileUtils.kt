/*
 * File extension helpers for recursive deletion, relative path resolution and extension
 * extraction.
 */
package unnamed

import java.io.File

/**
 * Deletes children before their parents. A file that is already gone counts as success, and one
 * failure makes the result false without stopping the walk.
 */
fun File.deleteRecursively(): Boolean =
    walkBottomUp().fold(true, { res, it -> (it.delete() || !it.exists()) && res })

fun File.resolveFile(relative: File): File =
    if (relative.hasRoot) relative
    else toString().let {
        // Avoids a doubled separator when this path is empty or already ends with one.
        if (it.length == 0 || it.endsWith(File.separatorChar)) File(it + relative)
        else File(it + File.separatorChar + relative)
    }

fun File.resolveFileByName(relative: String): File = resolveFile(File(relative))

fun File.getFileExtension() = name.substringAfterLast('.', "")
