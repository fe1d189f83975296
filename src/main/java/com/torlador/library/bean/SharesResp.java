/*
 * The holdings reply: the BaseResp status plus the list of positions.
 */
package com.torlador.library.bean;

import java.util.List;

/**
 * list stays null when the reply lacks it.
 */
public class SharesResp extends BaseResp {

    private List<SharesBean> list;

    public List<SharesBean> getList() {
        return list;
    }
}
