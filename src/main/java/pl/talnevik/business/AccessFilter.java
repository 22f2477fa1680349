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

    private HttpSession httpSession;
    private HttpServletRequest httpRequest;
    private HttpServletResponse httpResponse;
    private ServletRequest servletRequest;
    private ServletResponse servletResponse;
    private FilterChain filterChain;

    private Boolean isWnioskiActive() {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute("isWnioskiActive");
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    private Boolean isPanelKierownikaActive() {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute("czyPanelKierownika");
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    private Boolean isSzczegolyPracownikaActive() {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute("isSzczegolyPracownika");
            if (wSessionData != null) {
                if (wSessionData) {
                    return true;
                }
            }
        }
        return false;
    }

    private Boolean isEcpActive() {
        if (httpSession != null) {
            Boolean wSessionData = (Boolean) httpSession.getAttribute("isECP");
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
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) {
        servletRequest = req;
        servletResponse = res;
        filterChain = chain;

        httpRequest = (HttpServletRequest) servletRequest;
        httpResponse = (HttpServletResponse) servletResponse;
        httpSession = httpRequest.getSession();

        String currentUrl = getCurrentURL();

        try {

            if (currentUrl.indexOf("app/wnioski.jsf") != -1) {
                if (isWnioskiActive()) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            }

            if (currentUrl.indexOf("app/ewidencja_czasu_pracy.jsf") != -1) {
                if (isPanelKierownikaActive() && isEcpActive()) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            }

            if (currentUrl.indexOf("app/wnioskiPracownikow.jsf") != -1
                    || currentUrl.indexOf("app/szczegoly_wniosek.jsf") != -1
                    || currentUrl.indexOf("app/akceptuj_wniosek.jsf") != -1) {
                if (isPanelKierownikaActive() && isWnioskiActive()) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            }

            if (currentUrl.indexOf("app/kierownik.jsf") != -1) {
                if (isPanelKierownikaActive()) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            }

            if (currentUrl.indexOf("app/podwladni.jsf") != -1) {
                if (isPanelKierownikaActive() && isSzczegolyPracownikaActive()) {
                    filterChain.doFilter(servletRequest, servletResponse);
                } else {
                    httpResponse.sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
                }
            }

        } catch (IOException e) {

            e.printStackTrace();
        } catch (ServletException e) {
            try {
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
    public String getCurrentURL() {
        StringBuffer requestURL = httpRequest.getRequestURL();

        if (httpRequest.getQueryString() != null) {
            requestURL.append("?").append(httpRequest.getQueryString());
        }
        return requestURL.toString();
    }

}
