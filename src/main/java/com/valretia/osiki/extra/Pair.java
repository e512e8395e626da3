package com.valretia.osiki.extra;

public final class Pair {

    private Object
	first,
	second;

    public Pair(final Object o, final Object p) {
	first = o;
	second = p;
    }

    public final void set(final Object o, final Object p) {
	first = o;
	second = p;
    }

    public final Object getFirst() {
	return this.first;
    }

    public final Object getSecond() {
	return this.second;
    }

    public final void assign(final Pair another){
	this.first = another.first;
	this.second = another.second;
    }



}
