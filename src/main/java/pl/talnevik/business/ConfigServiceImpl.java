/*
 * Serves module configuration from the database through the injected ConfigMapper. It turns stored
 * parameters into Properties, writes register entries when Config enables them, and picks lookup
 * rows by selected ids. runTimerTasks loads company data into the shared firma field and cancels
 * each timer held in ServletData.timerList. It then schedules a MessageTask that repeats every
 * Config.getInterwalRozsylania() minutes, handing it the mapper, the injected services, firma and
 * the image URLs from getEmailImages.
 */
package pl.talnevik.business;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;

import javax.faces.bean.ManagedProperty;
import javax.faces.context.FacesContext;
import javax.inject.Inject;

import org.apache.log4j.Logger;

import pl.talnevik.db.domain.ConfigObject;
import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.KonfFirmy;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;
import pl.talnevik.db.persistence.ConfigMapper;

public class ConfigServiceImpl implements IConfigService{
        
    /**
     * Intervals are in milliseconds, as Timer.schedule expects: 60000 ms is one minute, so an hour
     * is 3,600,000 and a week 604,800,000, which still fits in an int.
     */
    private static final Integer MINUTE_INTERVAL = 60000; // 1 minute
    private static final Integer HOUR_INTERVAL = MINUTE_INTERVAL *60; // 1 hour
    private static final Integer DAY_INTERVAL = HOUR_INTERVAL * 24; // 1 day
    private static final Integer WEEK_INTERVAL = DAY_INTERVAL * 7; // 1 week
    private static final Logger logger = Logger.getLogger(" pl.talnevik.business.ConfigServiceImpl");
 
    @Inject
    private ConfigMapper configMapper;
       
    @Inject
    private IPracownikSerwis pracownikSerwis;
    @Inject
    private IKierownikService kierownikService;
    @Inject
    private IDokPracownikaKioskService dokPracownikaKioskService;
    
    @Inject
    IZatrudnienieSerwis zatrudnienieSerwis;

    @Inject
    private ISystemService systemSerwis; 
    
    @ManagedProperty("#{config}")
    private Config config;
    
    /**
     * Company data set by runTimerTasks and passed to each MessageTask it creates; it keeps its
     * earlier value, null on a first run, when loading fails.
     */
    Firma firma;
    
    public ConfigServiceImpl () {
    }
    
    /**
     * Pobiera wszystkie parametry modułu z bazy danych
     */
    @Override
    public Properties getProperties() throws Exception{
        Properties properties;
        // Null values are skipped because Properties rejects null values; a parameter name
        // repeated in the rows overwrites the earlier value.
        List<ConfigObject> propertiesFromDB = this.configMapper.getAllConfigParameters(); 
        if (propertiesFromDB != null && !propertiesFromDB.isEmpty() ) {
            properties = new Properties();
            for (ConfigObject configObject : propertiesFromDB) {
                if (configObject.getValue() != null) {
                    properties.setProperty(configObject.getParameter(), configObject.getValue());
                } 
            }
            return properties;
        } else {
            // An empty or null result raises an Exception instead of returning empty Properties,
            // so callers must handle missing configuration.
            throw new Exception("Brak konfiguracji dla wskazanej grupy");
        }
    }
       
    @Override
    public void addRegisterAction(Integer idSource, Integer idUser, String description) {
        // dodaj wpis do rejestru działań, jeśli tego wymaga konfiguracja modułu
		if (Config.isRejestrOperacji()){
			// Runs only when Config.isRejestrOperacji() is true; otherwise the call does nothing.
			configMapper.addRegisterAction(idSource, idUser, description);
		}
    }
    
    @Override
    public void runTimerTasks() throws ParseException {
		try {
            // A failure here is logged and scheduling still goes ahead, so the task may receive
            // stale or null company data.
            this.firma = zatrudnienieSerwis.pobierzDaneFirmy();
		} catch (Exception e) {
			logger.error(e);
			e.getStackTrace();
		}
        // A zero or negative interval skips the whole block, so timers scheduled earlier are not
        // cancelled and keep running.
        if (Config.getInterwalRozsylania() > 0) {
                logger.info("Uruchamiam dodawanie zaplanowych zadan");
                // Cancelling earlier timers first stops repeated calls from running several
                // notification jobs side by side.
                cancelAllTask();
                // The configured value is in minutes; for example 5 gives 5 * 60000 = 300000 ms
                // between runs.
                int minuteInterval = Config.getInterwalRozsylania() * MINUTE_INTERVAL;
                Timer timer = new Timer();
                MessageTask task = new MessageTask(configMapper, pracownikSerwis, kierownikService, this.getEmailImages(), dokPracownikaKioskService, this.firma, systemSerwis, zatrudnienieSerwis);
                task.setTimer(timer);
                task.setActionName("Rozsyłanie powiadomień");
                // The first run starts immediately; later runs use fixed-delay timing, so a slow
                // run pushes the next one back.
                timer.schedule(task, new Date(), minuteInterval);

                // The timer is recorded so the next runTimerTasks call can cancel it.
                ServletData.timerList.add(timer);
                logger.info("Dodano zadanie.");
        }
    }

