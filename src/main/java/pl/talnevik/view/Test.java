/*
 * Loads one employee through the employee service, with fixed arguments, when the view is created.
 * It exposes the employee's name as a string through both getWorker and test.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import pl.talnevik.business.BaseBean;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.db.domain.Pracownik;

@ManagedBean
@ViewScoped
public class Test extends BaseBean{
	
	@Inject
	IPracownikSerwis dao;
	
	@Inject
	IZatrudnienieSerwis zatrudnieniaSerwis;

	private String worker;

	@Override
	@PostConstruct
	public void init() {
		super.init();
		Pracownik pracownik = new Pracownik();
		pracownik = dao.znajdzPracownika(10004, 344);
		// Concatenation gives the surname, one space, then the first name; a null part appears as
		// the text null.
		worker = pracownik.getNazwisko() + " " + pracownik.getImie();
	}

	public String test(){

		return worker;
	}
	
	public String getWorker() {
		return worker;
	}

	public void setWorker(String worker) {
		this.worker = worker;
	}

}
