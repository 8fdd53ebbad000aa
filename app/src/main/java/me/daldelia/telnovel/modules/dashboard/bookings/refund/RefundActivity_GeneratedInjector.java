/*
 * Declares the single method Hilt_RefundActivity calls to fill a RefundActivity's fields.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund;

public interface RefundActivity_GeneratedInjector {
  void injectRefundActivity(RefundActivity refundActivity);
}
