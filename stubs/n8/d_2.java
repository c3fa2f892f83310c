// Stand-in for Google Mobile Ads, which no registry serves: AdLoader (a = request converter, b = context, c = the loader).
package n8;

import android.content.Context;

public class d_2 {
    public final t8.j3_2 a;
    public final Context b;
    public final t8.o2_2 c;

    public d_2(Context context, t8.o2_2 loader, t8.j3_2 converter) {
        this.b = context;
        this.c = loader;
        this.a = converter;
    }
}
