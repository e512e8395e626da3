package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class ProceedListener implements Callback {

	final BoardScreen outer;

	ProceedListener(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void call(final Object data) {
		this.outer.proceed();
	}

}
