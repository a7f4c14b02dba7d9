package unnamed;

import androidx.fragment.app.Fragment;

/** Where a tapped template of a templates list opens its preview: the fragment that lists it. */
public final class TemplateClickCallback {
    public final Fragment fragment;

    public TemplateClickCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
