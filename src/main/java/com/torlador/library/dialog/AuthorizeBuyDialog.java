/*
 * Confirmation dialog for a stock order. The constructor only stores the stock, the price and
 * amount texts, the mode, the price type and the listener; onCreate later writes these into the
 * layout and wires the confirm button. The layout's own texts serve buy orders, mode 1 swaps in
 * sell wording, and a non-zero price type replaces the price with a market-price label.
 */
package com.torlador.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torlador.library.R;
import com.torlador.library.bean.StockBean;
import com.torlador.library.callback.ConfirmListener;

public class AuthorizeBuyDialog extends Dialog {

    private StockBean stock;
    private String price;
    private String amount;

    private int mode;
    private int priceType;

    private ConfirmListener confirmListener;

    public AuthorizeBuyDialog(Context context,StockBean stock,String price,String amount,int mode,int priceType,ConfirmListener confirmListener) {
        super(context,R.style.DialogTheme);
        this.stock = stock;
        this.price = price;
        this.amount = amount;
        this.mode = mode;
        this.priceType = priceType;
        this.confirmListener = confirmListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authorize_buy_dialog);

        Window window = getWindow();
        // Set after setContentView so the dialog spans the screen width, with its height fitted to
        // the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Button confirm = findViewById(R.id.bt_confirm);

        // Only mode 1 changes the texts, to a sell-order title and a confirm-sale button; any
        // other mode keeps the layout's buy texts.
        if(mode == 1){
            ((TextView) findViewById(R.id.tv_title)).setText( "委托卖出确认");
            confirm.setText("确定卖出");
        }

        if(priceType == 0){
            ((TextView) findViewById(R.id.tv_price)).setText(price);
        } else {
            ((TextView) findViewById(R.id.tv_price)).setText("市价");
        }

        // With no stock, the name and code fields keep the layout's text.
        if(stock != null){
            ((TextView) findViewById(R.id.tv_shares_name)).setText(stock.getStockName());
            ((TextView) findViewById(R.id.tv_shares_code)).setText(stock.getStockCode());
        }

        ((TextView) findViewById(R.id.tv_amount)).setText(amount);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dialog closes, and the dialog closes even when no
                // listener was given.
                if(confirmListener != null) confirmListener.onConfirm();
                dismiss();
            }
        });
    }
}
