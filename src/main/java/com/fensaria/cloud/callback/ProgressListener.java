/*
 * Receives current and total counts plus a completion flag on each progress update.
 */
package com.fensaria.cloud.callback;

public interface ProgressListener {
    void updateProgress(long current, long total, boolean complete);
}
