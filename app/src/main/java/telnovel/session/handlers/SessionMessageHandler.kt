/*
 * Shows a message with a button label in the session activity's frame container, fitting the
 * generic message display to a two-string callback.
 */
package telnovel.session.handlers

import base.DefaultActions
import me.daldelia.telnovel.extension.displayGenericMessage
import me.daldelia.telnovel.modules.session.SessionActivity

class SessionMessageHandler(
    val activity: SessionActivity
) : Function2<String, String, Unit> {

    override fun invoke(message: String, btnLabel: String) {
        with(activity) {
            displayGenericMessage(binding.frameContainer, message, btnLabel, DefaultActions(23))
        }
    }
}
