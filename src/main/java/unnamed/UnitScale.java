package unnamed;

/** A [Scale] with density and fontScale values set to 1. */
public final class UnitScale implements Scale {
    @Override
    public final float getFontScale() {
        return 1.0f;
    }
    @Override
    public final float getDensity() {
        return 1.0f;
    }
}
