/*
 * getCode returns null unless a subclass overrides it; subclasses must supply getSource.
 */
package unnamed;

public abstract class ResultSource {

    public Integer getCode() {
        return null;
    }

    public abstract FeatureGate getSource();

}
