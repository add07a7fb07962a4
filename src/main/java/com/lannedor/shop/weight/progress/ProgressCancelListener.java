/*
 * Single-method callback interface that delivers a no-argument cancel-progress notification.
 */
package com.lannedor.shop.weight.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
