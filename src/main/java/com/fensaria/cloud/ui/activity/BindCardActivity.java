/*
 * Screen for binding a bank card. It shows the user's real name, lets the user pick a bank in
 * ChooseBankActivity, pick a province and a city from two spinners, and type a card number and a
 * phone number. It then hands the collected fields to the presenter. Bank and region data arrive
 * through presenter callbacks: showBanks fills the bank list, and showCities fills the provinces
 * when the query is empty or the cities of one province otherwise. Both spinners start with a
 * shared placeholder entry that has no id, so the listeners record names only for real entries. On
 * success it posts an event, sets RESULT_OK and closes.
 */
package com.fensaria.cloud.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.a.BankCityContract;
import com.fensaria.cloud.base.BaseActivity;
import com.fensaria.cloud.presenter.BindCardPresenter;
import com.fensaria.cloud.util.StringUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.model.bean.CityBean;
import com.fensaria.cloud.ui.adapter.CityAdapter;
import com.fensaria.cloud.widget.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardActivity extends BaseActivity<BindCardPresenter> implements BankCityContract.BankCityPresenter {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.ll_bank)
    LinearLayout mLlBank;
    @BindView(R.id.sp_province)
    Spinner mSpProvince;
    @BindView(R.id.sp_city)
    Spinner mSpCity;
    @BindView(R.id.et_bank_card_location)
    EditText mEtBankCardLocation;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Filled by showBanks and passed whole as the BANKS extra. The position ChooseBankActivity
     * returns indexes straight into this list, so it must not change while the chooser is open.
     */
    private ArrayList<BankBean> banks = new ArrayList<>();
    /**
     * Backing lists of the two spinners. Index 0 holds placeholderCity, so a spinner position is
     * also an index into its list.
     */
    private List<CityBean> provinces = new ArrayList<>();
    private List<CityBean> cities = new ArrayList<>();

    /**
     * Names, not ids, of the chosen region. They are null until a real entry is picked, and
     * submitBindCard refuses to send while either is empty.
     */
    private String selectedProvince;
    private String selectedCity;

    /**
     * Set only in onActivityResult, so it stays null until the user has picked a bank in the
     * chooser.
     */
    private BankBean selectedBank;
    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Shared entry with no id. The selection listeners treat an empty id as "nothing chosen".
     */
    private CityBean placeholderCity;

    @Override
    protected void injectComponent() {
        buildComponent().inject(this);
    }


    @Override
    protected void initViews() {
        mTvName.setText(getRealName());
        placeholderCity = new CityBean();
        placeholderCity.setNodeName("请选择");
        // The placeholder goes in first so it stays at position 0 when showCities adds the loaded
        // provinces after it.
        provinces.add(placeholderCity);
        cities.add(placeholderCity);
    }

    @Override
    protected void initListeners() {
        // The adapters wrap the lists themselves, so showCities only changes the lists and
        // notifies.
        provinceAdapter = new CityAdapter(provinces, this);
        mSpProvince.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(cities, this);
        mSpCity.setAdapter(cityAdapter);

        mTvBankName.setOnClickListener(v -> {
            // If the banks have not arrived yet, a tap starts the load again instead of opening an
            // empty chooser; the user taps once more after showBanks has run.
            if (banks.isEmpty()) {
                presenter.loadBanks();
                return;
            }
            Intent intent = new Intent(activity, ChooseBankActivity.class);
            intent.putExtra("BANKS", banks);
            // Request code 1 is the one onActivityResult checks for.
            openActivityForResult(intent, 1);
        });

        mSpProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String provinceId = provinces.get(position).getId();
                // Any province change clears both names and moves the city spinner back to the
                // placeholder. A city from the previous province therefore can't be submitted; the
                // placeholder at position 0 has no id, so the city listener leaves selectedCity
                // null.
                selectedProvince = null;
                selectedCity = null;
                mSpCity.setSelection(0);
                // Picking the placeholder leaves the province null and loads nothing.
                if (!TextUtils.isEmpty(provinceId)) {
                    selectedProvince = provinces.get(position).getNodeName();
                    // The cities come back through showCities with this id as the query, which
                    // replaces the city list.
                    presenter.loadCity(provinceId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CityBean cityBean = cities.get(position);
                // Picking the placeholder does not clear selectedCity; only the province listener
                // resets it.
                if (!TextUtils.isEmpty(cityBean.getId())) {
                    selectedCity = cityBean.getNodeName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mEtBankCardNum.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once all the text is deleted there is nothing to format.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // formatCardNumber calls setText, which fires this watcher again. On that second
                // pass the text is already grouped, so no further rewrite happens.
                formatCardNumber(s, start, before);
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnConfirm.setOnClickListener(v -> submitBindCard());

    }

    private void submitBindCard() {

        // Checks run in a fixed order, and the first failure shows its toast and stops the submit.
        if (selectedBank == null) {
            ToastUtils.showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(selectedProvince)) {
            ToastUtils.showToast("请选择所在省");
            return;
        }

        if (TextUtils.isEmpty(selectedCity)) {
            ToastUtils.showToast("请选择所在区");
            return;
        }

        // Strips the spaces added by formatCardNumber, so both the check and the request see
        // digits only.
        String bankCardNum = mEtBankCardNum.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (!StringUtils.isBankCard(bankCardNum)) {
            ToastUtils.showToast("请输入正确的银行卡号(16-22位数字)！");
            return;
        }

        String phoneNum = mEtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }

        if (!StringUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        //银行地址不是必填
        String bankAddr = mEtBankCardLocation.getText().toString().trim();


        // Field names of the bind request. outletsName may be an empty string, since the branch
        // address is optional.
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns the id into a string, whatever its type.
        params.put("bankId", selectedBank.getId() + "");
        params.put("bankName", selectedBank.getBankName());
        params.put("proName", selectedProvince);
        params.put("cityName", selectedCity);
        params.put("bankTelephone", phoneNum);
        params.put("outletsName", bankAddr);
        params.put("cardNo", bankCardNum);

        // A successful bind comes back through onBindBankSuccess.
        presenter.bindBank(params);
    }

    @Override
    protected void initData() {
        presenter.loadBanks();
        // An empty id asks for the top-level list, and showCities treats an empty query as
        // provinces.
        presenter.loadCity("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected String getTitleText() {
        return "绑定银行卡";
    }

    private String getRealName() {
        String userRealName = getIntent().getStringExtra("USER_REAL_NAME");
        // Falls back to the session user's name when the caller passed no USER_REAL_NAME or an
        // empty one.
        return TextUtils.isEmpty(userRealName) ? UserSession.getUser().getMember().getRealName() : userRealName;
    }

    @Override
    public void showCities(List<CityBean> list, String query) {
        // Provinces are added after the placeholder and never cleared. Cities are rebuilt each
        // time: cleared, placeholder added again, then the new list.
        if (TextUtils.isEmpty(query)) {
            provinces.addAll(list);
            provinceAdapter.notifyDataSetChanged();
        } else {
            cities.clear();
            cities.add(placeholderCity);
            cities.addAll(list);
            cityAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The position indexes banks in the same order the chooser listed them.
                int position = data.getIntExtra("SELECT_POSITION", 1);
                //repaire boolean value for each item
                for (int i = 0; i < banks.size(); i++) {
                    // Only the chosen bank is flagged, and the flags travel with the list the next
                    // time the chooser opens.
                    banks.get(i).setSelected(i == position);
                }
                selectedBank = banks.get(position);
                mTvBankName.setText(selectedBank.getBankName());
            }
        }
    }

    @Override
    public void showBanks(List<BankBean> list) {
        // Replaces the list rather than adding to it, so repeated loads leave no duplicate banks.
        banks.clear();
        banks.addAll(list);
    }

    @Override
    public void onBindBankSuccess() {
        ToastUtils.showToast("绑卡成功");
        // Tells other listeners that a card was bound; this activity then returns RESULT_OK to its
        // caller.
        EventBus.getInstance().post(1, "BIND_BANK_CARD");
        setResult(RESULT_OK);
        finish();
    }


    //银行卡号 4个数字用一个空格来分开，并保持光标位置
    private void formatCardNumber(CharSequence s, int start, int before) {
        // Rebuilds the text in groups of four digits. For example, typing a fifth digit into
        // "1234" gives s = "12345", start = 4, before = 0. The builder reaches "12345", a space is
        // inserted at index 4, and the result is "1234 5". The cursor index becomes 5, and because
        // builder[4] is a space and before is 0 it moves to 6, the end.
        int length = s.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // A space is kept only at every fifth position (indices 4, 9, 14 …); a space anywhere
            // else is dropped.
            if ((i + 1) % 5 != 0 && s.charAt(i) == ' ') {
                continue;
            }
            builder.append(s.charAt(i));
            // Each time the builder reaches a multiple of five characters without a trailing
            // space, a space goes in just before the last character, which keeps the groups at
            // four.
            if (builder.length() % 5 == 0) {
                if (builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }
        // Rewrites only when the text changed, which also ends the re-entry from the watcher.
        if (!builder.toString().equals(s.toString())) {
            mEtBankCardNum.setText(builder.toString());
            // Starts just after the edited character. If that lands on a space, the cursor skips
            // past it on insertion or steps back on deletion; a one-character deletion elsewhere
            // moves it back one.
            int index = start + 1;
            try {
                if (builder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                mEtBankCardNum.setSelection(index);
            } catch (Exception e) {
                e.printStackTrace();
                mEtBankCardNum.setSelection(start);
            }
        }
    }


}
