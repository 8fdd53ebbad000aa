/*
 * Feeds a RecyclerView from an untyped items field, with one constant type choosing between offer
 * rows and channel rows when creating and binding holders. Whoever sets items must store a list
 * that matches the type. Every access casts it, so a null or a wrong kind throws. The offers
 * handler replaces items with a fresh mutable list and then dispatches its DiffUtil result to this
 * adapter.
 */
package addguest.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.addguest.callbacks.ClickListener
import channels.ChannelViewHolder
import me.daldelia.telnovel.data.network.model.entities.Channel
import me.daldelia.telnovel.data.network.model.entities.RsvpOffer
import app.ui.binding.TitleBindingBase
import offers.OfferFormatter

/**
 * Adapter shared by several lists; [type] selects the rows:
 * 0 offers, 1 bookings, 2 check-in cards, 3 booking filters, 4 channel filters, otherwise channels.
 */
class GuestOffersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction, so all rows share one kind; onCreateViewHolder ignores viewType and
     * switches on this instead.
     */
    val type: Int
    var callback: Function1<*, *>? = null
    /**
     * Must be set before the first count; types 2, 3 and 4 need an ArrayList, the others any List.
     */
    var items: Any? = null

    constructor(type: Int) : super() {
        this.type = type
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> (items as List<*>).size
            1 -> (items as List<*>).size
            2 -> (items as ArrayList<*>).size
            3 -> (items as ArrayList<*>).size
            4 -> (items as ArrayList<*>).size
            else -> (items as List<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val offerHolder = holder as OfferViewHolder
                // Each element must be an RsvpOffer, or this cast throws ClassCastException.
                val offer = (items as List<*>)[position] as RsvpOffer
                val binding = offerHolder.binding
                // The inflated offer layout must produce a TitleBindingBase binding, or this cast
                // fails.
                val offerBinding = binding as TitleBindingBase
                val root = offerBinding.root
                val context = root.context
                offerBinding.titleView.text = OfferFormatter.getTitle(offer, context)
                // The listener is rebuilt on every bind, so a recycled view clicks the offer it
                // now shows.
                root.setOnClickListener(ClickListener(1, offerHolder.callback, offer))
                // Applies bindings now rather than on the next frame, so a recycled row never
                // shows old content.
                binding.executePendingBindings()
                (items as List<*>).lastIndex
            }

            else -> {
                val channelHolder = holder as ChannelViewHolder
                val channel = (items as List<*>)[position] as Channel
                val binding = channelHolder.binding
                binding.setVariable(4, channel)
                val clickListener = ClickListener(7, channelHolder.callback, channel)
                binding.root.setOnClickListener(clickListener)
                binding.executePendingBindings()
                (items as List<*>).lastIndex
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131492960, parent, false)
                return OfferViewHolder(this, binding)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131492958, parent, false)
                return ChannelViewHolder(this, binding)
            }
        }
    }
}
