// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
