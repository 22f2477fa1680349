/*
 * Works out from the request URI which page is being shown, and from that the breadcrumb labels
 * and page title the layout displays, plus whether a help button appears. init takes the last path
 * segment and cuts off its extension, then createBreadcrumb maps that name to labels from Utils.
 * The result is fixed for the life of the view. Help is wired only for the kierownik page, where
 * showHelpPanel runs a client script that opens a dialog.
 */
package pl.talnevik.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.primefaces.context.RequestContext;

import pl.com.talnevik.utils.Utils;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;

@ManagedBean
@ViewScoped
public class HelpBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@ManagedProperty("#{config}")
	private Config config;

	String currentPage;

	private List<String> breadcrumbs;
	private String pageTitle;

	@PostConstruct
	@Override
	public void init() {
		super.init();
		HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
		// For /app/kierownik.xhtml the split yields an empty first element, then app, then
		// kierownik.xhtml; the last element is taken and cut at its first dot to give kierownik.
		// Because split drops trailing empty strings, a URI ending in a slash yields its last
		// named segment.
		String urlTBPage[] = req.getRequestURI().split("/");

		currentPage = urlTBPage[urlTBPage.length - 1];
		currentPage = currentPage.split("\\.")[0];
		// Set before createBreadcrumb, so a page name that matches no case keeps this title and
		// gets an empty breadcrumb list.
		pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
		createBreadcrumb();
	}

	/**
	 * Tworzy spisy breadcrumb'a dla poszczególnych stron oraz ustala tytuł strony
	 */
	private void createBreadcrumb() {

		breadcrumbs = new ArrayList<String>();
		// Matching is exact and case-sensitive, so dodaj_wniosek and dodaj_wniosek_kierownika
		// reach different cases.
		switch (currentPage) {
		case "akceptuj_wniosek": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI_PRACOWNIKOW);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}
		// Detail pages add a second label after their list label, so the order of the list is the
		// order of the trail.
		case "szczegoly_wniosek": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI_PRACOWNIKOW);
			breadcrumbs.add(Utils.TITLE_PODGLAD);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}
		case "wnioskiPracownikow": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI_PRACOWNIKOW);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}
		case "kierownik": {
			breadcrumbs.add(Utils.TITLE_GRAFIK);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}
		case "wnioski": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "dodaj_wniosek": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI);
			breadcrumbs.add(Utils.TITLE_DODAJ_WNIOSEK);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "dodaj_wniosek_kierownika": {
			breadcrumbs.add(Utils.TITLE_WNIOSKI_PRACOWNIKOW);
			breadcrumbs.add(Utils.TITLE_DODAJ_WNIOSEK);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}
		case "czas_pracy": {
			breadcrumbs.add(Utils.TITLE_CZAS_PRACY);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "dokumenty": {
			breadcrumbs.add(Utils.TITLE_DOKUMENTY);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "kartoteka": {
			breadcrumbs.add(Utils.TITLE_KARTOTEKA);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "moj_wniosek": {
			breadcrumbs.add(Utils.TITLE_MOJE_WNIOSKI);
			breadcrumbs.add(Utils.TITLE_PODGLAD);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "ustawienia": {
			breadcrumbs.add(Utils.TITLE_USTAWIENIA);
			breadcrumbs.add(Utils.TITLE_ZMIANA_HASLA);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}
		case "warunki_zatrudnienia": {
			breadcrumbs.add(Utils.TITLE_WARUNKI_ZATRUDNIENIA);
			pageTitle = Utils.TITLE_KIOSK_PRACOWNIKA;
			break;
		}

		// The three time-records pages share TITLE_ECP rather than one of the kiosk titles.
		case "obecnosci": {
			breadcrumbs.add(Utils.TITLE_WZORZEC);
			pageTitle = Utils.TITLE_ECP;
			break;
		}
		case "nieobecnosci": {
			breadcrumbs.add(Utils.TITLE_NIEOBECNOSCI);
			pageTitle = Utils.TITLE_ECP;
			break;
		}
		case "plan-urlopow": {
			breadcrumbs.add(Utils.TITLE_PLAN_URLOPOW);
			pageTitle = Utils.TITLE_ECP;
			break;
		}

		case "podwladni": {
			breadcrumbs.add(Utils.TITLE_PODWLADNI);
			pageTitle = Utils.TITLE_KIOSK_KIEROWNIA;
			break;
		}

		}

	}

	/**
	 * Określa, czy przycisk pomocy ma być wyświetlany na bieżącej stronie
	 * 
	 * @return boolean
	 */
	public Boolean renderedHelpBTN() {
		// Must stay in step with showHelpPanel, which checks the same page name, so the button
		// appears only where the dialog script exists.
		if (currentPage.equals("kierownik"))
			return true;

		return false;
	}

	/**
	 * Odpala moduł pomocy
	 */
	public void showHelpPanel() {
		// On any other page this does nothing.
		if (currentPage.equals("kierownik"))
			RequestContext.getCurrentInstance().execute("PF('kierownikHelpDialog').show();");
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public List<String> getBreadcrumbs() {
		return breadcrumbs;
	}

	public void setBreadcrumbs(List<String> breadcrumbs) {
		this.breadcrumbs = breadcrumbs;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

}
