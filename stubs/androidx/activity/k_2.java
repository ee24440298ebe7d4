// Stand-in for androidx.activity's obfuscated fully-drawn report executor: c is the report still to run.
package androidx.activity;

public class k_2 {
    public Runnable c;

    public k_2(Runnable c) {
        this.c = c;
    }
}
