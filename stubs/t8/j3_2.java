// Stand-in for Google Mobile Ads, which no registry serves: the converter from a request to its parcel (a).
package t8;

import android.content.Context;

public final class j3_2 {
    public static final j3_2 a = new j3_2();

    public a2_2 a(Context context, a2_2 request) {
        return request;
    }
}
