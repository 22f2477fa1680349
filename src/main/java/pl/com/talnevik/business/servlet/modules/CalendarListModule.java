/*
 * Extends StartMainModel's setup with calendar-side bindings. Each service interface is linked to
 * one implementation in Singleton scope, so the injector hands out one shared instance per
 * interface. Two mapper classes are registered through the parent's addMapperClass, each next to
 * the service bound after it.
 */
package pl.com.talnevik.business.servlet.modules;

import com.google.inject.Singleton;

import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.CzasPracyServiceImpl;
import pl.talnevik.business.DDServiceImp;
import pl.talnevik.business.DokPracownikaServiceImpl;
import pl.talnevik.business.IConfigService;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.IDDService;
import pl.talnevik.business.IDokPracownikaKioskService;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.ISystemService;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.KierownikServiceImpl;
import pl.talnevik.business.PracownikSerwisImpl;
import pl.talnevik.business.StartMainModel;
import pl.talnevik.business.SystemServiceImp;
import pl.talnevik.business.ZatrudnienieSerwisImpl;
import pl.talnevik.db.persistence.DodatkoweDokumentyMapper;
import pl.talnevik.db.persistence.SystemMapper;

public class CalendarListModule extends StartMainModel{

	@Override
	protected void initialize() {
		// Runs the parent's bindings first, then adds these. A key bound both there and here would
		// make Guice fail on creating the injector.
		super.initialize();
		
		bind(IZatrudnienieSerwis.class).to(ZatrudnienieSerwisImpl.class).in(Singleton.class);
		bind(IPracownikSerwis.class).to(PracownikSerwisImpl.class).in(Singleton.class);
		bind(ICzasPracyService.class).to(CzasPracyServiceImpl.class).in(Singleton.class);
		bind(IDokPracownikaKioskService.class).to(DokPracownikaServiceImpl.class).in(Singleton.class);
		bind(IKierownikService.class).to(KierownikServiceImpl.class).in(Singleton.class);
		
		bind(IConfigService.class).to(ConfigServiceImpl.class).in(Singleton.class);
		
		// Lets KierownikServiceImpl be injected by its class as well. The Singleton scope above
		// belongs to the IKierownikService key, not to this one.
		bind(KierownikServiceImpl.class);
		
		addMapperClass(SystemMapper.class);
		bind(ISystemService.class).to(SystemServiceImp.class).in(Singleton.class);
		
		addMapperClass(DodatkoweDokumentyMapper.class);
		bind(IDDService.class).to(DDServiceImp.class).in(Singleton.class);
	}
}
