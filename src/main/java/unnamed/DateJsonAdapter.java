/*
 * Moshi adapter that maps JSON strings to Date and back through DateStrings, and passes JSON null
 * through as a null Date.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Date;

public final class DateJsonAdapter extends JsonAdapter<Date> {

  public DateJsonAdapter() {
  }

  @Override
  public synchronized Date fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      // nextNull consumes the null token and returns null, so a JSON null reads as a null Date.
      return reader.nextNull();
    }

    return DateStrings.parse(reader.nextString());
  }

  @Override
  public synchronized void toJson(JsonWriter win, Date date) throws IOException {
    if (date == null) {
        win.nullValue();
    } else {
        win.value(DateStrings.format(date));
    }
  }
}
