// Replaces a Compose pager page, inlined under another name: a page that finds the page some pages away.
package unnamed;

public interface Page {
    /** The page count pages from this one, forward or back; null when there is none. */
    Page find(int count, boolean forward);
}
