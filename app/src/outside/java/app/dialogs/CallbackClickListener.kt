/*
 * Adapts a no-argument callback to a dialog button listener; every kind value runs the same
 * callback and the pressed button index is ignored.
 */
package app.dialogs

import android.content.DialogInterface

class CallbackClickListener(val callback:()->Unit,val kind:Int):DialogInterface.OnClickListener
{
    override fun onClick(di:DialogInterface,i:Int)
    {
        when(kind){
            0->
            {
                callback.invoke()
            }
            else->
            {
                callback.invoke()
            }
        }
    }
}
