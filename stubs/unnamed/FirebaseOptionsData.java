// Stand-in for the firebase_core plugin's options message from Dart (PigeonFirebaseOptions).
package unnamed;

public final class FirebaseOptionsData {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseUrl;
    public String storageBucket;
    public String trackingId;
}
