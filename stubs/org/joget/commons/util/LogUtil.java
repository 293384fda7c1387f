// Stand-in for the host platform: its log.
package org.joget.commons.util;

import java.util.logging.Logger;

public class LogUtil {

    public static void info(String className, String message) {
        Logger.getLogger(className).info(message);
    }
}
