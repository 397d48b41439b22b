/*
 * Keeps KubApplication.ActivityHolder pointing at the activity that is in the foreground. Each
 * resumed activity is stored, and the reference is cleared when that same activity pauses; the
 * other callbacks do nothing.
 */
package org.seldenia.customerapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        with(KubApplication.ActivityHolder) {
            // Only a pause of the stored activity clears it, so pausing any other activity leaves
            // the reference in place.
            if (getActivity() == activity) {
                clearActivity()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        KubApplication.ActivityHolder.setActivity(activity)
    }

}
