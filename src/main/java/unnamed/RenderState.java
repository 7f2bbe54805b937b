package unnamed;

/**
 * Stages of a render, from uninitialized through measuring and rendering to done, or Error.
 */
public enum RenderState {
    Uninitialized,
    Measuring,
    Measured,
    Rendering,
    Rendered,
    Error
}
