/*
 * Abstract contract for a text field's transformation: it wraps input filters and transformation
 * methods, gets and sets whether the transformation is enabled, and sets cursor visibility.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class PasswordTransformationController {
    public abstract InputFilter[] filterInputs(InputFilter[] inputFilters);
    public abstract boolean isTransformationEnabled();
    public abstract void setTransformationEnabled(boolean enabled);
    public abstract void setCursorVisible(boolean visible);
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
}
