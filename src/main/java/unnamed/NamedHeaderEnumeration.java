/*
 * Enumerates, one at a time, the values of entries in a HeaderTable whose names match name,
 * ignoring case, starting from a first match the caller supplies. hasMoreElements scans forward
 * from index and holds the next match in nextEntry. nextElement returns that entry's value and
 * clears nextEntry, so the next call resumes the scan.
 */
package unnamed;

import java.util.Enumeration;

public final class NamedHeaderEnumeration implements Enumeration {
    public final HeaderTable table;
    public final String name;
    public int index;
    public HeaderMap nextEntry;

    public NamedHeaderEnumeration(HeaderTable headerTable, HeaderMap headerMap, int n, String str) {
        this.table = headerTable;
        this.name = str;
        this.nextEntry = headerMap;
        // The supplied entry stands at position n, so scanning starts just after it.
        this.index = n + 1;
    }

    @Override
    public final boolean hasMoreElements() {
        if (this.nextEntry == null) {
            while (this.index < this.table.count) {
                HeaderMap[] headerMapArr = this.table.entries;
                int index = this.index;
                this.index = index + 1;
                this.nextEntry = headerMapArr[index];
                // Entries whose value is null are skipped even when their name matches.
                if (this.nextEntry.name.equalsIgnoreCase(this.name) && this.nextEntry.value != null) {
                    return true;
                }
            }
            // Clearing nextEntry makes every later call return false straight away, because index
            // has already reached count.
            this.nextEntry = null;
            return false;
        }
        return true;
    }

    @Override
    public final Object nextElement() {
        if (hasMoreElements()) {
            String value = this.nextEntry.value;
            this.nextEntry = null;
            return value;
        }
        // Ends by throwing NoSuchElementException; the null return is never reached.
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }
}
