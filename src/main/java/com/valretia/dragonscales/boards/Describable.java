/*
 * Contract for objects that give a text label through getLabel().
 */
package com.valretia.dragonscales.boards;

public interface Describable {
    public String getLabel();
}
