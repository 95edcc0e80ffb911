/*
 * Adapts CameraCharacteristics to CharacteristicsReader.Backend by forwarding each typed key
 * lookup to CameraCharacteristics.get, which returns null for keys the camera does not report.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsWrapper implements CharacteristicsReader.Backend {

  public final CameraCharacteristics characteristics;

  public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }

  @Override
  public <T> T get(CameraCharacteristics.Key<T> key) {
    return characteristics.get(key);
  }

}
