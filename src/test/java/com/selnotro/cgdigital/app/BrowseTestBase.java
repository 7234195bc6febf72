package com.selnotro.cgdigital.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the browsing tests share: reading the product names a list shows, tapping rows and slides,
 * and opening the product list the way a tap does.
 */
public abstract class BrowseTestBase extends ShopTestBase {

    /** Runs what the last clicks left queued (the click debouncer re-arms there), as a device would. */
    @After
    public void finishQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The product names the rows of a product list show, in order. */
    protected static List<String> names(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.productName)).getText().toString());
        }
        return names;
    }

    /** A finger tap on the row at this position (for lists that listen to touches). */
    protected static void touch(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A click on the view, once the clicks before it are done (ButterKnife's debouncer re-armed). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A click on the row at this position. */
    protected static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static SliderAdapter slides(SliderLayout slider) {
        ViewPagerEx pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
    }

    protected static int slideCount(SliderLayout slider) {
        return slides(slider).getCount();
    }

    /** A tap on the slide at this index. */
    protected static void tapSlide(SliderLayout slider, int index) {
        slides(slider).getSliderView(index).getView().performClick();
    }

    /** The screen the activity started last. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the product list as the tap that started it did, and waits for its products. */
    protected ProductListActivity openList(Intent intent) {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        settle();
        return list;
    }

    /**
     * What the end of a pull on the list does: the refresh listener runs (the spinner's own
     * animation, which calls it, only advances as the screen is drawn on a device).
     */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idleUntil(() -> !swipe.isRefreshing());
    }

    /** Waits until the last progress dialog has closed, i.e. the request it stands for is done. */
    protected static void settle() {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static List<String> shown(Activity activity) {
        return names(activity.findViewById(R.id.productList));
    }
}
