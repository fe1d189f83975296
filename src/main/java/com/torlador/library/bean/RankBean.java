package com.torlador.library.bean;

/**
 * Nested in MyTradeBean as ranking. No field of it is read anywhere.
 */
public class RankBean {
}
