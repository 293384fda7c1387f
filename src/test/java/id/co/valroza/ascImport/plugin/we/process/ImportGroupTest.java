/*
 * Runs the import tool three times against an in-memory H2 database and checks which group
 * memberships it leaves, then checks that its settings JSON names the form and field properties.
 */
package id.co.valroza.ascImport.plugin.we.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.RunProcessTool;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class ImportGroupTest {

    @Test
    public void importAddsEachKnownPairOnce() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the tool
        // and this template share the same tables.
        String url = "jdbc:h2:mem:jwdb;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'stubs/jwdb.sql'";
        JdbcTemplate db = new JdbcTemplate(new DriverManagerDataSource(url));
        db.update("INSERT INTO dir_user VALUES ('jdoe'), ('asmith')");
        File file = File.createTempFile("members", ".csv");
        // The expected rows show that blank lines, one-field lines and unknown users are skipped,
        // a third column is ignored and ' asmith' is not matched.
        Files.writeString(file.toPath(), "G1,jdoe\n\nG5\nG1,asmith\nG2,jdoe,x\nG3, asmith\nG4,nobody\n");
        RunProcessTool.main(new String[] {url, file.getPath()});
        // The second run must add no duplicates, and the run on a missing file must change
        // nothing.
        RunProcessTool.main(new String[] {url, file.getPath()});
        RunProcessTool.main(new String[] {url, file.getPath() + ".missing"});
        assertEquals(List.of("G1,asmith", "G1,jdoe", "G2,jdoe"),
                db.queryForList("SELECT groupid || ',' || userid FROM dir_user_group ORDER BY 1", String.class));
    }

    @Test
    public void settingsNameFormAndField() {
        String json = new ImportGroup().getPropertyOptions();
        assertTrue(json.contains("\"formDefId\"") && json.contains("\"fieldId\""));
    }
}
