/*
 * Holds a device-auth dialog together with a user id, a permissions value, an access token and two
 * optional dates, and on a dialog click passes all of them unchanged to the dialog's h method.
 */
package login

import F4.A_2
import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import java.util.Date

class DeviceAuthDialogClickListener : DialogInterface.OnClickListener {
    private val dialog: DeviceAuthDialog
    private val userId: String
    private val permissions: A_2
    private val accessToken: String
    private val expirationDate: Date?
    private val refreshDate: Date?

    constructor(
        dialog: DeviceAuthDialog,
        userId: String,
        permissions: A_2,
        accessToken: String,
        expirationDate: Date?,
        refreshDate: Date?
    ) {
        this.dialog = dialog
        this.userId = userId
        this.permissions = permissions
        this.accessToken = accessToken
        this.expirationDate = expirationDate
        this.refreshDate = refreshDate
    }

    /**
     * The clicked button and the dialog interface are ignored, so every button triggers the same
     * call.
     */
    override fun onClick(di: DialogInterface?, which: Int) {
        dialog.h(userId, permissions, accessToken, expirationDate, refreshDate)
    }
}
