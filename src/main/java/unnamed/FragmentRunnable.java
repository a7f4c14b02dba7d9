package unnamed;

/**
 * The audience list's posted steps: 0 redraws the pager's pages with fresh data, 1 (shortly after
 * the view is made) asks for that refresh, 2 (once laid out) highlights the tab of the page shown.
 */
public final class FragmentRunnable implements Runnable {
    public final AudienceListFragment fragment;
    public final byte kind;

    public FragmentRunnable(AudienceListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudienceListFragment f = fragment;
        if (!f.isAdded() || f.viewPager == null) return;
        switch (kind) {
            case 0:
                if (f.pagerAdapter != null) f.pagerAdapter.notifyDataSetChanged();
                return;
            case 1:
                f.refreshOnUiThread();
                return;
            default:
                f.selectTab(f.viewPager.getCurrentItem());
        }
    }
}
