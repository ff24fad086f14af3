// Replacement for XTabLayout, which no registry here serves: a scrolling strip of text tabs, one of
// them selected, that can follow a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.rgb(0x39, 0xC5, 0xBB);
    private static final int NORMAL_COLOR = Color.rgb(0x50, 0x50, 0x50);

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Appends the tab; the first tab is selected without telling the listeners.
     */
    public void addTab(Tab tab) {
        // Adding the first tab here selects it without calling any listener, unlike XTabLayout,
        // whose addTab selects the first tab and calls onTabSelected.
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tab.view.setOnClickListener(v -> tab.select());
        if (selected == null) {
            selected = tab;
        }
        tab.refresh();
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * One tab a page, titled by the adapter; choosing a tab turns the pager and turning the pager
     * chooses the tab.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Tab tab = newTab();
                tab.setText(adapter.getPageTitle(i));
                addTab(tab);
            }
        }
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            current.select();
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) {
                    tab.select();
                }
            }
        });
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    private void select(Tab tab) {
        Tab previous = selected;
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (previous == tab) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            previous.refresh();
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(previous);
            }
        }
        tab.refresh();
        for (OnTabSelectedListener listener : current) {
            listener.onTabSelected(tab);
        }
    }

    public class Tab {
        private final TextView view;
        private CharSequence text;
        private Object tag;
        private int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(24, 8, 24, 8);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected == this;
        }

        public void select() {
            XTabLayout.this.select(this);
        }

        public TextView getView() {
            return view;
        }

        void refresh() {
            // Selection shows only as a text colour in this stub; XTabLayout also draws an
            // indicator line under the selected tab.
            view.setTextColor(isSelected() ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
