/*
 * Wraps one delegate object per instance and exposes it through many small callback interfaces.
 * The kind byte decides which delegate the constructor builds and, for the network callbacks,
 * which branch runs. Most methods cast the delegate to the one type they need, so a method works
 * only on an instance whose kind produced that type; otherwise the cast throws ClassCastException.
 * The largest group drives a search bar expand and collapse: it copies search bar state onto the
 * toolbar, sets starting visibility, and builds value animators and spring drivers from offsets
 * that all come from the same helper. Other groups animate list items, run a priority
 * compare-and-set on an atomic cell, fill two screens from HTTP results, apply window insets and
 * seed camera capture configuration.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.internal.TargetConfig;
import com.google.android.material.internal.MultiViewUpdateListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.model.RechargeHistory;
import com.calbetro.probasilive.network.invite.ReferralListResponse;
import com.calbetro.probasilive.network.invite.ReferralUser;
import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.search.SearchBar;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public final class ChipWrapper implements MenuOpener, KeyFlagSetter, ChipListenerHolder, TypefaceCallback2, StateListener, Callback, Handler2, Getter, Provider, LoaderFactory, ConfigHolder4, MiscUtilsBase, Transformer, Provider2, ItemListener, SvgaLoadListener {
    public static boolean ready;
    public static volatile ChipWrapper instance;
    public static Class cachedClass;
    public static boolean lookupFailed;
    public static Method lookupMethod;
    public static boolean loaded;
    public static Method fallbackMethod;
    public static final SharedObject sharedHelper = new SharedObject((byte) 1);
    /**
     * Shared factory that the kind-2 constructor uses whenever the descriptor factory cannot be
     * obtained through reflection.
     */
    public static final FallbackFactory sharedFallback = new FallbackFactory((byte) 1);
    /**
     * Set at construction; onFailure and onResponse branch on it, treating 13 as the history
     * screen and every other value as the invitation screen.
     */
    public byte kind;
    /**
     * Fixed for the object's life; each method casts it to the type it expects, so its runtime
     * type must match the methods that will be called.
     */
    public final Object delegate;

    // The kind selects which delegate this instance wraps
    public ChipWrapper(byte kind) {
        this.kind = kind;
        // Each case stores a different object; any value without a case, including 0, gets an
        // empty CopyOnWriteArrayList.
        switch (kind) {
            case 1:
                this.delegate = new HashMap<>();
                return;
            case 2:
                {
                    RegistryDefaults registry = RegistryDefaults.instance;
                    InfoFactory descriptorFactory;
                    // The descriptor factory is looked up by class name and invoked reflectively;
                    // any exception, such as the class being absent, falls back to the shared
                    // factory instead of failing construction.
                    try {
                        Class cls = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                        Method method = cls.getDeclaredMethod("getInstance");
                        descriptorFactory = (InfoFactory) method.invoke(null);
                    } catch (Exception e) {
                        descriptorFactory = ChipWrapper.sharedFallback;
                    }
                    // The default factory is placed ahead of the descriptor factory in the array
                    // handed to the composite.
                    InfoFactory[] factories = {FallbackFactory.defaultFactory, descriptorFactory};
                    CompositeFactory compositeFactory = new CompositeFactory();
                    compositeFactory.factories = factories;
                    Charset charset = CharsetHolder.charset;
                    this.delegate = compositeFactory;
                    return;
                }
            case 3:
                {
                    Context context = SdkContext.getApplicationContext();
                    // Mode 0 is Context.MODE_PRIVATE, so the named preferences file is private to
                    // the application.
                    SharedPreferences pref = context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                    this.delegate = pref;
                    return;
                }
            case 8:
                this.delegate = DefaultHolder.value;
                return;
            case 12:
                this.delegate = AtomicCells.of(Markers.initial);
                return;
            case 19:
                {
                    ConfigOptions config = ConfigOptions.create();
                    this.delegate = config;
                    // Seeds the same capture defaults that the ConfigOptions constructor applies,
                    // so both ways of building kind 19 end in the same state.
                    initCaptureConfig(config);
                    return;
                }
            default:
                this.delegate = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Returns an animator from 0 to 1 when going forward and from 1 to 0 otherwise, so a single
     * flag reverses every fade built from it.
     */
    public static ValueAnimator createFloatAnimator(boolean forward) {
        if (forward) {
            return ValueAnimator.ofFloat(0.0f, 1.0f);
        }
        return ValueAnimator.ofFloat(1.0f, 0.0f);
    }

    /**
     * Animates a holder whose layout changed: a moved holder gets a move animation, while a
     * removed or unmoved one is reset and queued in pendingRemovals. The holder is marked
     * non-recyclable before the animator sees it.
     */
    public void animateChange(RecyclerView.ViewHolder viewHolder, ItemInfo pre, ItemInfo post) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        recyclerView.b.k(viewHolder);
        recyclerView.f(viewHolder);
        viewHolder.setIsRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.d1;
        int fromX = pre.left;
        int fromY = pre.top;
        View itemView = viewHolder.itemView;
        // With no post-layout info, the view's current left and top are the target; for example,
        // pre (10, 20) with the view now at (10, 50) moves it from y 20 to y 50.
        int toX = post == null ? itemView.getLeft() : post.left;
        int toY = post == null ? itemView.getTop() : post.top;
        boolean needsRun;
        if (!viewHolder.isRemoved() && (fromX != toX || fromY != toY)) {
            // The view is first laid out at its target position while animateMove receives both
            // the old and new coordinates.
            itemView.layout(toX, toY, itemView.getWidth() + toX, itemView.getHeight() + toY);
            needsRun = animator.animateMove(viewHolder, fromX, fromY, toX, toY);
        } else {
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);
            needsRun = true;
        }
        // The follow-up call on the list runs only when the animator reported pending work.
        if (needsRun) {
            recyclerView.U();
        }
    }

    /**
     * Replaces the cell's state with update when the cell is idle, still holds the initial marker,
     * or holds a ranked state of strictly lower priority. For example, with priority 2 stored, an
     * update of priority 5 wins but another of priority 2 does not.
     */
    public void updateAtomically(State update) {
        AtomicCell cell = (AtomicCell) delegate;
        Object current;
        State next;
        // Retries until the swap succeeds; final states are written back unchanged
        do {
            current = cell.get();
            next = (State) current;
            if (!(next instanceof IdleState) && !Equality.areEqual(next, Markers.initial)) {
                if (!(next instanceof RankedState)) {
                    if (next instanceof FinalState) {
                        continue;
                    }
                    // Any other state type is reported as unexpected, and the method returns
                    // without writing.
                    StateErrors.unexpected();
                    return;
                }
                if (update.priority <= next.priority) {
                    // In a do-while, continue jumps straight to the compare-and-set with next
                    // still equal to current, so a lower or equal priority writes back the stored
                    // state and ties keep it.
                    continue;
                }
            }
            next = update;
        } while (!cell.compareAndSet(current, next));
    }

    /**
     * Reports the menu to the window callback with the fixed feature id 108; returns true even
     * when there is no callback.
     */
    @Override
    public boolean openMenu(MenuModel menu) {
        Window.Callback callback = ((CompatDelegate) delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onChildViewAdded(ViewGroup parent, View child) {
    }

    /**
     * The input is ignored, and the same delegate is returned on every call.
     */
    @Override
    public Object apply(Object input) {
        Void ignored = (Void) input;
        return (ResultHolder) delegate;
    }

    /**
     * Active makes content and scrim opaque; inactive makes them transparent and shows the search
     * bar again. In both cases the toolbar is hidden and the collapsed text's width is reset to
     * wrap its content.
     */
    @Override
    public void setSearchActive(boolean active) {
        SearchTransitionHelper helper = (SearchTransitionHelper) delegate;
        View scrim = helper.scrimView;
        if (active) {
            helper.setContentAlpha(1.0f);
            scrim.setAlpha(1.0f);
        } else {
            helper.setContentAlpha(0.0f);
            scrim.setAlpha(0.0f);
            helper.searchBar.setVisibility(View.VISIBLE);
        }
        helper.toolbar.setVisibility(View.INVISIBLE);
        View collapsedText = helper.collapsedTextView;
        ViewGroup.LayoutParams layoutParams = collapsedText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        collapsedText.setLayoutParams(layoutParams);
    }

    @Override
    public Object transform(Object input) {
        ResponseBody body = (ResponseBody) input;
        // The delegate's result is wrapped with Optional.ofNullable, so a null result becomes an
        // empty Optional rather than a null return.
        return Optional.ofNullable(((Transformer) delegate).transform(body));
    }

    /**
     * Closes the given menu whatever allMenusAreClosing says.
     */
    @Override
    public void dispatchMenuItem(MenuModel menu, boolean allMenusAreClosing) {
        ((CompatDelegate) delegate).closeMenu(menu);
    }

    @Override
    public ConfigOptions getSource() {
        return (ConfigOptions) delegate;
    }

    /**
     * Builds one AnimatorSet that plays the content fade, scrim fade, progress, text width,
     * background and sibling animators together for one direction of the search transition.
     */
    @Override
    public AnimatorSet createTransitionAnimator(boolean opening) {
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator contentAnimator = createFloatAnimator(opening);
        SearchTransitionHelper helper = (SearchTransitionHelper) delegate;
        View expandedView = helper.expandedTextView;
        int startDelay = helper.startDelay;
        TimeInterpolator collapseInterpolator = helper.collapseInterpolator;
        TimeInterpolator expandInterpolator = helper.expandInterpolator;
        int duration = helper.duration;
        contentAnimator.setDuration(duration);
        // Content and scrim swap their delays and interpolators by direction. When opening, the
        // content starts at once and the scrim waits startDelay; when closing, the scrim starts at
        // once and the content waits.
        contentAnimator.setStartDelay(opening ? 0L : startDelay);
        contentAnimator.setInterpolator(opening ? expandInterpolator : collapseInterpolator);
        contentAnimator.addUpdateListener(new SearchAnimatorListener(this, (byte) 1));
        ValueAnimator scrimAnimator = createFloatAnimator(opening);
        scrimAnimator.setDuration(duration);
        scrimAnimator.setStartDelay(opening ? startDelay : 0L);
        scrimAnimator.setInterpolator(opening ? collapseInterpolator : expandInterpolator);
        scrimAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(helper.scrimView));
        ValueAnimator progressAnimator = createFloatAnimator(opening);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(opening ? expandInterpolator : collapseInterpolator);
        progressAnimator.addUpdateListener(new SearchAnimatorListener(this, (byte) 0));
        // Width runs from the search bar's text view to the expanded text view when opening, and
        // the reverse when closing, using the widths measured at build time.
        View fromView = opening ? helper.searchBar.getTextView() : expandedView;
        View toView = !opening ? helper.searchBar.getTextView() : expandedView;
        ValueAnimator widthAnimator = ValueAnimator.ofInt(fromView.getWidth(), toView.getWidth());
        widthAnimator.setDuration(duration);
        widthAnimator.setInterpolator(opening ? expandInterpolator : collapseInterpolator);
        widthAnimator.addUpdateListener(new SearchAnimatorListener(this, (byte) 2));
        ValueAnimator backgroundAnimator = helper.createBackgroundAnimator(opening);
        AnimatorSet siblingSet = new AnimatorSet();
        View appBarLayout = helper.searchBar.getAppBarLayoutParentIfExists();
        SearchBar searchBar = helper.searchBar;
        // Sibling views are animated only when both a search bar and its app bar parent exist;
        // otherwise siblingSet stays empty but is still added to the final set.
        if (searchBar != null && appBarLayout != null) {
            int startSiblingViewId = searchBar.getStartSiblingViewId();
            View startView;
            // An id of -1 means no sibling id is set, so the view is taken from the parent Toolbar
            // if the parent is one, and is null otherwise.
            if (startSiblingViewId != -1) {
                startView = appBarLayout.findViewById(startSiblingViewId);
            } else {
                ViewParent parent = helper.searchBar.getParent();
                if (!(parent instanceof Toolbar)) {
                    startView = null;
                } else {
                    startView = ToolbarViews.findStartView((Toolbar) parent);
                }
            }
            int endSiblingViewId = helper.searchBar.getEndSiblingViewId();
            View endView;
            if (endSiblingViewId != -1) {
                endView = appBarLayout.findViewById(endSiblingViewId);
            } else {
                ViewParent parent = helper.searchBar.getParent();
                if (!(parent instanceof Toolbar)) {
                    endView = null;
                } else {
                    endView = ToolbarViews.findEndView((Toolbar) parent);
                }
            }
            boolean rtl = ViewUtilsCompat.isLayoutRtl(helper.searchBar);
            int width = appBarLayout.getWidth();
            float zero = 0.0f;
            if (startView != null) {
                Rect rect = ViewUtilsCompat.getRelativeRect(appBarLayout, startView);
                // The offset moves the start view just past the near edge. Left-to-right, it moves
                // left by rect.right, so a view ending at 48 px goes from 0 to -48. Right-to-left,
                // it moves right by width minus rect.left.
                float offset = rtl ? width - rect.left : -rect.right;
                ValueAnimator translationAnimator = ValueAnimator.ofFloat(opening ? 0.0f : offset, !opening ? 0.0f : offset);
                View[] views = {startView};
                translationAnimator.addUpdateListener(new MultiViewUpdateListener(new ViewValueSetter((byte) 11), views));
                siblingSet.playTogether(translationAnimator);
                // The fade runs against the direction: opening fades the sibling from 1 to 0, and
                // closing fades it back in.
                ValueAnimator alphaAnimator = createFloatAnimator(!opening);
                alphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(startView));
                siblingSet.playTogether(alphaAnimator);
            }
            if (endView != null) {
                Rect rect = ViewUtilsCompat.getRelativeRect(appBarLayout, endView);
                float offset;
                // The end view mirrors the start view. Left-to-right, it moves right by width
                // minus rect.left, so a 1080 px bar with rect.left 1000 gives 80. Right-to-left,
                // it moves left by rect.right.
                if (rtl) {
                    offset = -rect.right;
                } else {
                    offset = width - rect.left;
                }
                ValueAnimator translationAnimator = ValueAnimator.ofFloat(opening ? 0.0f : offset, opening ? offset : zero);
                View[] views = {endView};
                translationAnimator.addUpdateListener(new MultiViewUpdateListener(new ViewValueSetter((byte) 11), views));
                siblingSet.playTogether(translationAnimator);
                ValueAnimator alphaAnimator = createFloatAnimator(!opening);
                alphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(endView));
                siblingSet.playTogether(alphaAnimator);
            }
            // Siblings share the common duration but use a standard interpolator instead of the
            // direction-dependent ones.
            siblingSet.setDuration(duration);
            siblingSet.setInterpolator(Interpolators.standard);
        }
        animatorSet.playTogether(contentAnimator, scrimAnimator, progressAnimator, widthAnimator, backgroundAnimator, siblingSet);
        return animatorSet;
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTarget target = (TypefaceTarget) delegate;
        // The state is refreshed only when applyTypeface reports true, and false is passed to the
        // refresh.
        if (target.applyTypeface(typeface)) {
            target.refreshState(false);
        }
    }

    @Override
    public Object get() {
        Dependency value = (Dependency) ((LazyHolder) delegate).value;
        // A new wrapper is built on every call around the lazily held value.
        return new DependencyWrapper(value);
    }

    @Override
    public TargetConfig wrapDelegate() {
        // Builds a fresh CaptureConfig on every call from the delegate's options.
        return new CaptureConfig(OptionsBundle.from((ConfigOptions) delegate));
    }

    @Override
    public void onDismissed() {
    }

    public String toJson(Object value) {
        // Serializes into an in-memory buffer with the delegate config's formatting, spacing,
        // escaping and null-handling settings, then finishes and flushes before the text is read
        // back.
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) delegate;
            JsonSerializerWriter jsonWriter = new JsonSerializerWriter(writer, config.formatting, config.spacing, config.escaping, config.nullHandling);
            jsonWriter.write(value);
            jsonWriter.finish();
            jsonWriter.writer.flush();
        } catch (IOException e) {
        }
        return writer.toString();
    }

    /**
     * Returns seven spring drivers in a fixed order: material toolbar width and X, toolbar width
     * and X, container Y, then expanded and collapsed text X. The array slots fix this order even
     * though slots 3 to 6 are filled after the drivers are built.
     */
    @Override
    public List buildAnimatorLayouts(boolean opening) {
        SearchTransitionHelper helper = (SearchTransitionHelper) delegate;
        Toolbar toolbar = helper.toolbar;
        MaterialToolbar materialToolbar = helper.materialToolbar;
        ViewDriver materialWidth = createToolbarAnimator(materialToolbar, opening);
        int materialOffset = getStartOffset(materialToolbar);
        // When opening, each toolbar starts shifted by its start offset and springs to 0; closing
        // runs the reverse.
        float materialStart = opening ? materialOffset : 0;
        float materialEnd = opening ? 0 : materialOffset;
        TranslationProperty translationX = ViewDriver.translationX;
        ViewDriver materialTranslation = createSpringAnimator(materialToolbar, translationX, materialStart, materialEnd);
        ViewDriver toolbarWidth = createToolbarAnimator(toolbar, opening);
        int toolbarOffset = getStartOffset(toolbar);
        ViewDriver toolbarTranslation = createSpringAnimator(toolbar, translationX, opening ? toolbarOffset : 0, opening ? 0 : toolbarOffset);
        // The difference between the search bar's top and the material toolbar's top; for example,
        // tops of 200 and 120 give 80, so opening starts the container 80 px lower and springs it
        // to 0.
        int topDelta = helper.computeTop(helper.searchBar) - helper.computeTop(materialToolbar);
        int containerStart = opening ? topDelta : 0;
        int containerEnd = !opening ? topDelta : 0;
        ViewDriver[] drivers = new ViewDriver[7];
        drivers[0] = materialWidth;
        drivers[1] = materialTranslation;
        drivers[2] = toolbarWidth;
        ViewDriver containerTranslation = createSpringAnimator(helper.toolbarContainer, ViewDriver.translationY, containerStart, containerEnd);
        ViewDriver expandedText = createPlaceholderAnimator(helper.expandedTextView, opening);
        ViewDriver collapsedText = createPlaceholderAnimator(helper.collapsedTextView, opening);
        drivers[3] = toolbarTranslation;
        drivers[4] = containerTranslation;
        drivers[5] = expandedText;
        drivers[6] = collapsedText;
        return Arrays.asList(drivers);
    }

    /**
     * Copies the search bar's text, hint, background and menu onto the toolbar side before a
     * transition.
     */
    @Override
    public void syncSearchBarToToolbar() {
        SearchTransitionHelper helper = (SearchTransitionHelper) delegate;
        Toolbar toolbar = helper.toolbar;
        TextView searchText = helper.searchBar.getTextView();
        TextView collapsedText = helper.collapsedTextView;
        collapsedText.setText(searchText.getText());
        collapsedText.setHint(searchText.getHint());
        collapsedText.setVisibility(View.VISIBLE);
        if (helper.searchBar.getBackground() != null && helper.searchBar.getBackground().getConstantState() != null) {
            // newDrawable from the constant state gives the toolbar its own drawable instance
            // instead of sharing the search bar's.
            toolbar.setBackground(helper.searchBar.getBackground().getConstantState().newDrawable());
        }
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            // The menu is cleared first, so re-inflating on every call does not add the items a
            // second time.
            menu.clear();
        }
        if (helper.hasMenu()) {
            toolbar.inflateMenu(helper.searchBar.getMenuResId());
            SearchTransitionHelper.styleMenu(toolbar);
        }
    }

    /**
     * Visible makes content, material toolbar and scrim transparent and hides the search bar;
     * otherwise content and scrim become opaque. The toolbar is made visible in both cases.
     */
    @Override
    public void setToolbarVisible(boolean visible) {
        SearchTransitionHelper helper = (SearchTransitionHelper) delegate;
        View scrim = helper.scrimView;
        if (visible) {
            helper.setContentAlpha(0.0f);
            helper.materialToolbar.setAlpha(0.0f);
            scrim.setAlpha(0.0f);
            helper.searchBar.setVisibility(View.INVISIBLE);
        } else {
            helper.setContentAlpha(1.0f);
            scrim.setAlpha(1.0f);
        }
        helper.toolbar.setVisibility(View.VISIBLE);
    }

    public State getCurrentValue() {
        return (State) ((AtomicCell) delegate).get();
    }

    @Override
    public void onError() {
        AsyncLoader loader = (AsyncLoader) this.delegate;
        // The handling is posted to the loader's handler, so it runs on that handler's thread
        // rather than the caller's.
        loader.handler.post(new LoaderTask(loader, (byte) 9));
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        switch (kind) {
            // A history failure is only logged, and the screen is left as it was.
            case 13:
                {
                    Log.e("Deposit_Diamond_Activity", "History load error: " + error.getMessage());
                    return;
                }
            default:
                {
                    My_Invitation_Activity activity = (My_Invitation_Activity) delegate;
                    // The referral list is emptied before it is shown again, so a failed call
                    // shows an empty list.
                    activity.referralItems.clear();
                    activity.showReferrals();
                    return;
                }
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        switch (kind) {
            case 13:
                {
                    Deposit_Diamond_Activity activity = (Deposit_Diamond_Activity) delegate;
                    Response raw = response.raw();
                    Object body = response.body();
                    // Nothing on screen changes unless the raw flag F0 is set, the body is
                    // non-null and the response reports success.
                    if (raw.F0 && body != null) {
                        DiamondSellerHistoryResponse historyResponse = (DiamondSellerHistoryResponse) body;
                        if (historyResponse.isSuccess()) {
                            List<RechargeHistory> data = historyResponse.getData();
                            if (data != null) {
                                // Only the three most recent entries are shown
                                List recent = data.subList(0, Math.min(data.size(), 3));
                                // The slice of up to three entries is copied into a new list,
                                // stored on the activity and handed to the adapter before it is
                                // notified.
                                ArrayList items = activity.historyItems = new ArrayList<>(recent);
                                HistoryAdapter adapter = activity.historyAdapter;
                                adapter.items = items;
                                adapter.notifyDataSetChanged();
                            }
                            // Null and empty data both count as empty: zero entries show the empty
                            // view and hide the list. When data is null, the adapter keeps its
                            // previous items but the list is hidden.
                            boolean empty = data == null || data.isEmpty();
                            int defaultValue = Deposit_Diamond_Activity.DEFAULT_VALUE;
                            // The empty view may be absent from the layout, so it is toggled only
                            // when found.
                            View emptyView = activity.findViewById(Ids.historyEmptyId);
                            if (emptyView != null) {
                                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                            }
                            activity.historyListView.setVisibility(empty ? View.GONE : View.VISIBLE);
                        }
                    }
                    return;
                }
            default:
                {
                    My_Invitation_Activity activity = (My_Invitation_Activity) delegate;
                    ArrayList list = activity.referralItems;
                    // Cleared first, so any failed or unsuccessful response leaves the list empty
                    // when showReferrals runs.
                    list.clear();
                    Response raw = response.raw();
                    Object body = response.body();
                    if (raw.F0 && body != null) {
                        ReferralListResponse referralResponse = (ReferralListResponse) body;
                        if (referralResponse.isSuccess()) {
                            List<ReferralUser> referrals = referralResponse.getReferrals();
                            if (referrals != null && !referrals.isEmpty()) {
                                for (int i = 0; i < referrals.size(); i++) {
                                    ReferralUser user = referrals.get(i);
                                    // Missing fields get defaults: the user id becomes "N/A", and
                                    // the date falls back from createdAt to date and then to an
                                    // empty string, which skips formatting.
                                    String userId = user.getUserId() != null ? user.getUserId() : "N/A";
                                    String createdAt;
                                    if (user.getCreatedAt() != null) {
                                        createdAt = user.getCreatedAt();
                                    } else if (user.getDate() != null) {
                                        createdAt = user.getDate();
                                    } else {
                                        createdAt = "";
                                    }
                                    if (!createdAt.isEmpty()) {
                                        try {
                                            Date date;
                                            // Values longer than ten characters are parsed with
                                            // the server format, shorter ones with the plain date
                                            // format. If parsing throws or yields null, the raw
                                            // string is kept.
                                            if (createdAt.length() > 10) {
                                                date = activity.serverDateFormat.parse(createdAt);
                                            } else {
                                                date = activity.dateFormat.parse(createdAt);
                                            }
                                            if (date != null) {
                                                createdAt = activity.displayDateTimeFormat.format(date);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    String topup = user.getTopup();
                                    String earning = user.getEarning();
                                    String reward = user.getReward();
                                    String profileImg = user.getProfileImg();
                                    // Only the entry at index 0 is flagged as first.
                                    boolean first = i == 0;
                                    ReferralItem item = new ReferralItem();
                                    item.userId = userId;
                                    item.date = createdAt;
                                    item.topup = topup;
                                    item.earning = earning;
                                    item.reward = reward;
                                    item.profileImg = profileImg;
                                    item.first = first;
                                    list.add(item);
                                }
                            }
                        }
                    }
                    activity.showReferrals();
                    return;
                }
        }
    }

    /**
     * Creates a spring animation of one view property from startValue to endValue. Each call
     * resolves a new spring from the helper context's theme attribute, falling back to a fixed
     * default style.
     */
    public ViewDriver createSpringAnimator(View view, ViewProperty property, float startValue, float endValue) {
        ViewDriver driver = new ViewDriver(view, property);
        SpringSettings spring = driver.spring = SpringThemeLoader.resolveSpring(((SearchTransitionHelper) this.delegate).context,
                Attrs.motionSpringFastSpatial, Styles.Motion_Material3_Spring_Standard_Default_Spatial);
        // The start value is stored and flagged as set, and the end value becomes the spring's
        // final position.
        driver.startValue = startValue;
        driver.startValueSet = true;
        spring.finalPosition = endValue;
        return driver;
    }

    /**
     * Replaces the dialog's insets callback with one built from the latest insets, attaches it to
     * the window, registers it in the behavior's s1 list and returns the insets unchanged.
     */
    @Override
    public InsetsWrapper applyBottomSheetInsets(View view, InsetsWrapper windowInsets) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.delegate;
        InsetsCallback oldCallback = dialog.insetsCallback;
        // The previous callback is removed from s1 first, so repeated inset passes do not leave
        // old callbacks registered.
        if (oldCallback != null) {
            dialog.behavior.s1.remove(oldCallback);
        }
        (dialog.insetsCallback = new InsetsCallback(dialog.sheetContainer, windowInsets)).attachTo(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        InsetsCallback callback = dialog.insetsCallback;
        ArrayList callbacks = behavior.s1;
        // The contains check keeps the callback from being listed twice.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        return windowInsets;
    }

    /**
     * Forwards the bundle to the event logger under fixed origin and event-name strings.
     */
    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((EventLoggerImpl) delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public InsetsWrapper applyToolbarPadding(View view, InsetsWrapper insets, PaddingState padding) {
        // paddingTop and paddingBottom are tri-state: true adds the inset, false adds nothing, and
        // null decides from the layout-params check and fitsSystemWindows.
        DockedToolbarLayout layout = (DockedToolbarLayout) delegate;
        Boolean paddingBottom = layout.b;
        Boolean paddingTop = layout.a;
        // When both are explicitly false, no padding is added and the insets pass through
        // untouched.
        if (paddingTop != null && paddingBottom != null && !paddingTop && !paddingBottom) {
            return insets;
        }
        InsetValues systemInsets = insets.impl.getInsets(655);
        int bottomInset = systemInsets.bottom;
        int topInset = systemInsets.top;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 48 and 80 are the top and bottom gravity flags
        int defaultTop = DockedToolbarLayout.a(layoutParams, 48) && paddingTop == null && layout.getFitsSystemWindows() ? topInset : 0;
        int defaultBottom = DockedToolbarLayout.a(layoutParams, 80) && paddingBottom == null && layout.getFitsSystemWindows() ? bottomInset : 0;
        // For example, paddingBottom true with a 48 px bottom inset and padding.bottom 8 gives 56;
        // a null value falls back to defaultBottom.
        int extraBottom = paddingBottom != null ? (paddingBottom ? bottomInset : 0) : defaultBottom;
        int extraTop = paddingTop != null ? (paddingTop ? topInset : 0) : defaultTop;
        // The extra amounts are added into the shared padding state itself, so they accumulate in
        // padding.top and padding.bottom before being applied; the insets are returned unconsumed.
        int top = padding.top += extraTop;
        int bottom = padding.bottom += extraBottom;
        view.setPaddingRelative(padding.start, top, padding.end, bottom);
        return insets;
    }

    /**
     * Forwards the visibility to the delegate view.
     */
    @Override
    public void setVisibility(int visibility) {
        ((View) delegate).setVisibility(visibility);
    }

    public ViewDriver createPlaceholderAnimator(View view, boolean isOpening) {
        SearchTransitionHelper helper = (SearchTransitionHelper) this.delegate;
        TextView placeholderTextView = helper.searchBar.getPlaceholderTextView();
        // The placeholder view is used only when closing and it has text; opening, or an empty
        // placeholder, uses the main text view.
        if (TextUtils.isEmpty(placeholderTextView.getText()) || isOpening) {
            placeholderTextView = helper.searchBar.getTextView();
        }
        // The text's offset relative to view, minus the material toolbar's start offset; in
        // right-to-left layouts, the width difference between the two views is added.
        float offsetFromOppositeSide = helper.computeTextOffset(placeholderTextView, view) - getStartOffset(helper.materialToolbar);
        if (ViewUtilsCompat.isLayoutRtl(helper.searchBar)) {
            offsetFromOppositeSide += (float) (placeholderTextView.getWidth() - view.getWidth());
        }
        float startValue = isOpening ? offsetFromOppositeSide : 0.0f;
        float endValue = isOpening ? 0.0f : offsetFromOppositeSide;
        return createSpringAnimator(view, ViewDriver.translationX, startValue, endValue);
    }

    @Override
    public AssetLoader createResourceLoader(ParametersBuilder registry) {
        // Builds a resource id loader over the delegate's resources, backed by the registry's
        // loader from Uri to AssetFileDescriptor.
        return new ResourceIdLoader((Resources) this.delegate, registry.buildLoader(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Left-to-right, returns the search bar start minus the container's start padding and the
     * toolbar's start margin, for example 40 - 16 - 8 = 16. Right-to-left, it measures from the
     * other side using the search bar and container widths.
     */
    public int getStartOffset(Toolbar toolbar) {
        SearchTransitionHelper helper = (SearchTransitionHelper) this.delegate;
        int start = helper.computeStart(helper.searchBar);
        View startContainer = helper.toolbarContainer;
        int paddingStart = startContainer.getPaddingStart();
        int marginStart = ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).getMarginStart();
        if (ViewUtilsCompat.isLayoutRtl(helper.searchBar)) {
            return helper.searchBar.getWidth() + start - (startContainer.getWidth() - paddingStart - marginStart);
        }
        return start - paddingStart - marginStart;
    }

    /**
     * Builds a width spring between the search bar width and the container's inner width, which
     * subtracts both container paddings and both material toolbar margins. For example, 1080 - (16
     * + 16) - (8 + 8) = 1032, so opening springs from a 900 px search bar to 1032.
     */
    public ViewDriver createToolbarAnimator(Toolbar toolbar, boolean isOpening) {
        SearchTransitionHelper helper = (SearchTransitionHelper) this.delegate;
        int searchBarWidth = helper.searchBar.getWidth();
        View startContainer = helper.toolbarContainer;
        int startContainerWidth = startContainer.getWidth();
        int paddingStart = startContainer.getPaddingStart();
        int horizontalPadding = startContainer.getPaddingEnd() + paddingStart;
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) helper.materialToolbar.getLayoutParams();
        int startMargin = marginParams.getMarginStart();
        int effectiveContainerWidth = startContainerWidth - horizontalPadding - (marginParams.getMarginEnd() + startMargin);
        int start = isOpening ? searchBarWidth : effectiveContainerWidth;
        int end = isOpening ? effectiveContainerWidth : searchBarWidth;
        ViewDriver widthDriver = createSpringAnimator(toolbar, new ToolbarWidthProperty(this), start, end);
        ToolbarAnimationListener updateListener = new ToolbarAnimationListener(this, isOpening, toolbar);
        ArrayList listeners = widthDriver.updateListeners;
        // The listener is added unless an equal one is already registered.
        if (!listeners.contains(updateListener)) {
            listeners.add(updateListener);
        }
        return widthDriver;
    }

    /**
     * Reads settings_version and picks the parser: 3 uses the version-3 transform, and any other
     * value logs an error and uses the default transform. A missing or non-integer key makes
     * getInt throw JSONException.
     */
    public Settings parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultTransform((byte) 5);
        } else {
            transform = new SettingsV3Transform((byte) 10);
        }
        // The delegate clock is passed to the chosen transform along with the JSON.
        return transform.parse((Clock) delegate, json);
    }

    /**
     * Animates a holder appearing. If pre-layout info exists and the position changed, it becomes
     * a move; otherwise it is reset, set to alpha 0 and queued in pendingAdditions. post is read
     * only when pre is non-null.
     */
    public void animateAppearance(RecyclerView.ViewHolder viewHolder, ItemInfo pre, ItemInfo post) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        viewHolder.setIsRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.d1;
        boolean needsRun;
        moved: {
            if (pre != null) {
                int fromX = pre.left;
                int toX = post.left;
                if (fromX != toX || pre.top != post.top) {
                    needsRun = animator.animateMove(viewHolder, fromX, pre.top, toX, post.top);
                    break moved;
                }
            }
            animator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(viewHolder);
            needsRun = true;
        }
        if (needsRun) {
            recyclerView.U();
        }
    }

    /**
     * Hands the completer to the combined future once; a second call fails the state check because
     * completer is already set. The returned label includes this wrapper's toString.
     */
    @Override
    public Object setFutureResult(Completer completer) {
        CombinedFuture future = (CombinedFuture) this.delegate;
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * Wraps an existing object under the given kind with no setup, so the object must match the
     * type that kind's methods cast to.
     */
    public ChipWrapper(Object obj, byte kind) {
        this.kind = kind;
        delegate = obj;
    }

    /**
     * Uses a named store created with a null name.
     */
    public ChipWrapper(Context context) {
        kind = 20;
        NamedStore store = new NamedStore(context, null);
        delegate = store;
    }

    public ChipWrapper(Context context, String name) {
        kind = 20;
        NamedStore store = new NamedStore(context, name);
        delegate = store;
    }

    /**
     * The reference starts empty, and a callback is registered with the source for when it becomes
     * available.
     */
    public ChipWrapper(DeferredSource source) {
        kind = 4;
        delegate = new AtomicReference<>();
        source.whenAvailable(new DeferredCallback(this, (byte) 3));
    }

    public ChipWrapper(TextView view) {
        kind = 15;
        delegate = new TextViewHelper(view);
    }

    /**
     * Same setup as kind 19 in the byte constructor, but over options supplied by the caller.
     */
    public ChipWrapper(ConfigOptions config) {
        kind = 19;
        delegate = config;
        initCaptureConfig(config);
    }

    // Fills in the image capture defaults and rejects a foreign target class
    private void initCaptureConfig(ConfigOptions config) {
        ConfigKey targetClassKey = ConfigKeys.targetClass;
        Class targetClass = (Class) config.retrieveOption(targetClassKey, null);
        // A preset target class other than ImageCaptureUseCase is rejected; an absent one is
        // allowed.
        if (targetClass != null && !targetClass.equals(ImageCaptureUseCase.class)) {
            ConfigErrors.throwInvalid("Invalid target class configuration for ", this, ": ", targetClass);
            throw null;
        }
        CaptureType captureType = CaptureType.IMAGE_CAPTURE;
        // Capture type and target class are always written, replacing any earlier values.
        config.insertOption(TargetConfig.captureTypeKey, captureType);
        config.insertOption(targetClassKey, ImageCaptureUseCase.class);
        ConfigKey targetNameKey = ConfigKeys.targetName;
        // An existing target name is kept; otherwise a unique one is built from the class's
        // canonical name, a hyphen and a random UUID.
        if (config.retrieveOption(targetNameKey, null) == null) {
            config.insertOption(targetNameKey, ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
