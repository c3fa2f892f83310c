// Stand-in for Firebase Analytics, which no registry serves: turns stored conditional properties into the
// bundles that the API returns.
package measure;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PropertyConverter {
    public static ArrayList<Bundle> convertList(List properties) {
        ArrayList<Bundle> bundles = new ArrayList<>(properties.size());
        for (Object property : properties) bundles.add(new Bundle((Bundle) property));
        return bundles;
    }
}
