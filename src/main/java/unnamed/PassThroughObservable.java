package unnamed;

/**
 * Subscribes the upstream source with the observer wrapped.
 *
 * @param <T> the value type of the original sequence.
 */
public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {
  public PassThroughObservable(StreamSource<T> source) {
    super(source);
  }

  @Override
  public void subscribeActual(StreamObserver<? super T> observer) {
    // Each subscribe call wraps the given observer in its own WrappingObserver before subscribing
    // it to the source.
    source.subscribe(new WrappingObserver<>(observer));
  }
}
