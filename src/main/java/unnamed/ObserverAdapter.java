/*
 * Every notification, b through f, ignores its position arguments and runs a(). For kind 0, a()
 * sets the flags e and D0.l on a ViewPager2 target; for any other kind it calls v() on the target.
 * The target must fit the cast for its kind, or a() throws ClassCastException.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ObserverAdapter extends jh4 {

    public final byte kind;
    public final Object target;

    public ObserverAdapter(Object target, byte kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                ViewPager2 viewPager = (ViewPager2) target;
                viewPager.e = true;
                viewPager.D0.l = true;
                break;
            default:
                ((bz4) target).v();
        }

    }

    @Override
    public final void b(int positionStart, int itemCount) {
        this.a();
    }

    @Override
    public final void c(int positionStart, int itemCount, Object payload) {
        this.a();
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        this.a();
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        this.a();
    }

    @Override
    public final void f(int fromPosition, int toPosition) {
        this.a();
    }

}
