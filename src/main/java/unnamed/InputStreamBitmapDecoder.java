/*
 * Decodes a Bitmap from an InputStream by converting it to a ByteBuffer, wrapping that as an
 * ImageDecoder source and handing it to a BitmapSourceDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

  public final BitmapSourceDecoder decoder = new BitmapSourceDecoder();

  @Override
  public Resource<Bitmap> decode(InputStream source, int width, int height, Options options)
      throws IOException {
    ImageDecoder.Source source1 = ImageDecoder.createSource(Streams.toByteBuffer(source));

    Resource<Bitmap> result;
    // Width, height and options are passed on unchanged.
    result = decoder.decode(source1, width, height, options);
    return result;
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException {
    // Claims every stream without reading from it.
    return true;
  }
}
