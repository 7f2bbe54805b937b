package unnamed;

import dev.jdtech.mpv.MPVLib;

/** Sets one mpv option for MpvHdrController.configureFromSettings; answers Boolean.TRUE when mpv accepted it. */
public interface MpvOptionSetter {
    Object apply(MPVLib mpv, String name, String value);
}
