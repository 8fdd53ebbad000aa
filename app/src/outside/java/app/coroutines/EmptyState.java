/*
 * Incomplete job state with no handler list: getList returns null, and active picks between
 * Empty{Active} and Empty{New} in toString.
 */
package app.coroutines;

import app.text.HashCombiner;

public final class EmptyState implements Incomplete {

	public final boolean active;

	@Override
	public final NodeList getList() {
		return null;
	}

	@Override
	public final boolean isActive() {
		return this.active;
	}

	@Override
	public final String toString() {
		return HashCombiner.append(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
	}

	public EmptyState(boolean active) {
		this.active = active;
	}
}
