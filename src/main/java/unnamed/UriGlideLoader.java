/*
 * Glide ModelLoader that accepts Uri models with an http or https scheme and delegates loading to
 * a wrapped loader by turning the Uri into a GlideUrl. Glide consults handles before
 * buildLoadData, which casts the model to Uri without checking it.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriGlideLoader implements ModelLoader {
   public static final Set SUPPORTED_SCHEMES;
   public final ModelLoader urlLoader;

   static {
      // Matching is exact and case-sensitive, so "HTTP" is rejected, and a null scheme, as in a
      // relative Uri, is simply not contained.
      SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
   }

   public UriGlideLoader(ModelLoader urlLoader) {
      this.urlLoader = urlLoader;
   }

   @Override
   public final boolean handles(Object model) {
      return SUPPORTED_SCHEMES.contains(((Uri)model).getScheme());
   }

   @Override
   public final LoadData buildLoadData(Object model, int width, int height, Options options) {
      Uri uri = (Uri)model;
      // The whole Uri string, including any query and fragment, becomes the URL.
      GlideUrl url = new GlideUrl(uri.toString());
      return this.urlLoader.buildLoadData(url, width, height, options);
   }
}
