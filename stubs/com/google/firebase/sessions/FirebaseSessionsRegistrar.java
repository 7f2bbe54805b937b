// Stand-in for firebase-sessions' registrar (com.google.firebase.sessions): Firebase does not run here, so its component factories make no sessions service.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {
    /** The factory of the sessions component: no service, so null. */
    public static Object a(ComponentContainer container) {
        return null;
    }

    /** The factory of the sessions' settings component: no service, so null. */
    public static Object b(ComponentContainer container) {
        return null;
    }
}
