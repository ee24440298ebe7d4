// Stand-in for an obfuscated androidx.activity class: a(p) runs the action p holds.
package androidx.activity;

public class p_2 {
    private final Runnable action;

    public p_2(Runnable action) {
        this.action = action;
    }

    public static void a(p_2 p) {
        p.action.run();
    }
}
