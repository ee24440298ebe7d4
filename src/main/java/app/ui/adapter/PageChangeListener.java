/*
 * Keeps at most one pager page bound to a shared BlockView. When a page is selected, the page
 * shown before is detached and released from the host, and then the new page's content is attached
 * and bound. Scroll callbacks are ignored, so only selection drives the swap.
 */
package app.ui.adapter;

import app.divmodel.PageItem;
import app.divmodel.PagerModel;
import app.divview.BindContext;
import app.divview.DetachAction;
import app.divview.HostView;
import app.divwidget.BlockView;
import app.navigation.Navigator;
import app.pager.PageChangeCallback;
import app.shared.BindingHelper;

public final class PageChangeListener implements PageChangeCallback {

    public final BindContext context;
    public final Navigator navigator;
    public final BindingHelper mapper;
    public final BlockView slot;
    public PagerModel pager;
    /**
     * -1 means nothing is bound yet. Otherwise it indexes pager.items and must still be valid when
     * the next page is chosen.
     */
    public int currentPosition;

    public PageChangeListener(BindContext context, Navigator navigator, BindingHelper mapper, BlockView slot, PagerModel pager) {
        this.context = context;
        this.navigator = navigator;
        this.mapper = mapper;
        this.slot = slot;
        this.pager = pager;
        this.currentPosition = -1;
    }

    @Override
    public final void onPageSelected(int position) {
        selectPage(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}

    public final void selectPage(int position) {
        // Reselecting the page already shown does nothing, so repeated callbacks do not rebind it.
        if (position == currentPosition) return;

        BindingHelper helper = mapper;
        BlockView divView = slot;
        BindContext context = this.context;
        HostView host = context.host;

        // Example: a first selection of 2 skips this block and binds page 2. Selecting 3 next
        // detaches page 2 before binding page 3.
        if (currentPosition != -1) {
            // Dispose current page
            BindingHelper.detach(context, divView, ((PageItem) pager.items.get(currentPosition)).content, new DetachAction(helper, context, 0));
            host.releaseBlock(divView);
        }

        PageItem page = (PageItem) pager.items.get(position);

        // Bind the selected page
        helper.attach(context, divView, page.content);
        host.bindBlock(divView, page.content);

        // Updated last, so the detach step above still sees the old index.
        currentPosition = position;
    }
}
