// Stand-in for the host platform: the base class of a process tool.
package org.joget.plugin.base;

import java.util.Map;

public abstract class DefaultApplicationPlugin {

    public abstract String getName();

    public abstract String getVersion();

    public abstract String getDescription();

    public abstract String getLabel();

    public abstract String getClassName();

    public abstract String getPropertyOptions();

    public abstract Object execute(Map properties);
}
