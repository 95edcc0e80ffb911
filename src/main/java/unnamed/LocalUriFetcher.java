/*
 * Glide fetcher base class that opens a Uri through a subclass's openData, reports the result to
 * the callback, and later closes it through closeData. loadData keeps the opened object in data so
 * cleanup can close it. Opening runs on the thread that calls loadData.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.fullstory.instrumentation.InstrumentInjector;

import java.io.FileNotFoundException;
import java.io.IOException;

/** A base class for fetching data from file providers. */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {

  private static final String TAG = "LocalUriFetcher";
  public final Uri uri;
  public final ContentResolver contentResolver;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(Priority priority, DataCallback<? super T> callback) {
    T result;
    try {
      // Only FileNotFoundException is caught; any runtime exception from openData propagates to
      // the caller.
      data = openData(uri, contentResolver);
      result = data;
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        InstrumentInjector.log_d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      // Returning here keeps onDataReady from also being called after a failure.
      return;
    }
    callback.onDataReady(result);
  }

  @Override
  public void cleanup() {
    if (data != null) {
      try {
        // An IOException on close is dropped, so cleanup never throws it.
        closeData(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  // Do nothing.
  // Cannot cancel.
  @Override
  public void cancel() {}

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  public abstract void closeData(T data) throws IOException;
}
