/*
 * One-argument function from P to R, usable anywhere Function1 is expected.
 */
package unnamed

interface TransformFunction<P, R> : Function1<P, R>
