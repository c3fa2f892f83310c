// Stand-in for Google Mobile Ads, which no registry serves: work done on the offline-signal database.
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseFunction {
    void apply(SQLiteDatabase database) throws Exception;
}
