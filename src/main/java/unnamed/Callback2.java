package unnamed;

/**
 * Callback for the outcome of a {@link Request2}.
 *
 * @param <T> object type
 */
public interface Callback2<T> {

    void onSuccess(Request2<T> request2);

    /**
     * Gets the same request as onSuccess would, plus the error.
     */
    void onFailure(Request2<T> request2, RequestError requestError);

}
