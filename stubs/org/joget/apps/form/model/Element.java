// Stand-in for the host platform: a form element.
package org.joget.apps.form.model;

public class Element {

    private final String id;

    public Element(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
