/*
 * Defines a parcelable add-on record, with a nested localized-text type and converters into stored
 * database objects. The parcel layout is symmetric field by field: three strings come first, then
 * the price as a Serializable, then each nullable field behind a 0/1 presence int. The converters
 * build new stored objects and copy the values across one by one.
 */
package me.daldelia.telnovel.data.network.model.entities

import android.os.Parcel
import android.os.Parcelable

import me.daldelia.telnovel.data.database.model.local.addons.StoredLocalizedText
import me.daldelia.telnovel.data.database.model.local.addons.StoredPrice

data class AddonData(
    val id: String,
    val type: String,
    val eventId: String,
    val fixedPrice: Price,
    val quantity: Int?,
    val isRefundable: Boolean,
    val name: LocalizedTextData?,
    val description: LocalizedTextData?,
    val itemsIncluded: Int?,
) : Parcelable {

    data class LocalizedTextData(
        val es: String?,
        val en: String?,
        val it: String?,
        val fr: String?,
        val de: String?,
        val ca: String?,
        val pt: String?,
    ) : Parcelable {

        /**
         * Copies each language field into a new StoredLocalizedText. The this@LocalizedTextData
         * labels are needed because inside apply the receiver's same-named properties would
         * otherwise shadow these.
         */
        fun toStoredLocalizedText(): StoredLocalizedText =
            StoredLocalizedText().apply {
                es = this@LocalizedTextData.es
                en = this@LocalizedTextData.en
                it = this@LocalizedTextData.it
                fr = this@LocalizedTextData.fr
                de = this@LocalizedTextData.de
                ca = this@LocalizedTextData.ca
                pt = this@LocalizedTextData.pt
            }

        /**
         * Reads the seven strings in the same order writeToParcel writes them. writeString and
         * readString carry null themselves, so no presence flags are needed.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(es)
            parcel.writeString(en)
            parcel.writeString(it)
            parcel.writeString(fr)
            parcel.writeString(de)
            parcel.writeString(ca)
            parcel.writeString(pt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LocalizedTextData> {
            override fun createFromParcel(parcel: Parcel): LocalizedTextData =
                LocalizedTextData(parcel)

            override fun newArray(size: Int): Array<LocalizedTextData?> = arrayOfNulls(size)
        }
    }

    /**
     * This is a member extension, so it can only be called where an AddonData is the receiver in
     * scope. It stores the currency as its code rather than as the currency object.
     */
    fun Price.toStoredPrice(): StoredPrice =
        StoredPrice().apply {
            amount = this@toStoredPrice.amount
            currencyCode = this@toStoredPrice.currency.currencyCode
        }

    /**
     * Must read in exactly the order writeToParcel writes. A presence int of 0 yields null and
     * skips the value; otherwise the value follows. The !! on the first three strings throws if
     * the parcel holds null there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Price,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else LocalizedTextData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else LocalizedTextData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(eventId)
        // Price must be Serializable for this write and for the cast on the read side.
        parcel.writeSerializable(fixedPrice)
        // For example, a quantity of 3 writes 1 then 3, while null writes only 0, and the reader
        // stops after that 0.
        if (quantity == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeInt(if (isRefundable) 1 else 0)
        if (name == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Written inline rather than through writeParcelable, so the reader calls
            // LocalizedTextData.CREATOR directly after the flag instead of resolving a class.
            name.writeToParcel(parcel, flags)
        }
        if (description == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        if (itemsIncluded == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(itemsIncluded)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddonData> {
        override fun createFromParcel(parcel: Parcel): AddonData = AddonData(parcel)
        override fun newArray(size: Int): Array<AddonData?> = arrayOfNulls(size)
    }
}
