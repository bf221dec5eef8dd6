package vrml.external.field;

/**
 * Base class of the multi-valued eventOuts.
 */
public abstract class EventOutMField extends EventOut {
}
