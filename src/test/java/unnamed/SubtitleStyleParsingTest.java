package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SubtitleStyleParsingTest {
    private static ResolvedSubtitleStyle parse(Object... keysAndValues) {
        Map<String, Object> options = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            options.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return ResourceParsingUtils.parseSubtitleStyle(new PlayerSettings(options));
    }

    // The kernels style subtitles from the player settings: "auto" overrides only a scaled style,
    // "none" means no override, and anything unknown forces the app's style.
    @Test
    public void overrideModeFollowsScale() {
        assertEquals("scale", parse("subtitleOverrideMode", "auto", "subtitleScale", 1.5).overrideMode);
        assertEquals("no", parse("subtitleOverrideMode", " auto ", "subtitleScale", 1.0005).overrideMode);
        assertEquals("no", parse("subtitleOverrideMode", "none").overrideMode);
        assertEquals("force", parse("subtitleOverrideMode", "Auto").overrideMode);
        assertEquals("force", parse().overrideMode);
    }

    // Bad colours fall back to white text and a black border; position and opacity are clamped.
    @Test
    public void valuesFallBackAndClamp() {
        ResolvedSubtitleStyle style = parse("subtitleColor", "not-a-colour", "subtitleBorderColor", "#80FF0000",
                "subtitlePosition", 140, "subtitleOpacity", -0.5, "subtitleFont", "  Noto Sans ", "subtitleAlignX", " ");
        assertEquals(-1, style.textColor);
        assertEquals(0x80FF0000, style.outlineColor);
        assertEquals(100, style.verticalPosition);
        assertEquals(0.0, style.textOpacity, 0.0);
        assertEquals("Noto Sans", style.fontFamily);
        assertEquals("center", style.alignX);
    }
}
