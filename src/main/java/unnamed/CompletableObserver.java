/*
 * Callbacks for work that ends without a value: completion or an error.
 */
package unnamed;

public interface CompletableObserver {

    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);

}
