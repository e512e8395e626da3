/*
 * Mutable pair of two values. assign copies both references from another pair, so afterwards the
 * two pairs share the same element objects.
 */
package com.valretia.osiki.extra;

public final class Pair<A, B> {

    private A first;
    private B second;

    public Pair(final A first, final B second) {
	this.first = first;
	this.second = second;
    }

    public final void set(final A first, final B second) {
	this.first = first;
	this.second = second;
    }

    public final A getFirst() {
	return this.first;
    }

    public final B getSecond() {
	return this.second;
    }

    public final void assign(final Pair<A, B> another){
	this.first = another.first;
	this.second = another.second;
    }



}
