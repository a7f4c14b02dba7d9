package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentTaskBase extends FragmentArgsBase {

    public FragmentTaskBase(Fragment dest, String action) {
        super(dest, action);
    }
}
