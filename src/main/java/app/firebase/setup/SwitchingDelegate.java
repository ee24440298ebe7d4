/*
 * One class stands in for many small callbacks and factories, and the int passed to the
 * constructor chooses which branch each interface method takes. Component creation builds
 * transport or installations components, or a user-agent builder over the container's version
 * infos and a lazily shared VersionRegistry. Other methods route objects to helper calls, filter
 * strings, merge JSON objects, forward listener events, or queue a fixed topic request on a
 * TopicSyncer. Several methods ignore the type entirely, so one instance can serve several roles.
 */
package app.firebase.setup;

import android.app.Activity;
import android.app.ActivityManager;
import android.telephony.SubscriptionManager;

import app.callbacks.FlagListener;
import app.callbacks.ValueFilter;
import app.component.ComponentFactory;
import app.events.ChangeListener;
import app.events.EventSource;
import app.events.ListenerNotifier;
import app.firebase.core.DependencyContainer;
import app.firebase.core.TopicQueueStore;
import app.firebase.core.TopicRequest;
import app.firebase.core.TopicSyncer;
import app.platform.LibraryVersionInfo;
import app.platform.UserAgentBuilder;
import app.platform.VersionRegistry;
import app.provider.ValueProvider;
import app.supply.ValueSupplier;
import app.tasks.PendingTask;
import app.tasks.TaskCallback;
import app.tasks.TaskChain;
import app.tasks.TaskSource;
import app.values.Defaults;

import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.E2_2;
import io.appmetrica.analytics.impl.Em;
import io.appmetrica.analytics.impl.Pk;
import io.appmetrica.analytics.impl.Sn;
import io.appmetrica.analytics.impl.Tn;
import io.appmetrica.analytics.impl.Vn;
import io.appmetrica.analytics.impl.j2_2;
import io.appmetrica.analytics.impl.s6;

import java.util.Set;

import org.json.JSONObject;

public final class SwitchingDelegate implements ComponentFactory, TaskCallback, TaskChain, FunctionWithThrowable, Vn, s6, ListenerNotifier, ValueProvider, ValueFilter, FlagListener, ValueSupplier {

    /**
     * Selects the behaviour of each method. A code that no switch matches falls to that method's
     * default branch, so an unexpected code takes the default path instead of failing.
     */
    public final int type;

    public SwitchingDelegate(int type) {
        this.type = type;
    }

    @Override
    public Object then(Task task) {
        switch (type) {
            case 6:
                // Type 6 yields the fixed value 403 and every other type yields -1, whatever the
                // task holds.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        switch (type) {
            // Codes 0, 1 and 4 pick registrar factories. Any other code, including 2 or 3, builds
            // a UserAgentBuilder.
            case 0:
                return TransportRegistrar.b(container);
            case 1:
                return TransportRegistrar.a(container);
            case 4:
                return FirebaseInstallationsRegistrar.a(container);
            default: {
                // Collects every LibraryVersionInfo registered in the container and hands the set
                // to the builder unchanged.
                Set versionInfos = container.getSet(LibraryVersionInfo.class);
                // Lazily created shared registry (double-checked locking)
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // Re-read under the class lock, so two threads that both pass the first
                        // null check create only one registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                // Each call gets a new builder, but all builders created here share the single
                // registry.
                return new UserAgentBuilder(versionInfos, registry);
            }
        }
    }

    @Override
    public boolean a(Throwable th) { return j2_2.a(th); }

    @Override
    public Object apply(Object obj) {
        // The object must match the type: 13 expects an ActivityManager, 14 an Activity, and any
        // other code a SubscriptionManager. A mismatched object throws ClassCastException.
        switch (type) {
            case 13:
                return E2_2.c((ActivityManager) obj);
            case 14:
                return Em.b((Activity) obj);
            default:
                return Pk.b((SubscriptionManager) obj);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (type) {
            case 28:
                // Only type 28 filters, and it rejects empty strings; a null or non-String value
                // throws here. All other types accept every value.
                return !((String) value).isEmpty();
            default:
                return true;
        }
    }

    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        switch (type) {
            // Type 16 and every other type merge the two objects through different helpers, with
            // the arguments passed in the same order.
            case 16:
                return Sn.a(jSONObject, jSONObject2);
            default:
                return Tn.a(jSONObject, jSONObject2);
        }
    }

    @Override
    public void onChanged(boolean z) {
    }

    @Override
    public PendingTask chain(Object obj) {
        // Ignores the type. The request's serialized form is added to the store's queue while the
        // store's monitor is held.
        TopicSyncer syncer = (TopicSyncer) obj;
        TopicRequest request = new TopicRequest("S", "qizlar_tarbiyasi");
        TopicQueueStore firebaseMessagingHelper = syncer.store;
        synchronized (firebaseMessagingHelper) {
            firebaseMessagingHelper.queue.add(request.serialized);
        }
        TaskSource source = new TaskSource();
        syncer.enqueue(request, source);
        // The returned task is the one tied to this request through enqueue. startSync runs only
        // after both the queue entry and the enqueue are in place.
        PendingTask task = source.task;
        syncer.startSync();
        return task;
    }

    @Override
    public void dispatch(ChangeListener listener, EventSource result) {
        // Codes 20 to 23 map to end, cancel, pause and resume. Every other code, including codes
        // meant for other interfaces, calls onStart.
        switch (type) {
            case 20:
                listener.onEnd(result);
                break;
            case 21:
                listener.onCancel(result);
                break;
            case 22:
                listener.onPause(result);
                break;
            case 23:
                listener.onResume(result);
                break;
            default:
                listener.onStart(result);
                break;
        }
    }

    @Override
    public Object get() {
        // Returns the shared default for every type.
        return Defaults.VALUE;
    }

}
