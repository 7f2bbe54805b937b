/*
 * Drives HDR output and SDR-to-HDR conversion in an MPVLib player through custom capy-* options,
 * and builds a status report of the result. updateDisplayCapabilities records the display's HDR
 * type mask and luminance. configureFromSettings reads preferences, resets all state and probes
 * which options the player accepts, and verifyCapabilities then narrows those flags using version
 * properties. Runtime changes go through setSdrToHdrLevel, enableEnhancementOutput and
 * applyHdrDisplayLevel, which share the applied* caches so unchanged values are not resent.
 * getHdrStatus only reads the flags and the player's JSON state.
 */
package unnamed;

import android.view.Display;

import dev.jdtech.mpv.MPVLib;

import java.util.Locale;

import org.json.JSONObject;

public final class MpvHdrController {
    private static final int DEFAULT_SDR_PEAK = 500;
    private static final String GPU_API = "gpu-next,gpu";
    private static final String VIDEO_RENDERER_GPU_NEXT = "gpu-next";

    /**
     * True only once the player has accepted capy-android-hdr; verifyCapabilities also requires
     * capy-android-hdr-version to read "1".
     */
    public volatile boolean hdrActive;
    /**
     * Set when the native HDR option and the follow-up SDR peak and conversion options were all
     * accepted; it later also needs an enhancement version of 3 or more, and is cleared when vo is
     * rejected.
     */
    public volatile boolean nativeHdrSupported;
    public volatile boolean enhancementEnabled;
    /**
     * Whether the capy-android-hdr pipeline was requested; disableSdrToHdr clears it after
     * switching HDR output off.
     */
    public volatile boolean hdrPipelineEnabled;
    public boolean hdrDisplayOutput;
    public int sdrToHdrLevel;
    public boolean sdrToHdrEnabled;
    /**
     * Bit mask from updateDisplayCapabilities: 1 for HDR10, 2 for HLG, and 0 when the display has
     * neither or it is unknown.
     */
    public volatile int supportedHdrTypes;
    /**
     * The display's desired maximum luminance, clamped to 203..1000 nits, or null when unknown; it
     * caps getSdrPeakNits.
     */
    public volatile Integer maxLuminance;
    public volatile int displayId;
    /**
     * Code for a runtime failure; when set, it forces the display mask to 0 and takes part in the
     * status reasons.
     */
    public String failureReason;
    /**
     * Marks that SDR conversion fell back after an output configuration failure.
     */
    public String configError;
    public volatile boolean conversionNeedsRecovery;
    /**
     * Last values the player accepted; null means nothing is known to be applied, so the next
     * apply call always sends the option.
     */
    public Integer appliedHdrDisplay;
    public Integer appliedSdrPeak;

    public void applyHdrDisplayLevel(MPVLib mpv) {
        if (hdrActive && hdrPipelineEnabled) {
            if (nativeHdrSupported) {
                // Conversion counts only with a capable display and no config error. The peak is
                // sent before the flag, and if either step fails and disableSdrToHdr also fails,
                // the method returns without touching the display mask.
                boolean sdrConversionActive = isSdrToHdrActive() && configError == null;
                // Disabling SDR conversion is the fallback when it cannot be applied
                if ((sdrConversionActive && !applySdrPeak(mpv)
                        || mpv.setOptionString("capy-sdr-to-hdr", sdrConversionActive ? "yes" : "no") < 0)
                        && !disableSdrToHdr(mpv)) {
                    return;
                }
            }
            // A recorded failure forces the HDR display mask to 0
            int hdrDisplay = failureReason == null ? supportedHdrTypes : 0;
            // The mask is sent only when it differs from the cached value or nothing is cached;
            // after a failure it becomes 0 and is sent again.
            Integer applied = this.appliedHdrDisplay;
            if (applied == null || hdrDisplay != applied.intValue()) {
                int result;
                try {
                    result = mpv.setOptionString("capy-android-hdr-display", String.valueOf(hdrDisplay));
                } catch (Throwable e) {
                    // An exception counts the same as a negative result.
                    result = -1;
                }
                if (result >= 0) {
                    this.appliedHdrDisplay = hdrDisplay;
                    return;
                }
                // Records the failure and switches HDR output off; from then on the computed mask
                // is 0.
                this.failureReason = "DISPLAY_UPDATE_FAILED";
                mpv.setOptionString("capy-android-hdr", "no");
            }
        }
    }

