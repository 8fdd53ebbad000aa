/*
 * Holder that passes the binding's root view to its superclass and keeps the adapter and binding
 * for later use.
 */
package app.channels.ui;

import app.addguest.callbacks.GuestListAdapter;

import app.databinding.ViewDataBinding;

import androidx.recyclerview.widget.x0;

public final class ItemViewHolder extends x0 {

	public final GuestListAdapter dataSource;

	public final ViewDataBinding itemModel;

	public ItemViewHolder(GuestListAdapter dataSource, ViewDataBinding itemModel) {
		super(itemModel.root);

		this.dataSource = dataSource;
		this.itemModel = itemModel;
	}
}
