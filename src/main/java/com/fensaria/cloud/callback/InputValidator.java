/*
 * Declares a single check that takes a string and answers true or false.
 */
package com.fensaria.cloud.callback;

public interface InputValidator {

    boolean validate(String input);
}
