package pl.talnevik.business;

import java.io.Serializable;

/**
 * Base of the JSF beans: fills their @Inject members from the application's injector.
 */
@SuppressWarnings("serial")
public class BaseBean implements Serializable {

	public void init() {
		GlobalContext.injector.injectMembers(this);
	}
}