    /**
     * Sends the capped peak from getSdrPeakNits unless it equals the cached value. Returns false
     * only when the player rejects it, and the cache is left unchanged in that case.
     */
    public boolean applySdrPeak(MPVLib mpv) {
        int peak = getSdrPeakNits();
        Integer num = this.appliedSdrPeak;
        if (num != null && num.intValue() == peak) {
            return true;
        }
        if (mpv.setOptionString("capy-sdr-peak", String.valueOf(peak)) < 0) {
            return false;
        }
        this.appliedSdrPeak = peak;
        return true;
    }

    /**
     * Full reset from preferences: clears failures and caches, then probes each option through
     * optionSetter, whose Boolean result tells whether the player accepted it. isSdrToHdrActive
     * reads supportedHdrTypes, so updateDisplayCapabilities must run first for conversion to count
     * as active. A null prefs gives all defaults.
     */
    public void configureFromSettings(MPVLib mpv, final PlayerSettings prefs, MpvOptionSetter optionSetter) {
        boolean superResolution;
        this.hdrDisplayOutput = prefs != null && prefs.getBoolean("mpvHdrDisplayOutput", false);
        // The level is clamped to 0..3, so a stored 5 becomes 3, and 0 turns conversion off.
        int level = ModifierUtil.clamp(prefs != null ? prefs.getInt("mpvSdrToHdrLevel", 0) : 0, 0, 3);
        this.sdrToHdrLevel = level;
        this.sdrToHdrEnabled = level > 0;
        this.enhancementEnabled = this.hdrDisplayOutput || this.sdrToHdrEnabled;
        this.failureReason = null;
        this.configError = null;
        this.conversionNeedsRecovery = false;
        this.appliedHdrDisplay = null;
        this.appliedSdrPeak = null;
        this.nativeHdrSupported = (Boolean) optionSetter.apply(mpv, "capy-android-native-hdr", this.hdrDisplayOutput ? "yes" : "no");
        if (this.nativeHdrSupported) {
            int nits = getSdrPeakNits();
            // Native support holds only if both follow-up options are also accepted, and only then
            // is the peak cached.
            this.nativeHdrSupported = ((Boolean) optionSetter.apply(mpv, "capy-sdr-peak", String.valueOf(nits))).booleanValue() && ((Boolean) optionSetter.apply(mpv, "capy-sdr-to-hdr", isSdrToHdrActive() ? "yes" : "no")).booleanValue();
            if (this.nativeHdrSupported) {
                this.appliedSdrPeak = nits;
            }
        }
        if (this.nativeHdrSupported) {
            int type = prefs != null ? prefs.getInt("mpvSuperResolutionType", 1) : 1;
            // Super resolution needs native support and a type of 2, 3 or 4; the default of 1
            // leaves it off.
            superResolution = 2 <= type && type < 5;
        } else {
            superResolution = false;
        }
        final boolean sdrToHdrActive = this.isSdrToHdrActive();
        this.hdrPipelineEnabled = this.hdrDisplayOutput || sdrToHdrActive;
        this.hdrActive = (Boolean) optionSetter.apply(mpv, "capy-android-hdr", this.hdrPipelineEnabled ? "yes" : "no");
        // Either super resolution or active conversion forces the gpu-next renderer, with gpu
        // listed after it.
        final String gpuApi = (!superResolution && !sdrToHdrActive) ? null : GPU_API;
        if (this.hdrActive && this.hdrPipelineEnabled) {
            final int supportedHdrTypes = this.supportedHdrTypes;
            if (((Boolean) optionSetter.apply(mpv, "capy-android-hdr-display", String.valueOf(supportedHdrTypes))).booleanValue()) {
                String runtimeGpuApi = gpuApi;
                if (runtimeGpuApi == null) {
                    String renderer = null;
                    if (prefs != null) {
                        String storedRenderer = prefs.getString("mpvVideoRenderer", "");
                        if (storedRenderer != null) {
                            renderer = StringSearchUtil.trim(storedRenderer).toString().toLowerCase(Locale.ROOT);
                        }
                    }
                    // Without a forced renderer, the stored preference chooses: " GPU-Next " trims
                    // and lowercases to gpu-next, while an empty or any other value gives gpu.
                    runtimeGpuApi = (renderer != null ? renderer : "").equals(VIDEO_RENDERER_GPU_NEXT) ? VIDEO_RENDERER_GPU_NEXT : "gpu";
                }
                // Each option must be accepted in this order, and the first rejection stops before
                // the display mask is cached.
                for (Object o : ListFactory.listOf(new Pair2[]{new Pair2("vo", runtimeGpuApi), new Pair2("gpu-context", "android"), new Pair2("gpu-api", "opengl"), new Pair2("opengl-es", "yes")})) {
                    final Pair2 pair = (Pair2) o;
                    final String s = (String) pair.first;
                    if (!((Boolean) optionSetter.apply(mpv, s, (String) pair.second)).booleanValue()) {
                        CoroutineErrors.raise("Cannot configure HDR output: " + s);
                        return;
                    }
                }
                this.appliedHdrDisplay = supportedHdrTypes;
                return;
            }
            // Reached when the player rejects the display mask.
            CoroutineErrors.fail("Check failed.");
        }
        else {
            // With HDR off, only the renderer is set, and a rejected vo drops native support.
            if (gpuApi != null) {
                if (!((Boolean) optionSetter.apply(mpv, "vo", gpuApi)).booleanValue()) {
                    this.nativeHdrSupported = false;
                }
            }
        }
    }

