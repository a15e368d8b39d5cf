/*
 * Wraps an inflated title bar view and exposes setters for its back icon, left text, two right
 * icons, title, confirm text and confirm layout. The constructor looks up all child views once
 * from the given root. Every setter then checks its view for null, so a root that lacks some of
 * these ids simply ignores calls for the missing parts. Overloads taking an int resolve string or
 * color resource ids through the root's Context, while setTitleLayoutBackgroundColor takes a ready
 * color value.
 */
package com.brasabex.androidv4.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.coorchice.library.SuperTextView;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.R;

public class CommonTitleAdapter {
    private final String TAG = "CommonTitleAdapter";
    private View rootView;
    private  Context context;

    private  ConstraintLayout titleLayout;
    private  ImageView leftIcon;
    private  ImageView rightIcon;
    private  ImageView rightIcon1;
    private  SuperTextView title;
    private  TextView confirm;
    private  TextView tvLeft;
    private  LinearLayout confirmLayout;

    /**
     * A null root returns before any lookup, leaving every view field null so the null-guarded
     * setters do nothing.
     */
    public CommonTitleAdapter(View viewGroup){
        XLog.d(TAG,"CommonTitleAdapter viewGroup : "+viewGroup);
        if(viewGroup == null){
            return;
        }
        this.rootView = viewGroup;
        initViews();
    }

    /**
     * The context comes from the root view, and the int overloads use its resources for strings
     * and colors.
     */
    private void initViews(){
        XLog.d(TAG,"initViews");

        context = rootView.getContext();
        titleLayout = (ConstraintLayout) rootView.findViewById(R.id.title_layout);
        leftIcon = (ImageView)rootView.findViewById(R.id.imageView_title_left);
        tvLeft = (TextView)rootView.findViewById(R.id.tv_left);
        rightIcon =  (ImageView) rootView.findViewById(R.id.imageView_title_right);
        rightIcon1 =  (ImageView) rootView.findViewById(R.id.imageView_title_right1);
        title =  (SuperTextView)rootView.findViewById(R.id.textView_title);
        confirm = (TextView)rootView.findViewById(R.id.tv_confirm);
        confirmLayout = (LinearLayout)rootView.findViewById(R.id.ll_publish);
    }

