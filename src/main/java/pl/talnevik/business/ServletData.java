/*
 * Holds a static servlet context reference and a static shared list of Timer objects.
 */
package pl.talnevik.business;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.servlet.ServletContext;

public class ServletData {

    public static ServletContext dataServletContext = null;
    public static List<Timer> timerList = new ArrayList<Timer>();
}
