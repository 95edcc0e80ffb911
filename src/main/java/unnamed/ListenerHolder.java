/*
 * Abstract base that ties a ListenerContainer.Key to an execute step, which runs against an A
 * instance and reports a Boolean through a CompletionSource.
 */
package unnamed;

import android.os.RemoteException;

public abstract class ListenerHolder<A extends com.google.android.gms.common.api.a.b, L> {
  public final ListenerContainer.Key<L> listenerKey;

  public ListenerHolder(ListenerContainer.Key<L> listenerKey) {
    this.listenerKey = listenerKey;
  }

  public ListenerContainer.Key<L> getListenerKey() {
    return listenerKey;
  }

  public abstract void execute(A api, CompletionSource<Boolean> resultHolder) throws RemoteException;
}
