package unnamed;

/**
 * Provides a mechanism for receiving push-based notifications.
 *
 * @param <T> the item type
 */
public interface StreamObserver<T>
{
  /**
   * Receives a subscription that can be used to cancel the sequence.
   *
   * @param subscription the subscription for the sequence
   */
  void onSubscribe(StreamSubscription subscription);

  /**
   * Sends a value to the {@link StreamObserver}.
   *
   * @param t an item
   */
  void onNext(T t);

  /**
   * Notifies the {@link StreamObserver} that an error has occurred.
   *
   * @param throwable a Throwable describing the error that occurred
   */
  void onError(Throwable throwable);

  /**
   * Notifies the {@link StreamObserver} that the sequence has finished.
   */
  void onComplete();
}
