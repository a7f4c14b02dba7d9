/*
 * equivalent returns true for identical references, including two nulls, and false when exactly
 * one argument is null. Otherwise it defers to doEquivalent, which defaults to equals, while
 * doHash defaults to hashCode.
 */
package unnamed;

public abstract class ValueEquivalence {

    public ValueEquivalence() {
    }

    public ValueEquivalence(int i) {
    }

    public boolean equivalent(Object obj, Object obj1) {
        if(obj == obj1) {
            return true;
        }
        if(obj == null || obj1 == null) {
            return false;
        }
        else {
            return doEquivalent(obj, obj1);
        }
    }

    public boolean doEquivalent(Object obj, Object obj1) {
        return obj.equals(obj1);
    }

    public int doHash(Object obj) {
        return obj.hashCode();
    }

}
