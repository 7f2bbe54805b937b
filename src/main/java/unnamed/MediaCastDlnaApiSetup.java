/*
 * Connects named message channels on a BinaryMessenger to a UPnP plugin. setUp builds one
 * BasicChannel for each API method name, all sharing one lazily built codec. It gives each channel
 * a UpnpHandler whose int argument selects the plugin call, or a ManualDeviceHandler for the
 * manual device lookup. When the plugin is null, every channel is still created but its handler is
 * set to null. No state is kept between calls except the shared codec.
 */
package unnamed;

public final class MediaCastDlnaApiSetup {
  public static final MediaCastDlnaApiSetup INSTANCE = new MediaCastDlnaApiSetup();

  // Lazily created codec shared by every channel.
  public static final LazyValue codecLazy;

  static {
    IndexedSupplier codecFactory = new IndexedSupplier(15);
    codecLazy = new LazyValue(codecFactory);
  }

  /**
   * Every channel below calls this, so all of them share the single codec that LazyValue builds
   * from its IndexedSupplier on the first call.
   */
  public static ApiCodec getCodec() {
    return (ApiCodec) codecLazy.getValue();
  }

  // Registers one channel per API method; a null api clears every handler.
  public static void setUp(MediaCastDlnaApiSetup instance, BinaryMessenger messenger, UpnpPlugin upnpPlugin) {
    // The suffix is appended to every channel name below; a non-empty value would be joined with a
    // leading dot.
    String suffix = "";
    if ("".length() > 0) {
      suffix = ".".concat("");
    }
    // Each channel name is the fixed prefix plus the method name plus the suffix. Messages are
    // routed by exact name, so changing any of these strings disconnects the channel from its
    // caller on the Dart side.
    BasicChannel initializeChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.initializeUpnpService".concat(suffix), getCodec(),
        8);
    if (upnpPlugin != null) {
      // The int given to each UpnpHandler selects which plugin call it makes. The indices run from
      // 0 to 27, each used once, and they do not follow registration order: initializeUpnpService
      // gets 10, while stop later gets 0.
      initializeChannel.setHandler(new UpnpHandler(upnpPlugin, 10));
    } else {
      // With no plugin the channel is still constructed; only its handler is set to null, and
      // every method below follows the same pattern.
      initializeChannel.setHandler(null);
    }
    BasicChannel isInitializedChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.isUpnpServiceInitialized".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      // isUpnpServiceInitialized uses index 2, not 1, so the index has to be kept paired with this
      // channel name rather than with its position in the list.
      isInitializedChannel.setHandler(new UpnpHandler(upnpPlugin, 2));
    } else {
      isInitializedChannel.setHandler(null);
    }
    BasicChannel shutdownChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.shutdownUpnpService".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      shutdownChannel.setHandler(new UpnpHandler(upnpPlugin, 12));
    } else {
      shutdownChannel.setHandler(null);
    }
    // Starting and stopping discovery are separate channels with consecutive indices 13 and 14;
    // nothing here orders calls between them.
    BasicChannel startDiscoveryChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.startDiscovery".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      startDiscoveryChannel.setHandler(new UpnpHandler(upnpPlugin, 13));
    } else {
      startDiscoveryChannel.setHandler(null);
    }
    BasicChannel stopDiscoveryChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.stopDiscovery".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      stopDiscoveryChannel.setHandler(new UpnpHandler(upnpPlugin, 14));
    } else {
      stopDiscoveryChannel.setHandler(null);
    }
    // Indices 15 through 27 follow the registration order from getDiscoveredDevices up to pause.
    BasicChannel discoveredDevicesChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getDiscoveredDevices".concat(suffix), getCodec(),
        8);
    if (upnpPlugin != null) {
      discoveredDevicesChannel.setHandler(new UpnpHandler(upnpPlugin, 15));
    } else {
      discoveredDevicesChannel.setHandler(null);
    }
    BasicChannel refreshDeviceChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.refreshDevice".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      refreshDeviceChannel.setHandler(new UpnpHandler(upnpPlugin, 16));
    } else {
      refreshDeviceChannel.setHandler(null);
    }
    BasicChannel deviceServicesChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getDeviceServices".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      deviceServicesChannel.setHandler(new UpnpHandler(upnpPlugin, 17));
    } else {
      deviceServicesChannel.setHandler(null);
    }
    BasicChannel hasServiceChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.hasService".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      hasServiceChannel.setHandler(new UpnpHandler(upnpPlugin, 18));
    } else {
      hasServiceChannel.setHandler(null);
    }
    BasicChannel deviceOnlineChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.isDeviceOnline".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      deviceOnlineChannel.setHandler(new UpnpHandler(upnpPlugin, 19));
    } else {
      deviceOnlineChannel.setHandler(null);
    }
    BasicChannel mediaUriChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setMediaUri".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      // setMediaUri and setMediaUriWithSubtitles are distinct channels with indices 20 and 21, so
      // each reaches its own handler branch.
      mediaUriChannel.setHandler(new UpnpHandler(upnpPlugin, 20));
    } else {
      mediaUriChannel.setHandler(null);
    }
    BasicChannel mediaUriWithSubtitlesChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setMediaUriWithSubtitles".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      mediaUriWithSubtitlesChannel.setHandler(new UpnpHandler(upnpPlugin, 21));
    } else {
      mediaUriWithSubtitlesChannel.setHandler(null);
    }
    BasicChannel subtitleControlChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.supportsSubtitleControl".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      subtitleControlChannel.setHandler(new UpnpHandler(upnpPlugin, 22));
    } else {
      subtitleControlChannel.setHandler(null);
    }
    BasicChannel subtitleTrackChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setSubtitleTrack".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      subtitleTrackChannel.setHandler(new UpnpHandler(upnpPlugin, 23));
    } else {
      subtitleTrackChannel.setHandler(null);
    }
    BasicChannel availableSubtitlesChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getAvailableSubtitleTracks".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      availableSubtitlesChannel.setHandler(new UpnpHandler(upnpPlugin, 24));
    } else {
      availableSubtitlesChannel.setHandler(null);
    }
    BasicChannel currentSubtitleChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getCurrentSubtitleTrack".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      currentSubtitleChannel.setHandler(new UpnpHandler(upnpPlugin, 25));
    } else {
      currentSubtitleChannel.setHandler(null);
    }
    // play and pause take the two highest indices, 26 and 27.
    BasicChannel playChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.play".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      playChannel.setHandler(new UpnpHandler(upnpPlugin, 26));
    } else {
      playChannel.setHandler(null);
    }
    BasicChannel pauseChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.pause".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      pauseChannel.setHandler(new UpnpHandler(upnpPlugin, 27));
    } else {
      pauseChannel.setHandler(null);
    }
    BasicChannel stopChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.stop".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      // stop uses index 0, so the numbering wraps around here, and seek, setVolume and the later
      // methods use 1 and 3 through 9.
      stopChannel.setHandler(new UpnpHandler(upnpPlugin, 0));
    } else {
      stopChannel.setHandler(null);
    }
    BasicChannel seekChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.seek".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      seekChannel.setHandler(new UpnpHandler(upnpPlugin, 1));
    } else {
      seekChannel.setHandler(null);
    }
    BasicChannel volumeChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setVolume".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      // setVolume skips index 2 because isUpnpServiceInitialized already uses it.
      volumeChannel.setHandler(new UpnpHandler(upnpPlugin, 3));
    } else {
      volumeChannel.setHandler(null);
    }
    BasicChannel volumeInfoChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getVolumeInfo".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      volumeInfoChannel.setHandler(new UpnpHandler(upnpPlugin, 4));
    } else {
      volumeInfoChannel.setHandler(null);
    }
    BasicChannel muteChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setMute".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      muteChannel.setHandler(new UpnpHandler(upnpPlugin, 5));
    } else {
      muteChannel.setHandler(null);
    }
    BasicChannel playbackInfoChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getPlaybackInfo".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      playbackInfoChannel.setHandler(new UpnpHandler(upnpPlugin, 6));
    } else {
      playbackInfoChannel.setHandler(null);
    }
    BasicChannel positionChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getCurrentPosition".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      positionChannel.setHandler(new UpnpHandler(upnpPlugin, 7));
    } else {
      positionChannel.setHandler(null);
    }
    BasicChannel transportStateChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getTransportState".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      transportStateChannel.setHandler(new UpnpHandler(upnpPlugin, 8));
    } else {
      transportStateChannel.setHandler(null);
    }
    BasicChannel playbackSpeedsChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getSupportedPlaybackSpeeds".concat(suffix),
        getCodec(), 8);
    if (upnpPlugin != null) {
      playbackSpeedsChannel.setHandler(new UpnpHandler(upnpPlugin, 9));
    } else {
      playbackSpeedsChannel.setHandler(null);
    }
    BasicChannel playbackSpeedChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.setPlaybackSpeed".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      // setPlaybackSpeed takes 11 because 10 already belongs to initializeUpnpService.
      playbackSpeedChannel.setHandler(new UpnpHandler(upnpPlugin, 11));
    } else {
      playbackSpeedChannel.setHandler(null);
    }
    BasicChannel deviceManuallyChannel = new BasicChannel(messenger, "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getDeviceManually".concat(suffix), getCodec(), 8);
    if (upnpPlugin != null) {
      // getDeviceManually uses ManualDeviceHandler instead of an indexed UpnpHandler. The early
      // return means the null-handler line below runs only when no plugin is given.
      deviceManuallyChannel.setHandler(new ManualDeviceHandler(upnpPlugin));
      return;
    }
    deviceManuallyChannel.setHandler(null);
  }
}
