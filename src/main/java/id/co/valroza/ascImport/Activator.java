/*
 * Registers one ImportGroup instance as an OSGi service under its class name when the bundle
 * starts.
 */
package id.co.valroza.ascImport;

import id.co.valroza.ascImport.plugin.we.process.ImportGroup;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    @Override
    public void start(BundleContext context) {
        context.registerService(ImportGroup.class.getName(), new ImportGroup(), null);
    }

    /**
     * Nothing is undone here because the framework removes this bundle's registered services when
     * it stops.
     */
    @Override
    public void stop(BundleContext context) {
    }
}
