/*
 * Entry point through which a component injects a BoardingActivity's fields.
 */
package me.daldelia.telnovel.modules.boarding;

public interface BoardingActivity_GeneratedInjector {
  void injectBoardingActivity(BoardingActivity boardingActivity);
}