    /**
     * Reads the images through the servlet context kept by ServiceListener. It returns an empty map when a path is malformed. A resource
     * that does not exist is stored as null.
     */
    public Map<String, URL> getEmailImages(){
        URL header = null;
        URL footer = null;
        Map<String, URL> uploadMap = new HashMap<String, URL>();
    	
        try {
        	// LoadProperties.dataServletContext must already be set when this runs, since it is
        	// dereferenced without a check.
        	header = LoadProperties.dataServletContext.getResource("/img/header-2.png");
        	footer = LoadProperties.dataServletContext.getResource("/img/footer.png");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return uploadMap;
        }

        // Keys differ from the resource file names: header-2.png is stored under header.png.
        uploadMap.put("header.png", header);
        uploadMap.put("footer.png", footer);

        return uploadMap;
    }
    
    /**
     * Timers are cancelled but stay in the list; cancelling an already cancelled Timer has no
     * effect, so repeated passes are harmless.
     */
    private void cancelAllTask() {
    	 if (ServletData.timerList != null) {
    		      for (Timer t : ServletData.timerList) {
    		        t.cancel();
    		      }
    	 }
	}

	/**
	 * Accessors allow the injected services to be replaced without the injection container.
	 */
	public IPracownikSerwis getPracownikSerwis() {
        return pracownikSerwis;
    }

    public void setPracownikSerwis(IPracownikSerwis pracownikSerwis) {
        this.pracownikSerwis = pracownikSerwis;
    }   

    public IKierownikService getKierownikService() {
        return kierownikService;
    }

    public void setKierownikService(IKierownikService kierownikService) {
        this.kierownikService = kierownikService;
    }

    public IDokPracownikaKioskService getDokPracownikaKioskService() {
        return dokPracownikaKioskService;
    }

    public void setDokPracownikaKioskService(IDokPracownikaKioskService dokPracownikaKioskService) {
        this.dokPracownikaKioskService = dokPracownikaKioskService;
    }

    public ISystemService getSystemSerwis() {
        return systemSerwis;
    }

    public void setSystemSerwis(ISystemService systemSerwis) {
        this.systemSerwis = systemSerwis;
    }

    @Override
    public Integer getIdRokkal(Integer rokKal) {
        return configMapper.getIdRokkal( rokKal);
    }

    @Override
    public void setStatusToSent(Integer idWiadomosciKiosk) {
        configMapper.setStatusToSent(idWiadomosciKiosk); 
    }

    @Override
    public List<SymEwidCP> getSymEwidCP( List<Integer>  selectedSymEwidCP) {
        // Returns null, not an empty list, when no ids are given or the mapper finds no rows.
        if( (selectedSymEwidCP!=null) && (!selectedSymEwidCP.isEmpty())){
                List<SymEwidCP> symEwidCpDb = configMapper.getSymEwidCP(selectedSymEwidCP);
                if(symEwidCpDb!=null && !symEwidCpDb.isEmpty()){

                    List<SymEwidCP> symEwidCpList = new ArrayList<SymEwidCP>();

                    // The result follows the order of the selected ids, not database order, and
                    // each id contributes at most one row because of the break. For example, ids
                    // [7, 3] with rows for 3 and 7 give [row 7, row 3]; an id with no row is
                    // skipped, and a repeated id adds the same row twice.
                    for( int i = 0; i < selectedSymEwidCP.size(); i++){
                        for( int j = 0; j < symEwidCpDb.size() ; j++){
                            int symDbId = symEwidCpDb.get(j).getIdSymEwidCP();
                            // Unboxing the selected id to int means a null entry in the list
                            // throws NullPointerException.
                            int  symConfId =  selectedSymEwidCP.get(i);
                            if( symDbId ==  symConfId){
                                symEwidCpList.add(symEwidCpDb.get(j));
                                break;
                            }
                        }
                    }
                    return symEwidCpList;
                }else{
                    return null;
                }
        }else{
            return null;
        }
    }

    @Override
    public List<SymbDniaWzorca> getSymDniaWzorca(List<Integer> selectedSymDniaWzorca) {
        // Works like getSymEwidCP, matching on getIdSymbDniaWzorca, with the same null returns and
        // ordering by the selected ids.
        if( (selectedSymDniaWzorca!=null) && (!selectedSymDniaWzorca.isEmpty())){
                List<SymbDniaWzorca> symEwidCpDb = configMapper.getSymDniaWzorca(selectedSymDniaWzorca);
                if(symEwidCpDb!=null && !symEwidCpDb.isEmpty()){

                    List<SymbDniaWzorca> symEwidCpList = new ArrayList<SymbDniaWzorca>();

                    for( int i = 0; i < selectedSymDniaWzorca.size(); i++){
                        for( int j = 0; j < symEwidCpDb.size() ; j++){
                            int symDbId = symEwidCpDb.get(j).getIdSymbDniaWzorca();
                            int  symConfId =  selectedSymDniaWzorca.get(i);
                            if( symDbId ==  symConfId){
                                symEwidCpList.add(symEwidCpDb.get(j));
                                break;
                            }
                        }
                    }
                    return symEwidCpList;
                }else{
                    return null;
                }
        }else{
            return null;
        }
    }

    @Override
    public List<KonfFirmy> getDodatkoweKolumny() {
        // The mapper's list is passed through unchanged, with no null check.
        return configMapper.getDodatkoweKolumny(); 
    }
}
