/*
 * Builds the Guice injector that the servlet container picks up through @WebListener. It maps
 * three exact /cal/ paths to their servlet classes and adds CalendarListModule, so those servlets
 * get their services from its bindings.
 */
package pl.com.talnevik.business.servlet.listener;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.servlet.GuiceServletContextListener;
import com.google.inject.servlet.ServletModule;

import javax.servlet.annotation.WebListener;

import pl.com.talnevik.business.servlet.modules.CalendarListModule;
import pl.talnevik.business.CalendarDatabaseActionsServlet;
import pl.talnevik.business.CalendarJsonEventsServlet;
import pl.talnevik.business.CalendarJsonResourcesServlet;

@WebListener
public class CalendarServletListener extends GuiceServletContextListener{

	@Override
	protected Injector getInjector() {
		
		// The anonymous servlet module and CalendarListModule share one injector, so servlets see
		// every binding from both.
		return Guice.createInjector(new ServletModule() {
			@Override
			protected void configureServlets() {
				serve("/cal/calendar-action").with(CalendarDatabaseActionsServlet.class);
				serve("/cal/calendar-events").with(CalendarJsonEventsServlet.class);
				serve("/cal/calendar-resources").with(CalendarJsonResourcesServlet.class);
			}
		}, new CalendarListModule());
	}
}
