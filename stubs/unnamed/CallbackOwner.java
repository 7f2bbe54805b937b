// Stand-in for the firebase_crashlytics plugin's Pigeon host API: what its channel handlers (FirebaseCallHandler) are built on.
package unnamed;

public interface CallbackOwner {
}
