/*
 * Applies a bitmap Transformation to a drawable resource in Glide. The drawable is converted to a
 * bitmap resource using Glide's shared bitmap pool, the wrapped transformation runs on that, and a
 * changed result is wrapped back as a drawable resource. Equality, hash code and disk cache key
 * all come from the wrapped transformation alone, so two instances differing only in isRequired
 * compare equal and share cache entries.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {

  public final Transformation transformation;
  public final boolean isRequired;

  public DrawableTransformation(Transformation transformation, boolean isRequired) {
    this.transformation = transformation;
    this.isRequired = isRequired;
  }

  @Override
  public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();

    Drawable drawable = (Drawable) resource.get();
    BitmapOrDrawableResource result = DrawableBitmaps.convert(bitmapPool, drawable, outWidth, outHeight);
    if (result != null) {
      Resource transformed = transformation.transform(context, result, outWidth, outHeight);
      // When the transformation hands back its input unchanged, that converted intermediate is
      // recycled and the original drawable resource is returned.
      if (!transformed.equals(result)) {
        Resources resources = context.getResources();
        return new BitmapOrDrawableResource(resources, transformed);
      } else {
        transformed.recycle();
        return resource;
      }
    } else {
      // A drawable that cannot be converted passes through untouched unless isRequired is set, in
      // which case the drawable goes to Failures.failArgument.
      if (!isRequired) {
        return resource;
      } else {
        Failures.failArgument("Unable to convert ", drawable, " to a Bitmap");
        return null;
      }
    }
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }
}
