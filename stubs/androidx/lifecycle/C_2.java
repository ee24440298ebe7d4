// Stand-in for lifecycle's obfuscated ProcessLifecycleOwner: b counts started activities, c resumed ones, d and e
// tell whether ON_PAUSE and ON_STOP were sent, g its registry (keeps the last event).
package androidx.lifecycle;

public class C_2 {
    public int b;
    public int c;
    public boolean d;
    public boolean e;
    public final Registry g = new Registry();

    public static class Registry {
        public Lifecycle.Event last;

        public void d(Lifecycle.Event event) {
            last = event;
        }
    }
}
