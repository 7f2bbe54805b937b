// Stand-in for the libass render result (io.github.dradavo.ass): the native ASS renderer can't be had here.
package io.github.dradavo.ass;

public final class AssRender {
}