    /**
     * Narrows the probed flags with version properties the player reports. A missing or
     * non-numeric enhancement version counts as 0, which turns native support off.
     */
    public void verifyCapabilities(MPVLib mpv) {
        this.hdrActive = this.hdrActive && CertUtil.areEqual(mpv.getPropertyString("capy-android-hdr-version"), "1");
        String version = mpv.getPropertyString("capy-video-enhancement-version");
        Integer parsed = version != null ? StringParser.parseIntOrNull(version) : null;
        int enhancementVersion = parsed == null ? 0 : parsed;
        this.nativeHdrSupported = this.nativeHdrSupported && enhancementVersion >= 3;
        // Switches the HDR property off again when the version check cleared hdrActive.
        if (!this.hdrActive) {
            try {
                mpv.setPropertyString("capy-android-hdr", "no");
            } catch (Throwable ignored) {
                // Best effort; a failure here is ignored
            }
        }
    }

    /**
     * Builds a string map of HDR and conversion status from the flags and the player's
     * capy-android-hdr-state JSON; a missing or unparsable state is treated as null and gives
     * default values.
     */
    public OptionUtilSource getHdrStatus(MPVLib mpv) {
        String outputReason;
        if (!this.enhancementEnabled) {
            outputReason = "DISABLED";
        } else if (!this.hdrActive || this.sdrToHdrEnabled && !this.nativeHdrSupported && !this.hdrDisplayOutput) {
            outputReason = "KERNEL_UNAVAILABLE";
        } else if (!this.hdrDisplayOutput && this.supportedHdrTypes == 0) {
            outputReason = "DISPLAY_HDR_UNSUPPORTED";
        } else {
            outputReason = null;
        }
        JSONObject state;
        try {
            String json = mpv.getPropertyString("capy-android-hdr-state");
            state = json != null ? new JSONObject(json) : null;
        } catch (Throwable e) {
            state = null;
        }
        OptionUtilSource status = new OptionUtilSource();
        String mode = state != null ? state.optString("mode", "unknown") : null;
        String outputStatus;
        // A local reason forces sdr. Otherwise the JSON decides, in order: a mode of unavailable,
        // then the mode itself once presented, else pending.
        if (outputReason != null) {
            outputStatus = "sdr";
        } else if (CertUtil.areEqual(mode, "unavailable")) {
            outputStatus = "unavailable";
        } else if (state != null && state.optBoolean("presented")) {
            outputStatus = mode != null ? mode : "unknown";
        } else {
            outputStatus = "pending";
        }
        status.put("hdrOutputStatus", outputStatus);
        // Reason precedence: the local check, then failureReason, then the state's reason, then
        // AWAITING_SURFACE.
        if (outputReason == null) {
            outputReason = this.failureReason;
            if (outputReason == null) {
                outputReason = state != null ? state.optString("reason") : null;
                if (outputReason == null) {
                    outputReason = "AWAITING_SURFACE";
                }
            }
        }
        status.put("hdrOutputReason", outputReason);
        status.put("hdrShadersPaused", String.valueOf(state != null && state.optBoolean("shadersPaused")));
        status.put("hdrDisplay", this.displayId + ":" + this.supportedHdrTypes);
        status.put("sdrToHdrPeak", String.valueOf(this.getSdrPeakNits()));
        status.put("sdrToHdrLevel", String.valueOf(this.sdrToHdrLevel));
        String enhancement = state != null ? state.optString("enhancement") : null;
        if (enhancement == null) {
            enhancement = "OFF";
        }
        status.put("enhancementNativeStatus", enhancement);
        String enhancementConfig = state != null ? state.optString("enhancementConfig") : null;
        if (enhancementConfig == null) {
            enhancementConfig = "";
        }
        status.put("enhancementConfig", enhancementConfig);
        String motion = state != null ? state.optString("motion", "OFF") : null;
        if (motion == null) {
            motion = "OFF";
        }
        status.put("motionStatus", motion);
        // Also true whenever the HDR pipeline is off.
        status.put("enhancementPresented", String.valueOf(state != null && state.optBoolean("presented") || !this.hdrPipelineEnabled));
        // DISPLAY_HDR_UNSUPPORTED is kept only when conversion is on with native support but the
        // display mask is 0.
        String sdrToHdrReason = "DISPLAY_HDR_UNSUPPORTED";
        if (this.sdrToHdrEnabled && !this.nativeHdrSupported) {
            sdrToHdrReason = "KERNEL_UNAVAILABLE";
        } else if (!this.sdrToHdrEnabled || this.supportedHdrTypes != 0) {
            sdrToHdrReason = this.configError;
            if (sdrToHdrReason == null) {
                sdrToHdrReason = this.failureReason;
                if (sdrToHdrReason == null) {
                    sdrToHdrReason = state != null ? state.optString("reason") : null;
                    if (sdrToHdrReason == null) {
                        sdrToHdrReason = "AWAITING_SURFACE";
                    }
                }
            }
        }
        status.put("sdrToHdrReason", sdrToHdrReason);
        String sdrToHdrStatus = "pending";
        if (this.configError != null) {
            sdrToHdrStatus = "fallback";
        } else if (!this.sdrToHdrEnabled) {
            sdrToHdrStatus = "off";
        } else if (this.nativeHdrSupported && this.supportedHdrTypes != 0) {
            if (state != null && state.optBoolean("sourceHdr")) {
                sdrToHdrStatus = "skipped";
            } else if (state != null && state.optBoolean("sdrConversion") && state.optBoolean("presented")
                    && state.optInt("sdrPeak") == this.getSdrPeakNits()) {
                sdrToHdrStatus = "active";
            } else if (this.failureReason != null || !ListFactory.listOf(new String[]{null, "NONE", "SDR_SOURCE"})
                    .contains(state != null ? state.optString("reason") : null)) {
                sdrToHdrStatus = "fallback";
            }
        } else {
            sdrToHdrStatus = "fallback";
        }
        status.put("sdrToHdrStatus", sdrToHdrStatus);
        return status.build();
    }

