/*
 * Abstract list screen that wires a RecyclerView, the adapter from createAdapter and, when the
 * layout holds a refresh view, a RefreshLayoutController, then shows pages supplied through the
 * ListLoadCallback methods. onRefresh, refreshData, reloadFromFirstPage and onFragmentResume
 * request the first page with presenter.loadData(..., true), while onLoadMore requests
 * presenter.getNextPage with false. onLoaded replaces or appends adapter data and ends the refresh
 * or load-more. Errors and an empty first page become an empty-state view built in showErrorPage.
 * The loading and pendingReload flags decide whether a new load may start.
 */
package listui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import fragment.BaseFragment;
import app.util.ApplicationHolder;
import app.util.DensityUtil;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loading.LoadingUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.base.wiget.FlexibleDividerDecoration;
import com.synonor.base.wiget.HorizontalDividerItemDecoration;
import com.synonor.common.utils.DefaultPageUtils;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.network.responseHandle.ApiException;

import java.util.ArrayList;
import java.util.List;

import res.ColorIds;
import res.DimenIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import ui.refresh.ListLoadCallback;
import ui.refresh.LoadMoreListener;
import ui.refresh.RefreshController;
import ui.refresh.RefreshLayoutController;
import ui.refresh.RefreshListener;

/**
 * 列表页抽象基类（封装RecyclerView）
 */
