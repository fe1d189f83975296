/*
 * Shows the bank card from the serialized "BANK_CARD_INFO" extra: the last four digits of the card
 * number, the bank name and a logo loaded from the image server. Each part is set only when its
 * data is present. A tap on the service text dials support.
 */
package com.fensaria.cloud.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fensaria.cloud.R;
import com.fensaria.cloud.app.ServerUrls;
import com.fensaria.cloud.base.SimpleActivity;
import com.fensaria.cloud.model.bean.BankBean;
import com.fensaria.cloud.model.bean.BankCredBean;
import com.fensaria.cloud.util.AppHelper;
import com.fensaria.cloud.util.ImageLoader;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.widget.MultiFormatTextView;

public class BankCardActivity extends SimpleActivity {
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_contact_customer_service)
    MultiFormatTextView mTvContactCustomerService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initViews() {
        BankCredBean bankCardInfo = getBankCardInfo();
        // When the extra is missing, a toast tells the user to refresh, and the views keep their
        // layout defaults.
        if (bankCardInfo == null) {
            ToastUtils.showToast("获取银行信息失败,请刷新重试");
            return;
        }
        final String cardNumber = bankCardInfo.getCardNo();
        // Needs at least four characters. For example, a 16-digit number yields its last four,
        // which replace the "end" placeholder in the bank_card_pattern string.
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 4) {
            final String suffix = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            mTvCardNumber.setText(getString(R.string.bank_card_pattern).replace("end", suffix));
        }
        final String bankName = bankCardInfo.getBankName();
        if (!TextUtils.isEmpty(bankName))
            mTvBankName.setText(bankName);
        final BankBean bankBean = bankCardInfo.getBank();
        if (bankBean != null) {
            // The logo path from the bank entry is appended to the server image base URL. The logo
            // is skipped when there is no bank entry.
            String bankLogoUrl = ServerUrls.getInstance().getImageUrl() + bankBean.getBankLogo();
            ImageLoader.getInstance().loadImage(activity, mIvBankLogo, bankLogoUrl);
        }
    }

    @Override
    protected String getTitleText() {
        return "我的银行卡";
    }

    @Override
    protected void initListeners() {
        mTvContactCustomerService.setOnClickListener(v -> AppHelper.dialPhone(activity));
    }

    /**
     * No data is loaded, because everything comes from the intent extra read in initViews.
     */
    @Override
    protected void initData() {

    }

    private BankCredBean getBankCardInfo() {
        return (BankCredBean) getIntent().getSerializableExtra("BANK_CARD_INFO");
    }
}
