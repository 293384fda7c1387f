// Stand-in for the host platform: its bean factory, current app and the calling plugin's resources.
package org.joget.apps.app.service;

import java.util.Scanner;

import org.joget.apps.app.model.AppDefinition;
import org.springframework.beans.factory.BeanFactory;

public class AppUtil {

    private static BeanFactory applicationContext;
    private static AppDefinition currentAppDefinition;

    public static BeanFactory getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(BeanFactory context) {
        applicationContext = context;
    }

    public static AppDefinition getCurrentAppDefinition() {
        return currentAppDefinition;
    }

    public static void setCurrentAppDefinition(AppDefinition appDef) {
        currentAppDefinition = appDef;
    }

    /**
     * Ignores pluginName and reads from the calling class, whereas Joget finds the plugin by that
     * name.
     */
    public static String readPluginResource(String pluginName, String resourceUrl) {
        return new Scanner(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getResourceAsStream(resourceUrl), "UTF-8").useDelimiter("\\A").next();
    }
}
