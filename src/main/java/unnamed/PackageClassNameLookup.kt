package unnamed

/**
 * Declared as a fun interface, so a lambda taking the package name can implement it.
 */
public fun interface PackageClassNameLookup {
  /**
   * Return a list of class names for a given package.
   */
  public fun listClassNames(packageFqName: String): List<String>

  /**
   * A lookup that returns no class names.
   */
  public object EmptyLookup : PackageClassNameLookup {
    override fun listClassNames(packageFqName: String): List<String> = emptyList()
  }

}
