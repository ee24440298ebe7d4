// Stand-in for the Yandex ads SDK's obfuscated mediated banner listener d: onAdLoaded() marks its banner loaded.
package com.monetization.ads.mediation.banner;

public class d {
    public boolean loaded;

    public void onAdLoaded() {
        loaded = true;
    }
}
