/*
 * Bootstraps the application when the servlet container starts. It stores the ServletContext in
 * LoadProperties, configures log4j from an XML file path resolved through LoadProperties, and
 * builds one Guice injector from three private modules, one per MyBatis database. The injector is
 * published both in GlobalContext and as a servlet context attribute, and then the config service
 * starts its timer tasks. On shutdown the two static references are set back to null.
 */
package pl.talnevik.business;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.PrivateModule;
import com.google.inject.Singleton;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.xml.DOMConfigurator;

import pl.talnevik.db.persistence.ConfigMapper;
import pl.talnevik.db.persistence.CzasPracyMapper;
import pl.talnevik.db.persistence.DodatkoweDokumentyMapper;
import pl.talnevik.db.persistence.DokPracownikaKioskMapper;
import pl.talnevik.db.persistence.KierownikMapper;
import pl.talnevik.db.persistence.PracownikMapper;
import pl.talnevik.db.persistence.SystemMapper;
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

public class ServiceListener implements ServletContextListener {

    private Injector injector;

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        // Drops the static references set during startup, so code running after shutdown sees null
        // instead of a context from a stopped application.
        LoadProperties.dataServletContext = null;
        GlobalContext.injector = null;
    }

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {

        ServletContext servletContext = servletContextEvent.getServletContext();
        // Stored before anything else in this method calls LoadProperties.
        LoadProperties.dataServletContext = servletContext;

        DOMConfigurator.configure(LoadProperties.getRealPath(DataServiceConst.LOG4J));

        // Each MyBatisModule binds its own data source, transaction factory and session factory.
        // Wrapping each one in a PrivateModule keeps those keys private, so the three databases do
        // not clash, and the rest of the injector sees only the keys passed to expose.
        injector = Guice.createInjector(
                new PrivateModule() {
                    @Override
                    protected void configure() {
                        install(new StartMainModel());
                        bind(IZatrudnienieSerwis.class).to(ZatrudnienieSerwisImpl.class).in(Singleton.class);
                        bind(IPracownikSerwis.class).to(PracownikSerwisImpl.class).in(Singleton.class);
                        bind(ICzasPracyService.class).to(CzasPracyServiceImpl.class).in(Singleton.class);
                        bind(IDokPracownikaKioskService.class).to(DokPracownikaServiceImpl.class).in(Singleton.class);
                        bind(IKierownikService.class).to(KierownikServiceImpl.class).in(Singleton.class);
                        bind(IConfigService.class).to(ConfigServiceImpl.class).in(Singleton.class);

                        // The singleton scope above applies to the interface key, not to the
                        // implementation class. These unscoped bindings give a new instance each
                        // time the concrete class itself is injected inside this module.
                        bind(KierownikServiceImpl.class);
                        bind(CzasPracyServiceImpl.class);

                        // Only exposed keys can be obtained from the injector outside this private
                        // module.
                        expose(PracownikMapper.class);
                        expose(CzasPracyMapper.class);
                        expose(ZatrudnieniaMapper.class);
                        expose(DokPracownikaKioskMapper.class);
                        expose(KierownikMapper.class);
                        expose(IPracownikSerwis.class);
                        expose(ICzasPracyService.class);
                        expose(IZatrudnienieSerwis.class);
                        expose(IDokPracownikaKioskService.class);
                        expose(IKierownikService.class);
                        expose(ConfigMapper.class);
                        expose(IConfigService.class);
                    }
                },
                new PrivateModule() {
                    @Override
                    protected void configure() {
                        install(new StartSystemModule());
                        bind(ISystemService.class).to(SystemServiceImp.class).in(Singleton.class);
                        expose(SystemMapper.class);
                        expose(ISystemService.class);
                    }
                },
                new PrivateModule() {
                    @Override
                    protected void configure() {
                        install(new StartDDModel());
                        bind(IDDService.class).to(DDServiceImp.class).in(Singleton.class);
                        expose(DodatkoweDokumentyMapper.class);
                        expose(IDDService.class);
                    }
                }
        );
        injector.injectMembers(this);
        GlobalContext.injector = injector;
        // Stored under the fully qualified Injector class name, so other web components can look
        // it up from the ServletContext.
        servletContext.setAttribute(Injector.class.getName(), injector);
        final IConfigService configService = GlobalContext.injector.getInstance(IConfigService.class);
        try {
            // Any exception here is printed and startup continues, so the context still comes up
            // without the timer tasks.
            configService.runTimerTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
