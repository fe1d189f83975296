/*
 * Adds an ad-loaded callback carrying an AdBean to PageCallback's show and hide callbacks.
 */
package com.fensaria.cloud.callback;

import com.fensaria.cloud.model.bean.AdBean;

public interface AdListener extends PageCallback{

    void onAdLoaded(AdBean adBean);
}
