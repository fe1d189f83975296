/*
 * Submits an offline transfer as two chained requests: the file is uploaded first, then the
 * returned file path is sent through offLine with the amount and remark. Loading is shown at the
 * start and hidden on success, on subscriber failure and on an upload-stage error.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.RetryContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.UploadResp;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

import java.io.File;

public class OfflinePayPresenter extends BasePresenter<RetryContract.RetryPresenter>
        implements RetryContract.RetryView {
    private DataManager dataManager;

    public OfflinePayPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void submitOffline(File file, double amount, final String remark) {
        view.showLoading();
        // The upload runs on io and its errors are handled on the main thread. The second request
        // is started from io, and results are delivered on main.
        addDisposable(dataManager.upLoad(FileUtils.toRequestBody(file), FileUtils.toMultipartPart(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    LogUtils.logError("线下转账出错了");
                    view.hideLoading();
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<UploadResp, Publisher<BaseResp>>) uploadResp ->
                dataManager.offLine(amount, uploadResp.getFilePath(),remark,"2"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        view.hideLoading();
                        view.onOfflineRechargeSubmitted();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        view.hideLoading();
                    }

                    @Override
                    public String hintMsg() {
                        return "提交失败,请稍后重试";
                    }
                })
        );
    }
}
