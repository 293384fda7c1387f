// Stand-in for the host platform: a form record's key and values.
package org.joget.apps.form.model;

import java.util.Map;

public class FormData {

    private String primaryKeyValue;
    private Map<String, String> row;

    public String getPrimaryKeyValue() {
        return primaryKeyValue;
    }

    public void setPrimaryKeyValue(String primaryKeyValue) {
        this.primaryKeyValue = primaryKeyValue;
    }

    public Map<String, String> getRow() {
        return row;
    }

    public void setRow(Map<String, String> row) {
        this.row = row;
    }
}
