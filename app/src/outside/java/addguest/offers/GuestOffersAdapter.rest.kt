// The rest of addguest.offers.GuestOffersAdapter (app/src/main/java/addguest/offers/
// GuestOffersAdapter.kt holds its types 0 and the last one, the add-guest offer and channel lists):
// its booking, check-in card and filter lists, which serve the other versions' Bookings, check-in
// and Filters screens (not built: the program's own copies are). Not compiled; the lines stand as
// they were: the imports, the constructors for those lists, then the other branches of
// onBindViewHolder's and onCreateViewHolder's `when (type)`.
    constructor(callback: BookingsCallback) : super() {
        // The type number picks the branch that onCreateViewHolder and onBindViewHolder take for
        // every row. Type 1 means booking rows, and these rows call back through BookingsCallback.
        type = 1
        this.callback = callback
        // emptyList() gives a read-only List, not an ArrayList. The type-1 bind branch therefore
        // casts items to List<*>, while the other types cast to ArrayList<*>.
        items = emptyList<Any?>()
    }

    /**
     * Type 3 is the booking filter list. Its rows are built as BookingFilterViewHolder and bound
     * from BookingFilterTypeModelUI.
     */
    constructor(callback: FiltersEventHandler) : super() {
        type = 3
        this.callback = callback
        items = ArrayList<Any?>()
    }

    // The byte parameter only tells the channel filter constructor apart from the booking filter one
    constructor(callback: FiltersEventHandler, marker: Byte) : super() {
        // Type 4 is the channel filter list. It shares the FiltersEventHandler callback with type
        // 3, so only the extra argument selects this constructor.
        type = 4
        this.callback = callback
        items = ArrayList<Any?>()
    }

    /**
     * Type 2 is the check-in card list. The create branch casts callback back to
     * CheckInActionCallbacks, which holds only for adapters built through this constructor.
     */
    constructor(callback: CheckInActionCallbacks) : super() {
        type = 2
        this.callback = callback
        items = ArrayList<Any?>()
    }

            /**
             * Booking rows are inflated through DataBindingUtil as a generic ViewDataBinding.
             * BookingViewHolder receives the adapter itself along with the binding.
             */
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131492962, parent, false)
                return BookingViewHolder(this, binding)
            }

            2 -> {
                // Check-in cards are not data-bound. Each child view is looked up by ID, and the
                // card binding is assembled only when every lookup succeeds.
                val view = LayoutInflater.from(parent.context).inflate(2131493044, parent, false)
                // missingId is set to each ID just before that ID is looked up. When a lookup
                // returns null, the nesting falls through with missingId naming that view, and the
                // exception after the chain reports it.
                var missingId = 2131296344
                val priceText = CommonUtils.findChildViewById(2131296344, view) as TextView?
                if (priceText != null) {
                    missingId = 2131296345
                    val descriptionText = CommonUtils.findChildViewById(2131296345, view) as TextView?
                    if (descriptionText != null) {
                        missingId = 2131296346
                        val iconImage = CommonUtils.findChildViewById(2131296346, view) as ShapeableImageView?
                        if (iconImage != null) {
                            missingId = 2131296347
                            val titleText = CommonUtils.findChildViewById(2131296347, view) as TextView?
                            if (titleText != null) {
                                missingId = 2131296428
                                val buyerText = CommonUtils.findChildViewById(2131296428, view) as TextView?
                                if (buyerText != null) {
                                    val card = view as CardView
                                    missingId = 2131296541
                                    // This barrier and the one below are only checked for
                                    // presence. Neither one is handed to CheckInCardBinding.
                                    if (CommonUtils.findChildViewById(2131296541, view) as Barrier? != null) {
                                        missingId = 2131296542
                                        val actionButton = CommonUtils.findChildViewById(2131296542, view) as Button?
                                        if (actionButton != null) {
                                            missingId = 2131296616
                                            if (CommonUtils.findChildViewById(2131296616, view) as Barrier? != null) {
                                                // The card is passed twice: once as the binding root
                                                // and once as the card field.
                                                val binding = CheckInCardBinding(
                                                    card, priceText, descriptionText, iconImage, titleText,
                                                    buyerText, card, actionButton
                                                )
                                                val horizontalMargin =
                                                    card.context.resources.getDimension(2131099732).toInt()
                                                val sidePadding =
                                                    card.context.resources.getDimension(2131100486).toInt()
                                                // Card spans the list width and keeps a 3:2 ratio
                                                val width = parent.measuredWidth - sidePadding * 2 - horizontalMargin
                                                card.layoutParams.width = width
                                                // With a width of 952 px, 952 / 1.5 = 634.67, and
                                                // toInt() truncates this to a height of 634 px.
                                                card.layoutParams.height = (width / 1.5).toInt()
                                                return AmountDueViewHolder(binding, callback as CheckInActionCallbacks)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                // This is reached only when one of the nested lookups returned null. The message
                // carries the resource name of the first view that could not be found.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131492961, parent, false)
                // The cast assumes that this layout generates ItemBookingFilterBinding. The
                // channel branch below makes the same assumption for ItemChannelFilterBinding.
                val filterBinding = binding as ItemBookingFilterBinding
                return BookingFilterViewHolder(this, filterBinding)
            }

            4 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131492963, parent, false)
                val filterBinding = binding as ItemChannelFilterBinding
                return ChannelFilterViewHolder(this, filterBinding)
            }

import filters.FilterClickListener
import me.daldelia.telnovel.databinding.ItemAddGuestOfferBinding
import util.ListUtils
import addons.AddonUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import bookings.BookingViewHolder
import app.bookings.ui.BookingsCallback
import app.bookings.checkin.AmountDueViewHolder
import app.bookings.checkin.CheckInActionCallbacks
import app.bookings.checkin.CheckInCardUiModel
import com.google.android.material.imageview.ShapeableImageView
import bookings.filters.ui.BookingFilterTypeModelUI
import filters.BookingFilterViewHolder
import bookings.filters.ui.ChannelFilterTypeModelUI
import filters.ChannelFilterViewHolder
import bookings.filters.ui.FiltersEventHandler
import format.BookingFormatter
import locale.LocaleConstants
import me.daldelia.telnovel.databinding.ItemBookingFilterBinding
import me.daldelia.telnovel.databinding.ItemChannelFilterBinding
import model.BookingModelUI
import util.CommonUtils
import views.CheckInCardBinding

            1 -> {
                val bookingHolder = holder as BookingViewHolder
                // Each row's model is read by adapter position from items, so items must hold
                // BookingModelUI objects in display order.
                val bookingModel = (items as List<*>)[position] as BookingModelUI
                val binding = bookingHolder.binding
                binding.setVariable(2, bookingModel)
                // The listener is built on every bind. A recycled row therefore always reports the
                // model it currently shows, not the model it showed before.
                val clickListener = ClickListener(2, bookingHolder.callback, bookingModel)
                binding.root.setOnClickListener(clickListener)
                // executePendingBindings applies the new variable at once instead of on the next
                // frame. Without it, a recycled row could briefly show the previous booking.
                binding.executePendingBindings()
            }

            2 -> {
                val amountDueHolder = holder as AmountDueViewHolder
                val model = (items as ArrayList<*>)[position] as CheckInCardUiModel
                val binding = amountDueHolder.binding
                val context = binding.root.context
                val booking = model.booking
                val offlinePrice = booking?.price?.offlinePrice
                val onlinePrice = booking?.price?.onlinePrice
                val actionButton = binding.actionButton
                // The button appears only when the booking is not marked offline-paid and both
                // prices exist and are above zero. For example, offline 10.0 with online 0.0 hides
                // it, and so does a null booking.
                actionButton.visibility =
                    if (!model.isBookingOfflinePaid && offlinePrice != null && offlinePrice > 0.0 &&
                        onlinePrice != null && onlinePrice > 0.0
                    ) View.VISIBLE else View.GONE
                val iconImage = binding.iconImage
                val priceText = binding.priceText
                val descriptionText = binding.descriptionText
                val titleText = binding.titleText
                val buyerText = binding.buyerText
                val card = binding.card
                val root: View = binding.root
                val addonData = model.addonData
                // Add-on data takes precedence over the booking. When both are null, neither
                // branch runs, and a recycled card keeps its earlier colours and texts; only the
                // button visibility has been reset above.
                if (addonData != null) {
                    val rootContext = root.context
                    // The add-on and booking branches swap the same two colours between card
                    // background and text. Each branch sets all five, so a recycled card never
                    // keeps the other kind's scheme.
                    card.setCardBackgroundColor(ContextCompat.getColor(rootContext, 2131034981))
                    titleText.setTextColor(ContextCompat.getColor(rootContext, 2131034235))
                    descriptionText.setTextColor(ContextCompat.getColor(rootContext, 2131034235))
                    priceText.setTextColor(ContextCompat.getColor(rootContext, 2131034235))
                    buyerText.setTextColor(ContextCompat.getColor(rootContext, 2131034235))
                    val iconRes = AddonUtils.getIconRes(addonData)
                    // When no icon resource is found (0), the image is left untouched and may
                    // still show a recycled row's icon.
                    if (iconRes > 0) {
                        iconImage.setImageResource(iconRes)
                    }
                    val name = AddonUtils.getName(addonData, context)
                    val quantity = model.quantity?.toInt()
                    // Quantity is truncated to Int. A quantity of 3 gives "3 x " followed by the
                    // name, while 1 or null shows the name alone.
                    titleText.text = if (quantity != null && quantity > 1) "$quantity x $name" else name
                    val description = addonData.description
                    // Use the current language first, then the first fallback language with a text
                    var localizedText = ""
                    if (description != null) {
                        localizedText = AddonUtils.getLocalizedText(description, context.getString(2131886201))
                        if (localizedText.isEmpty()) {
                            localizedText = ""
                            for (language in LocaleConstants.fallbackLanguages) {
                                val candidate = AddonUtils.getLocalizedText(description, language as String)
                                // Only the first non-empty fallback text is used. If every
                                // language comes back empty, or the description is null, the
                                // description view is set to an empty string.
                                if (candidate.length > 0) {
                                    localizedText = candidate
                                    break
                                }
                            }
                        }
                    }
                    descriptionText.text = localizedText
                    // The add-on's fixed price is multiplied through bindPrice with the possibly
                    // null quantity.
                    amountDueHolder.bindPrice(addonData.fixedPrice, quantity)
                    // The buyer line is hidden for add-ons because it applies only to nominative
                    // bookings in the branch below.
                    buyerText.visibility = View.GONE
                } else if (booking != null) {
                    val rootContext = root.context
                    card.setCardBackgroundColor(ContextCompat.getColor(rootContext, 2131034235))
                    titleText.setTextColor(ContextCompat.getColor(rootContext, 2131034981))
                    descriptionText.setTextColor(ContextCompat.getColor(rootContext, 2131034981))
                    priceText.setTextColor(ContextCompat.getColor(rootContext, 2131034981))
                    buyerText.setTextColor(ContextCompat.getColor(rootContext, 2131034981))
                    val iconRes = BookingFormatter.getIconRes(booking)
                    if (iconRes > 0) {
                        iconImage.setImageResource(iconRes)
                    }
                    titleText.text = BookingFormatter.getTitle(booking, context, model.pass)
                    val bookingDescription = BookingFormatter.getDescription(booking)
                    descriptionText.text = bookingDescription ?: ""
                    // The buyer line is shown only for nominative bookings that have a buyer. A
                    // missing first or last name becomes an empty string in the formatted text,
                    // instead of the text "null".
                    if (booking.isNominative && booking.buyer != null) {
                        val firstName = booking.buyer?.firstName ?: ""
                        val lastName = booking.buyer?.lastName ?: ""
                        buyerText.text = context.getString(2131886384, firstName, lastName)
                        buyerText.visibility = View.VISIBLE
                    } else {
                        buyerText.visibility = View.GONE
                    }
                    val payment = booking.rsvp?.payment
                    // The RSVP payment price is shown only when it is above zero. Otherwise a
                    // fixed string resource is shown in its place.
                    if (payment != null && payment.price.amount > 0.0) {
                        amountDueHolder.bindPrice(payment.price, booking.quantity)
                    } else {
                        priceText.text = context.getString(2131886372)
                    }
                    // The listener receives the holder and the model. This matches ClickListener's
                    // AMOUNT_DUE_CLICK branch, which casts them back and calls
                    // onAmountDueButtonPressed with model.booking.
                    actionButton.setOnClickListener(ClickListener(3, amountDueHolder, model))
                    val price = booking.price
                    // The button label is built from booking.price scaled by quantity, not from
                    // the RSVP payment price shown above.
                    val formattedPrice = if (price != null) CommonUtils.formatPrice(price, booking.quantity) else null
                    // The formatted price replaces the {amount} placeholder in the string
                    // resource. A null or empty price shows "-" instead.
                    actionButton.text = if (!formattedPrice.isNullOrEmpty()) {
                        context.getString(2131886185).replace("{amount}", formattedPrice)
                    } else {
                        "-"
                    }
                }
            }

            3 -> {
                val filterHolder = holder as BookingFilterViewHolder
                val model = (items as ArrayList<*>)[position] as BookingFilterTypeModelUI
                val filterType = model.bookingFilterType
                val binding = filterHolder.binding
                binding.setVariable(1, filterType)
                // The last argument, 0 here and 1 in the channel branch, is the only thing that
                // tells FilterClickListener which filter list was clicked.
                val clickListener = FilterClickListener(filterHolder, filterHolder.callback, model, 0)
                val root = binding.root
                root.setOnClickListener(clickListener)
                val isActive = model.isActive
                // Inactive filters are dimmed to half opacity and lose their check mark. The row
                // changes only when it is bound again, so a state change needs notifyItem calls.
                root.alpha = if (isActive) 1.0f else 0.5f
                val checkView: View = binding.ivCheck
                checkView.visibility = if (isActive) View.VISIBLE else View.GONE
                binding.executePendingBindings()
            }

            4 -> {
                val filterHolder = holder as ChannelFilterViewHolder
                val model = (items as ArrayList<*>)[position] as ChannelFilterTypeModelUI
                val filterType = model.channelFilterType
                val binding = filterHolder.binding
                binding.setVariable(5, filterType)
                // This branch mirrors the booking filter branch, except that the model is
                // ChannelFilterTypeModelUI and the listener gets kind 1.
                val clickListener = FilterClickListener(filterHolder, filterHolder.callback, model, 1)
                val root = binding.root
                root.setOnClickListener(clickListener)
                val isActive = model.isActive
                root.alpha = if (isActive) 1.0f else 0.5f
                val checkView: View = binding.ivCheck
                checkView.visibility = if (isActive) View.VISIBLE else View.GONE
                binding.executePendingBindings()
            }

