/*
 * Singleton holding one fixed map coordinate; getCenter returns the same shared LatLng on every
 * call.
 */
package app.location3;

import com.google.android.gms.maps.model.LatLng;

public final class SiteLocation {

    public static final SiteLocation INSTANCE = new SiteLocation();
    private static final LatLng CENTER = new LatLng(35.964668, -83.921500);

    private SiteLocation() {
    }

    public final LatLng getCenter() {
        return CENTER;
    }
}
