/*
 * Reads and writes one float View property chosen by propertyId: 0 alpha, 1 translation X, 2
 * translation Y, 3 scale X, 4 scale Y, 5 rotation, 6 rotation X, and any other id rotation Y.
 * getValue and setValue use the same table, so a value that is read can be written back to the
 * same property.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends FloatValueProperty {
    public final byte propertyId;

    public ViewPropertyAccessor(byte property) {
        this.propertyId = property;
    }

    @Override
    public final float getValue(Object obj) {
        View view = (View) obj;
        switch (this.propertyId) {
            case 0: return view.getAlpha();
            case 1: return view.getTranslationX();
            case 2: return view.getTranslationY();
            case 3: return view.getScaleX();
            case 4: return view.getScaleY();
            case 5: return view.getRotation();
            case 6: return view.getRotationX();
            // Unlisted ids, including 7 and negative values, fall through to rotation Y.
            default: return view.getRotationY();
        }
    }

    @Override
    public final void setValue(Object obj, float value) {
        View view = (View) obj;
        switch (this.propertyId) {
            case 0: view.setAlpha(value); return;
            case 1: view.setTranslationX(value); return;
            case 2: view.setTranslationY(value); return;
            case 3: view.setScaleX(value); return;
            case 4: view.setScaleY(value); return;
            case 5: view.setRotation(value); return;
            case 6: view.setRotationX(value); return;
            default: view.setRotationY(value); return;
        }
    }
}
