package unnamed

class SuperDelegateFactory : DelegateFactory {
    /**
     * Wraps the given delegate; each call returns a new LocaleAwareDelegate.
     */
    override fun create(superDelegate: BaseDelegate) = LocaleAwareDelegate(superDelegate)
}
