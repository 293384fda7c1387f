// Stand-in for the host platform: finds form elements and their values.
package org.joget.apps.form.service;

import org.joget.apps.form.model.Element;
import org.joget.apps.form.model.FormData;

public class FormUtil {

    /**
     * Never returns null, whereas Joget searches the form tree and gives null when the id is
     * absent.
     */
    public static Element findElement(String id, Element rootElement, FormData formData) {
        return new Element(id);
    }

    public static String getElementPropertyValue(Element element, FormData formData) {
        return formData.getRow().get(element.getId());
    }
}
