/*
 * Keeps small app data in one private SharedPreferences file: a list of objects is stored as one
 * JSON array string per key, and plain values as native entries. Callers supply the mapping each
 * way (list builds a T from each JSONObject, putList builds one per item), and writes commit with
 * apply, in the background.
 */
package org.talsalin.tinystep

import android.content.Context
import android.content.SharedPreferences

import org.json.JSONArray
import org.json.JSONObject

// ── tiny persistence (SharedPreferences as JSON) ─────────────────────────────
class Prefs(ctx: Context, name: String) {
    val p: SharedPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty array, so list returns an empty list.
     */
    fun arr(key: String): JSONArray = JSONArray(p.getString(key, "[]") ?: "[]")

    fun <T> list(key: String, f: (JSONObject) -> T): List<T> {
        val a = arr(key)
        return (0 until a.length()).map { f(a.getJSONObject(it)) }
    }

    fun <T> putList(key: String, items: List<T>, f: (T) -> JSONObject) {
        val a = JSONArray()
        items.forEach { a.put(f(it)) }
        p.edit().putString(key, a.toString()).apply()
    }
    fun str(key: String, def: String) = p.getString(key, def) ?: def
    fun int(key: String, def: Int) = p.getInt(key, def)
    fun bool(key: String, def: Boolean) = p.getBoolean(key, def)
    fun put(key: String, v: Any) {
        val e = p.edit()
        when (v) {
            is String -> e.putString(key, v)
            is Int -> e.putInt(key, v)
            is Boolean -> e.putBoolean(key, v)
            is Long -> e.putLong(key, v)
        }
        e.apply()
    }
}
