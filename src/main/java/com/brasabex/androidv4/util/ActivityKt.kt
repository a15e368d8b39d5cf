/*
 * Extension helpers for starting screens and reading their launch arguments. The toActivity
 * variants start the target class and can nest a Bundle under the "bundle" extra. The Activity
 * loaders check that nested bundle first, then the intent's top-level extras, so values written
 * either way are found. Fragment loaders read only the fragment's arguments. Every loader returns
 * a fixed default ("", 0, false, 0f) when the key is absent, so a missing key cannot be told apart
 * from a stored default.
 */
package com.brasabex.androidv4.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

fun Activity.toActivity(mClass: Class<*>) {
    startActivity(Intent(this, mClass))
}

fun Activity.toActivity(bundle: Bundle, mClass: Class<*>) {
    val intent = Intent(this, mClass)
    intent.putExtra("bundle", bundle)
    startActivity(intent)
}

/**
 * requireActivity throws when the fragment is not attached, so call this only while it is
 * attached.
 */
fun Fragment.toActivity(mClass: Class<*>) {
    startActivity(Intent(requireActivity(), mClass))
}

fun Fragment.toActivity(bundle: Bundle, mClass: Class<*>) {
    val intent = Intent(requireActivity(), mClass)
    intent.putExtra("bundle", bundle)
    startActivity(intent)
}

fun Activity.loadString(key: String?): String {
    // The nested bundle wins: if both it and the top-level extras hold the key, the nested value
    // is returned.
    intent?.let {
        val bundle = it.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key, "")
            }
        }
        if (getIntent().hasExtra(key)) {
            return getIntent().getStringExtra(key).toString()
        }

    }
    return ""
}

/**
 * Reads from the given intent instead of this activity's own; a null intent yields "".
 */
fun Activity.loadString(intent: Intent?, key: String?): String {
    var value = ""
    intent?.let {
        val bundle = it.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key, "")
            }
        }
        if (it.hasExtra(key)) {
            value = it.getStringExtra(key).toString()
        }

    }
    return value
}

/**
 * Looks only at the fragment's arguments, never at the hosting activity's intent; null arguments
 * give "".
 */
fun Fragment.loadString(key: String?): String {
    arguments?.let {
        if (it.containsKey(key)) {
            return it.getString(key, "")
        }
    }
    return ""
}

/**
 * Returns only the nested bundle written by toActivity, without the top-level extras, or null when
 * none was attached.
 */
fun Activity.loadBundle(): Bundle? {
    intent?.let {
        return it.getBundleExtra("bundle")
    }
    return null
}

/**
 * Example: 5 stored under the key in the nested bundle returns 5. A key absent from both the
 * nested bundle and the extras returns 0.
 */
fun Activity.loadInt(key: String?): Int {
    intent?.let {
        val bundle = it.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getInt(key, 0)
            }
        }
        if (getIntent().hasExtra(key)) {
            return getIntent().getIntExtra(key, 0)
        }

    }
    return 0
}

/**
 * A key found in neither place returns false, the same as an explicitly stored false.
 */
fun Activity.loadBoolean(key: String?): Boolean {
    intent?.let {
        val bundle = it.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getBoolean(key, false)
            }
        }
        if (getIntent().hasExtra(key)) {
            return getIntent().getBooleanExtra(key, false)
        }

    }
    return false
}

fun Activity.loadFloat(key: String?): Float {

    intent?.let {
        val bundle = it.getBundleExtra("bundle")
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getFloat(key, 0f)
            }
        }
        if (getIntent().hasExtra(key)) {
            return getIntent().getFloatExtra(key, 0f)
        }
    }
    return 0f
}
/**
 * Reads arguments only and returns 0f when they are null or lack the key.
 */
fun Fragment.loadFloat(key: String?): Float {

   arguments?.let {
        if (it.containsKey(key)) {
            return it.getFloat(key , 0f)
        }
    }
    return 0f
}
/**
 * Reads arguments only and returns 0 when they are null or lack the key.
 */
fun Fragment.loadInt(key: String?): Int {

    arguments?.let {
        if (it.containsKey(key)) {
            return it.getInt(key , 0)
        }
    }
    return 0
}
