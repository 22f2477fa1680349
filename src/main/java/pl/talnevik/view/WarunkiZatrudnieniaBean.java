/*
 * View-scoped bean that loads, once per view, the employment record, pay components and regrading
 * history of the employee held by the pracownikBean managed property. init reads the employee id
 * from that bean and asks the employment service for the record and for the pay components. The
 * history is keyed by the record's idAngaz, so it is fetched only when a record was found.
 * formatujDate turns dates into dd.MM.yyyy strings for display.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import pl.talnevik.business.BaseBean;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.Zatrudnienie;

@ManagedBean
@ViewScoped
public class WarunkiZatrudnieniaBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * Resolved from #{pracownikBean} before init runs. init needs both this bean and its
	 * getPracownik() to be non-null.
	 */
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	@Inject
	IZatrudnienieSerwis zatrudnienieSerwis;

	private Zatrudnienie zatrudnienie;
	private List<SkladnikPlac> skladnikiPlac;
	private List<Zaszereg> historiaPrzeszeregowan;

	@Override
	@PostConstruct
	public void init() {
		super.init();

		zatrudnienie = new Zatrudnienie();
		// The service result replaces the field and may be null, which is why the history query
		// below is guarded.
		zatrudnienie = zatrudnienieSerwis.znajdzZatrudnienie(getPracownikBean().getPracownik().getIdPracownik());

		skladnikiPlac = new ArrayList<SkladnikPlac>();
		skladnikiPlac = zatrudnienieSerwis.pobierzSkladniki(getPracownikBean().getPracownik().getIdPracownik());

		historiaPrzeszeregowan = new ArrayList<Zaszereg>();
		// Without an employment record there is no idAngaz to query by. In that case the history
		// stays an empty list rather than null.
		if (zatrudnienie != null)
			historiaPrzeszeregowan = zatrudnienieSerwis.pobierzZaszeregowania(zatrudnienie.getIdAngaz());
	}

	public Zatrudnienie getZatrudnienie() {
		return zatrudnienie;
	}

	public void setZatrudnienie(Zatrudnienie zatrudnienie) {
		this.zatrudnienie = zatrudnienie;
	}

	public List<SkladnikPlac> getSkladnikiPlac() {
		return skladnikiPlac;
	}

	public void setSkladnikiPlac(List<SkladnikPlac> skladnikiPlac) {
		this.skladnikiPlac = skladnikiPlac;
	}

	public List<Zaszereg> getHistoriaPrzeszeregowan() {
		return historiaPrzeszeregowan;
	}

	public void setHistoriaPrzeszeregowan(List<Zaszereg> historiaPrzeszeregowan) {
		this.historiaPrzeszeregowan = historiaPrzeszeregowan;
	}

	/**
	 * Day and month are zero-padded to two digits and the year has four digits; null yields an
	 * empty string. A new SimpleDateFormat is built on every call, so no formatter instance is
	 * shared.
	 */
	public String formatujDate(Date data) {
		if (data != null)
			return new SimpleDateFormat("dd.MM.yyyy").format(data);
		return "";
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
}
