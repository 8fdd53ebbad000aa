/*
 * Passes an EditText's text, trimmed at both ends, to a callback on a dialog button click, so "
 * abc " arrives as "abc". For kind 0 the callback must be a ChannelsCheckInHandler, or the click
 * throws.
 */
package app.dialogs

import android.content.DialogInterface
import android.widget.EditText
import handlers.ChannelsCheckInHandler

class EditTextClickListener( val editText:EditText,val callback:(String)->Unit,val kind:Int):DialogInterface.OnClickListener
{
    override fun onClick(di:DialogInterface,i:Int)
    {
        when(kind){
            0->
            {
                (callback as ChannelsCheckInHandler).invoke(editText.text.toString().trim())
            }
            else->
            {
                callback.invoke(editText.text.toString().trim())
            }
        }
    }
}
