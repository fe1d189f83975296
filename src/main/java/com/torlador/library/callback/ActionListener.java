/*
 * Single-method callback that the order and position fragments cast their host activity to.
 */
package com.torlador.library.callback;

public interface ActionListener {
    void refresh();
}
