/*
 * Computes one of four values from a PlayerEpisodeController, chosen by the kind fixed at
 * construction: kind 0 merges skip markers, 1 returns the current episode id, 2 the index, and any
 * other kind the episode number. The merge starts from primarySelection. It fills missing intro
 * and credits markers first from fallbackSelection and then from secondaryFallback, each only when
 * the device name matches the current episode key. Controller readiness decides whether intro
 * fields are filled, and the player state decides whether credits are, so the same stored
 * fallbacks can give different results as those values change.
 */
package unnamed;

public final class DeviceStateSupplier implements Task {
    public final int kind;
    public final PlayerEpisodeController controller;

    public DeviceStateSupplier(PlayerEpisodeController playerEpisodeController, int i10) {
        this.kind = i10;
        this.controller = playerEpisodeController;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        PlayerEpisodeController playerEpisodeController = this.controller;
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.State player = playerEpisodeController.player;
                    SkipMarkers skipMarkers = (SkipMarkers) playerEpisodeController.primarySelection.getValue();
                    String str = (String) playerEpisodeController.deviceName.getValue();
                    // The episode request key and the episode id are joined with a colon, so key
                    // "abc" and id "e7" give "abc:e7", which CertUtil.matches checks against the
                    // device name; fallbackName replaces the id when the controller has none.
                    String str2 = playerEpisodeController.episodeRequest.getKey();
                    String currentEpisodeId = playerEpisodeController.getCurrentEpisodeId();
                    if (currentEpisodeId == null) {
                        currentEpisodeId = (String) playerEpisodeController.fallbackName.getValue();
                    }
                    // Stored fallbacks only apply when they belong to the current device and episode.
                    boolean sameEpisode = CertUtil.matches(str, str2 + ":" + currentEpisodeId);
                    SkipMarkers fallback = sameEpisode ? (SkipMarkers) playerEpisodeController.fallbackSelection.getValue() : null;
                    // Credits come from the fallback only when the primary markers have no
                    // creditsStart and the player state reads false; otherwise the primary keeps
                    // its credits, even when they are null.
                    SkipMarkers creditsOrigin = ((skipMarkers != null ? skipMarkers.creditsStart : null) == null && !((Boolean) player.getValue()).booleanValue()) ? fallback : skipMarkers;
                    // A missing fallback leaves the primary markers untouched, possibly null; a
                    // present one always produces a new SkipMarkers, so after this block the
                    // result is non-null whenever a fallback existed.
                    if (fallback != null) {
                        // The test is on the primary's introEnd, not its introStart: when introEnd
                        // is missing and the controller is not ready, the fallback supplies intro
                        // start, end and source together under that same condition.
                        Long introStart = (skipMarkers != null ? skipMarkers.introEnd : null) == null && !playerEpisodeController.isReady() ? fallback.introStart
                                : skipMarkers != null ? skipMarkers.introStart : null;
                        Long introEnd;
                        // A primary introEnd is kept when set; otherwise a ready controller gets
                        // null, and only a controller that is not ready takes the fallback's
                        // value.
                        if (skipMarkers == null || (introEnd = skipMarkers.introEnd) == null) {
                            if (playerEpisodeController.isReady()) {
                                introEnd = null;
                            } else {
                                introEnd = fallback.introEnd;
                            }
                        }
                        Long creditsStart = creditsOrigin != null ? creditsOrigin.creditsStart : null;
                        Long creditsEnd = creditsOrigin != null ? creditsOrigin.creditsEnd : null;
                        String introSource;
                        // A ready controller without a primary introEnd gets a null source here,
                        // even if the primary carries one.
                        if ((skipMarkers != null ? skipMarkers.introEnd : null) != null) {
                            introSource = skipMarkers != null ? skipMarkers.introSource : null;
                        } else if (!playerEpisodeController.isReady()) {
                            introSource = fallback.introSource;
                        } else {
                            introSource = null;
                        }
                        String creditsSource = creditsOrigin != null ? creditsOrigin.creditsSource : null;
                        // Example: the primary has no introEnd and has creditsStart 1200, the
                        // controller is not ready, and the fallback has intro 30 to 90. The result
                        // takes intro 30 to 90 and its source from the fallback and keeps credits
                        // 1200 and the credits source from the primary.
                        skipMarkers = new SkipMarkers(introStart, introEnd, creditsStart, creditsEnd, introSource, creditsSource);
                    }
                    // The secondary fallback is merged the same way, but onto the result of the
                    // first merge. It can therefore only fill fields that the primary and the
                    // first fallback left empty.
                    SkipMarkers secondary = sameEpisode ? (SkipMarkers) playerEpisodeController.secondaryFallback.getValue() : null;
                    // This is decided from the already merged markers, so credits that came from
                    // the first fallback are not replaced by the secondary ones.
                    SkipMarkers secondaryCreditsOrigin = ((skipMarkers != null ? skipMarkers.creditsStart : null) == null && !((Boolean) player.getValue()).booleanValue()) ? secondary : skipMarkers;
                    if (secondary != null) {
                        Long introStart = (skipMarkers != null ? skipMarkers.introEnd : null) == null && !playerEpisodeController.isReady() ? secondary.introStart
                                : skipMarkers != null ? skipMarkers.introStart : null;
                        Long introEnd;
                        if (skipMarkers == null || (introEnd = skipMarkers.introEnd) == null) {
                            if (playerEpisodeController.isReady()) {
                                introEnd = null;
                            } else {
                                introEnd = secondary.introEnd;
                            }
                        }
                        Long creditsStart = secondaryCreditsOrigin != null ? secondaryCreditsOrigin.creditsStart : null;
                        Long creditsEnd = secondaryCreditsOrigin != null ? secondaryCreditsOrigin.creditsEnd : null;
                        String introSource;
                        if ((skipMarkers != null ? skipMarkers.introEnd : null) != null) {
                            introSource = skipMarkers != null ? skipMarkers.introSource : null;
                        } else if (!playerEpisodeController.isReady()) {
                            introSource = secondary.introSource;
                        } else {
                            introSource = null;
                        }
                        String creditsSource = secondaryCreditsOrigin != null ? secondaryCreditsOrigin.creditsSource : null;
                        skipMarkers = new SkipMarkers(introStart, introEnd, creditsStart, creditsEnd, introSource, creditsSource);
                    }
                    return skipMarkers;
                }
            // Kinds 1, 2 and the default each forward a single controller getter without any
            // merging.
            case 1:
                return playerEpisodeController.getCurrentEpisodeId();
            case 2:
                return playerEpisodeController.getIndex();
            default:
                return playerEpisodeController.getEpisodeNumber();
        }
    }
}
