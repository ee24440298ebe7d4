// Stand-in for the Yandex ads SDK's obfuscated e: b(listener) reports a mediated banner's load to its listener.
package com.monetization.ads.mediation.banner;

public final class e_2 {
    public static void b(d listener) {
        listener.onAdLoaded();
    }
}
