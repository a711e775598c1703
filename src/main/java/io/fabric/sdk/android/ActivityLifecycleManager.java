/*
 * Bridges the abstract Callbacks class onto the platform's Application.ActivityLifecycleCallbacks.
 * The constructor captures the Application from any context and, on API 14 and above, builds the
 * CallbacksWrapper. registerCallbacks wraps the given Callbacks in an anonymous forwarder,
 * registers it with the Application and records it in the wrapper's set.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers application-wide activity lifecycle callbacks and keeps them in a set held by
 * CallbacksWrapper.
 */
public final class ActivityLifecycleManager {

    private final Application application;
    public CallbacksWrapper callbacksWrapper;

    public ActivityLifecycleManager(Context context) {
        // The cast needs getApplicationContext to return an Application; any other Context type
        // throws ClassCastException.
        application = (Application) context.getApplicationContext();
        // Lifecycle callbacks on Application need API 14; below it callbacksWrapper stays null and
        // registration always fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            callbacksWrapper = new CallbacksWrapper(application);
        }
    }

    /**
     * Returns false when the wrapper was never created or holds no Application, and true once the
     * forwarder is registered. Each call builds a new forwarder, so passing the same Callbacks
     * twice delivers every event to it twice.
     */
    public final boolean registerCallbacks(Callbacks callback) {
        if (callbacksWrapper != null) {
            CallbacksWrapper holder = callbacksWrapper;
            Application application = holder.application;
            boolean success = application != null;

            if (success) {
                // forwards each lifecycle event to the given callbacks
                Application.ActivityLifecycleCallbacks lifecycleCallback = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        callback.onActivityCreated(activity, bundle);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        callback.onActivityStarted(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        callback.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        callback.onActivityPaused(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        callback.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        callback.onActivitySaveInstanceState(activity, bundle);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        callback.onActivityDestroyed(activity);
                    }
                };
                // Registering first means the set gains the forwarder only after the Application
                // has accepted it without throwing.
                holder.application.registerActivityLifecycleCallbacks(lifecycleCallback);
                holder.registeredCallbacks.add(lifecycleCallback);
            }

            return success;

        }
        else {
            return false;
        }
    }

    /**
     * Pairs the Application with every forwarder that registerCallbacks has registered on it.
     */
    public static final class CallbacksWrapper {

        public final Set<Application.ActivityLifecycleCallbacks> registeredCallbacks = new HashSet<>();
        public final Application application;

        CallbacksWrapper(Application application) {
            this.application = application;
        }
    }

    /**
     * Every method is an empty default, so a subclass overrides only the lifecycle events it cares
     * about.
     */
    public static abstract class Callbacks {
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public Callbacks() {
        }
    }
}
