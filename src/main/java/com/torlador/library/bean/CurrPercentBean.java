package com.torlador.library.bean;

/**
 * Nested in MyTradeBean as currPercent. No field of it is read anywhere.
 */
public class CurrPercentBean {
}
