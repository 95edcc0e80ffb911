package unnamed

/**
 * Draws a component from its props: what callers of a view component name renderProps.
 */
fun <P> ComponentView<P, *, *>.renderProps(props: P) = render(props)
