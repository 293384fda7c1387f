// Stand-in for the host platform: a form.
package org.joget.apps.form.model;

public class Form extends Element {

    public Form(String id) {
        super(id);
    }
}
