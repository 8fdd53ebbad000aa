/*
 * Carries a cost amount with optional online and offline prices in one currency, and converts it
 * to Android parcels and to the stored database form. Parcel writing and reading keep the same
 * field order, with an int flag before each optional price.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable
import me.daldelia.telnovel.data.database.model.local.stored.StoredDisaggregatedCost
import java.util.Currency

data class DisaggregatedCostData(
    val amount: Double,
    val onlinePrice: Double?,
    val offlinePrice: Double?,
    val currency: Currency
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; a flag of 0 means that price was
     * null and no double follows it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readSerializable() as Currency)

    /**
     * Copies each value into a new stored object, keeping the currency only as its ISO 4217 code
     * string.
     */
    fun toStoredDisaggregatedCost(): StoredDisaggregatedCost {
        val disaggregatedCost = StoredDisaggregatedCost()
        disaggregatedCost.amount = this.amount
        disaggregatedCost.onlinePrice = this.onlinePrice
        disaggregatedCost.offlinePrice = this.offlinePrice
        disaggregatedCost.currency = this.currency.currencyCode
        return disaggregatedCost
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        if (onlinePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(onlinePrice)
        }

        if (offlinePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(offlinePrice)
        }

        // The currency goes in as a Serializable object, which the parcel constructor casts back
        // to Currency.
        parcel.writeSerializable(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisaggregatedCostData> {
        override fun createFromParcel(parcel: Parcel): DisaggregatedCostData = DisaggregatedCostData(parcel)
        override fun newArray(size: Int): Array<DisaggregatedCostData?> = arrayOfNulls(size)
    }
}
