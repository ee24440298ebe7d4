/*
 * A listener for pager page selection, scroll progress and scroll-state changes.
 */
package app.pager;

public interface PageChangeCallback {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