public abstract class BaseListFragment<D, P extends ListPresenter, T extends BaseQuickAdapter>
        extends BaseFragment<P> implements ListLoadCallback<D>, RefreshListener, LoadMoreListener {

    public RecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView.ItemDecoration itemDecoration;

    public T adapter;

    /**
     * 列表刷新控制器
     */
    public RefreshController refreshController;
    /**
     * Set in showLoading and cleared in hideLoading; while it is true, onLoadMore and
     * onFragmentResume start no load.
     */
    public boolean loading;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set by setHasMore(false) and by some error paths in showErrorPage, and cleared before each
     * first-page load; while it is set, onLoadMore only ends the load-more.
     */
    public boolean pendingReload;
    public View emptyView;
    /**
     * Both default to false and are handed to the adapter's setHeaderWithEmptyEnable and
     * setFooterWithEmptyEnable in showErrorPage, replacing the header value true set in
     * onViewCreated.
     */
    public boolean emptyEnabled;
    public boolean footerEnabled;
    /**
     * A null return makes onViewCreated finish the hosting activity and stop setup.
     */
    public abstract T createAdapter();

    public boolean isAutoRefresh() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * The adapter is created before the item decoration because createItemDecoration checks the
     * adapter's type. The refresh controller exists only if the layout contains the refresh view,
     * so every later controller call is null-guarded.
     */
    @Override
    public void onViewCreated(View rootView) {

        if (rootView != null) recyclerView = rootView.findViewById(ViewIds.recyclerView);

        layoutManager = createLayoutManager();

        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        if (adapter == null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        adapter.setHeaderWithEmptyEnable(true);
        recyclerView.setAdapter(adapter);

        if (rootView != null) refreshLayout = rootView.findViewById(ViewIds.refreshLayout);
        if (refreshLayout != null) refreshController = new RefreshLayoutController(refreshLayout);

        // isAutoRefresh sets the presenter's show-loading flag for the first load; the refresh
        // paths later switch it off.
        presenter.setShowLoading(isAutoRefresh());


        if (refreshController != null) {
            refreshController.setRefreshEnabled(isRefreshEnabled());
            if (isRefreshEnabled()) {
                refreshController.setRefreshListener(this);
            } else {
                refreshController.setScrollEnabled(true);
            }
            if (isLoadMoreEnabled()) {
                refreshController.setLoadMoreListener(this);
            }
        }

        itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return getListLayoutId();
    }

    public int getListLayoutId() {
        // Either refresh or load-more being enabled selects the refreshable layout; only when both
        // are off is the simple list used.
        return isRefreshEnabled() || isLoadMoreEnabled() ?
                LayoutIds.refreshableList : LayoutIds.simpleList;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getAttachContext());
    }

    /**
     * Only adapters implementing DividerAdapter get a horizontal divider with the divider color,
     * the height resource and a margin from dividerMargin and 0, and shouldDrawDivider decides
     * each row's visibility. Any other adapter yields null, and no decoration is added.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        if (adapter instanceof FlexibleDividerDecoration.DividerAdapter)
            return new HorizontalDividerItemDecoration.Builder(getAttachContext())
                    .color(ApplicationHolder.getResources().getColor(ColorIds.divider))
                    .sizeResId(DimenIds.dividerHeight)
                    .margin(ApplicationHolder.getResources().getDimensionPixelSize(DimenIds.dividerMargin), 0)
                    .visibilityProvider((index, view) -> shouldDrawDivider(index, view))
                    .build();
        return null;
    }

    public static boolean shouldDrawDivider(int index, RecyclerView view) {
        return false;
    }

    @Override
    public void showLoading() {
        loading = true;
        LoadingUtils.show(getAttachContext(), ApplicationHolder.getResources().getString(StringIds.loading));
    }

    @Override
    public void hideLoading() {
        loading = false;
        LoadingUtils.dismiss();
    }

    /**
     * An exception goes to showErrorPage. A non-empty list replaces the data on refresh or when
     * the adapter is empty, and is otherwise appended. An empty list on the first page becomes the
     * NO_DATA error page, and on a later page it just ends refresh and load-more. For example,
     * refresh false with 20 rows shown and 10 new ones gives 30 rows and finishLoadMore.
     */
    @Override
    public void onLoaded(List<D> dataList, boolean refresh, ApiException exception) {
        // 加载数据回调。refresh 表示是否是刷新状态
        if (itemDecoration != null && recyclerView != null
                && recyclerView.getItemDecorationCount() == 0) {
            // Restores the decoration that showErrorPage removed, but only when the RecyclerView
            // has none, so dividers are not added twice.
            recyclerView.addItemDecoration(itemDecoration);
        }

        if (refreshController != null) {
            if (isRefreshEnabled()) {
                refreshController.setScrollEnabled(true);
            }
            // Re-opens load-more, which the first-page load paths switched off before loading.
            refreshController.setLoadMoreEnabled(isLoadMoreEnabled());
        }

        if (exception != null) {
            showErrorPage(exception);
        } else if (dataList != null && dataList.size() > 0) {
            // The empty-data check makes a non-refresh page that lands on a cleared list, such as
            // after the error view, replace instead of append.
            if (refresh || adapter.getData().isEmpty()) {
                adapter.setList(dataList);
            } else {
                adapter.addData(dataList);
            }
            if (refreshController != null) {
                // A later page ends the load-more, the first page ends the refresh as successful.
                if (!refresh) {
                    refreshController.finishLoadMore();
                } else {
                    refreshController.finishRefresh(true);
                }
            }
        } else {
            if (presenter.isFirstPage()) {
                // An empty first page shows the same page as the presenter's NO_DATA answer.
                showErrorPage(new ApiException(ListPresenter.NO_DATA));
            } else {
                // A later page with no data ends the refresh as failed and ends the load-more.
                if (refreshController != null) {
                    refreshController.finishRefresh(false);
                    refreshController.finishLoadMore();
                }
            }
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // No more pages sets pendingReload, so later onLoadMore calls are simply ended.
        pendingReload = !hasMore;
    }

    /**
     * Does nothing for a null exception, or when the fragment has no context, is detached or its
     * view is not ready. On the first page it installs an empty-state view, removes dividers,
     * clears the list and ends the refresh as failed. On later pages the items stay, and only
     * refresh and load-more are ended.
     */
    public void showErrorPage(ApiException exception) {
        if (exception == null || getAttachContext() == null || isDetached() || !isViewReady()) return;
        if (presenter.isFirstPage()) {
            // 缺省页，优先使用子类提供的自定义视图
            emptyView = createErrorView(exception);
            // 子类未提供自定义视图时加载默认缺省页
            if (emptyView == null) {
                emptyView = View.inflate(getAttachContext(), getErrorLayoutId(), null);
                TextView error = emptyView.findViewById(ViewIds.errorText);
                ImageView icon = emptyView.findViewById(ViewIds.errorImage);
                RoundTextView btn = emptyView.findViewById(ViewIds.errorButton);
                DefaultPageUtils.DefaultPageBean pageBean;
                // Code 4 picks the NO_NETWORK page with a first-page reload button, 1008 picks the
                // page from getDefaultPageType with onErrorRetry, and any other code picks the
                // LOST_CONTENT page with a first-page reload.
                if (exception.errorCode == 4) {
                    pageBean = getDefaultPageData(DefaultPageUtils.TYPE.NO_NETWORK);
                    btn.setOnClickListener(this::reloadOnNetworkError);
                } else if (exception.errorCode == 1008) {
                    pageBean = getDefaultPageData(getDefaultPageType());
                    btn.setOnClickListener(this::reloadOnLoginError);
                } else {
                    pageBean = getDefaultPageData(DefaultPageUtils.TYPE.LOST_CONTENT);
                    btn.setOnClickListener(this::reloadOnError);
                }
                // With a visible header, the default view gets full width, wrap-content height,
                // 130dp top padding and 50dp bottom padding.
                if (adapter.getHeaderLayoutCount() > 0 && adapter.getHeaderLayout() != null && adapter.getHeaderLayout().getVisibility() == View.VISIBLE) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    emptyView.setPadding(0, DensityUtil.dp2px(130.0F), 0, DensityUtil.dp2px(50.0F));
                    emptyView.setLayoutParams(marginLayoutParams);
                }
                icon.setImageResource(pageBean.getErrorImg());
                error.setText(pageBean.getErrorMsg());
                // No button text in the page bean hides the button.
                btn.setVisibility(pageBean.getBtnMsg() != null ? View.VISIBLE : View.GONE);
                btn.setText(pageBean.getBtnMsg());
            }
            applyEmptyView(emptyView);
            if (recyclerView != null) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
            adapter.setHeaderWithEmptyEnable(emptyEnabled);
            adapter.setFooterWithEmptyEnable(footerEnabled);
            // Blocks load-more on the emptied list until a first-page load clears the flag.
            pendingReload = true;
            adapter.setList(new ArrayList<>());
            if (refreshController != null) {
                refreshController.finishRefresh(false);
            }
        } else {
            // Later pages keep their items and end a running refresh and the load-more.
            if (!StringUtils.isEmpty(exception.errorUserMsg)) {
                // Code 1008 sets pendingReload and ends the refresh as failed; other codes, and a
                // blank user message, end a running refresh and the load-more.
                if (exception.errorCode == 1008) {
                    pendingReload = true;
                    if (presenter.isFirstPage()) {
                        adapter.setList(new ArrayList<>());
                    }
                    if (refreshController != null) {
                        refreshController.finishRefresh(false);
                    }
                } else if (exception.errorCode == 4) {
                    if (refreshController != null && refreshController.isRefreshing()) {
                        refreshController.finishRefresh(false);
                    }
                    if (refreshController != null) refreshController.finishLoadMore();
                } else {
                    if (refreshController != null && refreshController.isRefreshing()) {
                        refreshController.finishRefresh(false);
                    }
                    if (refreshController != null) refreshController.finishLoadMore();
                }
            } else {
                if (refreshController != null && refreshController.isRefreshing()) {
                    refreshController.finishRefresh(false);
                }
                if (refreshController != null) refreshController.finishLoadMore();
            }
        }
    }

    private void reloadOnNetworkError(View view) {
        reloadFromFirstPage();
    }

    private void reloadOnLoginError(View view) {
        onErrorRetry();
    }
    /**
     * Retry hook for the button on the 1008 page; it is empty unless a subclass overrides it.
     */
    public void onErrorRetry() {}

    private void reloadOnError(View view) {
        reloadFromFirstPage();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads the first page on resume only while the presenter is on the first page and no
        // load is running.
        if (!loading && presenter.isFirstPage()) {
            pendingReload = false;
            presenter.loadData(getFirstPageIndex(), true);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    public void applyEmptyView(View emptyView) {
        adapter.setEmptyView(emptyView);
    }

    /**
     * A non-null view is used as is, skipping the default layout, its texts and its button wiring.
     */
    public View createErrorView(ApiException exception) {
        return null;
    }

    public int getErrorLayoutId() {
        return LayoutIds.defaultPage;
    }
    public DefaultPageUtils.TYPE getDefaultPageType() {
        return DefaultPageUtils.TYPE.NO_DATA;
    }
    public DefaultPageUtils.DefaultPageBean getDefaultPageData(DefaultPageUtils.TYPE code) {
        return DefaultPageUtils.DefaultPageCompanion.getInstance().getPageBeans().get(code);
    }

    /**
     * Reloads the first page with the presenter's show-loading flag off and disables load-more
     * until onLoaded re-enables it; without an adapter it only turns scrolling back on.
     */
    @Override
    public void onRefresh() {
        if (adapter == null) {
            if (refreshController != null && isRefreshEnabled())
                refreshController.setScrollEnabled(true);
            return;
        }
        pendingReload = false;
        presenter.setShowLoading(false);
        if (refreshController != null) refreshController.setLoadMoreEnabled(false);
        presenter.loadData(getFirstPageIndex(), true);
    }

    /**
     * Ignored while loading. With pendingReload set it only ends the load-more; otherwise it asks
     * for presenter.getNextPage as a non-refresh load.
     */
    @Override
    public void onLoadMore() {
        if (!loading) {
            if (pendingReload) {
                if (refreshController != null) refreshController.finishLoadMore();
            } else {
                if (refreshController != null) {
                    refreshController.setScrollEnabled(true);
                    presenter.setShowLoading(false);
                }
                presenter.loadData(presenter.getNextPage(), false);
            }
        }
    }

    /**
     * Same steps as onRefresh, for callers outside the refresh gesture.
     */
    public void refreshData() {
        if (adapter == null) {
            if (refreshController != null && isRefreshEnabled())
                refreshController.setScrollEnabled(true);
            return;
        }
        pendingReload = false;
        presenter.setShowLoading(false);
        if (refreshController != null) refreshController.setLoadMoreEnabled(false);
        presenter.loadData(getFirstPageIndex(), true);
    }

    public int getFirstPageIndex() {
        return ListPresenter.FIRST_PAGE;
    }

    /**
     * Same as refreshData except that the show-loading flag is turned on; the default error view's
     * reload buttons call it.
     */
    public void reloadFromFirstPage() {
        if (adapter == null) {
            if (refreshController != null && isRefreshEnabled())
                refreshController.setScrollEnabled(true);
            return;
        }
        pendingReload = false;
        presenter.setShowLoading(true);
        if (refreshController != null) refreshController.setLoadMoreEnabled(false);
        presenter.loadData(getFirstPageIndex(), true);
    }
}
