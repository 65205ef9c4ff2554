// Stand-in for Google Maps' UI settings (a map renderer: not rebuilt): the map's controls and
// gestures, switched on by the app; nothing is drawn.
package com.google.android.gms.maps;

/**
 * Setters here change nothing; Google Maps applies them.
 */
public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
