/*
 * Tangram text cell that is styled bold and white once, when the cell is first set up, and given
 * the text param on every bind.
 */
package com.brasabex.androidv4.widget.tangram

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatTextView

import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle

class TextCell(context: Context) : AppCompatTextView(context), ITangramViewLifeCycle {
    override fun cellInited(cell: BaseCell<*>?) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        setTextColor(Color.WHITE)
    }

    override fun postBindView(cell: BaseCell<*>) {
        // Reads the text key written by TangramTool.addTextJson.
        setText(cell.optStringParam("text"))
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
    }
}
