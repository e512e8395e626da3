/*
 * Plain holder of five mutable integer counters, read and written directly by callers.
 */
package com.valretia.dragonscales.boards;

public final class BoardStats {
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int fifth;
}
