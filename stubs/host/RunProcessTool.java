// Stand-in for the host platform: runs the ImportGroup tool on a file as the host does.
package host;

import java.util.HashMap;
import java.util.Map;

import id.co.valroza.ascImport.Activator;
import id.co.valroza.ascImport.plugin.we.process.ImportGroup;
import org.apache.felix.framework.Felix;
import org.joget.apps.app.model.AppDefinition;
import org.joget.apps.app.service.AppService;
import org.joget.apps.app.service.AppUtil;
import org.joget.plugin.base.DefaultApplicationPlugin;
import org.joget.workflow.model.WorkflowAssignment;
import org.osgi.framework.BundleContext;
import org.springframework.beans.factory.support.StaticListableBeanFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class RunProcessTool {

    public static void main(String[] args) throws Exception {
        DriverManagerDataSource dataSource = new DriverManagerDataSource(args[0]);
        StaticListableBeanFactory beans = new StaticListableBeanFactory();
        beans.addBean("appService", new AppService(Map.of("1", Map.of("file", args[1]))));
        beans.addBean("setupDataSource", dataSource);
        AppUtil.setApplicationContext(beans);
        AppUtil.setCurrentAppDefinition(new AppDefinition("importgroup", 1L));
        Felix felix = new Felix(new HashMap<>());
        felix.start();
        BundleContext context = felix.getBundleContext();
        new Activator().start(context);
        DefaultApplicationPlugin tool = (DefaultApplicationPlugin) context.getService(context.getServiceReference(ImportGroup.class.getName()));
        tool.execute(Map.of("workflowAssignment", new WorkflowAssignment("1"), "formDefId", "importgroup", "fieldId", "file"));
        felix.stop();
        felix.waitForStop(0);
        new JdbcTemplate(dataSource).queryForList("SELECT groupid || ',' || userid FROM dir_user_group", String.class).forEach(System.out::println);
    }
}
