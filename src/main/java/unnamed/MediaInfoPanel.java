/*
 * Renders a playback statistics panel: a fixed-width, full-height, rounded dark-gray column that
 * holds a header and then a scrollable inner column with four sections for playback, video, audio
 * and subtitles. Each section is a list of label/value rows built from four states (position,
 * buffer, a string map of on-screen values, track info), the launch metadata and the backend's
 * kernel type. For most video rows a value in the on-screen map wins, then the selected track
 * info, then the metadata, and last a placeholder. invoke must open the panel node, emit the
 * header, open the content node, emit the sections and then end both nodes in that order; when the
 * composer says the group can be skipped, it skips it instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Every field is final and set once by the constructor; the four MutableState fields are only read
 * during invoke, never written, so the panel shows whatever those states hold each time it runs.
 */
public final class MediaInfoPanel implements ContentRenderer {
    /**
     * Passed to ModifierFactory.width as the outer panel's width; it has no other use here.
     */
    public final float density;
    public final StringResources strings;
    /**
     * Handed only to PanelSections.header; the sections build or look up their own icons.
     */
    public final Task iconProvider;
    /**
     * Only getPlayerType is called on it, to pick the kernel name row and to choose the label for
     * the output dynamic range row.
     */
    public final PlaybackController playerBackend;
    /**
     * May be null; each read is null-guarded, and its values are used as the last source before
     * the placeholder.
     */
    public final LaunchMediaMetadata mediaInfo;
    /**
     * Holds a Number read with longValue and shown in seconds.
     */
    public final MutableState positionMs;
    public final MutableState bufferMs;
    /**
     * A Map from String keys to String values; a missing key gives a placeholder row, and the
     * presence of certain keys turns the optional enhancement, SDR-to-HDR and HDR output rows on.
     */
    public final MutableState osdValues;
    /**
     * May hold null; its TrackInfo provides the video data and the audio and subtitle track lists.
     */
    public final MutableState trackInfo;

