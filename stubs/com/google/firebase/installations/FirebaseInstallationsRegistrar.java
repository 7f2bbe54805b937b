// Stand-in for firebase-installations' registrar (com.google.firebase.installations): Firebase does not run here, so its component factory makes no installations service.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    /** The factory of the installations component: no service, so null. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
