/*
 * Constructs a Config from main and discards it, so running it exercises only the Config
 * constructor.
 */
package pl.talnevik.view;

import pl.talnevik.business.Config;

public class Test_RafalS {

	public static void main(String[] args) {

		new Config();

	}

}
