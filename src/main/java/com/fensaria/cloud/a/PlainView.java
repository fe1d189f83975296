package com.fensaria.cloud.a;

import com.fensaria.cloud.base.BaseView;

/**
 * Role of the experience tab towards ExperiencePresenter. It asks for nothing beyond BaseView.
 */
public interface PlainView extends BaseView {
}
