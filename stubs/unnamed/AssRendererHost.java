// Stand-in for the libass renderer's host view (io.github.dradavo.ass): the native ASS renderer can't be had here.
package unnamed;

public final class AssRendererHost {
}
