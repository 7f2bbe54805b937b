// Replaces media3's wrapping data-source interface (renamed): hands out the DataSource it wraps.
package unnamed;

import androidx.media3.datasource.DataSource;

public interface SourceHolder {
    DataSource getInner();
}
