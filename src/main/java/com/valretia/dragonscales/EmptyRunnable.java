package com.valretia.dragonscales;

final class EmptyRunnable implements Runnable {

	final BoardScreen outer;

	EmptyRunnable(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		// Intentionally does nothing.
	}

}
