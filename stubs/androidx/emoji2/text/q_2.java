// Stand-in for emoji2's obfuscated FontRequestMetadataLoader: a the context, c the helper that fetches the font,
// d the lock (and d() the fetch), h the load callback, b() the clean-up.
package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontsContractCompat.FontInfo;
import java.util.concurrent.Callable;

public class q_2 {
    public final Context a;
    public final Callable<FontInfo> c;
    public final Object d = new Object();
    public Callback h;

    public q_2(Context a, Callable<FontInfo> c, Callback h) {
        this.a = a;
        this.c = c;
        this.h = h;
    }

    public FontInfo d() throws Exception {
        return c.call();
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    public interface Callback {
        void onLoaded(Object repo);

        void onFailed(Throwable error);
    }
}
