package unnamed

/**
 * Compatibility is the same check as support: 1.4 or any later major.
 */
fun isVersionCompatible(version: VersionNumber): Boolean =
  isVersionSupported(version)

// True for version 1.4 and above.
fun isVersionSupported(version: VersionNumber): Boolean =
  version.major == 1 && version.minor >= 4 || version.major > 1
