/*
 * Session-scoped bean that carries chosen requests (WniosekPrac) from one page to the next and
 * supplies display helpers for them. Each goTo method stores a request in one of three fields and
 * returns a redirect outcome. Because the bean lives for the whole session, the target page can
 * read the stored request after the redirect. The bean also counts requests awaiting the current
 * employee's approval, maps type and status ids to names, builds a date-range string, and decides
 * whether a request type is shown under the config's 348 setting.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.SessionScoped;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.com.talnevik.db.enum_utils.TypyWnioskow;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.DateUtil;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.WniosekPrac;

@ManagedBean
@SessionScoped
public class WybraneWartosciBean extends BaseBean {
	@ManagedProperty("#{config}")
	private Config config;
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	@Inject
	IKierownikService kierownikService;
	@Inject
	ICzasPracyService czasPracySerwis;
	@Inject
	IZatrudnienieSerwis zatrudnienieSerwis;

	/**
	 * Request chosen for the schedule page; it is set by goToWniosekGrafik.
	 */
	private WniosekPrac wybranyWniosekGrafik;

	/**
	 * Request chosen for the details page; it is set by goToSzczegolyWniosku.
	 */
	private WniosekPrac wybranyWniosekSzczegoly;

	/**
	 * The employee's own request chosen for viewing; it is set by goToSzczegolyMojegoWniosku.
	 */
	private WniosekPrac wybranyMojWniosekSzczegoly;

	private List<Pracownik> zastepstwaPrzelozonych;
	private List<Pracownik> zastepstwa;

	/**
	 * Status ids passed to the service as a filter when counting requests to approve. The list
	 * starts empty, not null.
	 */
	private List<Integer> selectedStatuses = new ArrayList<Integer>();

	/**
	 * Passed into the service on each count and then replaced by its result, so it holds the most
	 * recently fetched list.
	 */
	private List<WniosekPrac> wnioskiDoZaakceptowania = new ArrayList<WniosekPrac>();

	/**
	 * All TypyWnioskow constants in declaration order, exposed to the view. The setter can replace
	 * them.
	 */
	private TypyWnioskow[] typyWnioskow = TypyWnioskow.values();

	@Override
	@PostConstruct
	public void init() {
		super.init();
	}

	public String goToWniosekGrafik(WniosekPrac gWniosek) {
		setWybranyWniosekGrafik(gWniosek);
		// faces-redirect makes the browser issue a new request, so the selection must sit in this
		// session bean to survive the redirect. isWniosek=true is added to the target URL's query
		// string.
		return "/app/kierownik.jsf?faces-redirect=true&isWniosek=true";
	}

	public String goToSzczegolyWniosku(WniosekPrac sWniosek) {
		wybranyWniosekSzczegoly = sWniosek;

		return "/app/szczegoly_wniosek.jsf?faces-redirect=true";
	}

	public String goToSzczegolyMojegoWniosku(WniosekPrac mWniosek) {
		wybranyMojWniosekSzczegoly = mWniosek;
		return "/app/moj_wniosek.jsf?faces-redirect=true";
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public WniosekPrac getWybranyWniosekGrafik() {
		return wybranyWniosekGrafik;
	}

	public void setWybranyWniosekGrafik(WniosekPrac wybranyWniosekGrafik) {
		this.wybranyWniosekGrafik = wybranyWniosekGrafik;
	}

	public WniosekPrac getWybranyWniosekSzczegoly() {
		return wybranyWniosekSzczegoly;
	}

	public void setWybranyWniosekSzczegoly(WniosekPrac wybranyWniosekSzczegoly) {
		this.wybranyWniosekSzczegoly = wybranyWniosekSzczegoly;
	}

	public WniosekPrac getWybranyMojWniosekSzczegoly() {
		return wybranyMojWniosekSzczegoly;
	}

	public void setWybranyMojWniosekSzczegoly(
			WniosekPrac wybranyMojWniosekSzczegoly) {
		this.wybranyMojWniosekSzczegoly = wybranyMojWniosekSzczegoly;
	}

	// Pobranie liczby wnioskow pracownikow do akceptowania
	public String getIloscWnioskowDoZaakceptowania() {

		// The service is queried every time this getter is read, using the current employee's id
		// and position id. This requires pracownikBean and its employee to be non-null.
		wnioskiDoZaakceptowania = kierownikService.pobierzWnioskiPracownikow(
				pracownikBean.getPracownik().getIdPracownik(), pracownikBean
						.getPracownik().getIdStanowisko(), selectedStatuses,
				wnioskiDoZaakceptowania);

		Integer count = 0;

		// A null result counts as zero.
		if (wnioskiDoZaakceptowania != null)
			count = wnioskiDoZaakceptowania.size();

		// For example, three pending requests give "(3)", while zero requests give an empty
		// string.
		if (count > 0) {
			return "(" + count.toString() + ")";
		} else {
			return "";
		}
	}

	/**
	 * Linear search over TypyWnioskow by id, returning an empty string when no constant matches. A
	 * null idTyp throws a NullPointerException, because equals is called on it.
	 */
	public static String getNazwaWniosku(Integer idTyp) {
		for (TypyWnioskow typ : TypyWnioskow.values()) {
			if (idTyp.equals(typ.getIdTypu())) {
				return typ.getNazwaTypu();
			}
		}
		return "";
	}

	/**
	 * Same lookup over StatusWniosku: it returns the status name, or an empty string when no id
	 * matches. A null status throws a NullPointerException.
	 */
	public static String statusWnioskuStr(Integer status) {
		for (StatusWniosku statWn : StatusWniosku.values()) {
			if (status.equals(statWn.getIdStatus())) {
				return statWn.getNameStatus();
			}
		}
		return "";
	}

	public String terminWniosku(WniosekPrac wniosek) {
		// request types 4 and 14 show only the end date
		if (wniosek.getTypWniosku().intValue() == 4
				|| wniosek.getTypWniosku().intValue() == 14) {
			// These two types skip the null check, so the end date is passed to the formatter as
			// is.
			return getFormattedDate(wniosek.getDataKoncowaUrlopu());
		}

		// Other types show a range. Both dates give "od X do Y", only a start date gives "od X",
		// only an end date gives " do Y" with a leading space, and neither gives an empty string.
		String terminStr = "";

		if (wniosek.getDataPoczatkowaUrlopu() != null) {
			terminStr += "od "
					+ getFormattedDate(wniosek.getDataPoczatkowaUrlopu());
		}
		if (wniosek.getDataKoncowaUrlopu() != null) {
			terminStr += " do "
					+ getFormattedDate(wniosek.getDataKoncowaUrlopu());
		}

		return terminStr;
	}

	public String getFormattedDate(Date date) {
		return DateUtil.getFormattedDate(date);
	}

	/**
	 * Types not flagged as 348-only always return true. Flagged types return true only when
	 * config.is348Version() is true, so config must be set for them.
	 */
	public boolean showFor348Version(TypyWnioskow wWniosek) {
		if (wWniosek.isIs348Version()) {
			if (config.is348Version()) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public List<Pracownik> getZastepstwaPrzelozonych() {
		return zastepstwaPrzelozonych;
	}

	public void setZastepstwaPrzelozonych(
			List<Pracownik> zastepstwaPrzelozonych) {
		this.zastepstwaPrzelozonych = zastepstwaPrzelozonych;
	}

	public List<Pracownik> getZastepstwa() {
		return zastepstwa;
	}

	public void setZastepstwa(List<Pracownik> zastepstwa) {
		this.zastepstwa = zastepstwa;
	}

	public List<Integer> getSelectedStatuses() {
		return selectedStatuses;
	}

	public void setSelectedStatuses(List<Integer> selectedStatuses) {
		this.selectedStatuses = selectedStatuses;
	}

	public List<WniosekPrac> getWnioskiDoZaakceptowania() {
		return wnioskiDoZaakceptowania;
	}

	public void setWnioskiDoZaakceptowania(
			List<WniosekPrac> wnioskiDoZaakceptowania) {
		this.wnioskiDoZaakceptowania = wnioskiDoZaakceptowania;
	}

	public TypyWnioskow[] getTypyWnioskow() {
		return typyWnioskow;
	}

	public void setTypyWnioskow(TypyWnioskow[] typyWnioskow) {
		this.typyWnioskow = typyWnioskow;
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
}
