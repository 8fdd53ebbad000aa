/*
 * Holds either growable character data or a bounded list, depending on the members used.
 * ensureCapacity, append, releaseBuffer and toString treat data as a CharArray, with length as the
 * count of used chars. The two synchronized methods treat data as an ArrayList, with length as its
 * entry limit.
 */
package app.text

import android.util.Log
import app.collections.CharPool
import app.pool.CharPoolHolder
import app.pool.PoolConfig
import java.util.Collections

class TextBuffer {
  public val kind: Int

  public var length: Int

  public var data: Any?

  public constructor(kind: Int) {
    this.kind = kind
    this.length = 0
    this.data = null
  }

  public constructor(length: Int, data: Any?, kind: Int) {
    this.kind = kind
    this.length = length
    this.data = data
  }

  public constructor(data: Any?, length: Int, kind: Int) {
    this.kind = kind
    this.data = data
    this.length = length
  }

  /**
   * Kind 4, an empty list and a limit of 128 entries.
   */
  public constructor() : this(4) {
    this.data = ArrayList<Any?>()
    this.length = 128
  }

  // Grows the char buffer to at least twice the used size when the extra chars would not fit.
  public fun ensureCapacity(used: Int, extra: Int) {
    // The buffer grows even on an exact fit. Size 18, used 10 and extra 8 give 18 <= 18, and
    // doubling used gives 20, which beats 18, so the new size is 20.
    var newSize = used + extra
    val data = this.data as CharArray
    if (data.size <= newSize) {
      val doubledSize = used * 2
      if (newSize < doubledSize) {
        newSize = doubledSize
      }
      this.data = data.copyOf(newSize)
    }
  }

  @Synchronized
  public fun getRolloutAssignments(): List<*> {
    // Copying under the lock and then wrapping gives callers a snapshot that later adds cannot
    // change and that callers cannot modify.
    val copyList = ArrayList<Any?>(this.data as ArrayList<*>)
    val unmodifiableList = Collections.unmodifiableList(copyList)
    return unmodifiableList
  }

  // Hands the char buffer back to the shared pool unless the pool would exceed its limit.
  public fun releaseBuffer() {
    val pool = CharPoolHolder.pool
    val data = this.data as CharArray
    // The check and the update share the pool's lock, so two concurrent releases cannot both pass
    // the limit test.
    synchronized(pool) {
      if (pool.a + data.size < PoolConfig.MAX_SIZE) {
        pool.a += data.size
        (pool.b as CharPool).add(data)
      }
    }
  }

  @Synchronized
  public fun addRolloutAssignments(assignments: List<*>): Boolean {
    (this.data as ArrayList<*>).clear()
    // Entries beyond the limit are dropped: with length 128 and 130 items, the first 128 are kept.
    // The result is addAll's, which is false for an empty list.
    if (assignments.size > this.length) {
      val size = length
      val sb = "Ignored 0 entries when adding rollout assignments. Maximum allowable: $size"
      Log.w("FirebaseCrashlytics", sb, null)
      var subList = assignments.subList(0, this.length)
      val data = this.data as ArrayList<Any?>
      return data.addAll(subList)
    }
    val data = this.data as ArrayList<Any?>
    return data.addAll(assignments)
  }

  public fun append(text: String) {
    val i = text.length
    if (i == 0) {
      return
    } else {
      this.ensureCapacity(this.length, i)
      text.toCharArray((this.data as CharArray), this.length, 0, text.length)
      this.length += i
    }
  }

  // Only kind 7 holds character data that can be rendered.
  public override fun toString(): String {
    if (this.kind != 7) {
      return super.toString()
    }
    return String(this.data as CharArray, 0, this.length)
  }
}
