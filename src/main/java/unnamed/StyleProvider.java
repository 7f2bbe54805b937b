/*
 * Declares two ways to get an xb4: one from an fi2 source and bi2 options, and one with no
 * arguments.
 */
package unnamed;

public interface StyleProvider {
    xb4 createStyle(fi2 source, bi2 options);
    xb4 defaultStyle();
}
