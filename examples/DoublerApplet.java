import java.applet.Applet;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.field.EventInSFFloat;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.external.field.EventOutSFFloat;

/**
 * The example applet: it sends 21 to the Doubler's eventIn value, is called back with what the
 * script computed, and reads the value that the ROUTE carried to RESULT.
 */
public class DoublerApplet extends Applet implements EventOutObserver {
    public void start() {
        Browser browser = Browser.getBrowser(this);
        try {
            Node doubler = browser.getNode("DOUBLER");
            ((EventOutSFFloat) doubler.getEventOut("doubled")).advise(this, "DOUBLER.doubled");
            ((EventInSFFloat) doubler.getEventIn("value")).setValue(21);
            EventOutSFFloat shown = (EventOutSFFloat) browser.getNode("RESULT").getEventOut("shown");
            Browser.print("Applet: RESULT.shown is " + shown.getValue() + "\n");
        } catch (Exception e) {
            Browser.print("Applet: " + e + "\n");
        }
    }

    public void callback(EventOut value, double timeStamp, Object userData) {
        Browser.print("Applet: " + userData + " is " + ((EventOutSFFloat) value).getValue() + "\n");
    }
}
