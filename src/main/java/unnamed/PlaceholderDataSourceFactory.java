/*
 * Supplies a data source factory whose every createDataSource call returns whatever
 * PlaceholderDataSource.a gives.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {

    public PlaceholderDataSourceFactory() {
    }

    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.a();
    }
}
