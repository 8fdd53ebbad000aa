/*
 * Binds an e-mail recovery form to a SessionViewModel: loading sets the progress bar visibility,
 * errorMessage sets the input layout's error, and email sets the input text, an image state
 * through bindEmailState and whether the floating action button is activated. A click on that
 * button calls onEmailContinue. As in the other form bindings above, the onChange handlers and
 * setSession OR bits into mDirtyFlags: 0x1 for loading, 0x2 for errorMessage, 0x4 for email, 0x8
 * for the session and 0x10 for a full rebind from h(). c() consumes these bits and refreshes each
 * value only when its mask, 0x19, 0x1a or 0x1c, is hit.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableField
import com.google.android.material.floatingactionbutton.FloatingActionButton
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
import utils.FormValidation

/**
 * os slot 0 is a FrameLayout that is not passed to the base class; slots 1 to 6 are cast by
 * position to the types given here, and slot 7 is the optional include.
 */
class SessionRecoveryBinding private constructor(
    view: View,
    os: Array<Any?>
) :
    SessionFormBinding(null, view, os[5] as FloatingActionButton, os[1] as CoordinatorLayout,
            os[2] as ImageView, os[6] as ProgressBar, os[4] as EditText,
            os[3] as TextInputLayout
    ), OnClickListenerOwner {
    constructor(view: View) : this(view, o_2.j(view, 10, null, sViewsWithIds))

    /**
     * Replacing the flags with 0x10 instead of OR-ing is enough, because 0x10 falls inside every
     * mask that c() tests.
     */
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        m()
    }

    /**
     * Any pending bit means a binding pass is still owed.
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
     * Local ids 0, 1 and 2 are the ids c() uses for loading, errorMessage and email; others return
     * false.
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
                return onChangeEmail(obj as ObservableField<String?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 counts as a change; other fieldIds return false and leave the flags
     * unchanged, and the same rule holds for the two handlers below.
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
    /**
     * Bit 0x4 reaches only the 0x1c mask, so an email edit redoes the text, image state and button
     * activation without touching the progress bar or the error text.
     */
    private fun onChangeEmail(Email: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Variable id 17 is the only one handled; any other id returns false.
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
     * Bit 0x8 hits all three value masks but not the 0x10 listener block.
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
     * Example: h() sets 0x10 and setSession then ORs in 0x8, giving 0x18. 0x18 & 0x19, 0x18 & 0x1a
     * and 0x18 & 0x1c are each 0x18, so all three values are re-read, and because 0x10 is set the
     * listeners are attached too.
     */
    override fun c() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var Email: String? = null
        var sessionLoadingState: Int = 0
        var sessionErrorMessage: Int?
        var session: SessionViewModel? = session
        var errorMessage: ObservableField<Int?>? = null
        var email: ObservableField<String?>? = null
        if ((dirtyFlags and 0x1fL) != 0L) {

            if ((dirtyFlags and 0x19L) != 0L) {

                    // read session.loading
                    val loading = if (session != null) {
                            session.loading
                        }else {
                            null
                        }
                    p_2.a(this, 0, loading)
                    // sessionLoadingState stays 0 unless this branch runs, and it is read only
                    // under the same 0x19 mask.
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

                    // read session.email
                    email = if (session != null) {
                            session.email
                        }else {
                            null
                        }
                    // Local id 2 links this field to onChangeEmail in k().
                    s(2, email)



                // read session.email.get()
                Email = if (email!= null) {
                    email.j as String?
                }else {
                    null
                }
            }
        }
        // This block runs under 0x1c, the same mask that assigned email and Email above, so both
        // hold values from this pass.
        if ((dirtyFlags and 0x1cL) != 0L) {

            // the button is only activated for a valid e-mail address
            val emailValue = email?.j as String?
            this.fab.isActivated = if(emailValue!= null) FormValidation.validateFormEmail(emailValue) else false

            // bindEmailState receives the field itself, which is null when there is no session.
            RealmConverters.bindEmailState(imageView, email)

            DialogFactory.bindText(inputField, Email)
        }


        // Only the 0x10 bit from h() gets here, so listeners are attached once per full rebind and
        // not on every value change.
        if ((dirtyFlags and 0x10L) != 0L) {
            DialogFactory.bindListener(inputField, focusListener)
            this.fab.setOnClickListener(clickListener)
        }



        if ((dirtyFlags and 0x19L) != 0L) {
            // The state is used unchanged as the View visibility.
            this.progressBar.visibility = (sessionLoadingState)
        }

        // errorMessage was assigned under this same 0x1a mask earlier in this pass.
        if ((dirtyFlags and 0x1aL) != 0L) {
            RealmConverters.bindErrorMessage(this.inputLayout, errorMessage)
        }
    }
    /**
     * sourceId is ignored, so every click routed here continues with the e-mail; nothing happens
     * without a session.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        val session = session
        session?.onEmailContinue()
    }
    /**
     * Maps two integer keys to os slots 8 and 9.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131296666, 8)
            viewsWithIds.put(2131296952, 9)
            sViewsWithIds = viewsWithIds
        }
    }
    val clickListener = ClickAction(this, 1)
    val focusListener = RealmValueWriter(this, 12)

    /**
     * Every bit starts set until init calls h().
     */
    var mDirtyFlags: Long = -0x1

    /**
     * The FrameLayout in slot 0 has its tag cleared here because the base class does not hold it;
     * h() runs last, so the first pass sees only 0x10.
     */
    init {
        this.fab.setTag(null)
        this.rootLayout.setTag(null)
        this.imageView.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        // included layout without its own binding id
        val include = os[7]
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
