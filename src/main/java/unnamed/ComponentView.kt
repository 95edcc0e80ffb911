package unnamed

interface ComponentView<P, A, S> {

    fun render(props: P)

    /**
     * This does nothing by default and does not forward to render(props).
     */
    fun render(props: P, position: Int) {}

    fun setActions(actions: A?) {}

    fun applyStyles(styles: S?) {}
}
