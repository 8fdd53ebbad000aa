package tasks

import android.app.Activity
import android.content.Intent
import me.daldelia.telnovel.modules.boarding.BoardingActivity
import me.daldelia.telnovel.modules.session.SessionActivity

/**
 * Written from its caller (SessionActions, `DelayedTask(activity, 9)` posted 3 s after the
 * greeting). Kind 9 is what b's TaskRunner does for kind 9 with a SessionActivity target: the
 * log-in is reported as done to the activity that started it (BoardingActivity decides again),
 * and the session screen closes.
 */
class DelayedTask(
    val activity: SessionActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        activity.setResult(Activity.RESULT_OK, Intent(activity, BoardingActivity::class.java))
        activity.finish()
    }
}
