// Stand-in for Google Maps' UI settings (a map renderer: not rebuilt): the map's controls and
// gestures, switched on by the app; nothing is drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void f(boolean enabled) {
    }

    public void h(boolean enabled) {
    }
}
