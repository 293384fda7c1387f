// Stand-in for the host platform: its log.
package org.joget.commons.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtil {

    public static void error(String className, Throwable e, String message) {
        Logger.getLogger(className).log(Level.SEVERE, message, e);
    }
}
