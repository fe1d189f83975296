/*
 * Runs an order form for one account: a code box, price and quantity inputs, a five-level bid and
 * ask book, and the account's holdings. A six-character code starts a lookup; applyStock stores
 * the stock and, while resumed, polls the quote every 3 seconds on a Timer, and showPrice writes
 * limits and book into shared fields and views. Subclasses supply labels, default price, quantity
 * checks and order extras, and their submits call showConfirmDialog, whose confirm builds
 * parameters and sends the order. Success reloads holdings and empties the code box, which resets
 * the form through the watcher; onResume re-enters the code to restart polling.
 */
package com.torlador.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlador.library.MyFragment;
import com.torlador.library.R;
import com.torlador.library.adapter.SharesAdapter;
import com.torlador.library.bean.BaseResp;
import com.torlador.library.bean.SharesBean;
import com.torlador.library.bean.SharesResp;
import com.torlador.library.bean.StockBean;
import com.torlador.library.bean.StockPriceBean;
import com.torlador.library.bean.StockPriceResp;
import com.torlador.library.bean.StockResp;
import com.torlador.library.callback.ActionListener;
import com.torlador.library.callback.ConfirmListener;
import com.torlador.library.dialog.AuthorizeBuyDialog;
import com.torlador.library.network.ApiClient;
import com.torlador.library.util.KeyboardUtils;
import com.torlador.library.util.NetworkUtils;
import com.torlador.library.util.NumberParser;
import com.torlador.library.util.PriceFormatter;
import com.torlador.library.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class StockTradeFragment extends MyFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    EditText stockCodeInput, priceInput, amountInput;
    TextView stockNameView, lowerLimitView, upperLimitView, availableView;
    TextView sell5PriceView, sell5AmountView, sell4PriceView, sell4AmountView;
    TextView sell3PriceView, sell3AmountView, sell2PriceView, sell2AmountView, sell1PriceView, sell1AmountView;
    TextView buy1PriceView, buy1AmountView, buy2PriceView, buy2AmountView, buy3PriceView, buy3AmountView, buy4PriceView, buy4AmountView, buy5PriceView, buy5AmountView;

    LinearLayout plusLayout, minusLayout;
    ScrollView scrollView;
    Button limitButton, marketButton;

    MyListView sharesListView;

    /**
     * From the "ACCOUNT_CODE" argument; sent with the holdings, quote and order requests.
     */
    protected String accountCode;
    /**
     * The same list object is handed to sharesAdapter, so it is refilled in place with clear and
     * addAll rather than replaced.
     */
    protected List<SharesBean> shares;
    private SharesAdapter sharesAdapter;

    /**
     * Set only by applyStock after a successful lookup and nulled on reset; the order parameters
     * and the quote filter read it.
     */
    protected StockBean currentStock;

    /**
     * Quantity kept by subclasses for their checks; reset to 0 whenever the code box is reset.
     */
    protected int availableQty;
    /**
     * Limit prices from the latest quote; 0 means no quote has arrived for the current stock.
     */
    protected double lowerLimit;
    protected double upperLimit;
    /**
     * True from applyStock until the next reset or holdings tap; the price focus handler and
     * subclass submits test it.
     */
    protected boolean stockValid;

    /**
     * One Timer per created view, cancelled in onDestroyView; refreshTask is the current polling
     * task on it.
     */
    private Timer timer;
    private TimerTask refreshTask;

    /**
     * 0 for the limit button and 1 for the market button, set in onClick before the subclass
     * submit runs and read again when the dialog is confirmed.
     */
    private int orderType;
    /**
     * Set again by each applyStock so only the first quote for a stock fills the price box; later
     * polls leave the user's price alone.
     */
    private boolean pendingDefaultPrice = true;
    /**
     * Mirrors onResume and onStop so applyStock only starts polling while the fragment is shown.
     */
    private boolean isResumed;
    private ActionListener listener;

    TextWatcher stockCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end, since the code box is rewritten by setText from several
            // places.
            stockCodeInput.setSelection(s.length());
            // Under six characters the form is emptied and polling stops, so a partial code never
            // keeps an old quote or old limits.
            if (s.length() < 6) {
                clearViews();
                stopPriceRefresh();
                stockValid = false;
                availableQty = 0;
                lowerLimit = 0;
                upperLimit = 0;
                currentStock = null;
            } else if (s.length() == 6) {
                // Exactly six characters counts as a full code: the keyboard is hidden and the
                // lookup starts, while stockValid stays as it is until the reply.
                KeyboardUtils.hideKeyboard(getContext(), stockCodeInput);
                loadStock(s.toString());
            } else {
                // Longer input is wiped; clearing the Editable fires this watcher again with
                // length 0, which runs the reset branch as well.
                s.clear();
                clearViews();
                stopPriceRefresh();
                stockValid = false;
                availableQty = 0;
                lowerLimit = 0;
                upperLimit = 0;
                currentStock = null;
            }
        }
    };

    View.OnFocusChangeListener priceFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (priceInput == null) {
                return;
            }

            // Acts only when the price box loses focus, and only with a stock loaded, so the price
            // is not rewritten while being typed.
            if (priceInput.hasFocus()) {
                return;
            }

            if (!stockValid) {
                return;
            }

            clampPriceInput();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchase_layout, container, false);

        scrollView = view.findViewById(R.id.sv);

        sharesListView = view.findViewById(R.id.lv_shares_list);

        buy5AmountView = view.findViewById(R.id.tv_buy_5_amount);
        buy5PriceView = view.findViewById(R.id.tv_buy_5_price);
        buy4AmountView = view.findViewById(R.id.tv_buy_4_amount);
        buy4PriceView = view.findViewById(R.id.tv_buy_4_price);
        buy3AmountView = view.findViewById(R.id.tv_buy_3_amount);
        buy3PriceView = view.findViewById(R.id.tv_buy_3_price);
        buy2AmountView = view.findViewById(R.id.tv_buy_2_amount);
        buy2PriceView = view.findViewById(R.id.tv_buy_2_price);
        buy1AmountView = view.findViewById(R.id.tv_buy_1_amount);
        buy1PriceView = view.findViewById(R.id.tv_buy_1_price);

        sell1AmountView = view.findViewById(R.id.tv_sell_1_amount);
        sell1PriceView = view.findViewById(R.id.tv_sell_1_price);
        sell2AmountView = view.findViewById(R.id.tv_sell_2_amount);
        sell2PriceView = view.findViewById(R.id.tv_sell_2_price);
        sell3AmountView = view.findViewById(R.id.tv_sell_3_amount);
        sell3PriceView = view.findViewById(R.id.tv_sell_3_price);
        sell4AmountView = view.findViewById(R.id.tv_sell_4_amount);
        sell4PriceView = view.findViewById(R.id.tv_sell_4_price);
        sell5AmountView = view.findViewById(R.id.tv_sell_5_amount);
        sell5PriceView = view.findViewById(R.id.tv_sell_5_price);

        marketButton = view.findViewById(R.id.bt_market_price_purchase);
        limitButton = view.findViewById(R.id.bt_purchase);
        availableView = view.findViewById(R.id.tv_can_buy_amount);
        amountInput = view.findViewById(R.id.et_buy_amount);
        upperLimitView = view.findViewById(R.id.tv_up_stop);
        lowerLimitView = view.findViewById(R.id.tv_fall_stop);
        plusLayout = view.findViewById(R.id.ll_plus);
        priceInput = view.findViewById(R.id.et_buy_price);
        minusLayout = view.findViewById(R.id.ll_minus);
        stockNameView = view.findViewById(R.id.tv_shares_name);
        stockCodeInput = view.findViewById(R.id.et_shares_code);

        accountCode = getArguments().getString("ACCOUNT_CODE");

        // Subclass labels are applied before listeners are attached and before any data arrives.
        setupViews();

        // The market button is shown only if the network is available at view creation; it is not
        // checked again later.
        if (NetworkUtils.isAvailable(getContext())) {
            marketButton.setVisibility(View.VISIBLE);
        } else {
            marketButton.setVisibility(View.GONE);
        }

        plusLayout.setOnClickListener(this);
        minusLayout.setOnClickListener(this);
        limitButton.setOnClickListener(this);
        marketButton.setOnClickListener(this);
        stockCodeInput.addTextChangedListener(stockCodeWatcher);
        // Losing focus on the price box clamps it into the limit range.
        priceInput.setOnFocusChangeListener(priceFocusListener);

        onLayoutReady();

        // The timer and holdings list are created before the code is prefilled, because the
        // prefilled text reaches the watcher, the stock reply may schedule on the timer, and
        // onStockCodeSelected reads shares.
        timer = new Timer();
        shares = new ArrayList<>();
        sharesAdapter = new SharesAdapter(shares, context);
        sharesListView.setAdapter(sharesAdapter);
        sharesListView.setOnItemClickListener(this);

        // A passed-in "STOCK_CODE" prefills the box once; removing it keeps a recreated view from
        // applying it again.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("STOCK_CODE"))) {
            stockCodeInput.setText(getArguments().getString("STOCK_CODE"));
            getArguments().remove("STOCK_CODE");
        }

        // The host refresh and the holdings load run on every view creation.
        requestRefresh();
        loadHoldings();
        return view;
    }

    private void loadHoldings() {
        showLoading();
        // Enqueued asynchronously; the reply hides the loading indicator on every outcome,
        // including transport failure.
        Call<SharesResp> call = ApiClient.getInstance().getApi().queryPosition(accountCode, "1", "1000");
        call.enqueue(new Callback<SharesResp>() {
            @Override
            public void onResponse(Call<SharesResp> call, Response<SharesResp> response) {
                hideLoading();
                // HTTP errors are dropped silently; a failed body result shows the server message.
                if (!response.isSuccessful()) {
                    return;
                }

                if (!response.body().isSuccess()) {
                    showToast(response.body().getResultMsg());
                    return;
                }

                // An empty result empties the holdings list.
                if (response.body().getList() == null || response.body().getList().size() <= 0) {
                    shares.clear();
                    sharesAdapter.notifyDataSetChanged();
                    return;
                }

                shares.clear();
                shares.addAll(response.body().getList());
                sharesAdapter.notifyDataSetChanged();
                // Re-runs the subclass hook with the current code so the available quantity
                // reflects the new holdings.
                onStockCodeSelected(stockCodeInput.getText().toString());
            }

            @Override
            public void onFailure(Call<SharesResp> call, Throwable t) {
                hideLoading();
            }
        });
        requests.add(call);
    }

    private void loadStock(String stockCode) {
        Call<StockResp> call = ApiClient.getInstance().getApi().queryStock(stockCode);
        call.enqueue(new Callback<StockResp>() {
            @Override
            public void onResponse(Call<StockResp> call, Response<StockResp> response) {
                // A reply for a code that is no longer in the box is dropped.
                if (!stockCode.equals(stockCodeInput.getText().toString())) {
                    return;
                }

                // A non-success reply or transport failure leaves the form unchanged without a
                // message.
                if (!response.isSuccessful()) {
                    return;
                }

                if (!response.body().isSuccess()) {
                    showToast(response.body().getResultMsg());
                    return;
                }

                // Only the first stock in the reply is used.
                if (response.body().getStocks() == null || response.body().getStocks().size() < 1) {
                    showToast("股票代码不存在");
                    return;
                }

                applyStock(response.body().getStocks().get(0));
            }

            @Override
            public void onFailure(Call<StockResp> call, Throwable t) {

            }
        });
        requests.add(call);
    }

    /**
     * Called from the Timer's thread by the polling task; it only enqueues the request, and the
     * view work happens in the callback.
     */
    private void loadPrice(String stockCode) {
        Call<StockPriceResp> call = ApiClient.getInstance().getApi().queryStockPrice(accountCode, stockCode);
        call.enqueue(new Callback<StockPriceResp>() {
            @Override
            public void onResponse(Call<StockPriceResp> call, Response<StockPriceResp> response) {
                // Errors are dropped silently; the next poll simply tries again.
                if (!response.isSuccessful()) {
                    return;
                }

                if (!response.body().isSuccess()) {
                    return;
                }

                // Drops quotes that arrive while the fragment is being removed, or after the
                // stock was changed or cleared.
                if (isRemoving() || currentStock == null || !stockCode.equals(currentStock.getStockCode())) {
                    return;
                }

                showPrice(response.body().getStockPrice());
            }

            @Override
            public void onFailure(Call<StockPriceResp> call, Throwable t) {

            }
        });
        requests.add(call);
    }

    private void placeOrder(Map<String, Object> orderInfo) {
        showLoading();
        Call<BaseResp> call = ApiClient.getInstance().getApi().sendOrder(orderInfo);
        call.enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                // The loading indicator shown before sending is hidden on every outcome.
                hideLoading();
                if (!response.isSuccessful()) {
                    showToast("委托失败");
                    return;
                }

                if (!response.body().isSuccess()) {
                    showToast(response.body().getResultMsg());
                    return;
                }

                // On success the host and holdings reload, and clearing the code box makes the
                // watcher reset the form and stop polling.
                showToast("委托成功");
                requestRefresh();
                loadHoldings();
                stockCodeInput.setText("");
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                hideLoading();
                showToast("委托失败");
            }
        });
        requests.add(call);

    }

    /**
     * Reads currentStock and the inputs at the moment the dialog is confirmed; qty and price are
     * sent as the raw text of their boxes.
     */
    private Map<String, Object> buildOrderParams(int orderType) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", accountCode);
        params.put("stockCode", currentStock.getStockCode());
        params.put("qty", amountInput.getText().toString());
        params.put("stockName", currentStock.getStockName());

        // For market orders Integer.parseInt needs an all-digit code, and anything it throws is
        // caught in showConfirmDialog; e.g. code 000001 parses to 1 and gets "U", while 600000
        // gets "H".
        if (orderType == 1) {
            // Market orders: the order type depends on the stock code range
            if (Integer.parseInt(currentStock.getStockCode()) < 600000) {
                params.put("orderType", "U");
            } else {
                params.put("orderType", "H");
            }
        } else {
            // Limit orders carry the price text and an empty orderType.
            params.put("price", priceInput.getText().toString());
            params.put("orderType", "");
        }

        // Subclass extras are merged last, so their keys override same-named base keys.
        if (getOrderExtras() != null && !getOrderExtras().isEmpty()) {
            params.putAll(getOrderExtras());
        }
        return params;
    }


    private void requestRefresh() {
        if (listener != null) {
            listener.refresh();
        }
    }


    private void applyStock(final StockBean stock) {
        if (stock == null) {
            return;
        }

        currentStock = stock;
        // The hook runs before stockValid is set, so subclasses see the new currentStock but the
        // previous flag.
        onStockCodeSelected(stock.getStockCode());
        stockValid = true;
        // Marks the next quote as the first for this stock, so showPrice fills in the default
        // price.
        pendingDefaultPrice = true;
        stockNameView.setText(stock.getStockName());

        // When not resumed the stock is stored but no polling starts; onResume re-enters the code
        // to trigger a fresh lookup.
        if (!isResumed) {
            return;
        }

        // Cancels any earlier task first so only one poll runs for the current stock.
        stopPriceRefresh();
        // Poll the quote every 3 seconds while the fragment is visible
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                loadPrice(stock.getStockCode());
            }
        };

        // Zero delay fetches the first quote at once, then every 3000 ms.
        timer.schedule(refreshTask, 0, 3000);
    }

    /**
     * Cancels only the task; the timer stays usable for the next schedule.
     */
    private void stopPriceRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    private void showPrice(StockPriceBean stockPrice) {
        if (stockPrice == null) {
            return;
        }

        // Limits are refreshed on every poll, which moves the clamp range and the plus and minus
        // bounds.
        lowerLimit = stockPrice.getLowerLimitPrice();
        upperLimit = stockPrice.getUpperLimitPrice();
        lowerLimitView.setText(PriceFormatter.format(lowerLimit));
        upperLimitView.setText(PriceFormatter.format(upperLimit));

        if (pendingDefaultPrice) {
            setDefaultPrice(stockPrice);
            pendingDefaultPrice = false;
        }

        // Each level is colored against the previous close.
        setPriceText(buy1PriceView, stockPrice.getBuyPrice1(), stockPrice.getLastClosePrice());
        setPriceText(buy2PriceView, stockPrice.getBuyPrice2(), stockPrice.getLastClosePrice());
        setPriceText(buy3PriceView, stockPrice.getBuyPrice3(), stockPrice.getLastClosePrice());
        setPriceText(buy4PriceView, stockPrice.getBuyPrice4(), stockPrice.getLastClosePrice());
        setPriceText(buy5PriceView, stockPrice.getBuyPrice5(), stockPrice.getLastClosePrice());
        buy1AmountView.setText(PriceFormatter.format(stockPrice.getBuyQty1()));
        buy2AmountView.setText(PriceFormatter.format(stockPrice.getBuyQty2()));
        buy3AmountView.setText(PriceFormatter.format(stockPrice.getBuyQty3()));
        buy4AmountView.setText(PriceFormatter.format(stockPrice.getBuyQty4()));
        buy5AmountView.setText(PriceFormatter.format(stockPrice.getBuyQty5()));

        setPriceText(sell1PriceView, stockPrice.getSellPrice1(), stockPrice.getLastClosePrice());
        setPriceText(sell2PriceView, stockPrice.getSellPrice2(), stockPrice.getLastClosePrice());
        setPriceText(sell3PriceView, stockPrice.getSellPrice3(), stockPrice.getLastClosePrice());
        setPriceText(sell4PriceView, stockPrice.getSellPrice4(), stockPrice.getLastClosePrice());
        setPriceText(sell5PriceView, stockPrice.getSellPrice5(), stockPrice.getLastClosePrice());
        sell1AmountView.setText(PriceFormatter.format(stockPrice.getSellQty1()));
        sell2AmountView.setText(PriceFormatter.format(stockPrice.getSellQty2()));
        sell3AmountView.setText(PriceFormatter.format(stockPrice.getSellQty3()));
        sell4AmountView.setText(PriceFormatter.format(stockPrice.getSellQty4()));
        sell5AmountView.setText(PriceFormatter.format(stockPrice.getSellQty5()));
    }

    private void setPriceText(TextView priceText, double price, double lastClosePrice) {
        if (priceText == null) {
            return;
        }

        // Above the previous close is red, equal is dark, below is green; e.g. close 10.00 gives
        // 10.05 red and 9.95 green, and a price of 0 shows green.
        int textColor;
        if (price > lastClosePrice) {
            textColor = resolveColor(R.color.trade_aar_red);
        } else if (price == lastClosePrice) {
            textColor = resolveColor(R.color.trade_aar_text_dark);
        } else {
            textColor = resolveColor(R.color.trade_aar_green);
        }

        priceText.setText(PriceFormatter.format(price));
        priceText.setTextColor(textColor);
    }

    /**
     * Empty text is left as is; otherwise the value is forced into the lowerLimit to upperLimit
     * range, e.g. limits 9.00 and 11.00 turn 12 into 11.00 and 8.5 into 9.00.
     */
    protected void clampPriceInput() {
        if (TextUtils.isEmpty(priceInput.getText().toString())) {
            return;
        }

        double fixedPrice = NumberParser.parseDouble(priceInput.getText().toString());
        if (fixedPrice < lowerLimit) {
            fixedPrice = lowerLimit;
        } else if (fixedPrice > upperLimit) {
            fixedPrice = upperLimit;
        }

        priceInput.setText(PriceFormatter.format(fixedPrice));
    }

    /**
     * Puts every quote and input view back to its placeholder; the subclass resets its own
     * available-quantity text.
     */
    private void clearViews() {
        stockNameView.setText("");
        priceInput.setText("0.00");
        lowerLimitView.setText("0.00");
        upperLimitView.setText("0.00");
        amountInput.setText("");
        resetAvailableQty();
        buy1PriceView.setText("0.00");
        buy2PriceView.setText("0.00");
        buy3PriceView.setText("0.00");
        buy4PriceView.setText("0.00");
        buy5PriceView.setText("0.00");
        buy1AmountView.setText("--");
        buy2AmountView.setText("--");
        buy3AmountView.setText("--");
        buy4AmountView.setText("--");
        buy5AmountView.setText("--");

        sell1PriceView.setText("0.00");
        sell2PriceView.setText("0.00");
        sell3PriceView.setText("0.00");
        sell4PriceView.setText("0.00");
        sell5PriceView.setText("0.00");
        sell1AmountView.setText("--");
        sell2AmountView.setText("--");
        sell3AmountView.setText("--");
        sell4AmountView.setText("--");
        sell5AmountView.setText("--");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_minus) {
            decreasePrice();
        } else if (id == R.id.ll_plus) {
            increasePrice();
        } else if (id == R.id.bt_purchase) {
            // orderType is set before the submit so the confirm dialog and the later parameter
            // build both see the button that was pressed.
            orderType = 0;
            submitLimitOrder();
        } else if (id == R.id.bt_market_price_purchase) {
            orderType = 1;
            submitMarketOrder();
        }
    }


    /**
     * Steps down by 0.01 but never below lowerLimit; e.g. with lower 9.00, 9.50 becomes 9.49 and
     * 9.00 stays 9.00.
     */
    private void decreasePrice() {
        double inputPrice = NumberParser.parseDouble(priceInput.getText().toString());
        double newPrice = inputPrice <= lowerLimit ? lowerLimit : inputPrice - 0.01d;
        priceInput.setText(PriceFormatter.format(newPrice));
    }

    /**
     * Mirror of decreasePrice: up by 0.01, and set to upperLimit once the input reaches it.
     */
    private void increasePrice() {
        double inputPrice = NumberParser.parseDouble(priceInput.getText().toString());
        double newPrice = inputPrice >= upperLimit ? upperLimit : inputPrice + 0.01d;
        priceInput.setText(PriceFormatter.format(newPrice));
    }

    /**
     * The dialog gets the current stock, the raw price and quantity text, the subclass trade type
     * and orderType; only confirming sends the order.
     */
    protected void showConfirmDialog(int tradeType) {
        new AuthorizeBuyDialog(getActivity(), currentStock, priceInput.getText().toString(),
                amountInput.getText().toString(), tradeType, orderType, new ConfirmListener() {
            @Override
            public void onConfirm() {
                // An exception thrown while building the parameters or starting the request is
                // caught and printed.
                try {
                    placeOrder(buildOrderParams(orderType));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SharesBean item = (SharesBean) sharesListView.getItemAtPosition(position);
        if (item == null) {
            return;
        }

        // The hook runs first, then setText makes the watcher look up the code; stockValid is
        // cleared afterwards because the watcher runs synchronously and only the later lookup
        // reply sets it true.
        onStockCodeSelected(item.getStockCode());
        stockCodeInput.setText(item.getStockCode());
        stockValid = false;
        // Scrolls back to the form after a holding lower down is tapped.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onAttach(Context context) {
        // The host activity is used as the ActionListener; it is set before super so the field is
        // ready by onCreateView.
        listener = (ActionListener) context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // isResumed is already true, so re-setting the code runs the watcher, reloads the stock,
        // and applyStock restarts the polling that onStop cancelled.
        if (currentStock != null && !TextUtils.isEmpty(currentStock.getStockCode())) {
            stockCodeInput.setText(currentStock.getStockCode());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the fragment leaves the screen.
        isResumed = false;
        stopPriceRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the timer's thread; onCreateView creates a new timer for the next view.
        timer.cancel();
    }


    /**
     * Hook for subclass labels, called once per view before listeners are attached.
     */
    protected void setupViews() {

    }

    /**
     * Called once per applied stock, with its first quote.
     */
    protected abstract void setDefaultPrice(StockPriceBean stockPrice);

    /**
     * Called from clearViews to put the available-quantity text back.
     */
    protected abstract void resetAvailableQty();

    protected abstract void submitLimitOrder();

    protected abstract void submitMarketOrder();

    /**
     * May return null or an empty map, in which case nothing is merged.
     */
    protected abstract Map<String, Object> getOrderExtras();

    /**
     * Hook run after listeners are set and before the timer, holdings list and code prefill exist.
     */
    protected void onLayoutReady() {

    }

    protected void onCanBuyAmountLoaded(int canBuy) {

    }

    /**
     * Called with the current code text after holdings load, with a newly applied stock's code,
     * and with a tapped holding's code; the text may be shorter than six characters.
     */
    protected void onStockCodeSelected(String stockCode) {

    }
}
