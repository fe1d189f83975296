/*
 * Loads the user profile and uploads a new avatar. loadUser stores the returned UserResp in
 * UserSession before showing it, so the session matches what the view displays. uploadAvatar
 * chains two requests: the image is uploaded as a file, then its stored path is registered as the
 * header image. The path from that second response goes to onHeaderImageUploaded. Loading is shown
 * at the start and hidden on success, on subscriber failure and on an upload error.
 */
package com.fensaria.cloud.presenter;

import com.fensaria.cloud.a.NicknameContract;
import com.fensaria.cloud.base.BasePresenter;
import com.fensaria.cloud.http.HttpSubscriber;
import com.fensaria.cloud.model.DataManager;
import com.fensaria.cloud.model.bean.BaseResp;
import com.fensaria.cloud.model.bean.UploadImageResp;
import com.fensaria.cloud.model.bean.UploadResp;
import com.fensaria.cloud.model.bean.UserResp;
import com.fensaria.cloud.util.FileUtils;
import com.fensaria.cloud.util.ToastUtils;
import com.fensaria.cloud.util.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

import java.io.File;

public class ProfilePresenter extends BasePresenter<NicknameContract.NicknamePresenter>
        implements NicknameContract.NicknameView {
    private DataManager dataManager;

    public ProfilePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadUser() {
        // The subscriber is raw, so the result is cast to UserResp.
        subscribe(dataManager.user(), new HttpSubscriber() {

            @Override
            public void onSuccess(BaseResp result) {
                handleUser((UserResp) result);
            }

            private void handleUser(UserResp user) {
                UserSession.saveUser(user);
                view.showUser(user);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }

            @Override
            public String hintMsg() {
                return "获取用户信息失败,请重试";
            }
        });
    }

    @Override
    public void uploadAvatar(File file) {
        view.showLoading();
        // The upload runs on io and its errors are handled on the main thread. The follow-up
        // request starts from io, and the result returns to main.
        addDisposable(dataManager.upLoad(FileUtils.toRequestBody(file), FileUtils.toMultipartPart(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    view.hideLoading();
                    ToastUtils.showToast("上传图片失败,请稍后重试");
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<UploadResp, Publisher<? extends BaseResp>>)
                        uploadResp -> dataManager.uploadHeader(uploadResp.getFilePath()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        handleUploadImage((UploadImageResp) result);
                    }

                    private void handleUploadImage(UploadImageResp resp) {
                        view.hideLoading();
                        // The view gets the path returned by the header request, not the upload
                        // path.
                        view.onHeaderImageUploaded(resp.getHeaderImgPath());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        view.hideLoading();
                    }

                    @Override
                    public String hintMsg() {
                        return "获取头像失败,请稍后重试";
                    }
                }));
    }
}
