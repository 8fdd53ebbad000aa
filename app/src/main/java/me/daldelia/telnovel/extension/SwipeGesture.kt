/*
 * Names the four directions a swipe gesture can take.
 */
package me.daldelia.telnovel.extension

enum class SwipeGesture {
    SWIPE_UP,
    SWIPE_DOWN,
    SWIPE_RIGHT,
    SWIPE_LEFT
}
