/*
 * Copies one path to target with Files.copy, following links only if followLinks is set. The copy
 * is skipped when both paths are directories, with target tested without following links, so an
 * existing directory is reused. Always returns CONTINUE.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

@OptIn(ExperimentalPathApi::class)
public object FileCopyAction : CopyAction {

    override fun Path.copy2(target: Path, followLinks: Boolean): CopyActionResult {
        val linkOpts = LinkOptionsHelper.linkOptions(followLinks)
        val doNothing = Files.isDirectory(this, *linkOpts) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)
        if (!doNothing) {
            Files.copy(this, target, *linkOpts)
        }
        return CopyActionResult.CONTINUE
    }
}
