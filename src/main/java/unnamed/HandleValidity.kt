package unnamed

/** Returns true if [handle] is a ResolvedHandle that is not deactivated and has a delegate. */
fun isActiveHandle(handle: Handle): Boolean =
  (handle as? ResolvedHandle)?.let { it.delegate != null && !it.isDeactivated } == true
