/*
 * Loads the web application's settings from three database property files, an injected config
 * service and a license file, all resolved under a config directory through the servlet context.
 * Every file path goes through getRealPath, so the static dataServletContext must be set before
 * any loader runs. loadConfigProperties also keeps its result in the static configProperties,
 * which other code reads directly.
 */
package pl.talnevik.business;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

import pl.talnevik.lic.business.LicReader;
import pl.talnevik.lic.domain.License;

public class LoadProperties {

    private static final Logger logger = Logger.getLogger(LoadProperties.class);
    /**
     * Must be assigned before getRealPath is called; while it is null every file loader throws
     * NullPointerException.
     */
    public static javax.servlet.ServletContext dataServletContext = null;
    public static Integer b2eLicSize;
    /**
     * Holds the last result of loadConfigProperties and stays null until that method first runs.
     */
    public static Properties configProperties;

    //konfiguracja db z pliku
    public static Properties loadDbProperties() {
        // On a missing or unreadable file the error is logged and an empty Properties is returned,
        // never null; the two loaders below follow the same rule.
        Properties dbProperties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(getRealPath(DataServiceConst.DB_CONFIG)))) {
            dbProperties.load(in);
        } catch (IOException e) {
            logger.error("Nie mozna zaladowac ustawien bazy");
            logger.error(e);
        }
        return dbProperties;
    }

    public static Properties loadDbDDProperties() {
        Properties dbProperties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(getRealPath(DataServiceConst.DB_DD_CONFIG)))) {
            dbProperties.load(in);
        } catch (IOException e) {
            logger.error("Nie mozna zaladowac ustawien bazy dodatkowych dokumentow");
            logger.error(e);
        }
        return dbProperties;
    }

    public static Properties loadDbSystemProperties() {
        Properties dbProperties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(getRealPath(DataServiceConst.DB_SYSTEM_CONFIG)))) {
            dbProperties.load(in);
        } catch (IOException e) {
            logger.error("Nie mozna zaladowac ustawien bazy systemowej");
            logger.error(e);
        }
        return dbProperties;
    }

    //pozostałe parametry konfiguracji z serwisu konfiguracji
    public static Properties loadConfigProperties() {
        // The service comes from the global injector, so GlobalContext.injector must be
        // initialised first.
        IConfigService configService = GlobalContext.injector.getInstance(IConfigService.class);
        // Reset before the call, so if the service throws, both the return value and the shared
        // field are an empty Properties rather than an earlier set.
        configProperties = new Properties();

        try {
            configProperties = configService.getProperties();

        } catch (Exception e1) {
            logger.error("Nie mozna zaladowac ustawien ustawień");
            logger.error(e1);
        }
        return configProperties;
    }

    public static License loadLicense() throws Exception {
        LicReader licReader = new LicReader();
        // The license file name is fixed and resolved in the config directory; any error from
        // LicReader propagates to the caller.
        File fileLic = new File(getRealPath("StInt.lic"));
        License license = licReader.getPrograms(fileLic.getPath());
        return license;
    }

    public static String getRealPath(String path) {
        // Resolves against the web application root; for example "a.properties" becomes
        // CONFIG_PATH/a.properties on disk, and an empty path yields the config directory itself.
        return dataServletContext.getRealPath(DataServiceConst.CONFIG_PATH + File.separator + path);
    }

    public static void redirectToLoginPage() {
        try {
            // Redirects to index.jsf under the current context path, so it only works inside a JSF
            // request.
            JSF.getExternalContext().redirect(JSF.getExternalContext().getRequestContextPath() + "/index.jsf?faces-redirect=true");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
