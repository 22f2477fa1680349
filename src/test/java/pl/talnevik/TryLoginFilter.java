/*
 * Logs a chosen employee in without the login form: when a request carries tryAs, the filter fills
 * a new or existing session with the beans and flags that a real login leaves, then redirects to
 * go or passes the request on. Requests without tryAs go straight down the chain.
 */
package pl.talnevik;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import pl.talnevik.business.Config;
import pl.talnevik.business.GlobalContext;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.LoadProperties;
import pl.talnevik.business.PracownikBean;

/**
 * For trying the pages by hand only (mvn jetty:run -Ptry): /index.jsf?tryAs=ID_PRACOWNIK&go=/app/PAGE.jsf leaves the
 * session as Login.doLogin does after its checks (the licence keeps the login form hidden), then redirects to go.
 */
public class TryLoginFilter implements Filter {

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		String tryAs = req.getParameter("tryAs");
		if (tryAs != null) {
			HttpSession session = ((HttpServletRequest) req).getSession(true);
			// A non-numeric tryAs throws NumberFormatException before any session attribute is
			// set.
			Integer idPracownik = Integer.valueOf(tryAs);
			PracownikBean pracownikBean = new PracownikBean();
			// init fills the injected members, so both beans are initialised before their services
			// are used, and Config gets the employee bean before its own init.
			pracownikBean.init();
			Config config = new Config();
			config.setPracownikBean(pracownikBean);
			config.init();
			// Needs Config initialised first, because it passes Config's version number.
			pracownikBean.setPracownik(GlobalContext.injector.getInstance(IPracownikSerwis.class)
					.pobierzDanePracownikaBasic(idPracownik, config.getNrWersji()));
			config.setFirma(GlobalContext.injector.getInstance(IZatrudnienieSerwis.class).pobierzDaneFirmy());
			config.setUserpass("Haslo123!");
			// The settings are loaded before the static Config flags below are read.
			LoadProperties.loadConfigProperties();
			session.setAttribute("pracownikBean", pracownikBean);
			session.setAttribute("config", config);
			session.setAttribute("isLoggedIn", true);
			session.setAttribute("isWnioskiActive", Config.isKioskWnioskiActive());
			session.setAttribute("permisions", true);
			session.setAttribute("czyPanelKierownika", GlobalContext.injector.getInstance(IKierownikService.class).czyPanelKierownika(idPracownik));
			session.setAttribute("isSzczegolyPracownika", Config.isPokazywacSzczegolyPracownika());
			session.setAttribute("isECP", Config.isPokazywacECP());
			// Redirects and returns, skipping the chain; without go, the requested page is served
			// with the new session.
			if (req.getParameter("go") != null) {
				((HttpServletResponse) res).sendRedirect(req.getParameter("go"));
				return;
			}
		}
		chain.doFilter(req, res);
	}

	@Override
	public void init(FilterConfig filterConfig) {
	}

	@Override
	public void destroy() {
	}
}
