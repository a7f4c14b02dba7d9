package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A sheet of pages whose buttons PagerSheetClickListener serves: one dismisses it, the others pick a page. */
public class PagerSheet extends BottomSheetDialogFragment {
    public ViewPager2 pager;
}
