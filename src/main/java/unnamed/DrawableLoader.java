/*
 * Supplies Drawables from one Context through three interfaces. load resolves a resource id
 * against a theme, get asks ContextDrawables for a drawable of the context, and build hands out a
 * DrawableModelLoader whose inner loader depends on mode.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public final class DrawableLoader implements Provider2, ResourceAdapter, Supplier3 {
    public final byte mode;
    public final Context context;

    public DrawableLoader(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Class getType() {
        return Drawable.class;
    }

    @Override
    public final void write(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final Object load(int id, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        return ThemedDrawables.load(context, context, id, theme);
    }

    @Override
    public final Object get() {
        return ContextDrawables.loadDrawable(this.context);
    }

    @Override
    public final ModelLoader build(PermissionStatusResult factory) {
        // Mode 0 makes this object the inner loader; any other mode asks the factory for an
        // Integer-to-InputStream loader instead.
        switch (this.mode) {
            case 0:
                return new DrawableModelLoader(this.context, this);
            default:
                return new DrawableModelLoader(this.context, factory.buildLoader(Integer.class, InputStream.class));
        }
    }
}
