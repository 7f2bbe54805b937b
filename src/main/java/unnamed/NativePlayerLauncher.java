package unnamed;

/**
 * Serves the com.example.capyplayer/native_player channel for one player fragment. The launch that
 * waits for the native player's result is kept statically, so it outlives the fragment.
 */
public final class NativePlayerLauncher {
    /**
     * The launcher that registered the channel last; only it may end the waiting session.
     */
    public static NativePlayerLauncher current;
    public static NativePlayerSession activeSession;
    /**
     * The id given to the last launch; the next launch takes the one after it.
     */
    public static long lastSessionId;
    public static final MutableStateHolder skipConfig = new MutableStateHolder(null);
    public static final MutableStateHolder thumbnailConfig = new MutableStateHolder(null);

    public final PlayerFragment host;
    public BridgeChannel channel;

    public NativePlayerLauncher(PlayerFragment host) {
        this.host = host;
    }
}
