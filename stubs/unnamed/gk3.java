// Stand-in for the media_cast_dlna plugin's Pigeon MediaMetadata (not served), kept under its obfuscated name: a cast item's optional metadata.
package unnamed;

public abstract class gk3 {
}
