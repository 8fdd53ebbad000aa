/*
 * Real-time config listener registered by UpdateManager. When an update includes the force-update
 * version key, it loads the fetched and active stores in parallel and waits for both to finish. It
 * then continues them on the config executor and runs checkForceUpdate through
 * FetchCompleteListener in mode 1, even if a step failed. Update errors are ignored.
 */
package app.update

import app.remoteconfig.KeyUpdate
import app.remoteconfig.RemoteConfig
import app.remoteconfig.UpdateListener
import app.tasks.TaskPairContinuation
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class ConfigUpdateHandler(private val owner: UpdateManager) : UpdateListener {

    override fun onKeysUpdated(updated: KeyUpdate) {
        if (updated.updatedKeys.contains("android_force_update_current_version")) {
            val handler = owner.config as RemoteConfig
            val fTask = handler.fetchedStore.load()
            val sTask = handler.activeStore.load()
            Tasks.whenAllComplete(fTask, sTask)
                    .continueWithTask(handler.executor, TaskPairContinuation(handler, fTask, sTask, 3))
                    .addOnCompleteListener(FetchCompleteListener(owner, 1))
        }
    }

    override fun onUpdateError(error: FirebaseRemoteConfigException) {
    }
}
