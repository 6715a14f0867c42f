// Stand-in for firebase-config's remote config component (firebase-config is not served): `a()` is,
// in this app's minified build, the provider of the component; it is made once and kept.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public static RemoteConfigComponent instance;

    public static synchronized RemoteConfigComponent a() {
        if (instance == null) {
            instance = new RemoteConfigComponent();
        }
        return instance;
    }
}
