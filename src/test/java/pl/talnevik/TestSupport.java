package pl.talnevik;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.google.inject.Injector;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import pl.talnevik.business.GlobalContext;
import pl.talnevik.business.LoadProperties;
import pl.talnevik.business.ServiceListener;
import pl.talnevik.business.ServletData;

/**
 * Starts the application the way the container does (ServiceListener over src/main/webapp and the
 * databases db/setup.sh made) and stands in for the JSF request and session of the beans under test.
 */
public final class TestSupport {

	public static final File WEBAPP = new File("src/main/webapp");

	private TestSupport() {
	}

	public static ServletContext servletContext() {
		ServletContext context = mock(ServletContext.class);
		when(context.getRealPath(anyString())).thenAnswer(i -> new File(WEBAPP, i.<String>getArgument(0)).getPath());
		return context;
	}

	/** Starts the application once for the test run and loads the module settings. */
	public static synchronized Injector start() {
		if (GlobalContext.injector == null) {
			new ServiceListener().contextInitialized(new ServletContextEvent(servletContext()));
			// The mail timer it starts stays out of the tests' mails and settings.
			for (Timer timer : ServletData.timerList)
				timer.cancel();
		}
		LoadProperties.loadConfigProperties();
		return GlobalContext.injector;
	}

	/** A JDBC connection (auto-commit) to the main database, for checking rows the code under test wrote. */
	public static Connection connect() throws Exception {
		Properties db = LoadProperties.loadDbProperties();
		return DriverManager.getConnection(db.getProperty("JDBC.url"), db.getProperty("JDBC.username"), db.getProperty("JDBC.password"));
	}

	/** The first column of the first row of a query. */
	public static int count(Statement st, String sql) throws Exception {
		try (ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** A JSF request in a session whose attributes live in a map; messages added are collected. */
	public static class Faces {
		public final FacesContext context = mock(FacesContext.class);
		public final ExternalContext external = mock(ExternalContext.class);
		public final HttpServletRequest request = mock(HttpServletRequest.class);
		public final HttpSession session = mock(HttpSession.class);
		public final Map<String, Object> sessionAttributes = new HashMap<String, Object>();
		public final Map<String, String> parameters = new HashMap<String, String>();
		public final List<FacesMessage> messages = new ArrayList<FacesMessage>();

		public Faces() {
			when(context.getExternalContext()).thenReturn(external);
			when(external.getRequest()).thenReturn(request);
			when(external.getSession(anyBoolean())).thenReturn(session);
			when(external.getRequestParameterMap()).thenReturn(parameters);
			when(external.getRequestCookieMap()).thenReturn(Collections.<String, Object>emptyMap());
			when(request.getSession()).thenReturn(session);
			when(request.getSession(anyBoolean())).thenReturn(session);
			when(session.getAttribute(anyString())).thenAnswer(i -> sessionAttributes.get(i.<String>getArgument(0)));
			doAnswer(i -> sessionAttributes.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
			doAnswer(i -> messages.add(i.getArgument(1))).when(context).addMessage(isNull(), any(FacesMessage.class));
			doAnswer(i -> messages.add(i.getArgument(1))).when(context).addMessage(anyString(), any(FacesMessage.class));
			Current.set(context);
		}

		public String lastMessage() {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1).getSummary();
		}

		public void release() {
			Current.set(null);
		}
	}

	private abstract static class Current extends FacesContext {
		static void set(FacesContext context) {
			setCurrentInstance(context);
		}
	}
}
