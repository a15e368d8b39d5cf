/*
 * Shows a bill screen: a title bar with a back arrow and three integer counts read from the
 * launching intent's extras. initViewsAndEvents depends on the layout set in initViewBind already
 * being in place. Without it, findViewById returns null and the !! dereferences throw.
 */
package com.brasabex.androidv4.ui.infor.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brasabex.androidv4.R
import com.brasabex.androidv4.common.base.MyAbsBaseActivity

class BillActivity : MyAbsBaseActivity() {
    
    var textView_title: TextView? = null
    var imageView_title_left: ImageView? = null
    var imageView_title_right: ImageView? = null
    var bill_send: TextView? = null
    var bill_my: TextView? = null
    var bill_all: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBarTextColor(true)
    }

    override fun initViewBind() {
        setContentView(R.layout.activity_bill)
    }

    override fun initViewsAndEvents(bundle: Bundle?) {
        textView_title = findViewById(R.id.textView_title)
        imageView_title_left = findViewById(R.id.imageView_title_left)
        imageView_title_right = findViewById(R.id.imageView_title_right)


        bill_send = findViewById(R.id.bill_send)
        bill_all = findViewById(R.id.bill_all)
        bill_my = findViewById(R.id.bill_my)

        // The !! calls below throw NullPointerException if activity_bill has no view with these
        // ids.
        imageView_title_left = findViewById(R.id.imageView_title_left)
        imageView_title_right = findViewById(R.id.imageView_title_right)
        textView_title = findViewById(R.id.textView_title)
        imageView_title_left!!.setImageResource(R.drawable.icon_arrow)
        imageView_title_right!!.visibility = View.INVISIBLE
        textView_title!!.text = this@BillActivity.resources.getString(R.string.bill_title)
        // The back arrow only finishes this activity and passes no result back.
        imageView_title_left!!.setOnClickListener { finish() }

        // An absent extra shows as "0". For example, an intent with send=12 and no "all" displays
        // 12 and 0.
        bill_send?.text = intent.getIntExtra("send", 0).toString()
        bill_all?.text = intent.getIntExtra("all", 0).toString()
        bill_my?.text = intent.getIntExtra("my", 0).toString()
    }

}
