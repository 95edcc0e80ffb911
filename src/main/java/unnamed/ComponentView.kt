package unnamed

interface ComponentView<P, A, S> {

    fun render(props: P)

    /**
     * By default this renders props as render(props) does; a view that shows its position overrides it.
     */
    fun render(props: P, position: Int) = render(props)

    fun setActions(actions: A?) {}

    fun applyStyles(styles: S?) {}
}
