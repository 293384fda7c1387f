// Stand-in for the host platform: a file field's value names its file.
package org.joget.apps.form.service;

import java.io.File;

import org.joget.apps.form.model.Form;

public class FileUtil {

    /**
     * Ignores the form and key, whereas Joget looks in that record's upload folder.
     */
    public static File getFile(String fileName, Form form, String primaryKeyValue) {
        return new File(fileName);
    }
}
