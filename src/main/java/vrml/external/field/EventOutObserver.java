package vrml.external.field;

/**
 * Called back at each change of an eventOut that it was advised on, with the userData given to
 * advise.
 */
public interface EventOutObserver {
    void callback( EventOut value, double timeStamp, Object userData );
}
