/*
 * Shows six query rows for one trading account and, on a tap, opens OrderListActivity for the
 * chosen query. The account code comes from the "ACCOUNT_CODE" fragment argument read in
 * onCreateView and is passed on unchanged in every launch intent. Each row maps to a fixed "type"
 * extra from 1 to 6 in onClick. The host activity is taken as an ActionListener in onAttach, which
 * runs before onCreateView, so the refresh request made while the view is built reaches the host.
 */
package com.torlador.library.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torlador.library.MyFragment;
import com.torlador.library.R;
import com.torlador.library.activity.OrderListActivity;
import com.torlador.library.callback.ActionListener;

public class SearchOrderFragment extends MyFragment implements View.OnClickListener {
    RelativeLayout currDeal;//当日成交
    RelativeLayout currEntrust;//当日委托
    RelativeLayout hisDeal;//历史成交
    RelativeLayout hisEntrust;//历史委托
    RelativeLayout currCapitalFlow;//当日资金流水
    RelativeLayout hisCapitalFlow;//历史资金流水

    /**
     * Read once per view creation from the arguments; every launch intent carries it as
     * "ACCOUNT_CODE".
     */
    private String accountCode;
    private ActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_order_layout, container, false);

        hisEntrust = view.findViewById(R.id.rl_his_entrust);
        hisDeal = view.findViewById(R.id.rl_his_deal);
        currEntrust = view.findViewById(R.id.rl_curr_entrust);
        currDeal = view.findViewById(R.id.rl_curr_deal);
        currCapitalFlow = view.findViewById(R.id.rl_curr_capital_flow);
        hisCapitalFlow = view.findViewById(R.id.rl_his_capital_flow);

        accountCode = getArguments().getString("ACCOUNT_CODE");

        currDeal.setOnClickListener(this);
        currEntrust.setOnClickListener(this);
        hisDeal.setOnClickListener(this);
        hisEntrust.setOnClickListener(this);
        currCapitalFlow.setOnClickListener(this);
        hisCapitalFlow.setOnClickListener(this);

        // Asks the host to refresh each time the view is created; listener is already set because
        // onAttach precedes onCreateView.
        requestRefresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("ACCOUNT_CODE", accountCode);
        int id = v.getId();
        // The row id picks the "type" extra: current deals 1, current entrusts 2, history deals 3,
        // history entrusts 4, current capital flow 5, history capital flow 6.
        if (id == R.id.rl_curr_deal) {
            intent.putExtra("type", 1);
        } else if (id == R.id.rl_curr_entrust) {
            intent.putExtra("type", 2);
        } else if (id == R.id.rl_his_deal) {
            intent.putExtra("type", 3);
        } else if (id == R.id.rl_his_entrust) {
            intent.putExtra("type", 4);
        } else if (id == R.id.rl_curr_capital_flow) {
            intent.putExtra("type", 5);
        } else if (id == R.id.rl_his_capital_flow) {
            intent.putExtra("type", 6);
        }
        startActivity(intent);
        // Called right after startActivity so the right_in and stay animations apply to this
        // transition.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.stay);
    }


    /**
     * Does nothing when no host listener is attached.
     */
    private void requestRefresh() {
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        listener = (ActionListener) context;
        super.onAttach(context);
    }
}