    public MediaInfoPanel(float densityIn, StringResources stringsIn, Task iconProviderIn, PlaybackController playerBackendIn, LaunchMediaMetadata mediaInfoIn, MutableState positionMsIn, MutableState bufferMsIn, MutableState osdValuesIn, MutableState trackInfoIn) {
        this.density = densityIn;
        this.strings = stringsIn;
        this.iconProvider = iconProviderIn;
        this.playerBackend = playerBackendIn;
        this.mediaInfo = mediaInfoIn;
        this.positionMs = positionMsIn;
        this.bufferMs = bufferMsIn;
        this.osdValues = osdValuesIn;
        this.trackInfo = trackInfoIn;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope panelScope = (ContentScope) p1;
        Composer composer = (Composer) p2;
        int iIntValue = (Integer) p3;
        // When the composer reports that nothing needs to run, everything below is skipped and the
        // else branch calls skipToGroupEnd instead.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            Arrangement baseModifier = Arrangement.INSTANCE;
            // The panel is sized to the density width and full height, clipped to 16-unit rounded
            // corners, and only then given its background, so the color stays inside the rounded
            // shape.
            Modifier2 panelModifier = Backgrounds.background(
                    Clips.clip(ModifierFactory.width(baseModifier, this.density).then(ModifierFactory.FILL_HEIGHT),
                            new RoundedCornerShape(16.0F)),
                    PlayerStyles.colorGrayDarker, ComposeUtils.layoutHolder);
            VerticalArrangement arrangement = UiConstants.TOP;
            HorizontalBias horizontalAlignment = PlatformHelper.BIAS_CENTER;

            // Outer panel column node
            LayoutPolicy panelPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer, 0);
            int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap panelLocals = composer.currentLocals();
            Modifier2 panelMaterialized = ModifierUtil.materialize(composer, panelModifier);
            // The node is created on first insertion and reused afterwards; the setters below run
            // on both paths, so a reused node still receives the current measure policy, locals,
            // key hash and modifier.
            composer.startReusableNode();
            NodeConstructor nodeConstructor = ComposerEvents.CONSTRUCTOR;
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposerUtil.set(setMeasurePolicy, composer, panelPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposerUtil.set(setLocals, composer, panelLocals);
            Integer panelKeyHashValue = panelKeyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposerUtil.set(setKeyHash, composer, panelKeyHashValue);
            ComposerUtil.flush(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposerUtil.set(setModifier, composer, panelMaterialized);

            StringResources strings = this.strings;
            // The header is emitted inside the panel node but before the content node opens, so it
            // does not scroll with the sections.
            PanelSections.header(strings, this.iconProvider, composer, 0);

            // Scrollable content column node
            Modifier2 contentModifier = Dimensions.padding(
                    ModifierFactory.scrollable(Dimensions.padding(ModifierFactory.sizedIn(baseModifier, 1.0F), 16.0F, 0.0F, 2),
                            ModifierFactory.rememberScrollState(composer), false, true),
                    0.0F, 12.0F, 1);
            // Same top arrangement and center alignment as the panel; the content modifier built
            // just above adds padding and vertical scrolling from a scroll state remembered by the
            // composer, so the scroll position survives recomposition.
            LayoutPolicy contentPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer, 0);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocals = composer.currentLocals();
            Modifier2 contentMaterialized = ModifierUtil.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, contentPolicy);
            ComposerUtil.set(setLocals, composer, contentLocals);
            // Here the key hash goes through KeyHashHelper rather than the separate set-and-flush
            // calls used for the panel node.
            KeyHashHelper.setCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, contentMaterialized);

            // Playback section
            String playbackTitle = strings.text("osdPlayback", "\u64ad\u653e\u7edf\u8ba1");
            ImageVector playbackIcon = BaseProcessor.sectionIcon();
            RowListBuilder playbackItems = ListFactory.builder();
            String positionLabel = strings.text("osdPosition", "\u64ad\u653e\u4f4d\u7f6e");
            // The Number is truncated to a long, divided by 1000 and printed with one decimal; for
            // example 12340 becomes "12.3 s". String.format uses the default locale, so the
            // decimal separator can differ by device.
            String valuePos = String.format("%.1f s",
                    Arrays.copyOf(new Object[]{Double.valueOf(((Number) this.positionMs.getValue()).longValue() / 1000.0)}, 1));
            playbackItems.add(new InfoItem(positionLabel, valuePos));
            String bufferLabel = strings.text("osdBuffer", "\u7f13\u51b2\u65f6\u957f");
            // Same conversion as the position; a buffer of 4500 is shown as "4.5 s".
            String valueBuf = String.format("%.1f s",
                    Arrays.copyOf(new Object[]{Double.valueOf(((Number) this.bufferMs.getValue()).longValue() / 1000.0)}, 1));
            playbackItems.add(new InfoItem(bufferLabel, valueBuf));
            State osdSource = this.osdValues;
            // The eight keys set the row order; each row label comes from strings.label, and a key
            // with no entry in the map gets the placeholder instead of being dropped, so this
            // section always has ten rows.
            for (String k : (List<String>) ListFactory.listOf(new String[]{"decoderMode", "decoderHardware", "osdEstimatedFps",
                    "osdDisplayFps", "osdDroppedFrames", "osdDecoderDroppedFrames", "osdAvSync", "osdCacheSpeed"})) {
                String l = strings.label(k);
                String v = (String) ((Map) osdSource.getValue()).get(k);
                if (v == null) {
                    v = strings.placeholder();
                }
                playbackItems.add(new InfoItem(l, v));
            }
            // The section receives the built list of the two time rows plus the eight map rows.
            PanelSections.section(playbackTitle, playbackIcon, ListFactory.build(playbackItems), composer, 0);
            // A 12-unit spacer separates each section from the next; there is none after the
            // subtitle section.
            Spacers.spacer(composer, ModifierFactory.padded(baseModifier, 12.0F));

            // Video section
            String videoTitle = strings.text("video", "\u89c6\u9891");
            ImageVector videoIcon = BaseProcessor.sectionIcon();
            State trackSource = this.trackInfo;
            // videoData stays null when no track info is present yet, which makes every video
            // fallback below go to the metadata.
            TrackInfo trackInfo0 = (TrackInfo) trackSource.getValue();
            VideoTrackInfo videoData;
            if (trackInfo0 != null) {
                videoData = trackInfo0.video;
            } else {
                videoData = null;
            }
            Map map0 = (Map) osdSource.getValue();
            // The kernel type is read once here and used for the kernel row and again inside the
            // dynamic-range loop.
            KernelType kernelType = this.playerBackend.getPlayerType();
            RowListBuilder videoItems = ListFactory.builder();
            String kernelLabel = strings.text("decodingKernel", "\u89e3\u7801\u5185\u6838");
            // Ordinals 0, 1 and 2 map to the three kernel names; any other ordinal goes to
            // Colors2.noWhenBranch and invoke returns null without emitting the remaining rows.
            int kernelOrdinal = kernelType.ordinal();
            String kernelName;
            if (kernelOrdinal == 0) {
                kernelName = "EXO";
            } else if (kernelOrdinal == 1) {
                kernelName = "MDK";
            } else if (kernelOrdinal == 2) {
                kernelName = "MPV";
            } else {
                Colors2.noWhenBranch();
                return null;
            }
            videoItems.add(new InfoItem(kernelLabel, kernelName));

            String codecLabel = strings.text("codec", "\u7f16\u7801");
            // A map value for "codec" is shown exactly as given; only the fallback path below is
            // upper-cased.
            String codecValue = (String) map0.get("codec");
            LaunchMediaMetadata metadata = this.mediaInfo;
            if (codecValue == null) {
                // Blank track codecs count as missing through blankToNull, so an empty track codec
                // still falls through to the metadata codec.
                String rawCodec = PanelSections.blankToNull(videoData != null ? videoData.codec : null);
                if (rawCodec == null) {
                    rawCodec = PanelSections.blankToNull(metadata != null ? metadata.videoCodec : null);
                }
                if (rawCodec != null) {
                    // Locale.ROOT keeps the upper-casing independent of the device language; for
                    // example "hevc" becomes "HEVC".
                    codecValue = rawCodec.toUpperCase(Locale.ROOT);
                } else {
                    codecValue = null;
                }
                if (codecValue == null) {
                    codecValue = strings.placeholder();
                }
            }
            videoItems.add(new InfoItem(codecLabel, codecValue));

            String resolutionFallback;
            resolveResolution:
            {
                // Track dimensions win only when both are positive; for example 1920 and 1080 give
                // "1920x1080", while a width of 0 drops to the metadata pair even if the height is
                // set.
                if (videoData != null) {
                    int videoHeight = videoData.height;
                    int videoWidth = videoData.width;
                    if (videoWidth > 0 && videoHeight > 0) {
                        Integer widthValue = videoWidth;
                        Integer heightValue = videoHeight;
                        resolutionFallback = widthValue + "x" + heightValue;
                        break resolveResolution;
                    }
                }
                Integer widthValue;
                if (metadata != null) {
                    int metadataWidth = metadata.videoWidth;
                    widthValue = metadataWidth;
                    if (metadataWidth <= 0) {
                        widthValue = null;
                    }
                } else {
                    widthValue = null;
                }
                Integer heightValue;
                if (metadata != null) {
                    int metadataHeight = metadata.videoHeight;
                    heightValue = metadataHeight;
                    if (metadataHeight <= 0) {
                        heightValue = null;
                    }
                } else {
                    heightValue = null;
                }
                // The metadata pair is used only when both values are positive; otherwise the row
                // falls back to the placeholder.
                resolutionFallback = widthValue != null && heightValue != null ? widthValue + "x" + heightValue : strings.placeholder();
            }
            String resolutionLabel = strings.text("resolution", "\u5206\u8fa8\u7387");
            String resolutionOsd = (String) map0.get("resolution");
            // A "resolution" entry in the map overrides the whole fallback computed above.
            String resolutionValue = resolutionOsd != null ? resolutionOsd : resolutionFallback;
            videoItems.add(new InfoItem(resolutionLabel, resolutionValue));

            String frameRateLabel = strings.text("frameRate", "\u5e27\u7387");
            String frameRateValue = (String) map0.get("frameRate");
            // The frame rate is formatted only when the map has no "frameRate" entry.
            if (frameRateValue == null) {
                Double frameRate;
                resolveFrameRate:
                {
                    if (videoData != null) {
                        double videoFrameRate = videoData.frameRate;
                        frameRate = videoFrameRate;
                        // Only a finite, positive rate counts
                        if (!(Math.abs(videoFrameRate) <= Double.MAX_VALUE) || !(videoFrameRate > 0.0)) {
                            frameRate = null;
                        }
                        if (frameRate != null) {
                            break resolveFrameRate;
                        }
                    }
                    // The metadata rate is taken without the finite and positive test, but the
                    // check that follows applies it again before formatting.
                    if (metadata != null) {
                        frameRate = metadata.videoFrameRate;
                    } else {
                        frameRate = null;
                    }
                }
                // The rate must be finite and above zero; for example 23.976 is printed as "23.98
                // fps", while 0, NaN or infinity become the placeholder. Formatting uses the
                // default locale.
                if (frameRate != null && Math.abs(frameRate.doubleValue()) <= Double.MAX_VALUE && frameRate > 0.0) {
                    frameRateValue = String.format("%.2f fps", Arrays.copyOf(new Object[]{frameRate}, 1));
                } else {
                    frameRateValue = strings.placeholder();
                }
            }
            videoItems.add(new InfoItem(frameRateLabel, frameRateValue));

            String bitrateLabel = strings.text("bitrate", "\u7801\u7387");
            String bitrateValue = (String) map0.get("bitrate");
            if (bitrateValue == null) {
                Long bitrate;
                resolveBitrate:
                {
                    if (videoData != null) {
                        // A zero or negative track bitrate counts as missing and the metadata
                        // bitrate is tried next.
                        int videoBitrate = videoData.bitrate;
                        Integer positiveBitrate = videoBitrate;
                        if (videoBitrate <= 0) {
                            positiveBitrate = null;
                        }
                        if (positiveBitrate != null) {
                            bitrate = (long) positiveBitrate.intValue();
                            break resolveBitrate;
                        }
                    }
                    if (metadata != null) {
                        bitrate = metadata.videoBitrate;
                    } else {
                        bitrate = null;
                    }
                }
                // Thresholds pick the unit: 2500000 gives "2.50 Mbps", 192000 gives "192 kbps",
                // 800 gives "800 bps", and zero or a negative metadata value gives the
                // placeholder.
                if (bitrate != null) {
                    long bitsPerSecond = bitrate;
                    if (bitsPerSecond <= 0L) {
                        bitrateValue = strings.placeholder();
                    } else if (bitsPerSecond >= 1000000L) {
                        bitrateValue = String.format("%.2f Mbps",
                                Arrays.copyOf(new Object[]{Double.valueOf(bitsPerSecond / 1E06)}, 1));
                    } else if (bitsPerSecond >= 1000L) {
                        bitrateValue = String.format("%.0f kbps",
                                Arrays.copyOf(new Object[]{Double.valueOf(bitsPerSecond / 1000.0)}, 1));
                    } else {
                        bitrateValue = bitsPerSecond + " bps";
                    }
                } else {
                    bitrateValue = strings.placeholder();
                }
            }
            videoItems.add(new InfoItem(bitrateLabel, bitrateValue));

            // Each fallback value below is blank-normalized, preferring the track value and then
            // the metadata value, and is paired with the key that the map uses for the same row.
            String container = PanelSections.blankToNull(metadata != null ? metadata.container : null);
            Pair2 containerEntry = new Pair2("container", container);
            String videoPixelFormat = PanelSections.blankToNull(videoData != null ? videoData.pixelFormat : null);
            String pixelFormat = videoPixelFormat == null
                    ? PanelSections.blankToNull(metadata != null ? metadata.pixelFormat : null) : videoPixelFormat;
            Pair2 pixelFormatEntry = new Pair2("pixelFormat", pixelFormat);
            // Dynamic range tries three sources in order: the track's dynamicRange, the metadata
            // hdrType, then the metadata videoRange.
            String dynamicRange = PanelSections.blankToNull(videoData != null ? videoData.dynamicRange : null);
            if (dynamicRange == null) {
                dynamicRange = PanelSections.blankToNull(metadata != null ? metadata.hdrType : null);
                if (dynamicRange == null) {
                    dynamicRange = PanelSections.blankToNull(metadata != null ? metadata.videoRange : null);
                }
            }
            Pair2 dynamicRangeEntry = new Pair2("dynamicRange", dynamicRange);
            String videoColorSpace = PanelSections.blankToNull(videoData != null ? videoData.colorSpace : null);
            String colorSpace = videoColorSpace == null
                    ? PanelSections.blankToNull(metadata != null ? metadata.colorSpace : null) : videoColorSpace;
            Pair2 colorSpaceEntry = new Pair2("colorSpace", colorSpace);
            // Bit depth tries the depth derived from the track pixel format, then a positive
            // metadata videoBitDepth, then the depth derived from the metadata pixel format; for
            // example a depth of 10 is shown as "10-bit".
            Number bitDepth = PixelFormats.bitDepth(videoData != null ? videoData.pixelFormat : null);
            if (bitDepth == null) {
                if (metadata == null || (bitDepth = metadata.videoBitDepth) == null || bitDepth.intValue() <= 0) {
                    bitDepth = null;
                }
                if (bitDepth == null) {
                    bitDepth = PixelFormats.bitDepth(metadata != null ? metadata.pixelFormat : null);
                }
            }
            String bitDepthText = bitDepth != null ? bitDepth.intValue() + "-bit" : null;
            // k holds the computed fallbacks under the same keys the loop below reads from the
            // map; it has no entry for "osdOutputDynamicRange", so that row shows a map value or
            // the placeholder.
            Map k = MapFactory.mapOf(containerEntry, pixelFormatEntry, dynamicRangeEntry, colorSpaceEntry,
                    new Pair2("bitDepth", bitDepthText));

            // The list sets the row order; for each key the map value wins, then k, then the
            // placeholder, so all six rows are always added.
            for (String key : (List<String>) ListFactory.listOf(new String[]{"container", "pixelFormat", "bitDepth", "colorSpace",
                    "dynamicRange", "osdOutputDynamicRange"})) {
                // Only on the EXO kernel does the output dynamic range row use the
                // decoder-specific label; the value lookup still uses the original key.
                String label = strings.label(CertUtil.areEqual(key, "osdOutputDynamicRange") && kernelType == KernelType.EXO
                        ? "osdDecoderOutputDynamicRange" : key);
                String valuePrimary = (String) map0.get(key);
                if (valuePrimary == null) {
                    valuePrimary = (String) k.get(key);
                    if (valuePrimary == null) {
                        valuePrimary = strings.placeholder();
                    }
                }
                videoItems.add(new InfoItem(label, valuePrimary));
            }

            // The row exists only when the map contains the key, which containsKey reports even
            // when the stored value is null.
            if (map0.containsKey("enhancementStatus")) {
                String enhancementLabel = strings.text("superResolution", "\u8d85\u5206\u8fa8\u7387");
                String algorithm = (String) map0.get("enhancementAlgorithm");
                String algorithmDisplay;
                if (algorithm != null) {
                    // Each case yields its label only after equals confirms the exact string; any
                    // other string, including a hash match that fails equals, shows the OFF text,
                    // and so does a null algorithm.
                    switch (algorithm.hashCode()) {
                        case 101701:
                            if (algorithm.equals("fsr")) {
                                String fsrTitle = strings.text("superResolutionFsr", "\u901a\u7528\u8d85\u5206");
                                String levelRaw = (String) map0.get("fsrLevel");
                                Number level;
                                String levelDisplay;
                                // The level is added only when "fsrLevel" is present and
                                // NumberParser returns a number; its intValue goes to levelLabel.
                                if (levelRaw != null && (level = NumberParser.parseNumber(levelRaw)) != null) {
                                    levelDisplay = strings.levelLabel(level.intValue());
                                } else {
                                    levelDisplay = null;
                                }
                                // listOfNotNull drops a missing level, so the value is either the
                                // FSR title alone or the title and level joined with a middle dot.
                                algorithmDisplay = ListMerge.joinToString(
                                        CollectionsKt.listOfNotNull(new String[]{fsrTitle, levelDisplay}),
                                        " \u00b7 ",
                                        null, null, null, 62);
                                break;
                            }
                            algorithmDisplay = strings.text("superResolutionOff", "OFF");
                            break;
                        case 392216395:
                            if (algorithm.equals("anime4k-efficiency")) {
                                algorithmDisplay = strings.anime4kLabel(2);
                                break;
                            }
                            algorithmDisplay = strings.text("superResolutionOff", "OFF");
                            break;
                        case -218725539:
                            if (algorithm.equals("anime4k-quality")) {
                                algorithmDisplay = strings.anime4kLabel(3);
                                break;
                            }
                            algorithmDisplay = strings.text("superResolutionOff", "OFF");
                            break;
                        default:
                            algorithmDisplay = strings.text("superResolutionOff", "OFF");
                            break;
                    }
                } else {
                    algorithmDisplay = strings.text("superResolutionOff", "OFF");
                }
                // The status label comes from strings.statusLabel applied to the raw
                // "enhancementStatus" value.
                String statusDisplay = strings.statusLabel((String) map0.get("enhancementStatus"));
                String reasonCode = (String) map0.get("enhancementReason");
                String reasonDisplay;
                if (reasonCode != null) {
                    // Known reason codes map to localized text; an unknown code gives null and is
                    // left out of the joined value instead of being shown raw.
                    switch (reasonCode) {
                        case "SHADER_LOAD_FAILED":
                            reasonDisplay = strings.text("mpvEnhancementLoadFailed", "\u7740\u8272\u5668\u52a0\u8f7d\u5931\u8d25");
                            break;
                        case "SHADER_RENDER_FAILED":
                            reasonDisplay = strings.text("mpvEnhancementRenderFailed", "\u7740\u8272\u5668\u6e32\u67d3\u5931\u8d25");
                            break;
                        case "NATIVE_HDR":
                            reasonDisplay = strings.text("mpvEnhancementNativeHdr", "\u539f\u751f HDR \u7247\u6e90");
                            break;
                        case "KERNEL_UNAVAILABLE":
                            reasonDisplay = strings.text("mpvEnhancementKernelUnavailable", "\u5185\u6838\u4e0d\u652f\u6301");
                            break;
                        case "NO_UPSCALE":
                            reasonDisplay = strings.text("mpvEnhancementNoUpscale", "\u65e0\u9700\u653e\u5927");
                            break;
                        case "RENDERER_UNSUPPORTED":
                            reasonDisplay = strings.text("mpvEnhancementRendererUnsupported", "\u6e32\u67d3\u5668\u4e0d\u652f\u6301");
                            break;
                        case "SHADER_ASSET_MISSING":
                            reasonDisplay = strings.text("mpvEnhancementAssetMissing", "\u7740\u8272\u5668\u8d44\u6e90\u4e0d\u53ef\u7528");
                            break;
                        case "SDR_COLORSPACE_UNSUPPORTED":
                            reasonDisplay = strings.text("mpvEnhancementColorUnsupported",
                                    "\u7247\u6e90\u8272\u5f69\u7a7a\u95f4\u4e0d\u652f\u6301");
                            break;
                        default:
                            reasonDisplay = null;
                            break;
                    }
                } else {
                    reasonDisplay = null;
                }
                // Algorithm, status and reason are joined with a middle dot and any null is
                // dropped; for example "anime4k-quality" with no reason code shows anime4kLabel(3)
                // followed by the status label.
                String valueEnhancement = ListMerge.joinToString(
                        CollectionsKt.listOfNotNull(new String[]{algorithmDisplay, statusDisplay, reasonDisplay}),
                        " \u00b7 ",
                        null, null, null, 62);
                videoItems.add(new InfoItem(enhancementLabel, valueEnhancement));
            }

            // As with the enhancement row, the key's presence alone turns this row on.
            if (map0.containsKey("sdrToHdrStatus")) {
                String sdrLabel = strings.text("mpvSdrToHdr", "SDR \u8f6c HDR");
                String sdrStatus = (String) map0.get("sdrToHdrStatus");
                String sdrReason;
                // A "skipped" status always shows the native HDR text; a "fallback" status shows
                // the map's reason, translating only DISPLAY_HDR_UNSUPPORTED and showing other
                // codes raw; any other status has no reason.
                if (CertUtil.areEqual(sdrStatus, "skipped")) {
                    sdrReason = strings.text("mpvEnhancementNativeHdr", "\u539f\u751f HDR \u7247\u6e90");
                } else if (CertUtil.areEqual(sdrStatus, "fallback")) {
                    sdrReason = (String) map0.get("sdrToHdrReason");
                    if (sdrReason != null) {
                        if (sdrReason.equals("DISPLAY_HDR_UNSUPPORTED")) {
                            sdrReason = strings.text("mpvSdrToHdrDisplayUnsupported",
                                    "\u5f53\u524d\u5c4f\u5e55\u4e0d\u652f\u6301 HDR");
                        }
                    } else {
                        sdrReason = null;
                    }
                } else {
                    sdrReason = null;
                }

                String rawLevel = (String) map0.get("sdrToHdrLevel");
                Number lvl;
                String levelLabel;
                // The level label is shown only when "sdrToHdrLevel" parses as a number.
                if (rawLevel != null && (lvl = NumberParser.parseNumber(rawLevel)) != null) {
                    levelLabel = strings.levelLabel(lvl.intValue());
                } else {
                    levelLabel = null;
                }
                // Order is level, status, reason, joined with a middle dot and with nulls dropped;
                // with no level and no reason only the status label remains.
                String sdrValue = ListMerge.joinToString(
                        CollectionsKt.listOfNotNull(new String[]{levelLabel, strings.statusLabel(sdrStatus), sdrReason}),
                        " \u00b7 ",
                        null, null, null, 62);
                videoItems.add(new InfoItem(sdrLabel, sdrValue));
            }

            // The row label comes from strings.label rather than a text lookup with its own
            // fallback text.
            if (map0.containsKey("hdrOutputStatus")) {
                String hdrLabel = strings.label("osdHdrOutputStatus");
                String hdrReasonCode = (String) map0.get("hdrOutputReason");
                String hdrStatus = (String) map0.get("hdrOutputStatus");

                String statusText;
                resolveStatus:
                {
                    // Four reason codes take precedence over the status and leave the block at
                    // once; any other or missing reason lets the status decide the text.
                    if (hdrReasonCode != null) {
                        switch (hdrReasonCode) {
                            case "KERNEL_UNAVAILABLE":
                                statusText = strings.text("mpvHdrOutputKernelUnavailable",
                                        "\u8bf7\u66f4\u65b0\u5e94\u7528\u5185\u6838");
                                break resolveStatus;
                            case "DISABLED":
                                statusText = strings.text("mpvHdrOutputDisabled", "HDR \u663e\u793a\u8f93\u51fa\u5df2\u5173\u95ed");
                                break resolveStatus;
                            case "DISPLAY_HDR_UNSUPPORTED":
                                statusText = strings.text("mpvSdrToHdrDisplayUnsupported",
                                        "\u5f53\u524d\u5c4f\u5e55\u4e0d\u652f\u6301 HDR");
                                break resolveStatus;
                            case "PLATFORM_POLICY_BLOCKED":
                                statusText = strings.text("mpvHdrOutputUnsupported",
                                        "\u9700\u8981 Android 8.0 \u6216\u66f4\u9ad8\u7248\u672c");
                                break resolveStatus;
                            default:
                                break;
                        }
                    }
                    // A missing status counts as still preparing.
                    if (hdrStatus == null) {
                        statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                    } else {
                        // "pq" and "hlg" both show the active text, "sdr" shows the SDR text and
                        // "unavailable" shows the failed text; each case checks equals first, and
                        // any other string also counts as preparing.
                        switch (hdrStatus.hashCode()) {
                            case 3585:
                                if (hdrStatus.equals("pq")) {
                                    statusText = strings.text("mpvHdrOutputActive", "\u5df2\u63d0\u4ea4 HDR \u753b\u9762");
                                    break;
                                }
                                statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                                break;
                            case 103395:
                                if (hdrStatus.equals("hlg")) {
                                    statusText = strings.text("mpvHdrOutputActive", "\u5df2\u63d0\u4ea4 HDR \u753b\u9762");
                                    break;
                                }
                                statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                                break;
                            case 113729:
                                if (hdrStatus.equals("sdr")) {
                                    statusText = strings.text("mpvHdrOutputSdr", "SDR \u8f93\u51fa");
                                    break;
                                }
                                statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                                break;
                            case -665462704:
                                if (hdrStatus.equals("unavailable")) {
                                    statusText = strings.text("mpvHdrOutputFailed", "\u8f93\u51fa\u5931\u8d25");
                                    break;
                                }
                                statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                                break;
                            default:
                                statusText = strings.text("mpvHdrOutputPreparing", "\u6b63\u5728\u51c6\u5907\u8f93\u51fa");
                                break;
                        }
                    }
                }

                // Reason codes that are already explained by the status text get no suffix
                String reasonSuffix;
                if (hdrReasonCode != null) {
                    if (StateFlowSymbols.setOf(new String[]{"NONE", "DISABLED", "PLATFORM_POLICY_BLOCKED", "KERNEL_UNAVAILABLE",
                            "SDR_SOURCE", "DISPLAY_HDR_UNSUPPORTED"}).contains(hdrReasonCode)) {
                        hdrReasonCode = null;
                    }
                    // A code left after the filter is shown raw in parentheses; for example status
                    // "pq" with reason "FOO" shows the active text followed by " (FOO)".
                    if (hdrReasonCode != null) {
                        reasonSuffix = FloatHashing.concat(" (", hdrReasonCode, ")");
                    } else {
                        reasonSuffix = null;
                    }
                } else {
                    reasonSuffix = null;
                }

                // The value is the status text, then the optional reason suffix, then a middle dot
                // and the paused-shaders text only when "hdrShadersPaused" equals the string
                // "true".
                String hdrValue = FloatHashing.concat(statusText, reasonSuffix == null ? "" : reasonSuffix,
                        CertUtil.areEqual(map0.get("hdrShadersPaused"), "true")
                                ? " \u00b7 ".concat(strings.text("mpvHdrOutputShadersPaused",
                                "\u81ea\u5b9a\u4e49\u7740\u8272\u5668\u5df2\u6682\u505c")) : "");
                videoItems.add(new InfoItem(hdrLabel, hdrValue));
            }

            // The video section's row count varies: six fixed rows and six loop rows, plus up to
            // three optional rows depending on the map's keys.
            PanelSections.section(videoTitle, videoIcon, ListFactory.build(videoItems), composer, 0);
            Spacers.spacer(composer, ModifierFactory.padded(baseModifier, 12.0F));

            // Audio section
            String audioTitle = strings.text("audio", "\u97f3\u9891");
            // The audio icon is built from path data on the first pass and stored in
            // UiConstants.audioFileIcon; later passes find it set and reuse it.
            ImageVector icon = UiConstants.audioFileIcon;
            if (icon == null) {
                ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.AudioFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long longColor = Color2.Black;
                SolidColorBrush fill = new SolidColorBrush(longColor);
                PathDataBuilder path = new PathDataBuilder(3);
                path.moveTo(14.0F, 2.0F);
                path.horizontalLineTo(6.0F);
                path.curveTo(4.9F, 2.0F, 4.01F, 2.9F, 4.01F, 4.0F);
                path.lineTo(4.0F, 20.0F);
                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                path.horizontalLineTo(18.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(8.0F);
                path.lineTo(14.0F, 2.0F);
                path.close();
                path.moveTo(16.0F, 13.0F);
                path.horizontalLineToRelative(-3.0F);
                path.verticalLineToRelative(3.75F);
                path.curveToRelative(0.0F, 1.24F, -1.01F, 2.25F, -2.25F, 2.25F);
                path.reflectiveCurveTo(8.5F, 17.99F, 8.5F, 16.75F);
                path.curveToRelative(0.0F, -1.24F, 1.01F, -2.25F, 2.25F, -2.25F);
                path.curveToRelative(0.46F, 0.0F, 0.89F, 0.14F, 1.25F, 0.38F);
                path.verticalLineTo(11.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineTo(13.0F);
                path.close();
                path.moveTo(13.0F, 9.0F);
                path.verticalLineTo(3.5F);
                path.lineTo(18.5F, 9.0F);
                path.horizontalLineTo(13.0F);
                path.close();
                // The filled path is added to the builder and the built vector is cached, so this
                // block runs again only while the static field is still null.
                ImageVectorBuilder.addPath(iconBuilder, path.nodes, fill);
                icon = iconBuilder.build();
                UiConstants.audioFileIcon = icon;
            }
            // Track info is read again here; no list means no selected track and all four audio
            // rows fall back.
            TrackInfo trackInfo = (TrackInfo) trackSource.getValue();
            List audioTracks;
            if (trackInfo != null) {
                audioTracks = trackInfo.audioTracks;
            } else {
                audioTracks = null;
            }
            AudioTrack defaultTrack = null;
            // The first track marked selected is used and the loop stops there; if none is
            // selected defaultTrack stays null.
            if (audioTracks != null && !audioTracks.isEmpty()) {
                for (Object candidate : audioTracks) {
                    if (((AudioTrack) candidate).selected) {
                        defaultTrack = (AudioTrack) candidate;
                        break;
                    }
                }
            }

            String trackName = strings.text("name", "\u540d\u79f0");
            String trackTitle = defaultTrack != null ? defaultTrack.title : null;
            String trackLang = defaultTrack != null ? defaultTrack.language : null;
            String fallbackValue = strings.placeholder();
            // Name falls back from a non-blank title to a non-blank language, then to the
            // placeholder.
            String trackValue = PanelSections.blankToNull(trackTitle);
            if (trackValue == null) {
                trackValue = PanelSections.blankToNull(trackLang);
                if (trackValue == null) {
                    trackValue = fallbackValue;
                }
            }
            InfoItem nameItem = new InfoItem(trackName, trackValue);

            String languageLabel = strings.text("language", "\u8bed\u8a00");
            String languageValue = PanelSections.blankToNull(defaultTrack != null ? defaultTrack.language : null);
            // Language falls back to the placeholder when missing or blank.
            String languageSafe = languageValue == null ? strings.placeholder() : languageValue;
            InfoItem languageItem = new InfoItem(languageLabel, languageSafe);

            String audioCodecLabel = strings.text("codec", "\u7f16\u7801");
            String audioCodecRaw = PanelSections.blankToNull(defaultTrack != null ? defaultTrack.codec : null);
            String audioCodecValue;
            if (audioCodecRaw != null) {
                audioCodecValue = audioCodecRaw.toUpperCase(Locale.ROOT);
            } else {
                audioCodecValue = strings.placeholder();
            }
            InfoItem codecItem = new InfoItem(audioCodecLabel, audioCodecValue);

            String channelsLabel = strings.text("channels", "\u58f0\u9053");
            int channelCount;
            String channelsValue;
            // Only a positive channel count is shown; for example 6 gives "6ch", while 0 or no
            // track gives the placeholder.
            if (defaultTrack != null && (channelCount = defaultTrack.channels) > 0) {
                channelsValue = channelCount + "ch";
            } else {
                channelsValue = strings.placeholder();
            }
            // The audio section always has exactly these four rows, in this order.
            PanelSections.section(audioTitle, icon,
                    ListFactory.listOf(new InfoItem[]{nameItem, languageItem, codecItem, new InfoItem(channelsLabel, channelsValue)}),
                    composer, 0);
            Spacers.spacer(composer, ModifierFactory.padded(baseModifier, 12.0F));

            // Subtitle section
            String subtitleTitle = strings.text("subtitle", "\u5b57\u5e55");
            // Same lazy build-and-cache scheme as the audio icon, stored in SubtitlesIcon.cached.
            ImageVector icon2 = SubtitlesIcon.cached;
            if (icon2 == null) {
                ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.Subtitles", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long longColor = Color2.Black;
                SolidColorBrush fill = new SolidColorBrush(longColor);
                PathDataBuilder path = new PathDataBuilder(3);
                path.moveTo(20.0F, 4.0F);
                path.lineTo(4.0F, 4.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 6.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(4.0F, 12.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(4.0F, 14.0F);
                path.verticalLineToRelative(-2.0F);
                path.close();
                path.moveTo(14.0F, 18.0F);
                path.lineTo(4.0F, 18.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(10.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(20.0F, 18.0F);
                path.horizontalLineToRelative(-4.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(20.0F, 14.0F);
                path.lineTo(10.0F, 14.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(10.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                ImageVectorBuilder.addPath(iconBuilder, path.nodes, fill);
                icon2 = iconBuilder.build();
                SubtitlesIcon.cached = icon2;
            }
            // Both reads take the same state; trackInfo3 feeds the track count and trackInfo2 the
            // selected-track search.
            TrackInfo trackInfo3 = (TrackInfo) trackSource.getValue();
            TrackInfo trackInfo2 = (TrackInfo) trackSource.getValue();
            List subtitleTracks;
            if (trackInfo2 != null) {
                subtitleTracks = trackInfo2.subtitleTracks;
            } else {
                subtitleTracks = null;
            }
            SubtitleTrack selectedSubtitle = null;
            // As for audio, the first subtitle track marked selected is used.
            if (subtitleTracks != null && !subtitleTracks.isEmpty()) {
                for (Object candidate2 : subtitleTracks) {
                    if (((SubtitleTrack) candidate2).selected) {
                        selectedSubtitle = (SubtitleTrack) candidate2;
                        break;
                    }
                }
            }
            List countedTracks;
            int selectedCount;
            // The count is the size of the whole subtitle list, whether or not any track is
            // selected, and 0 when no track info or list is present.
            if (trackInfo3 != null && (countedTracks = trackInfo3.subtitleTracks) != null) {
                selectedCount = countedTracks.size();
            } else {
                selectedCount = 0;
            }
            boolean hasSelected = selectedSubtitle != null;

            // With a selection, the name is the non-blank title, else the non-blank language, else
            // the "off" text; without a selection it is the "off" text.
            String selectedTitle;
            if (hasSelected) {
                String sTitle = selectedSubtitle != null ? selectedSubtitle.title : null;
                String sLang = selectedSubtitle != null ? selectedSubtitle.language : null;
                selectedTitle = strings.text("off", "\u5173\u95ed");
                String titleCandidate = PanelSections.blankToNull(sTitle);
                if (titleCandidate == null) {
                    titleCandidate = PanelSections.blankToNull(sLang);
                    if (titleCandidate != null) {
                        selectedTitle = titleCandidate;
                    }
                } else {
                    selectedTitle = titleCandidate;
                }
            } else {
                selectedTitle = strings.text("off", "\u5173\u95ed");
            }
            String selectedLanguage;
            // A selected track with no language shows the placeholder, while no selection shows
            // the "off" text, so the two cases stay distinguishable.
            if (hasSelected) {
                selectedLanguage = PanelSections.blankToNull(selectedSubtitle != null ? selectedSubtitle.language : null);
                if (selectedLanguage == null) {
                    selectedLanguage = strings.placeholder();
                }
            } else {
                selectedLanguage = strings.text("off", "\u5173\u95ed");
            }
            String subtitleCodec;
            if (hasSelected) {
                String rawSubtitleCodec = PanelSections.blankToNull(selectedSubtitle != null ? selectedSubtitle.codec : null);
                if (rawSubtitleCodec != null) {
                    subtitleCodec = rawSubtitleCodec.toUpperCase(Locale.ROOT);
                } else {
                    subtitleCodec = strings.placeholder();
                }
            } else {
                subtitleCodec = strings.text("off", "\u5173\u95ed");
            }
            // With no selection this row shows "off"; otherwise it shows yes or no from the
            // selected track's isExternal flag.
            String forcedLabel = !hasSelected ? strings.text("off", "\u5173\u95ed")
                    : selectedSubtitle != null && selectedSubtitle.isExternal ? strings.text("yes", "\u662f") : strings.text("no", "\u5426");

            // Five rows in fixed order: name, language, codec, track count and the external flag.
            InfoItem[] subtitleItems = new InfoItem[5];
            String nameLabel = strings.text("name", "\u540d\u79f0");
            subtitleItems[0] = new InfoItem(nameLabel, selectedTitle);
            String subtitleLanguageLabel = strings.text("language", "\u8bed\u8a00");
            subtitleItems[1] = new InfoItem(subtitleLanguageLabel, selectedLanguage);
            String subtitleCodecLabel = strings.text("codec", "\u7f16\u7801");
            subtitleItems[2] = new InfoItem(subtitleCodecLabel, subtitleCodec);
            String countLabel = strings.text("subtitleCountLabel", "\u5b57\u5e55\u6570");
            String countValue = String.valueOf(selectedCount);
            subtitleItems[3] = new InfoItem(countLabel, countValue);
            String externalLabel = strings.text("externalFlag", "\u5916\u6302");
            subtitleItems[4] = new InfoItem(externalLabel, forcedLabel);
            PanelSections.section(subtitleTitle, icon2, ListFactory.listOf(subtitleItems), composer, 0);
            // The first end closes the scrollable content node and the second closes the outer
            // panel node; they must match the two startReusableNode calls above.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
