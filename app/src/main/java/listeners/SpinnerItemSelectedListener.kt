package listeners

import android.view.View
import android.widget.AdapterView
import me.daldelia.telnovel.modules.addguest.views.CustomSpinnerView

/**
 * Written from its caller, CustomSpinnerView.setOnItemSelectedListener, which passes itself and
 * the listener its user gave, which gets the spinner's choices.
 */
class SpinnerItemSelectedListener(
    val view: CustomSpinnerView,
    val listener: AdapterView.OnItemSelectedListener
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        listener.onItemSelected(parent, itemView, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        listener.onNothingSelected(parent)
    }
}
