/*
 * Abstract spec whose subclasses supply a session byte wrapper and the key parameters.
 */
package unnamed;

public abstract class TransportConfig extends PrimitiveSpec {
    public abstract ByteArrayWrapper getSession();

    public abstract KeyParameters getParameters();
}
