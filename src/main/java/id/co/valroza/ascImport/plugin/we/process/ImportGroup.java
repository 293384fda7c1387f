/*
 * Reads a comma-separated text file uploaded to a form field and adds each listed user to the
 * listed group in dir_user_group. execute finds the file through the form record keyed by the
 * origin process id, then hands each row to cekuser, which checks that the user exists in
 * dir_user. cekData then skips pairs that are already stored, and insert writes the rest. Each of
 * the three steps opens its own connection from the setupDataSource bean.
 */
package id.co.valroza.ascImport.plugin.we.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.joget.apps.app.model.AppDefinition;
import org.joget.apps.app.service.AppService;
import org.joget.apps.app.service.AppUtil;
import org.joget.apps.form.model.Element;
import org.joget.apps.form.model.Form;
import org.joget.apps.form.model.FormData;
import org.joget.apps.form.service.FileUtil;
import org.joget.apps.form.service.FormUtil;
import org.joget.commons.util.LogUtil;
import org.joget.plugin.base.DefaultApplicationPlugin;
import org.joget.workflow.model.WorkflowAssignment;

public class ImportGroup extends DefaultApplicationPlugin {

    /**
     * Cached class name, used to locate the bundled property resource and to tag error log
     * entries.
     */
    private final String pluginClassName = this.getClass().getName();

    @Override
    public String getName() {
        return "ASC Import - Import Group";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getDescription() {
        return "Used to Import Data Department From Ms.Excel File to Database";
    }

    @Override
    public String getLabel() {
        return "ASC Import - Import Group";
    }

    @Override
    public String getClassName() {
        return this.getClass().getName();
    }

    @Override
    public String getPropertyOptions() {
        // Loads the plugin's configuration options from a JSON resource packaged with the class.
        return AppUtil.readPluginResource(pluginClassName, "/properties/ImportGroup.json");
    }

    @Override
    public Object execute(Map map) {
        AppService appService = (AppService) AppUtil.getApplicationContext().getBean("appService");

        WorkflowAssignment wfAssignment = (WorkflowAssignment) map.get("workflowAssignment");
        AppDefinition appDefinition = AppUtil.getCurrentAppDefinition();

        String fieldId = (String) map.get("fieldId");
        String formDefId = (String) map.get("formDefId");

        // The origin process id is the form record's primary key, so the form loaded below is the
        // record tied to the process that started this workflow.
        String PrimaryKey = appService.getOriginProcessId(wfAssignment.getProcessId());

        FormData formData = new FormData();
        formData.setPrimaryKeyValue(PrimaryKey);

        // Passing formData with that primary key makes the form load the stored record, so the
        // element lookup below returns its saved value.
        Form loadedForm = appService.viewDataForm(appDefinition.getId(), appDefinition.getVersion().toString(), formDefId, null, null, null, formData, null, null);
        Element element = FormUtil.findElement(fieldId, loadedForm, formData);
        // elementValue is the stored file name of the upload field, which FileUtil.getFile
        // resolves for this form and record.
        String elementValue = FormUtil.getElementPropertyValue(element, formData);

        String line = "";

        try {
            // If opening or reading the file fails, the catch logs the error and the method
            // returns, and rows already inserted stay as they are.
            File file = FileUtil.getFile(elementValue, loadedForm, PrimaryKey);
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                // each line: groupid,userid
                while ((line = br.readLine()) != null) {
                    // For "G01,jdoe" this gives groupid "G01" and userid "jdoe"; columns after the
                    // second are ignored, lines without a second column are skipped, and values
                    // are not trimmed, so " jdoe" matches no username.
                    String[] group = line.split(",");
                    if (group.length > 1) {
                        cekuser(group[0], group[1]);
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            LogUtil.error(pluginClassName, ex, "masuk catch=");

        }
        // Nothing is returned to the workflow, whatever happened with the file.
        return null;
    }

    /**
     * Only userids found as a username in dir_user go on to cekData; unknown users are skipped
     * without any log entry.
     */
    private void cekuser(String groupid, String userid) {
        DataSource ds = (DataSource) AppUtil.getApplicationContext().getBean("setupDataSource");
        final String query = "SELECT username FROM dir_user where username=? ";
        try (Connection con = ds.getConnection(); PreparedStatement ps = con.prepareStatement(query)) {
            ps.setString(1, userid);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    cekData(groupid, userid);

                }
            }
        } catch (SQLException ex) {
            // An SQL error is logged and only this row is dropped; execute carries on with the
            // next line.
            Logger.getLogger(ImportGroup.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Inserts only when no row for this group and user pair exists, so duplicate lines or a rerun
     * of the same file add nothing new.
     */
    private void cekData(String groupid, String userid) {
        DataSource ds = (DataSource) AppUtil.getApplicationContext().getBean("setupDataSource");
        final String query = "SELECT groupid FROM dir_user_group where groupid=? and userid=? ";
        try (Connection con = ds.getConnection(); PreparedStatement ps = con.prepareStatement(query)) {
            ps.setString(1, groupid);
            ps.setString(2, userid);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    insert(groupid, userid);

                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(ImportGroup.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void insert(String groupid, String userid) {
        DataSource ds = (DataSource) AppUtil.getApplicationContext().getBean("setupDataSource");
        // The groupid is written exactly as read from the file; nothing here checks it against an
        // existing group.
        final String query = "INSERT INTO dir_user_group(groupid,userid) VALUES (?,?)";
        try (Connection con = ds.getConnection(); PreparedStatement ps = con.prepareStatement(query)) {
            ps.setString(1, groupid);
            ps.setString(2, userid);
            ps.executeUpdate();

        } catch (SQLException ex) {
            Logger.getLogger(ImportGroup.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