    /**
     * Brings up the HDR pipeline on demand for native enhancement. It configures the GPU options
     * and capy-android-hdr only while the pipeline is still off, then reapplies the display level.
     */
    public void enableEnhancementOutput(MPVLib mpv) {
        if (!this.nativeHdrSupported) {
            return;
        }
        if (!this.hdrPipelineEnabled) {
            for (Object o : ListFactory.listOf(new Pair2[]{new Pair2("gpu-context", "android"), new Pair2("gpu-api", "opengl"), new Pair2("opengl-es", "yes")})) {
                final Pair2 pair = (Pair2) o;
                final String s = (String) pair.first;
                if (mpv.setOptionString(s, (String) pair.second) < 0) {
                    CoroutineErrors.raise("Cannot configure enhancement output: " + s);
                    return;
                }
            }
            if (mpv.setOptionString("capy-android-hdr", "yes") < 0) {
                CoroutineErrors.fail("Check failed.");
                return;
            }
            this.hdrPipelineEnabled = true;
        }
        this.applyHdrDisplayLevel(mpv);
        // Set by disableSdrToHdr when neither conversion nor HDR output could be switched off.
        if (this.conversionNeedsRecovery) {
            CoroutineErrors.fail("Unable to recover SDR conversion output");
        }
    }

    /**
     * Conversion needs a level above 0, native support and at least one HDR type on the display.
     */
    public boolean isSdrToHdrActive() {
        return this.sdrToHdrEnabled && this.nativeHdrSupported && this.supportedHdrTypes != 0;
    }

