/*
 * Drives a product application form backed by ProductColumnPresenter. The presenter's top-level
 * columns fill the group tabs. Selecting a group stores its product id and requests that group's
 * child columns, which either fill a second tab row or, when there is exactly one, apply their
 * amount limits and multiple options directly. Typing an amount enables the multiple grid only
 * while the amount is inside the limits and a whole thousand. The confirm button validates again
 * and sends productId, borrowAmount and pzMultiple to the presenter. showTradeResult then opens
 * ApplyTradeActivity with the returned trade. Event bus messages can preselect a group tab or
 * reset the form.
 */
package com.fensaria.cloud.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.ProductColumnContract;
import com.fensaria.cloud.base.BaseFragment;
import com.fensaria.cloud.presenter.ProductColumnPresenter;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.ListUtils;
import com.fensaria.cloud.util.LogUtils;
import com.fensaria.cloud.util.NumberUtils;
import com.fensaria.cloud.util.SobotUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.model.bean.ProductColumnBean;
import com.fensaria.cloud.model.bean.TradeResp;
import com.fensaria.cloud.ui.activity.ApplyTradeActivity;
import com.fensaria.cloud.ui.activity.TradeActivity;
import com.fensaria.cloud.ui.adapter.MultipleSelectAdapter;
import com.fensaria.cloud.widget.EventBus;

import io.reactivex.Observable;

import java.util.List;

public class ProductFragment extends BaseFragment<ProductColumnPresenter> implements ProductColumnContract.ProductView {

