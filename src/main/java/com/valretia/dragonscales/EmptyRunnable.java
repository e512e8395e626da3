/*
 * Runnable bound to a BoardDirector that does nothing, for places that require a task but need no
 * action.
 */
package com.valretia.dragonscales;

final class EmptyRunnable implements Runnable {

	final BoardDirector owner;

	EmptyRunnable(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Intentionally does nothing.
	}

}