    /**
     * Fallback after a conversion failure, and it always sets configError. Returns true if
     * conversion, or failing that HDR output, was switched off; the second case also clears the
     * pipeline flag and the display cache.
     */
    public boolean disableSdrToHdr(MPVLib mpv) {
        this.configError = "OUTPUT_CONFIGURATION_FAILED";
        if (!this.nativeHdrSupported) {
            return true;
        }
        boolean conversionOff;
        try {
            conversionOff = mpv.setOptionString("capy-sdr-to-hdr", "no") >= 0;
        } catch (Throwable e) {
            conversionOff = false;
        }
        if (conversionOff) {
            this.conversionNeedsRecovery = false;
            return true;
        }
        // SDR conversion could not be turned off, so HDR output is turned off instead
        this.failureReason = "SDR_CONVERSION_DISABLE_FAILED";
        boolean ok;
        try {
            ok = mpv.setOptionString("capy-android-hdr", "no") >= 0;
        } catch (Throwable e) {
            ok = false;
        }
        if (ok) {
            this.hdrPipelineEnabled = false;
            this.appliedHdrDisplay = null;
        }
        // Stays true only when both attempts failed, for enableEnhancementOutput to report.
        this.conversionNeedsRecovery = !ok;
        return ok;
    }

    /**
     * Runtime level change that clamps to 0..3 and clears configError. It then either switches
     * conversion off (level 0 or no HDR display), or enables output, sends the peak and turns
     * conversion on, in that order so the peak is set before conversion starts.
     */
    public void setSdrToHdrLevel(MPVLib mpv, int level) {
        sdrToHdrLevel = ModifierUtil.clamp(level, 0, 3);
        sdrToHdrEnabled = sdrToHdrLevel > 0;
        enhancementEnabled = hdrDisplayOutput || sdrToHdrEnabled;
        configError = null;
        if (!nativeHdrSupported && !sdrToHdrEnabled) {
            return;
        }
        if (!nativeHdrSupported) {
            CoroutineErrors.fail("KERNEL_UNAVAILABLE");
            return;
        }
        if (!isSdrToHdrActive()) {
            if (mpv.setOptionString("capy-sdr-to-hdr", "no") < 0) {
                CoroutineErrors.fail("Check failed.");
            }
            return;
        }
        enableEnhancementOutput(mpv);
        if (!applySdrPeak(mpv)) {
            CoroutineErrors.fail("Check failed.");
            return;
        }
        if (mpv.setOptionString("capy-sdr-to-hdr", "yes") < 0) {
            CoroutineErrors.fail("Check failed.");
        }
    }

    /**
     * The peak is 500 for levels 0 and 1, 750 for level 2 and 1000 for level 3, capped by
     * maxLuminance; level 3 on an 800-nit display gives 800.
     */
    public int getSdrPeakNits() {
        int base = switch (ModifierUtil.clamp(sdrToHdrLevel, 0, 3)) {
            case 2 -> 750;
            case 3 -> 1000;
            default -> DEFAULT_SDR_PEAK;
        };
        Integer maxNits = maxLuminance;
        return maxNits == null ? base : Math.min(base, maxNits);
    }

    /**
     * Refreshes the display id, luminance and HDR mask, then reapplies the display level when a
     * player is given. A null display gives id -1, no luminance and a mask of 0.
     */
    public void updateDisplayCapabilities(Display display, MPVLib mpv) {
        displayId = display != null ? display.getDisplayId() : -1;
        Integer luminance;
        try {
            Display.HdrCapabilities capabilities;
            float desiredMaxLuminance;
            if (display != null && (capabilities = display.getHdrCapabilities()) != null) {
                desiredMaxLuminance = capabilities.getDesiredMaxLuminance();
            } else {
                desiredMaxLuminance = 0.0f;
            }
            // Only finite, positive luminance values are used
            if (Math.abs(desiredMaxLuminance) <= Float.MAX_VALUE && desiredMaxLuminance > 0.0f) {
                // 1500 nits clamps to 1000, and 100 nits to 203.
                luminance = ModifierUtil.clamp((int) desiredMaxLuminance, 203, 1000);
            } else {
                luminance = null;
            }
        }
        catch (Throwable e) {
            luminance = null;
        }
        maxLuminance = luminance;
        int hdrTypes;
        try {
            Display.HdrCapabilities capabilities;
            int[] supported;
            if (display == null || (capabilities = display.getHdrCapabilities()) == null
                    || (supported = capabilities.getSupportedHdrTypes()) == null) {
                supported = new int[0];
            }
            int mask = 0;
            // HDR10 (type 2) sets bit 1, HLG (type 3) sets bit 2
            for (int type : supported) {
                mask |= switch (type) {
                    case 2 -> 1;
                    case 3 -> 2;
                    default -> 0;
                };
            }
            // A display listing both HDR10 and HLG gives 3; other types add nothing.
            hdrTypes = mask;
        }
        catch (Throwable e) {
            hdrTypes = 0;
        }
        supportedHdrTypes = hdrTypes;
        if (mpv != null) {
            applyHdrDisplayLevel(mpv);
        }
    }
}
