/*
 * Extends the library's holding with a UI-only checked flag that the screen toggles through
 * setChecked.
 */
package com.fensaria.cloud.model.bean;

import com.torlador.library.bean.SharesBean;

/**
 * One stock held in a contract: the library's holding with a client-only checked flag, set when the
 * stock is picked for conversion.
 */
public class StockBean extends SharesBean {

    /**
     * Defaults to false, so every stock starts unpicked.
     */
    private boolean checked;//界面标识，是否选中

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