    /**
     * Replaces all four paddings: the given value on top and zero on the left, right and bottom.
     */
    public void setTitleLayoutPaddingTop(int paddingTop){
        if(titleLayout!=null){
            titleLayout.setPadding(0,paddingTop,0,0);
        }
    }
    public void setTitleLayoutBackgroundColor(int color){
        if(titleLayout!=null){
            titleLayout.setBackgroundColor(color);
        }
    }
    /**
     * True shows the view, while false uses GONE so the bar also gives up its layout space.
     */
    public void setTitleLayoutVisibility(boolean visibility){
        if(titleLayout!=null){
            titleLayout.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Resolves a string resource id and delegates to the String overload.
     */
    public void setLeftText(int res){
        if(tvLeft!=null){
            setLeftText(context.getString(res));
        }
    }
    public void setLeftText(String text){
        if(tvLeft!=null){
            tvLeft.setText(text);
        }
    }
    public void setLeftTextClickListener(View.OnClickListener listener){
        if(tvLeft!=null){
            tvLeft.setOnClickListener(listener);
        }
    }
    public void setLeftIconSrc(int resId){
        if(leftIcon!=null){
            leftIcon.setImageResource(resId);
        }
    }

    public void setLeftIconClickListener(View.OnClickListener listener){
        if(leftIcon!=null){
            leftIcon.setOnClickListener(listener);
        }
    }
    public void setLeftIconVisibility(boolean visibility){
        if(leftIcon!=null){
            leftIcon.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    public void setRightIconVisibility(boolean visibility){
        if(rightIcon!=null){
            rightIcon.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    public void setRightIconSrc(int resId){
        if(rightIcon!=null){
            rightIcon.setImageResource(resId);
        }
    }

    public void setRightIconClickListener(View.OnClickListener listener){
        if(rightIcon!=null){
            rightIcon.setOnClickListener(listener);
        }
    }
    public void setRightIcon1Visibility(boolean visibility){
        if(rightIcon1!=null){
            rightIcon1.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    public void setRightIcon1Src(int resId){
        if(rightIcon1!=null){
            rightIcon1.setImageResource(resId);
        }
    }
    public void setRightIcon1ClickListener(View.OnClickListener listener){
        if(rightIcon1!=null){
            rightIcon1.setOnClickListener(listener);
        }
    }
    public void setTitleText(int res){
        if(title!=null){
            setTitleText(context.getString(res));
        }
    }
    /**
     * Takes a color resource id, not a color value, and resolves it the same way as
     * setTitleTextColor(int).
     */
    public void setTitleColor(int res){
        if(title!=null){
            title.setTextColor(context.getResources().getColor(res));
        }
    }
    public void setTitleText(String text){
        if(title!=null){
            title.setText(text);
        }
    }
    public void setTitleTextColor(int resId){
        if(title!=null){
            title.setTextColor(context.getResources().getColor(resId));
        }
    }
    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on a format it does not know.
     */
    public void setTitleTextColor(String  colorString){
        if(title!=null){
            title.setTextColor(Color.parseColor(colorString));
        }
    }
    /**
     * Resource id variant; unlike the String overload it leaves the back icon as it is.
     */
    public void setTitleBgColor(int resId){
        if(titleLayout!=null){
            titleLayout.setBackgroundColor(context.getResources().getColor(resId));
        }
    }
    /**
     * Parses the string, paints the bar, and swaps the back icon for its white version when the
     * background is dark.
     */
    public void setTitleBgColor(String colorString){
        if(titleLayout!=null){
            int color = Color.parseColor(colorString);
            titleLayout.setBackgroundColor(color);
            //计算背景色的灰度值，灰度低于192时返回按钮设置为白色
            if(leftIcon!=null && (int) (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) < 192){
                leftIcon.setImageResource(R.drawable.icon_back_w);
            }
        }
    }
    /**
     * Passed straight to setTextSize, which reads the number as sp.
     */
    public void setTitleTextSize(int size){
        if(title!=null){
            title.setTextSize(size);
        }
    }
    public void setTitleVisibility(boolean visibility){
        if(title!=null){
            title.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }

    public void setTitleGravity(int gravity) {
        if(title!=null){
            title.setGravity(gravity);
        }
    }

    public void setConfirmText(int res){
        if(confirm!=null){
            setConfirmText(context.getString(res));
        }
    }
    public void setConfirmText(String text){
        if(confirm!=null){
            confirm.setText(text);
        }
    }
    public void setConfirmTextSize(int size){
        if(confirm!=null){
            confirm.setTextSize(size);
        }
    }
    /**
     * The argument is a color resource id resolved through the context, not a color value.
     */
    public void setConfirmTextColor(int color){
        if(confirm!=null){
            confirm.setTextColor(context.getResources().getColor(color));
        }
    }
    public void setConfirmTextVisibility(boolean visibility) {
        if(confirm!=null){
            confirm.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    public void setConfirmTextClickListener(View.OnClickListener listener) {
        if(confirm!=null){
            confirm.setOnClickListener(listener);
        }
    }

    public void setConfirmLayoutVisibility(boolean visibility){
        if(confirmLayout!=null){
            confirmLayout.setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Only toggles clickability; visibility and listeners stay as they are.
     */
    public void setConfirmLayoutClickable(boolean enable){
        if(confirmLayout!=null){
            confirmLayout.setClickable(enable);
        }
    }

    /**
     * Turns the text shader on or off without changing its mode or colors.
     */
    public void setTitleTextShaderEnable(boolean enable){
        if(title!=null){
            title.setTextShaderEnable(enable);
        }
    }
    /**
     * Sets the mode and both colors, then enables the shader, so one call fully configures it.
     */
    public void setTitleTextShader(SuperTextView.ShaderMode mode,int startColor,int endColor){
        if(title!=null){
            title.setTextShaderMode(mode);
            title.setTextShaderStartColor(startColor);
            title.setTextShaderEndColor(endColor);
            title.setTextShaderEnable(true);
        }
    }
}
