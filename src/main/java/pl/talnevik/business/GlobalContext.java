package pl.talnevik.business;

import com.google.inject.Injector;

/**
 * The application's injector, set by ServiceListener when the web application starts.
 */
public class GlobalContext {

	public static Injector injector;
}
