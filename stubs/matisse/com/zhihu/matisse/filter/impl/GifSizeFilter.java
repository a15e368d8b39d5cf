// Stand-in for Matisse (fork; not served here): the members this app calls, with a small MediaStore image picker.
package com.zhihu.matisse.filter.impl;

import com.zhihu.matisse.filter.Filter;

public class GifSizeFilter extends Filter {
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
    }
}
