package com.valretia.dragonscales;

final class EmptyRunnable implements Runnable {

	final BoardDirector outer;

	EmptyRunnable(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		// Intentionally does nothing.
	}

}
