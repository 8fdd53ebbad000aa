/*
 * Completion hook that calls UpdateManager.checkForceUpdate: in mode 0 only when the task
 * succeeded, in any other mode whatever the outcome.
 */
package app.update

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener<T>(private val owner: UpdateManager,
                               private val mode: Int) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> if (task.isSuccessful) {
                owner.checkForceUpdate()
            }
            else -> owner.checkForceUpdate()
        }
    }
}
