// Stand-in for Material's NavigationView: a drawer view showing its header layout and one clickable row per
// item of its menu (app:headerLayout, app:menu). A NavigationMenuHandler is its menu callback and insets listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import app.ui.NavigationMenuHandler;
import wellalin.bek.tj.yigirmahikmat.R;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The menu view (header first, then the item rows) and what the insets listener keeps of it. */
    public static final class Presenter {
        public int topInset;
        public ViewGroup headerLayout;
        public boolean behindStatusBar = true;
        public View menuView;
    }

    /** Foreground drawn over the insets: none. */
    public Drawable b;
    public Rect c;
    public final Presenter j = new Presenter();
    public OnNavigationItemSelectedListener k;
    private final NavigationMenuHandler handler = new NavigationMenuHandler(this);

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int header = a.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();

        // Rows are plain TextViews in a vertical LinearLayout, while Material's menu view is a
        // RecyclerView and applies item styling attributes that this stub ignores.
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout headerLayout = new LinearLayout(context);
        if (header != 0) LayoutInflater.from(context).inflate(header, headerLayout, true);
        menuView.addView(headerLayout);
        j.headerLayout = headerLayout;
        j.menuView = menuView;
        addView(menuView);

        MenuBuilder menu = new MenuBuilder(context);
        if (menuRes != 0) new SupportMenuInflater(context).inflate(menuRes, menu);
        menu.setCallback(handler);
        ViewCompat.setOnApplyWindowInsetsListener(this, handler);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> menu.performItemAction(item, 0));
            menuView.addView(row);
        }
    }

    /**
     * Only stores the listener; the menu's callback here is the handler, whereas Material's menu
     * callback passes selections to this listener.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        k = listener;
    }
}
