/*
 * Binds a password entry screen to a SessionViewModel: loading sets the progress bar visibility,
 * errorMessage sets the input layout's error, and password sets the input text and whether the
 * submit button is activated. Clicks on the help link and the submit button reach onClick, which
 * calls onHelpClick or onPasswordContinue. Each change ORs a bit into mDirtyFlags: 0x1 for
 * loading, 0x2 for errorMessage, 0x4 for password, 0x8 for the session and 0x10 for a full rebind
 * from h(). c() takes and clears these bits and re-reads each observable only when its mask, 0x19,
 * 0x1a or 0x1c, is hit; each mask joins one value bit with the session and rebind bits.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableField
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.daldelia.telnovel.modules.session.SessionViewModel
import S.o_2
import S.p_2
import adapters.RealmConverters
import callback.ClickAction
import callback.OnClickListenerOwner
import app.support.RealmValueWriter
import app.flow.EventValue
import utils.DialogFactory

/**
 * Each os slot is cast by position to a fixed view type, so the array must match this layout; slot
 * 6 is the optional include handled in init.
 */
class PasswordEntryBinding private constructor(
    view: View,
    os: Array<Any?>
) :
    FormBindingBase(null, view, os[3] as TextView, os[4] as FloatingActionButton,
            os[0] as CoordinatorLayout, os[5] as ProgressBar, os[2] as TextInputEditText,
            os[1] as TextInputLayout
    ), OnClickListenerOwner {
    constructor(view: View) : this(view, o_2.j(view, 10, null, sViewsWithIds))

    /**
     * Overwrites pending bits with 0x10, which sits in all three masks 0x19, 0x1a and 0x1c, so the
     * next c() redoes every binding and also attaches the listeners.
     */
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        m()
    }

    /**
     * True while any bit is pending, read under the lock c() uses to clear them.
     */
    override fun g(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Local ids 0, 1 and 2 match the ids c() uses when it registers loading, errorMessage and
     * password; unknown ids return false.
     */
    override fun k(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoading(obj as EventValue?, fieldId)
            }
            1 -> {
                return onChangeErrorMessage(obj as ObservableField<Int?>?, fieldId)
            }
            2 -> {
                return onChangePassword(obj as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Each onChange handler reacts only to fieldId 0 and ORs in its own bit; other fieldIds leave
     * the flags unchanged and return false.
     */
    private fun onChangeLoading(Loading: EventValue?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeErrorMessage(ErrorMessage: ObservableField<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangePassword(Password: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 17 is accepted; other ids report false.
     */
    override fun q(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (17 == variableId) {
            setSession(variable as SessionViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x8 is in 0x19, 0x1a and 0x1c, so a new session causes all three values to be re-read,
     * but the 0x10 listener block is skipped.
     */
    override fun setSession(Session: SessionViewModel?) {
        this.session = Session
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        b(17)
        m()
    }

    /**
     * Flags are swapped to 0 under the lock, so bits added during this pass wait for the next one.
     * Example: flags 0x4 after a password edit: 0x4 & 0x19 and 0x4 & 0x1a are both 0, so only the
     * 0x1c path runs, re-reading the password and redoing the text and activation.
     */
    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Password: String? = null
        var sessionLoadingState: Int = 0
        var sessionErrorMessage: Int?
        var session: SessionViewModel? = session
        var errorMessage: ObservableField<Int?>? = null
        var password: ObservableField<String?>? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {

                    // read session.loading
                val loading = if (session != null) {
                    session.loading
                }else {
                    null
                }
                // loading is registered under local id 0, the id k() routes to onChangeLoading,
                // through p_2.a rather than the s() used for the other two fields.
                p_2.a(this, 0, loading)
                // sessionLoadingState keeps its default 0 unless this branch runs, but it is read
                // only under the same 0x19 mask.
                sessionLoadingState = o_2.n(if (loading != null) loading.i() as Int? else null)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {

                    // read session.errorMessage
                    errorMessage = if (session != null) {
                            session.errorMessage
                        }else {
                            null
                        }
                    s(1, errorMessage)


                    if (errorMessage != null) {
                            // read session.errorMessage.get()
                            sessionErrorMessage = errorMessage.j as Int?
                         }
                }
            if ((dirtyFlags and 0x1cL) != 0L) {

                    // read session.password
                    password = if (session != null) {
                            session.password
                        }else {
                            null
                        }
                    // Local id 2 links this field to onChangePassword in k().
                    s(2, password)


                    // read session.password.get()
                    Password = if (password != null) {
                            password.j as String?
                        }else {
                            null
                        }

            }
        }

        // Reached only through the 0x10 bit, so the listeners are attached once per full rebind.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.helpLink.setOnClickListener(clickListener)
            this.submitButton.setOnClickListener(secondClickListener)
            DialogFactory.bindListener(inputField, focusListener)
        }

        if ((dirtyFlags and 0x1cL) != 0L) {

            // the button is only activated for a password of at least five characters that passes the space check
            val passwordValue = Password
            // Worked cases: null is not activated, "abcd" has length 4 and is not activated, and
            // "abcde" is activated only if it also passes the space check.
            this.submitButton.isActivated = if(passwordValue != null && passwordValue.length >= 5 && !kotlin.text.b_2.e(passwordValue, ' '))  true else false

            DialogFactory.bindText(inputField, Password)
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            // The state is used unchanged as the View visibility.
            this.progressBar.visibility = (sessionLoadingState)

        }


        // errorMessage is assigned in c() whenever 0x1a is hit, so this never uses a value left
        // over from an earlier pass.
        if ((dirtyFlags and 0x1aL) != 0L) {
            RealmConverters.bindErrorMessage(inputLayout, errorMessage)
        }
    }
    /**
     * sourceId 1 and 2 are the numbers given to clickListener on the help link and
     * secondClickListener on the submit button; any other id, or a null session, does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val session = session
                if (session != null) {
                    session.onHelpClick.invoke()
                }
            }
            2 ->
                session?.onPasswordContinue()
        }
    }
    /**
     * Maps each integer key to an os slot, 7 through 9.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131296666, 7)
            viewsWithIds.put(2131296995, 8)
            viewsWithIds.put(2131296644, 9)
            sViewsWithIds = viewsWithIds
        }
    }
    val focusListener = RealmValueWriter(this, 13)
    val clickListener = ClickAction(this, 1)
    val secondClickListener = ClickAction(this, 2)

    /**
     * All bits start set; the call to h() in init replaces them with 0x10.
     */
    var mDirtyFlags: Long = -0x1

    /**
     * Tags are cleared and the optional include in slot 6 is bound before p(view) and h(); h()
     * comes last, so the first pass sees only 0x10.
     */
    init {
        this.helpLink.setTag(null)
        this.submitButton.setTag(null)
        this.coordinatorLayout.setTag(null)
        // included layout without its own binding id
        val include = os[6]
        if (include != null) {
            IncludedLayoutBinding.bind(include as View)
        }
        this.progressBar.setTag(null)
        this.inputField.setTag(null)
        this.inputLayout.setTag(null)
        p(view)
        h()
    }
}
