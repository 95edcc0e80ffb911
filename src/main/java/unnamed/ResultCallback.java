/*
 * Callback receiving either a typed result or a CallbackError.
 */
package unnamed;

public abstract class ResultCallback<T>
{
    public abstract void onSuccess(T p0);
    
    public abstract void onError(CallbackError p0);
}
