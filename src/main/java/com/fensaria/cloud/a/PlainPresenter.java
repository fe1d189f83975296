package com.fensaria.cloud.a;

/**
 * Role of ExperiencePresenter towards the experience tab. It declares no requests.
 */
public interface PlainPresenter {
}
