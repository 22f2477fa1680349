/*
 * Runs SessionFilter and AccessFilter on Mockito servlet objects, with no container. request(page)
 * stubs the shared request mock again with a new session that reads the session map, points it at
 * the page's URL and returns a fresh chain, so a test can change flags between calls. The static
 * request(page, flags) builds a wholly separate request for the concurrency test. A request that
 * passes shows as a call to its chain's doFilter, and a refused one shows as a forward to index or
 * a 404.
 */
package pl.talnevik.business;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.mockito.stubbing.Answer;

/**
 * Job 3: SessionFilter lets only a logged-in session through, AccessFilter answers 404 for a page whose flag is off
 * and passes the other pages on; each request is judged on its own session when two pass at once.
 */
public class PageGuardTest {

	/**
	 * Backs every session that request(page) makes; the stub reads it at call time, so a flag put
	 * in after stubbing still counts.
	 */
	private final Map<String, Object> session = new HashMap<String, Object>();
	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);

	private FilterChain request(String page) {
		HttpSession httpSession = mock(HttpSession.class);
		when(httpSession.getAttribute(anyString())).thenAnswer(i -> session.get(i.<String>getArgument(0)));
		when(request.getSession()).thenReturn(httpSession);
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://localhost:8080/app/" + page));
		// Each call returns a new chain, so a verify counts only the request just filtered.
		return mock(FilterChain.class);
	}

	@Test
	public void sessionFilterForwardsAVisitorWithoutLoginToIndex() throws Exception {
		RequestDispatcher index = mock(RequestDispatcher.class);
		// The dispatcher is stubbed only for the exact path SessionFilter forwards to.
		when(request.getRequestDispatcher("/index.jsf?faces-redirect=true")).thenReturn(index);
		FilterChain chain = request("start.jsf");
		new SessionFilter().doFilter(request, response, chain);
		verify(index).forward(request, response);
		verify(chain, never()).doFilter(request, response);

		// With isLoggedIn set, the same page is let through.
		session.put("isLoggedIn", true);
		chain = request("start.jsf");
		new SessionFilter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}

	@Test
	public void accessFilterAnswers404WhenTheFlagIsOff() throws Exception {
		// With the manager panel on but isECP off, the time-records page gets a 404.
		session.put("czyPanelKierownika", true);
		session.put("isECP", false);
		FilterChain chain = request("ewidencja_czasu_pracy.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(response).sendError(HttpServletResponse.SC_NOT_FOUND, "Page not found");
		verify(chain, never()).doFilter(request, response);

		// kierownik.jsf passes while czyPanelKierownika is true.
		chain = request("kierownik.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);

		// With the panel flag off, kierownik.jsf is refused too; times(2) counts both 404s on the
		// shared response mock.
		session.put("czyPanelKierownika", false);
		chain = request("kierownik.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(chain, never()).doFilter(request, response);
		verify(response, org.mockito.Mockito.times(2)).sendError(anyInt(), anyString());

		// start.jsf passes with the panel flag off.
		chain = request("start.jsf");
		new AccessFilter().doFilter(request, response, chain);
		verify(chain).doFilter(request, response);
	}

	/** A request for an app page in a session of its own holding the given flags. */
	private static HttpServletRequest request(String page, Map<String, Object> flags) {
		HttpSession httpSession = mock(HttpSession.class);
		when(httpSession.getAttribute(anyString())).thenAnswer(i -> flags.get(i.<String>getArgument(0)));
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getSession()).thenReturn(httpSession);
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://localhost:8080/app/" + page));
		// Any path gets a dispatcher, so a refused request can be forwarded without a null.
		when(request.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
		return request;
	}

	@Test
	public void twoRequestsAtOnceAreEachJudgedOnTheirOwnSession() throws Exception {
		// One worker thread: the manager's request runs there and the visitor's on the test
		// thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		try {
			for (Filter filter : new Filter[] { new SessionFilter(), new AccessFilter() }) {
				Map<String, Object> flags = new HashMap<String, Object>();
				flags.put("isLoggedIn", true);
				flags.put("czyPanelKierownika", true);
				HttpServletRequest manager = request("kierownik.jsf", flags);
				// The visitor's session is empty, so it is neither logged in nor a manager, and
				// both filters must refuse it.
				HttpServletRequest visitor = request("kierownik.jsf", new HashMap<String, Object>());
				// the manager's request is held inside the filter, after it took its session, until the visitor's has passed
				CountDownLatch held = new CountDownLatch(1), passed = new CountDownLatch(1);
				// Signals that the manager's request is inside the filter, then blocks until the
				// visitor's request is done; the URL is returned for getRequestURL, and
				// setAttribute ignores it.
				Answer<Object> hold = i -> {
					held.countDown();
					passed.await();
					return new StringBuffer("http://localhost:8080/app/kierownik.jsf");
				};
				HttpSession managerSession = manager.getSession();
				// Whichever of the two the filter calls after taking the session, the manager's
				// request stops there.
				doAnswer(hold).when(managerSession).setAttribute(eq("res"), any());
				when(manager.getRequestURL()).thenAnswer(hold);
				FilterChain managerChain = mock(FilterChain.class), visitorChain = mock(FilterChain.class);
				HttpServletResponse managerResponse = mock(HttpServletResponse.class);

				Future<?> first = executor.submit(() -> {
					filter.doFilter(manager, managerResponse, managerChain);
					return null;
				});
				// The visitor's request starts only once the manager's request is held inside the
				// filter.
				held.await();
				filter.doFilter(visitor, mock(HttpServletResponse.class), visitorChain);
				passed.countDown();
				// Lets the manager's request finish and rethrows any exception it raised.
				first.get();

				// If either filter let one request's session stand in for the other's, one of
				// these two checks would fail.
				verify(managerChain).doFilter(manager, managerResponse);
				verify(visitorChain, never()).doFilter(any(), any());
			}
		} finally {
			// Interrupts the worker if it is still blocked on passed after a failed step.
			executor.shutdownNow();
		}
	}
}
