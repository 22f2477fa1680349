package pl.talnevik.business;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

/** Job 3: SessionFilter lets only a logged-in session through, AccessFilter answers 404 for a page whose flag is off. */
public class PageGuardTest {

	private final Map<String, Object> session = new HashMap<String, Object>();
	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);

	private FilterChain request(String page) {
		HttpSession httpSession = mock(HttpSession.class);
		when(httpSession.getAttribute(anyString())).thenAnswer(i -> session.get(i.<String>getArgument(0)));
		when(request.getSession()).thenReturn(httpSession);
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://localhost:8080/app/" + page));
		return mock(FilterChain.class);
	}

	@Test
	public void sessionFilterForwardsAVisitorWithoutLoginToIndex() throws Exception {
		RequestDispatcher index = mock(RequestDispatcher.class);
		when(request.getRequestDispatcher("/index.jsf?faces-redirect=true")).thenReturn(index);
		FilterChain chain = request("start.jsf");
		new SessionFilter().doFilter(request, response, chain);
		verify(index).forward(request, response);
		verify(chain, never()).doFilter(request, response);

		session.put("isLoggedIn", true);
		chain = request("start.jsf");
		new SessionFilter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}

	@Test
	public void accessFilterAnswers404WhenTheFlagIsOff() throws Exception {
		session.put("czyPanelKierownika", true);
		session.put("isECP", false);
		FilterChain chain = request("ewidencja_czasu_pracy.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(response).sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
		verify(chain, never()).doFilter(request, response);

		chain = request("kierownik.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);

		session.put("czyPanelKierownika", false);
		chain = request("kierownik.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(chain, never()).doFilter(request, response);
		verify(response, org.mockito.Mockito.times(2)).sendError(anyInt(), anyString());
	}
}
