/*
 * Loads the "messages" resource bundle once, when the class is initialized; calling the empty init
 * forces that load to happen early.
 */
package com.valretia.osiki.i18n;

import java.util.ResourceBundle;

public final class Messages
{
    private static final ResourceBundle bundle;
    
    public static void init() {
    }
    
    static {
        bundle = ResourceBundle.getBundle("messages");
    }
}
