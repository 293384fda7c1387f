// Stand-in for the host platform: an app's id and version.
package org.joget.apps.app.model;

public class AppDefinition {

    private final String id;
    private final Long version;

    public AppDefinition(String id, Long version) {
        this.id = id;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public Long getVersion() {
        return version;
    }
}
