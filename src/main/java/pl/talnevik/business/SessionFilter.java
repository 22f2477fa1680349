/*
 * Filters each request by a login flag in its session. If the flag is true, the request goes on
 * down the chain; otherwise it is forwarded to the start page. Before that check, every call
 * stores the current request and response in the session.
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
 * Przepuszcza tylko zalogowanych uzytkownikow, pozostalych kieruje na strone startowa
 */

public class SessionFilter extends GuiceFilter{

    /**
     * Returns false for a null session or a missing or false flag. Any non-Boolean value under
     * JSF.LOGGED_IN throws ClassCastException.
     */
    private Boolean existSessionAtrrs(HttpSession httpSession){

        if(httpSession!=null){

            Boolean isLoggedIn = (Boolean) httpSession.getAttribute(JSF.LOGGED_IN);
            return isLoggedIn!=null &&  isLoggedIn;
        }else{
            return false;
        }
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) {

        HttpServletRequest httpRequest = (HttpServletRequest)req;
        HttpServletResponse httpResponse = (HttpServletResponse) res;
        // getSession() creates a session when there is none, so a first-time visitor gets an empty
        // session and is forwarded.
        HttpSession httpSession = httpRequest.getSession();
        httpSession.setAttribute("res", res);
        httpSession.setAttribute("req", req);


        try {

            if(existSessionAtrrs(httpSession)){
                chain.doFilter(req, res);
            }else{
                req.getRequestDispatcher("/index.jsf?faces-redirect=true").forward(req, res);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ServletException e) {
            // sendError can itself throw if the response is already committed, so it is wrapped
            // separately.
            try {
                httpResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Internal server error.");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
