package vrml.external.field;

/**
 * What EventOut.advise keeps for one observer, under the index that fireObserver is called with.
 */
class Wrapper {
    EventOutObserver eventOutObserver;
    EventOut eventOut;
    Object obj;
    Wrapper( EventOutObserver eventOutObserver, EventOut eventOut, Object obj ) {
        this.eventOutObserver = eventOutObserver;
        this.eventOut = eventOut;
        this.obj = obj;
    }
}
