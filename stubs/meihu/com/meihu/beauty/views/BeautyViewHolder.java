// Stand-in for MeiHu beauty (proprietary, native GL): filters pass frames through unchanged.
package com.meihu.beauty.views;

public class BeautyViewHolder {
}
