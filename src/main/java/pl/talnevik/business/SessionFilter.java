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

    private HttpSession httpSession;
    private HttpServletRequest httpRequest;
    private HttpServletResponse httpResponse;
    private ServletRequest servletRequest;
    private ServletResponse servletResponse;
    private FilterChain filterChain;


    /**
     * True only when the session holds isLoggedIn as Boolean.TRUE. A missing attribute counts as
     * not logged in.
     */
    private Boolean existSessionAtrrs(){

        if(httpSession!=null){

            Boolean isLoggedIn = (Boolean) httpSession.getAttribute("isLoggedIn");
            return isLoggedIn!=null &&  isLoggedIn;
        }else{
            return false;
        }
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) {

        servletRequest = req;
        servletResponse = res;
        filterChain = chain;
        httpRequest = (HttpServletRequest)req;
        httpResponse = (HttpServletResponse) res;
        httpSession = httpRequest.getSession();
        httpSession.setAttribute("res", res);
        httpSession.setAttribute("req", req);


        try {

            if(existSessionAtrrs()){
                filterChain.doFilter(servletRequest, servletResponse);
            }else{
                // Not logged in: the request is forwarded to the start page on the server side,
                // not redirected.
                req.getRequestDispatcher("/index.jsf?faces-redirect=true").forward(servletRequest, servletResponse);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ServletException e) {
            try {
                httpResponse.sendError(500, "Internal server error.");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
