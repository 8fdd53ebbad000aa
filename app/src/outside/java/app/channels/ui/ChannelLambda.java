/*
 * Collects flow values for ChannelsViewModel, with kind choosing the reaction to each value. Kind
 * 0 writes an emitted list into the channels state, and kind 1 refreshes the view model and then
 * writes the list into the same state. Any other kind pushes an int into checkInCounter. Each
 * branch returns Unit.
 */
package app.channels.ui;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.j_2;

import app.flow.Collector;

import app.continuation.Continuation;

import me.daldelia.telnovel.modules.channels.ChannelsViewModel;

public final class ChannelLambda implements Collector {

	public ChannelLambda(ChannelsViewModel channels, int kind) {
		this.kind = kind;
		this.channels = channels;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (this.kind) {
		case 0:
			List channelList = (List) obj;

			j_2 stateFlow = channels.channels;
			Object current;
			ChannelsUiState updated;
			// Retry until the state is swapped without a concurrent change.
			do {
				// i() reads the current state and h(current, updated) commits only if the state is
				// still current, so a lost race rebuilds the copy from the fresher state.
				current = stateFlow.i();
				ChannelsUiState state = (ChannelsUiState) current;
				updated = ChannelsUiState.copy(state, null, channelList, 1);
			} while (!stateFlow.h(current, updated));
			return Unit.INSTANCE;
		case 1:
			List workspaceList = (List) obj;
			ChannelsViewModel viewModel = channels;
			// refresh runs before the workspace list is written into the state.
			viewModel.refresh();
			j_2 flow = viewModel.channels;
			Object it;
			ChannelsUiState copied;
			do {
				it = flow.i();
				ChannelsUiState previous = (ChannelsUiState) it;
				// Same read-copy-commit loop as kind 0, with the list in the other list argument
				// and 2 as the last argument.
				copied = ChannelsUiState.copy(previous, workspaceList, null, 2);
			} while (!flow.h(it, copied));
			
			return Unit.INSTANCE;
		default:
			// Any Number is accepted and narrowed to int, so a Long of 5 arrives as Integer 5.
			int intValue = ((Number) obj).intValue();
			channels.checkInCounter.h(new Integer(intValue));
			return Unit.INSTANCE;
		}
	}

	public final ChannelsViewModel channels;

	public final int kind;
}
