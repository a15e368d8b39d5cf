/*
 * Runs single add, replace or remove fragment transactions. Each call checks for null arguments
 * first and commits at once with commitAllowingStateLoss. This means calls made after the activity
 * has saved its state do not throw, but such changes can be lost if the activity is recreated.
 */
package com.brasabex.androidv4.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * frameId is the container view id; add places the fragment on top of any fragment already in
     * that container.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(frameId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void replaceFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the fragments already in the container before adding this one.
        fragmentTransaction.replace(frameId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void removeFragmentToActivity(FragmentManager fragmentManager, Fragment fragment) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Throws a message-less NullPointerException before any transaction begins, so a null argument
     * never leaves a half-built transaction. Otherwise it returns the argument unchanged.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