    @BindView(R.id.tl_group)
    TabLayout mTlGroup;
    @BindView(R.id.tl_child)
    TabLayout mTlChild;
    @BindView(R.id.et_apply_money)
    EditText mEtApplyMoney;
    @BindView(R.id.rv_multiples)
    RecyclerView mRvMultiples;
    @BindView(R.id.ll_free_interest)
    LinearLayout mLlFreeInterest;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    // 选中的大产品类型索引
    private int selectedTabIndex = -1;
    /**
     * Default limits of 2000 and 50000 apply only until updateProductConfig replaces them with the
     * chosen column's values.
     */
    private double minAmount = 2000;
    private double maxAmount = 50000;
    /**
     * Zero means no multiple is chosen. submitApply rejects any value of zero or less.
     */
    private int selectedMultiple = 0;
    private MultipleSelectAdapter multipleAdapter;
    /**
     * Overwritten first by the group tab and then by the child tab, so the last selected column's
     * product id is what gets submitted.
     */
    private String productId;
    /**
     * Mirrors the input field as an int. It falls back to 0 for empty, non-numeric or
     * out-of-int-range text, and 0 is always below the limits.
     */
    private int applyAmount = 0;

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }

    @Override
    protected void initViews() {

        // 沉浸式状态栏适配
        setStatusBarPadding();

        // mToolbar carries the navigation icon and the menu whose action_trade item is handled in
        // initListeners.
        mTvTitle.setText("申请合约");
        mToolbar.setNavigationIcon(R.drawable.ic_custom_service_black);
        mToolbar.inflateMenu(R.menu.menu_trade);

        // 初始化杠杆倍数列表：
        mRvMultiples.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three options per row. The list stays empty until updateProductConfig posts the parsed
        // multiple options.
        multipleAdapter = new MultipleSelectAdapter(activity, R.layout.item_product_multiples);
        mRvMultiples.setAdapter(multipleAdapter);

        // 注册事件总线
        addDisposable(EventBus.getInstance().subscribe("checkProductType", (Integer tabIndex) -> {
            // The index is remembered in selectedTabIndex so populateTabs can reselect it if the
            // tabs are rebuilt. If the group tabs are not filled yet, the count is 0 and the
            // request is dropped without being remembered.
            LogUtils.logError("接收到消息产品条目:" + tabIndex);
            // 校验索引
            if (tabIndex >= mTlGroup.getTabCount()) return;
            selectedTabIndex = tabIndex;
            mTlGroup.getTabAt(tabIndex).select();
        }));

        // 监听合约变更事件，选中第一条产品
        addDisposable(EventBus.getInstance().subscribe("CONTRACT_CHANGE", (Integer type) -> {
            // Only type 1002 is acted on. Selecting tab 0 fires the group listener, which reloads
            // that column's children. The multiple selection and amount are then cleared
            // explicitly.
            if (1002 == type) {
                // 选中第一条：
                TabLayout.Tab firstTab = mTlGroup.getTabAt(0);
                if (firstTab != null) {
                    selectedTabIndex = 0;
                    firstTab.select();
                    // 清空选择的倍率
                    resetMultipleSelection();
                    // 清空输入的申请金额
                    mEtApplyMoney.setText("");
                }
            }
        }));
    }

    @Override
    protected void initListeners() {

        // The navigation icon starts a chat through SobotUtils.
        mToolbar.setNavigationOnClickListener(v -> SobotUtils.startSobotChat(activity));
        mToolbar.setOnMenuItemClickListener(menuItem -> {
            // Returns true for every item, so all menu clicks are consumed even when only
            // action_trade does anything.
            if (menuItem.getItemId() == R.id.action_trade) openActivity(TradeActivity.class);
            return true;
        });

        // Clearing the amount first runs afterTextChanged, which sets applyAmount to 0 and resets
        // the multiples. The tag is the ProductColumnBean attached in addTab. Its own id, not its
        // product id, selects which child columns to load.
        mTlGroup.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 清空申请资金
                mEtApplyMoney.setText("");
                ProductColumnBean tag = (ProductColumnBean) tab.getTag();
                if (tag != null) {
                    // 设置产品 id
                    productId = tag.getProductId();
                    presenter.loadChildProductColumns(tag.getId());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTlChild.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 清空申请资金
                mEtApplyMoney.setText("");
                // The child tab's product id replaces the group's. Its column then supplies the
                // amount limits and multiple options.
                ProductColumnBean tag = (ProductColumnBean) tab.getTag();
                if (tag != null) {
                    // 设置产品 id
                    productId = tag.getProductId();
                    updateProductConfig(tag);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Stores the tapped option's value as the chosen multiple. No check on the amount is made
        // here.
        multipleAdapter.setOnItemClickListener((adapter, view, pos) -> selectMultiple(pos));

        mEtApplyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "5000" gives 5000, while "" or "5e3" gives 0. The grid is then
                // refreshed on every edit, including the programmatic clears done by the tab
                // listeners.
                try {
                    applyAmount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    applyAmount = 0;
                }
                refreshMultipleOptions();
            }
        });

        mBtnConfirm.setOnClickListener(v -> submitApply());
    }

    @Override
    protected void initData() {
        // Starts the chain: the loaded columns arrive through showColumns and fill the group tabs.
        presenter.loadProductColumns();
    }

    @Override
    public void showColumns(List<ProductColumnBean> columns) {
        populateTabs(columns, mTlGroup);
    }

    @Override
    public void showMoreColumns(List<ProductColumnBean> columns) {
        // With several child columns the user picks one from mTlChild, and populateTabs reports an
        // empty list. With exactly one, its config is applied directly and the child row is hidden.
        if (columns.size() != 1) {
            mLlFreeInterest.setVisibility(View.VISIBLE);
            populateTabs(columns, mTlChild);
        } else {
            updateProductConfig(columns.get(0));
            mLlFreeInterest.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTradeResult(TradeResp trade) {
        // 跳转申请合约页，传入合约信息
        Intent intent = new Intent(activity, ApplyTradeActivity.class);
        // The trade object is passed under the key "TRADE_INFO" to ApplyTradeActivity.
        intent.putExtra("TRADE_INFO", trade.getTrade());
        openActivity(intent);
    }

    /**
     * Rebuilds a tab row from columns. An empty or null list leaves the row cleared and only shows
     * a toast. Tabs are added unselected, so exactly one selection event fires at the end. That
     * event starts the group or child listener cascade.
     */
    private void populateTabs(List<ProductColumnBean> columns, TabLayout tabs) {

        // tabs 已有条目，先清空
        if (tabs.getTabCount() > 0) tabs.removeAllTabs();

        if (columns == null || ListUtils.isListEmpty(columns)) {
            ToastUtils.showToast("获取产品列表为空,请稍后重试");
            return;
        }

        for (int i = 0; i < columns.size(); i++) {
            ProductColumnBean item = columns.get(i);
            addTab(item, tabs);
        }

        // More than three tabs scroll, otherwise they share the width. The same selectedTabIndex
        // is applied to both rows. For example, index 2 with four tabs selects the third, while -1
        // or an index of 5 falls back to the first.
        if (tabs.getTabCount() > 3) tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else tabs.setTabMode(TabLayout.MODE_FIXED);

        // 是否有预选的产品条目，默认选中第一条
        if (tabs.getTabCount() > selectedTabIndex && selectedTabIndex != -1)
            tabs.getTabAt(selectedTabIndex).select();
        else tabs.getTabAt(0).select();
    }

    private void addTab(ProductColumnBean bean, TabLayout tabs) {
        // The label shows the column name, or the product name when the name is empty. A null bean
        // keeps the layout's default text. The bean is kept as the tab's tag for the selection
        // listeners, and addTab(tab, false) avoids firing them during filling.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_product_type, null, false);
        TextView tvTab = tabView.findViewById(R.id.tv_tab);
        if (bean != null) {
            String name = bean.getName();
            tvTab.setText(TextUtils.isEmpty(name) ? bean.getProductName() : name);
        }
        TabLayout.Tab tab = tabs.newTab().setCustomView(tabView);
        tab.setTag(bean);
        tabs.addTab(tab, false);
    }

    /**
     * Copies the column's amount limits and builds the input hint from the formatted minimum and
     * the maximum converted by toTenThousandUnit. The multiple options are a comma-separated
     * string, for example "2,3,5" becomes [2, 3, 5]. Without a scheduler, fromArray runs
     * synchronously, so the adapter already holds the new list when the selection is reset.
     */
    private void updateProductConfig(ProductColumnBean item) {
        minAmount = item.getPzAmountMin();
        maxAmount = item.getPzAmountMax();
        mEtApplyMoney.setHint(NumberUtils.formatAmount(minAmount).concat("元起配，最高").concat(NumberUtils.toTenThousandUnit(NumberUtils.formatAmount(maxAmount))).concat("万元"));
        addDisposable(Observable.fromArray(item.getMultipleOptions().split(","))
                .map(Integer::parseInt)
                .toList().subscribe(list -> multipleAdapter.setNewData(list)));
        // 重置倍数选择项：
        resetMultipleSelection();
    }

    /**
     * Zero blocks submitApply until a multiple is picked again. The grid items are disabled and
     * redrawn. A missing adapter only skips the redraw.
     */
    private void resetMultipleSelection() {
        selectedMultiple = 0;
        if (multipleAdapter != null) {
            multipleAdapter.setItemEnabled(false);
            multipleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, with data [2, 3, 5], tapping position 1 selects multiple 3. An empty list
     * ignores the tap.
     */
    private void selectMultiple(int position) {
        List<Integer> multipleList = multipleAdapter.getData();
        if (ListUtils.isListEmpty(multipleList)) return;
        selectedMultiple = multipleList.get(position);
        multipleAdapter.setSelectedPosition(position);
        multipleAdapter.notifyDataSetChanged();
    }

    /**
     * An amount counts as valid only between the limits and divisible by 1000. With limits 2000
     * and 50000, 1500 and 2500 reset the grid, while 3000 enables it. The first option is then
     * preselected, and the adapter receives the amount and limits through setRange.
     */
    private void refreshMultipleOptions() {

        if (applyAmount < minAmount || applyAmount > maxAmount || applyAmount % 1000 != 0) {
            resetMultipleSelection();
            return;
        }

        List<Integer> data = multipleAdapter.getData();
        if (ListUtils.isListEmpty(data)) return;

        // 第一个为默认选中
        selectedMultiple = data.get(0);

        multipleAdapter.setRange(applyAmount, minAmount, maxAmount);
        multipleAdapter.setItemEnabled(true);
        multipleAdapter.setSelectedPosition(0);
        multipleAdapter.notifyDataSetChanged();
    }

    private void submitApply() {

        // 校验参数
        String strAmount = mEtApplyMoney.getText().toString();
        // The text is parsed again rather than read from applyAmount, so empty input and malformed
        // input get different messages. The checks run in order: empty, parse, minimum, maximum,
        // thousands, multiple.
        if (TextUtils.isEmpty(strAmount)) {
            ToastUtils.showToast("请输入申请资金");
            return;
        }

        int applyMoney;
        try {
            applyMoney = Integer.parseInt(strAmount);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("申请资金输入不正确");
            return;
        }


        if (applyMoney < minAmount) {
            // minAmount is a double, so the message shows it with a decimal, for example "2000.0".
            ToastUtils.showToast("申请资金不能小于" + minAmount);
            return;
        }

        if (applyMoney > maxAmount) {
            ToastUtils.showToast("申请资金不能大于" + maxAmount);
            return;
        }

        if (applyMoney % 1000 != 0) {
            ToastUtils.showToast("请输入千的整数倍");
            return;
        }

        if (selectedMultiple <= 0) {
            ToastUtils.showToast("请选择杠杆倍数");
            return;
        }

        // 组装申请参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The map carries the current productId, the validated amount and the chosen multiple. The
        // trade result returns through showTradeResult.
        params.put("productId", productId);
        params.put("borrowAmount", applyMoney);
        params.put("pzMultiple", selectedMultiple);
        presenter.calculateTrade(params);
    }

    /**
     * 沉浸式状态栏适配
     */
    protected void setStatusBarPadding() {
        // Below KitKat no padding is added. Otherwise the root view is padded by the status bar
        // height so content starts below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        mRootView.setPadding(0, AppHelper.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }
}
