/*
 * Base callback for location updates with empty handlers, so subclasses override only the events
 * they need.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public class LocationCallbackAdapter
{
    public void onLocationResult(LocationResult locationResult) {}
    
    public void onLocationAvailability(LocationAvailability locationAvailability) {}
}
