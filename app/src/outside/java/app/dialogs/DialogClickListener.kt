/*
 * Routes a dialog button click to one of three actions chosen by kind, casting owner to the type
 * that action needs. Kind 0 runs a refund submit action. Kind 1 opens the app's store listing
 * through the activity an update manager holds weakly. Any other kind works on a Facebook
 * device-auth dialog. An owner of the wrong type fails with ClassCastException only when the
 * button is clicked.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.update.UpdateManager
import com.facebook.login.DeviceAuthDialog
import java.lang.ref.WeakReference
import me.daldelia.telnovel.modules.bookings.refund.RefundSubmitAction

class DialogClickListener(val owner:Any,val kind:Int):DialogInterface.OnClickListener
{
   override fun onClick(di:DialogInterface,i:Int)
   {
      when(kind){
         0->
         {
            (owner as RefundSubmitAction).invoke()
         }
         1->Unit.apply{
            // Opens the app's store page, falling back to the web page
            val manager=owner as UpdateManager
            val context=manager.context as Context
            // If starting the market: intent throws, for example ActivityNotFoundException when no
            // store app handles it, the same package is opened through the https store page
            // instead; a null or cleared holder launches nothing and throws nothing.
            try
            {
               val uri=Uri.parse("market://details?id=${context.packageName}")
               val goToMarket=Intent(Intent.ACTION_VIEW,uri)
               ((manager.holder as WeakReference<*>?)?.get() as Activity?)?.startActivity(goToMarket)
            }
            catch (e:Exception)
            {
               val uri=Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
               val goToMarket=Intent(Intent.ACTION_VIEW,uri)
               ((manager.holder as WeakReference<*>?)?.get() as Activity?)?.startActivity(goToMarket)
            }
         }
         else->
         {
            val fragment=owner as DeviceAuthDialog
            // The view returned by i(false) replaces the dialog's content before p is called.
            val progressBar=fragment.i(false)
            fragment.dialog?.setContentView(progressBar)
            val request=fragment.s
            // p is called only when s is non-null, so a dialog without one keeps just the swapped
            // content.
            if(request!=null){
               fragment.p(request)
            }
         }
      }
   }
}
