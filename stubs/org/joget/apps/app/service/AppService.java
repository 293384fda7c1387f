// Stand-in for the host platform: form records kept in memory; a process is its own origin.
package org.joget.apps.app.service;

import java.util.Map;

import org.joget.apps.form.model.Form;
import org.joget.apps.form.model.FormData;

public class AppService {

    private final Map<String, Map<String, String>> records;

    public AppService(Map<String, Map<String, String>> records) {
        this.records = records;
    }

    public String getOriginProcessId(String processId) {
        return processId;
    }

    /**
     * Ignores the app, version, labels and URLs, whereas Joget builds the form from that app
     * version.
     */
    public Form viewDataForm(String appId, String version, String formDefId, String saveButtonLabel, String submitButtonLabel, String cancelButtonLabel, FormData formData, String formUrl, String cancelUrl) {
        formData.setRow(records.get(formData.getPrimaryKeyValue()));
        return new Form(formDefId);
    }
}
