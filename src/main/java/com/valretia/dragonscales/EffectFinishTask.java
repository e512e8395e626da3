package com.valretia.dragonscales;

final class EffectFinishTask implements Runnable {

	final ItemEffect holder;

	EffectFinishTask(final ItemEffect holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.owner.applyEffect();
		holder.owner.finishAction();
	}

}
