/*
 * Two void requests, loading the user and uploading a file, answered through the BaseView
 * callbacks showUser and onHeaderImageUploaded.
 */
package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;
import com.fensaria.cloud.model.bean.UserResp;

import java.io.File;

/**
 * Personal settings: the user and a new header image.
 */
public interface NicknameContract {

    interface NicknamePresenter extends BaseView {
        void showUser(UserResp user);

        /**
         * Takes the path of the uploaded header image.
         */
        void onHeaderImageUploaded(String headerImgPath);
    }

    interface NicknameView {
        void loadUser();

        /**
         * Takes a local File, and only the resulting path, not the file, comes back.
         */
        void uploadAvatar(File file);
    }
}
