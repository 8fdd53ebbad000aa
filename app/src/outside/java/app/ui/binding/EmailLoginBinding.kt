/*
 * Binds an e-mail entry screen to a SessionViewModel: the session's email and errorMessage
 * observables drive the input text, an image state, the error text and whether the button is
 * activated, and a click on the button calls onResetPasswordClick. setSession and the onChange
 * handlers record each change by OR-ing a bit into mDirtyFlags, and c() later takes and clears
 * those bits and refreshes only the views whose mask they hit. The bits are 0x1 for errorMessage,
 * 0x2 for email, 0x4 for the session and 0x8 for a full rebind set by h(), and the listeners are
 * attached only when 0x8 is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableField
import com.google.android.material.textfield.TextInputLayout
import me.daldelia.telnovel.modules.session.SessionViewModel
import S.o_2
import adapters.RealmConverters
import callback.ClickAction
import callback.OnClickListenerOwner
import app.bridge.TaggedWrapper
import utils.DialogFactory
import utils.FormValidation

/**
 * Each os slot is cast by position to a fixed view type, so the array must match this layout; a
 * wrong slot fails with ClassCastException during construction.
 */
class EmailLoginBinding private constructor(
    view: View,
    os: Array<Any?>
) : SessionButtonBinding(null, view, os[4] as Button, os[0] as CoordinatorLayout, os[1] as ImageView,
        os[3] as EditText,
        os[2] as TextInputLayout
    ),
    OnClickListenerOwner {
    constructor(view: View) : this(view, o_2.j(view, 9, null, sViewsWithIds))

    /**
     * Replaces all pending bits with 0x8 instead of adding to them, which is enough because 0x8
     * lies inside both the 0xd and 0xe masks, so the next c() refreshes every binding and also
     * attaches the listeners.
     */
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        m()
    }

    /**
     * True while any bit is pending; the read uses the same lock that c() uses to clear the flags.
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
     * Local ids 0 and 1 are the ids c() passes to s() for errorMessage and email; any other id is
     * ignored and returns false.
     */
    override fun k(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeErrorMessage(obj as ObservableField<Int?>?, fieldId)
            }
            1 -> {
                return onChangeEmail(obj as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks errorMessage dirty; other fieldIds return false and leave mDirtyFlags
     * unchanged.
     */
    private fun onChangeErrorMessage(ErrorMessage: ObservableField<Int?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x2 falls only in the 0xe mask, so an email edit does not redo the error text.
     */
    private fun onChangeEmail(Email: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 17 is handled, the same id setSession passes to b(); any other id returns
     * false and leaves the session unchanged.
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
     * Bit 0x4 lies in both 0xd and 0xe, so the next c() re-reads errorMessage and email from the
     * new session, but the listeners are not reattached because 0x8 stays clear.
     */
    override fun setSession(Session: SessionViewModel?) {
        this.session = Session
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        b(17)
        m()
    }

    /**
     * The flags are read and reset to 0 in one locked step, so a change arriving while views are
     * updated sets fresh bits for the next pass instead of being lost. Example: only the email
     * changed, flags 0x2: 0x2 & 0xd is 0, so errorMessage is not re-read, while 0x2 & 0xe is 0x2,
     * so text, image state and activation are redone.
     */
    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Email: String? = null
        var sessionErrorMessage: Int?
        var session: SessionViewModel? = this.session
        var errorMessage: ObservableField<Int?>? = null
        var email: ObservableField<String?>? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {

                    // read session.errorMessage
                    errorMessage = if (session != null) {
                            session.errorMessage
                        }else {
                            null
                        }
                    // The field is handed to s() under local id 0, the id k() routes to
                    // onChangeErrorMessage; with no session, null is passed.
                    s(0, errorMessage)


                    if (errorMessage != null) {
                            // read session.errorMessage.get()
                            sessionErrorMessage = errorMessage.j as Int?
                        }
                }
            if ((dirtyFlags and 0xeL) != 0L) {

                    // read session.email
                    email = if (session != null) {
                            session.email
                        }else {
                            null
                        }
                    // Local id 1 links this field to onChangeEmail in k().
                    s(1, email)



                // read session.email.get()
                Email = if (email!= null) {
                    email.j as String?
                }else {
                    null
                }
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {

            // the button is only activated for a valid e-mail address
            val emailValue = email?.j as String?
            this.button.isActivated = if(emailValue!= null) FormValidation.validateFormEmail(emailValue) else false

            // bindEmailState receives the observable field itself rather than its value, and gets
            // null when there is no session.
            RealmConverters.bindEmailState(imageView, email)


            DialogFactory.bindText(inputField, Email)
        }

        // Only the 0x8 bit from h() reaches this block, so listeners are set once per full rebind
        // and not on every value change.
        if ((dirtyFlags and 0x8L) != 0L) {
            DialogFactory.bindListener(inputField, focusListener)

            this.button.setOnClickListener(clickListener)
        }


        // This uses the same 0xd mask under which errorMessage was assigned above, so the value
        // always comes from this pass.
        if ((dirtyFlags and 0xdL) != 0L) {
            RealmConverters.bindErrorMessage(inputLayout, errorMessage)
        }
    }
    /**
     * sourceId is not checked, so every click routed here goes to onResetPasswordClick; nothing
     * happens while the session is null.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        val session = this.session
        session?.onResetPasswordClick()
    }
    companion object {
        /**
         * Maps each integer key to an os slot, 5 through 8.
         */
        val sViewsWithIds: SparseIntArray

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131296975, 5)
            viewsWithIds.put(2131296666, 6)
            viewsWithIds.put(2131296970, 7)
            viewsWithIds.put(2131296993, 8)
            sViewsWithIds = viewsWithIds
        }
    }
    val focusListener = TaggedWrapper(this, 15)
    val clickListener = ClickAction(this, 1)

    /**
     * Every bit starts set; init then replaces this value with 0x8 through h().
     */
    var mDirtyFlags: Long = -0x1

    /**
     * Tags are cleared and the optional include in slot 5 is bound before p(view) and h(); h()
     * comes last, so the first pass sees exactly 0x8.
     */
    init {
        // included layout without its own binding id
        val include = os[5]
        if (include != null) {
            IncludedLayoutBinding.bind(include as View)
        }
        this.button.setTag(null)
        this.coordinatorLayout.setTag(null)
        this.imageView.setTag(null)
        this.inputField.setTag(null)
        this.inputLayout.setTag(null)
        p(view)
        h()
    }
}
