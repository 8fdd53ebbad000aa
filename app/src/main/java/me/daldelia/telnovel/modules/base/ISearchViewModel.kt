package me.daldelia.telnovel.modules.base

/**
 * Lets a search bar's clear button notify its view model without knowing the concrete type.
 */
interface ISearchViewModel {
  /** Used by the UI to pass a user click on the cross button in search bar */
  fun didUserClickedCrossBtn()
}
