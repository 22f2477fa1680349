/*
 * Gates requests to a fixed set of JSF pages on boolean flags held in the HTTP session, answering
 * 404 when the flags a page needs are not all set and passing every other request straight down
 * the filter chain. doFilter rebuilds the full request URL with getCurrentURL and matches it by
 * substring against each guarded page in a fixed order. It then calls the four private flag
 * readers, which each treat a missing session, a missing attribute or a false value as off. The
 * flags are only read here, so whatever stores them under the JSF constant keys must do so before
 * a guarded page is requested.
 */
package pl.talnevik.business;

import com.google.inject.servlet.GuiceFilter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Access filter to JSF pages. It validates if allowed pages are showed.
 * </p>
 */
public class AccessFilter extends GuiceFilter {

    /**
     * Returns true only when the attribute under JSF.WNIOSKI_ACTIVE is a Boolean true; a null
     * session or an absent attribute gives false, and a value of another type would make the cast
     * throw ClassCastException.
     */
    private Boolean isWnioskiActive(HttpSession httpSession) {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute(JSF.WNIOSKI_ACTIVE);
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isWnioskiActive, read from the JSF.PANEL_KIEROWNIKA_ACTIVE attribute; this flag
     * is required by every guarded page except wnioski.jsf.
     */
    private Boolean isPanelKierownikaActive(HttpSession httpSession) {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute(JSF.PANEL_KIEROWNIKA_ACTIVE);
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isWnioskiActive, read from JSF.SZCZEGOLY_PRACOWNIKA_ACTIVE; only podwladni.jsf
     * depends on it.
     */
    private Boolean isSzczegolyPracownikaActive(HttpSession httpSession) {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute(JSF.SZCZEGOLY_PRACOWNIKA_ACTIVE);
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rule as isWnioskiActive, read from JSF.ECP_ACTIVE; only ewidencja_czasu_pracy.jsf
     * depends on it.
     */
    private Boolean isEcpActive(HttpSession httpSession) {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute(JSF.ECP_ACTIVE);
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Filters the access to each JSF page to avoid giving access to forbidden pages.
     *
     */
    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) {
        HttpServletRequest httpRequest = (HttpServletRequest) servletRequest;
        HttpServletResponse httpResponse = (HttpServletResponse) servletResponse;
        // getSession() without an argument creates a session when none exists, so the readers'
        // null checks only act as a guard here.
        HttpSession httpSession = httpRequest.getSession();

        // Matching runs on the whole URL including the query string, so a page name found anywhere
        // in it selects that branch.
        String currentUrl = getCurrentURL(httpRequest);

        try {

            // The branches are exclusive and tested in order, so the first page name found in the
            // URL decides which flags are checked.
            if (currentUrl.indexOf("app/wnioski.jsf") != -1) {
                if (isWnioskiActive(httpSession)) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            } else if (currentUrl.indexOf("app/ewidencja_czasu_pracy.jsf") != -1) {
                // Both the panel flag and the ECP flag must be on; either one missing gives the
                // same 404 as an unknown page.
                if (isPanelKierownikaActive(httpSession) && isEcpActive(httpSession)) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            } else if (currentUrl.indexOf("app/wnioskiPracownikow.jsf") != -1
                    || currentUrl.indexOf("app/szczegoly_wniosek.jsf") != -1
                    || currentUrl.indexOf("app/akceptuj_wniosek.jsf") != -1) {
                // All three request pages share one rule: panel flag and wnioski flag together.
                if (isPanelKierownikaActive(httpSession) && isWnioskiActive(httpSession)) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            } else if (currentUrl.indexOf("app/kierownik.jsf") != -1) {
                if (isPanelKierownikaActive(httpSession)) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            } else if (currentUrl.indexOf("app/podwladni.jsf") != -1) {
                if (isPanelKierownikaActive(httpSession) && isSzczegolyPracownikaActive(httpSession)) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            } else {
                // Any URL naming none of the guarded pages passes through unchecked.
                filterChain.doFilter(servletRequest, servletResponse);
            }

        } catch (IOException e) {

            // An IOException from the chain or from sendError is only printed, so the response is
            // left however far it had got.
            e.printStackTrace();
        } catch (ServletException e) {
            try {
                // A ServletException from further down the chain becomes a 500; if sending that
                // fails too, both traces are printed and nothing else is written.
                httpResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                        "Internal server error.");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Gets current URL from the request, including the query string.
     *
     * @return Current page URL.
     */
    public String getCurrentURL(HttpServletRequest httpRequest) {
        // getRequestURL builds a new buffer on each call, so appending to it does not change the
        // request.
        StringBuffer requestURL = httpRequest.getRequestURL();

        // The query is appended after a "?", e.g. ".../app/kierownik.jsf" with query "id=5"
        // becomes ".../app/kierownik.jsf?id=5".
        if (httpRequest.getQueryString() != null) {
            requestURL.append("?").append(httpRequest.getQueryString());
        }
        return requestURL.toString();
    }

}
