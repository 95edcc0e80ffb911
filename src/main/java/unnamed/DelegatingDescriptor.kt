/*
 * Adapts a Visibility into a DescriptorVisibility, taking the name and the normalized form from
 * the wrapped delegate.
 */
package unnamed

abstract class DelegatingDescriptor(override val delegate: Visibility) : DescriptorVisibility() {
  override val name: String get() = delegate.name

  override fun normalizeVisibility(): DescriptorVisibility = toDescriptorVisibility(delegate.normalize())
}
